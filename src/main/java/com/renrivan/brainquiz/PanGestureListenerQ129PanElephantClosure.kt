package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q129 pan end: brings img2 to the front, then two timed steps (750ms/1500ms).
 */
class PanGestureListenerQ129PanElephantClosure(
    private val listener: PanGestureListener,
    private val objectView: CustomTextView // hidden in the first timed step
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // z is raised before either delay, so img2 stays above img1 until objectView hides at
        // 750ms.
        listener.activity.the_img2.z = 10f
        Handler().postDelayed({
            listener.activity.soundPlayer.playSound(R.raw.box_hit)
            objectView.alpha = 0f
            // This reuses the q095 drawable shared with the Q095 closure.
            listener.activity.the_img1.setImageResource(R.drawable.q095_img1)
        }, 750)
        // display correct answer
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1500)
    }
}
