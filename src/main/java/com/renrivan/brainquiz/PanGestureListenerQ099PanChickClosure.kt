/*
 * When the pan animation ends, plays the chick sound, lifts img2, slides it 95dp down over 500ms
 * and posts the right answer one second later.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Q099 pan end: brings img2 to the front, moves it down, then answers correctly.
 */
class PanGestureListenerQ099PanChickClosure(
    private val listener: PanGestureListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.activity.soundPlayer.playSound(R.raw.chick)
        // A z of 10 draws img2 above any sibling with a lower z while it moves.
        listener.activity.the_img2.z = 10f
        listener.activity.the_img2.animate().translationY(dpToPx(listener.activity, 95).toFloat()).setDuration(500).start()
        listener.activity.soundPlayer.playSound(R.raw.chick)
        // The 1000ms delay outlasts the 500ms slide, so the answer shows after img2 settles.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 1000)
    }
}
