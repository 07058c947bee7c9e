// Stand-in for the host SDK's base of one ad (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.plugins.ad.base;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ey.sdk.base.listener.ITargetListener;

import org.json.JSONObject;

public abstract class IBBaseAd {
    public JSONObject adInfoJson = new JSONObject();
    public String adPosId;
    public boolean ready;
    public boolean loading;
    public double revenue;
    public Activity mActivity;
    public ViewGroup mContainer;
    /** Set by the host. */
    public ITargetListener targetListener;

    public abstract String getAdInfo();

    public boolean isReady() {
        return ready;
    }

    public abstract void load(String adPosId);

    public abstract void show();

    public void hide() {
    }

    public void init(Context context, JSONObject jsonObject) {
    }

    public void onCreate(Activity activity) {
        this.mActivity = activity;
    }
}
