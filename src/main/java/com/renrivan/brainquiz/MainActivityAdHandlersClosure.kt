/*
 * A stateless singleton that receives the ads SDK's initialization callback and ignores the
 * reported status.
 */
package com.renrivan.brainquiz

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MainActivityAdHandlersClosure: OnInitializationCompleteListener{
    override fun onInitializationComplete(status: InitializationStatus?) {}
}
