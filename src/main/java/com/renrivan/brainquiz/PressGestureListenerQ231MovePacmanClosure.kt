/*
 * A timer task that moves the_img0 by 1dp per tick in the direction given by the pressed view's
 * customID and switches its frame animation to match. After moving, it checks for collisions on
 * the UI thread. Touching any view in imgArrays ends the question as wrong after 500 ms. Touching
 * the_Textview2 slides the_img0 onto it and reports right after 500 ms. Both outcomes cancel
 * the_Timer1 and this task and stop the_Animation1, which is replaced on every tick.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class PressGestureListenerQ231MovePacmanClosure(private val pressGestureListener: PressGestureListener) : TimerTask() {
    private var cancelled = false // ticks the timer posted before cancel() ran do nothing
    override fun cancel() = super.cancel().also { cancelled = true }

    override fun run() {
        pressGestureListener.activity.runOnUiThread(object : Runnable {
            override fun run() {
                // Without this check, a step queued after a collision could run
                // tapWrongAnswerAndReset or tapRightAnswer a second time.
                if (cancelled) return
                // A customID other than the four listed moves nothing, but the collision checks
                // below still run.
                when (pressGestureListener.view.customID) {
                    "up" -> {
                        run {
                            val dis = pressGestureListener.activity.dpToPx(1)
                            // The bound is checked before the step, so with y at 1px and dis at
                            // 3px the image ends at -2px and stays there on later ticks.
                            if (pressGestureListener.activity.the_img0.y > 0) {
                                pressGestureListener.activity.the_img0.y = pressGestureListener.activity.the_img0.y - dis
                            }
                            // Each direction sets intValue to 1 on its own image: the_img7 for up,
                            // the_img8 for down, the_img6 for left and the_img5 for right. Nothing
                            // in this task sets them back.
                            pressGestureListener.activity.the_img7.intValue = 1
                            // The background is reset and its animation restarted on every tick.
                            // The cast requires that the drawable resource is an
                            // AnimationDrawable.
                            pressGestureListener.activity.the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_up)
                            pressGestureListener.activity.the_Animation1 = pressGestureListener.activity.the_img0.background as AnimationDrawable
                            pressGestureListener.activity.the_Animation1.start()
                        }
                    }
                    "down" -> {
                        run {
                            val dis = pressGestureListener.activity.dpToPx(1)
                            // Downward movement is bounded by the top edge of the_img7 rather than
                            // by the screen.
                            if (pressGestureListener.activity.the_img0.y + pressGestureListener.activity.the_img0.height < pressGestureListener.activity.the_img7.y) {
                                pressGestureListener.activity.the_img0.y = pressGestureListener.activity.the_img0.y + dis
                            }
                            pressGestureListener.activity.the_img8.intValue = 1
                            pressGestureListener.activity.the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_down)
                            pressGestureListener.activity.the_Animation1 = pressGestureListener.activity.the_img0.background as AnimationDrawable
                            pressGestureListener.activity.the_Animation1.start()
                        }
                    }
                    "left" -> {
                        run {
                            val dis = pressGestureListener.activity.dpToPx(1)
                            if (pressGestureListener.activity.the_img0.x > 0) {
                                pressGestureListener.activity.the_img0.x = pressGestureListener.activity.the_img0.x - dis
                            }
                            pressGestureListener.activity.the_img6.intValue = 1
                            pressGestureListener.activity.the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_left)
                            pressGestureListener.activity.the_Animation1 = pressGestureListener.activity.the_img0.background as AnimationDrawable
                            pressGestureListener.activity.the_Animation1.start()
                        }
                    }
                    "right" -> {
                        run {
                            val dis = pressGestureListener.activity.dpToPx(1)
                            // Rightward movement is bounded by screenWidth; the same
                            // before-the-step check applies, so the right edge can pass it by less
                            // than dis.
                            if (pressGestureListener.activity.the_img0.x + pressGestureListener.activity.the_img0.width < pressGestureListener.activity.screenWidth) {
                                pressGestureListener.activity.the_img0.x = pressGestureListener.activity.the_img0.x + dis
                            }
                            pressGestureListener.activity.the_img5.intValue = 1
                            pressGestureListener.activity.the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_right)
                            pressGestureListener.activity.the_Animation1 = pressGestureListener.activity.the_img0.background as AnimationDrawable
                            pressGestureListener.activity.the_Animation1.start()
                        }
                    }
                }
                // Walls are checked before the goal, and the return below skips the goal check. A
                // tick that touches both a wall and the_Textview2 therefore scores as wrong.
                for (img in pressGestureListener.activity.imgArrays) {
                    if (pressGestureListener.activity.isIntersect(img, pressGestureListener.activity.the_img0)) {
                        pressGestureListener.activity.protectScreen()
                        pressGestureListener.activity.soundPlayer.playSound(
                            R.raw.baloon_pop
                        )
                        pressGestureListener.activity.the_Timer1.cancel()
                        // Setting the cancelled flag here makes steps already queued on the UI
                        // thread return immediately.
                        this@PressGestureListenerQ231MovePacmanClosure.cancel()
                        pressGestureListener.activity.the_Animation1.stop()
                        // Handler() with no argument binds to the current thread's looper, which
                        // here is the UI thread, so the reset runs there 500 ms later.
                        Handler().postDelayed({
                            pressGestureListener.activity.tapWrongAnswerAndReset(
                                pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView)
                            )
                        }, 500)
                        return
                    }
                }
                // The goal check is reached only when no view in imgArrays touches the_img0 on
                // this tick.
                if (pressGestureListener.activity.isIntersect(pressGestureListener.activity.the_img0, pressGestureListener.activity.the_Textview2, 0, pressGestureListener.activity.dpToPx(10))) {
                    pressGestureListener.activity.protectScreen()
                    pressGestureListener.activity.the_Textview2.alpha = 0.2f
                    pressGestureListener.activity.soundPlayer.playMoveSound()
                    pressGestureListener.activity.the_Timer1.cancel()
                    this@PressGestureListenerQ231MovePacmanClosure.cancel()
                    pressGestureListener.activity.the_Animation1.stop()
                    val img2X = pressGestureListener.activity.the_Textview2.x
                    val img2Y = pressGestureListener.activity.the_Textview2.y
                    // The slide lasts 500 ms, the same as the delay before tapRightAnswer, so the
                    // answer is reported about when the_img0 settles on the_Textview2.
                    pressGestureListener.activity.the_img0.animate().x(img2X).y(img2Y)
                        .setDuration(500).start()
                    Handler().postDelayed({
                        pressGestureListener.activity.tapRightAnswer(
                            pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView)
                        )
                    }, 500)
                }
            }
        })
    }
}
