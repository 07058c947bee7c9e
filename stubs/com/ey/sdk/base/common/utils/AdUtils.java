// Stand-in for the host SDK's ad helpers (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdUtils {
    public static final String POS_TOP = "top";
    public static final String POS_BOTTOM = "bottom";

    /** Adds a full-width, wrap-content banner holder to the activity's content, at the top or bottom. */
    public static ViewGroup generateBannerViewContainer(Activity activity, String position) {
        FrameLayout container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                POS_TOP.equals(position) ? Gravity.TOP : Gravity.BOTTOM);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, params);
        return container;
    }

    public static void destroySelf(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
