// Stand-in for the Transsion game ad SDK's banner callback (an ad service, not to be had).
package com.transsion.gamead;

public interface GameAdBannerListener {
    void onAdClosed();

    void onAdFailedToLoad(int code, String message);

    void onAdImpression();

    void onAdLoaded();

    void onAdOpened();
}
