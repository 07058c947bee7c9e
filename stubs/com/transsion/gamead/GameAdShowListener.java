// Stand-in for the Transsion game ad SDK's show callback (an ad service, not to be had).
package com.transsion.gamead;

public interface GameAdShowListener {
    void onShow();

    void onShowFailed(int code, String message);

    void onClose();

    void onClick();

    void onAdImpression();
}
