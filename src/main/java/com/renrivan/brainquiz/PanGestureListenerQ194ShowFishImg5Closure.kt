/*
 * Timer task: plays the move sound, then on the UI thread gives the third image a new picture and
 * intValue 3, and 500 ms later calls tapWrongAnswerAndReset.
 */
package com.renrivan.brainquiz

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class PanGestureListenerQ194ShowFishImg5Closure(private val listener: PanGestureListener) : TimerTask() {
    override fun run() {
        listener.activity.soundPlayer.playMoveSound()

        listener.activity.runOnUiThread {
            listener.activity.the_img3.setImageResource(R.drawable.q194_img5)
            listener.activity.the_img3.intValue = 3
            // This Handler is created inside runOnUiThread, so it binds to the main looper.
            Handler().postDelayed({
                listener.activity.tapWrongAnswerAndReset(
                    listener.activity.findViewById<ConstraintLayout>(R.id.questionView)
                )
            }, 500)
        }
    }
}
