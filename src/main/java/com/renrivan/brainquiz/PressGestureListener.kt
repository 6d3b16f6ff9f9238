/*
 * Turns raw touches on puzzle pieces into game logic for many different questions, choosing the
 * behaviour by questionID and the piece by the stored view's customID. Most questions follow a
 * hold pattern: ACTION_DOWN raises a flag or counter in the activity's shared temp*_IntValue
 * fields, ACTION_UP lowers it, and when all required flags are up at once the code calls
 * tapRightAnswer. Other questions start movement that keeps running after the touch: timers
 * (the_Timer1, the_TaskTimer with the_TimerTask1), Handler posts or AnimatorSets, with the
 * per-tick work done in the PressGestureListener…Closure classes that receive this listener. The
 * three extension setters at the end must supply activity, view and questionID before the first
 * touch arrives.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Calendar
import java.util.Timer

/**
 * Every branch reads the customID and intValue of the stored view, not of the v argument, so the
 * stored view should be the same view this listener is attached to. State lives on the activity,
 * so several listeners for one question share the same temp flags.
 */
class PressGestureListener : View.OnTouchListener
{
    // lateinit, so a touch that arrives before setActivity throws
    // UninitializedPropertyAccessException on the first access.
    lateinit var activity: MainActivity
    // The default of -1 matches no question: ACTION_DOWN then does nothing and the method returns
    // true.
    var questionID: Int = -1
    // The piece this listener serves; its customID chooses the sub-case inside each question.
    lateinit var view: CustomImageView
    val TAG = "PressGestureListener"

    // Returns true by default; a false result lets the event go on to the view's own onTouchEvent.
    // Questions 165 and 172 use false on purpose, as noted at their return statements.
    override fun onTouch(v: View?, motionEvent: MotionEvent?): Boolean
    {

        // A null event throws at the !! operator. action is compared whole, without masking, so
        // pointer-down and pointer-up events for extra fingers match none of these branches and
        // reach the final return true.
        when (motionEvent!!.action)
        {
            MotionEvent.ACTION_DOWN ->
            {
                Log.d(TAG, "On down")
                when(questionID)
                {
                    // Question 34 needs the lightbulb and the wires held at the same time; see
                    // q34_turnOnLight.
                    34 -> q34_turnOnLight()

                    51 -> q51_pressPots()

                    88 ->
                    {
                        // Question 88 enlarges the_img1 by 10% while it is held; the release
                        // branch restores it and counts the tap as wrong, so a tap on this image
                        // alone never solves the puzzle.
                        activity.soundPlayer.playTapSound()
                        activity.the_img1.scaleX = 1.1f
                        activity.the_img1.scaleY = 1.1f
                    }

                    // These questions only need to know whether the piece is held right now: 1
                    // while it is down, cleared back to 0 on ACTION_UP.
                    114, 122, 140 -> activity.temp1_IntValue = 1

                    120 ->
                    {
                        // Question 120 is a two-finger timing test. The first press (temp1 = 0)
                        // records the time and schedules a closure 500 ms later, which one depends
                        // on the piece. A second press within 100 ms can win before that closure
                        // runs.
                        if (activity.temp1_IntValue==0)
                        {
                            activity.temp1_IntValue = 1
                            // The time in epoch milliseconds is kept so the second press can
                            // measure the gap between the two presses.
                            activity.lastRememberTime = Calendar.getInstance().time.time
                            activity.soundPlayer.playTapSound()
                            val img = v!! as CustomImageView
                            img.intValue = 1
                            img.setImageResource(R.drawable.q120_img4)

                            // Pieces 1, 3 and 4 schedule the Img6 closure and piece 2 the Img7
                            // closure. Any earlier pending task is cancelled first, so at most one
                            // 500 ms task is pending.
                            when(view.customID)
                            {
                                "1","3","4" ->
                                {
                                    activity.the_TimerTask1.cancel()
                                    val timer = activity.the_TaskTimer
                                    val timerTask = PressGestureListenerQ120MarkImg6Closure(this)
                                    timer.schedule(timerTask, 500)
                                    activity.the_TimerTask1 = timerTask
                                }

                                "2" ->
                                {
                                    activity.the_TimerTask1.cancel()
                                    val timer = activity.the_TaskTimer
                                    val timerTask = PressGestureListenerQ120MarkImg7Closure(this)
                                    timer.schedule(timerTask, 500)
                                    activity.the_TimerTask1 = timerTask
                                }
                            }
                        }
                        else if (activity.temp1_IntValue==1)
                        {
                            activity.soundPlayer.playTapSound()
                            val currentTime = Calendar.getInstance().time.time

                            // Example: first press at 1000 ms and second at 1060 ms gives 60 <
                            // 100, so it counts; a second press at 1150 ms gives 150 and is
                            // ignored, apart from the tap sound.
                            if((currentTime - activity.lastRememberTime) < 100)
                            {
                                val img = v!! as CustomImageView
                                img.intValue = 1
                                img.setImageResource(R.drawable.q120_img4)

                                // Success also needs both the_img5 and the_img7 marked pressed
                                // (intValue 1). Cancelling the pending 500 ms task keeps its
                                // closure from running after the right answer is scheduled 400 ms
                                // later.
                                if(activity.the_img5.intValue == 1 && activity.the_img7.intValue == 1)
                                {
                                    activity.the_TimerTask1.cancel()
                                    Handler().postDelayed(
                                    {
                                        val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                        tapRightAnswer(activity,questionView)
                                    }, 400)
                                }
                            }
                        }
                    }

                    121 ->
                    {
                        // Question 121 uses the same first-press scheduling as 120, with its own
                        // closures, and also calls protectScreen. With temp1 at 1, the second
                        // press decides the result at once: piece 3 is right after 400 ms and any
                        // other piece is wrong.
                        if (activity.temp1_IntValue==0)
                        {
                            activity.soundPlayer.playTapSound()
                            val img = v!! as CustomImageView
                            img.intValue = 1
                            img.setImageResource(R.drawable.q120_img4)
                            protectScreen(activity)

                            when(view.customID)
                            {
                                "1","3","4" ->
                                {
                                    activity.the_TimerTask1.cancel()
                                    val timer = activity.the_TaskTimer
                                    val timerTask = PressGestureListenerQ121MarkImg6Closure(this)
                                    timer.schedule(timerTask, 500)
                                    activity.the_TimerTask1 = timerTask
                                }

                                "2" ->
                                {
                                    activity.the_TimerTask1.cancel()
                                    val timer = activity.the_TaskTimer
                                    val timerTask = PressGestureListenerQ121MarkImg7Closure(this)
                                    timer.schedule(timerTask, 500)
                                    activity.the_TimerTask1 = timerTask
                                }
                            }
                        }
                        else if (activity.temp1_IntValue==1)
                        {
                            activity.soundPlayer.playTapSound()
                            val img = v!! as CustomImageView
                            img.intValue = 1
                            img.setImageResource(R.drawable.q120_img4)

                            if(img.customID == "3") {

                                Handler().postDelayed(
                                {
                                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(activity,questionView)
                                }, 400)
                            }
                            else
                            {
                                val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                tapWrongAnswerAndReset(activity,questionView)
                            }
                        }
                    }

                    148, 159 ->
                    {
                        // Questions 148 and 159 need both covers held; whichever is pressed second
                        // sees the other's flag already at 1 and triggers the right answer.
                        if(view.customID == "cover1")  {
                            activity.temp1_IntValue = 1
                            if (activity.temp2_IntValue==1) {
                                val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                tapRightAnswer(activity,questionView)
                            }
                        }
                        else if(view.customID == "cover2") {
                            activity.temp2_IntValue = 1
                            if (activity.temp1_IntValue==1) {
                                val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                tapRightAnswer(activity,questionView)
                            }
                        }
                    }

                    // Question 165 counts held fingers: each press adds one and each release takes
                    // one away. The fourth simultaneous press (count 4) sets temp2 to 1 and gives
                    // the right answer; with 3 held, the next press makes 4.
                    165 ->
                    {
                        activity.temp1_IntValue += 1
                        if (activity.temp1_IntValue == 4) {
                            activity.temp2_IntValue = 1
                            val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                            tapRightAnswer(activity,questionView)
                        }

                        // Every press on question 165 returns false, so the event also goes to the
                        // view's own touch handling.
                        return false
                    }

                    // In questions 171, 174 and 175, left and right set a walking direction in
                    // temp1 (-1 or 1) that the sideways closure reads on each tick; jump is a
                    // one-time move guarded by temp2.
                    171, 174, 175 ->
                    {
                        when(view.customID)
                        {
                            "left" -> activity.temp1_IntValue = -1

                            "right" -> activity.temp1_IntValue = 1

                            "jump" ->
                            {
                                // temp2 goes from 0 to 1 here and is not cleared in this listener,
                                // so only the first jump press acts; the_img7 is made unclickable
                                // as well.
                                if (activity.temp2_IntValue==0)
                                {
                                    activity.temp2_IntValue = 1
                                    activity.the_img7.setClickable(false)

                                    activity.the_img2.setBackgroundResource(android.R.color.transparent)
                                    activity.the_img2.setImageResource(R.drawable.q171_img3)
                                    activity.soundPlayer.playMoveSound()
                                    activity.the_Animation1.stop()
                                    // The jump rises 50 dp over 390 ms. animation2, which returns
                                    // the figure to its starting y over 250 ms, and the parachute
                                    // sizes (1.6 times and 1 times the intrinsic width of
                                    // q171_img2b) go to the jump closure, which is attached as the
                                    // set's listener.
                                    val targetY1 = activity.the_img2.y - dpToPx(activity, 50)
                                    val targetY2 = activity.the_img2.y
                                    val parachuteWidth = 1.6 * activity.resources.getDrawable(R.drawable.q171_img2b, activity.theme).intrinsicWidth
                                    val parachutePadding = activity.resources.getDrawable(R.drawable.q171_img2b, activity.theme).intrinsicWidth

                                    val animation1 = ObjectAnimator.ofFloat(activity.the_img2, "y", targetY1).setDuration(390)
                                    val animation2 = ObjectAnimator.ofFloat(activity.the_img2, "y", targetY2).setDuration(250)
                                    val mAnimationSet = AnimatorSet()
                                    mAnimationSet.playTogether(animation1)
                                    mAnimationSet.start()
                                    mAnimationSet.addListener(PressGestureListenerQ171JumpClosure(this, parachuteWidth, parachutePadding, animation2))
                                }
                            }
                        }
                        // Left and right restart the walking frame animation and a fresh 20 ms
                        // fixed-rate sideways timer. The old java.util.Timer is cancelled and
                        // replaced because a cancelled Timer rejects new tasks with
                        // IllegalStateException.
                        if(view.customID != "jump")
                        {
                            activity.the_img2.setImageResource(android.R.color.transparent)
                            activity.the_img2.setBackgroundResource(R.drawable.animation_q171_img2)
                            activity.the_Animation1 = activity.the_img2.background as AnimationDrawable;
                            activity.the_Animation1.start();

                            activity.the_Timer1.cancel()
                            activity.the_Timer1 = Timer()
                            activity.the_Timer1.scheduleAtFixedRate(PressGestureListenerQ171MoveSidewaysClosure(this), 0, 20)
                        }
                    }

                    // Question 172 needs pieces 1, 3 and 4 held together, tracked in temp1, temp2
                    // and temp3. The press that completes the set triggers the right answer, sets
                    // temp4 to 1 and returns true.
                    172 ->
                    {
                        when(view.customID)
                        {
                            "1" -> {
                                activity.temp1_IntValue = 1
                                if (activity.temp2_IntValue == 1 && activity.temp3_IntValue == 1) {
                                    val questionView =
                                        activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(
                                        activity,
                                        questionView
                                    )
                                    activity.temp4_IntValue = 1
                                    return true
                                }
                            }

                            "3" -> {
                                activity.temp2_IntValue = 1
                                if (activity.temp1_IntValue == 1 && activity.temp3_IntValue == 1) {
                                    val questionView =
                                        activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(
                                        activity,
                                        questionView
                                    )
                                    activity.temp4_IntValue = 1
                                    return true
                                }
                            }

                            "4" -> {
                                activity.temp3_IntValue = 1
                                if (activity.temp1_IntValue == 1 && activity.temp2_IntValue == 1) {
                                    val questionView =
                                        activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(
                                        activity,
                                        questionView
                                    )
                                    activity.temp4_IntValue = 1
                                    return true
                                }
                            }
                        }
                        // Any press that does not complete the set returns false.
                        return false
                    }

                    // Question 160: car1 and car2 mark the_img4 and the_img5 as held through
                    // intValue, which the move closure can read. The go button plays the engine
                    // sound and restarts a 20 ms timer that runs only while the button is held,
                    // since release cancels it.
                    160 ->
                    {

                        when(view.customID)
                        {
                            "car1" -> activity.the_img4.intValue = 1

                            "car2" -> activity.the_img5.intValue = 1

                            "goBtn" ->
                            {
                                activity.soundPlayer.playSound(R.raw.car_engine)
                                activity.the_Timer1.cancel()
                                activity.the_Timer1 = Timer()
                                activity.the_Timer1.scheduleAtFixedRate(PressGestureListenerQ160MoveCarsClosure(this), 0, 20)
                            }
                        }
                    }

                    182 ->
                    {
                        // Question 182 jumps the_img1 up 100 dp over 500 ms and back to its
                        // captured starting y over 300 ms. Both animators are handed to a closure
                        // posted 500 ms later, after the image has been changed.
                        protectScreen(activity)
                        activity.soundPlayer.playMoveSound()
                        val initialY = activity.the_img1.y
                        val targetY1 = activity.the_img1.y - dpToPx(activity, 100)
                        val targetY2 = initialY
                        val animation1 = ObjectAnimator.ofFloat(activity.the_img1, "y", targetY1).setDuration(500)
                        val animation2 = ObjectAnimator.ofFloat(activity.the_img1, "y", targetY2).setDuration(300)
                        activity.the_img1.setImageResource(R.drawable.q182_img2)
                        Handler().postDelayed(PressGestureListenerQ182JumpClosure(this, animation1, animation2), 500)
                    }

                    // Questions 186 and 231 restart a 36 ms fixed-rate timer that runs their
                    // movement closures; the old timer is replaced for the same reason as in the
                    // sideways case.
                    186 ->
                    {
                        activity.soundPlayer.playMoveSound()
                        activity.the_Timer1.cancel()
                        activity.the_Timer1 = Timer()
                        activity.the_Timer1.scheduleAtFixedRate(PressGestureListenerQ186MovePacmanClosure(this), 0, 36)
                    }

                    221 ->
                    {
                        // Question 221 drops the_img1 so that its bottom edge lines up with the
                        // bottom of the_img4.
                        protectScreen(activity)
                        activity.soundPlayer.playSound(R.raw.object_move)
                        activity.the_img3.setAlpha(0F)
                        activity.the_img2.setAlpha(0F)
                        val imgHeight1 = activity.resources.getDrawable(R.drawable.q221_img1, activity.theme).intrinsicHeight
                        val imgHeight2 = activity.resources.getDrawable(R.drawable.q221_img4, activity.theme).intrinsicHeight
                        // newY = img4.y + height of q221_img4 - height of q221_img1. Example: y
                        // 800, heights 200 and 150 give 850, so a 150-tall image ends at 1000, the
                        // same bottom as 800 + 200.
                        val newY = (activity.the_img4.y + imgHeight2) - imgHeight1
                        val playerAnim2 = ObjectAnimator.ofFloat(activity.the_img1, "y", newY).setDuration(500)
                        val mAnimationSet2 = AnimatorSet()
                        mAnimationSet2.playTogether(playerAnim2)
                        mAnimationSet2.start()

                        mAnimationSet2.addListener(object : AnimatorListenerAdapter()
                        {
                            override fun onAnimationEnd(animation: Animator)
                            {
                                // The result is decided when the drop ends, from temp1 as set
                                // elsewhere: 0 is wrong with a break sound, 1 hides the_img1 and
                                // is right, and any other value does nothing.
                                if(activity.temp1_IntValue == 0)
                                {
                                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapWrongAnswerAndReset(activity,questionView)
                                    activity.soundPlayer.playSound(R.raw.break_sound)
                                }
                                else if(activity.temp1_IntValue == 1)
                                {
                                    activity.the_img1.setAlpha(0F)
                                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(activity,questionView)
                                    activity.soundPlayer.playMoveSound()
                                }
                            }
                        })
                    }

                    222 ->
                    {
                        // Question 222: pieces 4 and 5 must be held (temp1 and temp2) when the
                        // switch is tapped; a switch tap without both only plays the tap sound.
                        if(view.customID == "4")
                        {
                            activity.temp1_IntValue = 1
                        }
                        else if(view.customID == "5")
                        {
                            activity.temp2_IntValue = 1
                        }
                        else if(view.customID == "switch")
                        {
                            activity.soundPlayer.playTapSound()

                            if(activity.temp1_IntValue==1)
                            {
                                if(activity.temp2_IntValue==1)
                                {
                                    activity.the_img1.setImageResource(R.drawable.q222_img2)
                                    protectScreen(activity)
                                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                    tapRightAnswer(activity,questionView)
                                }
                            }
                        }
                    }

                    // Question 227: holes 1, 2 and 3 are flagged busy (intValue 1) while pressed,
                    // unless the_img4.intValue equals that hole's number, in which case the flag
                    // is left alone.
                    227 ->
                    {
                        when(view.customID)
                        {
                            "1" ->
                            {
                                if(activity.the_img4.intValue != 1)
                                {
                                    view.intValue = 1
                                }
                            }
                            "2" ->
                            {
                                if(activity.the_img4.intValue != 2)
                                {
                                    view.intValue = 1
                                }
                            }
                            "3" ->
                            {
                                if(activity.the_img4.intValue != 3)
                                {
                                    view.intValue = 1
                                }
                            }
                            "hamster" ->
                            {
                                activity.soundPlayer.playTapSound()
                                // Tapping the hamster asks the activity for the holes it can move
                                // to. An empty list ends the puzzle: the hamster's touch listener
                                // is removed, its image changes and the right answer follows after
                                // 1250 ms.
                                val arrayHoles = activity.q227_createArrayHoles()

                                if(arrayHoles.size == 0)
                                {
                                    activity.the_img4.setOnTouchListener(null)
                                    activity.soundPlayer.playSound(R.raw.dizzy)
                                    activity.the_img4.setImageResource(R.drawable.q227_img3)
                                    Handler().postDelayed(
                                    {
                                        val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                                        tapRightAnswer(activity,questionView)
                                    }, 1250)
                                }
                                else
                                {
                                    val randomHole = arrayHoles.random()

                                    // view.intValue holds the number of the hole the hamster is
                                    // leaving; that hole's flag is cleared before the hamster
                                    // moves. The chosen hole's customID must parse as an Int, or
                                    // toInt throws NumberFormatException.
                                    when(view.intValue)
                                    {
                                        1 -> activity.the_img1.intValue = 0
                                        2 -> activity.the_img2.intValue = 0
                                        3 -> activity.the_img3.intValue = 0
                                    }
                                    view.intValue = randomHole.customID.toInt()
                                    randomHole.intValue = 1
                                    // The new hole is marked occupied and the hamster view is
                                    // moved to its centre.
                                    putViewToCenterOfAnotherView(activity,view,randomHole)
                                }
                            }
                        }
                    }

                    231 ->
                    {
                        activity.soundPlayer.playMoveSound()
                        activity.the_Timer1.cancel()
                        activity.the_Timer1 = Timer()
                        activity.the_Timer1.scheduleAtFixedRate(PressGestureListenerQ231MovePacmanClosure(this), 0, 36)
                    }
                }
            }






            MotionEvent.ACTION_MOVE ->
            {
                // Moves on question 165 return false like its presses, while moves on every other
                // question fall through to return true.
                if(questionID == 165)
                {
                    return false;
                }
            }

            MotionEvent.ACTION_UP ->
            {
                when(questionID)
                {
                    // Each release clears only the flag of the piece being lifted, so the other
                    // pieces stay held.
                    34 ->
                    {
                        if(view.customID == "lightbulb")
                        {
                            activity.temp1_IntValue = 0
                        }
                        else if(view.customID == "wires")
                        {
                            activity.temp2_IntValue = 0
                        }
                    }

                    88 ->
                    {
                        activity.the_img1.scaleX = 1f
                        activity.the_img1.scaleY = 1f
                        val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                        tapWrongAnswer(activity,questionView)
                    }

                    114, 122, 140 -> activity.temp1_IntValue = 0

                    // Releasing on question 120 clears the shared first-press state and the lifted
                    // piece's pressed mark; the pending 500 ms task is not cancelled here.
                    120 ->
                    {
                        activity.temp1_IntValue = 0
                        val img = v!! as CustomImageView
                        img.intValue = 0
                    }

                    148, 159 ->
                    {
                        if(view.customID == "cover1")
                        {
                            activity.temp1_IntValue = 0
                        }
                        else if(view.customID == "cover2")
                        {
                            activity.temp2_IntValue = 0
                        }
                    }

                    // The held-finger count drops by one. The event returns false until the fourth
                    // finger has solved the puzzle (temp2 = 1).
                    165 ->
                    {
                        activity.temp1_IntValue -= 1
                        if (activity.temp2_IntValue == 0) {
                            return false
                        }
                    }

                    171, 174, 175 ->
                    {

                        // Releasing left or right sets the direction to 0. Jump has no release
                        // action, so its animation finishes on its own.
                        when(view.customID)
                        {
                            "left" -> activity.temp1_IntValue = 0

                            "right" -> activity.temp1_IntValue = 0

                            "jump" ->{}
                        }

                        // Only the walking keys stop the sideways timer and the frame animation.
                        if(view.customID != "jump")
                        {
                            activity.the_Timer1.cancel()
                            activity.the_Animation1.stop()
                        }
                    }

                    172 ->
                    {
                        if(view.customID == "1") {
                            activity.temp1_IntValue = 0
                        }
                        else if(view.customID == "3") {
                            activity.temp2_IntValue = 0
                        }
                        else if(view.customID == "4") {
                            activity.temp3_IntValue = 0
                        }
                        // Returns false unless the puzzle has already been solved (temp4 = 1).
                        if(activity.temp4_IntValue != 1) {
                            return false
                        }
                    }

                    51 -> q51_releasePot()

                    160 ->
                    {
                        when(view.customID)
                        {
                            "car1" -> activity.the_img4.intValue = 0

                            "car2" -> activity.the_img5.intValue = 0

                            "goBtn" -> activity.the_Timer1.cancel()
                        }
                    }

                    // Releasing piece 4 or 5 clears its flag; releasing the switch changes
                    // nothing.
                    222 ->
                    {
                        if(view.customID == "4")
                        {
                            activity.temp1_IntValue = 0
                        }
                        else if(view.customID == "5")
                        {
                            activity.temp2_IntValue = 0
                        }
                    }

                    // The release rule mirrors the press rule: a hole's flag goes back to 0 unless
                    // the hamster is in it, and a hamster release does nothing.
                    227 ->
                    {
                        when(view.customID)
                        {
                            "1" ->
                            {
                                if(activity.the_img4.intValue != 1)
                                {
                                    view.intValue = 0
                                }
                            }
                            "2" ->
                            {
                                if(activity.the_img4.intValue != 2)
                                {
                                    view.intValue = 0
                                }
                            }
                            "3" ->
                            {
                                if(activity.the_img4.intValue != 3)
                                {
                                    view.intValue = 0
                                }
                            }
                        }
                    }

                    else -> return true
                }
            }

        }
        // Reached by every event that did not return early above.
        return true
    }

    // Sets the flag for the pressed piece and then checks both flags. This makes the order of
    // presses irrelevant: lightbulb then wires, or wires then lightbulb, both reach the success
    // check. On success the lit image is shown and tapRightAnswer gets the question layout.
    fun q34_turnOnLight()
    {
        if(view.customID == "lightbulb")
        {
            activity.temp1_IntValue = 1
        }
        else if(view.customID == "wires")
        {
            activity.temp2_IntValue = 1
        }

        if(activity.temp1_IntValue==1)
        {
            if(activity.temp2_IntValue==1)
            {
                activity.the_img1.setImageResource(R.drawable.q034_img2)
                val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                tapRightAnswer(activity,questionView)
            }
        }
    }

    // Clears only the lifted pot's flag, so releasing one pot breaks the three-pot condition until
    // that pot is pressed again.
    fun q51_releasePot()
    {
        if(view.customID == "pot1")
        {
            activity.temp1_IntValue = 0
        }
        else if(view.customID == "pot2")
        {
            activity.temp2_IntValue = 0
        }
        else if(view.customID == "pot3")
        {
            activity.temp3_IntValue = 0
        }
    }

    // Same pattern as question 34, with three pots. When all three are held it calls
    // protectScreen, plays the hot-air sound, swaps the image and, after 1250 ms, passes the_img1
    // rather than the question layout to tapRightAnswer.
    fun q51_pressPots()
    {
        if(view.customID == "pot1")
        {
            activity.temp1_IntValue = 1
        }
        else if(view.customID == "pot2")
        {
            activity.temp2_IntValue = 1
        }
        else if(view.customID == "pot3")
        {
            activity.temp3_IntValue = 1
        }

        if(activity.temp1_IntValue == 1)
        {
            if(activity.temp2_IntValue ==1)
            {
                if(activity.temp3_IntValue == 1)
                {
                    protectScreen(activity)
                    activity.soundPlayer.playSound(R.raw.hotair)
                    activity.the_img1.setImageResource(R.drawable.q051_img5)
                    Handler().postDelayed({
                        tapRightAnswer(activity,activity.the_img1)
                    },1250)
                }
            }
        }
    }

}

/**
 * These setters must run before the listener gets its first touch, because onTouch reads all three
 * values.
 */
fun PressGestureListener.setView(view: CustomImageView) { this.view = view }
fun PressGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
fun PressGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
