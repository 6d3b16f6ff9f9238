package com.renrivan.brainquiz

/**
 * Q137 delayed step after the pan ends: hides img2 and switches img1.
 */
internal class PanGestureListenerQ137PanElephantOnAnimationEndClosure(
    private val elephant: PanGestureListenerQ137PanElephantClosure
) : Runnable {
    /**
     * Runs 750ms after the pan end, on the looper of the Handler that posted it.
     */
    override fun run() {
        elephant.listener.activity.soundPlayer.playSound(R.raw.box_hit)
        elephant.listener.activity.the_img2.alpha = 0f
        elephant.listener.activity.the_img1.setImageResource(R.drawable.q137_img1)
    }
}
