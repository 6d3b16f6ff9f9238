/*
 * Timer task that moves the_img3 left by one dp per tick on the UI thread until it passes
 * the_img9's x position, which ends the question as a wrong answer.
 */
package com.renrivan.brainquiz

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class Q212TapGoWrongAnswerTask(val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            activity.the_img3.x -= dpToPx(activity, 1)
            if (activity.the_img3.x < activity.the_img9.x) {
                activity.the_Timer1.cancel()
                // Setting alpha to 0 hides the balloon; the pop sound and the new picture in
                // the_img1 show that it burst.
                activity.the_img3.alpha = 0F
                activity.soundPlayer.playSound(R.raw.baloon_pop)
                activity.the_img1.setImageResource(R.drawable.q212_img2)
                // tapWrongAnswerAndReset runs on the UI thread one second later.
                Handler().postDelayed({
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    tapWrongAnswerAndReset(activity, questionView)
                }, 1000)
            }
        }
    }
}
