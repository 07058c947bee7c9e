// Stand-in for the host SDK's cloud config callback (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.listener;

import org.json.JSONObject;

public interface ICloudConfigListener {
    void onResult(JSONObject config);
}
