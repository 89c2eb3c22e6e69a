/*
 * A custom bar for writing and sending a comment or a reply on the item given by id. It switches
 * between two states: the normal row (llNormal) and the edit panel (flEdit plus the vCancel
 * overlay). open enters the edit panel and raises the keyboard, but only for a logged-in user.
 * close returns to the normal row and resets the text and the reply target. init must run before
 * use, because it sets the target id and the SendCallback and hooks up the text watcher.
 */
package com.belvevio.myapplication.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.ui.comment.callback.SendCallback;
import com.belvevio.myapplication.utils.KeyBoardUtils;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ReplyBar extends FrameLayout {

    @BindView(R.id.flBack)
    FrameLayout flBack;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.llNormal)
    LinearLayout llNormal;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.etSend)
    EditText etSend;
    @BindView(R.id.flEdit)
    FrameLayout flEdit;
    @BindView(R.id.vCancel)
    View vCancel;

    private String id;//评论对象id
    private String pId;//父评论id
    private String toUserId;//被回复用户id

    /**
     * Runs only after the server answers with code 0 to a send.
     */
    private SendCallback callback;

    public ReplyBar(@NonNull Context context) {
        super(context);
        initView(context);
    }


    public ReplyBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReplyBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors share this. The layout is inflated into this frame before binding, so
     * the bound ids are found among its children.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.bar_reply, this);
        ButterKnife.bind(this);
    }

    /**
     * 带父评论id的初始化
     */
    public void init(String id,String pId,boolean back,SendCallback callback) {
        this.pId = pId;
        // pId is set before delegating, and the other init never touches it, so the parent id
        // survives the call.
        init(id,back,callback);
    }

    public void init(String id,boolean back,SendCallback callback) {
        this.id = id;
        this.callback = callback;
        // The back flag only controls whether the back control shows. Its click always finishes
        // the hosting activity.
        if (!back) {
            flBack.setVisibility(GONE);
        } else {
            flBack.setVisibility(VISIBLE);
        }
        etSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the label colour changes here: D when empty, H otherwise. The empty check
                // in onViewClicked is what actually blocks sending.
                if (charSequence.toString().isEmpty()) {
                    tvSend.setTextColor(getResources().getColor(R.color.D));
                } else {
                    tvSend.setTextColor(getResources().getColor(R.color.H));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void close() {
        // Needs the view's context to be an Activity; any other context fails this cast.
        KeyBoardUtils.closeKeyboard((Activity)getContext());
        llNormal.setVisibility(VISIBLE);
        flEdit.setVisibility(GONE);
        vCancel.setVisibility(GONE);
        // Clears the reply target, so the next send defaults both pId and toUserId to "0" unless
        // init or show sets them again.
        pId = null;
        toUserId = null;
        etSend.setText("");
        // Removes the reply hint that show(toUserId, nickname) may have set.
        etSend.setHint("");
    }

    private void open() {
        // TextUtils.isEmpty treats both null and "" as logged out, so the panel does not open.
        if (TextUtils.isEmpty(SharedPref.getString("USER_ID"))) {
            ToastUtils.showMessage("请登录后发表评论");
        } else {
            llNormal.setVisibility(GONE);
            flEdit.setVisibility(VISIBLE);
            vCancel.setVisibility(VISIBLE);
            KeyBoardUtils.openKeyboard(getContext(),etSend);
        }
    }

    public void show() {
        open();
    }

    /**
     * 回复某人
     */
    public void show(String toUserId,String nickname) {
        // toUserId is stored even if open refuses because the user is logged out. It then stays
        // until close clears it.
        this.toUserId = toUserId;
        etSend.setHint("回复" + nickname + "：");
        open();
    }

    @OnClick({R.id.flBack, R.id.tvEdit, R.id.tvCancel, R.id.tvSend, R.id.vCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flBack:
                //返回
                ((Activity)getContext()).finish();
                break;
            case R.id.tvEdit:
                open();
                break;
            case R.id.tvCancel:
            case R.id.vCancel:
                close();
                break;
            case R.id.tvSend:
                // send must run before close: close empties etSend and clears pId and toUserId,
                // which send reads.
                if (!etSend.getText().toString().isEmpty()) {
                    send();
                    close();
                }
                break;
        }
    }

    private void send() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "Videos.addComment");
        params.put("userId", SharedPref.getString("USER_ID"));
        params.put("toId", id);
        params.put("ctype","1");
        // A missing parent or reply target is sent as "0". For example, a plain show() followed by
        // send posts pId "0" and toUserId "0".
        params.put("pId", pId == null ? "0" : pId);
        params.put("toUserId", toUserId == null ? "0" : toUserId);
        params.put("content", etSend.getText().toString().trim());
        HttpsClient client = new HttpsClient();
        // Only a request failure shows a toast. A reply with a non-zero code is ignored without a
        // message.
        client.post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject jsonObject) throws Exception {
                if (jsonObject.getInt("code") == 0) {
                    // The callback runs only on code 0. The typed text is already cleared from the
                    // bar by close.
                    callback.onSuccess();
                }
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }
}
