// Stand-in for the host SDK's logger (com.ey.sdk.base, not to be had): writes to android.util.Log.
package com.ey.sdk.base.common.log;

public class Log {
    public static final String TAG = "EySdk";

    public static void d(String message) {
        android.util.Log.d(TAG, message);
    }

    public static void w(String message) {
        android.util.Log.w(TAG, message);
    }
}
