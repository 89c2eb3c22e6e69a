package com.belvevio.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.utils.SharedPref;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Signs in through the login screen's own request and waits for the profile to be cached. */
    public static void signIn(String mobile, String password) {
        start(LoginActivity.class).login(mobile, password);
        waitFor(() -> !SharedPref.getString("USER_ID").isEmpty());
        nextStarted();
    }
}
