/*
 * Builds question screens 160 to 179 as MainActivity extension functions. Each layout function
 * clears questionView, sets the tip, comment and title strings, and places images. An image goes
 * either at an absolute dp position or at a dp offset from the_img1's margins. The function then
 * attaches click, pan, press, swipe or zoom handling to those images. The state lives on the
 * activity: the_imgN fields, the temp1..temp4_IntValue scratch flags that each layout resets,
 * correctInputValue for number-input questions, the_Timer1 and the_Animation1. Follow-up handlers
 * such as q161_tapGo, q162_move2Match, q166_tapCar, q168_tapRock, q178_tapButton and q179_cry read
 * the fields their layout set, so the layout must run before any tap reaches them. The private
 * adapters at the end forward calls that use named or differently typed parameters into the
 * six-argument image helpers.
 */
package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer
import java.util.TimerTask
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.graphics.drawable.Drawable
import android.view.ScaleGestureDetector

/**
 * Builds question 160. It has a backdrop image centred by its final true argument, pieces placed
 * at dp offsets from it, and three press-listened images tagged goBtn, car1 and car2. What each
 * press does is decided by PressGestureListener from the custom ID and question ID it is given.
 */
fun MainActivity.q160_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    // Clearing first removes the previous question's views from the screen. Any the_imgN field
    // this function does not reassign still points at a removed view.
    questionView.removeAllViews()


    activity.setTipForCurrentQuestion(activity.getString(R.string.q160_tip))
    activity.setQuestionComment(activity.getString(R.string.q160_comment))
    createQuestionTitle(activity, activity.getString(R.string.q160_question_title))

    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q160_img1, true,
            true, 50, 0,
            true
        )
    )

    // The margins on img1's layout params are pixels, so each later position converts them with
    // pxToDp before adding a dp offset. For example, if img1's top margin converts to 40 dp, img3
    // lands at top 245 dp and 23 dp right of img1's left margin.
    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    // img2 gets 0 as its left value rather than an offset from img1, and false for its second
    // flag, so only its top follows img1.
    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img2, true,
            false,
            pxToDp(activity, layoutParams.topMargin) + 2,
            0
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 205,
            pxToDp(activity, layoutParams.leftMargin) + 23
        )
    )
    activity.setThe_img4(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img4, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 122,
            pxToDp(activity, layoutParams.leftMargin)
        )
    )
    // img4 and img5 share img1's left margin and differ only in their top offsets, 122 dp and 26
    // dp below img1's top.
    activity.setThe_img5(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img5, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 26,
            pxToDp(activity, layoutParams.leftMargin)
        )
    )

    // img6 is placed absolutely at top 350 dp with the centring flag set, independent of img1, and
    // serves as the button that the go label is centred on.
    activity.setThe_img6(
        activity.addImageToQuestionView(
            R.drawable.q160_img6, true, true, 350, 0, true

    ))
    val goText = createTextView(activity, activity.getString(R.string.q160_go))
    goText.setTextColor(Color.WHITE)
    // The label gets a generated id before addTextViewToCenterOfView positions it against
    // the_img6.
    goText.id = View.generateViewId()
    addTextViewToCenterOfView(activity, goText, activity.the_img6)


    activity.the_img6.isClickable = true
    // The custom ID is the only thing that tells the shared PressGestureListener type which of the
    // three images it is handling.
    activity.the_img6.setCustomID("goBtn")
    // Each image gets its own listener instance, so each one keeps a separate reference to its
    // view, the activity and the current question ID.
    var the_PressGestureListener = PressGestureListener()
    the_PressGestureListener.setView(activity.the_img6)
    the_PressGestureListener.setActivity(activity)
    the_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img6.setOnTouchListener(the_PressGestureListener)

    activity.the_img4.isClickable = true
    // img4 and img5 are wired the same way as the go button and differ only by the custom IDs car1
    // and car2.
    activity.the_img4.setCustomID("car1")
    var the_img4_PressGestureListener = PressGestureListener()
    the_img4_PressGestureListener.setView(activity.the_img4)
    the_img4_PressGestureListener.setActivity(activity)
    the_img4_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img4.setOnTouchListener(the_img4_PressGestureListener)

    activity.the_img5.isClickable = true
    activity.the_img5.setCustomID("car2")
    var the_img5_PressGestureListener = PressGestureListener()
    the_img5_PressGestureListener.setView(activity.the_img5)
    the_img5_PressGestureListener.setActivity(activity)
    the_img5_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img5.setOnTouchListener(the_img5_PressGestureListener)


}


/**
 * Builds question 161, a race scene. img7 and img8 are draggable figures tagged dog and cat, and
 * img6 is a start button that runs q161_tapGo.
 */
fun MainActivity.q161_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()


    activity.setTipForCurrentQuestion(activity.getString(R.string.q161_tip))
    activity.setQuestionComment(activity.getString(R.string.q161_comment))
    createQuestionTitle(activity, activity.getString(R.string.q161_question_title))

    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q161_img1, true,
            true, 60, 0,
            true
        )
    )

    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img2, true,
            false,
            pxToDp(activity, layoutParams.topMargin) + 2,
            0
        )
    )
    // The dog and cat sit 14 dp and 102 dp below img1's top margin, with left offsets of 28 dp and
    // 35 dp from img1's left margin.
    activity.setThe_img7(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img7, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 14,
            pxToDp(activity, layoutParams.leftMargin) + 28
        )
    )

    activity.setThe_img8(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img8, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 102,
            pxToDp(activity, layoutParams.leftMargin) + 35
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 120,
            pxToDp(activity, layoutParams.leftMargin) + 23
        )
    )
    activity.setThe_img5(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img5, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 30,
            pxToDp(activity, layoutParams.leftMargin) + 0
        )
    )


    // The starting margins of the dog and cat are read in pixels and stored on each view as
    // originalOrigin before dragging is enabled.
    var dogLayoutParams = activity.getThe_img7().getLayoutParams() as ConstraintLayout.LayoutParams
    var catLayoutParams = activity.getThe_img8().getLayoutParams() as ConstraintLayout.LayoutParams
    activity.getThe_img7().setOriginalOrigin(
        PointF(
            dogLayoutParams.leftMargin.toFloat(),
            dogLayoutParams.topMargin.toFloat()
        )
    )
    activity.getThe_img8().setOriginalOrigin(
        PointF(
            catLayoutParams.leftMargin.toFloat(),
            catLayoutParams.topMargin.toFloat()
        )
    )
    activity.the_img7.setCustomID("dog")
    activity.the_img8.setCustomID("cat")
    activity.the_img7.isClickable = true
    activity.the_img8.isClickable = true

    // One PanGestureListener instance serves both draggable images. It receives the view on each
    // touch event, plus the screen size and question ID given here.
    var panGestureListener = PanGestureListener(
        activity,
        activity.getGameConfig().currentQuestionID,
        activity.getScreenWidth(),
        activity.getScreenHeight()
    )
    activity.the_img7.setOnTouchListener(panGestureListener)
    activity.the_img8.setOnTouchListener(panGestureListener)


    activity.setThe_img6(
        activity.addImageToQuestionView(
            R.drawable.q161_img6, true, true, 300, 0, true
        )
    )

    val startText = createTextView(activity, activity.getString(R.string.q161_start))
    startText.setTextColor(Color.WHITE)
    startText.id = View.generateViewId()
    addTextViewToCenterOfView(activity, startText, activity.the_img6)

    // The start button uses a click listener rather than a touch listener, so a single tap starts
    // the race in q161_tapGo.
    activity.the_img6.setOnClickListener(View.OnClickListener { v -> activity.q161_tapGo(v) })
    // temp1_IntValue is the flag q161_tapGo reads on every tick. At 0, img7 moves faster than img8
    // and the race ends in a wrong answer; any other value swaps the speeds and ends in a right
    // answer.
    activity.temp1_IntValue = 0


}



/**
 * Runs the race animation for question 161 on the_Timer1. It moves four images by fixed pixel
 * steps every 20 ms until img5 reaches img2, then reports the outcome chosen by temp1_IntValue.
 */
fun MainActivity.q161_tapGo(view: View) {
    val activity = this
    protectScreen(activity)

    activity.soundPlayer.playSound(R.raw.car_engine)


    // A cancelled java.util.Timer cannot be scheduled again, so the old timer is cancelled to stop
    // any race still ticking, and a new Timer replaces it.
    activity.the_Timer1.cancel()
    activity.the_Timer1 =Timer()
    // The TimerTask runs on the timer's own thread, so every view change is posted to the UI
    // thread with runOnUiThread. A fixed rate of 20 ms gives about 50 ticks per second.
    activity.the_Timer1.scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
            activity.runOnUiThread {

                // Per tick, img3 advances 1 dp and img5 advances 2 dp. At 50 ticks per second that
                // is roughly 50 dp and 100 dp per second.
                activity.the_img3.x = activity.the_img3.x + dpToPx(activity,1)
                activity.the_img5.x = activity.the_img5.x + dpToPx(activity,2)
                // With temp1_IntValue at 0, img7 gets the 2 dp step and img8 the 1 dp step. The
                // else branch gives the reverse.
                if (activity.temp1_IntValue == 0) {
                    activity.the_img7.x =
                        activity.the_img7.x + dpToPx(activity,2)
                    activity.the_img8.x =
                        activity.the_img8.x + dpToPx(activity,1)
                }
                else {
                    activity.the_img7.x =
                        activity.the_img7.x + dpToPx(activity,1)
                    activity.the_img8.x =
                        activity.the_img8.x + dpToPx(activity,2)
                }



                // the race ends when img5 reaches img2
                if (activity.the_img5.x + activity.the_img5.width - dpToPx(activity,2) >= activity.the_img2.x) {
                    // The finish test uses img5's right edge less 2 dp. For example, with x 700
                    // px, width 150 px and 2 dp equal to 6 px, 700 + 150 - 6 = 844 meets an img2.x
                    // of 840 and ends the race. Cancelling stops the timer from posting further
                    // ticks.
                    activity.the_Timer1.cancel()
                    // The outcome depends only on temp1_IntValue at the moment the finish test
                    // passes, not on where img7 and img8 have got to.
                    if (activity.temp1_IntValue == 0) {
                        activity.tapWrongAnswerAndReset(activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                    else {
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                }
            }
        }
    }, 0, 20)

}



/**
 * Builds question 162, a number-pad question whose answer is checked in q162_move2Match against
 * correctInputValue 38.
 */
fun MainActivity.q162_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()


    // currentUserInputValue starts at 0 so no earlier entry carries into this question.
    activity.setCorrectInputValue(38)
    activity.setCurrentUserInputValue(0)

    activity.setTipForCurrentQuestion(activity.getString(R.string.q162_tip))
    activity.setQuestionComment(activity.getString(R.string.q162_comment))
    createQuestionTitle(activity, activity.getString(R.string.q162_question_title))


    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q162_img1, true,
            true, 70, 0,
            true
        )
    )

    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    // img2 and img3 are offset from img1's margins: img2 48 dp down and 2 dp right, img3 3 dp down
    // and 72 dp right. q162_move2Match later animates both of them.
    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q162_img2, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 48,
            pxToDp(activity, layoutParams.leftMargin) + 2
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q162_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 3,
            pxToDp(activity, layoutParams.leftMargin) + 72
        )
    )



    // The pad must be created before numOKBtn is used, because the OK button's listener is
    // attached right after.
    createPadNumberInput(activity)
    activity.numOKBtn.setOnClickListener { v -> activity.q162_move2Match(v) }

}

//on a correct pad input, rotates and moves img2 onto img1 and shifts img3, then counts the answer as right
fun MainActivity.q162_move2Match(view: View) {

    // Compares the pad's current value with the stored correct value. A mismatch goes straight to
    // tapWrongAnswerAndReset with no animation.
    if (getPadInputValue() == correctInputValue) {
        protectScreen()
        soundPlayer.playMoveSound()

        // The animation targets are absolute view coordinates: img1's x and y plus 25 dp and 22 dp
        // converted to pixels.
        val originX = the_img1.x + dpToPx(25)
        val originY = the_img1.y + dpToPx(22)
        val moveX = ObjectAnimator.ofFloat(the_img2, "x", originX).setDuration(500)
        val moveY = ObjectAnimator.ofFloat(the_img2, "y", originY).setDuration(500)
        val rotate = ObjectAnimator.ofFloat(the_img2, "rotation", 90f).setDuration(500)

        // img3's target is img1.x plus 121 dp, so img3 ends at a fixed distance from img1 whatever
        // its starting x was.
        val img3X = the_img1.x + dpToPx(121)
        val moveImg3 = ObjectAnimator.ofFloat(the_img3, "x", img3X).setDuration(500)

        val set = AnimatorSet()
        // playSequentially runs rotate, then the y move, then the x move, then img3's move. Four
        // steps of 500 ms take about 2000 ms before the right answer is counted.
        set.playSequentially(rotate, moveY, moveX, moveImg3)
        set.start()
        // The listener is added after start(), but the set only ends on a later frame, so
        // onAnimationEnd still reaches it.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // tapRightAnswer is given the number-pad image view rather than one of the moved
                // images.
                tapRightAnswer(numPadImageView)
            }
        })
    } else {
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}

/**
 * Builds question 163 with only the title strings and one image, passed as top 70 dp with right =
 * true. The adapter at the end forwards that as the centring flag with 0 for the second offset.
 */
fun MainActivity.q163_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q163_tip)
    questionComment = getString(R.string.q163_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q163_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q163_img1, true, true, 70, right = true)

    // temp1_IntValue is reset to 0 for this question.
    temp1_IntValue = 0
}


/**
 * Builds question 164. It plays a sound, sets eight images oscillating quickly in x, y or both,
 * and uses a stepper input checked against correctInputValue 8.
 */
fun MainActivity.q164_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 8
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q164_tip)
    questionComment = getString(R.string.q164_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q164_question_title))

    // The sound starts as soon as the layout is built, before any image is added.
    soundPlayer.playSound(R.raw.flying_bee)

    the_img1 = addImageToQuestionView(R.drawable.q164_img2, true, true, 50, 15)
    // ofFloat with a single value animates from the property's value when the animator starts to
    // that target. INFINITE with REVERSE makes it bounce between the two values indefinitely, 100
    // ms per leg for this x move.
    val bee_move1 = ObjectAnimator.ofFloat(the_img1, "x", (screenWidth.toFloat() - dpToPx(75)))
    bee_move1.duration = 100
    bee_move1.repeatCount = ObjectAnimator.INFINITE
    bee_move1.repeatMode = ObjectAnimator.REVERSE
    // The y move uses a 150 ms leg against the 100 ms x leg, so the two axes drift in and out of
    // step rather than tracing a straight line.
    val bee_move2 = ObjectAnimator.ofFloat(the_img1, "y", dpToPx(220).toFloat())
    bee_move2.duration = 150
    bee_move2.repeatCount = ObjectAnimator.INFINITE
    bee_move2.repeatMode = ObjectAnimator.REVERSE


    // img2 uses the same drawable as img1. Across the eight images, img1, img2, img7 and img8 show
    // q164_img2, and img3 to img6 show q164_img3.
    the_img2 = addImageToQuestionView(R.drawable.q164_img2, true, true, 180, 25)
    val flowers1 = ObjectAnimator.ofFloat(the_img2, "x", (screenWidth.toFloat() - dpToPx(100)))
    flowers1.duration = 170
    flowers1.repeatCount = ObjectAnimator.INFINITE
    flowers1.repeatMode = ObjectAnimator.REVERSE
    val flowers2 = ObjectAnimator.ofFloat(the_img2, "y", dpToPx(50).toFloat())
    flowers2.duration = 90
    flowers2.repeatCount = ObjectAnimator.INFINITE
    flowers2.repeatMode = ObjectAnimator.REVERSE


    the_img3 = addImageToQuestionView(R.drawable.q164_img3, true, true, 100, 30)
    val flowers3 = ObjectAnimator.ofFloat(the_img3, "x",  screenWidth.toFloat() - dpToPx(150))
    flowers3.duration = 150
    flowers3.repeatCount = ObjectAnimator.INFINITE
    flowers3.repeatMode = ObjectAnimator.REVERSE
    val flowers4 = ObjectAnimator.ofFloat(the_img3, "y", dpToPx(150).toFloat())
    flowers4.duration = 100
    flowers4.repeatCount = ObjectAnimator.INFINITE
    flowers4.repeatMode = ObjectAnimator.REVERSE


    the_img4 = addImageToQuestionView(R.drawable.q164_img3, true, true, 120, 10)
    val flowers5 = ObjectAnimator.ofFloat(the_img4, "x", (screenWidth.toFloat() - dpToPx(100)))
    flowers5.duration = 90
    flowers5.repeatCount = ObjectAnimator.INFINITE
    flowers5.repeatMode = ObjectAnimator.REVERSE
    val flowers6 = ObjectAnimator.ofFloat(the_img4, "y", dpToPx(130).toFloat())
    flowers6.duration = 135
    flowers6.repeatCount = ObjectAnimator.INFINITE
    flowers6.repeatMode = ObjectAnimator.REVERSE


    // img5, img6 and img7 only oscillate vertically, and img8 only horizontally. The rest move on
    // both axes with different periods.
    the_img5 = addImageToQuestionView(R.drawable.q164_img3, true, true, 70, right = true)
    val flowers7 = ObjectAnimator.ofFloat(the_img5, "y", dpToPx(210).toFloat())
    flowers7.duration = 100
    flowers7.repeatCount = ObjectAnimator.INFINITE
    flowers7.repeatMode = ObjectAnimator.REVERSE

    the_img6 = addImageToQuestionView(R.drawable.q164_img3, true, true, 210, 60)
    val flowers8 = ObjectAnimator.ofFloat(the_img6, "y", dpToPx(70).toFloat())
    flowers8.duration = 110
    flowers8.repeatCount = ObjectAnimator.INFINITE
    flowers8.repeatMode = ObjectAnimator.REVERSE

    the_img7 = addImageToQuestionView(R.drawable.q164_img2, true, true, 210, 200)
    val flowers9 = ObjectAnimator.ofFloat(the_img7, "y", dpToPx(70).toFloat())
    flowers9.duration = 90
    flowers9.repeatCount = ObjectAnimator.INFINITE
    flowers9.repeatMode = ObjectAnimator.REVERSE

    the_img8 = addImageToQuestionView(R.drawable.q164_img2, true, true, 210, 15)
    val flowers10 = ObjectAnimator.ofFloat(the_img8, "x", (screenWidth.toFloat() - dpToPx(75)))
    flowers10.duration = 90
    flowers10.repeatCount = ObjectAnimator.INFINITE
    flowers10.repeatMode = ObjectAnimator.REVERSE


    // playTogether starts all twelve animators at once. Every child repeats without limit, so the
    // set has no end.
    val allMovings = AnimatorSet()
    allMovings.playTogether(bee_move1, bee_move2, flowers1, flowers2, flowers3, flowers4, flowers5, flowers6, flowers7, flowers8, flowers9, flowers10)
    allMovings.start()

    // The stepper supplies the value compared with correctInputValue.
    createStepperNumberInput()

}


/**
 * Builds question 165. Four images answer wrong on click and can also be dragged and pressed. img1
 * is a plain image with no listener.
 */
fun MainActivity.q165_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q165_tip)
    questionComment = getString(R.string.q165_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q165_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q165_img1, true, true, 60, 10)

    the_img2 = addImageToQuestionView(R.drawable.q165_img4, true, true, 85, 150)
    // img3 and img7 pass false as their second flag, unlike img2 and img6.
    the_img3 = addImageToQuestionView(R.drawable.q165_img7, true, false, 102, 35)
    the_img6 = addImageToQuestionView(R.drawable.q165_img6, true, true, 230, 140)
    the_img7 = addImageToQuestionView(R.drawable.q165_img3, true, false, 270, 43)

    // The click listeners are set first; whether a click fires depends on what the touch listener
    // set below returns for the event.
    the_img2.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img3.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img6.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img7.setOnClickListener { view -> tapWrongAnswer(view) }

    val pressGestureListener1 = PressGestureListener()
    pressGestureListener1.view = the_img2
    pressGestureListener1.activity = this
    pressGestureListener1.questionID = gameConfig.currentQuestionID
    // Both listeners see every event, but the lambda returns only the pan listener's result.
    // PressGestureListener's return value is dropped. If the pan listener returns true, View's own
    // touch handling is skipped and the click listener does not fire for that gesture.
    the_img2.setOnTouchListener { view, event ->
        pressGestureListener1.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener2 = PressGestureListener()
    pressGestureListener2.view = the_img3
    pressGestureListener2.activity = this
    pressGestureListener2.questionID = gameConfig.currentQuestionID
    the_img3.setOnTouchListener {view, event ->
        pressGestureListener2.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener3 = PressGestureListener()
    pressGestureListener3.view = the_img6
    pressGestureListener3.activity = this
    pressGestureListener3.questionID = gameConfig.currentQuestionID
    the_img6.setOnTouchListener {view, event ->
        pressGestureListener3.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener4 = PressGestureListener()
    pressGestureListener4.view = the_img7
    pressGestureListener4.activity = this
    pressGestureListener4.questionID = gameConfig.currentQuestionID
    the_img7.setOnTouchListener {view, event ->
        pressGestureListener4.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }



    // temp1_IntValue and temp2_IntValue are reset to 0 for this question.
    temp1_IntValue = 0
    temp2_IntValue = 0

}



/**
 * Builds question 166. img1 is placed without constraints, a tappable car (img2) is placed below
 * it, and img3 and img4 are placed at offsets from the car. img4 can only be dragged sideways.
 */
fun MainActivity.q166_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q166_tip))
    setQuestionComment(getString(R.string.q166_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q166_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    // These margins belong to the car. img3 sits 6 dp above and 160 dp right of them, and img4
    // sits 11 dp above and 290 dp right.
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q166_tapCar(it) }

    // img4 is draggable
    the_img4.isClickable = true
    // setPanOnlyX(true) limits the drag to the x axis, so img4 keeps its top position while being
    // moved.
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    panGestureListener.setPanOnlyX(true)  //only horizontally
    the_img4.setOnTouchListener (panGestureListener)

    // temp1_IntValue and temp3_IntValue start at 1 here, and q166_tapCar checks temp2_IntValue
    // before doing anything.
    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)
    temp3_IntValue = 1

}

/**
 * Starts the car's frame animation and sound on the first tap only. Tracking then passes to
 * Q160Q179Q166TapCarClosure, which runs on the_Timer1 every 20 ms with the car's drawable width
 * and the running AnimationDrawable.
 */
fun MainActivity.q166_tapCar(view: View) {
    // animate car

    if (temp2_IntValue == 0) {
        // only clickable ONCE

        temp2_IntValue  = 1 //a flag that indicates whether car animation is playing
        // Clearing the foreground image leaves only the background frame animation visible.
        the_img2.setImageResource(android.R.color.transparent) // change image to transparent
        soundPlayer.playSound(R.raw.car_engine)
        // The background must be an animation-list drawable for the AnimationDrawable cast that
        // follows to succeed. Otherwise the cast throws ClassCastException.
        the_img2.setBackgroundResource(R.drawable.animation_q166_img2)
        // Get the background, which has been compiled to an AnimationDrawable object.
        val animationDrawable = the_img2.background as AnimationDrawable
        // Start the animation.
        animationDrawable.start()

        // The intrinsic width of the static car drawable, in pixels, is taken separately because
        // the view's image has just been made transparent.
        val img2 = resources.getDrawable(R.drawable.q166_img2a, theme)
        val width2 = img2.intrinsicWidth

        // The old timer is cancelled and replaced because a cancelled java.util.Timer cannot take
        // new tasks.
        the_Timer1.cancel()
        the_Timer1 = Timer() // timer to handle tap on car (q166_img2)
        the_Timer1.scheduleAtFixedRate(Q160Q179Q166TapCarClosure(this, width2, animationDrawable), 0, 20)


    }
}


/**
 * Builds question 167 with the same scene as 166. Here the car responds to a leftward swipe
 * through a custom detector as well as to a tap, and img4 gets no drag handling.
 */
fun MainActivity.q167_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q167_tip))
    setQuestionComment(getString(R.string.q167_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q167_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q167_tapCar(it) }


    // The listener and detector are a pair: the detector decides when a leftward swipe has
    // happened, and the listener acts on it using the view, activity and question ID set below.
    val swipeGestureListenerLeft: CustomSwipeGestureListener = CustomSwipeGestureListener() //instance from my custom class
    val swipeGestureDetectorLeft:CustomSwipeGestureDetector = CustomSwipeGestureDetector(swipeGestureListenerLeft) // instance from my custom class

    // dpToPx turns 30 dp into pixels, so the detector receives a pixel distance.
    swipeGestureDetectorLeft.setDistanceForRecognizingGesture(dpToPx(this, 30)) // in dp
    swipeGestureDetectorLeft.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.left)
    // The custom ID "left" is what the swipe listener reads to know which direction this view
    // expects.
    the_img2.setCustomID("left")
    // The listener is re-given the view, activity and question ID on every event before the
    // detector sees it. If the detector returns true, View's own touch handling is skipped, so the
    // tap listener above only fires for events the detector leaves unconsumed.
    the_img2.setOnTouchListener { view, event ->
        swipeGestureListenerLeft.setView(view as CustomImageView) //reference to the view object that was tapped (target)
        swipeGestureListenerLeft.setActivity(this) // to access activity
        swipeGestureListenerLeft.setQuestionID(gameConfig.currentQuestionID)

        swipeGestureDetectorLeft.onTouchEvent(event) // pass the event to the gesture detector
    }


    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)


}

/**
 * Same as q166_tapCar, except the busy flag is set after the animation starts. All of this runs on
 * the main thread, so a second tap cannot slip in between.
 */
fun MainActivity.q167_tapCar(view: View) {
    // animate car

    if (temp2_IntValue == 0) {
        // only clickable ONCE

        the_img2.setImageResource(android.R.color.transparent) // change image to transparent
        soundPlayer.playSound(R.raw.car_engine)
        the_img2.setBackgroundResource(R.drawable.animation_q166_img2)
        // Get the background, which has been compiled to an AnimationDrawable object.
        val animationDrawable = the_img2.background as AnimationDrawable
        // Start the animation.
        animationDrawable.start()

        val img2 = resources.getDrawable(R.drawable.q166_img2a, theme)
        val width2 = img2.intrinsicWidth
        temp2_IntValue  = 1 //a flag that indicates whether car animation is playing
        the_Timer1.cancel()
        the_Timer1 = Timer() // timer to handle tap on car (q166_img2)
        // Q160Q179Q167TapCarClosure takes over the per-tick work with the same arguments
        // q166_tapCar passes to its own closure.
        the_Timer1.scheduleAtFixedRate(Q160Q179Q167TapCarClosure(this, width2, animationDrawable), 0, 20)


    }
}



/**
 * Builds question 168 with the same scene as 166. The car reuses q166_tapCar and its flags, and
 * img3 becomes a rock that breaks after a fixed number of taps.
 */
fun MainActivity.q168_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q168_tip))
    setQuestionComment(getString(R.string.q168_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q168_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q166_tapCar(it) }


    // Taps on img3 go to q168_tapRock, which counts down the intValue stored on the view.
    the_img3.setOnClickListener { q168_tapRock(it) }

    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)
    // temp3_IntValue starts at 1 and is cleared to 0 by q168_tapRock when the rock breaks.
    temp3_IntValue = 1
    // With a start value of 6, the cracked image appears on the fourth tap and the rock breaks on
    // the seventh.
    the_img3.intValue = 6; // tap counter for img3, counted down in q168_tapRock


}


/**
 * Counts taps on img3 through its intValue. The value is checked before it is decremented, so each
 * check sees the count left before the current tap.
 */
fun MainActivity.q168_tapRock(view: View) {

    // Taps four to seven see 3, 2, 1 and 0 and show the cracked image. On the seventh tap the
    // broken image set below replaces it.
    if (the_img3.intValue <= 3) {
        (the_img3).setImageResource(R.drawable.q166_img6);
    }
    // The break branch needs exactly 0. After it the counter goes to -1 and keeps falling, so
    // later taps never break the rock again.
    if ((the_img3).intValue == 0) {
        // Screen protection covers the 500 ms between the break sound and hiding the rock, and is
        // lifted inside the delayed block.
        protectScreen(this)

        soundPlayer.playSound(R.raw.break_sound);
       (the_img3).setImageResource(R.drawable.q166_img7);
        // temp3_IntValue is set to 0 to mark the rock as broken.
        temp3_IntValue = 0;

        // Handler() binds to the calling thread's Looper, here the main thread running the click.
        // After 500 ms the rock is hidden with alpha 0, but it stays in the layout and keeps its
        // click listener.
        Handler().postDelayed(
            {
                stopProtectingScreen(this)
                // This method will be executed once the timer is over
                (the_img3).alpha=0F

            },
            500 // value in milliseconds
        )



    }

        (the_img3).intValue = (the_img3).intValue - 1;
}

// Question-screen builders: each clears the question view, sets the tip, comment
// and title, adds the images and wires up their tap, pan and press handling.

fun MainActivity.q169_layout() {
    // Builds question 169: tapping img1 is the right answer and tapping any of the other three
    // images is wrong, and all four share generalPanListener for dragging.
    val actObject = this
    val questionView =
        actObject.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()
    actObject.setTipForCurrentQuestion(actObject.getString(R.string.q169_tip))
    actObject.setQuestionComment(actObject.getString(R.string.q169_comment))
    actObject.questionTitleTextView =
        createQuestionTitle(actObject, actObject.getString(R.string.q169_question_title))
    actObject.the_img1 =
        addImageToQuestionView(actObject, R.drawable.q169_img1, true, true, 110, 3)
    actObject.the_img2 =
        addImageToQuestionView(actObject, R.drawable.q169_img2, true, false, 112, 2)

    actObject.the_img4 =
        addImageToQuestionView(actObject, R.drawable.q169_img4, true, true, 292, 20)
    actObject.the_img6 =
        addImageToQuestionView(actObject, R.drawable.q169_img6, true, false, 250, 65)

    // The method references hand the tapped view straight to tapRightAnswer or tapWrongAnswer.
    actObject.the_img1.setOnClickListener(actObject::tapRightAnswer)

    actObject.the_img2.setOnClickListener(actObject::tapWrongAnswer)

    actObject.the_img4.setOnClickListener(actObject::tapWrongAnswer)
    actObject.the_img6.setOnClickListener(actObject::tapWrongAnswer)

    // Each image has both a click listener and the shared pan touch listener. A click only fires
    // when the pan listener does not consume the event.
    actObject.the_img1.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img2.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img4.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img6.setOnTouchListener(actObject.generalPanListener)
}



/**
 * Builds question 170: three draggable copies of one drawable and a stepper input checked against
 * correctInputValue 3.
 */
fun MainActivity.q170_layout() {
    val actObject = this
    val questionView =
        actObject.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()
    actObject.correctInputValue = 3
    actObject.currentUserInputValue = 0
    actObject.setTipForCurrentQuestion(actObject.getString(R.string.q170_tip))
    actObject.setQuestionComment(actObject.getString(R.string.q170_comment))
    createQuestionTitle(actObject, actObject.getString(R.string.q170_question_title))
    actObject.the_img1 =
        addImageToQuestionView(actObject, R.drawable.q170_img1, true, true, 100, 0, true)

    // The top and left values below are img1's margins converted to dp plus offsets: img2 sits 56
    // dp below img1, and img3 sits 56 dp below and 56 dp to the left.
    var temp_lp = actObject.the_img1.layoutParams as ConstraintLayout.LayoutParams

    actObject.the_img2 = addImageToQuestionViewByRelative(
        actObject,
        R.drawable.q170_img1,
        true,
        true,
        pxToDp(actObject, temp_lp.topMargin) + 56,
        pxToDp(actObject, temp_lp.leftMargin) + 0
    )
    actObject.the_img3 = addImageToQuestionViewByRelative(
        actObject,
        R.drawable.q170_img1,
        true,
        true,
        pxToDp(actObject, temp_lp.topMargin) + 56,
        pxToDp(actObject, temp_lp.leftMargin) - 56
    )

    actObject.the_img1.setClickable(true)
    actObject.the_img2.setClickable(true)
    actObject.the_img3.setClickable(true)

    // All three copies share generalPanListener, so any of them can be dragged.
    actObject.the_img1.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img2.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img3.setOnTouchListener(actObject.generalPanListener)

    // The stepper supplies the value compared with correctInputValue.
    createStepperNumberInput(actObject)
}



/**
 * Builds question 171: an image pinned to the right edge, with shapes offset from it, a draggable
 * img4, and left, right and jump buttons handled by press listeners. A frame animation is prepared
 * on img2 and kept in the_Animation1.
 */
fun MainActivity.q171_layout() {
    val actObject = this
    val questionView =
        actObject.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()
    actObject.setTipForCurrentQuestion(actObject.getString(R.string.q171_tip))
    actObject.setQuestionComment(actObject.getString(R.string.q171_comment))
    createQuestionTitle(actObject, actObject.getString(R.string.q171_question_title))

    // The drawable's intrinsic width, in pixels, is needed to right-align img1.
    val temp_d = actObject.resources.getDrawable(R.drawable.q171_img1, actObject.theme)
    val temp_img1Width = temp_d.intrinsicWidth
    // The left margin is the screen width minus the image width, converted to dp. For example,
    // 1080 - 300 = 780 px before pxToDp, which puts the image's right edge at the screen's right
    // edge.
    actObject.the_img1 = addImageToQuestionView(
        actObject, R.drawable.q171_img1, true, true,
        40,
        pxToDp(actObject, actObject.phoneScreenWidth - temp_img1Width)
    )

    var temp_lp = actObject.the_img1.layoutParams as ConstraintLayout.LayoutParams

    // img8 is placed 284 dp below img1's top with left 0 and its final flag set.
    actObject.the_img8 =
        addImageToQuestionViewByRelative(
            actObject,
            R.drawable.q171_img8,
            true,
            true,
            pxToDp(actObject, temp_lp.topMargin) + 284,
            0,
            true
        )

    // img2 is 193 dp below img1 and 104 dp to its left. img4 below is 97 dp down and 50 dp right.
    actObject.the_img2 = addImageToQuestionViewByRelative(
        actObject,
        R.drawable.q171_img2b,
        true,
        true,
        pxToDp(actObject, temp_lp.topMargin) + 193,
        pxToDp(actObject, temp_lp.leftMargin) - 104
    )

    actObject.the_img4 = addImageToQuestionViewByRelative(
        actObject,
        R.drawable.q171_img4,
        true,
        true,
        pxToDp(actObject, temp_lp.topMargin) + 97,
        pxToDp(actObject, temp_lp.leftMargin) + 50
    )

    // The three buttons share top 349 dp and sit at left 10, 85 and 165 dp.
    actObject.the_img5 =
        addImageToQuestionView(actObject, R.drawable.q171_img5, true, true, 349, 10)
    actObject.the_img6 =
        addImageToQuestionView(actObject, R.drawable.q171_img6, true, true, 349, 85)
    actObject.the_img7 =
        addImageToQuestionView(actObject, R.drawable.q171_img7, true, true, 349, 165)

    actObject.the_img5.setClickable(true)
    // The custom IDs left, right and jump are what each press listener's view carries to tell the
    // buttons apart.
    actObject.the_img5.customID = "left"

    actObject.the_img6.setClickable(true)
    actObject.the_img6.customID = "right"

    actObject.the_img7.setClickable(true)
    actObject.the_img7.customID = "jump"

    // The jump label is centred on img7.
    val temp_str = actObject.getString(R.string.q171_jump)
    val t_ImageInfo = createTextView(actObject, temp_str)
    t_ImageInfo.setTextColor(Color.WHITE)
    t_ImageInfo.setId(View.generateViewId())
    addTextViewToCenterOfView(actObject, t_ImageInfo, actObject.the_img7)

    // Only img4 gets the pan listener in this question.
    var panListener = PanGestureListener(
        actObject,
        actObject.gameConfig.getCurrentQuestionID(),
        actObject.screenWidth, actObject.screenHeight
    )
    actObject.the_img4.setClickable(true)
    actObject.the_img4.setOnTouchListener(panListener)

    // temp_instance is reassigned, but each assignment creates a new listener, so each button
    // keeps its own.
    var temp_instance = PressGestureListener()
    temp_instance.view = actObject.the_img5
    temp_instance.activity = actObject
    temp_instance.questionID = actObject.gameConfig.getCurrentQuestionID()
    actObject.the_img5.setOnTouchListener(temp_instance)

    temp_instance = PressGestureListener()
    temp_instance.view = actObject.the_img6
    temp_instance.activity = actObject
    temp_instance.questionID = actObject.gameConfig.getCurrentQuestionID()
    actObject.the_img6.setOnTouchListener(temp_instance)

    temp_instance = PressGestureListener()
    temp_instance.view = actObject.the_img7
    temp_instance.activity = actObject
    temp_instance.questionID = actObject.gameConfig.getCurrentQuestionID()
    actObject.the_img7.setOnTouchListener(temp_instance)

    // The animation is stored in the_Animation1 but not started here.
    actObject.the_img2.setImageResource(android.R.color.transparent)
    actObject.the_img2.setBackgroundResource(R.drawable.animation_q171_img2)
    actObject.the_Animation1 = actObject.the_img2.background as AnimationDrawable
    // temp1_IntValue and temp2_IntValue are reset to 0 for this question.
    actObject.temp1_IntValue = 0
    actObject.temp2_IntValue = 0
}

// Layout builders for questions 172 to 174, which fill the question view with
// images, tips, comments and touch or zoom handlers on the main activity.

public fun MainActivity.q172_layout(){

    // Builds question 172: four images where a click answers wrong, and three of them also carry
    // custom IDs and press listeners.
    val questionRoot = findViewById<ConstraintLayout>(R.id.questionView)
    questionRoot.removeAllViews()

    val tipForThisQuestion_resourceId = R.string.q172_tip
    val tipInString = getString(tipForThisQuestion_resourceId)
    setTipForCurrentQuestion(tipInString)

    val commentOnThisQuestion_resourceId = R.string.q172_comment
    val commentInString = getString(commentOnThisQuestion_resourceId)
    setQuestionComment(commentInString)

    val titleForQuestion_resourceId = R.string.q172_question_title
    val questionTitle_label = createQuestionTitle(this,getString(titleForQuestion_resourceId))
    setQuestionTitleTextView(questionTitle_label)

    // The top values resolve to 90, 100, 230 and 320 dp. img2 and img4 pass false as their second
    // flag.
    the_img1 = addImageToQuestionView(this,R.drawable.q172_img1,true,true,80+10 ,30,false)
    the_img2 = addImageToQuestionView(this,R.drawable.q172_img2,true,false,90+10 ,25,false)
    the_img3 = addImageToQuestionView(this,R.drawable.q172_img3,true,true,220+10 ,30,false)
    the_img4 = addImageToQuestionView(this,R.drawable.q172_img4,true,false,310+10 ,35,false)

    // View.OnClickListener(this::tapWrongAnswer) wraps the method reference as the listener.
    the_img1.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img2.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img3.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img4.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))

    // img2 gets no custom ID and no press listener, so its only handling is the click listener.
    the_img1.setCustomID("1")
    the_img3.setCustomID("3")
    the_img4.setCustomID("4")

    the_img1.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true

    // Each press listener is bound to one image and the current question ID.
    val myPressGestureListener1 = PressGestureListener()
    myPressGestureListener1.setView(the_img1)
    myPressGestureListener1.setActivity(this)
    myPressGestureListener1.setQuestionID(gameConfig.currentQuestionID)

    the_img1.setOnTouchListener(myPressGestureListener1)

    val myPressGestureListener2 = PressGestureListener()
    myPressGestureListener2.setView(the_img3)
    myPressGestureListener2.setActivity(this)
    myPressGestureListener2.setQuestionID(gameConfig.currentQuestionID)

    the_img3.setOnTouchListener(myPressGestureListener2)

    val myPressGestureListener3 = PressGestureListener()
    myPressGestureListener3.setView(the_img4)
    myPressGestureListener3.setActivity(this)
    myPressGestureListener3.setQuestionID(gameConfig.currentQuestionID)

    the_img4.setOnTouchListener(myPressGestureListener3)


    //re-set temp variable:
    temp1_IntValue = 0
    // temp1_IntValue to temp4_IntValue are reset to 0 for this question.
    temp2_IntValue = 0
    temp3_IntValue = 0
    temp4_IntValue = 0



}

/**
 * Builds question 173: one centred image and a stepper input checked against correctInputValue 4.
 */
public fun MainActivity.q173_layout(){

    val questionRoot = findViewById<ConstraintLayout>(R.id.questionView)
    questionRoot.removeAllViews()

    correctInputValue = 4
    currentUserInputValue  = 0

    //TIP------------------------------------------------------------------
    val tipForThisQuestion_resourceId = R.string.q173_tip
    val tipString = getString(tipForThisQuestion_resourceId)
    setTipForCurrentQuestion(tipString)

    //COMMENT--------------------------------------------------------------
    val commentOnThisQuestion_resourceId = R.string.q173_comment
    val commentString = getString(commentOnThisQuestion_resourceId)
    setQuestionComment(commentString)

    //TITLE----------------------------------------------------------------
    val titleForQuestion_resourceId = R.string.q173_question_title
    // Unlike question 172, the returned title view is not stored through setQuestionTitleTextView
    // here.
    createQuestionTitle(this,getString(titleForQuestion_resourceId))

    the_img1 = addImageToQuestionView(this,R.drawable.q173_img1,true,true,75,0,true)

    createStepperNumberInput(this)

}

/**
 * Builds question 174 with the scene of question 171. img2 is 196 dp below img1 and responds to
 * pinch-zoom, img4 has no touch handling, and the three buttons use press listeners.
 */
public fun MainActivity.q174_layout(){

    val questionRoot = findViewById<ConstraintLayout>(R.id.questionView)
    questionRoot.removeAllViews()

    val tipForThisQuestion_resourceId = R.string.q174_tip
    val tipInString = getString(tipForThisQuestion_resourceId)
    setTipForCurrentQuestion(tipInString)

    val commentOnThisQuestion_resourceId = R.string.q174_comment
    val commentInString = getString(commentOnThisQuestion_resourceId)
    setQuestionComment(commentInString)

    val titleForQuestion_resourceId = R.string.q174_question_title
    createQuestionTitle(this,getString(titleForQuestion_resourceId))


    //PLACING UFO----------------------------------------------------------
    //Get img is for getting the measurement (width/height)
    val UFOImgDrawable = getResources().getDrawable(R.drawable.q171_img1, getTheme())
    // The intrinsic width is in pixels and is used only to compute the right-aligned left margin.
    var UFOImgW = UFOImgDrawable.getIntrinsicWidth() //In fact this is pixel, but we will convert to dp later

    // UFOImgW is reused to hold the left margin in dp: screen width minus image width, converted
    // with pxToDp.
    UFOImgW = pxToDp(this, phoneScreenWidth - UFOImgW) + 0
    the_img1 = addImageToQuestionView(this, R.drawable.q171_img1, true, true, 40, UFOImgW, false)

    val UFOImgLayoutParam =  the_img1.getLayoutParams() as ConstraintLayout.LayoutParams

    // img8 is placed 284 dp below img1's top with its final flag set. img4 and img2 follow with
    // offsets from img1's margins.
    the_img8 = addImageToQuestionViewByRelative( this, R.drawable.q171_img8, true, true,pxToDp(this , UFOImgLayoutParam.topMargin) + 284 , 0 , true )//STACK

    the_img4 = addImageToQuestionViewByRelative( this, R.drawable.q171_img4, true, true, pxToDp(this , UFOImgLayoutParam.topMargin) + 97 , pxToDp(this , UFOImgLayoutParam.leftMargin) + 50 , false )

    the_img2 = addImageToQuestionViewByRelative( this, R.drawable.q171_img2b, true, true, pxToDp(this , UFOImgLayoutParam.topMargin) + 196 , pxToDp(this , UFOImgLayoutParam.leftMargin) -104 , false )

    the_img5 = addImageToQuestionView( this, R.drawable.q171_img5, true, true, 349 , 10 , false )//LEFT

    the_img6 = addImageToQuestionView( this, R.drawable.q171_img6, true, true, 349 , 85 , false )//RIGHT

    the_img7 = addImageToQuestionView( this, R.drawable.q171_img7, true, true, 349 , 165 , false )//JUMP

    the_img5.isClickable = true //LEFT

    the_img5.setCustomID("left")

    the_img6.isClickable = true //RIGHT

    the_img6.setCustomID("right")

    the_img7.isClickable = true //JUMP

    the_img7.setCustomID("jump")



    //put text on top of jump button:
    val jumpButtonText_str = getString(R.string.q171_jump)
    val jumpButton_text = createTextView(this , jumpButtonText_str)
    jumpButton_text.setTextColor(Color.WHITE)
    jumpButton_text.id = View.generateViewId()
    addTextViewToCenterOfView(this , jumpButton_text , the_img7 )


    val UFOImgDrawable1 : Drawable = getResources().getDrawable(R.drawable.q171_img2b, getTheme())
    // The intrinsic height, in pixels, becomes img2's vertical pivot below.
    var UFOImgH = UFOImgDrawable1.getIntrinsicHeight() //Height of object

    //ATTACH OBJECT TO BOTTOM LEFT OF STACK --------------------------------------------------------
    val zoomGestureListener = ZoomGestureListener()
    // ScaleGestureDetector requires an OnScaleGestureListener, and it calls that listener's scale
    // callbacks as a pinch progresses.
    val zoomGestureDetector = ScaleGestureDetector(this, zoomGestureListener)

    // pivotX 0 and pivotY set to the drawable's height pin the bottom-left point, so scaling grows
    // img2 up and to the right. pivotY is in view pixels taken from the drawable's intrinsic
    // height.
    the_img2.pivotX = 0f
    the_img2.pivotY = UFOImgH.toFloat() // set attach point in object's bottom left to stack's bottom left (Zoom and move)

    the_img2.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            // The zoom listener is re-given the view, activity and question ID on each event
            // before the detector sees it. The detector's return value is passed back as the touch
            // result.
            zoomGestureListener.setView(view)
            zoomGestureListener.setActivity(this@q174_layout) // Initial our ZoomGestureListener by parent activity class

            zoomGestureListener.setQuestionID(gameConfig.currentQuestionID) //and also the question ID of this question
            // Let our GestureDetector manage all touch events.
            return zoomGestureDetector.onTouchEvent(event)
        }
    })

    // The three button listeners are configured the same way as in question 171.
    val PressGestureListener_Q171Left = PressGestureListener()
    PressGestureListener_Q171Left.setView(the_img5)
    PressGestureListener_Q171Left.setActivity(this)

    PressGestureListener_Q171Left.setQuestionID(gameConfig.currentQuestionID)

    the_img5.setOnTouchListener(PressGestureListener_Q171Left)

    val PressGestureListener_Q171Right = PressGestureListener()
    PressGestureListener_Q171Right.setView(the_img6)
    PressGestureListener_Q171Right.setActivity(this)

    PressGestureListener_Q171Right.setQuestionID(gameConfig.currentQuestionID)

    the_img6.setOnTouchListener(PressGestureListener_Q171Right)

    val PressGestureListener_Q171Jump = PressGestureListener()
    PressGestureListener_Q171Jump.setView(the_img7)
    PressGestureListener_Q171Jump.setActivity(this)

    PressGestureListener_Q171Jump.setQuestionID(gameConfig.currentQuestionID)

    the_img7.setOnTouchListener(PressGestureListener_Q171Jump)

    the_img2.setImageResource(android.R.color.transparent)
    the_img2.setBackgroundResource(R.drawable.animation_q171_img2)

    // The background cast needs an animation-list drawable. The animation is stored in
    // the_Animation1 and not started here.
    val frameAnimation = the_img2.getBackground() as AnimationDrawable

    //Save it for later use.
    the_Animation1 = frameAnimation

    //re-set temp variable:
    temp1_IntValue = 0
    // temp1_IntValue to temp3_IntValue are reset to 0 for this question.
    temp2_IntValue = 0
    temp3_IntValue = 0


}

/*
 * Question-layout functions for questions 175 and 176.
 * They clear the question view, set the tip, comment and title, add the images and
 * attach the touch and gesture listeners for each question.
 */

fun MainActivity.q175_layout(){
    // Builds question 175 with the scene of question 171. img8 can only be dragged vertically and
    // starts from a recorded origin, and the three buttons use press listeners.
    val activity = this

    //CLEAR QUESTION VIEW
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    //SET TIP FOR CURRENT QUESTION
    val tipText = activity.getString(R.string.q175_tip)
    activity.setTipForCurrentQuestion(tipText)

    //SET QUESTION COMMENT
    val commentText = activity.getString(R.string.q175_comment)
    activity.setQuestionComment(commentText)

    //CREATE QUESTION TITLE
    val title = activity.getString(R.string.q175_question_title)
    createQuestionTitle(activity, title)

    //ADD IMAGE
    val img1 = activity.resources.getDrawable(R.drawable.q171_img1, activity.theme)
    // The drawable's pixel width feeds the right-aligned left margin of img1, as in question 171.
    val width = img1.intrinsicWidth

    //Top Left
    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q171_img1, heightByActualPhoneHeight = true, widthByActualPhoneHeight = true, top = 40, left = pxToDp(activity, activity.phoneScreenWidth - width))

    // img1's margins are converted to dp once and reused as the base for img8, img4 and img2.
    var layoutParams = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    val topLayout = pxToDp(activity, layoutParams.topMargin)
    val leftLayout = pxToDp(activity, layoutParams.leftMargin)

    //Mid Big
    activity.the_img8 = activity.addImageToQuestionViewByRelative(R.drawable.q171_img8, true, true, topLayout + 284, alignLeft = true)

    //mid circle
    activity.the_img4 = activity.addImageToQuestionViewByRelative(R.drawable.q171_img4, true, true, topLayout + 97, leftLayout + 50)

    //mid middle
    activity.the_img2 = activity.addImageToQuestionViewByRelative(R.drawable.q171_img2b, true, true, topLayout + 196, leftLayout - 104)

    //Bottom Buttons
    activity.the_img5 = activity.addImageToQuestionView(R.drawable.q171_img5, true, true, top = 349, left = 10)
    // The buttons share top 349 dp at left 10, 85 and 165 dp.
    activity.the_img6 = activity.addImageToQuestionView(R.drawable.q171_img6, true, true, top = 349, left = 85)
    activity.the_img7 = activity.addImageToQuestionView(R.drawable.q171_img7, true, true, top = 349, left = 165)

    //MAKE BUTTONS INTERACTIVE
    activity.the_img5.isClickable = true
    // The custom IDs are what the press listeners' views carry to distinguish the buttons.
    activity.the_img5.customID = "left"
    activity.the_img6.isClickable = true
    activity.the_img6.customID = "right"
    activity.the_img7.isClickable = true
    activity.the_img7.customID = "jump"

    //ADD TEXT TO BUTTONS
    val text = activity.getString(R.string.q171_jump)
    val jumpText = createTextView(activity, text)
    jumpText.setTextColor(Color.WHITE)
    jumpText.id = View.generateViewId()
    addTextViewToCenterOfView(activity, jumpText, activity.the_img7)

    //add touchListener to left button
    val leftPressGestureListener = PressGestureListener()
    leftPressGestureListener.view = activity.the_img5
    leftPressGestureListener.activity = activity
    leftPressGestureListener.questionID=activity.gameConfig.currentQuestionID
    activity.the_img5.setOnTouchListener(leftPressGestureListener)

    //add touchListener to right button
    val rightPressGestureListener = PressGestureListener()
    rightPressGestureListener.view = activity.the_img6
    rightPressGestureListener.activity = activity
    rightPressGestureListener.questionID=activity.gameConfig.currentQuestionID
    activity.the_img6.setOnTouchListener(rightPressGestureListener)

    //add touchListener to jump button
    val jumpPressGestureListener = PressGestureListener()
    jumpPressGestureListener.view = activity.the_img7
    jumpPressGestureListener.activity = activity
    jumpPressGestureListener.questionID=activity.gameConfig.currentQuestionID
    activity.the_img7.setOnTouchListener(jumpPressGestureListener)

    //setup the main big button animation
    activity.the_img2.setImageResource(android.R.color.transparent)
    activity.the_img2.setBackgroundResource(R.drawable.animation_q171_img2)
    // The background cast needs an animation-list drawable. The animation is only stored in
    // the_Animation1 here.
    activity.the_Animation1 = activity.the_img2.background as AnimationDrawable

    //set originalOrigin for the_img_8 for moving back when the finger is released
    layoutParams = activity.the_img8.layoutParams as ConstraintLayout.LayoutParams
    // originalOrigin takes img8's left and top margins in pixels as x and y.
    activity.the_img8.originalOrigin = PointF(layoutParams.leftMargin.toFloat(), layoutParams.topMargin.toFloat())

    //create PanGestureDetector for the_img_8
    activity.the_img8.isClickable = true
    // isPanOnlyY keeps img8's x fixed while it is dragged.
    val panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    panGestureListener.isPanOnlyY = true
    activity.the_img8.setOnTouchListener(panGestureListener)

    //INITIALIZE CONSTANTS
    activity.temp1_IntValue = 0
    // temp1_IntValue to temp3_IntValue are reset to 0 for this question.
    activity.temp2_IntValue = 0
    activity.temp3_IntValue = 0
}

/**
 * Builds question 176: shape1 to shape4 (img1 to img4) are layered by z, can be dragged, and img3
 * can also be pinch-zoomed. img5 to img8 are placed without listeners.
 */
fun MainActivity.q176_layout() {
    val activity = this

    //CLEAR QUESTION VIEW
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    //SET TIP FOR CURRENT QUESTION
    val tipText = activity.getString(R.string.q176_tip)
    activity.setTipForCurrentQuestion(tipText)

    //SET QUESTION COMMENT
    val commentText = activity.getString(R.string.q176_comment)
    activity.setQuestionComment(commentText)

    //CREATE QUESTION TITLE
    val title = activity.getString(R.string.q176_question_title)
    createQuestionTitle(activity, title)

    //ADD MAIN IMAGE
    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q176_img1, heightByActualPhoneHeight = true, widthByActualPhoneHeight = true, top = 40, left = 2)
    // img1's margins, converted to dp, are the base for the shapes that follow.
    val params_img1 = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    val topValue_img1 = pxToDp(activity, params_img1.topMargin)
    val leftValue_img1 = pxToDp(activity, params_img1.leftMargin)

    //ADD OTHER IMAGES
    //bigArc
    activity.the_img2 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img2, true, false, topValue_img1 + 237, 5)

    //nose
    activity.the_img3 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img3, true, true, topValue_img1 + 103, leftValue_img1)

    //shell
    activity.the_img4 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img4, true, true, topValue_img1 + 147, leftValue_img1 + 165)

    //limbs
    activity.the_img5 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img5, true, true, topValue_img1 + 240, leftValue_img1 + 7)

    //eyes
    activity.the_img6 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img6, true, true, topValue_img1 + 10, leftValue_img1 + 135)

    //smallArc
    activity.the_img7 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img7, true, false, topValue_img1 + 128, 18)

    //shadow
    activity.the_img8 = activity.addImageToQuestionViewByRelative(R.drawable.q176_img8, true, false, topValue_img1 + 31, 5)

    //order images based on their zIndex
    activity.the_img1.z = 101f
    // Views with a higher z draw on top, so img3 (103) covers img2 (102), which covers img1 (101),
    // and img4 (99) sits under all three.
    activity.the_img2.z = 102f
    activity.the_img3.z = 103f
    activity.the_img4.z = 99f

    // shape1 to shape4 are the custom IDs the pan and zoom listeners see on the views they
    // receive.
    activity.the_img1.customID = "shape1"
    activity.the_img2.customID = "shape2"
    activity.the_img3.customID = "shape3"
    activity.the_img4.customID = "shape4"

    activity.the_img1.isClickable = true
    activity.the_img2.isClickable = true
    activity.the_img3.isClickable = true
    activity.the_img4.isClickable = true

    //initialize intValue
    activity.the_img1.intValue = 0
    // The per-view intValue of each shape is reset to 0 for this question.
    activity.the_img2.intValue = 0
    activity.the_img3.intValue = 0
    activity.the_img4.intValue = 0

    //create and assign PanGestureListener for images
    val panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    // One pan listener instance handles img1, img2 and img4.
    activity.the_img1.setOnTouchListener(panGestureListener)
    activity.the_img2.setOnTouchListener(panGestureListener)
    activity.the_img4.setOnTouchListener(panGestureListener)

    //create and assign ZoomListener for img3
    val zoomGestureListener = ZoomGestureListener()
    // pivotX and pivotY at 0 pin img3's top-left corner while it scales.
    val zoomGestureDetector = ScaleGestureDetector(activity, zoomGestureListener)
    activity.the_img3.pivotX = 0f
    activity.the_img3.pivotY = 0f
    // Every event on img3 goes to both the zoom detector and the pan listener. The lambda returns
    // the pan listener's result.
    activity.the_img3.setOnTouchListener { theView, motionEvent ->
        zoomGestureListener.view = theView
        zoomGestureListener.activity = activity
        zoomGestureListener.questionID = activity.gameConfig.currentQuestionID

        zoomGestureDetector.onTouchEvent(motionEvent)

        //we still need to check main panListener for touches on the imageView
        panGestureListener.onTouch(theView, motionEvent)
    }

    //INITIALIZE CONSTANTS
    activity.temp2_IntValue = 0
}

/**第177题*/
fun MainActivity.q177_layout(){
    //清除问题视图中的控件
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //设置问题的抬头
    this.setTipForCurrentQuestion(this.getString(R.string.q177_tip))
    //设置答案后的评论
    this.setQuestionComment(this.getString(R.string.q177_comment))
    //设置问题的题目
    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q177_question_title)))
    //添加图片
    this.the_img1= addImageToQuestionView(this,R.drawable.q177_img1,visible_p = true,clickable_p = true,65,10)
    // Each relative image takes img1's margins in dp plus an offset: img2 +220/+115, img3
    // +220/+238, img5 +218/+2 and img6 +221/+240. img4 is placed absolutely at 130/40. The named
    // visible_p and clickable_p go through the q177 adapters.
    this.the_img2= addImageToQuestionViewByRelative(this,R.drawable.q177_img2, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+220,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+115)
    this.the_img3= addImageToQuestionViewByRelative(this,R.drawable.q177_img3, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+220,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+238)
    this.the_img4= addImageToQuestionView(this,R.drawable.q177_img4,visible_p = true,clickable_p = false,130,40)
    this.the_img5= addImageToQuestionViewByRelative(this,R.drawable.q177_img5,visible_p = true,clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+218,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+2)
    this.the_img6= addImageToQuestionViewByRelative(this,R.drawable.q177_img6, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+221,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+240)
    // img3 is left out of this list, so its clickability is only what the flags passed when adding
    // it gave it.
    this.the_img1.setClickable(true)
    this.the_img2.setClickable(true)
    this.the_img4.setClickable(true)
    this.the_img5.setClickable(true)
    this.the_img6.setClickable(true)

    //设置图片的动作
    this.the_img1.setOnTouchListener(this.generalPanListener)
    // img1, img4 and img5 share generalPanListener. img3 gets no touch listener.
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)
    //给the_img6设置手势动作，这个动作只在向右移动时启用，到达所设置的范围。
    var swipeGestureListenerRight = CustomSwipeGestureListener()
    var swipeGestureDetectorRight = CustomSwipeGestureDetector(swipeGestureListenerRight)
    // dpToPx turns 20 dp into pixels for the rightward swipe on img6. The leftward swipe on img2
    // below uses 30 dp.
    swipeGestureDetectorRight.setDistanceForRecognizingGesture(dpToPx(this,20))
    swipeGestureDetectorRight.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.right)
    this.the_img6.customID="right"
    // The swipe listener is re-given the view, activity and question ID on each event. The
    // detector's result becomes the touch result.
    this.the_img6.setOnTouchListener(object:View.OnTouchListener{
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            //给手势动作监听器设定现在的对象，这样就可以获得这个选择条移动的情况了。
            swipeGestureListenerRight.setView(view as CustomImageView)
            swipeGestureListenerRight.setActivity(this@q177_layout)
            swipeGestureListenerRight.setQuestionID(this@q177_layout.gameConfig.currentQuestionID)
            return swipeGestureDetectorRight.onTouchEvent(event)
        }

    })
    //给the_img2设置手势动作，这个动作只在向左移动时启用，到达所设置的范围。
    var swipeGestureListenerLeft = CustomSwipeGestureListener()
    var swipeGestureDetectorLeft = CustomSwipeGestureDetector(swipeGestureListenerLeft)
    //设置手势识别条件
    swipeGestureDetectorLeft.setDistanceForRecognizingGesture(dpToPx(this,30))
    //设置手势检测器识别的方向
    swipeGestureDetectorLeft.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.left)
    // img2's custom ID "left" matches the direction its detector is set to recognise, as img6's
    // "right" does.
    this.the_img2.customID="left"
    this.the_img2.setOnTouchListener(object:View.OnTouchListener{
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            //给手势动作监听器设定现在的对象，这样就可以获得这个选择条移动的情况了。
            swipeGestureListenerLeft.setView(view as CustomImageView)
            swipeGestureListenerLeft.setActivity(this@q177_layout)
            swipeGestureListenerLeft.setQuestionID(this@q177_layout.gameConfig.currentQuestionID)
            //引入检测器检测到的动作
            return swipeGestureDetectorLeft.onTouchEvent(event)
        }

    })
    //设置临时变量的初值
    this.temp1_IntValue=0
    // temp1_IntValue and temp2_IntValue are reset to 0 for this question.
    this.temp2_IntValue=0
}
/**第178题*/
fun MainActivity.q178_layout(){
    //清除问题视图中的控件
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //设置问题的抬头
    this.setTipForCurrentQuestion(this.getString(R.string.q178_tip))
    //设置答案后的评论
    this.setQuestionComment(this.getString(R.string.q178_comment))
    //设置问题的题目
    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q178_question_title)))
    //添加图片
    this.the_img1= addImageToQuestionView(this,R.drawable.q178_img1,true,true,150,0,true)
    // Four switches sit 99 dp below img1's top, at left offsets -26, 65, 150 and 241 dp. img2,
    // img4 and img5 start "off" with q178_img5, and img3 starts "on" with q178_img4.
    this.the_img2= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)-26)
    this.the_img2.customID="off"
    this.the_img3= addImageToQuestionViewByRelative(this,R.drawable.q178_img4,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+65)
    this.the_img3.customID="on"
    this.the_img4= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+150)
    this.the_img4.customID="off"
    this.the_img5= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+241)
    this.the_img5.customID="off"
    // Three lights sit 86 dp above img1's top at left offsets 101, 186 and 12 dp. img7 and img8
    // show q178_img2, and img6 shows q178_img3 with no custom ID yet.
    this.the_img7= addImageToQuestionViewByRelative(this,R.drawable.q178_img2,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+101)
    this.the_img8= addImageToQuestionViewByRelative(this,R.drawable.q178_img2,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+186)
    this.the_img6= addImageToQuestionViewByRelative(this,R.drawable.q178_img3,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+12)
    //设置图片的动作
    this.the_img2.setOnClickListener{v->q178_tapButton(v)}
    // All four switches share q178_tapButton, which tells them apart only by their custom ID.
    this.the_img3.setOnClickListener{v->q178_tapButton(v)}
    this.the_img4.setOnClickListener{v->q178_tapButton(v)}
    this.the_img5.setOnClickListener{v->q178_tapButton(v)}

    //给the_img6设置拖动手势
    var mover=PanGestureListener(this,this.gameConfig.currentQuestionID,this.screenWidth,this.screenHeight)
    // img6, the first light, can be dragged with its own PanGestureListener.
    this.the_img6.setClickable(true)
    this.the_img6.setOnTouchListener(mover)
    //设置临时变量的初值
    this.temp1_IntValue=0
}

/**
 * Flips the tapped switch. Then, while temp1_IntValue is 0, it sets the three lights to a random
 * pattern; otherwise it turns the second and third lights on and reports a right answer after 500
 * ms.
 */
fun MainActivity.q178_tapButton(view:View){

    // The tap sound plays for every tap, before any state changes.
    this.soundPlayer.playTapSound()
    // The cast requires the tapped view to be a CustomImageView, which all four switches are.
    var targetView=view as CustomImageView
    //首先将按钮倒转图画和状态
    if (targetView.customID=="on"){
        // The image follows the state: on shows q178_img4 and off shows q178_img5. A view whose
        // custom ID is neither is left unchanged.
        targetView.customID="off"
        targetView.setImageResource(R.drawable.q178_img5)
    }else if (targetView.customID=="off"){
        targetView.customID="on"
        targetView.setImageResource(R.drawable.q178_img4)
    }
    //如果temp1_IntValue为0，那么随机调整其它灯泡的状态。
    if (this.temp1_IntValue==0){
        // Three independent 0-or-1 draws give eight equally likely combinations before the
        // corrections below.
        var the_1_light=(0..1).random()
        var the_2_light=(0..1).random()
        var the_3_light=(0..1).random()
        //如果三个灯泡都是暗的，将第3个灯泡设为亮，保证最少有一个灯泡是亮的。
        if (the_1_light==0&&the_2_light==0&&the_3_light==0)
            // Both corrections together mean at least one light is on and one is off. 000 becomes
            // 001 and 111 becomes 011, so those two patterns each come up 2 times in 8, and the
            // other four each come up 1 time in 8.
            the_3_light=1
        //如果三个灯泡都是亮的，将第1个灯泡设为暗
        if (the_1_light==1&&the_2_light==1&&the_3_light==1)
            the_1_light=0
        //如果得到的结果是第一个灯泡为暗，那么将the_img6设为off
        if (the_1_light==0){
            // The first draw drives img6, the second img7 and the third img8. 0 means custom ID
            // "off" with q178_img2, and 1 means "on" with q178_img3.
            this.the_img6.customID="off"
            this.the_img6.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img6.customID="on"
            this.the_img6.setImageResource(R.drawable.q178_img3)
        }
        //根据得到的结果来设置the_img7的状态，下面的代码和上面均相同。
        if (the_2_light==0){
            this.the_img7.customID="off"
            this.the_img7.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img7.customID="on"
            this.the_img7.setImageResource(R.drawable.q178_img3)
        }
        //根据得到的结果来设置the_img8的状态，下面的代码和上面均相同。
        if (the_3_light==0){
            this.the_img8.customID="off"
            this.the_img8.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img8.customID="on"
            this.the_img8.setImageResource(R.drawable.q178_img3)
        }

    }
    //否则，将第二、三个灯泡的图画都设为亮，并在500毫秒后判定答对
    else{
        // Only the images of img7 and img8 change here; their custom IDs and img6 are left as they
        // were.
        this.the_img7.setImageResource(R.drawable.q178_img3)
        this.the_img8.setImageResource(R.drawable.q178_img3)
        // The Handler binds to the main thread's Looper from this click. Each tap that reaches
        // this branch posts its own delayed call to tapRightAnswer.
        Handler().postDelayed({
            var layout=this.findViewById<ConstraintLayout>(R.id.questionView)
            tapRightAnswer(this,layout)},500)

    }

}

// Builds the layout for question 179 on the main activity and handles taps on its images.
fun MainActivity.q179_layout() {
    // Builds question 179: seven draggable images that all call q179_cry on tap, with img9 placed
    // at an offset from img1.
    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q179_tip))
    setQuestionComment(getString(R.string.q179_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q179_question_title)))

    // img1 and img3 pass the centring flag. img5 and img7 pass false as their second flag.
    the_img1 = addImageToQuestionView(R.drawable.q179_img1, true, true, 70, 0, true)
    the_img3 = addImageToQuestionView(R.drawable.q179_img3, true, true, 290, 0, true)
    the_img4 = addImageToQuestionView(R.drawable.q179_img4, true, true, 210, 110)
    the_img5 = addImageToQuestionView(R.drawable.q179_img5, true, false, 280, 30)
    the_img6 = addImageToQuestionView(R.drawable.q179_img6, true, true, 290, 30)
    the_img7 = addImageToQuestionView(R.drawable.q179_img7, true, false, 190, 20)

    // the_img9 is placed relative to the_img1's margins
    val params = the_img1.getLayoutParams() as ConstraintLayout.LayoutParams
    // img9 sits 35 dp below and 33 dp right of img1's margins, converted to dp.
    the_img9 = addImageToQuestionViewByRelative(R.drawable.q179_img9, true, true, 35 + pxToDp(this, params.topMargin), 33 + pxToDp(this, params.leftMargin))

    // The same q179_cry handler serves all seven images, so which image is tapped does not change
    // the result.
    the_img1.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img3.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img4.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img5.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img6.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img7.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img9.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))

    // One pan listener instance serves all seven images. A click only fires when the pan listener
    // leaves the event unconsumed.
    val onTouchListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img1.setOnTouchListener(onTouchListener)
    the_img3.setOnTouchListener(onTouchListener)
    the_img4.setOnTouchListener(onTouchListener)
    the_img5.setOnTouchListener(onTouchListener)
    the_img6.setOnTouchListener(onTouchListener)
    the_img7.setOnTouchListener(onTouchListener)
    the_img9.setOnTouchListener(onTouchListener)

    // The last recorded orientation is reset to Unknown for this question.
    setOrientationLast(OrientationListener.Orientation.Unknown)
    setTemp1_IntValue(0)
    setTemp2_IntValue(0)
    // temp4_IntValue is the once-only flag that q179_cry checks and sets.
    temp4_IntValue = 0
}

// On the first tap, swaps in the crying image, hides the_img9 and plays the crying sound.
fun MainActivity.q179_cry(view: View) {
    // The first tap sets the flag to 1, and it stays 1 until q179_layout resets it, so the swap
    // and sound happen only once per question.
    if (temp4_IntValue == 0) {
        temp4_IntValue = 1

        // The crying image replaces img1's picture on that first tap.
        the_img1.setImageResource(R.drawable.q179_img8)

        // Alpha 0 hides img9, but it stays in the layout with its click and pan listeners.
        the_img9.setAlpha(0F)

        // The crying sound plays once, on that same first tap.
        soundPlayer.playSound(R.raw.baby_crying)
    }
}

// Adapters for the parameter names the calls above use, mapped onto ViewHandler.kt's
// (drawable, top, left, offset1, offset2, isHorizontalCenter). Named-only parameters come
// in an order positional calls can't match; the q175 and q177 ones also take this file's
// plain positional calls, passing them on unchanged.

// q163, q164: right is isHorizontalCenter
private fun MainActivity.addImageToQuestionView(drawable: Int, top: Boolean, left: Boolean, offset1: Int, right: Boolean) =
    addImageToQuestionView(drawable, top, left, offset1, 0, right)

// q166..q168: isScaleNeeded = top, isFixedSize = left, top/left (alignLeftParent) the margins
private fun addImageToQuestionView(activity: MainActivity, drawable: Int, top: Int, alignLeftParent: Int, isScaleNeeded: Boolean, isFixedSize: Boolean) =
    activity.addImageToQuestionView(drawable, isScaleNeeded, isFixedSize, top, alignLeftParent, false)

/**
 * Serves the named calls in questions 166 to 168, where the margins come before the flags. Because
 * top and left are Int here, the positional calls in questions 170 and 177 that put Boolean flags
 * first match the last adapter instead.
 */
private fun addImageToQuestionViewByRelative(activity: MainActivity, drawable: Int, top: Int, left: Int, isScaleNeeded: Boolean, isFixedSize: Boolean) =
    activity.addImageToQuestionViewByRelative(drawable, isScaleNeeded, isFixedSize, top, left, false)

// q175, q176: heightByActualPhoneHeight = top, widthByActualPhoneHeight = left, top/left the margins,
// alignLeft is isHorizontalCenter
@JvmName("addImageToQuestionViewQ175")
private fun MainActivity.addImageToQuestionView(drawable: Int, heightByActualPhoneHeight: Boolean, widthByActualPhoneHeight: Boolean, top: Int, left: Int) =
    addImageToQuestionView(drawable, heightByActualPhoneHeight, widthByActualPhoneHeight, top, left, false)

/**
 * Serves question 175's img8 call, where alignLeft is passed by name and the second offset is
 * fixed at 0.
 */
private fun MainActivity.addImageToQuestionViewByRelative(drawable: Int, top: Boolean, left: Boolean, offset1: Int, alignLeft: Boolean) =
    addImageToQuestionViewByRelative(drawable, top, left, offset1, 0, alignLeft)

// q177: visible_p = top, clickable_p = left
private fun addImageToQuestionView(activity: MainActivity, drawable: Int, visible_p: Boolean, clickable_p: Boolean, offset1: Int, offset2: Int) =
    activity.addImageToQuestionView(drawable, visible_p, clickable_p, offset1, offset2, false)

private fun addImageToQuestionViewByRelative(activity: MainActivity, drawable: Int, visible_p: Boolean, clickable_p: Boolean, offset1: Int, offset2: Int) =
    activity.addImageToQuestionViewByRelative(drawable, visible_p, clickable_p, offset1, offset2, false)
