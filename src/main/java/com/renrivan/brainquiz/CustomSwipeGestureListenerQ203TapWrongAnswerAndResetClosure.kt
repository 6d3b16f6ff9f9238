/*
 * After the animation ends, sets the second image to q203_img3 and plays the break sound at once,
 * then 800 ms later calls tapWrongAnswerAndReset with the questionView layout.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class CustomSwipeGestureListenerQ203TapWrongAnswerAndResetClosure(private val listener: CustomSwipeGestureListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {

        listener.activity.the_img2.setImageResource(R.drawable.q203_img3)
        listener.activity.soundPlayer.playSound(R.raw.break_sound)

        Handler().postDelayed({

            listener.activity.apply {

                tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))

            }

        }, 800.toLong())
    }
}
