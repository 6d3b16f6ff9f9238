/*
 * After the animation ends, reports a correct answer on the listener's activity 200 ms later, with
 * no condition, passing the activity and its questionView layout.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class CustomSwipeGestureListenerQ177TapRightAnswerClosure(private val listener: CustomSwipeGestureListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {

        Handler().postDelayed({

            listener.activity.apply {

                tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView))


            }

        }, 200.toLong())


    }
}
