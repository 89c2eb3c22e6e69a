/*
 * Checks the start-up path. SplashActivity waits, then routes to GuideActivity, LoginActivity,
 * MainActivity or BrandActivity depending on the "first" system flag, the cached user id and the
 * cached brand. GuideActivity shows a six-page banner and a privacy dialog whose links and agree
 * button are exercised. BrandActivity shows the server's logo before opening home. The helpers
 * find the guide's ViewPager inside the banner and tap the pages it has laid out.
 */
package com.belvevio.myapplication.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belvevio.myapplication.AppTest;
import com.belvevio.myapplication.R;
import com.belvevio.myapplication.ui.MainActivity;
import com.belvevio.myapplication.ui.login.LoginActivity;
import com.belvevio.myapplication.utils.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    /**
     * Starts the splash, lets two seconds of main-looper time pass and returns the class name of
     * the screen it opened; the splash must have finished by then.
     */
    private static String routeFromSplash() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(2000);
        assertTrue(splash.isFinishing());
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstStartGoesThroughSplashToGuideWithItsPagesAndPrivacyDialog() {
        assertEquals(GuideActivity.class.getName(), routeFromSplash());
        // The first start also fetches the config, seen here as a non-empty regUrl.
        waitFor(() -> !SharedPref.getSysString("regUrl").isEmpty());

        GuideActivity guide = start(GuideActivity.class);
        assertEquals(6, pager(guide).getAdapter().getCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashRoutesByUserAndBrand() {
        // With "first" set, the guide is skipped; a splash left with back and destroyed within its
        // delay must open nothing.
        SharedPref.putSysInt("first", 1);
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(2000);
        assertNull(nextStarted());
        assertEquals(LoginActivity.class.getName(), routeFromSplash());

        // A cached user goes to MainActivity, and the profile is refreshed in the background.
        SharedPref.putString("USER_ID", "1002");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
        waitFor(() -> SharedPref.getString("nickname").equals("李四"));

        // A cached brand sends user 1001 to BrandActivity with the logo address as "url", and the
        // stale nickname is still replaced from the server.
        SharedPref.putString("USER_ID", "1001");
        SharedPref.putString("brandInfo", "{\"brandId\":\"8\",\"logo\":\"http://api.example/img/logo.png\"}");
        SharedPref.putString("nickname", "旧昵称");
        SplashActivity splash = start(SplashActivity.class);
        idleFor(2000);
        Intent brand = nextStarted();
        assertEquals(BrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("http://api.example/img/logo.png", brand.getStringExtra("url"));
        waitFor(() -> SharedPref.getString("nickname").equals("张三"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideLinksAgreeAndLastPage() {
        loadConfig();
        GuideActivity guide = start(GuideActivity.class);
        // The dialog text carries clickable spans: the first opens the agreement and the second
        // the privacy page.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[0].onClick(content);
        assertEquals("http://api.example/web/agreement.html", nextStarted().getStringExtra("linkUrl"));
        links[1].onClick(content);
        assertEquals("http://admin.app.example/aweb/SystemSet.php?id=32", nextStarted().getStringExtra("linkUrl"));

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ViewPager pager = pager(guide);
        // Tapping the first page opens nothing; only after jumping without animation to index 5,
        // the last of six pages, does a tap open LoginActivity and set "first" to 1.
        tapShownPages(pager);
        assertNull(nextStarted());
        pager.setCurrentItem(5, false);
        tapShownPages(pager);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, SharedPref.getSysInt("first"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandShowsTheLogoFromTheServerAndOpensHomeAfterFiveSeconds() {
        BrandActivity brand = start(BrandActivity.class, new Intent().putExtra("url", "http://api.example/img/logo.png"));
        // NATIVE graphics mode lets the test read the drawn pixel colour once the logo has loaded
        // from the server.
        waitFor(() -> shownColor(brand.ivBg) == 0xFF1E5AA8);
        // After 4900 ms nothing has opened; another 200 ms, 5100 ms in all, passes the five-second
        // delay and home opens.
        idleFor(4900);
        assertNull(nextStarted());
        idleFor(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(brand.isFinishing());
    }

    /**
     * measure(0, 0) makes the pager populate its page views, so getChildCount covers the shown
     * pages; each one is tapped in turn.
     */
    private static void tapShownPages(ViewPager pager) {
        pager.measure(0, 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
        }
    }

    /**
     * The banner holds its ViewPager among other children, so the pager is found by type; a banner
     * with no pager fails the test.
     */
    private static ViewPager pager(GuideActivity guide) {
        for (int i = 0; i < guide.cbPic.getChildCount(); i++) {
            if (guide.cbPic.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) guide.cbPic.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}
