/*
 * When the pan animation ends, plays a hit sound, hides img2, shows img4, sets img1 to its q127
 * drawable and reports the right answer after 1250ms.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q127 pan end: hides img2, switches img1, shows img4, then answers correctly after 1250ms.
 */
class PanGestureListenerQ127PanElephantClosure(
    private val listener: PanGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.activity.soundPlayer.playSound(R.raw.box_hit)
        listener.activity.the_img2.alpha = 0f
        listener.activity.the_img1.setImageResource(R.drawable.q127_img1)
        // Only alpha changes here, so img4 appears only if its visibility is already VISIBLE.
        listener.activity.the_img4.alpha = 1f
        // The 1250ms wait leaves the swapped images on screen before tapRightAnswer.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1250)
    }
}
