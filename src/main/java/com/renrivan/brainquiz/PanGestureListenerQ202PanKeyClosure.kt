/*
 * When the pan animation ends, hides the ninth image by alpha, sets the first image's picture, and
 * taps the right answer after 800 ms.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class PanGestureListenerQ202PanKeyClosure internal constructor(private val listener: PanGestureListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        // Only alpha changes, so the view stays laid out in place.
        listener.activity.the_img9.alpha = 0f
        listener.activity.the_img1.setImageResource(R.drawable.q193_img18)
        Handler().postDelayed({
            listener.activity.tapRightAnswer(
                listener.activity.findViewById<ConstraintLayout>(R.id.questionView)
            )
        }, 800)
    }
}
