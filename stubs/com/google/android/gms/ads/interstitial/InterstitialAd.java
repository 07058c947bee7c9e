// Stand-in for Google Mobile Ads' interstitial (an ad service, not to be had): an ad unit id of AdMob's
// form loads, any other fails; a show runs to its dismissal at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static final int ERROR_INVALID_REQUEST = 1;

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // Google Mobile Ads loads asynchronously and calls back later; here the callback runs
        // before load returns, succeeding only for ids like ca-app-pub-123/456.
        if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            loadCallback.onAdLoaded(new InterstitialAd());
        } else {
            loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_INVALID_REQUEST, "invalid ad unit id: " + adUnitId));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        callback.onAdDismissedFullScreenContent();
    }
}
