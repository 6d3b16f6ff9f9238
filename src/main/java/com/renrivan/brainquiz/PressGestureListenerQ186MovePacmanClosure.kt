package com.renrivan.brainquiz

import android.graphics.drawable.Drawable
import java.util.TimerTask

class PressGestureListenerQ186MovePacmanClosure(internal val pressGestureListener: PressGestureListener) : TimerTask() {
    internal val listener get() = pressGestureListener
    internal var cancelled = false // ticks the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }
    override fun run() {
        val d: Drawable = pressGestureListener.activity.resources.getDrawable(R.drawable.q171_img2a, pressGestureListener.activity.theme)
        d.intrinsicWidth
        pressGestureListener.activity.runOnUiThread(PressGestureListenerQ186MovePacmanStepClosure(this))
    }
}
