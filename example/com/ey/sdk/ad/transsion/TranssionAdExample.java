/*
 * Runs the plug-in once in host order and prints every call and event, asserting nothing. The
 * order is cloud config, then init and a wait for its result, then onCreate, then one ad per type,
 * each given a printing listener and its own onCreate. Reward and interstitial each load and then
 * show. The interstitial is loaded again with an AdMob-form id, and the banner is placed through
 * init before load, show and hide. A final reward load is followed by onDestroy.
 */
package com.ey.sdk.ad.transsion;

import android.app.Activity;

import com.ey.sdk.base.listener.ITargetListener;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdInstType;
import com.ey.sdk.base.pub.EasyPlatform;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host SDK's part: starts the plug-in and drives each of its ads once, printing every step and
 * every event that comes back. Run: mvn -B test -Dtest=TranssionAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class TranssionAdExample {

    @Test
    public void run() throws Exception {
        // Must be set before transsionAd.onCreate, which takes adStyle from this config; under
        // this style the AdMob-form interstitial load further down is expected to succeed.
        EasyPlatform.getInstance().setCloudConfig("{\"transsion_ad_style\":\"1;100\"}");
        TranssionAd transsionAd = new TranssionAd();
        CountDownLatch initialized = new CountDownLatch(1);
        // Set before init, because a failed init reports inside the init call itself and a
        // listener set afterwards would miss it.
        transsionAd.adInitListener = success -> {
            System.out.println("onInitResult: " + success);
            initialized.countDown();
        };
        System.out.println("init");
        transsionAd.init(RuntimeEnvironment.getApplication(), new JSONObject());
        // The await's result is ignored: after 10 seconds without a result the run goes on anyway.
        initialized.await(10, TimeUnit.SECONDS);
        // setup() drives the activity through create, start and resume before any ad uses it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("onCreate");
        transsionAd.onCreate(activity);
        System.out.println("adStyle: " + TranssionAd.adStyle);

        IBBaseAd reward = create(transsionAd, AdInstType.Reward, activity);
        IBBaseAd interstitial = create(transsionAd, AdInstType.IntersVideo, activity);
        IBBaseAd banner = create(transsionAd, AdInstType.Banner, activity);

        System.out.println("reward load");
        reward.load("reward_1");
        System.out.println("reward isReady: " + reward.isReady());
        System.out.println("reward show");
        reward.show();
        // Expected to print false now, since one show uses the loaded reward up.
        System.out.println("reward isReady: " + reward.isReady());

        System.out.println("interstitial load");
        interstitial.load("inter_1");
        System.out.println("interstitial isReady: " + interstitial.isReady());
        System.out.println("interstitial show");
        interstitial.show();
        System.out.println("interstitial load AdMob id");
        // This id has the ca-app-pub-digits/digits form; with the style above it is expected to
        // load without an onAdReady line, and its show prints no revenue.
        interstitial.load("ca-app-pub-1234567890/9876543210");
        System.out.println("interstitial isReady: " + interstitial.isReady());
        System.out.println("interstitial show");
        interstitial.show();

        System.out.println("banner init at top");
        // The position must reach the banner through init, before load and show.
        banner.init(activity, new JSONObject("{\"banner_pos\":\"top\"}"));
        System.out.println("banner load");
        banner.load("banner_1");
        System.out.println("banner show");
        banner.show();
        System.out.println("banner hide");
        banner.hide();

        System.out.println("reward load");
        reward.load("reward_1");
        System.out.println("onDestroy");
        // Called while the reward is loaded, so the next line is expected to print false.
        transsionAd.onDestroy();
        System.out.println("reward isReady: " + reward.isReady());
    }

    private static IBBaseAd create(TranssionAd transsionAd, AdInstType type, Activity activity) {
        IBBaseAd ad = transsionAd.getBaseAd(type);
        // Only served types are passed here; getBaseAd gives null for Native.
        System.out.println("getBaseAd(" + type + "): " + ad.getClass().getSimpleName());
        ad.targetListener = new ITargetListener() {
            private void print(String event) {
                // Appends getAdInfo, so each event line shows the plug-in name and, once loaded,
                // the position id.
                System.out.println("  " + type + " " + event + " " + ad.getAdInfo());
            }

            public void onAdReady() {
                print("onAdReady");
            }

            public void onAdFailed(String message) {
                print("onAdFailed: " + message);
            }

            public void onAdShow() {
                print("onAdShow");
            }

            public void onAdClose() {
                print("onAdClose");
            }

            public void onAdClick() {
                print("onAdClick");
            }

            public void onAdReward() {
                print("onAdReward");
            }

            public void onAdRevenue(Object revenue, Object currency) {
                print("onAdRevenue: " + revenue + " " + currency);
            }
        };
        // Runs after the listener is set; stores the activity in mActivity.
        ad.onCreate(activity);
        return ad;
    }
}
