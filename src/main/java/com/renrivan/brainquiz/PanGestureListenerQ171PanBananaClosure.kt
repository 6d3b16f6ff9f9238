/*
 * Waits 400 ms after the pan animation it listens to ends, then taps the right answer on the
 * question view; it changes nothing else.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class PanGestureListenerQ171PanBananaClosure internal constructor(private val listener: PanGestureListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        Handler().postDelayed({
            listener.activity.tapRightAnswer(
                listener.activity.findViewById<ConstraintLayout>(R.id.questionView)
            )
        }, 400)
    }
}
