/*
 * When the pan animation ends, waits 500ms and then reports the right answer for the question view
 * through tapRightAnswer.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q126 pan end: answers correctly after a 500ms delay.
 */
class PanGestureListenerQ126PanBusClosure(
    private val listener: PanGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Handler() binds to this thread's looper, so the block runs on the same thread that ran
        // onAnimationEnd.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 500)
    }
}
