/*
 * Timer task that lifts an activity image by 1 dp per run on the UI thread. Once the image's y
 * drops below minus imgHeight, it cancels the timer and submits a wrong answer.
 */
package com.renrivan.brainquiz

import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class OrientationListenerQ211RaiseRodClosure internal constructor(private val listener: OrientationListener, private val imgHeight: Int) : TimerTask() {
    override fun run() {
        listener.activity.runOnUiThread {
            listener.activity.the_img0.y = listener.activity.the_img0.y - dpToPx(listener.activity, 1)
            if ((listener.activity.the_img0.y < -imgHeight) && listener.activity.the_img0.intValue == 1) {

                // Moving the state off 1 keeps runs already queued on the UI thread from
                // submitting a second time.
                listener.activity.the_img0.intValue = 2
                listener.activity.the_Timer1.cancel()
                with(listener.activity) {
                    tapWrongAnswerAndReset(listener.activity, findViewById<ConstraintLayout>(R.id.questionView))
                }
            }
        }
    }
}
