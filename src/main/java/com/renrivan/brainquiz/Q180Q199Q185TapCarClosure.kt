/*
 * A TimerTask that moves the_img3 right by 1 dp per tick on the UI thread. If its right edge, less
 * 15 dp, reaches the_img4 while temp1_IntValue is 0, it plays a sound, cancels itself, stops anim2
 * and calls tapWrongAnswerAndReset after 500 ms. Otherwise, once its right edge plus 5 dp reaches
 * screenWidth - tabletRightMargin, it cancels, stops anim2 and calls tapRightAnswer.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.TimerTask

class Q180Q199Q185TapCarClosure internal constructor(internal val activity: MainActivity, internal val img3Width: Int, internal val anim2: AnimationDrawable) : TimerTask() {
    private var cancelled = false // moves the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }

    override fun run() {
        activity.runOnUiThread {
            if (cancelled) return@runOnUiThread
            activity.the_img3.x = activity.the_img3.x + dpToPx(activity, 1)
            // Any nonzero temp1_IntValue skips this test, so the car drives past the_img4 toward
            // the screen edge.
            if (activity.the_img3.x + img3Width - dpToPx(activity, 15) >= activity.the_img4.x && activity.temp1_IntValue ==0) {
                /*sound*/
                activity.soundPlayer.playSound(R.raw.baloon_pop)
                cancel()
                anim2.stop()
                Handler().postDelayed({
                    tapWrongAnswerAndReset(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                }, 500)
            } else if ((activity.the_img3.x + img3Width + dpToPx(activity, 5)) >= (activity.screenWidth - activity.tabletRightMargin)) {
                // The task ends here, so only one of the two answer calls is ever made.
                cancel()
                anim2.stop()
                activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
            }
        }
    }
}
