/*
 * Builds the screens for quiz questions 80 to 99 as extension functions on MainActivity. Each one
 * clears the questionView ConstraintLayout, stores the tip and comment, usually adds a title, then
 * places images and text views and attaches listeners. Images go either at fixed dp offsets
 * through addImageToQuestionView or at dp offsets from an earlier image's pixel margins through
 * addImageToQuestionViewByRelative. Number questions set correctInputValue and zero
 * currentUserInputValue before building a stepper or pad input, while the rest rely on tap, pan,
 * rub, long-press, press or pinch listeners tied to gameConfig.currentQuestionID. Shared fields
 * such as the_imgN, the_TextviewN and temp1_IntValue to temp3_IntValue are reused across
 * questions, so each layout reassigns or zeroes the ones its handlers read.
 */
package com.renrivan.brainquiz

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Lays out question 80: seven number images land at random on seven fixed spots, and a sentence
 * ends in a number that can itself be tapped, with every tap routed to q080_tapNumber. Each
 * tappable view carries its required step in intValue, and temp1_IntValue is zeroed at the end so
 * the first tap counts as step 1.
 */
fun MainActivity.q080_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Required step for each tappable view, in the order the values are assigned: img1, img2,
    // img3, img4, img5, img7, img8, then the_Textview2. So img1 is first, img8 second, img3 third,
    // img4 fourth, img5 fifth, the word view sixth, img7 seventh and img2 eighth, which is the
    // step q080_tapNumber treats as the finish.
    val tapOrder = arrayListOf<Int>(1, 8, 3, 4, 5, 7, 2, 6)
    // Seven candidate spots in dp, one per image, passed as the fourth and fifth arguments in the
    // same top-then-left order that the relative placements below use with topMargin and
    // leftMargin. Each pick removes its spot, so the random range shrinks from 0..6 to 0..0 and no
    // two images share a spot. Adding an image without adding a spot would leave an empty range,
    // and random() throws on an empty range.
    val imagePositions = arrayListOf(
        intArrayOf(165, 205),
        intArrayOf(95, 250),
        intArrayOf(335, 250),
        intArrayOf(330, 40),
        intArrayOf(95, 90),
        intArrayOf(185, 30),
        intArrayOf(270, 160))

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q080_tip)

    // Set comment for this question
    questionComment = getString(R.string.q080_comment)

    // Set title for this question
    val title: String = getString(R.string.q080_question_title)
    questionTitleTextView = createQuestionTitle(title)

    //Add image 1
    var randomNumber = (0..imagePositions.size-1).random()
    // Example: if random() returns 2 the image goes to (335, 250), and removeAt(2) then shifts the
    // former entries 3..6 down to 2..5 for the next pick.
    the_img1 = addImageToQuestionView(R.drawable.q080_img1, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img1.intValue = tapOrder[0]
    imagePositions.removeAt(randomNumber)

    //Add image 2
    randomNumber = (0..imagePositions.size-1).random()
    the_img2 = addImageToQuestionView(R.drawable.q080_img2, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img2.intValue = tapOrder[1]
    imagePositions.removeAt(randomNumber)

    //Add image 3
    randomNumber = (0..imagePositions.size-1).random()
    the_img3 = addImageToQuestionView(R.drawable.q080_img3, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img3.intValue = tapOrder[2]
    imagePositions.removeAt(randomNumber)

    //Add image 4
    randomNumber = (0..imagePositions.size-1).random()
    the_img4 = addImageToQuestionView(R.drawable.q080_img4, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img4.intValue = tapOrder[3]
    imagePositions.removeAt(randomNumber)

    //Add image 5
    randomNumber = (0..imagePositions.size-1).random()
    the_img5 = addImageToQuestionView(R.drawable.q080_img5, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img5.intValue = tapOrder[4]
    imagePositions.removeAt(randomNumber)

    //Add image 7
    randomNumber = (0..imagePositions.size-1).random()
    the_img7 = addImageToQuestionView(R.drawable.q080_img7, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img7.intValue = tapOrder[5]
    imagePositions.removeAt(randomNumber)

    //Add image 8
    randomNumber = (0..imagePositions.size-1).random()
    the_img8 = addImageToQuestionView(R.drawable.q080_img8, true, true, imagePositions[randomNumber][0], imagePositions[randomNumber][1])
    the_img8.intValue = tapOrder[6]
    imagePositions.removeAt(randomNumber)

    // ADD TEXTVIEW
    var the_Textview0: CustomTextView = createTextView("Tap numbers in the following order: 15")
    var the_Textview1: CustomTextView = createTextView("Tap numbers in the following order: ")
    // The trailing '15' is split into its own view so it can take a tap and carry a step value
    // like the images.
    the_Textview2 = createTextView("15")
    // The sequence hint is kept in the shared the_Textview3 field because q080_tapNumber fades it
    // out on the second tap.
    the_Textview3 = createTextView("2, 53, 8, 14, 30, 15, 22, 5")

    // For the vi locale every view is rebuilt with the Vietnamese text, replacing the English
    // views before any of them is added to the layout.
    if (getCurrentLanguage(this) == "vi") {
        the_Textview0 = createTextView("H\u00e3y nh\u1ea5p v\u00e0o c\u00e1c s\u1ed1 theo tr\u1eadt t\u1ef1 sau: 15")
        the_Textview1 = createTextView("H\u00e3y nh\u1ea5p v\u00e0o c\u00e1c s\u1ed1 theo tr\u1eadt t\u1ef1 sau:")
        the_Textview2 = createTextView("15")
        the_Textview3 = createTextView("2, 53, 8, 14, 30, 15, 22, 5")
    }

    // measure(0, 0) passes an unspecified spec, so measuredWidth becomes the natural text width,
    // which the centring below needs before the views are attached.
    the_Textview0.measure(0,0)
    the_Textview1.measure(0,0)
    the_Textview2.measure(0,0)
    the_Textview3.measure(0,0)

    // Worked example: a 1080 px screen and an 800 px full sentence give startingX 140. The prefix
    // starts at 140 and the '15' starts at 140 plus the prefix width plus 5 dp, so the pair sits
    // where the unsplit sentence would.
    var startingX = (phoneScreenWidth - the_Textview0.measuredWidth) / 2
    addTextViewToQuestionView(the_Textview1, dpToPx(0), startingX)
    addTextViewToQuestionView(the_Textview2, dpToPx(0), startingX + the_Textview1.measuredWidth + dpToPx(5))

    // The sequence line is centred on its own width and placed 26 dp down, below the first line.
    startingX = (phoneScreenWidth - the_Textview3.measuredWidth) / 2
    addTextViewToQuestionView(the_Textview3, dpToPx(26), startingX)

    // Gives the word '15' step 6, the last entry of tapOrder.
    the_Textview2.intValue = tapOrder[7]

    // ASSIGN TAP GESTURE
    the_img1.setOnClickListener { q080_tapNumber(it) }
    the_img2.setOnClickListener { q080_tapNumber(it) }
    the_img3.setOnClickListener { q080_tapNumber(it) }
    the_img4.setOnClickListener { q080_tapNumber(it) }
    the_img5.setOnClickListener { q080_tapNumber(it) }
    the_img7.setOnClickListener { q080_tapNumber(it) }
    the_img8.setOnClickListener { q080_tapNumber(it) }
    the_Textview2.setOnClickListener { q080_tapNumber(it) }

    // Step counter that q080_tapNumber advances and checks; it must start at 0 so the first tap
    // becomes step 1.
    temp1_IntValue = 0
}



/**
 * Handles each tap in question 80: advances the step counter, compares it with the tapped view's
 * intValue, and resets on a mismatch or solves the question when the matching tap is step 8.
 * Example: a first tap on img1 (intValue 1) gives counter 1 == tag 1, so only the number label is
 * drawn; a first tap on img8 (intValue 2) mismatches and triggers the reset.
 */
fun MainActivity.q080_tapNumber(view: View) {
    soundPlayer.playTapSound()

    // The counter goes up before the check, so it holds the step number this tap is supposed to
    // be.
    temp1_IntValue += 1

    // -1 remains when the view is neither custom type, and it can never equal a counter of 1 or
    // more, so such a tap is always treated as wrong.
    var tag: Int = -1
    if (view is CustomImageView) {
        tag = view.intValue
    }
    if (view is CustomTextView) {
        tag = view.intValue
    }

    if (temp1_IntValue != tag) {
        //Tap wrong answer and reset the game
        var layout: ConstraintLayout = findViewById(R.id.questionView)
        tapWrongAnswerAndReset(layout)
    }
    else if (tag == 8) { // the correct
        var layout: ConstraintLayout = findViewById(R.id.questionView)
        tapRightAnswer(layout)
    }

    // The sequence hint disappears once the second tap is counted, so the rest of the order has to
    // be remembered.
    if (temp1_IntValue == 2) {
        the_Textview3.alpha = 0f
    }

    // Runs after both right and wrong taps, following the reset or success call, and labels the
    // tapped view with the current counter value.
    addNumberOnView(temp1_IntValue, view)

}

/**
 * Lays out question 81: a background image, a rub target pinned to it and two draggable images.
 * The rub target's position comes from the background's resolved margins, so the background has to
 * be added first.
 */
fun MainActivity.q081_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q081_tip)

    // Set comment for this question
    questionComment = getString(R.string.q081_comment)

    // Set title for this question
    val title: String = getString(R.string.q081_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q081_img1, true, true, 90, 0,true)// background

    // Margins are read in pixels from the layout params and converted back with pxToDp because the
    // relative placement takes dp offsets. Example at density 3: a topMargin of 270 px becomes 90
    // dp, so img4's top is 213 dp, and its left is the background's left plus 59 dp.
    var lp = the_img1.layoutParams as ConstraintLayout.LayoutParams

    the_img4 = addImageToQuestionViewByRelative(R.drawable.q081_img4, true, true, pxToDp(lp.topMargin)+123, pxToDp(lp.leftMargin)+59)

    the_img2 = addImageToQuestionView(R.drawable.q081_img2, true, true, 300, 30)
    the_img3 = addImageToQuestionView(R.drawable.q081_img3, true, false, 310, 40)

    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true

    // img2 and img3 only get the shared generalPanListener and have no answer logic of their own
    // here.
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)

    // Only the tickle distance is set, 10 dp converted to pixels; no required tickle count is set
    // here, unlike question 89's 22.
    var rubGestureListener: RubGestureListener = RubGestureListener()
    var rubGestureDetector = RubGestureDetector(rubGestureListener)
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(10))
    the_img4.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The listener's view, activity and question id are set again on every touch event
            // before the detector sees the event, so callbacks always refer to the view being
            // rubbed and the question currently shown.
            rubGestureListener.setView(v as CustomImageView)
            rubGestureListener.setActivity(this@q081_layout)
            rubGestureListener.setQuestionID(gameConfig.currentQuestionID)

            return rubGestureDetector.onTouchEvent(event)
        }
    })
}

/**
 * Question 82 is answered with a number, 5, entered through the stepper control.
 */
fun MainActivity.q082_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 5
    // The entered value is reset before the input control is built, so a number entered in an
    // earlier question does not carry over.
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q082_tip)

    // Set comment for this question
    questionComment = getString(R.string.q082_comment)

    // Set title for this question
    val title: String = getString(R.string.q082_question_title)
    createQuestionTitle(title)

    // Background image; every image in these layouts that passes the extra trailing true also uses
    // 0 as its left offset.
    the_img1 = addImageToQuestionView(R.drawable.q082_img1, true, true, 95, 0,true)// background

    // Stepper input, also used by questions 86, 87 and 96, while 83, 84 and 85 use the number pad.
    createStepperNumberInput()
}

/**
 * Question 83 expects 16, entered on the number pad.
 */
fun MainActivity.q083_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 16
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q083_tip)

    // Set comment for this question
    questionComment = getString(R.string.q083_comment)

    // Set title for this question
    val title: String = getString(R.string.q083_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q083_img1, true, true, 80, 0,true)// background

    createPadNumberInput()
}

/**
 * Question 84 expects 39, entered on the number pad.
 */
fun MainActivity.q084_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 39
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q084_tip)

    // Set comment for this question
    questionComment = getString(R.string.q084_comment)

    // Set title for this question
    val title: String = getString(R.string.q084_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q084_img1, true, true, 105, 0,true)// background

    createPadNumberInput()
}

/**
 * Question 85 expects 3, entered on the number pad.
 */
fun MainActivity.q085_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 3
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q085_tip)

    // Set comment for this question
    questionComment = getString(R.string.q085_comment)

    // Set title for this question
    val title: String = getString(R.string.q085_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q085_img1, true, true, 105, 0,true)// background

    createPadNumberInput()
}

/**
 * Question 86 expects 8 on the stepper, with its background placed 40 dp down.
 */
fun MainActivity.q086_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 8
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q086_tip)

    // Set comment for this question
    questionComment = getString(R.string.q086_comment)

    // Set title for this question
    val title: String = getString(R.string.q086_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q086_img1, true, true, 40, 0,true)// background

    createStepperNumberInput()
}

/**
 * Question 87 expects 1 on the stepper, one away from the starting value of 0.
 */
fun MainActivity.q087_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 1
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q087_tip)

    // Set comment for this question
    questionComment = getString(R.string.q087_comment)

    // Set title for this question
    val title: String = getString(R.string.q087_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q087_img1, true, true, 150, 0,true)// background

    createStepperNumberInput()
}

/**
 * Lays out question 88 without a title view: the instruction sentence is split so its middle word
 * is a long-press target, and the background image gets a separate press listener, both tied to
 * the current question id.
 */
fun MainActivity.q088_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q088_tip)

    // Set comment for this question
    questionComment = getString(R.string.q088_comment)

    // ADD TEXTVIEW
    var the_Textview0: CustomTextView = createTextView("Press and hold the screen for 3 second")
    var the_Textview1: CustomTextView = createTextView("Press and hold the")
    the_Textview2 = createTextView("screen")
    var the_Textview3: CustomTextView = createTextView("for 3 second")

    if (getCurrentLanguage(this) == "vi") {
        the_Textview0 = createTextView("H\u00e3y ch\u1ea1m v\u00e0 gi\u1eef m\u00e0n h\u00ecnh trong 3 gi\u00e2y")
        the_Textview1  = createTextView("H\u00e3y ch\u1ea1m v\u00e0 gi\u1eef")
        the_Textview2 = createTextView("m\u00e0n h\u00ecnh")
        the_Textview3 = createTextView("trong 3 gi\u00e2y")
    }

    the_Textview0.measure(0,0)
    the_Textview1.measure(0,0)
    the_Textview2.measure(0,0)
    the_Textview3.measure(0,0)

    // position of the total three textviews
    val totalWidth = the_Textview0.measuredWidth
    // Example: a 1080 px screen and a 900 px full sentence give startingX 90, so the three pieces
    // together cover roughly the centred 90 to 990 px span, give or take the 5 dp gaps.
    val startingX = (phoneScreenWidth - totalWidth) / 2

    addTextViewToQuestionView(the_Textview1, dpToPx(30), startingX)
    addTextViewToQuestionView(the_Textview2, dpToPx(30), startingX + the_Textview1.measuredWidth + dpToPx(5))
    // The gap before the last piece is 5 dp and drops to 0 only when that piece is a single
    // character; neither the English nor the Vietnamese text here is that short, so both get the
    // gap.
    var offset = 5
    if (the_Textview3.text.length == 1) offset = 0
    addTextViewToQuestionView(the_Textview3, dpToPx(30), startingX + the_Textview1.measuredWidth + dpToPx(5) + the_Textview2.measuredWidth + dpToPx(offset))

    // Only the middle word takes input; the outer pieces are made non-clickable.
    the_Textview1.isClickable = false
    the_Textview3.isClickable = false
    the_Textview2.isClickable = true
    // The long-press listener is configured once up front and installed directly as the touch
    // listener, unlike the rub and zoom listeners, which are reconfigured on each event.
    var longPressGestureListener: LongPressGestureListener = LongPressGestureListener()
    longPressGestureListener.setView(the_Textview2)
    longPressGestureListener.setActivity(this)
    longPressGestureListener.setQuestionID(gameConfig.currentQuestionID)

    the_Textview2.setOnTouchListener(longPressGestureListener)

    // The background is added after the text views, 135 dp down, and gets a press listener rather
    // than the long-press one.
    the_img1 = addImageToQuestionView(R.drawable.q088_img1, true, true, 135, 0,true)// background

    the_img1.isClickable = true
    var pressGestureListener = PressGestureListener()
    pressGestureListener.setView(the_img1)
    pressGestureListener.setActivity(this)
    pressGestureListener.setQuestionID(gameConfig.currentQuestionID)
    the_img1.setOnTouchListener(pressGestureListener)

}

/**
 * Lays out question 89: three copies of the same picture, two stacked at (65, 20) and one at 240
 * dp down, all counting plain taps as wrong, plus a q089_img2 at the origin that starts with alpha
 * 0.
 */
fun MainActivity.q089_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip and comment for this question
    tipForCurrentQuestion = getString(R.string.q089_tip)
    questionComment = getString(R.string.q089_comment)

    // Set title for this question
    val title: String = getString(R.string.q089_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q089_img1, true, true, 65, 20)
    the_img2 = addImageToQuestionView(R.drawable.q089_img1, true, false, 65, 20)
    the_img3 = addImageToQuestionView(R.drawable.q089_img1, true, true, 240, 0,true)
    the_img0 = addImageToQuestionView(R.drawable.q089_img2, true, true, 0, 0)
    the_img0.alpha = 0f

    // Plain taps on any copy count as wrong. The two stacked copies can also be dragged, so moving
    // the later-added copy off reveals the earlier one at the same spot.
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }

    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)

    var rubGestureListener: RubGestureListener = RubGestureListener()
    var rubGestureDetector = RubGestureDetector(rubGestureListener)
    // This rub target needs 22 tickles, with 10 dp as the tickle distance; question 81 leaves the
    // count unset.
    rubGestureDetector.setRequiredTickles(22)
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(10))
    // As in question 81, the listener is refreshed on every event before the detector handles it.
    the_img3.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            rubGestureListener.setView(v as CustomImageView)
            rubGestureListener.setActivity(this@q089_layout)
            rubGestureListener.setQuestionID(gameConfig.currentQuestionID)

            return rubGestureDetector.onTouchEvent(event)
        }
    })
}

/**
 * Lays out question 90: q090_img5 is pinned onto the right-aligned q090_img2 and has its own
 * PanGestureListener, while four other images only get the shared pan listener.
 */
fun MainActivity.q090_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q090_tip)
    // Set comment for this question
    questionComment = getString(R.string.q090_comment)

    // Set title for this question
    val title: String = getString(R.string.q090_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q090_img1, true, true, 65, 30)

    // The drawable is loaded only to read its intrinsic width in pixels, so img2 can be placed
    // from the right edge.
    val screenshotDrawable = resources.getDrawable(R.drawable.q090_img2, theme)
    val drawableWidth = screenshotDrawable.intrinsicWidth
    // Left offset is pxToDp(screen width minus drawable width) minus 55. Example at density 3: a
    // 1080 px screen and a 540 px drawable give 540 px = 180 dp, so the left offset is 125 dp and,
    // at intrinsic width, the image ends 55 dp short of the right edge.
    the_img2 = addImageToQuestionView(R.drawable.q090_img2, true, true, 62, pxToDp(phoneScreenWidth-drawableWidth) - 55)

    the_img3 = addImageToQuestionView(R.drawable.q090_img3, true, true, 323, 60)
    the_img4 = addImageToQuestionView(R.drawable.q090_img4, true, false, 314, 50)
    // img5 is placed from img2's resolved margins, so img2 has to be placed first; the +58 dp and
    // +31 dp offsets are measured from img2's top-left.
    var lp = the_img2.layoutParams as ConstraintLayout.LayoutParams
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q090_img5, true, true, pxToDp(lp.topMargin)+58, pxToDp(lp.leftMargin)+31)
    the_img6 = addImageToQuestionView(R.drawable.q090_img6, true, true, 247, 30)
    the_img7 = addImageToQuestionView(R.drawable.q090_img7, true, false, 252, 2)

    the_img3.isClickable = true
    the_img4.isClickable = true
    the_img6.isClickable = true
    the_img7.isClickable = true

    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
    the_img7.setOnTouchListener(generalPanListener)

    // Unlike generalPanListener, this listener is built for this question with the activity,
    // current question id and screen size, and only img5 uses it.
    val panGestureListener: PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img5.isClickable = true
    the_img5.setOnTouchListener(panGestureListener)
}

/**
 * Question 91 follows question 90's pattern: img2 is right-aligned with an 80 dp inset, img5 is
 * pinned 54 dp down and 8 dp right of img2 with the dedicated pan listener, and img3 and img4 can
 * be dragged.
 */
fun MainActivity.q091_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q091_tip)

    // Set comment for this question
    questionComment = getString(R.string.q091_comment)

    // Set title for this question
    val title: String = getString(R.string.q091_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q091_img1, true, true, 70, 40)

    val screenshotDrawable = resources.getDrawable(R.drawable.q091_img2, theme)
    val drawableWidth = screenshotDrawable.intrinsicWidth
    the_img2 = addImageToQuestionView(R.drawable.q091_img2, true, true, 95, pxToDp(phoneScreenWidth-drawableWidth) - 80)

    var lp = the_img2.layoutParams as ConstraintLayout.LayoutParams
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q091_img5, true, true, pxToDp(lp.topMargin)+54, pxToDp(lp.leftMargin)+8)

    the_img3 = addImageToQuestionView(R.drawable.q091_img3, true, true, 325, 70)
    the_img4 = addImageToQuestionView(R.drawable.q091_img4, true, false, 275, 90)

    the_img3.isClickable = true
    the_img4.isClickable = true

    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)

    val panGestureListener: PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img5.isClickable = true
    the_img5.setOnTouchListener(panGestureListener)
}

/**
 * Question 92 has a single background-style image that counts taps as wrong and can be dragged;
 * temp1_IntValue is shared across questions, so it is zeroed here.
 */
fun MainActivity.q092_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q092_tip)

    // Set comment for this question
    questionComment = getString(R.string.q092_comment)

    // Set title for this question
    val title: String = getString(R.string.q092_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q092_img1, true, true, 120, 0,true)

    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img1.setOnTouchListener(generalPanListener)
    temp1_IntValue = 0
}

/**
 * Question 93: q093_img2 is pinned 11 dp down and 201 dp right of the background's origin and is
 * the only view with the dedicated pan listener.
 */
fun MainActivity.q093_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q093_tip)

    // Set comment for this question
    questionComment = getString(R.string.q093_comment)

    // Set title for this question
    val title: String = getString(R.string.q093_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q093_img1, true, true, 130, 0,true)

    var lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q093_img2, true, true, pxToDp(lp.topMargin)+11, pxToDp(lp.leftMargin)+201)

    the_img2.isClickable = true

    // The layout params are read again from img2 itself, because its margins are the pixel
    // position it was just given.
    lp = the_img2.layoutParams as ConstraintLayout.LayoutParams
    // Stores img2's starting left and top margins in pixels as PointF(x, y).
    the_img2.setOriginalOrigin(PointF(lp.leftMargin.toFloat(), lp.topMargin.toFloat()))

    val panGestureListener: PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img2.isClickable = true
    the_img2.setOnTouchListener(panGestureListener)

    // All three shared counters are cleared so that no value left by an earlier question remains.
    temp1_IntValue = 0
    temp2_IntValue = 0
    temp3_IntValue = 0
}

/**
 * Lays out question 94: tapping the image runs q094_ratetheApp, and a hidden thank-you line and a
 * hidden 40 dp countdown number stacked below it are revealed by that handler.
 */
fun MainActivity.q094_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q094_tip)

    // Set comment for this question
    questionComment = getString(R.string.q094_comment)

    // Set title for this question
    val title: String = getString(R.string.q094_question_title_android)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q094_img1, true, true, 180, 0,true)

    the_img1.setOnClickListener { q094_ratetheApp(it) }

    val textview_hoping: CustomTextView = createTextView(getString(R.string.q094_hoping_that_you_rate_5_stars))
    the_Textview0 = textview_hoping
    // addView has to come before clone so that the cloned constraint set includes the new view;
    // applyTo then writes the new constraints back.
    layout.addView(textview_hoping)
    constraintsSet.clone(layout)
    constraintsSet.constrainWidth(textview_hoping.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.constrainHeight(textview_hoping.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Centred horizontally between the parent's left and right edges with bias 0.5, and placed 15
    // dp below the image.
    constraintsSet.center(textview_hoping.id,ConstraintSet.PARENT_ID,ConstraintSet.LEFT,0,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT,0,0.5f)
    constraintsSet.connect(textview_hoping.id, ConstraintSet.TOP, the_img1.id, ConstraintSet.BOTTOM, dpToPx(15))
    constraintsSet.applyTo(layout)
    the_Textview0.alpha = 0f

    temp1_IntValue = 18 // assign the value for temp1_IntValue so that we can use it to create the number
    the_Textview1 = createTextView(temp1_IntValue.toString())
    // The size is given in dip units, so 40 scales with screen density but not with the user's
    // font-size setting.
    the_Textview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
    layout.addView(the_Textview1)
    constraintsSet.clone(layout)
    constraintsSet.constrainWidth(the_Textview1.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_Textview1.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.center(the_Textview1.id,ConstraintSet.PARENT_ID,ConstraintSet.LEFT,0,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT,0,0.5f)
    // Chained 10 dp below the thank-you line; both views still take up layout space at alpha 0, so
    // the position holds while they are invisible.
    constraintsSet.connect(the_Textview1.id, ConstraintSet.TOP, the_Textview0.id, ConstraintSet.BOTTOM, dpToPx(10))
    constraintsSet.applyTo(layout)
    the_Textview0.alpha = 0f
    the_Textview1.alpha = 0f

    // temp2_IntValue works as a once-only guard, since q094_ratetheApp starts the countdown only
    // while it is 0.
    temp2_IntValue = 0 //counter
}

/**
 * Each tap opens the store page when some activity can handle the link, but the reveal and the
 * countdown start only on the first tap, guarded by temp2_IntValue.
 */
fun MainActivity.q094_ratetheApp(sender: View) {
    soundPlayer.playTapSound()

    val uri = Uri.parse("market://details?id=" + packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)

    // Checking for a matching activity first keeps startActivity from throwing
    // ActivityNotFoundException on devices without a store app; the countdown still runs either
    // way.
    if (packageManager.queryIntentActivities(goToMarket, 0).size > 0) {
        startActivity(goToMarket)
    }

    if (temp2_IntValue == 0) { // just run a time for any click
        temp2_IntValue = 1
        // Handler() without a looper binds to the calling thread's looper, which is the main
        // thread for a click; the thank-you line appears 2 s after the first tap.
        Handler().postDelayed(object : Runnable{
            override fun run() {

                the_Textview0.alpha = 1f
            }
        }, 2000) // delay happen before runnable execute

        val mainHandler = Handler(Looper.getMainLooper())
        // The countdown runnable is posted with no delay and then reposts itself every second.
        // Trace: it shows 17 at 0 s, 16 at 1 s and 15 at 2 s, when the number becomes visible
        // together with the thank-you line, and reaches 0 at 17 s, where it stops reposting.
        mainHandler.post(object : Runnable {
            override fun run() {
                temp1_IntValue -= 1

                if(temp1_IntValue <= 15) {
                    the_Textview1.alpha = 1f
                }

                the_Textview1.setText(temp1_IntValue.toString())
                // Reposting this reuses the same anonymous runnable, and the chain only ends when
                // the value reaches 0.
                if(temp1_IntValue > 0) mainHandler.postDelayed(this, 1000) // delay happen before runnable execute
                else {
                    // The key is written before the reward is queued, so while it stays stored
                    // this branch cannot run again and later completions go straight to
                    // tapRightAnswer.
                    if (!gameConfig.dataSharedPreference.contains("receiveFreeKeyForRating")) {
                        val editor = gameConfig.dataSharedPreference.edit()
                        editor.putInt("receiveFreeKeyForRating", 1) // indicate that free key is received. To make sure that only receive 1 key
                        // commit writes synchronously, so the key is persisted before
                        // setPendingReward runs.
                        editor.commit()
                        setPendingReward(true)

                        // On the rewarded path the question is solved 1 s after the countdown
                        // ends; otherwise it is solved at once.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                var layout: ConstraintLayout = findViewById(R.id.questionView)
                                tapRightAnswer(layout)
                            }
                        }, 1000) // delay happen before runnable execute
                    }
                    else {
                        var layout: ConstraintLayout = findViewById(R.id.questionView)
                        tapRightAnswer(layout)
                    }
                }
            }
        })
    }
}

/**
 * Question 95: q095_img1 starts at 40% scale and reacts to pinching through a
 * ScaleGestureDetector, while q095_img2 gets the dedicated pan listener.
 */
fun MainActivity.q095_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q095_tip)

    // Set comment for this question
    questionComment = getString(R.string.q095_comment)

    // Set title for this question
    val title: String = getString(R.string.q095_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q095_img1, true, true, 65, 10)
    the_img2 = addImageToQuestionView(R.drawable.q095_img2, true, false, 255, 5)

    // Both axes are scaled around the view's pivot, which defaults to its centre, so the image
    // shrinks in place.
    the_img1.scaleX = 0.4f
    the_img1.scaleY = 0.4f
    the_img1.isClickable = true

    var zoomGestureListener: ZoomGestureListener = ZoomGestureListener()
    var zoomGestureDetector = ScaleGestureDetector(this, zoomGestureListener)
    // The zoom listener's view, activity and question id are refreshed on every event before the
    // detector handles it, matching the rub setup in questions 81 and 89.
    the_img1.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            zoomGestureListener.setView(v)
            zoomGestureListener.setActivity(this@q095_layout)
            zoomGestureListener.setQuestionID(gameConfig.currentQuestionID)

            return zoomGestureDetector.onTouchEvent(event)
        }
    })

    val panGestureListener: PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img2.isClickable = true
    the_img2.setOnTouchListener(panGestureListener)

    temp1_IntValue = 0
}

/**
 * Question 96 expects 7 on the stepper.
 */
fun MainActivity.q096_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // SET CORRECT ANSWER VALUE AND CURRENT USER INPUT VALUE
    correctInputValue = 7
    currentUserInputValue = 0

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q096_tip)

    // Set comment for this question
    questionComment = getString(R.string.q096_comment)

    // Set title for this question
    val title: String = getString(R.string.q096_question_title)
    createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q096_img1, true, true, 210, 0,true)// background

    createStepperNumberInput()
}

/**
 * Question 97: six images are pinned to q097_img1's origin. img3 and img6 start invisible, img4
 * and img5 can be dragged, and img2 is the long-press target.
 */
fun MainActivity.q097_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q097_tip)

    // Set comment for this question
    questionComment = getString(R.string.q097_comment)

    // Set title for this question
    val title: String = getString(R.string.q097_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q097_img1, true, true, 100, 20)

    var lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // Offsets are in dp from img1's top-left; img4's negative offsets put it 35 dp above and 10 dp
    // to the left of img1.
    the_img7 = addImageToQuestionViewByRelative(R.drawable.q097_img7, true, true, pxToDp(lp.topMargin)+78, pxToDp(lp.leftMargin)+13)
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q097_img2, true, true, pxToDp(lp.topMargin)+134, pxToDp(lp.leftMargin)+63)
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q097_img4, true, true, pxToDp(lp.topMargin)-35, pxToDp(lp.leftMargin)-10)
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q097_img5, true, true, pxToDp(lp.topMargin)+39, pxToDp(lp.leftMargin)+55)
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q097_img3, true, true, pxToDp(lp.topMargin)+38, pxToDp(lp.leftMargin)+11)
    the_img6 = addImageToQuestionViewByRelative(R.drawable.q097_img6, true, true, pxToDp(lp.topMargin)+145, pxToDp(lp.leftMargin)+71)
    the_img3.alpha = 0f
    the_img6.alpha = 0f

    the_img4.isClickable = true
    the_img5.isClickable = true
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)

    // As in question 88, the long-press listener is set up once and installed as the touch
    // listener.
    var longPressGestureListener: LongPressGestureListener = LongPressGestureListener()
    longPressGestureListener.setView(the_img2)
    longPressGestureListener.setActivity(this)
    longPressGestureListener.setQuestionID(gameConfig.currentQuestionID)

    the_img2.isClickable = true
    the_img2.setOnTouchListener(longPressGestureListener)
}

/**
 * Question 98: a background with two pinned images layered by z, four draggable images near 320 dp
 * down, and a hidden img9 pinned to img5.
 */
fun MainActivity.q098_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q098_tip)

    // Set comment for this question
    questionComment = getString(R.string.q098_comment)

    // Set title for this question
    val title: String = getString(R.string.q098_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q098_img1, true, true, 62, 0,true)

    var lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img0 = addImageToQuestionViewByRelative(R.drawable.q098_img0, true,true, pxToDp(lp.topMargin)+70, pxToDp(lp.leftMargin)+194)
    // img3 is pinned 23 dp below img1's top but at a left of 0, with the same extra flag the
    // backgrounds use, rather than at a left offset from img1.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q098_img3, true,true, pxToDp(lp.topMargin)+23, 0,true)

    // z is more than 1 in order to be above q098_img1
    the_img0.z = 2f
    // With z 0, img3 draws beneath img1 even though it is added later.
    the_img1.z = 1f
    the_img3.z = 0f

    the_img5 = addImageToQuestionView(R.drawable.q098_img5, true, true, 320, 10)
    the_img8 = addImageToQuestionView(R.drawable.q098_img8, true, false, 316, 10)

    // Example at density 3 with a 1080 px screen: half is 540 px, so img6's left is (540 - 150) px
    // = 130 dp and img7's is (540 + 60) px = 200 dp, one on each side of the centre line.
    val halfScreenWidth = (phoneScreenWidth / 2)
    the_img6 = addImageToQuestionView(R.drawable.q098_img6, true, true, 320, pxToDp(halfScreenWidth-dpToPx(50)))
    the_img7 = addImageToQuestionView(R.drawable.q098_img7, true, true, 320, pxToDp(halfScreenWidth+dpToPx(20)))

    // lp now refers to img5, so img9's offsets of +25 dp and +20 dp are measured from img5 rather
    // than img1.
    lp = the_img5.layoutParams as ConstraintLayout.LayoutParams
    the_img9 = addImageToQuestionViewByRelative(R.drawable.q098_img9, true, true, pxToDp(lp.topMargin)+25, pxToDp(lp.leftMargin)+20)

    // z 4 keeps the draggable images above everything else here, and img9 at z 3 sits just beneath
    // them while hidden.
    the_img5.z = 4f
    the_img6.z = 4f
    the_img7.z = 4f
    the_img8.z = 4f
    the_img9.z = 3f
    the_img9.alpha = 0f

    the_img5.isClickable = true
    the_img6.isClickable = true
    the_img7.isClickable = true
    the_img8.isClickable = true
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
    the_img7.setOnTouchListener(generalPanListener)
    the_img8.setOnTouchListener(generalPanListener)
    temp1_IntValue = 0
}

/**
 * Question 99 follows question 98's pattern, but the background group uses negative z, and img2
 * inside that group is the view with the dedicated pan listener.
 */
fun MainActivity.q099_layout() {
    var layout: ConstraintLayout = findViewById(R.id.questionView)
    layout.removeAllViews()

    // Set tip for this question
    tipForCurrentQuestion = getString(R.string.q099_tip)

    // Set comment for this question
    questionComment = getString(R.string.q099_comment)

    // Set title for this question
    val title: String = getString(R.string.q099_question_title)
    questionTitleTextView = createQuestionTitle(title)

    the_img1 = addImageToQuestionView(R.drawable.q099_img1, true, true, 62, 0,true)

    var lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img0 = addImageToQuestionViewByRelative(R.drawable.q099_img0, true,true, pxToDp(lp.topMargin)+12, pxToDp(lp.leftMargin)+49)
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q099_img2, true,true, pxToDp(lp.topMargin)+98, pxToDp(lp.leftMargin)+136)

    // img2's margins are saved in lp1 right after it is placed, while lp keeps referring to img1
    // and is used again for img8.
    val lp1 = the_img2.layoutParams as ConstraintLayout.LayoutParams
    // negative z keeps these images below the others
    the_img0.z = -1f
    the_img1.z = -2f
    // From top to bottom: img0 at -1, img1 at -2 and img2 at -3, so the draggable img2 draws under
    // the rest of its group.
    the_img2.z = -3f

    the_img4 = addImageToQuestionView(R.drawable.q099_img4, true, true, 297, 10)
    the_img5 = addImageToQuestionView(R.drawable.q099_img5, true, false, 300, 1)

    // Example at density 3 with a 1080 px screen: img6's left is (540 - 225) px = 105 dp and
    // img7's is (540 + 30) px = 190 dp.
    val halfScreenWidth = (phoneScreenWidth / 2)
    the_img6 = addImageToQuestionView(R.drawable.q099_img6, true, true, 300, pxToDp(halfScreenWidth-dpToPx(75)))
    the_img7 = addImageToQuestionView(R.drawable.q099_img7, true, true, 300, pxToDp(halfScreenWidth+dpToPx(10)))

    // lp still holds img1's margins, so img8 lands 87 dp down and 194 dp right of img1, and z 3
    // lifts it above the negative-z group.
    the_img8 = addImageToQuestionViewByRelative(R.drawable.q099_img8, true,true, pxToDp(lp.topMargin)+87, pxToDp(lp.leftMargin)+194)
    the_img8.z = 3f

    the_img4.isClickable = true
    the_img5.isClickable = true
    the_img6.isClickable = true
    the_img7.isClickable = true
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
    the_img7.setOnTouchListener(generalPanListener)

    // The pixel origin saved in lp1 is handed to img2 before its pan listener is attached.
    the_img2.setOriginalOrigin(PointF(lp1.leftMargin.toFloat(), lp1.topMargin.toFloat()))
    the_img2.isClickable = true
    val panGestureListener: PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img2.setOnTouchListener(panGestureListener)
}
