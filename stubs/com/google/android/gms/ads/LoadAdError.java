// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not served here:
// only the members that AdmobUtility calls, serving a local placeholder ad.
package com.google.android.gms.ads;

/**
 * Holds no code, message or domain, unlike the SDK class.
 */
public final class LoadAdError {
}
