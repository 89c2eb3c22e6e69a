/*
 * Shows one top-level comment in a list row and handles taps on it. handleData copies an
 * ItemComment into the bound views. onViewClicked acts on curItem, which the base class holds. A
 * tap on the row goes to the listener's one-click callback, and a tap on the avatar opens the
 * author's profile. The delete icon appears only on the current user's own comments; it asks the
 * server to delete the comment and reports a confirmed deletion through the listener's two-click
 * callback. CommentAdapterItem_ViewBinding assigns the view fields.
 */
package com.belvevio.myapplication.ui.comment.adapterItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.ui.baseAdapter.BaseAdapterItem;
import com.belvevio.myapplication.ui.baseAdapter.OnItemDoubleClickListener;
import com.belvevio.myapplication.ui.comment.model.CommentModel;
import com.belvevio.myapplication.ui.comment.model.ItemComment;
import com.belvevio.myapplication.ui.contracts.PersonActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;
import com.belvevio.myapplication.widget.ExpandableTextView;

import org.json.JSONObject;

public class CommentAdapterItem extends BaseAdapterItem<ItemComment> {

    private ItemComment itemComment;
    /**
     * Gets row taps through onItemOneClick and confirmed deletions through onItemTwoClick.
     */
    private OnItemDoubleClickListener<ItemComment> listener;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvThumb)
    TextView tvThumb;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etvContent)
    ExpandableTextView etvContent;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;


    public CommentAdapterItem(OnItemDoubleClickListener<ItemComment> listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment;
    }

    @Override
    public void handleData(ItemComment itemComment, int position) {
        // Glide loads the avatar asynchronously with the shared avatar options, so the image may
        // appear after the text fields.
        Glide.with(context).load(itemComment.getPhoto()).apply(GlideUtils.AvatarOptions).into(ivAvatar);
        this.itemComment = itemComment;
        tvName.setText(itemComment.getNickName());
        tvThumb.setText(String.valueOf(itemComment.getThumbs()));
        tvTime.setText(itemComment.getComTime());
        etvContent.setText(itemComment.getComcontent());
        // getReplay_commnets() must not be null. Three replies put the count 3 into the label.
        // With zero replies the label is cleared, so a reused row does not keep a count from an
        // earlier comment.
        if (itemComment.getReplay_commnets().size() > 0) {
            tvNum.setText("查看全部" + itemComment.getReplay_commnets().size() + "条回复");
        } else {
            tvNum.setText("");
        }

        // getUserId() must not be null, because equals is called on it. Both branches set the
        // visibility so that a reused row never keeps a delete icon from another user's comment.
        if (itemComment.getUserId().equals(SharedPref.getString("USER_ID"))) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.flBase, R.id.ivAvatar, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flBase:
                // Passes curItem, the item most recently bound by the base class, not the
                // itemComment field.
                listener.onItemOneClick(curItem);
                break;
            //头像
            case R.id.ivAvatar:
                PersonActivity.launch(context, curItem.getUserId());
                break;
            case R.id.ivDelete:
                // The row may show another comment by the time the server answers.
                final ItemComment deleted = curItem;
                CommentModel.delete(deleted.getComContentId(), new HttpResponseHandler() {
                    @Override
                    protected void onSuccess(int statusCode, JSONObject response) throws Exception {
                        // Only a response code of 0 counts as a deletion. Any other code, or a
                        // failed request, leaves the listener uncalled and the list unchanged.
                        if (response.getInt("code") == 0) {
                            listener.onItemTwoClick(deleted);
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
