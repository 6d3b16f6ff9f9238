/*
 * Runnable for a jump: swaps the_img1 to q182_img3 and plays animY1. When that ends, a high enough
 * the_img1 calls tapRightAnswer. Otherwise animY2 plays, and when it ends the_img1 gets back
 * q182_img1 and stopProtectingScreen is called.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.constraintlayout.widget.ConstraintLayout

internal class PressGestureListenerQ182JumpClosure internal constructor(internal val listener: PressGestureListener, internal val animY1: ObjectAnimator, internal val animY2: ObjectAnimator): Runnable {

    override fun run() {

        listener.activity.the_img1!!.setImageResource(R.drawable.q182_img3)

        // run first animation
        val animatorSet = AnimatorSet()
        // animY1 runs alone; the end listener is attached after start and still receives the end
        // event.
        animatorSet.playTogether(animY1)
        animatorSet.start()

        // callbacks
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                // Success needs the_img1's top at least 5 dp above the_img0's top, since a smaller
                // y is higher on screen.
                if (listener.activity.the_img1!!.y <= listener.activity.the_img0!!.y - dpToPx(listener.activity, 5)) {
                    // player made it
                    tapRightAnswer(listener.activity, listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                } else {
                    // did not make it. run the second animation
                    val animatorSet2 = AnimatorSet()
                    // animY2 is only used on the miss path.
                    animatorSet2.playTogether(animY2)
                    animatorSet2.start()

                    animatorSet2.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Only the miss path restores the resting image and releases the
                            // screen.
                            listener.activity.the_img1!!.setImageResource(R.drawable.q182_img1)
                            stopProtectingScreen(listener.activity)
                        }
                    })
                }

            }

        })

    }

}
