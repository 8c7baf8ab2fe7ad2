/*
 * Stand-in for the ad service (see README): a request that carries nothing. No network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Offers only build, unlike the SDK's Builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
