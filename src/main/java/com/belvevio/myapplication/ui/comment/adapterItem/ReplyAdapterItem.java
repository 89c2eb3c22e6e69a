/*
 * Shows one reply in a list row and handles taps on its avatar and delete icon. handleData copies
 * an ItemReply into the views and shows the delete icon only when the reply's author matches the
 * stored USER_ID. onViewClicked opens the author's profile, or sends a delete request for the
 * captured reply and passes that reply to the listener's onItemClick once the server answers with
 * code 0.
 */
package com.belvevio.myapplication.ui.comment.adapterItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.OnItemSimpleClickListener;
import com.belvevio.myapplication.ui.comment.model.CommentModel;
import com.belvevio.myapplication.ui.comment.model.ItemReply;
import com.belvevio.myapplication.ui.contracts.PersonActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import org.json.JSONObject;

public class ReplyAdapterItem extends BaseAdapterItem<ItemReply> {
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * In this class the listener is told only about confirmed deletions. Avatar taps open the
     * profile directly.
     */
    private OnItemSimpleClickListener<ItemReply> listener;

    public ReplyAdapterItem(OnItemSimpleClickListener<ItemReply> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_reply;
    }

    @Override
    public void handleData(ItemReply item, int position) {
        Glide.with(context).load(item.getPhoto()).apply(GlideUtils.AvatarOptions).into(ivAvatar);
        tvName.setText(item.getNickName());
        // getUserId() must not be null. Both branches set the visibility so that a reused row
        // never keeps a delete icon from another user's reply.
        if (item.getUserId().equals(SharedPref.getString("USER_ID"))) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        tvTime.setText(item.getComTime());
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getToUserId())) {
            stringBuilder.append("");
        }
        // A null content shows as the text null, because StringBuilder.append writes that word for
        // a null String.
        stringBuilder.append(item.getComcontent());
        tvContent.setText(stringBuilder);

    }

    @OnClick({R.id.ivAvatar, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                PersonActivity.launch(context, curItem.getUserId());
                break;
            case R.id.ivDelete:
                // The reply is captured now, because the row may be rebound to another reply
                // before the server answers.
                final ItemReply deleted = curItem;
                CommentModel.delete(deleted.getComContentId(), new HttpResponseHandler() {
                    @Override
                    protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                        // Only code 0 notifies the listener. Other codes and onFailed leave the
                        // list unchanged.
                        if (response.getInt("code") == 0) {
                            listener.onItemClick(deleted);
                        }
                    }

                    @Override
                    protected void onFailed(int statusCode, Exception error) {

                    }
                });
                break;
        }
    }
}
