/*
 * Wraps the activity's q211_tapFish as a function that takes the tapped view.
 */
package com.renrivan.brainquiz

import android.view.View

internal class OrientationListenerQ211TapFishClosure(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.q211_tapFish(view)
    }
}
