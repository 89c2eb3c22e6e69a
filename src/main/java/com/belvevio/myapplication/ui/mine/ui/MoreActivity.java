/*
 * A settings screen that shows a version label and the current cache size, and sends taps on six
 * rows through one onClick switch. The feedback, change-password and about rows open other
 * activities, and the permissions row hands off to PhoneSystem. The clear-cache and
 * account-removal rows show confirmation dialogs that initData builds once. Confirming account
 * removal posts a delUser request, which logs the user out on a success code or a 401 reply.
 * Because onClick calls show() on those dialog fields, initData must have built them before any
 * row is tapped.
 */
package com.belvevio.myapplication.ui.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.ChangePasswordActivity;
import com.belvevio.myapplication.activity.FeedbackActivity;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.oldUtils.CacheHelper;
import com.belvevio.myapplication.oldUtils.HttpSort;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.MyLog;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.utils.PhoneSystem;
import com.belvevio.myapplication.utils.SharedPref;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import org.json.JSONObject;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.rlFeedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.rlClearCache)
    RelativeLayout rlClearCache;
    @BindView(R.id.rlChangePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.rlAboutUs)
    RelativeLayout rlAboutUs;

    /**
     * Both dialogs are created once in initData and reused on every tap; until then they are null.
     */
    private MaterialDialog clearDialog, writeDialog;

    /**
     * Builds the explicit Intent for callers, so any Context can open this screen with one call.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MoreActivity.class));
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_more);
    }

    @Override
    public void initViews() {
        initTitle(R.string.mine_setting);
        // Binding must happen before initData touches tvVersion or tvCache, otherwise those fields
        // are still null.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvVersion.setText("V2.2.5");
        // If reading the cache size fails, the error is only logged and tvCache keeps whatever
        // text the layout gave it.
        try {
            tvCache.setText(CacheHelper.getCacheSize(context.getCacheDir()));
        } catch (Exception e) {
            MyLog.e("get cache error=" + e);
        }
        // The positive action empties the app's internal cache and both ImageLoader caches, then
        // measures the cache directory again so the label shows the size after clearing.
        clearDialog = new MaterialDialog.Builder(context).title("提示")
                .content(context.getString(R.string.clear_cache_dialog))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CacheHelper.cleanInternalCache(context);
                        ImageLoader.getInstance().clearDiskCache();
                        ImageLoader.getInstance().clearMemoryCache();
                        try {
                            tvCache.setText(CacheHelper.getCacheSize(context.getCacheDir()));
                        } catch (Exception e) {
                            MyLog.e("get cache error=" + e);
                        }
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        // Only the positive button starts account removal; the negative button just dismisses, so
        // nothing is sent unless the user confirms.
        writeDialog = new MaterialDialog.Builder(context).title("提示")
                .content(context.getString(R.string.write_dialog))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteAccount();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
    }

    /**
     * Posts the service name and the stored USER_ID, passed through HttpSort.sort, to the API. A
     * reply with ret "200" logs out only when data.code is "0" and otherwise just shows the server
     * message. A reply with ret "401" shows the login-expired toast and logs out. Any other ret
     * value is ignored silently.
     */
    public void deleteAccount() {
        // 注销账号
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "User.delUser");
        params.put("userId", SharedPref.getString("USER_ID"));
        AsyncHttpClient client = new AsyncHttpClient();
        client.post("https://api.example/v1_1/", HttpSort.sort(params), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded as UTF-8 before parsing; a missing key or malformed JSON
                    // throws and ends up in the catch below, so the user sees no toast in that
                    // case.
                    String response = new String(responseBody, "UTF-8");
                    JSONObject jsonResult = new JSONObject(response);
                    if (jsonResult.getString("ret").equals("200")) {
                        JSONObject data = jsonResult.getJSONObject("data");
                        if (data.getString("code").equals("0")) {
                            Logout.logout();
                        }
                        // The server's message is toasted for every code inside a 200 reply, after
                        // the logout when the code is "0".
                        ToastUtils.showMessage(data.getString("message"));
                    } else if (jsonResult.getString("ret").equals("401")) {
                        ToastUtils.showMessage(R.string.login_off_message);
                        Logout.logout();
                    }
                } catch (Exception e) {
                    MyLog.e("deleteAccount error=" + e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Only transport or HTTP-status failures reach here; JSON-level errors are handled
                // in onSuccess.
                ToastUtils.showMessage(R.string.request_failed);
            }
        });
    }

    @Override
    public void initListeners() {
    }

    /**
     * These six ids are the ones MoreActivity_ViewBinding attaches listeners to; the switch below
     * picks the action by the tapped view's id.
     */
    @OnClick({R.id.rlFeedback, R.id.rlClearCache, R.id.rlChangePassword, R.id.rlAboutUs, R.id.rlWrite, R.id.rlWithdrawPermissions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlFeedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.rlClearCache:
                clearDialog.show();
                break;
            case R.id.rlChangePassword:
                //修改密码
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
            case R.id.rlAboutUs:
                // The about page address comes from the "aboutme" system string in SharedPref and
                // reaches WebActivity as the "linkUrl" extra.
                startActivity(new Intent(context, WebActivity.class).putExtra("linkUrl", SharedPref.getSysString("aboutme")));
                break;
            case R.id.rlWrite:
                writeDialog.show();
                break;
            case R.id.rlWithdrawPermissions:
                PhoneSystem.goPermissionIntent(this);
                break;
            default:
                break;
        }
    }
}
