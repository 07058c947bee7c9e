// Stand-in for the host SDK's platform entry (com.ey.sdk.base, not to be had): serves the cloud config
// that the host last gave it.
package com.ey.sdk.base.pub;

import com.ey.sdk.base.listener.ICloudConfigListener;

import org.json.JSONException;
import org.json.JSONObject;

public class EasyPlatform {
    private static final EasyPlatform INSTANCE = new EasyPlatform();
    private String cloudConfig;

    public static EasyPlatform getInstance() {
        return INSTANCE;
    }

    public void setCloudConfig(String json) {
        this.cloudConfig = json;
    }

    /** Hands the parsed cloud config to the callback, or null when there is none or it does not parse. */
    public void reqCloudConfig(ICloudConfigListener listener) {
        JSONObject config = null;
        if (cloudConfig != null) {
            try {
                config = new JSONObject(cloudConfig);
            } catch (JSONException e) {
                // An unparsable config is handed on as none.
            }
        }
        listener.onResult(config);
    }
}
