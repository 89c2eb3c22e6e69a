/*
 * Drives the login, registration, password reset and session-expiry screens end to end under
 * Robolectric, against the server reached through the AppTest helpers, and checks what each flow
 * leaves in SharedPref. Screens are started with start and tapped with click, and the activity
 * each tap launches is read with nextStarted. waitFor and waitForToast idle until a server reply
 * has changed the state. Login and reset use fixed accounts, while registration uses a fresh
 * number from newMobile.
 */
package com.belvevio.myapplication.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.activity.ConfigSecretActivity;
import com.belvevio.myapplication.activity.WebActivity;
import com.belvevio.myapplication.ui.MainActivity;
import com.belvevio.myapplication.ui.login.model.GetUserInfo;
import com.belvevio.myapplication.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void loginNeedsAgreementRefusesWrongPasswordAndCachesTheProfile() {
        // The agreement box starts unticked, so the first tap is refused at once with the
        // agreement toast.
        LoginActivity login = start(LoginActivity.class);
        login.etAccount.setText(USER_MOBILE);
        login.etPassword.setText("wrong");
        click(login.btnLogin);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        // Ticking ivBox lets the same wrong password reach the server, which answers with a
        // password error; no user id is cached and the screen stays open.
        click(login.ivBox);
        click(login.btnLogin);
        waitForToast("密码错误");
        assertTrue(SharedPref.getString("USER_ID").isEmpty());
        assertFalse(login.isFinishing());

        // With the right password, the profile, menus and brand are cached, MainActivity is
        // launched and login finishes; class types arrive later, so they are waited for
        // separately.
        login.etPassword.setText(USER_PASSWORD);
        click(login.btnLogin);
        waitForToast("登录成功");
        assertEquals("1001", SharedPref.getString("USER_ID"));
        assertEquals("张三", SharedPref.getString("nickname"));
        assertTrue(SharedPref.getString("menusCenterList").contains("studylog"));
        assertTrue(SharedPref.getString("brandInfo").contains("\"brandId\":\"8\""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        waitFor(() -> !SharedPref.getString("classTypes").isEmpty());
    }

    @Test
    public void registerChecksEachFieldThenCompletesAnAccountThatCanLogIn() {
        // Both buttons check the empty mobile field locally, each with its own toast.
        RegisterActivity register = start(RegisterActivity.class);
        click(register.btn_obtion_secret);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        click(register.btn_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String mobile = newMobile();
        register.etAccount.setText(mobile);
        click(register.btn_obtion_secret);
        waitForToast("验证码已发送");
        // smsCode reads the code the server sent to this number, so the test can enter it as a
        // user would.
        String token = smsCode(mobile);
        // One second later the button counts down to 59, and after sixty more seconds it shows its
        // normal label again.
        idleFor(1000);
        assertEquals("重新获取(59)", register.btn_obtion_secret.getText().toString());
        idleFor(60000);
        assertEquals("获取验证码", register.btn_obtion_secret.getText().toString());

        click(register.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot equal the real one: if the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        register.et_text_code.setText("000000".equals(token) ? "111111" : "000000");
        click(register.btn_next);
        // With the mobile and code filled in but the box unticked, the agreement check is the one
        // that fails.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(register.ivBox);
        // The app holds no copy of the code: the server checks it when the account is completed.
        CompleteInformationActivity info = complete(register);
        // The wrong code fails only on the completion screen, which stays open.
        waitForToast("验证码错误");
        assertFalse(info.isFinishing());

        register.et_text_code.setText(token);
        // With the real code, completion finishes and hands back to LoginActivity, and the chosen
        // password then signs in with the chosen nickname.
        info = complete(register);
        waitFor(info::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn(mobile, "pass01");
        assertEquals("新同学", SharedPref.getString("nickname"));
    }

    /**
     * Taps next on the registration screen and starts the CompleteInformationActivity it launched
     * with that same intent. It then fills in the nickname and password and submits; callers wait
     * for the outcome.
     */
    private static CompleteInformationActivity complete(RegisterActivity register) {
        click(register.btn_next);
        Intent complete = nextStarted();
        assertEquals(CompleteInformationActivity.class.getName(), complete.getComponent().getClassName());
        CompleteInformationActivity info = start(CompleteInformationActivity.class, complete);
        ((EditText) info.findViewById(R.id.etNickname)).setText("新同学");
        ((EditText) info.findViewById(R.id.etPassword)).setText("pass01");
        click(info.findViewById(R.id.btnComplete));
        return info;
    }

    @Test
    public void forgottenPasswordIsResetAndHandedBackToLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login.ivBox);
        click(login.tvForgetPassword);
        // The reset screen is started for a result, so its intent is taken from the pending
        // for-result launches and reused to start it.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        ConfigSecretActivity reset = start(ConfigSecretActivity.class, request);
        ((EditText) reset.findViewById(R.id.etAccount)).setText(OTHER_MOBILE);
        click(reset.findViewById(R.id.btnCaptcha));
        waitForToast("验证码已发送");
        ((EditText) reset.findViewById(R.id.etCaptcha)).setText("999999x");
        ((EditText) reset.findViewById(R.id.etPassword)).setText(OTHER_PASSWORD);
        // A malformed code is rejected by the server and the reset screen stays open.
        click(reset.findViewById(R.id.btnOk));
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        ((EditText) reset.findViewById(R.id.etCaptcha)).setText(smsCode(OTHER_MOBILE));
        click(reset.findViewById(R.id.btnOk));
        waitFor(reset::isFinishing);
        // Success finishes the reset screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // Feeding that result back to login signs in as the reset account, user 1002.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        waitForToast("登录成功");
        assertEquals("1002", SharedPref.getString("USER_ID"));
    }

    @Test
    public void agreementLinksOpenTheConfiguredPage() {
        // loadConfig supplies the agreement address, which both screens pass to WebActivity as
        // linkUrl.
        loadConfig();
        click(start(LoginActivity.class).tvAgreement);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.example/web/agreement.html", web.getStringExtra("linkUrl"));
        click(start(RegisterActivity.class).tvAgreement);
        assertEquals("http://api.example/web/agreement.html", nextStarted().getStringExtra("linkUrl"));
    }

    @Test
    public void aDeletedUserIsLoggedOutWhenTheServerAnswers401() {
        // User 999999 is unknown to the server, so the profile request is answered with 401.
        SharedPref.putString("USER_ID", "999999");
        SharedPref.putString("nickname", "已删除");
        SharedPref.putSysInt("first", 1);
        GetUserInfo.getUserInfo();
        // The 401 clears the user data but keeps the system flag "first", shows the expiry toast
        // and restarts LoginActivity.
        waitFor(() -> SharedPref.getString("nickname").isEmpty());
        assertTrue(SharedPref.getString("USER_ID").isEmpty());
        assertEquals(1, SharedPref.getSysInt("first"));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks out the single CLEAR_TASK bit, because other flags may be set as well.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
