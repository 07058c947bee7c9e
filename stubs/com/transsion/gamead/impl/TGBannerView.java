// Stand-in for the Transsion game ad SDK's banner view (an ad service, not to be had): an empty view whose
// load succeeds once the SDK is initialised.
package com.transsion.gamead.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;
import com.transsion.gamead.GameAdBannerListener;

public class TGBannerView extends FrameLayout {
    private GameAdBannerListener listener;

    public TGBannerView(Context context) {
        super(context);
    }

    public void setListener(GameAdBannerListener listener) {
        this.listener = listener;
    }

    /** The flag is the SDK's own; the stand-in ignores it. */
    public void load(Activity activity, boolean flag) {
        if (!AdInitializer.isInitialized()) {
            listener.onAdFailedToLoad(AdHelper.ERROR_NOT_INITIALIZED, AdHelper.NOT_INITIALIZED);
            return;
        }
        listener.onAdLoaded();
        listener.onAdImpression();
    }

    public void close(Activity activity) {
        listener.onAdClosed();
    }
}
