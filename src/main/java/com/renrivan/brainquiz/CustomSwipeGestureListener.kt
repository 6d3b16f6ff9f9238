/*
 * Handles recognized swipe gestures for a fixed set of quiz questions. It branches on questionID
 * to move, fade or swap images on MainActivity, and once that question's condition is met it calls
 * protectScreen and then tapRightAnswer, either after a Handler delay or when an animation ends.
 * Progress is kept in the activity's temp0/temp1/temp2_IntValue fields, which are shared with
 * other code and with other listener instances. The activity, questionID and, for questions 143
 * and 177, view must be set through the extension setters before gesture callbacks arrive.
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

class CustomSwipeGestureListener: CustomSwipeGestureDetector.OnSwipeGestureListener {
    /**
     * Lateinit; read by every onSwipe branch and by onEnd, so it must be set before the first
     * gesture event or access throws.
     */
    lateinit var activity:MainActivity
    /**
     * Read only by questions 143 and 177, where it is cast to CustomImageView; any other view type
     * makes that cast throw.
     */
    lateinit var view :View
    val TAG = "CustomSwipeListener"
    /**
     * When true, onSwipe returns at once. Most branches set it on completion, while question 184
     * clears it again after one second.
     */
    var isFinishedRecognized = false
    /**
     * The default -1 matches no branch, so swipes do nothing until setQuestionID is called.
     */
    var questionID = -1
    private var dX = 0f
    private var dY = 0f
    override fun onSwipe(swipeDetector: CustomSwipeGestureDetector?) {
        Log.d(TAG, "Swipe gesture recognized")
        // Blocks repeat completion once a question has been solved by this instance.
        if (isFinishedRecognized) {
            return
        }
        when (questionID) {
            101 -> {
                // Each accepted swipe moves the_img2 down 2 dp and bumps temp1. Starting from 0,
                // the sixth swipe makes temp1 equal 6 and finishes the question, with the image 12
                // dp lower in total.
                val moveValue = dpToPx(activity, 2)
                var checked = 6
                // temp2 works as a one-second lock, so swipes arriving before the Handler clears
                // it are ignored.
                if (activity.temp2_IntValue == 0) {
                    activity.temp2_IntValue = 1
                    Handler().postDelayed({
                        activity.temp2_IntValue = 0
                    }, 1000)
                    activity.the_img2.y = activity.the_img2.y + moveValue
                    activity.temp1_IntValue += 1
                    if (activity.temp1_IntValue == checked) {
                        activity.soundPlayer.playSound(R.raw.object_move)
                        activity.the_img2.setImageResource(R.drawable.q101_img3)
                        protectScreen(activity)
                        isFinishedRecognized = true
                        // The one-second delay lets the swapped image show before the answer is
                        // handled; protectScreen is called first.
                        Handler().postDelayed({
                            val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                            tapRightAnswer(activity, questionView)
                        },1000)
                    }
                }
            }

            124 -> {
                // temp0 is set to 1 straight away, so only the first swipe animates the_img5 27 dp
                // up over 300 ms; the image is also made non-clickable.
                if (activity.temp0_IntValue == 0) {
                    activity.soundPlayer.playMoveSound()
                    activity.temp0_IntValue = 1
                    activity.the_img5.isClickable = false
                    val dpY = activity.the_img5.y - dpToPx(activity, 27)
                    val objectAnimator =
                        ObjectAnimator.ofFloat(activity.the_img5, "y", dpY).setDuration(300)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(objectAnimator)
                    animatorSet.start()
                    animatorSet.addListener(CustomSwipeGestureListenerQ124TapRightAnswerClosure(this))
                }
            }

            127 -> {
                // Completes on the first swipe by hiding the_img4 and setting temp1 to 1. This
                // branch never calls tapRightAnswer itself.
                isFinishedRecognized = true
                activity.soundPlayer.playMoveSound()
                activity.the_img4.alpha = 0f
                activity.temp1_IntValue = 1
            }

            140 -> {
                // Acts only after temp1 has been set to 1 elsewhere; temp2 then lets the 1-second
                // slide run just once.
                if (activity.temp1_IntValue == 1) {
                    if (activity.temp2_IntValue == 0) {
                        activity.temp2_IntValue = 1
                        activity.soundPlayer.playMoveSound()
                        // translationY is an absolute offset from the layout position, so the
                        // image ends 27 dp below where it was laid out.
                        val dpY = dpToPx(activity, 27).toFloat()
                        val objectAnimator =
                            ObjectAnimator.ofFloat(activity.the_img2, "translationY", dpY)
                                .setDuration(1000)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(objectAnimator)
                        animatorSet.start()
                        animatorSet.addListener(CustomSwipeGestureListenerQ140TapRightAnswerClosure(this))
                    }
                }
            }

            143 -> {

                val customView = this.view as CustomImageView
                // The "down" and "up" swipes each raise one activity flag, and whichever arrives
                // second completes the question. For example, "down" sets temp1=1, then "up" sees
                // temp1==1 and finishes. onEnd clears both flags.
                if (customView.customID == "down") {
                    activity.temp1_IntValue = 1
                    if (activity.temp2_IntValue == 1) {
                        isFinishedRecognized = true
                        activity.soundPlayer.playSound(R.raw.box_hit)
                        activity.the_img1.setImageResource(R.drawable.q143_img2)
                        protectScreen(activity)
                        Handler().postDelayed({
                            val questionView =
                                activity.findViewById<ConstraintLayout>(R.id.questionView)
                            tapRightAnswer(activity, questionView)
                        }, 350)
                    }
                } else if (customView.customID == "up") {
                    activity.temp2_IntValue = 1
                    if (activity.temp1_IntValue == 1) {
                        isFinishedRecognized = true
                        activity.soundPlayer.playSound(R.raw.box_hit)
                        activity.the_img1.setImageResource(R.drawable.q143_img2)
                        protectScreen(activity)
                        Handler().postDelayed({
                            val questionView =
                                activity.findViewById<ConstraintLayout>(R.id.questionView)
                            tapRightAnswer(activity, questionView)
                        }, 350)
                    }
                }
            }

            167 -> {
                // Plays the engine sound only when both flags were set to 1 elsewhere; setting
                // temp1 to -1 makes later swipes skip it.
                if (activity.temp1_IntValue == 1) {
                    if (activity.temp2_IntValue == 1) {
                        activity.temp1_IntValue = -1
                        activity.soundPlayer.playSound(R.raw.car_engine)
                    }
                }
            }

            177 -> {
                val customView = this.view as CustomImageView
                // Uses the same pairing as 143 with "left" and "right". The completing swipe
                // slides the_img2 20 dp left and the_img3 20 dp right together over 500 ms.
                val moveValue = dpToPx(activity, 20).toFloat()
                if (customView.customID == "left") {
                    activity.temp1_IntValue = 1
                    if (activity.temp2_IntValue == 1) {
                        isFinishedRecognized = true
                        activity.soundPlayer.playTapSound()
                        protectScreen(activity)
                        val objectAnimator1 =
                            ObjectAnimator.ofFloat(activity.the_img2, "translationX", -moveValue)
                                .setDuration(500)
                        val objectAnimator2 =
                            ObjectAnimator.ofFloat(activity.the_img3, "translationX", moveValue)
                                .setDuration(500)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(objectAnimator1, objectAnimator2)
                        animatorSet.start()
                        animatorSet.addListener(CustomSwipeGestureListenerQ177TapRightAnswerClosure(this))
                    }
                } else if (customView.customID == "right") {
                    activity.temp2_IntValue = 1
                    if (activity.temp1_IntValue == 1) {
                        isFinishedRecognized = true
                        activity.soundPlayer.playTapSound()
                        protectScreen(activity)
                        val objectAnimator1 =
                            ObjectAnimator.ofFloat(activity.the_img2, "translationX", -moveValue)
                                .setDuration(500)
                        val objectAnimator2 =
                            ObjectAnimator.ofFloat(activity.the_img3, "translationX", moveValue)
                                .setDuration(500)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(objectAnimator1, objectAnimator2)
                        animatorSet.start()
                        animatorSet.addListener(CustomSwipeGestureListenerQ177TapRightAnswerClosure(this))
                    }
                }
            }

            184 -> {
                activity.soundPlayer.playMoveSound()
                // Each swipe toggles temp1 between 0 and 1 and swaps between the two images.
                if (activity.temp1_IntValue == 0) {
                    activity.temp1_IntValue = 1
                    activity.the_img1.setImageResource(R.drawable.q184_img2)
                } else {
                    activity.temp1_IntValue = 0
                    activity.the_img1.setImageResource(R.drawable.q184_img1)
                }
                // isFinishedRecognized is used here as a one-second debounce, not as completion.
                isFinishedRecognized = true
                Handler().postDelayed({
                    isFinishedRecognized = false
                }, 1000)
            }

            190 -> {
                // Completes on the first swipe. the_img6 is shown and slides 50 dp down from its
                // current y over one second, and when it ends the_img2 is swapped and
                // tapRightAnswer runs.
                activity.soundPlayer.playTapSound()
                activity.the_img4.setImageResource(R.drawable.q190_img5)
                activity.the_img6.alpha = 1f
                protectScreen(activity)
                isFinishedRecognized = true
                val dpY = activity.the_img6.y + dpToPx(activity, 50)
                val objectAnimator =
                    ObjectAnimator.ofFloat(activity.the_img6, "y", dpY).setDuration(1000)
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(objectAnimator)
                animatorSet.start()
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        activity.the_img2.setImageResource(R.drawable.q190_img3)
                        val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                        tapRightAnswer(activity, questionView)
                    }
                })
            }

            203 -> {

                // With temp1 at 0, the_img2 moves so its top sits one drawable height above
                // the_img1. For example, if the_img1.y is 800 px and q203_img2's intrinsic height
                // is 200 px, the target y is 600.
                if (activity.temp1_IntValue == 0) {
                    activity.soundPlayer.playSound(R.raw.object_move)
                    activity.the_img5.alpha = 0f
                    // Both paths set temp1 to 2, which matches neither condition, so later swipes
                    // on this question do nothing.
                    activity.temp1_IntValue = 2
                    val drawable =
                        activity.resources.getDrawable(R.drawable.q203_img2, activity.theme)
                    val dpY = (activity.the_img1.y - drawable.intrinsicHeight)
                    val objectAnimator =
                        ObjectAnimator.ofFloat(activity.the_img2, "y", dpY).setDuration(500)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(objectAnimator)
                    animatorSet.start()
                    animatorSet.addListener(CustomSwipeGestureListenerQ203TapWrongAnswerAndResetClosure(this))
                } else if (activity.temp1_IntValue == 1) {
                    protectScreen(activity)
                    activity.temp1_IntValue = 2
                    activity.the_img5.alpha = 0f
                    activity.soundPlayer.playSound(R.raw.object_move)
                    Handler().postDelayed({
                        val questionView =
                            activity.findViewById<ConstraintLayout>(R.id.questionView)
                        tapRightAnswer(activity, questionView)
                    }, 350)
                }
            }
        }
    }

    /**
     * Left empty: only completed swipes and gesture end matter to these questions.
     */
    override fun onMove(swipeDetector: CustomSwipeGestureDetector?, event: MotionEvent) {

    }

    override fun onEnd(swipeDetector: CustomSwipeGestureDetector?) {
        // Clearing both flags means the paired swipes of questions 143 and 177 count only when
        // both arrive before the detector reports the end.
        when (questionID) {
            143, 177 -> {
                activity.temp1_IntValue = 0
                activity.temp2_IntValue = 0
            }
        }
    }

    /**
     * Left empty, like onMove.
     */
    override fun onDown(swipeDetector: CustomSwipeGestureDetector?, event: MotionEvent) {

    }
}

/**
 * These setters assign the lateinit fields and questionID; they must run before the detector
 * delivers events.
 */
fun CustomSwipeGestureListener.setView(view: View) { this.view = view }
fun CustomSwipeGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
fun CustomSwipeGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
