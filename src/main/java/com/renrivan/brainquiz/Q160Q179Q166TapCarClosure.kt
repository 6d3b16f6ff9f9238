/*
 * A TimerTask that, on each tick, moves the_img2 right by temp1_IntValue dp on the UI thread, then
 * compares its right edge, less 10 dp, with the_img3 and then the_img4. Reaching the_img3 while
 * temp3_IntValue is 1 ends in a wrong answer: the task cancels itself, stops anim2, plays a sound,
 * turns the_img3 into the animation_q166_img3 animation and calls tapWrongAnswerAndReset after 500
 * ms. Otherwise, reaching the_img4 cancels, stops anim2 and calls tapRightAnswer.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.TimerTask

class Q160Q179Q166TapCarClosure internal constructor(internal val activity: MainActivity, internal val img2Width: Int, internal val anim2: AnimationDrawable) : TimerTask() {
  
    private var cancelled = false // moves the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }

    override fun run() {
        activity.runOnUiThread {
            if (cancelled) return@runOnUiThread
            activity.the_img2.x += dpToPx(activity, activity.temp1_IntValue)
            // Subtracting 10 dp lets the images overlap slightly before a hit counts; with x =
            // 100, width 200 and 10 dp = 30 px, the_img3 at 270 gives 270 >= 270, a hit.
            if (activity.the_img2.x + img2Width - dpToPx(activity, 10) >= activity.the_img3.x && activity.temp3_IntValue==1) {
                protectScreen(activity)
                /*sound*/
                activity.soundPlayer.playSound(R.raw.baloon_pop)
                // Cancelling first stops further ticks from moving the_img2 during the 500 ms
                // wait.
                cancel()
                anim2.stop()
                activity.the_img3.setImageResource(android.R.color.transparent)
                activity.the_img3.setBackgroundResource(R.drawable.animation_q166_img3)
                // The cast holds because the background was just set to animation_q166_img3; any
                // other drawable there would throw ClassCastException.
                val animation: AnimationDrawable = activity.the_img3.background as AnimationDrawable
                animation.start()
                Handler().postDelayed({
                    tapWrongAnswerAndReset(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                }, 500)
            } else if (activity.the_img2.x + img2Width - dpToPx(activity, 10) >= activity.the_img4.x) {
                cancel()
                anim2.stop()
                activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
            }
        }
    }
}
