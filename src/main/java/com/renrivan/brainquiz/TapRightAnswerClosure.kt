/*
 * Wraps tapRightAnswer, bound to one activity, as a function that takes the tapped view.
 */
package com.renrivan.brainquiz

import android.view.View

internal class TapRightAnswerClosure(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        tapRightAnswer(activity, view)
    }
}
