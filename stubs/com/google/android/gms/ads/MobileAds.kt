// Stand-in for Google Mobile Ads (play-services-ads 19), which can't be had here. There is no ad
// server, so no ad ever loads: isLoaded() stays false and show() shows nothing.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(object : InitializationStatus {})

    fun getRewardedVideoAdInstance(context: Context): RewardedVideoAd = object : RewardedVideoAd {
        override fun isLoaded() = false
        override fun show() = Log.w("Ads", "The rewarded video ad has not loaded.").let { }
        // The listener is dropped here, so no load, failure or reward callback ever arrives,
        // unlike the library, which reports each ad load's success or failure through it.
        override fun setRewardedVideoAdListener(listener: RewardedVideoAdListener) {}
        override fun loadAd(adUnitId: String, request: AdRequest) {}
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

open class AdListener {
    open fun onAdClosed() {}
}

class InterstitialAd(val context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    fun loadAd(request: AdRequest) {}
    fun show() {
        Log.w("Ads", "The interstitial ad $adUnitId has not loaded.")
    }
}
