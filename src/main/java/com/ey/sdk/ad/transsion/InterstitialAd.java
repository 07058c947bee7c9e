/*
 * Loads and shows interstitial ads through one of two backends, chosen by the position id. Ids
 * containing "ca-app-pub" may load a Google Mobile Ads interstitial, gated by the static
 * TranssionAd.adStyle setting and a random draw. Every other id goes through AdHelper. load either
 * stores the Google ad in googleInterstitial or updates the inherited loading and ready flags.
 * show then uses googleInterstitial when it is set and AdHelper otherwise, and forwards each
 * outcome to targetListener. isReady reads the same two pieces of state, so a load has to finish
 * before show finds an ad.
 */
package com.ey.sdk.ad.transsion;

import android.text.TextUtils;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;

import java.util.Random;

/**
 * 插屏广告对接
 *
 */
public class InterstitialAd extends IBBaseAd {
    /** google的插页式广告 */
    public com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;

    public InterstitialAd() {
    }

    /**
     * Adds the plugin name and the current position id to the inherited adInfoJson and returns its
     * text; a putOpt error is printed and the JSON is still returned.
     */
    @Override
    public String getAdInfo() {
        try {
            adInfoJson.putOpt("ad_plug_name", "transsion");
            adInfoJson.putOpt("ad_idea", adPosId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adInfoJson.toString();
    }

    @Override
    public boolean isReady() {
        // A held Google ad counts as ready whatever the ready flag says; only the AdHelper path
        // sets that flag.
        if (googleInterstitial != null) {
            return true;
        }
        return this.ready;
    }

    @Override
    public void load(String adPosId) {
        // Only the AdHelper path sets loading, so this guard stops overlapping AdHelper loads;
        // Google loads never set it.
        if (this.loading) {
            Log.w("InterstitialAd is already loading. ignored");
            return;
        }
        this.adPosId = adPosId;
        Log.d("InterstitialAd load begin. transsion posId:" + this.adPosId);
        // For a Google position id the method always returns before reaching AdHelper. It loads a
        // Google ad only when the style check passes and never calls targetListener, so readiness
        // on this path shows only through isReady.
        if (this.adPosId.contains("ca-app-pub")) {
            boolean loadGoogle = false;
            // When a Google ad is already held, loadGoogle stays false, and the call logs and
            // returns while keeping the held ad.
            if (googleInterstitial == null) {
                try {
                    String adStyle = TranssionAd.adStyle;
                    if (!TextUtils.isEmpty(adStyle)) {
                        String[] split = adStyle.split(";");
                        // Example: adStyle "1;30" gives style 1 and percent 30. nextInt(100)
                        // yields 0 to 99, so loadGoogle is true for 30 of the 100 values. With
                        // "0;0" or any other style the flag stays false, and a non-numeric part
                        // throws into the catch.
                        if (split.length == 2) {
                            int style = Integer.parseInt(split[0]);
                            int percent = Integer.parseInt(split[1]);
                            if (style == 1) {
                                int rn = new Random().nextInt(100);
                                loadGoogle = rn < percent;
                            }
                        }
                    }
                } catch (Exception e) {
                    // 样式配置格式错误时不加载google广告
                    loadGoogle = false;
                }
            }
            if (loadGoogle) {
                AdRequest adRequest = new AdRequest.Builder().build();
                // The load is asynchronous, and googleInterstitial is set only in the callback, so
                // isReady stays false until it fires; on failure the field returns to null, so
                // show uses AdHelper.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(mActivity, this.adPosId,
                        adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                Log.d("InterstitialAd load success a");
                                googleInterstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                googleInterstitial = null;
                            }
                        });
                return;
            }
            Log.w("InterstitialAd is ignored");
            return;
        }
        // Set before the AdHelper call and cleared in both callbacks; until one of them runs,
        // further load calls return early.
        this.loading = true;
        AdHelper.loadInterstitial(mActivity, new GameAdLoadListener() {
            @Override
            public void onAdLoaded() {
                loading = false;
                ready = true;
                Log.d("InterstitialAd load success");
                if (targetListener != null) {
                    targetListener.onAdReady();
                }
            }

            @Override
            public void onAdFailedToLoad(int code, String message) {
                loading = false;
                ready = false;
                Log.d("InterstitialAd load failed：" + code + ",message:" + message);
                if (targetListener != null) {
                    targetListener.onAdFailed("load inter failed :" + message);
                }
            }
        });
    }

    @Override
    public void show() {
        if (googleInterstitial != null) {
            // The callback is registered before show so the Google ad's events reach it. Dismissal
            // and a failed show both clear googleInterstitial, so the next isReady or show falls
            // back to the ready flag and AdHelper. Both are reported to the listener as onAdClose.
            googleInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    revenue = 0.0;
                    ready = false;
                    googleInterstitial = null;
                    if (targetListener != null) {
                        targetListener.onAdClose();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    ready = false;
                    googleInterstitial = null;
                    if (targetListener != null) {
                        targetListener.onAdClose();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    ready = false;
                    if (targetListener != null) {
                        targetListener.onAdShow();
                    }
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                }

                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    if (targetListener != null) {
                        targetListener.onAdClick();
                    }
                }
            });
            googleInterstitial.show(mActivity);
        } else {
            // On this path ready is cleared on show, on show failure and on close, and a failed
            // show is reported as onAdClose, like a normal close.
            AdHelper.showInterstitial(mActivity, new GameAdShowListener() {
                @Override
                public void onShow() {
                    ready = false;
                    if (targetListener != null) {
                        targetListener.onAdShow();
                    }
                }

                @Override
                public void onShowFailed(int code, String message) {
                    ready = false;
                    Log.d("show InterstitialAd failed，错误码=" + code + "，错误信息=" + message);
                    if (targetListener != null) {
                        targetListener.onAdClose();
                    }
                }

                @Override
                public void onClose() {
                    ready = false;
                    if (targetListener != null) {
                        targetListener.onAdClose();
                    }
                }

                @Override
                public void onClick() {
                    if (targetListener != null) {
                        targetListener.onAdClick();
                    }
                }

                @Override
                public void onAdImpression() {
                    if (targetListener != null) {
                        // Each AdHelper impression is passed on as onAdRevenue with both arguments
                        // null, so no revenue figures come through this path.
                        targetListener.onAdRevenue(null, null);
                    }
                }
            });
        }
    }
}
