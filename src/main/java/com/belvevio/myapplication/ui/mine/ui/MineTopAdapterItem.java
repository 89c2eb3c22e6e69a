/*
 * Binds a top-row menu entry, showing only a name and icon, with no message badge. handleData
 * picks the icon the same way as MineAdapterItem. A tap on llMenu opens built-in screens for
 * wallet, order, mission and team keywords only. Every other keyword, including those
 * MineAdapterItem opens directly such as MESSAGE or SETTING, falls back to the item's web URL and
 * does nothing when that is empty.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.mine.MineMissionActivity;
import com.belvevio.myapplication.ui.mine.MineOrderActivity;
import com.belvevio.myapplication.ui.mine.model.ItemMineMenu;
import com.belvevio.myapplication.ui.mine.model.MineMenuType;
import com.belvevio.myapplication.ui.team.MineTeamActivity;
import com.belvevio.myapplication.ui.wallet.MineWalletActivity;

public class MineTopAdapterItem extends BaseAdapterItem<ItemMineMenu> {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvName)
    TextView tvName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_top_menu;
    }

    @Override
    public void handleData(ItemMineMenu data, int position) {
        tvName.setText(data.getName());
        // A positive drawable id is loaded; otherwise the picture URL from getPic() is used.
        Glide.with(context).load(data.getPicRes() > 0 ? data.getPicRes() : data.getPic()).into(ivPic);
    }

    @OnClick(R.id.llMenu)
    public void onViewClicked() {
        // A null keyword makes this String switch throw NullPointerException.
        switch (curItem.getKeyWord()) {
            case MineMenuType.WALLET:
                // 学币
                context.startActivity(new Intent(context, MineWalletActivity.class));
                break;
            case MineMenuType.ORDER:
                // 订单
                context.startActivity(new Intent(context, MineOrderActivity.class));
                break;
            case MineMenuType.MISSION:
                // 任务
                context.startActivity(new Intent(context, MineMissionActivity.class));
                break;
            // TEAM and MINE_CLASS share the team screen.
            case MineMenuType.TEAM:
            case MineMenuType.MINE_CLASS:
                // 学团
                context.startActivity(new Intent(context, MineTeamActivity.class));
                break;
            // Needs a non-empty webUrl; the item name becomes the web page title.
            default:
                if (!TextUtils.isEmpty(curItem.getWebUrl())) {
                    WebActivity.launch(context, curItem.getWebUrl(), curItem.getName());
                }
                break;
        }
    }
}
