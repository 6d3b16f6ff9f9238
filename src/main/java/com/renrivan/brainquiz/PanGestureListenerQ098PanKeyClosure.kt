package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q098 pan end: hides img0, switches img1/img3, moves img3 right, then answers correctly.
 */
class PanGestureListenerQ098PanKeyClosure(
    private val listener: PanGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.activity.the_img0.alpha = 0f
        listener.activity.the_img1.setImageResource(R.drawable.q098_img2)
        listener.activity.the_img3.setImageResource(R.drawable.q098_img4)
        // move img3 to the right and then show correct answer
        listener.activity.soundPlayer.playSound(R.raw.object_move)
        // translationX is an offset from the layout position, so img3 ends 40dp right of where it
        // was laid out.
        listener.activity.the_img3.animate().translationX(dpToPx(listener.activity, 40).toFloat()).setDuration(500).start()
        // The 1000ms delay leaves 500ms after the 500ms move before answering.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1000)
    }
}
