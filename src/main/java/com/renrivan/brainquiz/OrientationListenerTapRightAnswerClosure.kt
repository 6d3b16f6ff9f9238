package com.renrivan.brainquiz

import android.view.View

internal class OrientationListenerTapRightAnswerClosure(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        tapRightAnswer(activity, view)
    }
}
