// Stand-in for the Transsion game ad SDK's initialiser (an ad service, not to be had): an init with an
// Application succeeds (200), one without fails (400).
package com.transsion.gamead;

import android.app.Application;

public class AdInitializer {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAILED = 400;

    private static int lastCode;
    private static String lastMessage;

    public interface InitListener {
        void onInit(int code, String message);
    }

    public static class Builder {
        final Application application;

        public Builder(Application application) {
            this.application = application;
        }
    }

    public static void init(Builder builder) {
        boolean success = builder.application != null;
        lastCode = success ? CODE_SUCCESS : CODE_FAILED;
        lastMessage = success ? "success" : "no Application given";
    }

    /** The listener hears the last init's result at once. */
    public static void setInitListener(InitListener listener) {
        if (lastCode != 0) {
            listener.onInit(lastCode, lastMessage);
        }
    }

    public static boolean isInitialized() {
        return lastCode == CODE_SUCCESS;
    }
}
