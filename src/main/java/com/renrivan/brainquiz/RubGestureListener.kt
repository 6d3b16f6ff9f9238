/*
 * Reacts to rub and drag gestures reported by a RubGestureDetector and moves a quiz question
 * forward once its puzzle is solved. The view, activity and questionID must be set through the
 * extension setters before any callback fires, since the lateinit fields throw if read unset.
 * onDown records the finger offset, onMove drags the view with it, onRub applies the per-question
 * effect, and onEnd plays a sound. isFinishedRecognized is shared by these callbacks and stops
 * further rub handling once a question's answer has been triggered.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class RubGestureListener : RubGestureDetector.OnRubGestureListener {

  val TAG = "RubGestureListener"

  lateinit var view: View
  lateinit var activity: MainActivity
  var questionID: Int = -1
  var lastRubbingCount : Int = 0
  /**
   * Once true, onRub returns at once; onMove checks it only for question 142.
   */
  var isFinishedRecognized = false

  override fun onRub(rubDetector: RubGestureDetector?) {
    Log.d(TAG, "Last rubbing count: ${lastRubbingCount}, detector count: ${rubDetector!!.rubbingCount}")
    if (isFinishedRecognized) return

    when (questionID) {
      //Rubbing
      31, 46, 65, 81, 136 -> {
        // Only a changed rubbing count fades the view, so repeated callbacks with the same count
        // leave alpha alone.
        if (rubDetector.rubbingCount != lastRubbingCount) {
          lastRubbingCount = rubDetector.rubbingCount

          // The fade grows with the count: starting at alpha 1 with counts 1, 2, 3 and so on, the
          // steps are 0.03, 0.04, 0.05, and the twelfth step takes alpha to -0.02, below 0.03.
          view.alpha = view.alpha - 0.02f - lastRubbingCount * 0.01f

          if (view.alpha < 0.03f) {
            activity.findViewById<ConstraintLayout>(R.id.questionView).removeView(view)
            activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
            isFinishedRecognized = true
          }
        }
      }

      44 -> {
        activity.soundPlayer.playSound(R.raw.box_hit)

        (view as CustomImageView).setImageResource(R.drawable.q044_img2)

        // The rub only swaps the picture; the answer itself comes from a later tap on the view.
        view.setOnClickListener(ViewClickListener(activity::tapRightAnswer))

        isFinishedRecognized = true
      }

      //Open Soda
      63 -> {
        activity.soundPlayer.playSound(R.raw.soda_opening)

        (view as CustomImageView).setImageResource(R.drawable.q063_img2)
        view.setOnClickListener(ViewClickListener(activity::tapRightAnswer))

        isFinishedRecognized = true
      }

      89 -> {
        activity.soundPlayer.playMoveSound()

        // Places the_img0 exactly over the_img3 and makes it fully visible, draggable and
        // tappable.
        activity.the_img0.x = activity.the_img3.x
        activity.the_img0.y = activity.the_img3.y
        activity.the_img0.alpha = 1f

        activity.the_img0.setOnClickListener(ViewClickListener(activity::tapRightAnswer))
        activity.the_img0.setOnTouchListener(activity.generalPanListener)

        activity.soundPlayer.playSound(R.raw.chick)

        isFinishedRecognized = true
      }

      //Play Barking
      107 -> {
        // Set before the delay so rubs during the 2900 ms wait cannot schedule a second
        // tapRightAnswer.
        isFinishedRecognized = true

        activity.soundPlayer.playSound(R.raw.dog_woof)

        activity.the_img2.setImageResource(R.drawable.q107_img4)

        protectScreen(activity)

        Handler().postDelayed({
          activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
        }, 2900
        )
      }

      142 -> {
        isFinishedRecognized = true

        activity.soundPlayer.playMoveSound()

        activity.the_img2.setImageResource(R.drawable.q142_img5)

        protectScreen(activity)

        // Returns the_img2 to its original position over 500 ms, then answers 600 ms after the
        // animation ends.
        val originX = activity.the_img2.getOriginalOrigin().x
        val originY = activity.the_img2.getOriginalOrigin().y

        val animationX1 = ObjectAnimator.ofFloat(activity.the_img2, "x", originX).setDuration(500)
        val animationY1 = ObjectAnimator.ofFloat(activity.the_img2, "y", originY).setDuration(500)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animationX1, animationY1)

        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator?) {

            Handler().postDelayed({
              activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
            }, 600)
          }
        })
      }

      195 -> {
        // Without this overlap the rub does nothing and the flag stays false, so the user can keep
        // trying.
        if (activity.isIntersect(activity.the_img2, activity.the_img4)) {
          isFinishedRecognized = true
          activity.soundPlayer.playMoveSound()

          activity.findViewById<ConstraintLayout>(R.id.questionView).removeView(activity.the_img3)

          activity.the_img6.setImageResource(R.drawable.q195_img8)

          protectScreen(activity)

          Handler().postDelayed({
            activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
          }, 600)


        }
      }
    }
  }

  override fun onMove(rubDetector: RubGestureDetector?, event: MotionEvent) {
    when (questionID) {
      // Questions 44, 63, 89 and 195 stay draggable after finishing; only 142 stops.
      44, 63, 89 -> {
        Log.d(TAG, "onMove")
        panObject(event)
      }
      142 -> {
        if (isFinishedRecognized) return
        Log.d(TAG, "onMove")
        panObject(event)
      }
      195 -> {
        Log.d(TAG, "onMove")
        panObject(event)
      }
    }
  }

  override fun onDown(rubDetector: RubGestureDetector?, event: MotionEvent) {
    // Keeps the gap between the finger and the view's corner, so dragging does not make the view
    // jump under the finger.
    dX = view.x - event.rawX
    dY = view.y - event.rawY
  }

  override fun onEnd(rubDetector: RubGestureDetector?) {
    when(questionID) {
      44, 63, 89 -> {
        Log.d(TAG, "End")

        activity.soundPlayer.playMoveSound()
      }
    }

  }


  private var dX = 0f
  private var dY = 0f

  private fun panObject(event: MotionEvent) {
    val newX = event.rawX + dX
    val newY = event.rawY + dY

    // Moves outside the allowed area are dropped, not clamped: with a layout 1000 high and a view
    // 200 high, newY must lie strictly between 0 and 800.
    if (!(newX <= -view.width
            || newX >= activity.screenWidth
            || newY <= 0 || newY >= activity.findViewById<ConstraintLayout>(R.id.questionView).height - view.height)) {

      // Zero duration makes the move take effect immediately.
      view.animate().x(newX).y(newY).setDuration(0).start()
    }
  }
}

/**
 * These setters fill the fields the callbacks read and must run first.
 */
fun RubGestureListener.setView(view: View) { this.view = view }
fun RubGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
fun RubGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
