/*
 * A timer task that, on each tick, posts a step built from itself to the UI thread, exposing its
 * listener and its cancelled flag to that step.
 */
package com.renrivan.brainquiz

import java.util.TimerTask

class PressGestureListenerQ186MovePacmanClosure(internal val pressGestureListener: PressGestureListener) : TimerTask() {
    internal val listener get() = pressGestureListener
    internal var cancelled = false // ticks the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }
    override fun run() {
        pressGestureListener.activity.runOnUiThread(PressGestureListenerQ186MovePacmanStepClosure(this))
    }
}
