/*
 * Handles the end of a jump animation. On question 174 or 175, with temp3_IntValue at 1, a jump
 * whose centre lands close enough to the_img4 cancels the_Timer1 and reports the right answer. Any
 * other landing plays the supplied animY2. When animY2 ends, the_img7 becomes clickable, the_img2
 * gets a new image and temp2_IntValue is set to 0.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class PressGestureListenerQ171JumpClosure(private val pressGestureListener: PressGestureListener, private val imgWidth: Double, private val originalImgWidth: Int, private val animY2: ObjectAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The two questions measure the centre differently: 174 uses imgWidth with an inclusive
        // 40dp tolerance, and 175 uses originalImgWidth with a strict 15dp tolerance. For example,
        // the_img2.x=100 with imgWidth 60 puts the centre at 130; with the_img4.x at 150 the
        // distance is 20, which passes at any density of at least 0.5.
        if ((pressGestureListener.activity.gameConfig.currentQuestionID == 174) && (pressGestureListener.activity.temp3_IntValue == 1) &&
                (abs(pressGestureListener.activity.the_img2.x + imgWidth / 2 - pressGestureListener.activity.the_img4.x) <= pressGestureListener.activity.dpToPx(40))) {
            pressGestureListener.activity.the_Timer1.cancel()
            pressGestureListener.activity.tapRightAnswer(pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        } else if ((pressGestureListener.activity.gameConfig.currentQuestionID == 175) && (pressGestureListener.activity.temp3_IntValue == 1) &&
                (abs(pressGestureListener.activity.the_img2.x + originalImgWidth * 0.5 - pressGestureListener.activity.the_img4.x) < pressGestureListener.activity.dpToPx(15))) {
            pressGestureListener.activity.the_Timer1.cancel()
            pressGestureListener.activity.tapRightAnswer(pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView))
        } else {
            // The set wraps only animY2, so its end callback fires when that single animation
            // finishes.
            val animX2 = AnimatorSet()
            animX2.playTogether(animY2)
            animX2.start()
            animX2.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    pressGestureListener.activity.the_img7.isClickable = true
                    pressGestureListener.activity.the_img2.setImageResource(R.drawable.q171_img2b)
                    pressGestureListener.activity.temp2_IntValue = 0
                }
            })
        }
    }
}
