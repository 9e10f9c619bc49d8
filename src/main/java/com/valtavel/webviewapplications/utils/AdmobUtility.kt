/*
 * Loads one interstitial ad for the given activity and shows it when asked. init starts an
 * asynchronous load that stores the ad, or leaves it null on failure. show does nothing until an
 * ad has arrived, and once an ad reports that it is on screen, later show calls return early.
 */
package com.valtavel.webviewapplications.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valtavel.webviewapplications.BuildConfig

class AdmobUtility(private val activity: Activity) {

    private var mInterstitialAd: InterstitialAd? = null

    @SuppressLint("CheckResult")
    fun init() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, BuildConfig.GECIS, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialAd = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
            }
        })
    }

    /**
     * Set only from the "showed" callback, so a show call that finds no ad loaded leaves it false
     * and a later call can still try.
     */
    private var isShowBefore = false

    fun show() {
        if (isShowBefore)
            return

        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                isShowBefore = true
            }
        }

        mInterstitialAd?.show(activity)
    }

}
