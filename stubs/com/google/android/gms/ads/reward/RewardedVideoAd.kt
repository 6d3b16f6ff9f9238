// Stand-in for Google Mobile Ads' rewarded video types (play-services-ads 19), which can't be had here.
package com.google.android.gms.ads.reward

import com.google.android.gms.ads.AdRequest

/**
 * The library's version also has getType() and getAmount().
 */
interface RewardItem

interface RewardedVideoAd {
    fun isLoaded(): Boolean
    fun show()
    fun setRewardedVideoAdListener(listener: RewardedVideoAdListener)
    fun loadAd(adUnitId: String, request: AdRequest)
}

interface RewardedVideoAdListener {
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewarded(reward: RewardItem?)
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoStarted()
    fun onRewardedVideoCompleted()
}
