/*
 * Renders comments, each showing an avatar, nickname, time and text, with its replies built as
 * child views underneath. Tapping a comment or one of its replies posts an RxItemReplay on RxBus
 * under the "comment" tag, carrying an id, user id and nickname. A subscriber elsewhere can use
 * this to target the next reply. The reply views are inflated again on every bind rather than
 * recycled.
 */
package com.belvevio.myapplication.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.entity.ItemComment;
import com.belvevio.myapplication.entity.ItemReplay;
import com.belvevio.myapplication.entity.RxItemReplay;
import com.belvevio.myapplication.oldUtils.DensityUtil;
import com.belvevio.myapplication.utils.RxBus;

import java.util.List;

/**
 * 评论列表适配器
 */

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<ItemComment> list;
    /**
     * These options are shared by all instances. They decode with RGB_565 (two bytes per pixel),
     * cache in memory and on disk, and show login_head when the URI is empty or loading fails.
     * Corners are rounded with a radius computed by DensityUtil.dip2px from 40.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
            .showImageOnFail(R.drawable.login_head).showImageForEmptyUri(R.drawable.login_head)
            .displayer(new RoundedBitmapDisplayer(DensityUtil.dip2px(40.0F))).build();

    public VideoCommentAdapter(Context context, List<ItemComment> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the comment's id string, which must be a decimal number, or
        // Long.valueOf throws. For example, "1024" becomes id 1024. Two comments with the same id
        // would share a stable id.
        return Long.valueOf(list.get(position).getComContentId());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemComment item = list.get(position);
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment area targets the comment itself, with its own id, user id
                // and nickname.
                setToInfo(item.getComContentId(), item.getUserId(), item.getNickName());
            }
        });
        ImageLoader.getInstance().displayImage(item.getPhoto(), holder.ivAvatar, options);
        holder.tvNick.setText(item.getNickName());
        holder.tvTime.setText(item.getComTime());
        holder.tvComment.setText(item.getComcontent());

        //回复列表
        holder.llReplay.removeAllViews();
        // The container was emptied just before, so a recycled row shows only this comment's
        // replies. getReplay_commnets must not return null, or the loop throws.
        for (final ItemReplay replay : item.getReplay_commnets()) {
            View replayView = inflater.inflate(R.layout.item_video_replay, holder.llReplay, false);
            TextView tvReplay = replayView.findViewById(R.id.tvReplay);
            // The prefix is built as "nick, class_replay text, target nick, colon". With nicknames
            // "Ann" and "Bob" and a one-character class_replay string, the prefix is 10 characters
            // long.
            String head = replay.getNickName() + " " + context.getString(R.string.class_replay) + " " + replay.getToNickName() + ":";
            String comcontent = replay.getComcontent();
            SpannableStringBuilder builder = new SpannableStringBuilder(head + comcontent);
            // Only the prefix range, from 0 to head.length, gets color c, so the reply text after
            // it keeps the view's default color.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c)), 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReplay.setText(builder);
            replayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tapped reply passes its getpId value as the comment id, together with the
                    // replying user's id and nickname.
                    setToInfo(replay.getpId(), replay.getUserId(), replay.getNickName());
                }
            });
            holder.llReplay.addView(replayView);
        }
    }

    /**
     * 设置评论相关信息
     *
     * @param comContentId 评论id
     * @param userId       再次评论时的用户id
     * @param nickName     再次评论时的用户昵称
     */
    protected void setToInfo(String comContentId, String userId, String nickName) {
        // Subscribers must listen on the same "comment" tag to receive this. Because the method is
        // protected, a subclass can override it to send taps elsewhere.
        RxItemReplay model = new RxItemReplay(comContentId, userId, nickName);
        RxBus.getDefault().post("comment", model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 评论列表类
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlComment;
        ImageView ivAvatar;
        TextView tvTime;
        TextView tvComment;
        LinearLayout llReplay;
        TextView tvNick;

        public ViewHolder(View itemView) {
            // All six views are resolved once per holder, so a rebind only updates their content
            // and click listeners.
            super(itemView);
            rlComment = itemView.findViewById(R.id.rlComment);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvComment = itemView.findViewById(R.id.tvComment);
            llReplay = itemView.findViewById(R.id.llReplay);
            tvNick = itemView.findViewById(R.id.tvNick);
        }
    }
}
