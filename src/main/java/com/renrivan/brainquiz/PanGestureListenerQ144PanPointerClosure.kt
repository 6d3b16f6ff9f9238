/*
 * When the pointer pan ends, plays the tap sound, zeroes the alpha of images two to six, and after
 * 1250 ms taps the right answer.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class PanGestureListenerQ144PanPointerClosure internal constructor(private val listener: PanGestureListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        listener.activity.soundPlayer.playTapSound()
        listener.activity.the_img2.alpha = 0f
        listener.activity.the_img3.alpha = 0f
        listener.activity.the_img4.alpha = 0f
        listener.activity.the_img5.alpha = 0f
        listener.activity.the_img6.alpha = 0f
        // Handler() binds to the looper of the thread running this callback, so the tap is posted
        // back to that same thread.
        Handler().postDelayed({
            listener.activity.tapRightAnswer(
                listener.activity.findViewById<ConstraintLayout>(R.id.questionView)
            )
        }, 1250)
    }
}
