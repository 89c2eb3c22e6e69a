/*
 * Maps each row's type object to a view-type number, which is the type's position in a list that
 * grows as new types are seen. onCreateViewHolder turns the number back into the type and asks
 * createItem for an AdapterItem. That item inflates and binds its row once, and each later bind
 * hands the row's data to the same item.
 */
package com.belvevio.myapplication.ui.baseAdapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are AdapterItems. The type of a row is getItemType(data), by
 * default the data's class, so one adapter can mix row kinds; createItem makes the item for a type.
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvAdapter.ItemViewHolder> {

    private List<T> data;
    /**
     * Type objects in order of first sighting, and each one's index is its view type. E.g. data of
     * classes CA, CB, CA gives types [CA, CB] and view types 0, 1, 0. The list never shrinks, so
     * the numbers stay stable when data changes.
     */
    private final List<Object> types = new ArrayList<>();

    public BaseRvAdapter(List<T> data) {
        this.data = data;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Override to split one class into several row kinds or to merge classes; types are matched
     * with equals.
     */
    public Object getItemType(T t) {
        return t.getClass();
    }

    @NonNull
    public abstract AdapterItem createItem(@NonNull Object type);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemType(data.get(position));
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index that getItemViewType handed out, so types.get returns the type it
        // was made for.
        AdapterItem item = createItem(types.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.bindViews(view);
        return new ItemViewHolder(view, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.item.onUpdateViews(data.get(position), position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final AdapterItem item;

        ItemViewHolder(View itemView, AdapterItem item) {
            super(itemView);
            this.item = item;
        }
    }
}
