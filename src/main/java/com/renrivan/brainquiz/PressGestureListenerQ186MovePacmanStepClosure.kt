/*
 * One movement step for PressGestureListenerQ186MovePacmanClosure. Unless that task is cancelled,
 * it moves the_img0 1 dp in the direction named by the pressed view's customID. It sets intValue
 * to 1 on one of the_img5 to the_img8 and starts the matching animation, held in the_Animation1.
 * It then tests the_img0 against every view in imgArrays, where a hit cancels both the timer and
 * the task and resets as wrong after 500 ms. Failing that, it tests against the_img2, where a hit
 * glides the_img0 onto it and answers right after 500 ms.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

internal class PressGestureListenerQ186MovePacmanStepClosure internal constructor(internal val task: PressGestureListenerQ186MovePacmanClosure): Runnable {

    override fun run() {
        // A step queued before the task was cancelled does nothing.
        if (task.cancelled) return

        when (task.listener.view.customID) {

            "up" -> {
                // The move is skipped only when y is already 0 or less, so a step from y = 2 px
                // with 1 dp = 3 px lands at -1.
                if (task.listener.activity.the_img0!!.y > 0) {
                    task.listener.activity.the_img0!!.y -= dpToPx(task.listener.activity, 1)
                }
                // The direction's intValue is set even when an edge blocks the move.
                task.listener.activity.the_img7!!.intValue = 1
                task.listener.activity.the_img0!!.setBackgroundResource(R.drawable.animation_q186_pacman_up)
                // The animation is stored on the activity so the hit branches below can stop it.
                task.listener.activity.the_Animation1 = task.listener.activity.the_img0!!.background as AnimationDrawable
                task.listener.activity.the_Animation1.start()
            }

            "down" -> {
                // The bottom limit is the_img7's top, not the screen height.
                if (task.listener.activity.the_img0!!.y + task.listener.activity.the_img0!!.height < task.listener.activity.the_img7!!.y) {
                    task.listener.activity.the_img0!!.y += dpToPx(task.listener.activity, 1)
                }
                task.listener.activity.the_img8!!.intValue = 1
                task.listener.activity.the_img0!!.setBackgroundResource(R.drawable.animation_q186_pacman_down)
                task.listener.activity.the_Animation1 = task.listener.activity.the_img0!!.background as AnimationDrawable
                task.listener.activity.the_Animation1.start()
            }

            "left" -> {
                if (task.listener.activity.the_img0!!.x > 0) {
                    task.listener.activity.the_img0!!.x -= dpToPx(task.listener.activity, 1)
                }
                task.listener.activity.the_img6!!.intValue = 1
                task.listener.activity.the_img0!!.setBackgroundResource(R.drawable.animation_q186_pacman_left)
                task.listener.activity.the_Animation1 = task.listener.activity.the_img0!!.background as AnimationDrawable
                task.listener.activity.the_Animation1.start()
            }

            "right" -> {
                // The right edge is compared with screenWidth, with no tablet margins applied.
                if (task.listener.activity.the_img0!!.x + task.listener.activity.the_img0!!.width < task.listener.activity.screenWidth) {
                    task.listener.activity.the_img0!!.x += dpToPx(task.listener.activity, 1)
                }
                task.listener.activity.the_img5!!.intValue = 1
                task.listener.activity.the_img0!!.setBackgroundResource(R.drawable.animation_q186_pacman_right)
                task.listener.activity.the_Animation1 = task.listener.activity.the_img0!!.background as AnimationDrawable
                task.listener.activity.the_Animation1.start()
            }

        }

        // Bumped into an obstacle
        for (imgArray in task.listener.activity.imgArrays) {
            // The first intersecting view ends the step, and the return skips the goal test, so a
            // step cannot both fail and succeed.
            if (isIntersect(task.listener.activity, imgArray, task.listener.activity.the_img0!!)) {
                protectScreen(task.listener.activity)
                task.listener.activity.soundPlayer.playSound(R.raw.baloon_pop)
                // Cancelling both the_Timer1 and the owning task stops further steps from moving
                // or re-triggering.
                task.listener.activity.the_Timer1.cancel()
                task.cancel()
                task.listener.activity.the_Animation1.stop()
                Handler().postDelayed({
                    tapWrongAnswerAndReset(task.listener.activity, task.listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                }, 500)
                return
            }
        }

        // Did PacMan make it?
        if (isIntersect(task.listener.activity, task.listener.activity.the_img0!!, task.listener.activity.the_img2!!)) {
            protectScreen(task.listener.activity)
            task.listener.activity.soundPlayer.playMoveSound()
            task.listener.activity.the_Timer1.cancel()
            task.cancel()
            task.listener.activity.the_Animation1.stop()
            val newX = task.listener.activity.the_img2!!.x
            val newY = task.listener.activity.the_img2!!.y
            // The 500 ms glide matches the delay before tapRightAnswer, so the answer follows the
            // end of the glide.
            task.listener.activity.the_img0!!.animate().x(newX).y(newY).setDuration(500).start()


            Handler().postDelayed({
                tapRightAnswer(task.listener.activity, task.listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
            }, 500)
        }


    }

}
