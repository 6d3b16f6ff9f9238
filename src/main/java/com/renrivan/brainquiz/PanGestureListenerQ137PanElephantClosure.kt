/*
 * Ends a pan animation with a sound, a new first image and the second image raised to z 10, then
 * schedules a follow-up closure and the right-answer tap.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class PanGestureListenerQ137PanElephantClosure internal constructor(internal val listener: PanGestureListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        listener.activity.soundPlayer.playSound(R.raw.box_hit)
        listener.activity.the_img1.setImageResource(R.drawable.q137_img3)
        listener.activity.the_img2.z = 10f
        Handler().postDelayed(
            PanGestureListenerQ137PanElephantOnAnimationEndClosure(this),
            750)
        // Both delays start at the same moment, so the follow-up at 750 ms always runs before this
        // tap at 1500 ms.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(
                listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1500)
    }
}
