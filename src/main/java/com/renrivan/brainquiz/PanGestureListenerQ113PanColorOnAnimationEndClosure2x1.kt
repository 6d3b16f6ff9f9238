package com.renrivan.brainquiz

import android.view.View

// Bound reference to tapRightAnswer on the given activity
internal class PanGestureListenerQ113PanColorOnAnimationEndClosure2x1(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tapRightAnswer(view)
    }
}
