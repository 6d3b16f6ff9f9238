/*
 * Animation listener: when an animation ends, it protects the activity's screen and, 350 ms later,
 * submits the right answer for the question view through the activity.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class OrientationListenerQ114RightAnswerClosure internal constructor(private val listener: OrientationListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        protectScreen(listener.activity)
        Handler().postDelayed({
            with(listener.activity) {
                tapRightAnswer(listener.activity, findViewById<ConstraintLayout>(R.id.questionView))
            }
        }, 350L)
    }

}
