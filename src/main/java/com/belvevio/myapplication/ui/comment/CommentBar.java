/*
 * Builds a bottom bar for one content item, given by id, with back, write-comment, collect and
 * share actions. It is not a View itself: callers add getRootView to their own layout.
 * isCollection and the collect icon change together through setCollection, which callers use to
 * set the first state and which runs again after a successful toggle request. Share uses whatever
 * setTitle last stored, so the title is null until setTitle is called.
 */
package com.belvevio.myapplication.ui.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.model.collection.CollectionResp;
import com.belvevio.myapplication.oldUtils.ShareUtils;
import com.belvevio.myapplication.ui.comment.ui.AllCommentActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.ToastUtils;

import org.json.JSONObject;

public class CommentBar {

    @BindView(R.id.ivCollection)
    ImageView ivCollection;

    private Context context;
    private View rootView;
    private CommentBarListener listener;

    private boolean isCollection;
    private String id;
    private String title;

    public CommentBar(Context context, String id, CommentBarListener listener) {
        this.context = context;
        this.listener = listener;
        this.id = id;
        // With a null parent, the layout root's own layout_* attributes are not applied. The
        // caller's container decides the size.
        rootView = LayoutInflater.from(context).inflate(R.layout.bar_comment, null);
        ButterKnife.bind(this, rootView);
    }

    public View getRootView(){
        return rootView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the flag and swaps the icon together, so the icon always shows the last state set.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
        Glide.with(context).load(collection ? R.drawable.ic_collect_sel : R.drawable.ic_collect).into(ivCollection);
    }

    @OnClick({R.id.flBack, R.id.flCollection, R.id.flShare, R.id.tvWrite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flBack:
                listener.back();
                break;
            case R.id.tvWrite:
                AllCommentActivity.launchByWrite(context, id);
                break;
            case R.id.flCollection:
                collection();
                break;
            case R.id.flShare:
                // The same title is passed as both the share title and the share text.
                ShareUtils.showShare(context, title, title, null);
                break;
        }
    }

    /**
     * Sends the current state, not the wanted one, so the server can decide the action. For
     * example, if isCollection is false, the request goes out with false and, on code 0,
     * setCollection(true) shows the selected icon. A non-zero code or a failed request leaves the
     * flag and icon unchanged, with no message.
     */
    private void collection() {
        if (SharedPref.getString("USER_ID").isEmpty()) {
            ToastUtils.showMessage("登陆后才能收藏");
            return;
        }
        CollectionResp.collection(id, isCollection, "1", new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject jsonObject) throws Exception {
                if (jsonObject.getInt("code") == 0) {
                    setCollection(!isCollection);
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }
}
