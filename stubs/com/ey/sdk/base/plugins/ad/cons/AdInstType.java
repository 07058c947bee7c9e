// Stand-in for the host SDK's ad types (com.ey.sdk.base, not to be had).
package com.ey.sdk.base.plugins.ad.cons;

public enum AdInstType {
    Reward, Banner, IntersVideo, Native
}
