/*
 * Timer task that plays the move sound, then on the UI thread puts a new picture in the third
 * image view and sets its intValue to 2.
 */
package com.renrivan.brainquiz

import java.util.TimerTask

class PanGestureListenerQ194ShowFishImg4Closure(private val listener: PanGestureListener) : TimerTask() {
    override fun run() {
        listener.activity.soundPlayer.playMoveSound()

        listener.activity.runOnUiThread {
            listener.activity.the_img3.setImageResource(R.drawable.q194_img4)
            listener.activity.the_img3.intValue = 2
        }
    }
}
