/*
 * Timer task that, on each run, moves the_img2 sideways by temp1_IntValue dp and wraps it across
 * the screen between the tablet margins. The direction sign (1 or -1) picks which wrap applies.
 * For question 175 with temp3_IntValue equal to 1, it cancels the_Timer1 and calls tapRightAnswer
 * once the image's centre lies within 15 dp of the_img4's x.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask
import kotlin.math.abs

class PressGestureListenerQ171MoveSidewaysClosure internal constructor(private val listener: PressGestureListener): TimerTask() {

    override fun run() {

        // The drawable's intrinsic width, read on the timer thread, serves as the image width for
        // both the wrap test and the centre test.
        val drawable0: Drawable = listener.activity.resources.getDrawable(R.drawable.q171_img2a, listener.activity.theme)
        val imgWidth = drawable0.intrinsicWidth

        listener.activity.runOnUiThread {

            // move sideways
            var newX = listener.activity.the_img2!!.x + dpToPx(listener.activity, listener.activity.temp1_IntValue)

            // wrap around to the left side when leaving on the right
            if (newX >= listener.activity.screenWidth - listener.activity.tabletRightMargin && listener.activity.temp1_IntValue == 1) {
                // Example: imgWidth 200 px, left margin 0 and 10 dp = 30 px restart the image at x
                // = -170, mostly off the left edge.
                newX = (-imgWidth + dpToPx(listener.activity, 10) + listener.activity.tabletLeftMargin).toFloat()
            }

            // wrap around to the right side when leaving on the left
            if (newX <= (-imgWidth) + listener.activity.tabletLeftMargin && listener.activity.temp1_IntValue == -1) {
                // Re-enters 10 dp inside the right limit, which is below the threshold the
                // rightward wrap tests against.
                newX = listener.activity.screenWidth - listener.activity.tabletRightMargin - dpToPx(listener.activity, 10).toFloat()
            }

            listener.activity.the_img2!!.x = newX

            // Is the image centred over the target?
            if (listener.activity.gameConfig.currentQuestionID == 175) {
                if (listener.activity.temp3_IntValue == 1) {
                    // The image centre is x plus half the width: x 100 with width 200 gives 200,
                    // which is compared with the_img4's left x.
                    if (abs(listener.activity.the_img2!!.x + imgWidth * 0.5 - listener.activity.the_img4!!.x) < dpToPx(listener.activity, 15)) {
                        // Cancelling the timer schedules no further sideways steps after the hit.
                        listener.activity.the_Timer1.cancel()
                        tapRightAnswer(listener.activity, listener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                }
            }

        }

    }

}
