/*
 * When the first pan animation ends, runs the given x and y animators together, and taps the right
 * answer once that pair has finished.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class PanGestureListenerQ146PanTopHalfClosure internal constructor(
    private val listener: PanGestureListener,
    private val animX2: ObjectAnimator,
    private val animY2: ObjectAnimator
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        val animSet = AnimatorSet()
        // playTogether starts both animators at once, so the set ends only when the longer of the
        // two ends.
        animSet.playTogether(animX2, animY2)
        animSet.start()
        animSet.addListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(anim: Animator?) {
                listener.activity.tapRightAnswer(
                    listener.activity.findViewById<ConstraintLayout>(R.id.questionView)
                )
            }
        })
    }
}
