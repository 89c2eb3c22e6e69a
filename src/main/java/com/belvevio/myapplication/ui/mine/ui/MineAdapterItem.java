/*
 * Binds one "mine" menu row and opens the matching screen when it is tapped. handleData shows the
 * name, loads the icon from a drawable resource or a URL, and shows or hides a message badge.
 * onViewClicked switches on the item's keyword from MineMenuType; 19 keywords open built-in
 * screens, with TEAM and MINE_CLASS sharing one. Any other keyword, including CLASS_SCHEDULE and
 * INFO, opens the item's web URL when one is set.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.FeedbackActivity;
import com.belvevio.myapplication.activity.FriendActivity;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.collect.MineCollectionActivity;
import com.belvevio.myapplication.ui.live.ui.MineLiveActivity;
import com.belvevio.myapplication.ui.medal.MedalActivity;
import com.belvevio.myapplication.ui.message.MineMessageActivity;
import com.belvevio.myapplication.ui.microClass.MineBookActivity;
import com.belvevio.myapplication.ui.microClass.log.StudyLogActivity;
import com.belvevio.myapplication.ui.mine.MineFollowActivity;
import com.belvevio.myapplication.ui.mine.MineMissionActivity;
import com.belvevio.myapplication.ui.mine.MineOrderActivity;
import com.belvevio.myapplication.ui.mine.model.ItemMineMenu;
import com.belvevio.myapplication.ui.mine.model.MineMenuType;
import com.belvevio.myapplication.ui.note.ui.MineNoteActivity;
import com.belvevio.myapplication.ui.point.PointActivity;
import com.belvevio.myapplication.ui.share.share.MyShareActivity;
import com.belvevio.myapplication.ui.team.MineTeamActivity;
import com.belvevio.myapplication.ui.wallet.MineWalletActivity;
import com.belvevio.myapplication.ui.we.ui.circle.MineCircleActivity;
import com.belvevio.myapplication.utils.RxBus;

public class MineAdapterItem extends BaseAdapterItem<ItemMineMenu> {
    /**
     * Filled and cleared by MineAdapterItem_ViewBinding, which assigns these fields directly, so
     * they must stay non-private.
     */
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @Override
    public int getLayoutResId() {
        return R.layout.item_mine_menu;
    }

    @Override
    public void handleData(ItemMineMenu data, int position) {
        tvName.setText(data.getName());
        // A positive drawable id wins; with getPicRes() of 0 Glide loads getPic() instead.
        Glide.with(context).load(data.getPicRes() > 0 ? data.getPicRes() : data.getPic()).into(ivPic);
        // The badge text comes from curItem rather than the data argument; a null message hides
        // it, while an empty string leaves an empty badge visible.
        if (curItem.getMessage() != null) {
            tvMessage.setText(curItem.getMessage());
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Wired by the view binding to a debouncing click listener on flMenu.
     */
    @OnClick(R.id.flMenu)
    public void onViewClicked() {
        // A switch on a String throws NullPointerException if the keyword is null.
        switch (curItem.getKeyWord()) {
            case MineMenuType.MESSAGE:
                // 消息
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                RxBus.getDefault().post("Unread", true);
                MineMessageActivity.launch(context);
                break;
            case MineMenuType.SHARE:
                // 分享
                MyShareActivity.launch(context);
                break;
            case MineMenuType.WALLET:
                // 学币
                context.startActivity(new Intent(context, MineWalletActivity.class));
                break;
            case MineMenuType.JIFEN:
                // 积分
                PointActivity.launch(context);
                break;
            case MineMenuType.SETTING:
                // 设置
                MoreActivity.launch(context);
                break;
            case MineMenuType.ORDER:
                // 订单
                context.startActivity(new Intent(context, MineOrderActivity.class));
                break;
            case MineMenuType.MISSION:
                // 任务
                context.startActivity(new Intent(context, MineMissionActivity.class));
                break;
            // Both keywords fall through to the same team screen.
            case MineMenuType.TEAM:
            case MineMenuType.MINE_CLASS:
                // 学团
                context.startActivity(new Intent(context, MineTeamActivity.class));
                break;
            case MineMenuType.COLLECTION:
                // 收藏
                MineCollectionActivity.launch(context);
                break;
            case MineMenuType.FOLLOW:
                // 关注
                MineFollowActivity.launch(context);
                break;
            case MineMenuType.FRIEND:
                // 同事
                FriendActivity.launch(context);
                break;
            case MineMenuType.LIVE:
                // 直播
                MineLiveActivity.launch(context);
                break;
            case MineMenuType.CIRCLE:
                MineCircleActivity.launch(context);
                break;
            case MineMenuType.MEDAL:
                MedalActivity.launch(context);
                break;
            case MineMenuType.BOOK:
                MineBookActivity.launch(context);
                break;
            case MineMenuType.NOTE:
                MineNoteActivity.launch(context);
                break;
            case MineMenuType.FEED_BACK:
                FeedbackActivity.launch(context);
                break;
            case MineMenuType.STUDY_LOG:
                StudyLogActivity.launch(context);
                break;
            // Keywords without a case, including CLASS_SCHEDULE and INFO, open the web URL with
            // the item name as title; a null or empty URL makes the tap do nothing.
            default:
                if (!TextUtils.isEmpty(curItem.getWebUrl())) {
                    WebActivity.launch(context, curItem.getWebUrl(), curItem.getName());
                }
                break;
        }
    }
}
