/*
 * Turns a touch held long enough into a per-question action in the quiz. onTouch posts a delayed
 * runnable on ACTION_DOWN and removes it on ACTION_UP or ACTION_CANCEL, so handleLongPress runs
 * only if the finger stays down for timeToRecognizeLongPress milliseconds. handleLongPress
 * switches on questionID and mostly swaps images, plays a sound and calls tapRightAnswer, often
 * after a delay. The extension setters at the bottom must supply activity, and view for the
 * questions that read it, before a long press fires, since both are lateinit.
 */
package com.renrivan.brainquiz

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class LongPressGestureListener : View.OnTouchListener {

    val TAG = "LongPressGesture"
    var questionID : Int = -1
    val handler = Handler()
    /**
     * Hold time in milliseconds: a release at 1200 ms cancels the press, while holding for 1250 ms
     * runs the action.
     */
    var timeToRecognizeLongPress = 1250L
    lateinit var activity : MainActivity
    lateinit var view : View

    /**
     * The same Runnable instance is posted and later removed, so removeCallbacks matches the
     * pending post.
     */
    var mLongPressed = Runnable {
        handleLongPress()
    }

    /**
     * A questionID with no branch here does nothing on a long press.
     */
    fun handleLongPress()  {

        when (questionID)  {

           // Q22 adds a second image to questionView, centred horizontally, with its bottom 3 dp
           // above the pressed view's top.
           22 -> {
                with (activity){
                    soundPlayer.playMoveSound()
                    the_img2 = CustomImageView(activity)
                    the_img2.setImageResource(R.drawable.q022_img2)
                    the_img2.id = View.generateViewId()
                    findViewById<ConstraintLayout>(R.id.questionView).addView(the_img2)
                    // The clone runs after addView so the new view's id is part of the set before
                    // constraints are added and applied back.
                    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))
                    constraintsSet.constrainWidth(the_img2.id, ConstraintSet.WRAP_CONTENT)
                    constraintsSet.constrainHeight(the_img2.id, ConstraintSet.WRAP_CONTENT)
                    constraintsSet.center(the_img2.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)
                    constraintsSet.connect(the_img2.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.TOP, dpToPx(this,3))
                    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))
                    the_img2.setOnClickListener(ViewClickListener(LongPressGestureListenerQ022TapCopyClosure(this)))
                }
            }

            // These questions count the long press itself as the right answer, with no delay.
            24, 223 -> {
                with(activity) { tapRightAnswer(this, findViewById(R.id.questionView)) }
            }

            50 -> q50_pressEars()

            88 -> {
                with (activity){
                    the_Textview2.setTextColor(Color.RED)
                    soundPlayer.playMoveSound()
                    // The 350 ms delay lets the red text and the sound show before the answer is
                    // registered.
                    Handler().postDelayed({
                        tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                    }, 350)
                }
            }

            97 -> {
                with(activity) {
                    protectScreen(this)
                    soundPlayer.playSound(R.raw.pig)
                    // Three images fade out over 1 s while two others fade in over 2 s, so both
                    // sets run at the same time.
                    val img2Animator = ObjectAnimator.ofFloat(the_img2, "alpha", 0f).setDuration(1000)
                    val img5Animator = ObjectAnimator.ofFloat(the_img5, "alpha", 0f).setDuration(1000)
                    val img7Animator = ObjectAnimator.ofFloat(the_img7, "alpha", 0f).setDuration(1000)
                    with(AnimatorSet()) {
                        playTogether(img2Animator, img5Animator, img7Animator)
                        start()
                    }
                    val img3Animator = ObjectAnimator.ofFloat(the_img3, "alpha", 1f).setDuration(2000)
                    val img6Animator = ObjectAnimator.ofFloat(the_img6, "alpha", 1f).setDuration(2000)
                    with(AnimatorSet()) {
                        playTogether(img3Animator, img6Animator)
                        start()
                        // The listener is attached to the longer fade-in set, so its end marks the
                        // end of the whole animation.
                        addListener(LongPressGestureListenerQ097TapRightAnswerClosure(this@LongPressGestureListener))
                    }
                }
            }

           // Q133
            133 -> {
                // temp1_IntValue works as a step counter: copy acts only at 0 and moves it to 1,
                // and paste acts only at 2 and moves it to 3. Presses in any other state do
                // nothing.
                when {
                    (view as CustomImageView).customID == "copy" && activity.temp1_IntValue == 0 -> {
                        activity.soundPlayer.playMoveSound()
                        activity.the_img5.alpha = 1f
                        activity.temp1_IntValue = 1
                        activity.the_img5.setOnClickListener(ViewClickListener(LongPressGestureListenerQ133TapCopyClosure(activity)))
                    }
                    (view as CustomImageView).customID == "paste" && activity.temp1_IntValue == 2 -> {
                        activity.soundPlayer.playMoveSound()
                        activity.the_img6.alpha = 1f
                        activity.temp1_IntValue = 3
                        activity.the_img6.setOnClickListener(ViewClickListener(LongPressGestureListenerQ133TapPasteClosure(activity)))
                    }
                }
            }

           // Questions 135, 139, 153 and 193 follow one pattern: swap an image, call
           // protectScreen, then answer after the delay given.
           135 -> {
                with(activity) {
                    protectScreen(this)
                    soundPlayer.playMoveSound()
                    the_img1.setImageResource(R.drawable.q135_img7)
                    Handler().postDelayed( { tapRightAnswer(activity, activity.findViewById(R.id.questionView)) }, 1500)
                }
           }

            // Q139
            139 -> {
                with(activity) {
                    soundPlayer.playTapSound()
                    the_img1.setImageResource(R.drawable.q139_img2)
                    protectScreen(this)
                    Handler().postDelayed({ tapRightAnswer(activity, activity.findViewById(R.id.questionView)) }, 1500)
                }
            }

            153 -> {
                with(activity){
                    soundPlayer.playMoveSound()
                    the_img2.setImageResource(R.drawable.q153_img3)
                    protectScreen(this)
                    Handler().postDelayed({ tapRightAnswer(activity, activity.findViewById(R.id.questionView)) }, 350)
                }
            }

            193 -> {
                with(activity){
                    soundPlayer.playSound(R.raw.unlock)
                    the_img1.setImageResource(R.drawable.q193_img18)
                    protectScreen(this)
                    Handler().postDelayed({ tapRightAnswer(activity, activity.findViewById(R.id.questionView)) }, 1000)
                }
            }

        }

    }

    // On touch method
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // A null event throws here.
        when (event!!.action) {
            // ACTION_MOVE is not handled, so sliding the finger does not cancel a pending long
            // press.
            MotionEvent.ACTION_DOWN -> handler.postDelayed(mLongPressed, timeToRecognizeLongPress)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                handler.removeCallbacks(mLongPressed)

                // For Q50, lifting a finger clears that ear's flag, so both ears must be held at
                // the same time.
                if (questionID == 50) {
                    q50_releaseEars(v, event)
                }
            }
        }
        // Returning true consumes the touch, so later events of the gesture, including the
        // release, still reach this listener.
        return true
    }

    // Q50: release ears method
    fun q50_releaseEars(v: View?, event: MotionEvent?) {
        // Uses the touched view v passed in, while q50_pressEars reads the stored view field.
        when {
            (v!! as CustomImageView).customID == "leftEar" -> activity.temp1_IntValue = 0
            (v as CustomImageView).customID == "rightEar" -> activity.temp2_IntValue = 0
        }
    }

    // Q50: Press Ears method
    fun q50_pressEars() {
        when {
            (view as CustomImageView).customID == "leftEar" -> activity.temp1_IntValue = 1
            (view as CustomImageView).customID == "rightEar" -> activity.temp2_IntValue = 1
        }
        with(activity) {
            // Example: with the left ear held (temp1 = 1) and the right not yet held (temp2 = 0),
            // nothing happens. Once the right ear has also been held for 1.25 s, the snore plays
            // and the answer follows after 1750 ms.
            if (temp1_IntValue == 1 && activity.temp2_IntValue == 1) {
                soundPlayer.playSound(R.raw.snore_sleep)
                the_img3.setImageResource(R.drawable.q050_img4)
                Handler().postDelayed( { tapRightAnswer(activity, activity.findViewById(R.id.questionView)) }, 1750)
            }
        }
    }
}

/**
 * These setters fill the lateinit fields and questionID that handleLongPress and onTouch read.
 */
fun LongPressGestureListener.setView(view: View) { this.view = view }
fun LongPressGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
fun LongPressGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
