// Stand-in for the host SDK's ad init listener (com.ey.sdk.base, not to be had); the host hands it in.
package com.ey.sdk.base.listener;

public interface IAdInitListener {
    void onInitResult(boolean success);
}
