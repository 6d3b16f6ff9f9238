/*
 * After an animation ends, waits 500 ms and then passes the activity and its questionView layout
 * to tapRightAnswer. The no-argument Handler posts to the looper of the thread that runs
 * onAnimationEnd.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class LongPressGestureListenerQ097TapRightAnswerClosure(private var listener: LongPressGestureListener): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        Handler().postDelayed({
            val activity = listener.activity
            val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
            tapRightAnswer(activity, questionView)
        }, 500)
    }
}
