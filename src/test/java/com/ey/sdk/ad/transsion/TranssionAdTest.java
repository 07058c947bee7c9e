/*
 * Checks the plug-in under Robolectric by driving it as a host would: optional initSdk, then
 * create per ad type, then load, show and hide. Every ad's listener appends one word per event to
 * one shared list. takeEvents drains that list, so each assertion sees exactly the events since
 * the previous one, in order. The init result, the SDK's loaded flags and TranssionAd.adStyle live
 * in static fields, not in the per-test TranssionAd instance.
 */
package com.ey.sdk.ad.transsion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ey.sdk.base.listener.ITargetListener;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdInstType;
import com.ey.sdk.base.pub.EasyPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TranssionAdTest {
    /**
     * JUnit builds a fresh test object, and so a fresh plug-in, for every test method; static
     * state is not reset by that.
     */
    private final TranssionAd transsionAd = new TranssionAd();
    /**
     * Filled by the listeners that create installs, in arrival order; emptied only by takeEvents.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A listener that ignores the result, so tests that call initSdk without checking the
        // outcome still give init one to report to.
        transsionAd.adInitListener = success -> { };
    }

    /**
     * With false, init gets a null Application: AdInitializer.init records code 400,
     * isInitialized() turns false, and later loads fail until initSdk(true) runs again.
     */
    private void initSdk(boolean withApplication) {
        transsionAd.init(withApplication ? RuntimeEnvironment.getApplication() : null, new JSONObject());
    }

    private IBBaseAd create(AdInstType type) {
        IBBaseAd ad = transsionAd.getBaseAd(type);
        // Installed before any load, so callbacks that AdHelper makes synchronously inside load
        // are already caught.
        ad.targetListener = new ITargetListener() {
            public void onAdReady() {
                events.add("ready");
            }

            public void onAdFailed(String message) {
                events.add("failed");
            }

            public void onAdShow() {
                events.add("show");
            }

            public void onAdClose() {
                events.add("close");
            }

            public void onAdClick() {
                events.add("click");
            }

            public void onAdReward() {
                events.add("reward");
            }

            public void onAdRevenue(Object revenue, Object currency) {
                events.add("revenue");
            }
        };
        ad.onCreate(activity);
        return ad;
    }

    /** The events so far, which are then forgotten. */
    private List<String> takeEvents() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    @Test
    public void initReportsSuccessLaterAndFailureAtOnce() throws Exception {
        List<Boolean> failedInit = new ArrayList<>();
        TranssionAd failing = new TranssionAd();
        // Results go straight into the list, with no latch, to show the failure arrives before
        // init returns.
        failing.adInitListener = failedInit::add;
        failing.init(null, new JSONObject());
        assertEquals(Arrays.asList(false), failedInit);

        CountDownLatch initialized = new CountDownLatch(1);
        List<Boolean> results = new ArrayList<>();
        transsionAd.adInitListener = success -> {
            results.add(success);
            initialized.countDown();
        };
        initSdk(true);
        // Nothing yet right after init returns: success is expected later, and the latch waits up
        // to 10 seconds for it.
        assertTrue(results.isEmpty());
        assertTrue(initialized.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(true), results);
    }

    @Test
    public void onCreateTakesAdStyleFromCloudConfig() {
        EasyPlatform.getInstance().setCloudConfig("{\"transsion_ad_style\":\"1;30\"}");
        transsionAd.onCreate(activity);
        assertEquals("1;30", TranssionAd.adStyle);

        // A config without transsion_ad_style keeps the style from the earlier onCreate instead of
        // clearing it.
        EasyPlatform.getInstance().setCloudConfig("{}");
        transsionAd.onCreate(activity);
        assertEquals("1;30", TranssionAd.adStyle);
    }

    @Test
    public void getBaseAdMakesEachServedType() {
        assertTrue(transsionAd.getBaseAd(AdInstType.Reward) instanceof RewardAd);
        assertTrue(transsionAd.getBaseAd(AdInstType.Banner) instanceof BannerAd);
        assertTrue(transsionAd.getBaseAd(AdInstType.IntersVideo) instanceof InterstitialAd);
        // Native has no implementation, so getBaseAd gives null and a caller must check.
        assertNull(transsionAd.getBaseAd(AdInstType.Native));
    }

    @Test
    public void rewardLoadsShowsAndFails() {
        initSdk(true);
        IBBaseAd reward = create(AdInstType.Reward);
        reward.load("reward_1");
        // The ready event is already recorded when load returns.
        assertEquals(Arrays.asList("ready"), takeEvents());
        assertTrue(reward.isReady());

        reward.show();
        // The order follows AdHelper.show's calls: onShow, onAdImpression, onUserEarnedReward,
        // onClose; revenue sits between show and reward.
        assertEquals(Arrays.asList("show", "revenue", "reward", "close"), takeEvents());
        assertFalse(reward.isReady());

        reward.show();
        // Showing with nothing loaded is expected to report only close, not failed.
        assertEquals(Arrays.asList("close"), takeEvents());

        // Re-initialising without an Application makes isInitialized() false, so
        // AdHelper.loadReward calls onAdFailedToLoad and the ad reports failed.
        initSdk(false);
        reward.load("reward_1");
        assertEquals(Arrays.asList("failed"), takeEvents());
    }

    @Test
    public void interstitialWithPlainIdLoadsAndShows() {
        initSdk(true);
        IBBaseAd interstitial = create(AdInstType.IntersVideo);
        interstitial.load("inter_1");
        assertEquals(Arrays.asList("ready"), takeEvents());
        assertTrue(interstitial.isReady());

        interstitial.show();
        // The same order as reward, without the reward event.
        assertEquals(Arrays.asList("show", "revenue", "close"), takeEvents());
        assertFalse(interstitial.isReady());
    }

    @Test
    public void interstitialWithAdMobIdLoadsWhenStyleAllows() {
        // Sets the static style directly instead of through cloud config and onCreate; this test
        // calls no initSdk.
        TranssionAd.adStyle = "1;100";
        IBBaseAd interstitial = create(AdInstType.IntersVideo);
        interstitial.load("ca-app-pub-123/456");
        assertTrue(interstitial.isReady());
        // The ad is ready, yet no onAdReady event is expected for this id.
        assertEquals(Arrays.asList(), takeEvents());

        interstitial.show();
        // Unlike the plain-id interstitial, no revenue event is expected between show and close.
        assertEquals(Arrays.asList("show", "close"), takeEvents());
        assertFalse(interstitial.isReady());
    }

    @Test
    public void interstitialWithAdMobIdLoadsNothingWhenStyleForbids() {
        // Each style must leave a fresh ad unready after loading the AdMob-form id, and none of
        // the three loads may raise any event, failed included.
        for (String style : new String[] {"1;0", "0;100", "1;x"}) {
            TranssionAd.adStyle = style;
            IBBaseAd interstitial = create(AdInstType.IntersVideo);
            interstitial.load("ca-app-pub-123/456");
            assertFalse(style, interstitial.isReady());
        }
        assertEquals(Arrays.asList(), takeEvents());
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private int dp(int dp) {
        // Same rounding as BaseUtils.dp2px, so expected sizes match to the pixel; at density 1.5,
        // dp(60) is Math.round(90.0) = 90.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void bannerShowsAtTopAndHides() throws Exception {
        initSdk(true);
        BannerAd banner = (BannerAd) create(AdInstType.Banner);
        banner.init(activity, new JSONObject("{\"banner_pos\":\"top\"}"));
        banner.load("banner_1");
        assertEquals(Arrays.asList("ready"), takeEvents());

        banner.show();
        // Show is expected to add one holder as content's first child, with the banner view as the
        // holder's first child.
        ViewGroup container = (ViewGroup) content().getChildAt(0);
        assertSame(banner.bannerView, container.getChildAt(0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        assertEquals(Gravity.TOP, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // AdUtils.generateBannerViewContainer adds the holder with wrap-content height, so this
        // fixed 60dp height has to be set on it afterwards.
        assertEquals(dp(60), params.height);
        assertEquals(Arrays.asList("show", "revenue"), takeEvents());

        banner.hide();
        // Hide removes the whole holder from content, not just the banner inside it.
        assertEquals(0, content().getChildCount());
        assertEquals(Arrays.asList("close"), takeEvents());
    }

    /**
     * The land qualifier makes the configuration's orientation landscape, which is what
     * BaseUtils.isLandscape checks.
     */
    @Test
    @Config(qualifiers = "land")
    public void bannerInLandscapeIsFixedSize() {
        IBBaseAd banner = create(AdInstType.Banner);
        // There is no initSdk and no event check: only the size of the added view is tested,
        // whatever the load reported.
        banner.load("banner_1");
        banner.show();
        ViewGroup.LayoutParams params = content().getChildAt(0).getLayoutParams();
        // In landscape the banner is a fixed 320 by 50 dp instead of full width at 60 dp.
        assertEquals(dp(320), params.width);
        assertEquals(dp(50), params.height);
    }

    @Test
    public void getAdInfoNamesPluginAndPositionId() throws Exception {
        for (AdInstType type : new AdInstType[] {AdInstType.Reward, AdInstType.IntersVideo, AdInstType.Banner}) {
            IBBaseAd ad = create(type);
            JSONObject info = new JSONObject(ad.getAdInfo());
            assertEquals("transsion", info.getString("ad_plug_name"));
            // Before any load the info carries the plug-in name but no position id.
            assertFalse(info.has("ad_idea"));
            ad.load("pos_1");
            // After load the given id is in the info; whether that load succeeded is not checked.
            assertEquals("pos_1", new JSONObject(ad.getAdInfo()).getString("ad_idea"));
        }
    }

    @Test
    public void onDestroyReleasesLoadedReward() {
        initSdk(true);
        IBBaseAd reward = create(AdInstType.Reward);
        reward.load("reward_1");
        assertTrue(reward.isReady());
        transsionAd.onDestroy();
        assertFalse(reward.isReady());
    }
}
