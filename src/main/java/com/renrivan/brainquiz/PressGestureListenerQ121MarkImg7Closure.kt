/*
 * Timer task for a press: plays the tap sound, marks the_img7 or the_img6 with q120_img3 on the UI
 * thread, then resets as a wrong answer 400 ms later.
 */
package com.renrivan.brainquiz

import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class PressGestureListenerQ121MarkImg7Closure(private val listener: PressGestureListener): TimerTask() {

    override fun run() {
        this.listener.activity.soundPlayer.playTapSound()
        this.listener.activity.runOnUiThread {

            // Nonzero intValue on the_img7 moves the mark to the_img6; protectScreen is not called
            // here.
            if (listener.activity.the_img7!!.intValue == 0) {
                listener.activity.the_img7!!.setImageResource(R.drawable.q120_img3)
            } else {
                listener.activity.the_img6!!.setImageResource(R.drawable.q120_img3)
            }

            Handler().postDelayed({
                tapWrongAnswerAndReset(listener.activity, listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
            }, 400)

        }
    }

}
