// Stand-in for Google Mobile Ads' ad request (an ad service, not to be had).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Unlike Google Mobile Ads, whose builder takes keywords and extras, this request carries
         * nothing.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
