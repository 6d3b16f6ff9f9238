package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q091 pan end: plays the drinking sound and shows img6, runs the two scale animators together,
 * then shows img7 and answers correctly after 1.5s.
 */
class PanGestureListenerQ091PanJuiceClosure(
    private val listener: PanGestureListener,
    private val scaleX: ObjectAnimator,
    private val scaleY: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.activity.soundPlayer.playSound(R.raw.drinking)
        // The image is swapped before scaling, so the drinking image is what scales.
        listener.activity.the_img1.setImageResource(R.drawable.q091_img6)
        val animatorSet = AnimatorSet()
        // scaleX and scaleY arrive already configured; this set only runs them together.
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        // The final image and the 1.5s answer delay begin only after both scales finish.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // final pose
                listener.activity.the_img1.setImageResource(R.drawable.q091_img7)
                Handler().postDelayed({
                    listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                }, 1500)
            }
        })
    }
}
