/*
 * Tests the profile and settings screens: MineInfoActivity's rows and its sex and area dialogs,
 * MineInfoEditActivity's per-field edits, levels, the cache, password change, feedback and account
 * deletion. Edits are checked both in SharedPref and on the server through profile, which reads
 * the server's base info for the cached user id. Tests that change the profile or the account
 * register a fresh one with registerAndSignIn.
 */
package com.belvevio.myapplication.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.ChangePasswordActivity;
import com.belvevio.myapplication.activity.FeedbackActivity;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.ui.contracts.PersonActivity;
import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.ui.mine.ui.LevelActivity;
import com.belvevio.myapplication.ui.mine.ui.MoreActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    /**
     * Taps a view and returns the class name of the screen it launched.
     */
    private static String opened(View row) {
        click(row);
        return nextStarted().getComponent().getClassName();
    }

    private static JSONObject profile() throws Exception {
        return call("service", "User.getBaseInfo", "userId", SharedPref.getString("USER_ID")).getJSONObject("info");
    }

    @Test
    public void profileShowsTheCacheAndEachRowOpensItsScreen() {
        signIn(USER_MOBILE, USER_PASSWORD);
        // The screen fills in from the cached profile of user 1001.
        MineInfoActivity info = start(MineInfoActivity.class);
        assertEquals("张三", info.tvTopNick.getText().toString());
        assertEquals("男", info.tvSex.getText().toString());
        assertEquals("U1001", info.tvCode.getText().toString());
        assertEquals("zhangsan@example.com", info.tvMail.getText().toString());
        assertEquals(View.VISIBLE, info.ivBigV.getVisibility());

        // Each pair holds the "type" extra that MineInfoEditActivity must receive and the name of
        // the view that opens it, resolved with getIdentifier.
        String[][] edits = {{"nick", "rlNick"}, {"sign", "rlSign"}, {"title", "rlTitle"}, {"email", "tvMail"}};
        for (String[] edit : edits) {
            View row = info.findViewById(info.getResources().getIdentifier(edit[1], "id", info.getPackageName()));
            click(row);
            Intent next = nextStarted();
            assertEquals(MineInfoEditActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(edit[0], next.getStringExtra("type"));
        }
        assertEquals(LevelActivity.class.getName(), opened(info.rlLevel));
        assertEquals(MoreActivity.class.getName(), opened(info.rlSetting));
        // The avatar opens a screen and passes it the user id as "userId".
        click(info.ivAvatar);
        assertEquals("1001", nextStarted().getStringExtra("userId"));

        // Logout opens login and clears the cached user id.
        assertEquals(LoginActivity.class.getName(), opened(info.btnLogout));
        assertTrue(SharedPref.getString("USER_ID").isEmpty());
    }

    @Test
    public void sexAndAreaAreChosenOnTheProfileAndSaved() throws Exception {
        registerAndSignIn();
        MineInfoActivity info = start(MineInfoActivity.class);
        click(info.rlSex);
        MaterialDialog sex = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 of the sex choices is 女; the choice is saved to the server as well as shown.
        sex.setSelectedIndex(1);
        click(sex.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> info.tvSex.getText().toString().equals("女"));

        click(info.rlArea);
        MaterialDialog area = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The area is typed into the dialog's input field.
        area.getInputEditText().setText("上海");
        click(area.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> info.tvArea.getText().toString().equals("上海"));
        assertEquals("女", profile().getString("sex"));
        assertEquals("上海", profile().getString("areaName"));
    }

    @Test
    public void eachFieldIsEditedOnTheServerAndInTheCache() throws Exception {
        registerAndSignIn();
        // One field of each service: the last one stands for all five that User.setMoreInfo saves.
        String[][] fields = {{"nick", "nickname", "nickname"}, {"sign", "sign", "personalSign"}, {"title", "title", "title"},
                {"city", "runing_city", "runingCity"}};
        // Each row holds the edit type, the SharedPref key and the server field; for example
        // "sign" is cached as "sign" and stored on the server as "personalSign".
        for (String[] field : fields) {
            MineInfoEditActivity edit = start(MineInfoEditActivity.class, new Intent().putExtra("type", field[0]));
            // Empty input is refused locally with a toast.
            edit.etChange.setText("");
            click(edit.btnOk);
            assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
            // Surrounding spaces are trimmed, so " 新nick " is saved as "新nick".
            edit.etChange.setText(" 新" + field[0] + " ");
            click(edit.btnOk);
            waitFor(edit::isFinishing);
            assertEquals("新" + field[0], SharedPref.getString(field[1]));
            assertEquals("新" + field[0], profile().getString(field[2]));
        }
    }

    @Test
    public void editingAsADeletedUserLogsOut() {
        // For user 999999 the server reports an expired login; the app opens login but leaves the
        // edit screen open.
        SharedPref.putString("USER_ID", "999999");
        MineInfoEditActivity edit = start(MineInfoEditActivity.class, new Intent().putExtra("type", "hobby"));
        edit.etChange.setText("跑步");
        click(edit.btnOk);
        waitForToast("登录已失效，请重新登录");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void levelsComeFromTheServer() {
        signIn(USER_MOBILE, USER_PASSWORD);
        RecyclerView levels = start(LevelActivity.class).findViewById(R.id.rvLevel);
        // The adapter is set only when the levels arrive, so the test waits for it before
        // counting.
        waitFor(() -> levels.getAdapter() != null);
        assertEquals(3, levels.getAdapter().getItemCount());
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenTheirScreens() throws Exception {
        loadConfig();
        registerAndSignIn();
        // 2048 bytes written to the cache directory show as "2.0KB"; clearing and confirming
        // deletes the file and shows "0.0B".
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MoreActivity more = start(MoreActivity.class);
        assertEquals("V2.2.5", ((TextView) more.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("2.0KB", ((TextView) more.findViewById(R.id.tvCache)).getText().toString());
        click(more.findViewById(R.id.rlClearCache));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertFalse(cached.exists());
        assertEquals("0.0B", ((TextView) more.findViewById(R.id.tvCache)).getText().toString());

        assertEquals(FeedbackActivity.class.getName(), opened(more.findViewById(R.id.rlFeedback)));
        assertEquals(ChangePasswordActivity.class.getName(), opened(more.findViewById(R.id.rlChangePassword)));
        click(more.findViewById(R.id.rlAboutUs));
        Intent about = nextStarted();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://api.example/web/about.html", about.getStringExtra("linkUrl"));
        // Withdrawing permissions opens the system's app details settings.
        click(more.findViewById(R.id.rlWithdrawPermissions));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void passwordIsChangedAndFeedbackSent() {
        String mobile = registerAndSignIn();
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        ((EditText) change.findViewById(R.id.etOldPassword)).setText("wrong1");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("pass02");
        // A wrong old password is rejected by the server; with the right one the screen closes,
        // and the new password then signs in.
        click(change.findViewById(R.id.btnOk));
        waitForToast("原密码错误");
        ((EditText) change.findViewById(R.id.etOldPassword)).setText("pass01");
        click(change.findViewById(R.id.btnOk));
        waitFor(change::isFinishing);
        signIn(mobile, "pass02");

        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Empty feedback is refused locally; sent feedback closes the screen.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etFeedback)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.btnSubmit));
        waitFor(feedback::isFinishing);
    }

    @Test
    public void deletingTheAccountLogsOutForGood() {
        String mobile = registerAndSignIn();
        MoreActivity more = start(MoreActivity.class);
        // rlWrite asks for confirmation; accepting deletes the account, clears the user id and
        // opens login.
        click(more.findViewById(R.id.rlWrite));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> SharedPref.getString("USER_ID").isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.ivBox));
        // Logging in again with the old credentials is refused, because the user no longer exists.
        login.login(mobile, "pass01");
        waitForToast("用户不存在");
    }
}
