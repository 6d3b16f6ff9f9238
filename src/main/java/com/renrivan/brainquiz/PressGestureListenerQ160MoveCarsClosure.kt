/*
 * A timer task that moves three car images rightward toward the_img2 on each tick and ends the
 * question when a car reaches it. Each tick's work is posted to the UI thread. the_img3 always
 * advances 1dp, while the_img4 and the_img5 advance 2dp and 3dp only while their intValue is 0.
 * Reaching the_img2 with either of those two cars counts as wrong, and reaching it with the_img3
 * counts as right. Either result first cancels the_Timer1.
 */
package com.renrivan.brainquiz

import androidx.constraintlayout.widget.ConstraintLayout
import java.util.TimerTask

class PressGestureListenerQ160MoveCarsClosure(private val pressGestureListener: PressGestureListener) : TimerTask() {
    override fun run() {
        pressGestureListener.activity.runOnUiThread(object : Runnable {
            override fun run() {
                pressGestureListener.activity.the_img3.x = pressGestureListener.activity.the_img3.x + pressGestureListener.activity.dpToPx(1)
                if (pressGestureListener.activity.the_img4.intValue == 0) {
                    pressGestureListener.activity.the_img4.x = pressGestureListener.activity.the_img4.x + pressGestureListener.activity.dpToPx(2)
                }
                if (pressGestureListener.activity.the_img5.intValue == 0) {
                    pressGestureListener.activity.the_img5.x = pressGestureListener.activity.the_img5.x + pressGestureListener.activity.dpToPx(3)
                }
                // A car counts as arriving only once its right edge overlaps the_img2 by at least
                // 2dp. For example, at density 2, the_img5 at x=100 with width 50 gives
                // 100+50-4=146, which triggers once the_img2.x is 146 or less. The wrong-car check
                // comes first, so a tie on the same tick is scored as wrong.
                if ((pressGestureListener.activity.the_img5.x + pressGestureListener.activity.the_img5.width - pressGestureListener.activity.dpToPx(2) >= pressGestureListener.activity.the_img2.x) ||
                    (pressGestureListener.activity.the_img4.x + pressGestureListener.activity.the_img4.width - pressGestureListener.activity.dpToPx(2) >= pressGestureListener.activity.the_img2.x)) {
                    pressGestureListener.activity.the_Timer1.cancel()
                    pressGestureListener.activity.tapWrongAnswerAndReset(pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                } else if (pressGestureListener.activity.the_img3.x + pressGestureListener.activity.the_img3.width - pressGestureListener.activity.dpToPx(2) >= pressGestureListener.activity.the_img2.x) {
                    pressGestureListener.activity.the_Timer1.cancel()
                    pressGestureListener.activity.tapRightAnswer(pressGestureListener.activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            }
        })
    }
}
