package com.renrivan.brainquiz

import android.view.View

internal class Q140Q159Q150LayoutArrowsInlinedScheduleLambda1x1x1 internal constructor(private val activity: MainActivity) : (View) -> Unit {
    
    override fun invoke(v: View) {
        activity.tapRightAnswer(v)
    }
}
