// Stand-in for the Transsion game ad SDK's load callback (an ad service, not to be had).
package com.transsion.gamead;

public interface GameAdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
