/*
 * Timer task that switches to the UI thread and taps the right answer on the listener's question
 * view.
 */
package com.renrivan.brainquiz

import java.util.TimerTask

class PanGestureListenerQ181TapRightAnswerClosure(private val listener: PanGestureListener) : TimerTask() {
    override fun run() {
        listener.activity.runOnUiThread {
            listener.activity.tapRightAnswer(listener.questionView)
        }
    }
}
