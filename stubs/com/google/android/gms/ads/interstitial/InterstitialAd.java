// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not served here:
// only the members that AdmobUtility calls, serving a local placeholder ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import java.util.regex.Pattern;

public final class InterstitialAd {

    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");
    // The answer comes a little later on the main thread, as it would over the network
    private static final long LOAD_DELAY_MS = 500;

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /**
     * Ignores the context and the request and contacts no server, unlike the SDK; any id matching
     * the pattern loads after the fixed delay.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            }
        }, LOAD_DELAY_MS);
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Shows a plain dialog instead of a full-screen ad, and never reports dismissal, unlike the
     * SDK.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Test ad")
                .setPositiveButton("Close", null)
                .show();
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }
}
