/*
 * Maps raw rotation angles from the orientation sensor onto named orientations and uses them to
 * run the tilt-based puzzles of the current quiz question. Each reading passes through the four
 * band checks in onOrientationChanged, is logged when it differs from the last recognised
 * orientation, and is then dispatched on the orientation and on
 * activity.gameConfig.currentQuestionID. The branches move, swap or reveal the activity's views,
 * play sounds, start timers or animators, and call tapRightAnswer. Puzzle progress is kept in the
 * activity's temp1_IntValue, temp2_IntValue, temp3_IntValue, view intValue fields, orientationLast
 * and lastRememberTime, which the branches both read and set.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.util.Log
import android.view.OrientationEventListener
import java.util.Calendar
import java.util.Timer

/**
 * Holds the activity so every branch can reach its views, sound player, game config and shared
 * counters directly. The callbacks only arrive after the inherited enable() has been called.
 */
class OrientationListener(val activity: MainActivity) : OrientationEventListener(activity) {

    val TAG = "OrientationListener"
    /**
     * Half-width, in degrees, of each band around 0, 90, 180 and 270. With 20 a reading is
     * recognised only within 20 degrees of one of these angles. A reading such as 45 or 135 falls
     * between the bands and is classified as Unknown.
     */
    val THRESHOLD = 20

    /**
     * Unknown covers angles outside every band and the negative value OrientationEventListener
     * reports when the device lies flat, because no band check accepts negative numbers.
     */
    enum class Orientation {
        Unknown,
        Portrait,
        LeftLandscape,
        RightLandScape,
        UpsideDown
    }

    /**
     * Only gates the log output below. The puzzle dispatch does not consult it, so puzzles still
     * see every reading, including repeated ones in the same orientation.
     */
    var lastOrientationReported: Orientation = Orientation.Unknown

    /**
     * Called by the framework with an angle of 0 to 359 degrees, or a negative value when the
     * angle cannot be determined. Readings arrive many times while the device is held still.
     * Because of this, each puzzle branch guards itself with a flag and reacts only once per
     * state.
     */
    override fun onOrientationChanged(orientation: Int) {

        val orientationCurrent: Orientation

        // The four bands do not overlap, so the order of these checks never changes the result.
        // For example, 110 lands in the 70 to 110 band checked by isRightLandscape, while 111
        // matches no band and gives Unknown.
        if (isLeftLandscape(orientation))
            orientationCurrent = Orientation.LeftLandscape
        else if (isRightLandscape(orientation))
            orientationCurrent = Orientation.RightLandScape
        else if (isPortrait(orientation))
            orientationCurrent = Orientation.Portrait
        else if (isUpsideDown(orientation))
            orientationCurrent = Orientation.UpsideDown
        else
            orientationCurrent = Orientation.Unknown

        // Logs once per change between recognised orientations. Unknown readings are skipped, so
        // passing through a gap between bands and returning to the same orientation logs nothing.
        if (orientationCurrent != Orientation.Unknown && orientationCurrent != lastOrientationReported) {
            lastOrientationReported = orientationCurrent

            when (orientationCurrent) {
                Orientation.Portrait -> Log.d(TAG, "Portrait")
                Orientation.UpsideDown -> Log.d(TAG, "Upside Down")
                Orientation.LeftLandscape -> Log.d(TAG, "Left Landscape")
                Orientation.RightLandScape -> Log.d(TAG, "Right LandScape")
                else -> {}
            }

        }

        // Runs on every reading regardless of the change check above. Unknown falls through to the
        // empty else branch, so a reading between bands leaves the puzzle state as it is.
        when (orientationCurrent) {
            Orientation.Portrait -> {
                when (activity.gameConfig.currentQuestionID) {
                    // Question 115 hides the_img2 in all four recognised orientations, so any
                    // upright or tilted position hides it.
                    115 -> {
                        activity.the_img2.alpha = 0f
                    }
                    // Question 93 clears temp1_IntValue in portrait, upside down and the 90-degree
                    // landscape. Only the 270-degree landscape branch sets it back to 1.
                    93 -> {
                        activity.temp1_IntValue = 0
                    }
                    // The return half of question 198. Only after the upside-down step has set
                    // temp1_IntValue to 1, and while the_img2.intValue is still 0, returning to
                    // portrait sends the_img2 back to its originalOrigin. It also resets
                    // temp1_IntValue to 0 so the puzzle can repeat.
                    198 -> {
                        if (activity.temp1_IntValue == 1 && activity.the_img2.intValue == 0) {
                            activity.soundPlayer.playMoveSound()
                            activity.temp1_IntValue = 0
                            protectScreen(activity)

                            // Animates the absolute x and y properties together over 500 ms. The
                            // animator's end listener calls stopProtectingScreen, pairing it with
                            // the protectScreen call above.
                            val moveStartX = activity.the_img2.originalOrigin.x
                            val moveStartY = activity.the_img2.originalOrigin.y

                            val moveLeft = ObjectAnimator
                                    .ofFloat(activity.the_img2, "x", moveStartX)
                                    .setDuration(500)

                            val moveUp = ObjectAnimator
                                    .ofFloat(activity.the_img2, "y", moveStartY)
                                    .setDuration(500)

                            val set = AnimatorSet()
                            set.playTogether(moveLeft, moveUp)
                            set.start()
                            set.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    stopProtectingScreen(activity)
                                }
                            })
                        }
                    }
                }
            }

            Orientation.UpsideDown -> {
                when (activity.gameConfig.currentQuestionID) {
                    // Question 39 acts only while the_img2.intValue is 0. Setting it to 1 means
                    // later upside-down readings do not swap the image, replay the sound or
                    // re-register the click listener.
                    39 -> {
                        if (activity.the_img2.intValue == 0) {
                            activity.the_img2.intValue = 1
                            activity.the_img2.setImageResource(R.drawable.q039_img3)
                            activity.soundPlayer.playSound(R.raw.water_drop)
                            activity.the_img2.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                        }
                    }
                    // Question 69 places the_img0 2 dp left of and 27 dp above the_img2, then
                    // fades it in over 500 ms. Tapping either image then counts as the right
                    // answer.
                    69 -> {
                        if (activity.the_img2.intValue == 0) {
                            activity.the_img2.intValue = 1
                            activity.soundPlayer.playSound(R.raw.water_drop)
                            activity.the_img0.x = activity.the_img2.x - dpToPx(activity, 2)
                            activity.the_img0.y = activity.the_img2.y - dpToPx(activity, 27)
                            val animation = activity.the_img0.animate().alpha(1f)
                            animation.duration = 500
                            animation.start()

                            activity.the_img0.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                            activity.the_img2.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                        }
                    }
                    115 -> {
                        activity.the_img2.alpha = 0f
                    }
                    93 -> {
                        activity.temp1_IntValue = 0
                    }
                    // Question 98 reveals the key once, guarded by temp1_IntValue. the_img9 is
                    // placed at the_img5 offset by 20 dp right and 25 dp down, then rises 56 dp
                    // over 400 ms.
                    98 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1
                            activity.soundPlayer.playSound(R.raw.key_found)
                            activity.the_img9.x = activity.the_img5.x + dpToPx(activity, 20)
                            activity.the_img9.y = activity.the_img5.y + dpToPx(activity, 25)
                            activity.the_img9.isClickable = true
                            activity.the_img9.alpha = 1f

                            val moveUp = ObjectAnimator
                                    .ofFloat(activity.the_img9, "y", activity.the_img9.y - dpToPx(activity, 56))
                                    .setDuration(400)
                            val animationSet = AnimatorSet()
                            animationSet.playTogether(moveUp)
                            animationSet.start()
                            animationSet.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Set only after the rise ends, so the raised z applies to the
                                    // key's final position.
                                    activity.the_img9.z = 5f
                                }
                            })

                            // Attaches a PanGestureListener to the revealed key, built from the
                            // question ID and the activity's screen size.
                            val panGestureListener = PanGestureListener(
                                    activity,
                                    activity.gameConfig.currentQuestionID,
                                    activity.screenWidth,
                                    activity.screenHeight)
                            activity.the_img9.setOnTouchListener(panGestureListener)
                        }
                    }
                    // Question 132 needs temp1_IntValue already at 1 before turning upside down
                    // does anything. temp2_IntValue then blocks repeats. The text view appears at
                    // the_img1 plus 60 dp and 43 dp, rises 100 dp over 750 ms, and the answer is
                    // accepted when the rise ends.
                    132 -> {
                        if (activity.temp1_IntValue == 1 && activity.temp2_IntValue == 0) {
                            activity.soundPlayer.playMoveSound()
                            activity.temp2_IntValue = 1
                            protectScreen(activity)

                            activity.the_Textview0.x = activity.the_img1.x + dpToPx(activity, 60)
                            activity.the_Textview0.y = activity.the_img1.y + dpToPx(activity, 43)
                            activity.the_Textview0.alpha = 1f

                            val toY = activity.the_Textview0.y - dpToPx(activity, 100)
                            val moveUp = ObjectAnimator
                                    .ofFloat(activity.the_Textview0, "y", toY)
                                    .setDuration(750)

                            val set = AnimatorSet()
                            set.playTogether(moveUp)
                            set.start()
                            set.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                                }
                            })
                        }
                    }
                    // Question 138 is solved by turning the device upside down once.
                    // temp1_IntValue stops later readings from scheduling more delayed calls.
                    138 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1

                            protectScreen(activity)

                            // The no-argument Handler posts to the calling thread's looper.
                            // tapRightAnswer therefore runs 500 ms later on the same thread that
                            // delivers the orientation callbacks.
                            Handler().postDelayed({
                                tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                            }, 500)
                        }
                    }
                    // Question 156 sets all six images to the same drawable and plays a sound,
                    // then accepts the answer after 500 ms. temp1_IntValue keeps this to a single
                    // run.
                    156 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1
                            activity.soundPlayer.playSound(R.raw.water_drop)
                            protectScreen(activity)
                            activity.the_img1.setImageResource(R.drawable.q156_img0)
                            activity.the_img2.setImageResource(R.drawable.q156_img0)
                            activity.the_img3.setImageResource(R.drawable.q156_img0)
                            activity.the_img4.setImageResource(R.drawable.q156_img0)
                            activity.the_img5.setImageResource(R.drawable.q156_img0)
                            activity.the_img6.setImageResource(R.drawable.q156_img0)
                            Handler().postDelayed({
                                tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                            }, 500)
                        }
                    }
                    // Question 198 has two upside-down steps, chosen by the_img2.intValue. While
                    // intValue is 0, the image slides to the_img1 offset by 54 dp and 90 dp and
                    // temp1_IntValue becomes 1, which enables the portrait return above. While
                    // intValue is 1, it rises above the_img1 instead and the puzzle is solved.
                    198 -> {
                        if (activity.temp1_IntValue == 0) {
                            if (activity.the_img2.intValue == 0) {
                                activity.soundPlayer.playMoveSound()
                                activity.temp1_IntValue = 1
                                protectScreen(activity)

                                val moveRightX = activity.the_img1.x + dpToPx(activity, 54)
                                val moveRightY = activity.the_img1.y + dpToPx(activity, 90)

                                val moveRight = ObjectAnimator
                                        .ofFloat(activity.the_img2, "x", moveRightX)
                                        .setDuration(500)

                                val moveDown = ObjectAnimator
                                        .ofFloat(activity.the_img2, "y", moveRightY)
                                        .setDuration(500)

                                val set = AnimatorSet()
                                set.playTogether(moveRight, moveDown)
                                set.start()
                                set.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        stopProtectingScreen(activity)
                                    }
                                })
                            } else if (activity.the_img2.intValue == 1) {
                                // temp1_IntValue 2 matches neither guard used for this question,
                                // so this step cannot run again. The end of the 1000 ms rise calls
                                // tapRightAnswer.
                                activity.soundPlayer.playMoveSound()
                                activity.temp1_IntValue = 2
                                protectScreen(activity)

                                val moveUpY = activity.the_img1.y - dpToPx(activity, 92)

                                val moveUp = ObjectAnimator
                                        .ofFloat(activity.the_img2, "y", moveUpY)
                                        .setDuration(1000)

                                val set = AnimatorSet()
                                set.playTogether(moveUp)
                                set.start()
                                set.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                                    }
                                })
                            }
                        }
                    }
                    // Question 211 starts once per the_img0.intValue change from 0 to 1. It shows
                    // the_img0 with a click handler and starts a repeating task that receives the
                    // rod drawable's intrinsic height.
                    211 -> {
                        if (activity.the_img0.intValue == 0) {
                            activity.the_img0.intValue = 1
                            activity.soundPlayer.playMoveSound()

                            val rodHeight = activity.resources
                                    .getDrawable(R.drawable.q211_img2, activity.theme)
                                    .intrinsicHeight

                            //Restart the timer task
                            activity.the_Timer1.cancel()
                            // A cancelled java.util.Timer can no longer schedule tasks, so a new
                            // Timer must replace the old one before scheduleAtFixedRate is called.
                            activity.the_Timer1 = Timer()

                            activity.the_img0.setOnClickListener(ViewClickListener(OrientationListenerQ211TapFishClosure(activity)))
                            activity.the_img0.alpha = 1f

                            // Runs the raise-rod task immediately and then every 20 ms until
                            // the_Timer1 is cancelled. It is given this listener and rodHeight.
                            activity.the_Timer1.scheduleAtFixedRate(OrientationListenerQ211RaiseRodClosure(this@OrientationListener, rodHeight), 0, 20)
                        }
                    }
                }
            }

            Orientation.RightLandScape -> {
                when (activity.gameConfig.currentQuestionID) {
                    93 -> {
                        activity.temp1_IntValue = 0
                    }
                    // Question 68 swaps the_img5 for the_img7 once, guarded by the_img5.intValue.
                    // the_img5 stops taking clicks and fades out over 250 ms while the_img7 fades
                    // in over 500 ms. Only the_img7 then accepts the answer.
                    68 -> {
                        if (activity.the_img5.intValue == 0) {
                            activity.the_img5.intValue = 1

                            activity.soundPlayer.playSound(R.raw.dizzy)

                            activity.the_img5.isClickable = false
                            val img1 = activity.resources
                                    .getDrawable(R.drawable.q068_img1, activity.theme)
                            val img1Height = img1.intrinsicHeight
                            val img2 = activity.resources
                                    .getDrawable(R.drawable.q068_img2, activity.theme)
                            val img2Height = img2.intrinsicHeight
                            // Aligns the bottom of the new image with the bottom of a
                            // q068_img1-sized image at the_img5.y. For example, with y 300,
                            // q068_img1 height 200 and q068_img2 height 150, img2Y is 350, and
                            // both images end at 500.
                            val img2Y = activity.the_img5.y + img1Height - img2Height

                            activity.the_img7.x = activity.the_img5.x
                            activity.the_img7.y = img2Y

                            activity.the_img5.animate().alpha(0f).setDuration(250).start()
                            activity.the_img7.animate().alpha(1f).setDuration(500).start()

                            activity.the_img7.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                        }
                    }
                    115 -> {
                        activity.the_img2.alpha = 0f
                    }
                    // Question 66 schedules its text-turning closure once, 1250 ms after the first
                    // reading in this orientation, and passes it the current orientation.
                    66 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1
                            Handler().postDelayed(OrientationListenerQ066TurnTextsClosure(this, orientationCurrent), 1250)
                        }
                    }
                    // Question 114 has two outcomes, and both set temp2_IntValue so only the first
                    // qualifying reading acts. With temp1_IntValue 0 all three images slide and
                    // the wrong-answer closure runs when they finish. With temp1_IntValue 1 only
                    // the_img3 slides and the right-answer closure runs.
                    114 -> {
                        if (activity.temp1_IntValue == 0 && activity.temp2_IntValue == 0) {
                            activity.soundPlayer.playMoveSound()
                            activity.temp2_IntValue = 1

                            // The slide distance is the screen width minus the result of
                            // dpToPx(activity, 15) and the intrinsic widths of both drawables. For
                            // example, with width 1080, a dp result of 45 and widths 200 and 150,
                            // maxX is 685.
                            var maxX = activity.phoneScreenWidth - dpToPx(activity, 15)
                            val g1 = activity.resources
                                    .getDrawable(R.drawable.q114_img1, activity.theme)
                            maxX -= g1.intrinsicWidth
                            val g2 = activity.resources
                                    .getDrawable(R.drawable.q114_img2, activity.theme)
                            maxX -= g2.intrinsicWidth

                            // Animates translationX, an offset from the view's laid-out position,
                            // unlike the absolute x used by the other questions. Each image
                            // therefore moves maxX pixels from where the layout placed it.
                            val moveRight01 = ObjectAnimator.ofFloat(activity.the_img1, "translationX", maxX.toFloat()).setDuration(200)
                            val moveRight02 = ObjectAnimator.ofFloat(activity.the_img2, "translationX", maxX.toFloat()).setDuration(200)
                            val moveRight03 = ObjectAnimator.ofFloat(activity.the_img3, "translationX", maxX.toFloat()).setDuration(200)
                            val moveRightSet = AnimatorSet()
                            moveRightSet.playTogether(moveRight01, moveRight02, moveRight03)
                            moveRightSet.start()

                            moveRightSet.addListener(OrientationListenerQ114WrongAnswerClosure(this))

                        } else if (activity.temp1_IntValue == 1 && activity.temp2_IntValue == 0) {
                            // Repeats the distance calculation of the first case, but moves only
                            // the_img3 before handing off to the right-answer closure.
                            activity.soundPlayer.playMoveSound()
                            activity.temp2_IntValue = 1

                            var maxX = activity.phoneScreenWidth - dpToPx(activity, 15)
                            val g1 = activity.resources
                                    .getDrawable(R.drawable.q114_img1, activity.theme)
                            maxX -= g1.intrinsicWidth
                            val g2 = activity.resources
                                    .getDrawable(R.drawable.q114_img2, activity.theme)
                            maxX -= g2.intrinsicWidth

                            val moveRight03 = ObjectAnimator.ofFloat(activity.the_img3, "translationX", maxX.toFloat()).setDuration(200)
                            val moveRightSet = AnimatorSet()
                            moveRightSet.playTogether(moveRight03)
                            moveRightSet.start()

                            moveRightSet.addListener(OrientationListenerQ114RightAnswerClosure(this))

                        }
                    }
                    // Question 217 reacts the same way to either landscape orientation. The first
                    // one swaps the_img4's image and makes it accept the answer, and
                    // temp1_IntValue blocks repeats.
                    217 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1
                            activity.soundPlayer.playMoveSound()
                            activity.the_img4.setImageResource(R.drawable.q217_img7)
                            activity.the_img4.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                        }
                    }
                    // Question 179 counts quick alternations between the two landscape
                    // orientations, using the current time in epoch milliseconds. Five counted
                    // switches solve it, and a switch that comes more than 3000 ms after the last
                    // landscape reading resets the count to 0.
                    179 -> {
                        val date = Calendar.getInstance().time
                        val timeNow = date.time

                        // A reading counts only when the previous recorded landscape was the
                        // opposite one and the puzzle is unsolved. Readings in the same landscape
                        // only refresh the time. For example, a last 270-degree reading at t=1000
                        // and this reading at t=2500 gives a gap of 1500 ms, which counts.
                        if (activity.orientationLast == Orientation.LeftLandscape && activity.temp2_IntValue == 0) {
                            if (timeNow - activity.lastRememberTime <= 3000) {
                                activity.temp1_IntValue++
                                if (activity.temp1_IntValue >= 5) {
                                    activity.temp2_IntValue = 1
                                    activity.the_img1.setImageResource(R.drawable.q179_img2)
                                    activity.the_img9.alpha = 0f

                                    activity.soundPlayer.stopSound()

                                    tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                                }
                            } else {
                                activity.temp1_IntValue = 0
                            }
                        }

                        // Recorded on every reading in this orientation, so the 3000 ms window
                        // starts at the last reading in this band, not at the first. Portrait and
                        // gap readings do not update these fields.
                        activity.orientationLast = Orientation.RightLandScape
                        activity.lastRememberTime = timeNow
                    }
                }
            }

            Orientation.LeftLandscape -> {
                when (activity.gameConfig.currentQuestionID) {
                    // Question 93 advances only in this orientation: temp1_IntValue becomes 1.
                    // When temp2_IntValue has already reached 1 and temp3_IntValue is still 0,
                    // the_img2 moves to 50 dp above its originalOrigin and the answer is accepted
                    // when the move ends. temp3_IntValue stops the move from repeating.
                    93 -> {
                        activity.temp1_IntValue = 1

                        //initiate the next step
                        if (activity.temp2_IntValue == 1 && activity.temp3_IntValue == 0) {
                            activity.temp3_IntValue = 1

                            val moveStartX = activity.the_img2.originalOrigin.x
                            val moveStartY = activity.the_img2.originalOrigin.y - dpToPx(activity, 50)

                            val moveLeft = ObjectAnimator
                                    .ofFloat(activity.the_img2, "x", moveStartX)
                                    .setDuration(500)

                            val moveUp = ObjectAnimator
                                    .ofFloat(activity.the_img2, "y", moveStartY)
                                    .setDuration(500)

                            val set = AnimatorSet()
                            set.playTogether(moveLeft, moveUp)
                            set.start()
                            set.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                                }
                            })

                        }
                    }
                    115 -> {
                        activity.the_img2.alpha = 0f
                    }
                    // Mirror of the 90-degree branch for question 179, with the two orientations
                    // swapped, so counting works whichever landscape comes first.
                    179 -> {
                        val date = Calendar.getInstance().time
                        val timeNow = date.time

                        if (activity.orientationLast == Orientation.RightLandScape && activity.temp2_IntValue == 0) {
                            if (timeNow - activity.lastRememberTime <= 3000) {
                                activity.temp1_IntValue++
                                if (activity.temp1_IntValue >= 5) {
                                    activity.temp2_IntValue = 1
                                    activity.the_img9.alpha = 0f
                                    activity.the_img1.setImageResource(R.drawable.q179_img2)

                                    activity.soundPlayer.stopSound()

                                    tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                                }
                            } else {
                                activity.temp1_IntValue = 0
                            }
                        }

                        activity.orientationLast = Orientation.LeftLandscape
                        activity.lastRememberTime = timeNow
                    }
                    // Same single swap as question 217 in the other landscape. The shared
                    // temp1_IntValue flag means whichever landscape comes first performs the swap.
                    217 -> {
                        if (activity.temp1_IntValue == 0) {
                            activity.temp1_IntValue = 1

                            activity.soundPlayer.playMoveSound()
                            activity.the_img4.setImageResource(R.drawable.q217_img7)
                            activity.the_img4.setOnClickListener(ViewClickListener(TapRightAnswerClosure(activity)))
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Inclusive band from 70 to 110 degrees with the threshold of 20.
     */
    private fun isRightLandscape(orientation: Int): Boolean {
        return orientation >= 90 - THRESHOLD && orientation <= 90 + THRESHOLD
    }

    /**
     * Inclusive band from 250 to 290 degrees with the threshold of 20.
     */
    private fun isLeftLandscape(orientation: Int): Boolean {
        return orientation >= 270 - THRESHOLD && orientation <= 270 + THRESHOLD
    }

    /**
     * The portrait band wraps around 0, so it is checked as two ranges: 340 to 360 and 0 to 20. A
     * negative reading fails both ranges.
     */
    private fun isPortrait(orientation: Int): Boolean {
        return (orientation >= 360 - THRESHOLD
                && orientation <= 360) || (orientation >= 0
                && orientation <= THRESHOLD)
    }

    /**
     * Inclusive band from 160 to 200 degrees with the threshold of 20.
     */
    private fun isUpsideDown(orientation: Int): Boolean {
        return orientation >= 180 - THRESHOLD && orientation <= 180 + THRESHOLD
    }
}
