/*
 * Checks through the running app which ad view the board adds for the banner code, where that view
 * sits, and that the facade routes every load result back to the calling module. Each test first
 * seats players with play, which returns once game is on top, and then reads
 * KillOrDieModule._banner and the board's last child view, or reads the facade's fields by
 * reflection. The banner code depends on the country and on the text the local server serves, and
 * serve can replace that text before play.
 */
package com.brinoro.Ludo.killordie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.dordetro.facade.MagnetB4A_Facade;
import com.dordetro.sdk.MagnetAdLoadListener;
import com.dordetro.sdk.MagnetSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdsTest extends AppTest {
    /**
     * The test takes the most recently added child of the board's layout as the ad's place.
     */
    static BALayout.LayoutParams lastView() {
        BALayout layout = game.mostCurrent.layout;
        return (BALayout.LayoutParams) layout.getChildAt(layout.getChildCount() - 1).getLayoutParams();
    }

    @Test
    public void bannerCodeTwoShowsTheMagnetBannerPanelAtTheBottom() throws Exception {
        play("DE", 1, 1, 0, 0);
        assertEquals(2, KillOrDieModule._banner);
        BALayout.LayoutParams panel = lastView();
        // The bottom edge must match the layout height within 1 px, to allow for the rounding of
        // the panel's top.
        assertEquals(game.mostCurrent.layout.getHeight(), panel.top + panel.height, 1);
        assertEquals(game.mostCurrent.layout.getWidth(), panel.width);
    }

    static Object bannerAd() throws Exception {
        // facade is static, so it is read with a null target; bannerAd is read from the object it
        // holds, and setAccessible allows both reads whatever their access.
        java.lang.reflect.Field facade = MagnetB4A_Facade.class.getDeclaredField("facade");
        java.lang.reflect.Field ad = MagnetB4A_Facade.class.getDeclaredField("bannerAd");
        facade.setAccessible(true);
        ad.setAccessible(true);
        return ad.get(facade.get(null));
    }

    @Test
    public void theNextGamesBannerIsMadeForItsOwnBoard() throws Exception {
        play("DE", 1, 1, 0, 0);
        Object first = bannerAd();
        // Leaving and starting again builds a second board, which must ask for a banner object of
        // its own.
        host.run("back", "New Game", "Start");
        assertTrue(host.top() instanceof game);
        Object second = bannerAd();
        assertNotSame(first, second);
        // the first board's banner answers late, after the second board's
        java.lang.reflect.Field listener = first.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        // Failing the first banner's listener after the second board exists must not put the first
        // banner back into the facade.
        host.run((Host.Action) () -> ((MagnetAdLoadListener) listener.get(first)).onFail(1, ""));
        assertSame(second, bannerAd());
    }

    @Test
    public void inIranTheTensDigitAsksForTheAdadBanner() throws Exception {
        play("IR", 1, 1, 0, 0);
        assertEquals(1, KillOrDieModule._banner);
        List<View> found = new ArrayList<>();
        // The banner is found in the whole window by its content description rather than by its
        // type.
        host.top().getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, "adad banner", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) found.get(0).getLayoutParams()).gravity);
    }

    @Test
    public void bannerCodeNineShowsTheAdMobViewAtTheBottom() throws Exception {
        // Replaces the default served text before play, which gives banner code 9.
        serve("1,99", "DE");
        play("DE", 1, 1, 0, 0);
        assertEquals(9, KillOrDieModule._banner);
        BALayout.LayoutParams ad = lastView();
        // Unlike the first test, the bottom edge here must meet the layout's bottom exactly, with
        // no tolerance.
        assertEquals(50, ad.height);
        assertEquals(game.mostCurrent.layout.getHeight(), ad.top + ad.height);
    }

    /** A module that records the facade's events. */
    public static class Recorder {
        /**
         * Static so that the reflected subs can append to it; each test phase clears it first.
         */
        static final List<String> events = new ArrayList<>();

        public static String _on_ad_available() { return record("on_ad_available"); }
        public static String _on_ad_receive_fail() { return record("on_ad_receive_fail"); }
        public static String _on_preload() { return record("on_preload"); }
        public static String _on_reward_successful() { return record("on_reward_successful"); }
        public static String _on_reward_failed() { return record("on_reward_failed"); }
        public static String _native_onreceive(Object frame) { return record("native_onreceive"); }
        public static String _native_onfailed(Object frame) { return record("native_onfailed"); }

        static String record(String event) {
            events.add(event);
            return "";
        }
    }

    @Test
    public void eachFacadeCallReachesTheCaller() throws Exception {
        play("DE", 1, 1, 0, 0);
        // A BA for the Recorder module; loadHtSubs registers its subs, so the facade's events are
        // raised to them.
        BA ba = new BA(game.mostCurrent.activityBA, null, null, "Recorder");
        ba.loadHtSubs(Recorder.class);
        android.app.Activity a = host.top();
        FrameLayout frame = new FrameLayout(a);
        Recorder.events.clear();
        host.run((Host.Action) () -> {
            MagnetB4A_Facade.Initialize(ba);
            MagnetB4A_Facade.SetTestMode(true);
            MagnetB4A_Facade.SetSound(false);
            MagnetB4A_Facade.EnableManualLoading(ba);
            MagnetB4A_Facade.RetrieveData(ba);
            MagnetB4A_Facade.LoadInterstitial(ba, "i");
            MagnetB4A_Facade.ShowInterstitial(ba);
            MagnetB4A_Facade.LoadMobileBanner(ba, "b", frame);
            MagnetB4A_Facade.LoadMRect(ba, "m", frame, MagnetB4A_Facade.SIZE_300_250);
            MagnetB4A_Facade.LoadRewardAd(ba, "r");
            MagnetB4A_Facade.showRewardAd(ba);
            TextView text = new TextView(a);
            text.setId(1);
            ImageView image = new ImageView(a);
            image.setId(2);
            Button button = new Button(a);
            button.setId(3);
            MagnetB4A_Facade.BindView(ba, text, text, button, image, image, image, frame);
            MagnetB4A_Facade.LoadNative(ba, "n", frame);
        });
        // Sorted because only which events arrive and how many of each are checked, not the order
        // of arrival.
        Collections.sort(Recorder.events);
        // With delivery off nothing may succeed, so the list may hold only failure events, and it
        // also pins how many of each.
        assertEquals(Arrays.asList("native_onfailed", "on_ad_receive_fail", "on_ad_receive_fail", "on_ad_receive_fail", "on_ad_receive_fail", "on_reward_failed"), Recorder.events);
        Recorder.events.clear();
        // Turned on only for the second phase and turned off again in finally, so an exception
        // inside host.run cannot leave delivery on for later tests.
        MagnetSDK.setDeliversForTest(true);
        try {
            host.run((Host.Action) () -> {
                MagnetB4A_Facade.LoadInterstitial(ba, "i");
                MagnetB4A_Facade.LoadMobileBanner(ba, "b", frame);
                MagnetB4A_Facade.showRewardAd(ba);
                MagnetB4A_Facade.LoadNative(ba, "n", frame);
            });
        } finally {
            MagnetSDK.setDeliversForTest(false);
        }
        Collections.sort(Recorder.events);
        // Four calls give five successes, so one of the calls reports two events.
        assertEquals(Arrays.asList("native_onreceive", "on_ad_available", "on_ad_available", "on_preload", "on_reward_successful"), Recorder.events);
    }
}
