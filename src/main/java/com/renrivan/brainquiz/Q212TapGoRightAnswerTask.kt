/*
 * Timer task that moves the_img5 left by one dp per tick on the UI thread. Once it gets within 20
 * dp of tabletLeftMargin, it stops the timer, the sound and the animation.
 */
package com.renrivan.brainquiz

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class Q212TapGoRightAnswerTask(val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            activity.the_img5.x -= dpToPx(activity, 1)
            if (activity.the_img5.x < activity.tabletLeftMargin + dpToPx(activity, 20)) {
                activity.the_Timer1.cancel()
                activity.soundPlayer.playMoveSound()
                activity.the_Animation1.stop()
                // Handler() binds to the UI thread here, so tapRightAnswer runs there 200 ms
                // later.
                Handler().postDelayed({
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    tapRightAnswer(activity, questionView)
                }, 200)
            }
        }
    }
}
