package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q095 pan end: shows img3 and brings img2 to the front, then two timed steps (750ms/1500ms).
 */
class PanGestureListenerQ095PanElephantClosure(
    private val listener: PanGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.activity.soundPlayer.playSound(R.raw.box_hit)
        listener.activity.the_img1.setImageResource(R.drawable.q095_img3)
        // z 10 keeps img2 drawn above its siblings until it is hidden at 750ms.
        listener.activity.the_img2.z = 10f
        // hide img2 and switch img1
        Handler().postDelayed({
            listener.activity.soundPlayer.playSound(R.raw.box_hit)
            listener.activity.the_img2.alpha = 0f
            listener.activity.the_img1.setImageResource(R.drawable.q095_img1)
        }, 750)
        // display correct answer
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1500)
    }
}
