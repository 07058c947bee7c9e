// Stand-in for the host SDK's base of an ad plug-in (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.plugins.ad;

import android.app.Activity;
import android.content.Context;

import com.ey.sdk.base.listener.IAdInitListener;
import com.ey.sdk.base.plugins.ad.base.IBBaseAd;
import com.ey.sdk.base.plugins.ad.cons.AdInstType;

import org.json.JSONObject;

public abstract class IBAd {
    /** Set by the host. */
    public IAdInitListener adInitListener;

    public abstract IBBaseAd getBaseAd(AdInstType adInstType);

    public abstract void init(Context context, JSONObject jsonObject);

    public abstract void onCreate(Activity activity);

    public void onDestroy() {
    }
}
