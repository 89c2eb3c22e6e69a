package com.belvevio.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belvevio.myapplication.http.HttpResponseHandler;
import com.belvevio.myapplication.http.HttpsClient;
import com.belvevio.myapplication.oldUtils.EncryptUtils;
import com.belvevio.myapplication.oldUtils.getConfigInfo;

import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the tests: they run the app's screens under Robolectric against the replacement server
 * in stubs/ (started once per test JVM by StubServerListener).
 */
public abstract class AppTest {

    /** Seed users of stubs/data.json. */
    public static final String USER_MOBILE = "13800000001";
    public static final String USER_PASSWORD = "123456";
    public static final String OTHER_MOBILE = "13800000002";
    public static final String OTHER_PASSWORD = "abc123";

    private static final ByteArrayOutputStream SERVER_LOG = new ByteArrayOutputStream();

    static {
        // The server writes each captcha to standard output (its stand-in for the SMS); keep a copy.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (SERVER_LOG) {
                    SERVER_LOG.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (SERVER_LOG) {
                    SERVER_LOG.write(b, off, len);
                }
            }
        }, true));
    }

    /** The last captcha the server sent to this mobile. */
    public static String smsCode(String mobile) {
        String code = null;
        synchronized (SERVER_LOG) {
            Matcher matcher = Pattern.compile("SMS to " + mobile + ": (\\d+)").matcher(SERVER_LOG.toString());
            while (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on, running what was posted for that time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row of a list at that position, laid out (scrolled to first). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a short list (400 px high) down to its end, as a user's swipe would. */
    public static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour at the middle of the bitmap an image view shows, or 0 (its test runs with native graphics). */
    public static int shownColor(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Posts one service call through the app's client and waits for its data. */
    public static JSONObject call(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        JSONObject[] answer = new JSONObject[1];
        new HttpsClient().post(params, new HttpResponseHandler() {
            @Override
            protected void onSuccess(int statusCode, JSONObject data) {
                answer[0] = data;
            }

            @Override
            protected void onFailed(int statusCode, Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private static int mobiles;

    /** A mobile no other test uses, so the state the shared server keeps does not matter. */
    public static String newMobile() {
        return "1370000" + String.format("%04d", ++mobiles) + (System.nanoTime() % 10);
    }

    /** Loads the app config from the server, as the splash does. */
    public static void loadConfig() {
        getConfigInfo.getConfigInfo();
        waitFor(() -> !SharedPref.getSysString("regUrl").isEmpty());
    }

    /** Registers a new account (grade 0) with the server and signs in with it; returns its mobile. */
    public static String registerAndSignIn() {
        String mobile = newMobile();
        call("service", "User.getToken", "mobile", mobile, "checkExists", "1");
        call("service", "User.register", "mobile", mobile, "token", smsCode(mobile), "nickname", "测试" + mobiles,
                "passwd", EncryptUtils.md5("pass01"));
        signIn(mobile, "pass01");
        return mobile;
    }

    /** Signs in through the login screen's own request and waits for the profile to be cached. */
    public static void signIn(String mobile, String password) {
        SharedPref.putString("USER_ID", "");
        start(LoginActivity.class).login(mobile, password);
        waitFor(() -> !SharedPref.getString("USER_ID").isEmpty());
        nextStarted();
    }
}
