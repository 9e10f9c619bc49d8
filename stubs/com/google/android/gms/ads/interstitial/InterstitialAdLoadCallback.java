// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not served here:
// only the members that AdmobUtility calls, serving a local placeholder ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
