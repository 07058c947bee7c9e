/*
 * Serves rewarded ads entirely through AdHelper. load starts an AdHelper reward load, guarded by
 * the inherited loading flag. isReady asks AdHelper directly instead of keeping a local ready
 * flag, and show relays AdHelper's show events to targetListener.
 */
package com.ey.sdk.ad.transsion;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;

public class RewardAd extends IBBaseAd {
    public RewardAd() {
    }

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
        // Readiness comes from AdHelper's own state, not from anything load records here.
        return AdHelper.isRewardReady();
    }

    @Override
    public void load(String adPosId) {
        // Only the loading flag guards this; adPosId is stored and logged but not passed to
        // AdHelper.loadReward.
        if (this.loading) {
            Log.w("RewardAd is already loading. ignored");
            return;
        }
        this.adPosId = adPosId;
        Log.d("RewardAd load begin. transsion posId:" + this.adPosId);
        // Set before loadReward and cleared in both callbacks; until one of them runs, further
        // load calls return early.
        this.loading = true;
        AdHelper.loadReward(mActivity, new GameAdLoadListener() {
            @Override
            public void onAdLoaded() {
                loading = false;
                if (targetListener != null) {
                    targetListener.onAdReady();
                }
            }

            @Override
            public void onAdFailedToLoad(int code, String message) {
                loading = false;
                if (targetListener != null) {
                    targetListener.onAdFailed("onAdFailedToLoad:" + message);
                }
            }
        });
    }

    @Override
    public void show() {
        AdHelper.showReward(mActivity, new GameAdRewardShowListener() {
            @Override
            public void onShow() {
                if (targetListener != null) {
                    targetListener.onAdShow();
                }
            }

            @Override
            public void onShowFailed(int code, String message) {
                // A failed show reaches the listener as onAdClose, the same event as a normal
                // close; only the log tells them apart.
                Log.d("激励广告展示失败，错误码=" + code + ",错误信息=" + message);
                if (targetListener != null) {
                    targetListener.onAdClose();
                }
            }

            @Override
            public void onClose() {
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
            public void onUserEarnedReward(GameRewardItem gameRewardItem) {
                // The reward item's contents are not passed on; the listener only learns that a
                // reward was earned.
                if (targetListener != null) {
                    targetListener.onAdReward();
                }
            }

            @Override
            public void onAdImpression() {
                // Impressions are forwarded as onAdRevenue with null arguments.
                if (targetListener != null) {
                    targetListener.onAdRevenue(null, null);
                }
            }
        });
    }
}
