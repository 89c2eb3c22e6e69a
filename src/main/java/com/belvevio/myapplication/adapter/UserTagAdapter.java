/*
 * Lists every tag with a checkbox for choosing several at once, adding and removing items in the
 * caller's tagList. A selected row also shows a remark field, and its text is stored on the item
 * as its memo. Membership is tested with contains, indexOf and remove, which rely on ItemUserTag's
 * equals. Every click refreshes all rows, so the remark fields appear and disappear to match the
 * current selection.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.entity.ItemUserTag;

import java.util.List;

/**
 * 添加用户标签列表
 */

public class UserTagAdapter extends RecyclerView.Adapter<UserTagAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ItemUserTag> allList;  //数据
    private List<ItemUserTag> tagList;    //选择的


    public UserTagAdapter(Context context, List<ItemUserTag> tagList, List<ItemUserTag> allList) {
        this.context = context;
        this.tagList = tagList;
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
        holder.cbTag.setChecked(tagList.contains(item));    //是否选中

        //复用的视图先解除上一项的备注监听
        if (holder.remarkWatcher != null) {
            // Without this, the setText below would fire the previous item's watcher and write
            // this item's remark into the other item's memo.
            holder.etRemark.removeTextChangedListener(holder.remarkWatcher);
        }

        //备注栏
        holder.etRemark.setVisibility(tagList.contains(item) ? View.VISIBLE : View.GONE);
        if (tagList.contains(item)) {
            // The remark shown is read from the matching entry in tagList, found with indexOf, not
            // from item itself.
            holder.etRemark.setText(tagList.get(tagList.indexOf(item)).getMeno());
        }

        holder.cbTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.cbTag.isChecked()) {    //添加到 选中 集合
                    // The shared item object is added, so later memo edits on it are visible
                    // through tagList.
                    tagList.add(item);
                } else {
                    tagList.remove(item);
                    // The field is cleared while the watcher is still attached, so this also
                    // resets the item's memo to an empty string.
                    holder.etRemark.setText("");
                }
                // The full rebind shows or hides each remark field according to the updated
                // tagList.
                notifyDataSetChanged();
            }
        });

        //备注信息
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on each change. Typing "ab" sets the memo to
                // "a" and then to "ab".
                item.setMeno(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etRemark.addTextChangedListener(holder.remarkWatcher);
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        CheckBox cbTag;
        EditText etRemark;
        TextWatcher remarkWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
            cbTag = itemView.findViewById(R.id.cbTag);
            etRemark = itemView.findViewById(R.id.etRemark);
        }
    }
}
