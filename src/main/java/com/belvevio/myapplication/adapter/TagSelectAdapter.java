/*
 * Lists every tag with a checkbox and keeps a single choice in the tag object passed in by the
 * caller, which is changed in place. Each bind checks a row's box only when its code id equals the
 * chosen tag's code id. A click copies the clicked item's id and name into that object, then
 * refreshes every row so the previously checked box clears.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.entity.ItemUserTag;

import java.util.List;

/**
 * 用户选择标签
 */

public class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ItemUserTag> allList;  //数据
    private ItemUserTag tag;    //选择的


    /**
     * The tag argument must not be null, because every bind reads its code id.
     */
    public TagSelectAdapter(Context context, ItemUserTag tag, List<ItemUserTag> allList) {
        this.context = context;
        this.tag = tag;
        this.allList = allList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemUserTag item = allList.get(position);
        holder.tvTag.setText(item.getCodeName());
        // The item's code id must be non-null for equals to be called. A null code id on the
        // chosen tag just leaves every box unchecked.
        holder.cbTag.setChecked(item.getCodeId().equals(tag.getCodeId()));    //是否选中
        holder.cbTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user unchecks the box that is already chosen, the tag is left unchanged,
                // so the refresh below checks that box again because the codes still match.
                if (holder.cbTag.isChecked()) {    //设为选中
                    tag.setCodeId(item.getCodeId());
                    tag.setCodeName(item.getCodeName());
                }
                // All rows are rebound, which unchecks the row that was chosen before.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        CheckBox cbTag;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
            cbTag = itemView.findViewById(R.id.cbTag);
        }
    }
}
