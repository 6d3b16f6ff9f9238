/*
 * Runs the same per-tick move as the Q166 task, with the sign of temp1_IntValue choosing the
 * branch. When the value is positive, the car moves right, and reaching the_img3 (right edge less
 * 10 dp) ends in a wrong answer with the pop animation and a delayed tapWrongAnswerAndReset. When
 * it is zero or negative, the_img2 shows the animation_q166_img5 animation, wraps from the left
 * margin back to the right edge, and gives the right answer once a point a third of its width in
 * lies within 10 dp of the_img4.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.TimerTask

import kotlin.math.abs

class Q160Q179Q167TapCarClosure internal constructor(internal val activity: MainActivity, internal val img2Width: Int, internal val anim2: AnimationDrawable) : TimerTask() {
    private var cancelled = false // moves the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }

    override fun run() {
        activity.runOnUiThread {
            if (cancelled) return@runOnUiThread
            activity.the_img2.x += dpToPx(activity, activity.temp1_IntValue)
            // Zero also falls to the else branch, where the car stays put but the_img4 is still
            // checked.
            if (activity.temp1_IntValue > 0) {
                if (activity.the_img2.x + img2Width - dpToPx(activity, 10) >= activity.the_img3.x) {
                    protectScreen(activity)
                    /*sound*/
                    activity.soundPlayer.playSound(R.raw.baloon_pop)
                    cancel()
                    anim2.stop()
                    activity.the_img3.setImageResource(android.R.color.transparent)
                    activity.the_img3.setBackgroundResource(R.drawable.animation_q166_img3)
                    val animation: AnimationDrawable = activity.the_img3.background as AnimationDrawable
                    animation.start()
                    Handler().postDelayed({
                        tapWrongAnswerAndReset(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }, 500)
                }
            }else{
                // This branch runs on every tick, so the background is set and its animation
                // started again each time.
                activity.the_img2.setImageResource(android.R.color.transparent)
                activity.the_img2.setBackgroundResource(R.drawable.animation_q166_img5)
                val animation: AnimationDrawable = activity.the_img2.background as AnimationDrawable
                animation.start()
                // wrap around to the right edge once the car has left on the left side
                if (activity.the_img2.x + img2Width<=activity.tabletLeftMargin){
                    // Example: with width 200 and tabletLeftMargin 0, x = -200 gives 0 <= 0, so x
                    // jumps to screenWidth - tabletRightMargin and the car comes back in from the
                    // right.
                    activity.the_img2.x = activity.screenWidth.toFloat() - activity.tabletRightMargin
                }
                // abs makes the match work from either side; with width 300, the_img4 at 500 and
                // 10 dp = 30 px, any x strictly between 370 and 430 triggers it.
                if (abs(activity.the_img2.x + img2Width/3 - activity.the_img4.x) < dpToPx(activity,10)){
                    cancel()
                    animation.stop()
                    activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            }
        }
    }
}
