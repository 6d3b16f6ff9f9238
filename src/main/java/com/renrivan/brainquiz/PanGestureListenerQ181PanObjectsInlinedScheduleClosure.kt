package com.renrivan.brainquiz

import java.util.TimerTask

class PanGestureListenerQ181PanObjectsInlinedScheduleClosure(private val listener: PanGestureListener) : TimerTask() {
    override fun run() {
        listener.activity.runOnUiThread {
            listener.activity.tapRightAnswer(listener.questionView)
        }
    }
}
