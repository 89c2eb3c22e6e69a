/*
 * RecyclerView adapter that shows the user levels. Each ViewHolder inflates item_level once and
 * looks up its three TextViews. onBindViewHolder then writes the grade, its name and the points
 * needed from the ItemLevel at that position.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.entity.ItemLevel;

import java.util.List;

/**
 * 等级列表
 */

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<ItemLevel> levelList;

    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    public LevelAdapter(Context context, List<ItemLevel> levelList) {
        this.levelList = levelList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on every call, so rows added by the caller appear
        // only after a notify call.
        return levelList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemLevel itemLevel = levelList.get(position);
        // The getters return String, so setText takes the text itself rather than a resource id.
        holder.tvGrade.setText(itemLevel.getGrade());
        holder.tvGradeName.setText(itemLevel.getGradeName());
        holder.tvNeedPoint.setText(itemLevel.getNeedPoint());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvGrade;
        TextView tvGradeName;
        TextView tvNeedPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding a recycled row needs no further
            // lookups.
            tvGrade = itemView.findViewById(R.id.tvGrade);
            tvGradeName = itemView.findViewById(R.id.tvGradeName);
            tvNeedPoint = itemView.findViewById(R.id.tvNeedPoint);
        }
    }

}
