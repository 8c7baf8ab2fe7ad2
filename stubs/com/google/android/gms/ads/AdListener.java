/*
 * Stand-in for the ad service (see README): the callbacks that InterstitialAd makes.
 */
package com.google.android.gms.ads;

/**
 * Lacks the SDK's other callbacks, such as onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
