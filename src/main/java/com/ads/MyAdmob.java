/*
 * Wraps Google Mobile Ads for one screen, reusing the single AdRequest built in the constructor
 * for the banner and for every interstitial load. createAdmobInterstitial must run before
 * showAdmobInterstitial, which reads the interstitial field it sets. A new load starts after each
 * show and each close, so a later show call can find an ad ready.
 */
package com.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pritavo.topandrothinkers.R;

public class MyAdmob {

    private InterstitialAd interstitial;
    private AdRequest adRequest = null;
    private Context context;

    public MyAdmob(Context context) {
        this.context = context;
        adRequest = new AdRequest.Builder().build();
    }

    public void createAdmobInterstitial() {
        // The cast requires the constructor's context to be an Activity.
        interstitial = new InterstitialAd((Activity) context);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitial.loadAd(adRequest);
            }
        });

        interstitial.setAdUnitId(context.getString(R.string.ADMOB_ID_INTER));
        interstitial.loadAd(adRequest);
    }

    public void showAdmobInterstitial() {

        // When no ad has loaded yet, the call does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.loadAd(adRequest);
        }

    }

    public void createAdmobBanner(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }


}
