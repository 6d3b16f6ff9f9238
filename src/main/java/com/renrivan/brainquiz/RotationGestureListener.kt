/*
 * Turns two-finger rotation gestures into rotation of a CustomImageView and checks, per question,
 * whether the target angle has been reached. setView, setActivity and setQuestionID must be called
 * before the first gesture, because both callbacks read the lateinit view and activity. Once a
 * question's check passes, isFinishedRecognized is set and later rotation events are ignored.
 * Question 29 succeeds at about -90 degrees, and question 145 succeeds between 15 and 60 degrees
 * and then plays a car animation.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout

class RotationGestureListener : RotationGestureDetector.OnRotationGestureListener {
    val TAG: String = "RotationGestureListener"
    lateinit var activity: MainActivity
    lateinit var view: CustomImageView
    var questionID: Int = -1
    var isFinishedRecognized: Boolean = false

    override fun OnRotation(rotationDetector: RotationGestureDetector?) {
        // If we already completed gesture
        if (isFinishedRecognized) return
        Log.d(TAG, "On Rotation with angle: " + rotationDetector!!.angle)
        // The view's new rotation is its current rotation minus the detector angle, applied at
        // once; for example, rotation 10 and angle 5 give 5.
        view.animate().rotation((-(rotationDetector.angle - view.rotation))).setDuration(0)
            .start()
        when (questionID) {
            29 -> {
                var rotation = view.rotation
                // Maps a positive angle to its negative equivalent, so 270 becomes -90 and one
                // -95..-85 window covers both signs.
                if (rotation > 0) rotation -= 360
                if (rotation in -95f..-85f) {
                    // Image turned to about -90 degrees
                    isFinishedRecognized = true
                    // Snaps to exactly -90 or its equivalent 270, keeping the sign the view
                    // already has, so the 100 ms animation does not spin the long way round.
                    if (view.rotation < 0) {
                        view.animate().rotation(-90f).setDuration(100).start()
                    } else {
                        view.animate().rotation(270f).setDuration(100).start()
                    }
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    tapRightAnswer(activity, questionView)
                }
            }
            145 -> {
                // Normalises into 0..360: for -330, -330 % 360 is -330, plus 360 is 30, and 30 %
                // 360 is 30, which falls inside the window.
                val rot = (view.rotation % 360 + 360) % 360
                Log.d(TAG, "Current rotation: $rot")
                if ((rot) in 15f..60f) {
                    // Question completed right
                    isFinishedRecognized = true
                    activity.the_img1.setImageResource(R.drawable.q145_img3)
                    // the_img1 can no longer be clicked and is set straight.
                    activity.the_img1.isClickable = false
                    activity.the_img1.animate().rotation(0f).setDuration(0).start()
                    Log.d(TAG, "New rotation: " + activity.the_img1.rotation)
                    // Lifts the car by 51 dp before its frame animation starts on the background.
                    activity.the_img2.y -= dpToPx(activity, 51)
                    // Remove static image from img2
                    activity.the_img2.setImageResource(android.R.color.transparent)
                    activity.soundPlayer.playSound(R.raw.car_engine)
                    activity.the_img2.setBackgroundResource(R.drawable.animation_q145_img4)
                    val animationDrawable = activity.the_img2.background as AnimationDrawable
                    animationDrawable.start()
                    // Move car across screen
                    val image = activity.resources.getDrawable(R.drawable.q145_img4a, activity.theme)
                    val width = image.intrinsicWidth
                    var x = activity.the_img2.x
                    // The end x is the start x plus the screen width minus the drawable's pixel
                    // width; for example, 100 + 1080 - 300 = 880.
                    x = x + activity.phoneScreenWidth - width
                    var y = activity.the_img2.y
                    // After the 51 dp lift, this puts the end y 18 dp below where the_img2
                    // started.
                    y += dpToPx(activity, 69)
                    val animation1 =
                        ObjectAnimator.ofFloat(activity.the_img2, "x", x).setDuration(2000)
                    val animation2 =
                        ObjectAnimator.ofFloat(activity.the_img2, "y", y).setDuration(2000)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(animation1, animation2)
                    animatorSet.start()
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        // When both 2 s animations end, the frame animation stops and the right
                        // answer is reported 800 ms later.
                        override fun onAnimationEnd(animation: Animator) {
                            animationDrawable.stop()
                            Handler().postDelayed({
                                val questionView =
                                    activity.findViewById<ConstraintLayout>(R.id.questionView)
                                tapRightAnswer(activity, questionView)
                            }, 800)
                        }
                    })
                }
            }
        }
    }

    /**
     * There is no isFinishedRecognized check here, so the move sound plays even after a question
     * has been recognized.
     */
    override fun endRotation(rotationDetector: RotationGestureDetector?) {
        // Whenever user stops touching the screen
        activity.soundPlayer.playMoveSound()
    }
}

fun RotationGestureListener.setView(view: CustomImageView) { this.view = view }
fun RotationGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
/**
 * Until this is called, questionID stays -1, which matches no branch, so the view only rotates.
 */
fun RotationGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
