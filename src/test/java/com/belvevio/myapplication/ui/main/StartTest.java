package com.belvevio.myapplication.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.belvevio.myapplication.AppTest;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstStartGoesThroughSplashToGuideWithItsPagesAndPrivacyDialog() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(2000);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = findPager(guide.cbPic);
        assertEquals(6, pager.getAdapter().getCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static ViewPager findPager(ConvenientBanner banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in the banner");
    }
}
