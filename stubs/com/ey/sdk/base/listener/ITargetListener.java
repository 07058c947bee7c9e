// Stand-in for the host SDK's ad event listener (com.ey.sdk.base, not to be had); the host hands it in.
package com.ey.sdk.base.listener;

public interface ITargetListener {
    void onAdReady();

    void onAdFailed(String message);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdReward();

    void onAdRevenue(Object revenue, Object currency);
}
