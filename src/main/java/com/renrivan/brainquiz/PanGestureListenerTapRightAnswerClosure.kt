package com.renrivan.brainquiz

import android.view.View

// Bound reference to tapRightAnswer on the given activity
internal class PanGestureListenerTapRightAnswerClosure(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tapRightAnswer(view)
    }
}
