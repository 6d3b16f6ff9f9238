/*
 * Forwards a tapped view to the activity's q022_tapCopy method.
 */
package com.renrivan.brainquiz

import android.view.View

class LongPressGestureListenerQ022TapCopyClosure(val activity: MainActivity): (View) -> Unit {
    override fun invoke(view: View) {
        activity.q022_tapCopy(view)
    }
}
