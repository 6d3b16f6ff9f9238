/*
 * Builds the screens for questions 100 to 119 as extension functions on MainActivity. Each layout
 * function clears questionView and resets the shared answer fields (correctInputValue,
 * currentUserInputValue, tipForCurrentQuestion, questionComment and, where used,
 * temp1_IntValue/temp2_IntValue). It then places images through the two private wrappers and wires
 * up touch handling. Most images after the first are positioned from the first image's
 * layout-param margins, read back as dp and offset. Answers reach the game through tapRightAnswer,
 * tapWrongAnswer or tapWrongAnswerAndReset: straight from a click, from a gesture listener given
 * the activity and question ID, or from a handler that checks the pad or stepper value against
 * correctInputValue. The animated answer handlers call protectScreen first and report only from
 * onAnimationEnd or a delayed post, so they rely on the the_img fields their layout function set.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

// the names this file calls addImageToQuestionView/ByRelative with, joined to the written parameters
// (the flag comes before leftMarginInDp so the signature differs from the written one's)
private fun MainActivity.addImageToQuestionView(drawable: Int, top: Boolean, left: Boolean, topMarginInDp: Int, centerHorizontally: Boolean = false, leftMarginInDp: Int = 0) =
    addImageToQuestionView(drawable, top = top, left = left, offset1 = topMarginInDp, offset2 = leftMarginInDp, isHorizontalCenter = centerHorizontally)
/**
 * Same mapping as the wrapper above, for the relative variant: topMarginInDp goes to offset1,
 * leftMarginInDp to offset2 and centerHorizontally to isHorizontalCenter, with leftMarginInDp
 * defaulting to 0 when a caller only centers or only sets the top.
 */
private fun MainActivity.addImageToQuestionViewByRelative(drawable: Int, top: Boolean, left: Boolean, topMarginInDp: Int, centerHorizontally: Boolean = false, leftMarginInDp: Int = 0) =
    addImageToQuestionViewByRelative(drawable, top = top, left = left, offset1 = topMarginInDp, offset2 = leftMarginInDp, isHorizontalCenter = centerHorizontally)

/**
 * Question 100: a centered image with two images placed relative to it, a draggable second image
 * and a stepper input.
 */
fun MainActivity.q100_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    // Clears whatever the previous question added to questionView; views added to other
    // containers, such as the key image q108 puts in wholeScreenView, are not removed by this
    // call.
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = -1
    // Resets the user's entry so a value from the previous question is not carried into this one.
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q100_tip)
    questionComment = getString(R.string.q100_comment)

    // Keeps the returned title view in questionTitleTextView; several layouts below discard the
    // return value, and there the field keeps whatever an earlier question stored.
    questionTitleTextView = createQuestionTitle(this, getString(R.string.q100_question_title))


    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q100_img1, top = true, left = true, topMarginInDp = 130, centerHorizontally = true)

    //img 2
    val the_img1_layoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams

    // Positions come from the_img1's layout-param margins rather than its x/y, because the view
    // has not been laid out yet at this point. The px margins are turned back into dp and offset:
    // a top margin of 130 dp gives 130 + 24 = 154 dp here, and the left sits 10 dp left of
    // the_img1's left margin.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q100_img2, top = true, left = true, topMarginInDp = pxToDp(this, the_img1_layoutParams.topMargin) + 24, leftMarginInDp = pxToDp(this, the_img1_layoutParams.leftMargin) - 10)

    //img 3
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q100_img3, top = true, left = true, topMarginInDp = pxToDp(this, the_img1_layoutParams.topMargin) + 25, leftMarginInDp = pxToDp(this, the_img1_layoutParams.leftMargin) + 267)


    // One PanGestureListener, built from the current question ID and screen size, is attached to
    // the_img2 only; the_img3 gets no touch handling in this function.
    val panGestureListener = PanGestureListener(this,
                                                gameConfig.currentQuestionID,
                                                screenWidth,
                                                screenHeight)
    the_img2.isClickable = true
    the_img2.setOnTouchListener (panGestureListener)


    //option views
    createStepperNumberInput()
}

/**
 * Question 101: the_img2 sits behind the_img1 and answers to a leftward swipe recognised by
 * CustomSwipeGestureDetector.
 */
fun MainActivity.q101_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q101_tip)
    questionComment = getString(R.string.q101_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q101_question_title))


    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q101_img1, top = true, left = true, topMarginInDp = 105, centerHorizontally = true)

    //img 2
    val the_img1_layoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams

    the_img2 = addImageToQuestionViewByRelative(R.drawable.q101_img2, top = true, left = true, topMarginInDp = pxToDp(this, the_img1_layoutParams.topMargin) + 136, leftMarginInDp = pxToDp(this, the_img1_layoutParams.leftMargin) + 39)
    // A negative z draws the_img2 beneath siblings with a higher z where they overlap, even though
    // it was added after the_img1.
    the_img2.z = -1f



    the_img2.isClickable = true


    //swipe gesture
    val customListener = CustomSwipeGestureListener()
    val customDetector = CustomSwipeGestureDetector(customListener)
    // The swipe is recognised only after a 40 dp travel, converted to px because MotionEvent
    // coordinates are in px; only the left direction is configured.
    customDetector.setDistanceForRecognizingGesture(dpToPx(this, 40))
    customDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.left)
    // The listener's view, activity and question ID are refreshed on every touch event before the
    // detector sees it, and the lambda returns the detector's result as the consumed flag.
    the_img2.setOnTouchListener { clickedView, event ->
        customListener.setView(clickedView as CustomImageView)
        customListener.setActivity(this)
        customListener.setQuestionID(gameConfig.currentQuestionID)
        customDetector.onTouchEvent(event)
    }
    // Zeroes the shared scratch counters; temp1_IntValue also serves as q112's tap counter and is
    // reset in q114 and q117, so any question that reads these counters must zero them in its
    // layout.
    temp1_IntValue = 0
    temp2_IntValue = 0
}


/**
 * Question 102: yes/no buttons side by side; "yes" answers right at once, while "no" reveals a
 * text and a rating image that opens the store listing and answers right after a delay.
 */
fun MainActivity.q102_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    this.tipForCurrentQuestion = this.getString(R.string.q102_tip)
    questionComment = getString(R.string.q102_comment)

    createQuestionTitle(this, this.getString(R.string.q102_question_title))

    val yesImage = resources.getDrawable(R.drawable.interface_yes_btn, this.theme)
    val yesBtnWidth = yesImage.intrinsicWidth //px
    val spaceBetweenTwoImages = dpToPx(this, 35)
    // Centres the pair by splitting the width left after two button widths and the gap evenly on
    // both sides. For example, a 1080 px screen, 300 px buttons and a 105 px gap give (1080 − 600
    // − 105) / 2 = 187 px after integer division. Both widths use the yes drawable, so the no
    // button is laid out as if equally wide.
    val leftStartX = (screenWidth - yesBtnWidth * 2 - spaceBetweenTwoImages) / 2

    //img 1
    the_img1 = addImageToQuestionViewByRelative(R.drawable.interface_yes_btn, top = true, left = true, topMarginInDp = 120, leftMarginInDp = pxToDp(this, leftStartX))

    //img 2
    the_img2 = addImageToQuestionViewByRelative(R.drawable.interface_no_btn, top = true, left = true, topMarginInDp = 120, leftMarginInDp = pxToDp(this, leftStartX + yesBtnWidth) + 35)


    //the wording
    the_Textview0 = createTextView(this, getString(R.string.q102_asking_for_rate_5_stars_android))
    // The text is added first, then the layout's constraints are cloned so the new view is in the
    // set; it is then centered horizontally and hung 10 dp below the_img1 before the set is
    // applied back.
    findViewById<ConstraintLayout>(R.id.questionView).addView(the_Textview0)
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))
    constraintsSet.constrainWidth(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.center(the_Textview0.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.connect(the_Textview0.id, ConstraintSet.TOP, the_img1.id, ConstraintSet.BOTTOM, dpToPx(this, 10))
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))

    //the Android 5 stars image
    the_img3 = addImageToQuestionView(R.drawable.q094_img1, top = true, left = true, topMarginInDp = 320, centerHorizontally = true)
    // Setting an OnClickListener makes a view clickable, which is why the_img3 is made unclickable
    // again further down, after this line.
    the_img3.setOnClickListener{ q102_ratetheApp(it) }


    //option views
    the_Textview0.alpha = 0f
    // The text and rating image start invisible but stay in the layout, keeping their space and
    // constraints; alpha alone does not stop taps, hence the separate clickable flag.
    the_img3.alpha = 0f
    the_img3.isClickable = false

    // "Yes" goes straight to tapRightAnswer, "no" to q102_noAnswerReceived.
    the_img1.setOnClickListener { tapRightAnswer(it) }
    the_img2.setOnClickListener { q102_noAnswerReceived(it) }
}



//for the "no" button
fun MainActivity.q102_noAnswerReceived(view: View) {
    // Swaps the visible controls: the text and rating image appear and become tappable, while both
    // buttons are hidden and disabled so neither answer can be given after this.
    this.soundPlayer.playTapSound()

    the_Textview0.alpha = 1f
    the_img3.alpha = 1f
    the_img3.isClickable = true


    the_img1.alpha = 0f
    the_img1.isClickable = false
    the_img2.alpha = 0f
    the_img2.isClickable = false
}


//for the rating image
fun MainActivity.q102_ratetheApp(sender: View) {
    this.soundPlayer.playTapSound()
    // The rating image is disabled at once so repeat taps cannot open the store again or queue a
    // second delayed answer.
    the_img3.isClickable = false
    val marketUri = Uri.parse("market://details?id=" + this.packageName)
    val marketIntent = Intent (Intent.ACTION_VIEW, marketUri)
    // The store intent is started only when some activity resolves it, since startActivity with an
    // unresolvable intent throws ActivityNotFoundException; without a store the question still
    // completes through the delayed call below.
    if (packageManager.queryIntentActivities(marketIntent, 0).size > 0) {
        startActivity(marketIntent)
    }


    // Answers right 7000 ms later whether or not the store opened; Handler() posts to the calling
    // thread's looper, here the UI thread.
    Handler().postDelayed({
        tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
    }, 7000)
}

/**
 * Question 103: pad input; entering correctInputValue slides the_img2 onto the_img1 before the
 * answer is reported.
 */
fun MainActivity.q103_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 909
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q103_tip)
    questionComment = getString(R.string.q103_comment)

    createQuestionTitle(this, getString(R.string.q103_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q103_img1, top = true, left = true, topMarginInDp = 70, centerHorizontally = true)

    //img 2
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img2 starts 50 dp below and 145 dp right of the_img1's margins, read back in dp as in
    // question 100.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q103_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 50, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 145)


    //option views
    createPadNumberInput()

    // ok button action
    numOKBtn.setOnClickListener{ q103_move1Match(it) }
}

/**
 * Runs on OK: it compares getPadInputValue() with correctInputValue set in q103_layout. A match
 * blocks the screen with protectScreen, animates and reports right at the end; a mismatch calls
 * tapWrongAnswerAndReset on questionView.
 */
fun MainActivity.q103_move1Match(view: View) {
    if (getPadInputValue() == this.correctInputValue) {
        this.protectScreen()
        this.soundPlayer.playMoveSound()
        // Targets use the_img1's current x/y, which are valid here because the tap comes after
        // layout; the_img2 ends 47 dp right of and 2 dp below the_img1's top-left corner.
        val left_to_x = the_img1.x + dpToPx(this, 47)
        val top_to_y = the_img1.y + dpToPx(this, 2)
        val animateX_left = ObjectAnimator.ofFloat(the_img2, "x", left_to_x).setDuration(2000)
        val animateY_top = ObjectAnimator.ofFloat(the_img2, "y", top_to_y).setDuration(2000)
        val animateXY = AnimatorSet()
        // Both axes run together for 2000 ms, so the_img2 moves in a straight line to the target.
        animateXY.playTogether(animateX_left, animateY_top)
        animateXY.start()

        // The listener is added after start() but still sees the end, which arrives on a later
        // frame; tapRightAnswer receives numPadImageView as its view.
        animateXY.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                tapRightAnswer(numPadImageView)
            }
        })

    } else {
        //wrong answer
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}

/**
 * Question 104: pad input; a correct entry moves the_img2 and then the_img3 to the right of
 * the_img1.
 */
fun MainActivity.q104_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 51181
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q104_tip)
    questionComment = getString(R.string.q104_comment)

    createQuestionTitle(this, getString(R.string.q104_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q104_img1, top = true, left = true, topMarginInDp = 70, centerHorizontally = true)

    //img 2
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img2 sits 1 dp above the_img1's top margin and 79 dp in from its left; the_img3 is 99 dp
    // lower at nearly the same left.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q104_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) -1, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 79)

    //img 3
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q104_img3, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 99, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 78)


    //option views
    createPadNumberInput()

    // ok button action
    numOKBtn.setOnClickListener{ q104_move2Match(it) }
}

/**
 * Runs on OK for question 104: the drawables are measured first, then a match with
 * correctInputValue moves both images, and a mismatch calls tapWrongAnswerAndReset.
 */
fun MainActivity.q104_move2Match(view: View) {
    val keyValue = getPadInputValue()
    val key_img2 = resources.getDrawable(R.drawable.q104_img2, theme)
    val key_hei = key_img2.intrinsicHeight
    val door_img1 = resources.getDrawable(R.drawable.q104_img1, theme)
    val door_wid = door_img1.intrinsicWidth
    if (keyValue == this.correctInputValue) {
        this.protectScreen()
        this.soundPlayer.playMoveSound()

        // The shared x target is the_img1's right edge (x plus the drawable's intrinsic width in
        // px) plus 5 dp. the_img3's y target is one intrinsic height of q104_img2 below the_img2's
        // target, less 5 dp, so the two stack with a small overlap.
        val left_to_x = the_img1.x + door_wid + dpToPx(this, 5)
        val top_to_y = the_img1.y + dpToPx(this, 22)
        val date_top = top_to_y + key_hei - dpToPx(this, 5)

        val key2_left = ObjectAnimator.ofFloat(the_img2, "x", left_to_x).setDuration(800)
        val key3_left = ObjectAnimator.ofFloat(the_img3, "x", left_to_x).setDuration(800)
        val key2_top = ObjectAnimator.ofFloat(the_img2, "y", top_to_y).setDuration(400)
        val key3_top = ObjectAnimator.ofFloat(the_img3, "y", date_top).setDuration(400)
        val key2_rotate = ObjectAnimator.ofFloat(the_img2, "rotation", 90f).setDuration(400)
        val key3_rotate = ObjectAnimator.ofFloat(the_img3, "rotation", 90f).setDuration(400)

        val moveAllKeys = AnimatorSet()
        // Six steps run in sequence for the_img2 and then the_img3: rotate for 400 ms, slide in x
        // for 800 ms, drop in y for 400 ms. The whole move lasts 2 × (400 + 800 + 400) = 3200 ms
        // before the answer is reported.
        moveAllKeys.playSequentially(key2_rotate, key2_left, key2_top, key3_rotate, key3_left, key3_top)
        moveAllKeys.start()
        moveAllKeys.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                tapRightAnswer(numPadImageView)
            }
        })
    } else {
        //wrong answer
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}

/**
 * Question 105: works like question 103, with the_img2 starting 6 dp below and 193 dp right of
 * the_img1's margins.
 */
fun MainActivity.q105_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 965
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q105_tip)
    questionComment = getString(R.string.q105_comment)

    createQuestionTitle(this, getString(R.string.q105_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q105_img1, top = true, left = true, topMarginInDp = 70, centerHorizontally = true)

    //img 2
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q105_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 6, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 193)


    //option views
    createPadNumberInput()

    // ok button action
    numOKBtn.setOnClickListener{ q105_move1Match(it) }
}

fun MainActivity.q105_move1Match(view: View) {
    if (getPadInputValue() == this.correctInputValue) {
        this.protectScreen()
        this.soundPlayer.playMoveSound()
        // The target is 3 dp left of and 1 dp below the_img1's top-left corner, reached in 2000 ms
        // with both axes moving together.
        val left_to_x = the_img1.x - dpToPx(this, 3)
        val top_to_y = the_img1.y + dpToPx(this, 1)
        val animateX_left = ObjectAnimator.ofFloat(the_img2, "x", left_to_x).setDuration(2000)
        val animateY_top = ObjectAnimator.ofFloat(the_img2, "y", top_to_y).setDuration(2000)
        val animateXY = AnimatorSet()
        animateXY.playTogether(animateX_left, animateY_top)
        animateXY.start()
        animateXY.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                tapRightAnswer(numPadImageView)
            }
        })
    } else {
        //wrong answer
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}


//MARK:Start Q106
fun MainActivity.q106_layout() {

    // Question 106: one centered image and a stepper input; unlike q119, no OK handler is attached
    // in this function.
    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    correctInputValue = 0
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q106_tip)
    questionComment = getString(R.string.q106_comment)


    createQuestionTitle(this, getString(R.string.q106_question_title))


    the_img1 = addImageToQuestionView(R.drawable.q106_img1, top = true, left = true, topMarginInDp = 107, centerHorizontally = true)

    //option views
    createStepperNumberInput()
}



/**
 * Question 107: the_img3 can be dragged with generalPanListener and the_img2 answers to a rubbing
 * gesture.
 */
fun MainActivity.q107_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q107_tip)
    questionComment = getString(R.string.q107_comment)

    createQuestionTitle(this, getString(R.string.q107_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q107_img1, top = true, left = true, topMarginInDp = 100, centerHorizontally = true)

    //img 2
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img2 sits 14 dp above and 15 dp left of the_img1's margins.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q107_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) - 14, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) - 15)

    //img 3
    the_img3 = addImageToQuestionView(R.drawable.q107_img3, top = true, left = true, topMarginInDp = 300, centerHorizontally = true)
    // the_img3 shares the activity-wide generalPanListener instead of getting a new
    // PanGestureListener.
    the_img3.isClickable = true
    the_img3.setOnTouchListener(generalPanListener)

    //option views
    val rubGestureListener = RubGestureListener()
    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    // The detector is set to need 11 tickles, each measured against a 10 dp distance converted to
    // px.
    rubGestureDetector.setRequiredTickles(11)
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(this, 10))
    the_img2.isClickable = true
    // As in question 101, the listener is refreshed with view, activity and question ID on every
    // event, and the detector's result decides whether the event is consumed.
    the_img2.setOnTouchListener { clickedView, event ->
        rubGestureListener.setView(clickedView as CustomImageView)
        rubGestureListener.setActivity(this)
        rubGestureListener.setQuestionID(gameConfig.currentQuestionID)
        rubGestureDetector.onTouchEvent(event)
    }
}


/**
 * Question 108: reuses question 98's drawables, with four draggable option images and a key button
 * laid over numKeysBtn outside questionView.
 */
fun MainActivity.q108_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q108_tip)
    questionComment = getString(R.string.q108_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q108_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q098_img1, top = true, left = true, topMarginInDp = 62, centerHorizontally = true)

    //img 0
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img0 and the_img3 are placed from the_img1's margins; the_img3 centres horizontally, and
    // its leftMarginInDp falls back to the wrapper's default of 0.
    the_img0 = addImageToQuestionViewByRelative(R.drawable.q098_img0, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 70, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 194)

    //img 3
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q098_img3, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 23, centerHorizontally = true)

    // Stacking order is the_img0 above the_img1 above the_img3; the option images below get z 4,
    // so they stay above all three while dragged.
    the_img0.z = 2f
    the_img1.z = 1f
    the_img3.z = 0f

    //option views
    the_img5 = addImageToQuestionView(R.drawable.q098_img5, top = true, left = true, topMarginInDp = 320, leftMarginInDp = 10)
    the_img8 = addImageToQuestionView(R.drawable.q098_img8, top = true, left = false, topMarginInDp = 316, leftMarginInDp = 10)


    // Half the screen width in px. the_img6 starts 50 dp left of it and the_img7 20 dp right: at
    // 1080 px and 3 px per dp, 540 − 150 = 390 px gives 130 dp and 540 + 60 = 600 px gives 200 dp.
    val middlePoint = phoneScreenWidth / 2
    the_img6 = addImageToQuestionView(R.drawable.q098_img6, top = true, left = true, topMarginInDp = 320, leftMarginInDp = pxToDp(this, middlePoint - dpToPx(this, 50)))
    the_img7 = addImageToQuestionView(R.drawable.q098_img7, top = true, left = true, topMarginInDp = 320, leftMarginInDp = pxToDp(this, middlePoint + dpToPx(this, 20)))

    the_img5.z = 4f
    the_img6.z = 4f
    the_img7.z = 4f
    the_img8.z = 4f

    the_img5.isClickable = true
    the_img6.isClickable = true
    the_img7.isClickable = true
    the_img8.isClickable = true
    // One listener instance serves all four images and receives the touched view with each event.
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
    the_img7.setOnTouchListener(generalPanListener)
    the_img8.setOnTouchListener(generalPanListener)

    //option views
    temp1_IntValue = 0

    // the_img9 goes into wholeScreenView, not questionView, and gets a generated id before the
    // clone so that ConstraintSet can address it.
    the_img9 = CustomImageView(this)
    the_img9.setImageResource(R.drawable.interface_key_btn)
    the_img9.id = View.generateViewId()
    findViewById<ConstraintLayout>(R.id.wholeScreenView).addView(the_img9)
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    constraintsSet.constrainWidth(the_img9.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_img9.id, ConstraintSet.WRAP_CONTENT)
    // Centred on numKeysBtn on both axes with bias 0.5, so it sits over that button whatever their
    // sizes.
    constraintsSet.center(the_img9.id, R.id.numKeysBtn, ConstraintSet.LEFT, 0, R.id.numKeysBtn, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(the_img9.id, R.id.numKeysBtn, ConstraintSet.TOP, 0, R.id.numKeysBtn, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    the_img9.setOnClickListener{ keyBtnClick(it) }
    the_img9.isClickable = true
    // With both a click and a touch listener, Android runs the click only when onTouch returns
    // false, so whether keyBtnClick fires depends on PanGestureListener's return value.
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img9.setOnTouchListener(panGestureListener)

    // Records that the_img9 now exists in wholeScreenView, which the removeAllViews on
    // questionView at the top of each layout does not clear.
    this.isImg9HasBeenCreated = true

}


/**
 * Question 109: a centered image and a stepper input, with correctInputValue 0.
 */
fun MainActivity.q109_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 0
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q109_tip)
    questionComment = getString(R.string.q109_comment)

    createQuestionTitle(this, getString(R.string.q109_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q109_img1, top = true, left = true, topMarginInDp = 103, centerHorizontally = true)



    //option views
    createStepperNumberInput()
}


/**
 * Question 110: question 25's image with a pad input; this function attaches no OK handler of its
 * own.
 */
fun MainActivity.q110_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 54326
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q110_tip)
    questionComment = getString(R.string.q110_comment)

    createQuestionTitle(this, getString(R.string.q110_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q025_img1, top = true, left = true, topMarginInDp = 30, centerHorizontally = true)

    //option views
    createPadNumberInput()
}


/**
 * Question 111: a centered image and a pad input.
 */
fun MainActivity.q111_layout() {
    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 711
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q111_tip)
    questionComment = getString(R.string.q111_comment)

    createQuestionTitle(this, getString(R.string.q111_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q111_img1, top = true, left = true, topMarginInDp = 45, centerHorizontally = true)

    //option views
    createPadNumberInput()
}


/**
 * Question 112: five tappable images; the answer is judged after the second tap from how many
 * times the_img1 was tapped.
 */
fun MainActivity.q112_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q112_tip)
    questionComment = getString(R.string.q112_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q112_question_title))



    //option views
    the_img1 = addImageToQuestionView(R.drawable.q112_img1, top = true, left = true, topMarginInDp = 145, leftMarginInDp = 195)
    the_img2 = addImageToQuestionView(R.drawable.q112_img2, top = true, left = false, topMarginInDp = 62, leftMarginInDp = 30)
    the_img3 = addImageToQuestionView(R.drawable.q112_img3, top = true, left = false, topMarginInDp = 240, leftMarginInDp = 30)
    the_img4 = addImageToQuestionView(R.drawable.q112_img4, top = true, left = true, topMarginInDp = 240, leftMarginInDp = 30)
    the_img5 = addImageToQuestionView(R.drawable.q112_img5, top = true, left = true, topMarginInDp = 70, leftMarginInDp = 80)

    // All five share q112_tapNumber, which counts taps both on the tapped view's intValue and in
    // temp1_IntValue.
    the_img1.setOnClickListener { q112_tapNumber(it) }
    the_img2.setOnClickListener { q112_tapNumber(it) }
    the_img3.setOnClickListener { q112_tapNumber(it) }
    the_img4.setOnClickListener { q112_tapNumber(it) }
    the_img5.setOnClickListener { q112_tapNumber(it) }

    // Tap counter for q112_tapNumber; it must be zero before the first tap, or the second-tap
    // check fires at the wrong count.
    temp1_IntValue = 0
}

/**
 * Click handler for question 112: records a tap, labels the view and decides the answer once two
 * taps are in.
 */
fun MainActivity.q112_tapNumber(view: View) {
    val clickedView = view as CustomImageView

    soundPlayer.playTapSound()
    // temp1_IntValue counts taps across all five images, while intValue counts taps on the tapped
    // one; the running total is passed with the view to addNumberOnView.
    temp1_IntValue += 1 //count the taps so far
    clickedView.intValue += 1
    addNumberOnView(temp1_IntValue, clickedView)

    // if 2 numbers are tapped - compare answer & set result
    if (temp1_IntValue == 2) {
        // Right only if the_img1's count reached 2. With counts starting at 0, tapping the_img1
        // twice gives 2. Tapping it once plus another image gives 1, and any pair without it gives
        // 0, so both are wrong.
        if (the_img1.intValue != 2) {
            tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
        } else {
            tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
        }
    }

}


/**
 * Question 113: four draggable images that each answer wrong on a click; two of them carry
 * customID tags.
 */
fun MainActivity.q113_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q113_tip)
    questionComment = getString(R.string.q113_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q113_question_title))



    //option views
    the_img1 = addImageToQuestionView(R.drawable.q113_img1, top = true, left = true, topMarginInDp = 70, leftMarginInDp = 20)
    the_img4 = addImageToQuestionView(R.drawable.q113_img4, top = true, left = false, topMarginInDp = 250, leftMarginInDp = 20)

    val yellowFanDrawable = resources.getDrawable(R.drawable.q113_img2, this.theme)
    val yellowFanWidth = yellowFanDrawable.intrinsicWidth

    // Right-aligns the_img2 with a 20 dp margin by placing its left at screen width minus its
    // intrinsic width: (1080 − 300) px at 3 px per dp gives 260 dp, minus 20 gives 240 dp.
    the_img2 = addImageToQuestionView(R.drawable.q113_img2, top = true, left = true, topMarginInDp = 70, leftMarginInDp = pxToDp(this, phoneScreenWidth - yellowFanWidth) - 20)
    // The customID strings label these two views for code that reads customID; the_img1 and
    // the_img4 get none here.
    the_img2.customID = "yellow"

    the_img3 = addImageToQuestionView(R.drawable.q113_img3, top = true, left = true, topMarginInDp = 250, leftMarginInDp = 20)
    the_img3.customID = "blue"

    // Each image answers wrong on a click, but the shared PanGestureListener sees every touch
    // first, and a true return from onTouch keeps the click from firing.
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }

    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img1.setOnTouchListener(panGestureListener)
    the_img2.setOnTouchListener(panGestureListener)
    the_img3.setOnTouchListener(panGestureListener)
    the_img4.setOnTouchListener(panGestureListener)

}



//Start Question 114
fun MainActivity.q114_layout() {

    // Question 114: the_img1 answers to a press gesture, with the_img2 joined to its right and
    // the_img3 behind it.
    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q114_tip)
    questionComment = getString(R.string.q114_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q114_question_title))



    //option views
    the_img1 = addImageToQuestionView(R.drawable.q114_img1, top = true, left = true, topMarginInDp = 130, leftMarginInDp = 15)
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams

    val img1_drawable = resources.getDrawable(R.drawable.q114_img1, theme)
    val img1Width = img1_drawable.intrinsicWidth


    // the_img2's left is the_img1's left margin plus the_img1's intrinsic width in px, converted
    // to dp less 2, so it overlaps the_img1 by 2 dp; its top of 130 dp matches the_img1's.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q114_img2, top = true, left = true, topMarginInDp = 130, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin + img1Width) - 2)
    the_img3 = addImageToQuestionView(R.drawable.q114_img3, top = true, left = true, topMarginInDp = 141, leftMarginInDp = 30)
    // the_img1 draws above the_img3 (99), which draws above the_img2 (98).
    the_img1.z = 100f
    the_img2.z = 98f
    the_img3.z = 99f

    temp1_IntValue = 0
    temp2_IntValue = 0
    // Unlike the swipe and rub listeners, this one gets its view, activity and question ID once
    // here rather than on each event; the temp counters are zeroed just before.
    val pressGestureListener = PressGestureListener()
    pressGestureListener.setView(the_img1)
    pressGestureListener.setActivity(this)
    pressGestureListener.setQuestionID(gameConfig.currentQuestionID)
    the_img1.setOnTouchListener(pressGestureListener)

}



/**
 * Question 115: pad input, with the_img2 placed over the_img1 and hidden.
 */
fun MainActivity.q115_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 25251325
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q115_tip)
    questionComment = getString(R.string.q115_comment)

    createQuestionTitle(this, getString(R.string.q115_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q115_img1, top = true, left = true, topMarginInDp = 45, centerHorizontally = true)

    //img 2
    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q115_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 85, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 43)
    // Hidden but laid out in place (85 dp below and 43 dp right of the_img1's margins), so making
    // it opaque later shows it without moving it.
    the_img2.alpha = 0f

    //option views
    createPadNumberInput()
}








/**
 * Question 116: four corner images, with the_img1 right and the rest wrong, all draggable.
 */
fun MainActivity.q116_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q116_tip)
    questionComment = getString(R.string.q116_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q116_question_title))


    //option views
    the_img1 = addImageToQuestionView(R.drawable.q116_img1, top = true, left = true, topMarginInDp = 100, leftMarginInDp = 40)
    the_img2 = addImageToQuestionView(R.drawable.q116_img2, top = true, left = false, topMarginInDp = 100, leftMarginInDp = 40)
    the_img3 = addImageToQuestionView(R.drawable.q116_img3, top = true, left = true, topMarginInDp = 280, leftMarginInDp = 40)
    the_img4 = addImageToQuestionView(R.drawable.q116_img4, top = true, left = false, topMarginInDp = 280, leftMarginInDp = 40)

    // As in question 113, these clicks fire only when generalPanListener's onTouch returns false
    // for the touch.
    the_img1.setOnClickListener { tapRightAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }



    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)


}

/**
 * Question 117: the title is a text beside the_img1, and the_img2 can only be dragged
 * horizontally.
 */
fun MainActivity.q117_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q117_tip)
    questionComment = getString(R.string.q117_comment)

    //option views
    the_img1 = addImageToQuestionView(R.drawable.q117_img1, top = true, left = true, topMarginInDp = 120, centerHorizontally = true)

    val img1LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img2 sits 8 dp below and 43 dp right of the_img1's margins.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q117_img2, top = true, left = true, topMarginInDp = pxToDp(this, img1LayoutParams.topMargin) + 8, leftMarginInDp = pxToDp(this, img1LayoutParams.leftMargin) + 43)
    val img2LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams
    // Records the_img2's starting position in px from its margins, taken here before any drag
    // moves it.
    the_img2.originalOrigin = PointF(img2LayoutParams.leftMargin.toFloat(), img2LayoutParams.topMargin.toFloat())


    // The title string goes into a plain TextView rather than createQuestionTitle, so
    // questionTitleTextView keeps its previous value.
    the_Textview0 = createTextView(this, getString(R.string.q117_question_title))
    the_Textview0.id = View.generateViewId()
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))
    findViewById<ConstraintLayout>(R.id.questionView).addView(the_Textview0)
    constraintsSet.constrainWidth(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    // Vertically centered on the_img1, with its right edge 20 dp inside the_img1's right edge.
    constraintsSet.center(the_Textview0.id, the_img1.id, ConstraintSet.TOP, 0, the_img1.id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.connect(the_Textview0.id, ConstraintSet.RIGHT, the_img1.id, ConstraintSet.RIGHT, dpToPx(this, 20))
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))

    the_img2.isClickable = true
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    // Restricts dragging of the_img2 to the x axis.
    panGestureListener.setPanOnlyX(true)
    the_img2.setOnTouchListener (panGestureListener)


    // Shared counter zeroed for this question, as in q101 and q114.
    temp1_IntValue = 0


}



/**
 * Question 118: every image answers wrong on a click, and the real answer is tapping levelBtn;
 * since levelBtn lies outside questionView, its listener survives removeAllViews and stays until
 * replaced.
 */
fun MainActivity.q118_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    tipForCurrentQuestion = getString(R.string.q118_tip)
    questionComment = getString(R.string.q118_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q118_question_title))


    //option views
    the_img1 = addImageToQuestionView(R.drawable.q118_img1, top = true, left = true, topMarginInDp = 100, leftMarginInDp = 30)
    the_img2 = addImageToQuestionView(R.drawable.q118_img2, top = true, left = false, topMarginInDp = 70, leftMarginInDp = 40)
    the_img3 = addImageToQuestionView(R.drawable.q118_img3, top = true, left = true, topMarginInDp = 230, leftMarginInDp = 50)
    the_img4 = addImageToQuestionView(R.drawable.q118_img4, top = true, left = false, topMarginInDp = 180, leftMarginInDp = 120)
    the_img5 = addImageToQuestionView(R.drawable.q118_img5, top = true, left = false, topMarginInDp = 310, leftMarginInDp = 80)

    // As with the other draggable images, these clicks depend on generalPanListener's onTouch
    // returning false.
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }
    the_img5.setOnClickListener { tapWrongAnswer(it) }


    //the "level no." button holds the right answer
    findViewById<TextView>(R.id.levelBtn).setOnClickListener { q118_rightAnswer(it) }

    //option views
    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)

}

/**
 * Shows the level number in red on levelBtn and answers right after 1250 ms.
 */
fun MainActivity.q118_rightAnswer(sender: View) {

    soundPlayer.playTapSound()

    val levelNoIntValue = gameConfig.currentDisplayingQuestionIndex
    // Builds the level text from currentDisplayingQuestionIndex: six spaces, tens plus one, a dot,
    // then the units. Index 23 gives 23 / 10 + 1 = 3 and 23 % 10 = 3, so "3.3"; index 9 gives
    // "1.9".
    val levelNumberString = "      " + (levelNoIntValue / 10 + 1) + "." + (levelNoIntValue % 10)

    findViewById<TextView>(R.id.levelBtn).text = levelNumberString
    findViewById<TextView>(R.id.levelBtn).setTextColor(Color.RED)
    // The delayed answer lets the red level text stay visible for 1250 ms first; Handler() posts
    // to the UI thread's looper.
    Handler().postDelayed( { tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 1250)
}



/**
 * Question 119: two images in one spot with the_img2 hidden; a correct stepper value fades
 * the_img1 out to reveal it.
 */
fun MainActivity.q119_layout() {

    val theQuestionView: ConstraintLayout = findViewById(R.id.questionView)
    theQuestionView.removeAllViews()

    //the input & tip information for this question
    correctInputValue = 4
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q119_tip)
    questionComment = getString(R.string.q119_comment)

    createQuestionTitle(this, getString(R.string.q119_question_title))

    //img 1
    the_img1 = addImageToQuestionView(R.drawable.q119_img1, top = true, left = true, topMarginInDp = 70, centerHorizontally = true)

    //option views
    the_img2 = addImageToQuestionView(R.drawable.q119_img2, top = true, left = true, topMarginInDp = 70, centerHorizontally = true)
    // the_img2 uses the same top margin and centering as the_img1, so both share one spot and
    // the_img2 starts invisible.
    the_img2.alpha = 0f
    createStepperNumberInput()
    // setOnClickListener replaces any click listener createStepperNumberInput put on okIMBtn,
    // routing OK to q119_tapOKButton.
    okIMBtn.setOnClickListener { q119_tapOKButton(it) }
}

fun MainActivity.q119_tapOKButton(sender: View) {
    // Compares getStepperInputValue() with correctInputValue set in q119_layout; a mismatch calls
    // tapWrongAnswer with numStepperInputTV and does not reset.
    if (getStepperInputValue() == this.correctInputValue) {
        //correct answer
        this.protectScreen()
        this.soundPlayer.playMoveSound()
        // Only the_img1 fades, over 500 ms; then the_img2 is shown at once and the answer follows
        // 1500 ms later, about 2000 ms after the tap.
        val img1Fade = ObjectAnimator.ofFloat(the_img1, "alpha", 0f).setDuration(500)
        val fadeAll = AnimatorSet()
        fadeAll.playTogether(img1Fade)
        fadeAll.start()


        fadeAll.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                the_img2.alpha = 1f
                Handler().postDelayed( { tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 1500)
            }
        })


    } else {
        //wrong answer
        tapWrongAnswer(numStepperInputTV)
    }
}
