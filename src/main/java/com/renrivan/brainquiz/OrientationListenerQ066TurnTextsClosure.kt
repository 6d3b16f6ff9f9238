/*
 * Runs a quiz question's orientation check. In right landscape it plays a move sound and turns two
 * text views to -90 degrees together over 100 ms. 500 ms after that animation ends, it submits the
 * right answer for the question view. In any other orientation it only resets an integer on the
 * activity to 0.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

internal class OrientationListenerQ066TurnTextsClosure(private val listener: OrientationListener, private val currentOrientation: OrientationListener.Orientation) : Runnable {
    override fun run() {
        if (currentOrientation == OrientationListener.Orientation.RightLandScape) {
            listener.activity.soundPlayer.playMoveSound()
            // The rotation target is absolute, so a view already at -90 degrees does not turn any
            // further.
            val oa1 = ObjectAnimator.ofFloat(listener.activity.the_Textview0, "rotation", -90f).setDuration(100)
            val oa2 = ObjectAnimator.ofFloat(listener.activity.the_Textview1, "rotation", -90f).setDuration(100)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(oa1, oa2)
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            with(listener.activity) { tapRightAnswer(listener.activity, findViewById<ConstraintLayout>(R.id.questionView)) }
                        }
                    }, 500L)
                }
            })
        } else {
            listener.activity.temp1_IntValue = 0
        }
    }
}
