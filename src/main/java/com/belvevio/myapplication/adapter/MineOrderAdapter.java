/*
 * RecyclerView adapter for the user's orders. onCreateViewHolder inflates item_order, and the
 * ViewHolder finds its image and four text views once. onBindViewHolder fills them from the
 * ItemOrder at that position. The picture is loaded by Glide with the options from GlideUtils,
 * using the Context kept from the constructor.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.entity.ItemOrder;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.List;

/**
 * 我的订单
 */

public class MineOrderAdapter extends RecyclerView.Adapter<MineOrderAdapter.ViewHolder> {

    /**
     * Kept for Glide, which ties each image load to this Context.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<ItemOrder> orderList;

    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    public MineOrderAdapter(Context context, List<ItemOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemOrder itemOrder = orderList.get(position);
        // Glide's into() on a reused ImageView replaces any load still pending for the previous
        // row, so a recycled row does not end up with an old picture.
        Glide.with(context).load(itemOrder.getPic()).apply(GlideUtils.GlassRoundOptions).into(holder.ivPic);
        holder.tvTitle.setText(itemOrder.getTitle());
        holder.tvTime.setText(itemOrder.getTime());
        // The fee string is shown as sent, with a yuan sign in front; for example, 12.50 becomes
        // ¥12.50.
        holder.tvFee.setText("¥" + itemOrder.getTotalFee());
        // Status 1 is paid; every other value shows as unpaid, so a reused row is always reset.
        holder.tvStatus.setText(itemOrder.getOrderStatus() == 1 ? "已支付" : "待支付");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        TextView tvTitle;
        TextView tvTime;
        TextView tvFee;
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvFee = itemView.findViewById(R.id.tvFee);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

}
