/*
 * Builds the screens for puzzle questions 20 to 39 as extension functions on MainActivity. Each
 * qNNN_layout clears questionView, stores the tip and comment strings on the activity, and adds
 * images and usually a title. It then either primes correctInputValue and currentUserInputValue
 * for a number input, or wires click, touch or gesture listeners. The tap handlers read state that
 * the matching layout left on the activity: the_imgN views, temp1_IntValue and the intValue and
 * customID of CustomImageView. They end in tapRightAnswer, tapWrongAnswer or
 * tapWrongAnswerAndReset. A handler is only valid after its own layout has run, because it reuses
 * the the_imgN fields that layout assigned.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Calendar
import kotlin.math.abs

fun MainActivity.q020_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // The target is stored before the stepper input is built, and currentUserInputValue is zeroed
    // so no value carries over from an earlier question; this function binds no OK handler of its
    // own.
    correctInputValue = 10
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q020_tip)
    questionComment = getString(R.string.q020_comment)

    createQuestionTitle(this, getString(R.string.q020_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q020_img1, true, true, 40, 0, true)

    createStepperNumberInput(this)

}

fun MainActivity.q021_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 1
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q021_tip)
    questionComment = getString(R.string.q021_comment)

    createQuestionTitle(this, getString(R.string.q021_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q021_img1, true, true, 60,0, true)

    createStepperNumberInput(this)

    // Replaces any click listener okIMBtn already has, since a view holds one OnClickListener, so
    // OK runs the q021 check below.
    okIMBtn.setOnClickListener(){ q021_tapOKButton(it) }

}

fun MainActivity.q021_tapOKButton(sender: View){

    // On a match, the_img2 appears at offset 200 and the move sound plays; tapRightAnswer waits
    // 1500 ms so that image stays on screen for a moment first.
    if ( getStepperInputValue(this) == correctInputValue ){

        the_img2 = addImageToQuestionView(this, R.drawable.q021_img2, true, true, 200,0, true)

        soundPlayer.playMoveSound()

        // The no-argument Handler posts to the calling thread's looper, which is the UI thread
        // here, so tapRightAnswer can touch views.
        Handler().postDelayed({
            tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView)) }, 1500)

    } else {
        // A wrong value goes to tapWrongAnswer, with the stepper's text view as the target view;
        // nothing is reset here.
        tapWrongAnswer(this, numStepperInputTV)
    }
}

fun MainActivity.q022_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q022_tip)
    questionComment = getString(R.string.q022_comment)

    createQuestionTitle(this, getString(R.string.q022_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q022_img1, true, true, 100,0, true)

    // add gesture to pick up photo, make a copy
    the_img1.setOnTouchListener(LongPressGestureListener().also {
        it.view = the_img1
        it.activity = this
        it.questionID = gameConfig.getCurrentQuestionID()
    })


}

/**
 * Turns the single image into two identical ones: the_img1 switches to q022_img3 and a second
 * q022_img3 is added with the same placement arguments. The two are then slid 90 dp in opposite
 * directions over 1000 ms. The right-answer call is delayed 1250 ms, so it fires 250 ms after both
 * animations end.
 */
fun MainActivity.q022_tapCopy(sender: View){

    soundPlayer.playTapSound()

    // Clears the_img2 off questionView before the copy is shown.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)

    the_img1.setImageResource(R.drawable.q022_img3)

    the_img3 = addImageToQuestionView(this, R.drawable.q022_img3, true, true, 100,0, true)

    the_img1.animate().translationX(-(dpToPx(this, 90).toFloat())).setDuration(1000).start()
    the_img3.animate().translationX(dpToPx(this, 90).toFloat()).setDuration(1000).start()

    Handler().postDelayed({
        tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView)) }, 1250)

}

fun MainActivity.q023_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 42
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q023_tip)
    questionComment = getString(R.string.q023_comment)

    createQuestionTitle(this, getString(R.string.q023_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q023_img1, true, true, 50,0, true)

    createPadNumberInput(this)


}

fun MainActivity.q024_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q024_tip)
    questionComment = getString(R.string.q024_comment)

    createQuestionTitle(this, getString(R.string.q024_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q024_img1, true, true, 100,0, true)

    // add long press gesture to the image
    the_img1.setOnTouchListener(LongPressGestureListener().also {
        it.view = the_img1
        it.activity = this
        it.questionID = gameConfig.getCurrentQuestionID()
    })

}

fun MainActivity.q025_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 2
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q025_tip)
    questionComment = getString(R.string.q025_comment)

    createQuestionTitle(this, getString(R.string.q025_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q025_img1, true, true, 0,0, true)

    createPadNumberInput(this)

}

fun MainActivity.q026_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q026_tip)
    questionComment = getString(R.string.q026_comment)

    // The images are added before the title, so the title view is the last child and draws above
    // them.
    the_img6 = addImageToQuestionView(this, R.drawable.q026_img6, true, true, 230,0, true)

    the_img2 = addImageToQuestionView(this, R.drawable.q026_img2, true, false, 50,20, false)

    the_img3 = addImageToQuestionView(this, R.drawable.q026_img3, true, true, 70,30, false)

    the_img4 = addImageToQuestionView(this, R.drawable.q026_img4, true, true, 100,130, false)

    the_img5 = addImageToQuestionView(this, R.drawable.q026_img5, true, false, 135,30, false)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q026_question_title))

    // A single PanGestureListener, built with question number 26 and the screen size, is shared by
    // the four images and the title. Whatever it does depends on which view the touch arrives on.
    val panListener = PanGestureListener(this, 26, screenWidth, screenHeight)

    // Each dragged view is made clickable so it keeps getting the touch stream after ACTION_DOWN.
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true
    the_img5.isClickable = true
    questionTitleTextView.isClickable = true

    // Moving the pivot to the top-left corner makes any scale or rotation of the title happen
    // around that corner rather than its center.
    questionTitleTextView.pivotX = 0.0f
    questionTitleTextView.pivotY = 0.0f

    the_img2.setOnTouchListener(panListener)
    the_img3.setOnTouchListener(panListener)
    the_img4.setOnTouchListener(panListener)
    the_img5.setOnTouchListener(panListener)
    questionTitleTextView.setOnTouchListener(panListener)

}

fun MainActivity.q027_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q027_tip)
    questionComment = getString(R.string.q027_comment)

    createQuestionTitle(this, getString(R.string.q027_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q027_img1, true, true, 40,0, true)

    temp1_IntValue = 0

    createPadNumberInput(this)

    // Overwrites the pad's display with a zeroed HH:MM string; q027_tapOKButton reads this text
    // back and splits it on ':'.
    numPadInputTV.text = "00:00"

    // Binds OK to the clock check instead of a plain integer comparison.
    numOKBtn.setOnClickListener(){ q027_tapOKButton(it) }

}

fun MainActivity.q027_tapOKButton(sender: View){

    // Relies on the pad text keeping its HH:MM shape from q027_layout, with exactly one ':'
    // separating the hour and minute fields.
    val currentTimeString = numPadInputTV.text.toString()

    val currentTime = Calendar.getInstance()
    val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
    val currentMin = currentTime.get(Calendar.MINUTE)

    val hour = Integer.parseInt(currentTimeString.split(":")[0])
    val min = Integer.parseInt(currentTimeString.split(":")[1])

    // allow one minute of tolerance, also across the hour and midnight
    val minutesOff = Math.abs(currentHour * 60 + currentMin - (hour * 60 + min))
    if ( minutesOff <= 1 || minutesOff == 24 * 60 - 1 ){

        tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView))

    } else {

        // A wrong time goes through tapWrongAnswerAndReset on the whole question view.
        tapWrongAnswerAndReset(this, findViewById<ConstraintLayout>(R.id.questionView))

    }
}

fun MainActivity.q028_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q028_tip)
    questionComment = getString(R.string.q028_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q028_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q028_img1, true, true, 153,0, true)

    the_img3 = addImageToQuestionView(this, R.drawable.q028_img3, true, true, 290,0, true)

    // The drawable is loaded only to read its intrinsic width in pixels, which spaces the other
    // buttons around the_img3.
    val dummyBottomButton = resources.getDrawable(R.drawable.q028_img3, theme)
    val bottomBtnIntrinsicWidth = dummyBottomButton.intrinsicWidth
    // The_img3's left margin, converted to dp, is the anchor. Img2 sits one button width plus 16
    // dp to its left, img4 one width to its right plus 16 dp, and img5 and img6 sit lower at 345,
    // half a width either side.
    val cons = the_img3.layoutParams as ConstraintLayout.LayoutParams

    the_img2 = addImageToQuestionViewByRelative(this, R.drawable.q028_img2, true, true, 290,
        pxToDp(this, cons.leftMargin-bottomBtnIntrinsicWidth)-16, false)

    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q028_img4, true, true, 290,
        pxToDp(this, cons.leftMargin+bottomBtnIntrinsicWidth)+16, false)

    the_img5 = addImageToQuestionViewByRelative(this, R.drawable.q028_img5, true, true, 345,
        pxToDp(this, cons.leftMargin-bottomBtnIntrinsicWidth/2)-16, false)

    the_img6 = addImageToQuestionViewByRelative(this, R.drawable.q028_img6, true, true, 345,
        pxToDp(this, cons.leftMargin+bottomBtnIntrinsicWidth/2), false)

    // Of the five buttons, only the_img2 leads to tapRightAnswer; the other four call
    // tapWrongAnswer with the tapped view.
    the_img2.setOnClickListener(){ tapRightAnswer(this, it) }
    the_img3.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img4.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img5.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img6.setOnClickListener(){ tapWrongAnswer(this, it) }

}

fun MainActivity.q029_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q029_tip)
    questionComment = getString(R.string.q029_comment)

    createQuestionTitle(this, getString(R.string.q029_question_title))

    val currentLanguage = getCurrentLanguage(this)

    // Any language other than "vi" falls back to the default image.
    if (currentLanguage == "vi"){ // Vietnamese uses its own image

        the_img1 = addImageToQuestionView(this, R.drawable.q029_img1_vn, true, true, 65,0, true)

    } else {

        the_img1 = addImageToQuestionView(this, R.drawable.q029_img1, true, true, 65,0, true)

    }

    // setup gestures
    val rotationGestureListener = RotationGestureListener()

    val rotationGestureDetector = RotationGestureDetector(rotationGestureListener)

    // add gesture to rotate image
    the_img1.setOnTouchListener { v: View, event: MotionEvent ->
        val img = v as CustomImageView
        rotationGestureListener.view = img
        rotationGestureListener.activity = this
        rotationGestureListener.questionID = gameConfig.getCurrentQuestionID()
        rotationGestureDetector.onTouchEvent(event)
    }

}

fun MainActivity.q030_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 5
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q030_tip)
    questionComment = getString(R.string.q030_comment)

    createQuestionTitle(this, getString(R.string.q030_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q030_img1, true, true, 60,0, true)

    createStepperNumberInput(this)

}

fun MainActivity.q031_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q031_tip)
    questionComment = getString(R.string.q031_comment)

    createQuestionTitle(this, getString(R.string.q031_question_title))

    // Both drawables are loaded only for their pixel widths.
    val dummyImg1 = resources.getDrawable(R.drawable.q031_img1, theme)
    val img1WidthPx = dummyImg1.intrinsicWidth

    val dummyImg2 = resources.getDrawable(R.drawable.q031_img2, theme)
    val img2WidthPx = dummyImg2.intrinsicWidth

    // Centers the two images as a pair. The free space, screen width minus both widths, is
    // converted to dp and halved; with 1080 px of screen and widths of 300 and 200 px, pxToDp is
    // applied to 580 px and then halved.
    the_img1 = addImageToQuestionView(this, R.drawable.q031_img1, true, true, 150,
            pxToDp(this, (phoneScreenWidth-img1WidthPx-img2WidthPx))/2, false)

    val cons = the_img1.layoutParams as ConstraintLayout.LayoutParams

    // The_img2 is placed right after the_img1: the_img1's left margin plus its width, in dp, plus
    // a 4 dp gap.
    the_img2 = addImageToQuestionViewByRelative(this, R.drawable.q031_img2, true, true, 150,
        pxToDp(this, cons.leftMargin+img1WidthPx)+4, false)

    the_img2.isClickable = true

    // setup gestures
    val rubGestureListener = RubGestureListener()

    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    // The rub detector's tickle distance is set to 10 dp, converted to pixels so the threshold is
    // the same on any screen density.
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(this, 10))

    // add gesture to tickle image
    the_img2.setOnTouchListener { v: View, event: MotionEvent ->
        val img = v as CustomImageView
        // As in q029, the listener is rebound on each event and the detector's return value
        // decides whether the touch is consumed.
        rubGestureListener.view = img
        rubGestureListener.activity = this
        rubGestureListener.questionID = gameConfig.getCurrentQuestionID()
        rubGestureDetector.onTouchEvent(event)
    }

}

fun MainActivity.q032_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q032_tip)
    questionComment = getString(R.string.q032_comment)

    // This question builds its title from text views rather than createQuestionTitle. The full
    // sentence is only measured for centering, and the three pieces are what get added. In "vi",
    // all four views are created again with Vietnamese text.
    var fullText = createTextView(this, "Try to put 25$ into the piggy bank")
    var text1 = createTextView(this, "Try to put")

    var dynText = createTextView(this, "25$")

    var text2 = createTextView(this, "into the piggy bank")


    if (getCurrentLanguage(this) == "vi"){

        fullText =  createTextView(this, "Hãy bỏ 25$ vào con heo đất")

        text1 = createTextView(this, "Hãy bỏ")

        dynText = createTextView(this, "25$")

        text2 = createTextView(this,"vào con heo đất")

    }

    val panListener = PanGestureListener(this, 32, screenWidth, screenHeight)

    // measure(0,0) passes UNSPECIFIED measure specs, so each view reports its natural text width,
    // which the x positions below depend on.
    fullText.measure(0,0)
    text1.measure(0,0)
    dynText.measure(0,0)
    text2.measure(0,0)

    the_img4 = addImageToQuestionView(this, R.drawable.q032_img4, true, true, 240,0, true)

    // The piggy bank's intValue starts at 0, matching the "0$" label placed over it further down.
    the_img4.intValue = 0

    val spaceWidth = 4
    val gapSpace = 5

    // TextXPos is in pixels: half the screen width left over beside the full sentence, so the
    // pieces line up where the whole sentence would be centered.
    val textXPos = (phoneScreenWidth-fullText.measuredWidth)/2

    // add text views
    addTextViewToQuestionView(this, text1, dpToPx(this, spaceWidth),
            textXPos)

    // The "25$" piece starts after text1's measured width plus a 5 dp gap, and text2 follows after
    // "25$" plus extraSpace.
    addTextViewToQuestionView(this, dynText, dpToPx(this, spaceWidth),
            textXPos + text1.measuredWidth + dpToPx(this, gapSpace))

    // add extra space unless the text is a single character
    val extraSpace = if (text2.length() != 1) 5 else 0

    addTextViewToQuestionView(this, text2, dpToPx(this, spaceWidth),
            textXPos+ text1.measuredWidth + dpToPx(this, gapSpace)+
                dynText.measuredWidth + dpToPx(this, extraSpace)   )

    // Only the "25$" piece is draggable; it shares panListener with the coins.
    dynText.isClickable = true

    // add gesture to drag 25$
    dynText.setOnTouchListener(panListener)


    // add a text view for accumulated amount
    the_Textview0 = CustomTextView(this)
    // A generated ID is needed because ConstraintSet looks views up by ID.
    the_Textview0.id = View.generateViewId()
    the_Textview0.text = "0$"
    the_Textview0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28f)
    the_Textview0.gravity = Gravity.CENTER or Gravity.CENTER
    the_Textview0.setTypeface(null, Typeface.BOLD)

    this.findViewById<ConstraintLayout>(R.id.questionView).addView(the_Textview0)

    // The clone must come after addView so the new label is in the set. applyTo then centers it on
    // the_img4 on both axes with a bias of 0.5.
    constraintsSet.clone(this.findViewById<ConstraintLayout>(R.id.questionView))
    constraintsSet.constrainWidth(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.center(
            the_Textview0.id, the_img4.getId(), ConstraintSet.LEFT, 0, the_img4.getId(), ConstraintSet.RIGHT, 0, 0.5F)
    constraintsSet.center(
            the_Textview0.id, the_img4.getId(), ConstraintSet.TOP, 0, the_img4.getId(), ConstraintSet.BOTTOM, 0, 0.5F)
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))


    // place coins
    // 15 of q032_img1 with value 2
    // 7 of q032_img2 with value 4
    // 5 of q032_img3 with value 6

    var coinImg: CustomImageView

    // The coins add up to 15*2 + 7*4 + 5*6 = 88. Each has customID "coin", and its value is in
    // intValue.
    for (i in 1..15){

        // The third and fifth arguments vary between the coin loops: the q032_img2 coins get 0 and
        // true, the other two types get 20 and false.
        coinImg = addImageToQuestionView(this, R.drawable.q032_img1, true, true, 80,20, false)
        coinImg.intValue = 2
        coinImg.customID = "coin"

        coinImg.isClickable = true
        coinImg.setOnTouchListener(panListener)

    }

    for (i in 1..7){

        coinImg = addImageToQuestionView(this, R.drawable.q032_img2, true, true, 80,0, true)
        coinImg.intValue = 4
        coinImg.customID = "coin"

        coinImg.isClickable = true
        coinImg.setOnTouchListener(panListener)

    }

    for (i in 1..5){

        coinImg = addImageToQuestionView(this, R.drawable.q032_img3, true, false, 80,20, false)
        coinImg.intValue = 6
        coinImg.customID = "coin"

        coinImg.isClickable = true
        coinImg.setOnTouchListener(panListener)

    }

}

fun MainActivity.q033_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    questionComment = getString(R.string.q033_comment)


    // connected to power
    if ( powerConnectionReceiver.isConnected ){

        temp1_IntValue = 1

        tipForCurrentQuestion = getString(R.string.q033_tip_1)

        createQuestionTitle(this, getString(R.string.q033_question_title_1))

        // In both branches, the second argument to addImageToQuestionView is false here, unlike
        // the other questions in this file.
        the_img1 = addImageToQuestionView(this, R.drawable.q033_img1, false, true, 0,0, true)

    } else { // not connected to power

        temp1_IntValue = 0

        tipForCurrentQuestion = getString(R.string.q033_tip_2)

        createQuestionTitle(this, getString(R.string.q033_question_title_2))

        the_img1 = addImageToQuestionView(this, R.drawable.q033_img2, false, true, 0,0, true)

    }


}

fun MainActivity.q034_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q034_tip)
    questionComment = getString(R.string.q034_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q034_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q034_img1, true, true, 40,0, true)

    // The customID values "lightbulb" and "wires" tag the two pressable images so shared code can
    // tell them apart.
    the_img1.customID = "lightbulb"

    val dummyImg4 = resources.getDrawable(R.drawable.q034_img4, theme)
    val img4WidthPx = dummyImg4.intrinsicWidth

    // The q034_img4 drawable's pixel width is subtracted from the screen width, so the_img3 sits
    // flush against the right edge at offset 310.
    the_img3 = addImageToQuestionView(this, R.drawable.q034_img4, true,
        true, 310,pxToDp(this, phoneScreenWidth-img4WidthPx), false)

    val cons = the_img3.layoutParams as ConstraintLayout.LayoutParams

    // The_img2 is placed relative to the_img3's margins, 19 dp higher and 25 dp further left.
    the_img2 = addImageToQuestionViewByRelative(this, R.drawable.q034_img3, true, true,
        pxToDp(this, cons.topMargin)-19,pxToDp(this, cons.leftMargin)-25, false)

    the_img2.customID = "wires"

    the_img1.isClickable = true
    the_img2.isClickable = true

    // Both counters are zeroed before any press can arrive.
    temp1_IntValue = 0
    temp2_IntValue = 0

    // Each image gets its own PressGestureListener instance, so each listener's view field points
    // at a different image.
    val pressListener1 = PressGestureListener()
    pressListener1.view = the_img1
    pressListener1.activity = this
    pressListener1.questionID = gameConfig.getCurrentQuestionID()

    the_img1.setOnTouchListener(pressListener1)

    val pressListener2 = PressGestureListener()
    pressListener2.view = the_img2
    pressListener2.activity = this
    pressListener2.questionID = gameConfig.getCurrentQuestionID()

    the_img2.setOnTouchListener(pressListener2)


}

fun MainActivity.q035_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q035_tip)
    questionComment = getString(R.string.q035_comment)

    createQuestionTitle(this, getString(R.string.q035_question_title))

    // Both eggs are added with the same offsets, 100 and 40, so they share a spot. Egg1 needs 2
    // taps and egg2 needs 10, counted down in q035_tapEggs.
    the_img1 = addImageToQuestionView(this, R.drawable.q035_img1, true, true, 100,40, false)

    the_img2 = addImageToQuestionView(this, R.drawable.q035_img2, true, false, 100,40, false)

    the_img1.intValue = 2
    the_img1.customID = "egg1"

    the_img2.intValue = 10
    the_img2.customID = "egg2"

    the_img1.setOnClickListener(){ q035_tapEggs(it) }
    the_img2.setOnClickListener(){ q035_tapEggs(it) }

}

fun MainActivity.q035_tapEggs(sender: View){

    // Every tap lowers the tapped egg's intValue by one, even below zero.
    val eggImage = sender as CustomImageView

    eggImage.intValue = eggImage.intValue - 1

    // break egg2
    if (eggImage.customID == "egg2" && the_img2.intValue <= 0
        && the_img1.intValue <=0){

        soundPlayer.playSound(R.raw.break_sound)

        the_img2.setImageResource(R.drawable.q035_img3)

        the_img2.customID = "egg3"

    // egg1 tapped after egg2 is broken
    } else if (eggImage.customID == "egg1" && the_img2.customID == "egg3"){

        tapRightAnswer(this, the_img1)

    }

}

fun MainActivity.q036_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q036_tip)
    questionComment = getString(R.string.q036_comment)

    questionTitleTextView = createQuestionTitle(this, getString(R.string.q036_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q036_img1, true, true, 90,0, true)

    val cons = the_img1.layoutParams as ConstraintLayout.LayoutParams

    the_img2 = addImageToQuestionViewByRelative(this, R.drawable.q036_img2, true, true,
        pxToDp(this, cons.topMargin)-26,pxToDp(this, cons.leftMargin)+5, false)

    // The_img2 starts fully transparent, 26 dp above and 5 dp right of the_img1. Both counters are
    // cleared.
    the_img2.alpha = 0.0f

    temp1_IntValue = 0
    temp2_IntValue = 0

}

fun MainActivity.q037_layout(){

    // reset input value
    currentUserInputValue = 0

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    val batteryManager = this.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage, so the answer follows the
    // device's battery level when the question opens.
    correctInputValue = batteryManager.getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY)

    tipForCurrentQuestion = getString(R.string.q037_tip)
    questionComment = getString(R.string.q037_comment)

    createQuestionTitle(this, getString(R.string.q037_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q037_img1, true, true, 80,0, true)

    createPadNumberInput(this)

    numOKBtn.setOnClickListener(){ q037_tapOKButton(it) }

}

fun MainActivity.q037_tapOKButton(sender: View){

    val currentInput = getPadInputValue(this)

    // One point of tolerance either way: with the target at 57, inputs 56, 57 and 58 pass and 55
    // fails.
    if (abs(currentInput - correctInputValue) <= 1){

        tapRightAnswer(this, numPadImageView)

    } else {

        tapWrongAnswerAndReset(this, numPadInputTV)

    }
}

fun MainActivity.q038_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 6
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q038_tip)
    questionComment = getString(R.string.q038_comment)

    createQuestionTitle(this, getString(R.string.q038_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q038_img1, true, true, 75,0, true)
    // The piggy bank takes 7 taps to break, counted down in q038_tapPiggyBank.
    the_img1.intValue = 7

    the_img1.setOnClickListener(){ q038_tapPiggyBank(it) }

    createStepperNumberInput(this)

    okIMBtn.setOnClickListener(){ q038_tapOK(it) }

}

fun MainActivity.q038_tapPiggyBank(sender: View){

    val img = sender as CustomImageView

    img.intValue -= 1

    // The break happens only on the tap that lands exactly on 0. Later taps push intValue negative
    // without replaying the sound.
    if (img.intValue == 0){

        soundPlayer.playSound(R.raw.break_sound)

        the_img1.setImageResource(R.drawable.q038_img2)

    }
}

fun MainActivity.q038_tapOK(sender: View){

    // Both conditions must hold: the stepper shows the target and the bank has been broken. A
    // correct number with an unbroken bank resets the question.
    if ( getStepperInputValue(this) == correctInputValue &&
            the_img1.intValue <= 0 ){

        tapRightAnswer(this, findViewById<ConstraintLayout>(R.id.questionView))

    } else {

        tapWrongAnswerAndReset(this, findViewById<ConstraintLayout>(R.id.questionView))

    }

}

fun MainActivity.q039_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q039_tip)
    questionComment = getString(R.string.q039_comment)

    createQuestionTitle(this, getString(R.string.q039_question_title))

    the_img1 = addImageToQuestionView(this, R.drawable.q039_img1, true, true, 150,0, true)

    val cons = the_img1.layoutParams as ConstraintLayout.LayoutParams

    // These are dp offsets from the_img1's top margin for the three overlays; the horizontal
    // offsets 116, 20 and 227 are passed inline.
    val line2PosY = 29
    val line3PosY = -42
    val line4PosY = -15

    the_img2 = addImageToQuestionViewByRelative(this, R.drawable.q039_img2, true, true,
        pxToDp(this, cons.topMargin)+line2PosY,pxToDp(this, cons.leftMargin)+116, false)

    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q039_img4, true, true,
        pxToDp(this, cons.topMargin)+line3PosY,pxToDp(this, cons.leftMargin)+20, false)

    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q039_img5, true, true,
        pxToDp(this, cons.topMargin)+line4PosY,pxToDp(this, cons.leftMargin)+227, false)

    // Each of the four images calls tapWrongAnswer; no click handler here reaches tapRightAnswer.
    the_img1.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img2.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img3.setOnClickListener(){ tapWrongAnswer(this, it) }
    the_img4.setOnClickListener(){ tapWrongAnswer(this, it) }

}
