// Stand-in for the host SDK's device helpers (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class BaseUtils {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
