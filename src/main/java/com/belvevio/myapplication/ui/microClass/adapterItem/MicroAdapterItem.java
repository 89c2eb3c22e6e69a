/*
 * Renders one ItemClass as a course card and picks a screen from the item's numeric type code when
 * the card is tapped. handleData fills in the image, keyword, author, likes and title. It hides
 * the duration when the duration is empty or zero, and hides llSee for type 3. On a tap, 0 opens
 * video, 1 audio, 2 book details, and any other value opens a web page, gated by the stored user
 * grade.
 */
package com.belvevio.myapplication.ui.microClass.adapterItem;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.base.WebActivity;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.microClass.details.BookDetailsActivity;
import com.belvevio.myapplication.ui.microClass.details.VideoAudioClassActivity;
import com.belvevio.myapplication.ui.microClass.details.VideoClassActivity;
import com.belvevio.myapplication.ui.microClass.model.ItemClass;
import com.belvevio.myapplication.utils.JumpDialog;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

public class MicroAdapterItem extends BaseAdapterItem<ItemClass> {
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.tvLaud)
    TextView tvLaud;
    @BindView(R.id.llSee)
    LinearLayout llSee;

    @Override
    public int getLayoutResId() {
        return R.layout.item_video;
    }

    @Override
    public void handleData(ItemClass data, int position) {
        // Glide loads the logo asynchronously with the shared GlideUtils options, so the image may
        // appear after the text fields.
        Glide.with(context).load(data.getVideoLogo()).apply(GlideUtils.GlassRoundOptions).into(ivPic);
        tvKey.setText(data.getVideoKeyword());
        tvTeacher.setText(data.getAuthor());
        // Both branches set visibility and text because rows are reused. For example, "00:00:00"
        // or "" hides tvTime and clears it, while "01:02:03" shows it.
        if (!"".equals(data.getVideoLength()) && !"00:00:00".equals(data.getVideoLength())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(data.getVideoLength());
        } else {
            tvTime.setVisibility(View.GONE);
            tvTime.setText("");
        }
        tvLaud.setText(data.getVideoLaud());
        tvName.setText(data.getVideoTitle());
        // String.valueOf compares the type code in its string form. A code of 3 hides llSee, and a
        // tap on such an item falls to the web branch.
        if ("3".equals(String.valueOf(curItem.getIsMp3()))) {
            llSee.setVisibility(View.GONE);
        } else {
            llSee.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.llVideo)
    public void onViewClicked() {
        switch (String.valueOf(curItem.getIsMp3())) {
            case "0":// video
                Log.i("MicroAdapter", "onViewClicked: VIDEO");
                VideoClassActivity.launch(context, curItem.getVideoId(), curItem.getIsVip() == 1);
                break;
            case "1":// audio
                Log.i("MicroAdapter", "onViewClicked: AUDIO");
                VideoAudioClassActivity.launch(context, curItem.getVideoId(), curItem.getIsVip() == 1);
                break;
            case "2":// book
                Log.i("MicroAdapter", "onViewClicked: BOOK");
                BookDetailsActivity.launch(context, curItem.getVideoId(), curItem.getIsVip() == 1);
                break;
            default:// web
                Log.i("MicroAdapter", "onViewClicked: WEB");
                // Users with grade 0 are blocked only from VIP items. A grade string that is not a
                // number makes Integer.valueOf throw NumberFormatException.
                if (Integer.valueOf(SharedPref.getString("grade")) == 0 && curItem.getIsVip() == 1) {
                    JumpDialog.getInstance().showJumpDialog("需要升级vip", context);
                } else {
                    WebActivity.launch(context, curItem.getWebUrl(), "", true, curItem.getVideoId(), "30");
                }
                break;
        }
    }
}
