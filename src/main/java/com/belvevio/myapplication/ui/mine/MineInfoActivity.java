/*
 * Shows the signed-in user's profile from the user store of SharedPref and lets each row change
 * it. showInfo fills every text, the certified badge and the avatar from cached keys, and onResume
 * calls it. Nickname, sign, title and email open MineInfoEditActivity with a type extra, while sex
 * and area are edited in dialogs here. Those two dialogs pass their value to setValue, which posts
 * it and, on code 0, writes the same key into the cache and calls showInfo again. The avatar opens
 * the user's person page, the level and setting rows open their screens, and the logout button
 * calls Logout.logout.
 */
package com.belvevio.myapplication.ui.mine;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.Logout;
import com.belvevio.myapplication.oldUtils.ToastUtils;
import com.belvevio.myapplication.ui.base.BaseActivity;
import com.belvevio.myapplication.ui.contracts.PersonActivity;
import com.belvevio.myapplication.ui.mine.ui.LevelActivity;
import com.belvevio.myapplication.ui.mine.ui.MoreActivity;
import com.belvevio.myapplication.utils.SharedPref;
import com.belvevio.myapplication.utils.glideTransform.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人资料: the cached profile, each row opening its edit or screen. Sex and area are chosen in a
 * dialog here and saved with User.setMoreInfo.
 */
public class MineInfoActivity extends BaseActivity {

    /**
     * chooseSex maps the dialog's item index straight into this array, so its order is the order
     * of the items shown. The chosen string is both sent to the server and cached as "sex".
     */
    private static final String[] SEXES = {"男", "女"};

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvTopNick)
    TextView tvTopNick;
    @BindView(R.id.tvMail)
    TextView tvMail;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvUserTitle)
    TextView tvUserTitle;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.btnLogout)
    Button btnLogout;
    @BindView(R.id.rlNick)
    RelativeLayout rlNick;
    @BindView(R.id.rlSex)
    RelativeLayout rlSex;
    @BindView(R.id.rlSign)
    RelativeLayout rlSign;
    @BindView(R.id.rlLevel)
    RelativeLayout rlLevel;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.rlArea)
    RelativeLayout rlArea;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.ivBigV)
    ImageView ivBigV;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mine_info);
    }

    @Override
    public void initViews() {
        // MineInfoActivity_ViewBinding binds the fields and sends the clicks to onClick.
        ButterKnife.bind(this);
        initTitle("个人资料");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The edit screens change the cache, so the texts are read again each time.
        showInfo();
    }

    /**
     * Any key that is missing reads as "", so its view shows empty text instead of failing.
     */
    private void showInfo() {
        tvTopNick.setText(SharedPref.getString("nickname"));
        tvNick.setText(SharedPref.getString("nickname"));
        tvSex.setText(SharedPref.getString("sex"));
        tvSign.setText(SharedPref.getString("sign"));
        tvArea.setText(SharedPref.getString("area"));
        tvUserTitle.setText(SharedPref.getString("title"));
        tvLevel.setText(SharedPref.getString("level"));
        tvCode.setText(SharedPref.getString("userCode"));
        tvMail.setText(SharedPref.getString("email"));
        // The badge shows only when the cached value is exactly "1". Any other value, including a
        // missing one, hides it and frees its space.
        ivBigV.setVisibility("1".equals(SharedPref.getString("isCertified")) ? View.VISIBLE : View.GONE);
        // AvatarOptions crops the picture to a circle and shows the login_head drawable while it
        // loads or if it fails.
        Glide.with(context).load(SharedPref.getString("avatar")).apply(GlideUtils.AvatarOptions).into(ivAvatar);
    }

    /**
     * Picks the action by the clicked view's id, and ids not listed do nothing. Four rows share
     * MineInfoEditActivity and differ only in the type extra, while sex and area are saved from
     * this screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAvatar:
                PersonActivity.launch(context, SharedPref.getString("USER_ID"));
                break;
            case R.id.rlNick:
                edit("nick");
                break;
            case R.id.rlSign:
                edit("sign");
                break;
            case R.id.rlTitle:
                edit("title");
                break;
            case R.id.tvMail:
                edit("email");
                break;
            case R.id.rlSex:
                chooseSex();
                break;
            case R.id.rlArea:
                inputArea();
                break;
            case R.id.rlLevel:
                startActivity(new Intent(context, LevelActivity.class));
                break;
            case R.id.rlSetting:
                MoreActivity.launch(context);
                break;
            case R.id.btnLogout:
                Logout.logout();
                break;
            default:
                break;
        }
    }

    /**
     * type is one of "nick", "sign", "title" or "email", as passed by onClick.
     */
    private void edit(String type) {
        startActivity(new Intent(context, MineInfoEditActivity.class).putExtra("type", type));
    }

    private void chooseSex() {
        List<String> items = new ArrayList<>();
        // It stays -1 when the cached sex matches neither entry (for example when it is ""), so
        // the dialog opens with nothing checked.
        int selected = -1;
        for (int i = 0; i < SEXES.length; i++) {
            items.add(SEXES[i]);
            if (SEXES[i].equals(SharedPref.getString("sex"))) {
                selected = i;
            }
        }
        new MaterialDialog.Builder(context)
                .title("性别")
                .items(items)
                .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // which is -1 when no item is checked, and that value must not index
                        // SEXES.
                        if (which >= 0) {
                            setValue("sex", SEXES[which]);
                        }
                        return true;
                    }
                })
                .positiveText("确认")
                .negativeText("取消")
                .show();
    }

    private void inputArea() {
        new MaterialDialog.Builder(context)
                .title("所在地区")
                .input("请输入所在地区", SharedPref.getString("area"), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Trimming means input made only of spaces counts as blank. It shows the
                        // blank-input message instead of being saved.
                        String area = input.toString().trim();
                        if (area.isEmpty()) {
                            ToastUtils.showMessage(R.string.mine_info_input_blank);
                        } else {
                            setValue("area", area);
                        }
                    }
                })
                .positiveText("确认")
                .negativeText("取消")
                .show();
    }

    /**
     * Saves one profile field on the server; on success it is cached under the same key and shown.
     */
    private void setValue(final String type, final String value) {
        // A call such as setValue("sex", "女") sends fildValue "sex" and setValue "女". On code 0 it
        // caches "sex" = "女" and tvSex then reads 女.
        Map<String, String> params = new HashMap<>();
        params.put("service", "User.setMoreInfo");
        params.put("userId", SharedPref.getString("USER_ID"));
        // type is both the server field and the cache key, so it must match the key showInfo
        // reads.
        params.put("fildValue", type);
        params.put("setValue", value);
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) throws Exception {
                // The cache and the screen change only when the server accepts the value, so a
                // refusal leaves the old text in place.
                if (data.getInt("code") == 0) {
                    SharedPref.putString(type, value);
                    showInfo();
                }
                // The server's message is shown on success and on refusal alike.
                ToastUtils.showMessage(data.getString("message"));
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {

            }
        });
    }
}
