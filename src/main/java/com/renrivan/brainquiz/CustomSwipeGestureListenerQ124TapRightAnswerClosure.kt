/*
 * After the attached animation ends, reports a correct answer on the listener's activity 300 ms
 * later, but only when all three of its values pass the check.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class CustomSwipeGestureListenerQ124TapRightAnswerClosure(private val listener: CustomSwipeGestureListener) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {

        // Right answer only once all three values are 8
        if (listener.activity.temp5_IntValue == 8 && listener.activity.temp4_IntValue == 8 && listener.activity.temp3_IntValue == 8) {
            Handler().postDelayed({

                listener.activity.apply {



                    // Passes the activity itself plus its questionView layout.
                    tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView))


                }

            }, 300.toLong())


        }


    }
}
