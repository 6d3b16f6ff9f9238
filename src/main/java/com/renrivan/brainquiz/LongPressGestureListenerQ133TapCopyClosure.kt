/*
 * Forwards a tapped view to the activity's q133_tapCopy method.
 */
package com.renrivan.brainquiz

import android.view.View

class LongPressGestureListenerQ133TapCopyClosure(val activity: MainActivity): (View) -> Unit {
    override fun invoke(view: View) {
        activity.q133_tapCopy(view)
    }
}
