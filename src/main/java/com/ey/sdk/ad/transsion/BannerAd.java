/*
 * Shows a banner ad from the transsion gamead library through the SDK's base ad type. load only
 * stores the position id, marks the ad ready and reports ready at once, while the real request
 * happens in show. show builds the banner view with a listener that forwards failures and
 * impressions to targetListener, makes a sized container, attaches the view and loads it. hide
 * closes the view, tears down the container and reports the close. onCreate must run before show,
 * because show uses the stored activity.
 */
package com.ey.sdk.ad.transsion;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ey.sdk.base.common.log.Log;
import com.ey.sdk.base.common.utils.AdUtils;
import com.ey.sdk.base.common.utils.BaseUtils;
import com.ey.sdk.base.listener.ITargetListener;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdBannerListener;
import com.transsion.gamead.impl.TGBannerView;

import org.json.JSONObject;

public class BannerAd extends IBBaseAd {
    /**
     * Default is bottom; init replaces it when the config has "banner_pos".
     */
    public String bannerPosition = AdUtils.POS_BOTTOM;// banner广告位置
    public TGBannerView bannerView;

    @Override
    public String getAdInfo() {
        try {
            // Adds the plugin name and position id to the shared adInfoJson; a failed put is only
            // printed, and the JSON is returned as it stands.
            adInfoJson.putOpt("ad_plug_name", "transsion");
            adInfoJson.putOpt("ad_idea", adPosId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adInfoJson.toString();
    }

    @Override
    public void hide() {
        //隐藏广告
        if (mContainer != null) {
            // With no container hide does nothing, so a second hide does not report a second
            // close.
            ready = false;
            if (bannerView != null) {
                bannerView.close(mActivity);
            }
            // Cleared so the next show builds a new view and listener.
            bannerView = null;
            mContainer.removeAllViews();
            AdUtils.destroySelf(mContainer);
            mContainer = null;
            if (targetListener != null) {
                targetListener.onAdClose();
            }
        }
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        if (jsonObject.has("banner_pos")) {
            bannerPosition = jsonObject.optString("banner_pos");
        }
    }

    @Override
    public void load(String adPosId) {
        this.adPosId = adPosId;
        // Ready is set without any request; load failures only appear after show calls
        // bannerView.load.
        ready = true;

        //准备好了
        if (targetListener != null) {
            targetListener.onAdReady();
        }
    }

    @Override
    public void onCreate(final Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void show() {
        // loading comes from the base class; when it is true, show returns without touching the
        // view.
        if (loading) {
            Log.w("BannerAd is already loading. ignored");
            return;
        }
        Log.d("BannerAd load begin. transsion posId:" + adPosId);
        if (bannerView == null) {
            // The view and its listener are made once and reused until hide clears them.
            bannerView = AdHelper.newInstanceTGBannerView(mActivity);
            bannerView.setListener(new GameAdBannerListener() {
                @Override
                public void onAdClosed() {
                    Log.d("Banner onAdClosed ");
                }

                @Override
                public void onAdFailedToLoad(int code, String message) {
                    Log.d("Banner onAdFailedToLoad :" + code + ",message:" + message);
                    if (targetListener != null) {
                        targetListener.onAdFailed("transsion banner load falied：" + message);
                    }
                }

                @Override
                public void onAdImpression() {
                    Log.d("Banner onAdImpression ");
                    if (targetListener != null) {
                        targetListener.onAdShow();
                        // Revenue is reported with null values on every impression.
                        targetListener.onAdRevenue(null, null);
                    }

                }

                @Override
                public void onAdLoaded() {
                    Log.d("Banner onAdLoaded ");
                }

                @Override
                public void onAdOpened() {
                    Log.d("Banner onAdOpened ");
                }
            });
        }
        if (mContainer == null) {
            if (mContainer == null) {
                mContainer = AdUtils.generateBannerViewContainer(mActivity, bannerPosition);
                // Landscape fixes the container at 320x50 dp; portrait sets only the height to 60
                // dp and keeps the width generateBannerViewContainer chose.
                if (BaseUtils.isLandscape(mActivity)) {
                    ViewGroup.LayoutParams params = mContainer.getLayoutParams();
                    params.width = BaseUtils.dp2px(mActivity, 320);
                    params.height = BaseUtils.dp2px(mActivity, 50);
                    mContainer.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = mContainer.getLayoutParams();
                    params.height = BaseUtils.dp2px(mActivity, 60);
                    mContainer.setLayoutParams(params);
                }
            }
        }
        // Clearing first detaches bannerView from this container, so a repeat show can add it
        // again.
        mContainer.removeAllViews();
        mContainer.addView(bannerView);
        // Every show sends a new load request.
        bannerView.load(mActivity, false);
    }

}
