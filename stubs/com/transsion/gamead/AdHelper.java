// Stand-in for the Transsion game ad SDK's ad calls (an ad service, not to be had): an ad loads once the SDK
// is initialised, and one show uses it up.
package com.transsion.gamead;

import android.app.Activity;

import com.transsion.gamead.impl.TGBannerView;

public class AdHelper {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_AD = 2;
    public static final String NOT_INITIALIZED = "SDK is not initialized";

    private static boolean rewardLoaded;
    private static boolean interstitialLoaded;

    public static void loadReward(Activity activity, GameAdLoadListener listener) {
        rewardLoaded = AdInitializer.isInitialized();
        loaded(rewardLoaded, listener);
    }

    public static void loadInterstitial(Activity activity, GameAdLoadListener listener) {
        interstitialLoaded = AdInitializer.isInitialized();
        loaded(interstitialLoaded, listener);
    }

    private static void loaded(boolean loaded, GameAdLoadListener listener) {
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_NOT_INITIALIZED, NOT_INITIALIZED);
        }
    }

    public static boolean isRewardReady() {
        return rewardLoaded;
    }

    public static void showReward(Activity activity, GameAdRewardShowListener listener) {
        boolean loaded = rewardLoaded;
        rewardLoaded = false;
        show(loaded, "reward", listener);
    }

    public static void showInterstitial(Activity activity, GameAdShowListener listener) {
        boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        show(loaded, "interstitial", listener);
    }

    /** Runs a loaded ad's show to its close; a reward ad's listener also earns the reward. */
    private static void show(boolean loaded, String kind, GameAdShowListener listener) {
        if (!loaded) {
            listener.onShowFailed(ERROR_NO_AD, "no " + kind + " ad loaded");
            return;
        }
        listener.onShow();
        listener.onAdImpression();
        if (listener instanceof GameAdRewardShowListener) {
            ((GameAdRewardShowListener) listener).onUserEarnedReward(new GameRewardItem());
        }
        listener.onClose();
    }

    public static void destroyReward() {
        rewardLoaded = false;
    }

    public static void destroyInterstitial() {
        interstitialLoaded = false;
    }

    public static TGBannerView newInstanceTGBannerView(Activity activity) {
        return new TGBannerView(activity);
    }
}
