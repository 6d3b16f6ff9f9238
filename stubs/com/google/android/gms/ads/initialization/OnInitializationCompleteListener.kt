// Stand-in for Google Mobile Ads' initialization types (play-services-ads 19), which can't be had here.
package com.google.android.gms.ads.initialization

/**
 * Empty here. The library's status also maps each adapter's state.
 */
interface InitializationStatus

interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus?)
}
