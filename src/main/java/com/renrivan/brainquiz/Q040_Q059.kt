/*
 * Builds quiz questions 040 to 059 as MainActivity extension functions. Each one clears the
 * questionView ConstraintLayout and refills it with images and text views placed by offsets.
 * Answers are wired through listeners. Plain taps go to tapRightAnswer or tapWrongAnswer. Gesture
 * questions pass touch events to rotation, zoom, rub, pan, press or long-press listeners, which
 * are given the activity, the view and the current question ID. Number questions set
 * correctInputValue, reset currentUserInputValue and call createStepperNumberInput, and two of
 * them then put their own check on okIMBtn. Shared MainActivity fields such as the_imgN,
 * the_TextviewN, invisibleView, constraintsSet and temp1..3_IntValue are reassigned or reset by
 * each layout, so a question's handlers read whatever that layout last stored there.
 */
package com.renrivan.brainquiz

import android.graphics.Color
import android.os.Handler
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

// 040: turn the picture around (rotation gesture on the_img2)
fun MainActivity.q040_layout() {
    // Clearing the container first drops every view of the previous question, so only the views
    // added below are on screen for question 040.
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // The tip and comment are only stored in MainActivity fields here; nothing in this function
    // shows them.
    tipForCurrentQuestion = getString(R.string.q040_tip)
    questionComment = getString(R.string.q040_comment)

    questionTitleTextView = createQuestionTitle(getString(R.string.q040_question_title))

    // fixed position and size image
    the_img1 = addImageToQuestionView(R.drawable.q040_img1,true,true,290,0, true)
    // The fourth and fifth arguments act as top and left offsets in dp, as the relative placements
    // later in this file show by deriving them from pxToDp of margins.
    the_img2 = addImageToQuestionView(R.drawable.q040_img2,true,false,100,0, true)
    the_img2.isClickable=true
    // One listener and one detector are created per layout and captured by the touch lambda, so
    // they live as long as the_img2 keeps this touch listener.
    val rotationGestureListener = RotationGestureListener()
    val rotationGestureDetector = RotationGestureDetector(rotationGestureListener)
    // The view, activity and question ID are pushed into the listener on every event, before the
    // detector sees it. The lambda returns the detector's result, and Android only keeps sending a
    // gesture's later events here if the down event returned true.
    the_img2.setOnTouchListener{view, event ->
        rotationGestureListener.setView(view as CustomImageView)
        rotationGestureListener.setActivity(this)
        rotationGestureListener.setQuestionID(gameConfig.currentQuestionID)
        rotationGestureDetector.onTouchEvent(event)
    }
    // Both counters start at 0 each time question 040 is laid out, so values left by an earlier
    // question do not carry over.
    the_img2.intValue = 0
    temp1_IntValue = 0

}

// 041: pan the_img1 / the_img3, pan and zoom the_img2
fun MainActivity.q041_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q041_tip)
    questionComment = getString(R.string.q041_comment)

    createQuestionTitle(getString(R.string.q041_question_title))

    // fixed position and size image
    the_img3 = addImageToQuestionView(R.drawable.q041_img3,true,true,70,0, true)
    the_img1 = addImageToQuestionView(R.drawable.q041_img1,true,true,300,40,false)
    the_img2 = addImageToQuestionView(R.drawable.q041_img2,true,false,280,40,false)
    //moving listener
    val panListener= PanGestureListener(this, 42,screenWidth,screenHeight)

    the_img1.isClickable = true
    the_img3.isClickable = true

    // the_img1 uses the activity-wide generalPanListener, while the_img3 gets the separate
    // PanGestureListener instance built just above with the screen size.
    the_img1.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (panListener)

// zooming

    the_img2.isClickable = true

    // Same pattern as the rotation question: one listener and one ScaleGestureDetector per layout,
    // captured by the lambda below.
    val zoomGestureListener = ZoomGestureListener()
    val scaleGestureDetector = ScaleGestureDetector(this, zoomGestureListener)

    // Each event goes first to the ScaleGestureDetector and then to generalPanListener, so a pinch
    // and a drag are read from the same stream. Only the pan listener's result is returned, so
    // that result alone decides whether later events of the gesture reach this view.
    the_img2.setOnTouchListener  { view, event ->
        zoomGestureListener.setView(view as CustomImageView)
        zoomGestureListener.setActivity(this)
        zoomGestureListener.setQuestionID(gameConfig.currentQuestionID)
        scaleGestureDetector.onTouchEvent(event)
        generalPanListener.onTouch(view, event)
    }
}




// 042: tap the_img5 repeatedly until it fades out together with the_img6
fun MainActivity.q042_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q042_tip)
    questionComment = getString(R.string.q042_comment)

    questionTitleTextView = createQuestionTitle(getString(R.string.q042_question_title))

    // intrinsicWidth is in pixels, so the left offset converts phoneScreenWidth minus the image
    // width to dp and steps 20 dp back, putting the_img4 near the right edge. For example, a 1080
    // px screen and a 300 px image at 3x density give 260 - 20 = 240 dp.
    var img4Width = (resources.getDrawable(R.drawable.q042_img4,theme)).intrinsicWidth
    the_img4 = addImageToQuestionView(R.drawable.q042_img4,true,true,160,pxToDp(phoneScreenWidth-img4Width)-20,false)

    // the margins of the_img4 in pixels, used to place the_img5 and the_img6 relative to it
    var layoutParams = the_img4.getLayoutParams()
    // The cast throws ClassCastException unless the_img4 carries ConstraintLayout.LayoutParams.
    // The margins are read from those params right after the add, whereas x and y would still be 0
    // before the first layout pass.
    var cstlayoutParams = layoutParams as ConstraintLayout.LayoutParams

    // the_img5 sits 41 dp below and 3 dp right of the_img4's top-left margin corner, and the_img6
    // sits 79 dp above and 22 dp left of it, so both follow wherever the_img4 was placed.
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q042_img5,true,true,pxToDp(cstlayoutParams.topMargin)+41,pxToDp(cstlayoutParams.leftMargin)+3,false)

    the_img6 = addImageToQuestionViewByRelative(R.drawable.q042_img6,true,true,pxToDp(cstlayoutParams.topMargin)-79,pxToDp(cstlayoutParams.leftMargin)-22,false)

    the_img1 = addImageToQuestionView(R.drawable.q042_img1,true,true,60,15,false)
    the_img2 = addImageToQuestionView(R.drawable.q042_img2,true,true,275,45,false)
    the_img3 = addImageToQuestionView(R.drawable.q042_img3,true,false,285,30,false)

    // intValue counts the taps left on the_img5
    the_img5.setOnClickListener{view -> q042_tapCigarette(view)  }
    // Starting at 6 means the first tap only counts down; q042_tapCigarette holds the fade steps.
    the_img5.intValue = 6

    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true

    // The three other images can be dragged through the shared generalPanListener, and no click
    // handler is set on them here.
    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)

}

/**
 * Fades the_img5 and the_img6 together and ends the question once they are fully transparent. Tap
 * by tap, intValue reads 6, 5, 4, 3, 2, 1. The first tap only decrements. After that, alpha is 1 -
 * (6 - intValue) * 0.2, giving 0.8, 0.6, 0.4, 0.2 and then 0.0, so the sixth tap removes both
 * views and reports the right answer.
 */
fun MainActivity.q042_tapCigarette(sender: View)
{
    var tappedCigarette = sender as CustomImageView
    if( tappedCigarette.intValue <= 5)
    {
        // Both alphas come from the same formula, so the two images always fade in step.
        tappedCigarette.alpha = (1- (6 - tappedCigarette.intValue)*0.2).toFloat()
        the_img6.alpha = (1- (6 - tappedCigarette.intValue)*0.2).toFloat()
        // Once the tapped view is removed from the layout it gets no more taps. tapRightAnswer is
        // then given the container, not the removed view.
        if (tappedCigarette.alpha <= 0)
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(tappedCigarette)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img6)
            findViewById<ConstraintLayout>(R.id.questionView).let{tapRightAnswer(it)}
        }
    }
    // The decrement runs on every tap, including the first, which is why the starting value of 6
    // produces no fade.
    tappedCigarette.intValue -= 1
}

// 043: number input, correct value 7
fun MainActivity.q043_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // Sets the expected stepper answer for this question to 7 and starts the entered value at 0.
    correctInputValue = 7
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q043_tip)
    questionComment = getString(R.string.q043_comment)

    createQuestionTitle(getString(R.string.q043_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q043_img1,true,true,100,0, true)
    createStepperNumberInput()
}

// 044: rub the_img1, handled by the rub gesture
fun MainActivity.q044_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q044_tip)
    questionComment = getString(R.string.q044_comment)
    createQuestionTitle(getString(R.string.q044_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q044_img1,true,true,130,0, true)

    // below is the rubGestureListener
    var rubGestureListener = RubGestureListener()
    var rubGestureDetector = RubGestureDetector(rubGestureListener)
    rubGestureDetector.setRequiredTickles(22)
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(10))

    // the_img1 has both a click listener and a touch listener. The tap sound only plays if the
    // touch lambda returns false, because returning true from onTouch keeps the view's own click
    // handling from running.
    the_img1.setOnClickListener {view -> q044_tap(view) }

    the_img1.setOnTouchListener { view, event ->
        rubGestureListener.setView(view as CustomImageView)
        rubGestureListener.setActivity(this)
        rubGestureListener.setQuestionID(gameConfig.currentQuestionID)
        rubGestureDetector.onTouchEvent(event)}
}

/**
 * Plays the tap sound only; the view argument is not used.
 */
fun MainActivity.q044_tap(view: View){
    soundPlayer.playTapSound()

}

// 045: the highlighted words of the question are the right answer, the images are wrong

fun MainActivity.q045_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q045_tip)
    questionComment = getString(R.string.q045_comment)
    // The sentence is built twice. The whole version is used only to measure its width for
    // centering, and the three pieces let the targeted words be a separate, clickable view.
    var a_ques_text: CustomTextView = createTextView("never can be held by left hand?")
    var a_ques_Prev_text: CustomTextView = createTextView("never can be held by")
    var a_ques_targeted_text: CustomTextView = createTextView("left hand")
    var a_ques_Post_text: CustomTextView = createTextView("?")
    // Only "vi" swaps in the Vietnamese pieces; every other language keeps the English defaults
    // set above.
    if(getCurrentLanguage()=="vi")
    {
        a_ques_text=createTextView("không thể cầm bằng tay trái được?")
        a_ques_Prev_text=createTextView("không thể cầm bằng")
        a_ques_targeted_text=createTextView("tay trái")
        a_ques_Post_text=createTextView("được?")
        questionTitleTextView = createQuestionTitle("Cái gì có thể cầm bằng tay phải mà")
    } else
    {
        questionTitleTextView = createQuestionTitle("What can be held by right hand but")
    }

    // measure(0, 0) passes an UNSPECIFIED spec, so each view takes its natural text width; without
    // it, measuredWidth would still be 0.
    a_ques_text.measure(0, 0)
    a_ques_Prev_text.measure(0, 0)
    a_ques_targeted_text.measure(0, 0)
    a_ques_Post_text.measure(0, 0)

    // The whole sentence is centered by its own width, then the pieces are laid left to right from
    // that start with 5 dp gaps. For example, on a 1080 px screen a 600 px sentence gives
    // tempWidth 240, and the target words start at 240 + the first piece's width + dpToPx(5).
    var an_int = a_ques_text.measuredWidth
    var tempWidth = (phoneScreenWidth-an_int) / 2

    addTextViewToQuestionView(a_ques_Prev_text,dpToPx(30),tempWidth)
    addTextViewToQuestionView(a_ques_targeted_text,dpToPx(30),tempWidth + a_ques_Prev_text.measuredWidth + dpToPx(5))
    // no gap before a lone question mark
    var question_mark = 5
    // A one-character tail such as "?" gets no gap, while the longer Vietnamese tail keeps the 5
    // dp gap.
    if(a_ques_Post_text.length()==1) question_mark = 0
    addTextViewToQuestionView(a_ques_Post_text,dpToPx(30),tempWidth + a_ques_Prev_text.measuredWidth + dpToPx(5) + a_ques_targeted_text.measuredWidth + dpToPx(question_mark))

    // The targeted words are the only text wired to an answer, through tapTextRightAnswer.
    a_ques_targeted_text.setClickable(true)
    a_ques_targeted_text.setOnClickListener{view: View -> tapTextRightAnswer(view) }

    the_img1 = addImageToQuestionView(R.drawable.q045_img1,true,true,70,30,false)
    the_img2 = addImageToQuestionView(R.drawable.q045_img2,true,false,70,30,false)
    the_img3 = addImageToQuestionView(R.drawable.q045_img3,true,true,230,30,false)
    the_img4 = addImageToQuestionView(R.drawable.q045_img4,true,false,250,30,false)

    // the_img1, the_img2, the_img3, the_img4 are wrong answers
    the_img1.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img2.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img3.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img4.setOnClickListener{view -> tapWrongAnswer(view) }

    // The wrong-answer images are also draggable; whether a tap still reaches tapWrongAnswer
    // depends on what generalPanListener returns from onTouch.
    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)
    the_img4.setOnTouchListener (generalPanListener)

}

// 046: rub the highlighted word of the question

fun MainActivity.q046_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q046_tip)
    questionComment = getString(R.string.q046_comment)

    var a_ques_text: CustomTextView = createTextView("Please erase the picture.")
    var a_ques_Prev_text: CustomTextView = createTextView("Please erase the")
    var a_ques_targeted_text: CustomTextView = createTextView("picture")
    var a_ques_Post_text: CustomTextView = createTextView(".")

    if(getCurrentLanguage()=="vi")
    {
        a_ques_text=createTextView("Xin vui lòng xoá giúp bức tranh.")
        a_ques_Prev_text=createTextView("Xin vui lòng xoá giúp")
        a_ques_targeted_text=createTextView("bức tranh")
        a_ques_Post_text=createTextView(".")
    }

    a_ques_text.measure(0, 0)
    a_ques_Prev_text.measure(0, 0)
    a_ques_targeted_text.measure(0, 0)
    a_ques_Post_text.measure(0, 0)

    var an_int = a_ques_text.measuredWidth
    var tempWidth = (phoneScreenWidth-an_int) / 2

    // Same centering and piece-by-piece placement as question 045, but 4 dp from the top instead
    // of 30 dp.
    addTextViewToQuestionView(a_ques_Prev_text,dpToPx(4),tempWidth)
    addTextViewToQuestionView(a_ques_targeted_text,dpToPx(4),tempWidth + a_ques_Prev_text.measuredWidth + dpToPx(5))
    // no gap before a lone punctuation mark
    var question_mark = 5
    if(a_ques_Post_text.length()==1) question_mark = 0
    addTextViewToQuestionView(a_ques_Post_text,dpToPx(4),tempWidth + a_ques_Prev_text.measuredWidth + dpToPx(5) + a_ques_targeted_text.measuredWidth + dpToPx(question_mark))

    // rubGestureListener... on touch listener
    a_ques_targeted_text.setClickable(true)

    // Unlike question 044, only the tickle distance is set here; the required tickle count stays
    // at the detector's own setting.
    var rubGestureListener = RubGestureListener()
    var rubGestureDetector = RubGestureDetector(rubGestureListener)
    rubGestureDetector.setDistanceForTickleGesture(dpToPx(10))

    // As with the image gestures, view, activity and question ID are refreshed on each event, but
    // here the rubbed view is the text itself.
    a_ques_targeted_text.setOnTouchListener { view, event ->
        rubGestureListener.setView(view as CustomTextView)
        rubGestureListener.setActivity(this)
        rubGestureListener.setQuestionID(gameConfig.currentQuestionID)
        rubGestureDetector.onTouchEvent(event)}

    // The drawable is loaded only to read its pixel size. Its width pins the_img1 15 dp left of
    // the right edge, and its height places the_img3 relative to the_img1's bottom.
    val an_drawable = resources.getDrawable(R.drawable.q046_img1,theme)
    var img1Width = an_drawable.intrinsicWidth
    var img1Height = an_drawable.intrinsicHeight

    the_img1 = addImageToQuestionView(R.drawable.q046_img1,true,true,100,pxToDp(phoneScreenWidth-img1Width)-15,false)
    the_img2 = addImageToQuestionView(R.drawable.q046_img2,true,true,160,25,false)

    var layoutParams = the_img1.getLayoutParams()
    var cstlayoutParams = layoutParams as ConstraintLayout.LayoutParams

    // the_img3's top is the_img1's bottom edge in dp minus 40, and its left is 50 dp in from
    // the_img1. For example, a 300 px top margin and a 450 px image at 3x density give 250 - 40 =
    // 210 dp.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q046_img3,true,true,pxToDp(cstlayoutParams.topMargin + img1Height) - 40,pxToDp(cstlayoutParams.leftMargin) + 50,false)

// drag
    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true

    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)

}

// 047: the extra title text is the right answer, the next button is wrong

fun MainActivity.q047_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q047_tip)
    questionComment = getString(R.string.q047_comment)

    the_img1 = addImageToQuestionView(R.drawable.q047_img1,true,true,60,0, true)

    var drawable = resources.getDrawable(R.drawable.q047_img1,theme)
    var q047_img1Height = drawable.intrinsicHeight

    var layoutParams = the_img1.getLayoutParams()
    var cstlayoutParams = layoutParams as ConstraintLayout.LayoutParams

    // placed right below the_img1
    the_img2 = addImageToQuestionViewByRelative(R.drawable.interface_next_btn,true,true,pxToDp(cstlayoutParams.topMargin + q047_img1Height),0,true)
    the_img2.setOnClickListener{view: View -> tapWrongAnswer(view) }

    questionTitleTextView = createQuestionTitle(getString(R.string.q047_question_title))
    // The extra title line is its own text view, centered 30 dp from the top and wired to
    // tapTextRightAnswer, making it the right answer.
    the_Textview0 = createTextView(getString(R.string.q047_question_title_extra))

    the_Textview0.measure(0, 0)
    var an_int = the_Textview0.measuredWidth
    var tempWidth = (phoneScreenWidth-an_int) / 2
    addTextViewToQuestionView(the_Textview0, dpToPx(30),tempWidth)

    the_Textview0.setClickable(true)
    the_Textview0.setOnClickListener{view: View -> tapTextRightAnswer(view) }

}

// 048: tap the answer, the_img3 is right

fun MainActivity.q048_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q048_tip)
    questionComment = getString(R.string.q048_comment)

    questionTitleTextView = createQuestionTitle(getString(R.string.q048_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q048_img1,true,true,120,0, true)

    // four answers of the same width in a centered row
    var drawable = resources.getDrawable(R.drawable.q048_img2,theme)
    var q048_img2Width = drawable.intrinsicWidth
    var wrongAnswerNo = 4
    var spaceBetweenAnswer = dpToPx(8)
    // The row is four image widths plus three gaps, all in pixels, and leftMargin is half of what
    // is left. For a 200 px image, a 24 px gap and a 1080 px screen, the row is 872 px, leaving
    // 104 px on each side.
    var total_offset_px = q048_img2Width*wrongAnswerNo + spaceBetweenAnswer*(wrongAnswerNo-1)
    var leftMargin = (screenWidth - total_offset_px) / 2

    the_img2 = addImageToQuestionViewByRelative(R.drawable.q048_img2,true,true,320,pxToDp(leftMargin),false)

    // Each next answer starts one more image width to the right plus another 8 dp. That matches
    // the dpToPx(8) gap used in the row width, but here it is added after the px-to-dp conversion.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q048_img3,true,true,320,pxToDp(leftMargin+ q048_img2Width) + 8,false)
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q048_img4,true,true,320,pxToDp(leftMargin + q048_img2Width*2) + 16,false)
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q048_img5,true,true,320,pxToDp(leftMargin + q048_img2Width*3) + 24,false)

    the_img2.setOnClickListener{view: View -> tapWrongAnswer(view) }
    // the_img3 is the only answer wired to tapRightAnswer.
    the_img3.setOnClickListener{view: View -> tapRightAnswer(view) }
    the_img4.setOnClickListener{view: View -> tapWrongAnswer(view) }
    the_img5.setOnClickListener{view: View -> tapWrongAnswer(view) }

}

// 049: number input, correct value 6
fun MainActivity.q049_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // Same stepper setup as question 043, expecting 6, with no custom OK handler here.
    correctInputValue = 6
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q049_tip)
    questionComment = getString(R.string.q049_comment)
    createQuestionTitle(getString(R.string.q049_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q049_img1,true,true,50,0, true)
    createStepperNumberInput()
}

// 050: pan the_img1 / the_img2, long press on the ears (the_img4, the_img5)

fun MainActivity.q050_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q050_tip)
    questionComment = getString(R.string.q050_comment)
    createQuestionTitle(getString(R.string.q050_question_title))

    // left most
    the_img1 = addImageToQuestionView(R.drawable.q050_img1,true,true,80,0, false)
    the_img2 = addImageToQuestionView(R.drawable.q050_img2,true,false,80,0, false)
    // keep img1, img2 above the_img3
    the_img1.setZ(1001.0f)
    the_img2.setZ(1001.0f)

    the_img3 = addImageToQuestionView(R.drawable.q050_img3,true,true,250,0, true)

    var layoutParams = the_img3.getLayoutParams()
    var cstlayoutParams = layoutParams as ConstraintLayout.LayoutParams

    // the_img3 gets z 1000, below the 1001 given to the_img1 and the_img2, so the dragged images
    // draw over it; z outranks the order in which views were added.
    the_img3.setZ(1000.0f)

    // Ear positions come from the_img3's margins: the left ear is 70 dp up and 47 dp left of its
    // corner, the right ear 72 dp up and 67 dp right.
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q050_img5,true,true,pxToDp(cstlayoutParams.topMargin)-70,pxToDp(cstlayoutParams.leftMargin)-47,false)
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q050_img6,true,true,pxToDp(cstlayoutParams.topMargin)-72,pxToDp(cstlayoutParams.leftMargin)+67,false)

    // The customID strings give each ear a distinct label for any code that holds the view.
    the_img4.customID ="leftEar"
    the_img5.customID = "rightEar"
    the_img1.isClickable = true
    the_img2.isClickable = true

    //panListener
    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)

    // Both counters are cleared whenever the question is laid out, so each attempt starts from 0.
    temp1_IntValue = 0
    temp2_IntValue = 0

    the_img4.isClickable = true
    the_img5.isClickable = true

    // one LongPressGestureListener for each ear
    var ear1LongPressListener = LongPressGestureListener()
    // Each listener is bound once, here, to its own ear, the activity and the question ID; unlike
    // the rotation and zoom lambdas, nothing rebinds it on later touches.
    ear1LongPressListener.setView(the_img4)
    ear1LongPressListener.setActivity(this)
    ear1LongPressListener.setQuestionID(gameConfig.currentQuestionID)
    the_img4.setOnTouchListener(ear1LongPressListener)
    var ear2LongPressListener = LongPressGestureListener()
    ear2LongPressListener.setView(the_img5)
    ear2LongPressListener.setActivity(this)
    ear2LongPressListener.setQuestionID(gameConfig.currentQuestionID)
    the_img5.setOnTouchListener(ear2LongPressListener)
}

// 051: three pots with a press gesture each


fun MainActivity.q051_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q051_tip)
    questionComment = getString(R.string.q051_comment)

    questionTitleTextView = createQuestionTitle(getString(R.string.q051_question_title))

    // left most
    the_img1 = addImageToQuestionView(R.drawable.q051_img1,true,true,110,0, false)
    the_img2 = addImageToQuestionView(R.drawable.q051_img2,true,true,110,0, true)

    the_img3 = addImageToQuestionView(R.drawable.q051_img3,true,false,110,0, false)
    // setCustomID for the_img
    the_img1.customID = "pot1"
    the_img2.customID = "pot2"
    the_img3.customID = "pot3"

    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true

    //set isPressed_pot1, isPressed_pot2, isPressed_pot3 = false
    temp1_IntValue = 0
    temp2_IntValue = 0
    temp3_IntValue = 0

    // this must be PressGestureListener for each pot
    var pot1PressListener = PressGestureListener()
    // Each pot gets its own listener, bound once to its own view before being attached, so a press
    // on one pot is reported with that pot's view.
    pot1PressListener.setView(the_img1)
    pot1PressListener.setActivity(this)
    pot1PressListener.setQuestionID(gameConfig.currentQuestionID)
    the_img1.setOnTouchListener(pot1PressListener)

    var pot2PressListener = PressGestureListener()
    pot2PressListener.setView(the_img2)
    pot2PressListener.setActivity(this)
    pot2PressListener.setQuestionID(gameConfig.currentQuestionID)
    the_img2.setOnTouchListener(pot2PressListener)

    var pot3PressListener = PressGestureListener()
    pot3PressListener.setView(the_img3)
    pot3PressListener.setActivity(this)
    pot3PressListener.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(pot3PressListener)
}

// 052: four images that can be moved around

fun MainActivity.q052_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q052_tip)
    questionComment = getString(R.string.q052_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q052_question_title))

    // left most
    the_img1 = addImageToQuestionView(R.drawable.q052_img1,true,true,80,10, false)
    the_img2 = addImageToQuestionView(R.drawable.q052_img2,true,false,80,15, false)
    the_img3 = addImageToQuestionView(R.drawable.q052_img3,true,false,250,10, false)
    the_img4 = addImageToQuestionView(R.drawable.q052_img4,true,true,180,185, false)

    // All four images share the single generalPanListener instance, which receives the touched
    // view as the first argument of each onTouch call.
    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true

    //panListener
    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)
    the_img4.setOnTouchListener (generalPanListener)
}

// 053: move the_img2 with its own PanGestureListener
fun MainActivity.q053_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q053_tip)
    questionComment = getString(R.string.q053_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q053_question_title))

    // left most
    the_img1 = addImageToQuestionView(R.drawable.q053_img1,true,true,150,0, true)
    the_img2 = addImageToQuestionView(R.drawable.q053_img2,true,false,45,0, true)

    var layoutParams = the_img1.getLayoutParams()
    var cstlayoutParams = layoutParams as ConstraintLayout.LayoutParams
    // the_img3 is offset 123 dp down and 51 dp right from the_img1's top-left margin corner.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q053_img3,true,true,pxToDp(cstlayoutParams.topMargin)+123,pxToDp(cstlayoutParams.leftMargin)+51,false)

    // a black view, fully transparent
    invisibleView = View(this)
    // ConstraintSet keys its constraints by view id, so the view needs a generated id before
    // cloning. It also has to be in questionView already, so that clone holds an entry for it.
    invisibleView.setId(View.generateViewId())
    invisibleView.setBackgroundColor(Color.BLACK)
    invisibleView.setAlpha(0f)
    findViewById<ConstraintLayout>(R.id.questionView).addView(invisibleView)

    // clone copies the constraints of every child currently in questionView. The two center calls
    // then change only invisibleView, and applyTo writes the set back, centering it in the parent.
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))

    // center in vertical, horizontal
    constraintsSet.center( // horizontal_bias default 0.5
        invisibleView.id,
        ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT,
        0,
        ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT, // targeted endSide
        0,
        0.5f)

    // center in vertical, horizontal
    constraintsSet.center( // vertical_bias default 0.5
        invisibleView.id,
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP,
        0,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM, // targeted endSide
        0,
        0.5f)

    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))

//panListener
    val panListener= PanGestureListener(this, 53, screenWidth,screenHeight)

    the_img2.isClickable = true
    // Only the_img2 is movable, through the dedicated PanGestureListener created just above with
    // the screen size.
    the_img2.setOnTouchListener (panListener)

}

// 054: number input, correct value 9, also needs temp1_IntValue == 1
fun MainActivity.q054_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 9
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q054_tip)
    questionComment = getString(R.string.q054_comment)
    createQuestionTitle(getString(R.string.q054_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q054_img1,true,true,45,0, true)
    createStepperNumberInput()
    // setOnClickListener keeps only the last listener, so registering after
    // createStepperNumberInput makes q054_tapOKButton the handler okIMBtn calls. temp1_IntValue
    // then starts at 0 for this question.
    okIMBtn.setOnClickListener{view: View -> q054_tapOKButton(view) }

    //temp1IntValue for OK
    temp1_IntValue = 0
}

/**
 * Right only when the stepper shows 9 and temp1_IntValue is 1. Since the layout resets it to 0,
 * something must set it to 1 during the question first. Both outcomes report against
 * numStepperInputTV.
 */
fun MainActivity.q054_tapOKButton(sender: View)
{
    if((getStepperInputValue() == correctInputValue) &&( temp1_IntValue == 1))
    {
        tapRightAnswer(numStepperInputTV)
    } else {
        tapWrongAnswer(numStepperInputTV)
    }
}

// 055: pan the_img1 / the_img3, pan and zoom the_img2
fun MainActivity.q055_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q055_tip)
    questionComment = getString(R.string.q055_comment)
    createQuestionTitle(getString(R.string.q055_question_title))

    the_img3 = addImageToQuestionView(R.drawable.q055_img3,true,true,65,0, true)

    // fixed position and size image
    the_img1 = addImageToQuestionView(R.drawable.q055_img1,true,true,295,40,false)
    the_img2 = addImageToQuestionView(R.drawable.q055_img2,true,false,285,40,false)

    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true

    // Here the_img3 shares generalPanListener, where question 041 gave it its own
    // PanGestureListener.
    the_img1.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)

    // zooming

    val zoomGestureListener = ZoomGestureListener()
    val scaleGestureDetector = ScaleGestureDetector(this, zoomGestureListener)

    // Same combined zoom and drag as question 041: scale detector first, then the pan listener,
    // whose result is returned.
    the_img2.setOnTouchListener  { view, event ->
        zoomGestureListener.setView(view as CustomImageView)
        zoomGestureListener.setActivity(this)
        zoomGestureListener.setQuestionID(gameConfig.currentQuestionID)
        scaleGestureDetector.onTouchEvent(event)
        generalPanListener.onTouch(view, event)
    }
    temp1_IntValue = 0

}

// 056: four labelled answers (left, down, up, all wrong), "all wrong" is right
fun MainActivity.q056_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q056_tip)
    questionComment = getString(R.string.q056_comment)
    createQuestionTitle(getString(R.string.q056_question_title))

    // two answer images per row, centered
    val an_drawable = resources.getDrawable(R.drawable.q056_img2,theme)
    var img2Width = an_drawable.intrinsicWidth
    var spaceBetweenAnswer = dpToPx(20)

    // left_margin centers two images and one 20 dp gap. On a 1080 px screen with 300 px images and
    // a 60 px gap, it is (1080 - 600 - 60) / 2 = 210 px.
    var left_margin = (phoneScreenWidth - img2Width*2-spaceBetweenAnswer)/2

    the_img1 = addImageToQuestionView(R.drawable.q056_img1,true,true,70,pxToDp(left_margin),false)
    // Both images in a row get the same top and left and differ only in the third flag, which
    // decides how addImageToQuestionView places the second one.
    the_img2 = addImageToQuestionView(R.drawable.q056_img2,true,true,245,pxToDp(left_margin),false)
    the_img3 = addImageToQuestionView(R.drawable.q056_img2,true,false,245,pxToDp(left_margin),false)
    the_img4 = addImageToQuestionView(R.drawable.q056_img2,true,true,323,pxToDp(left_margin),false)
    the_img5 = addImageToQuestionView(R.drawable.q056_img2,true,false,323,pxToDp(left_margin),false)
    // One local is reused for all four white labels. Each label is centered on its answer image by
    // addTextViewToCenterOfView before the local is replaced.
    var a_ques_text=createTextView(getString(R.string.q056_left))
    a_ques_text.setTextColor(Color.WHITE)
    addTextViewToCenterOfView(a_ques_text,the_img2)
    a_ques_text=createTextView(getString(R.string.q056_down))
    a_ques_text.setTextColor(Color.WHITE)
    addTextViewToCenterOfView(a_ques_text,the_img3)
    a_ques_text=createTextView(getString(R.string.q056_up))
    a_ques_text.setTextColor(Color.WHITE)
    addTextViewToCenterOfView(a_ques_text,the_img4)
    a_ques_text=createTextView(getString(R.string.q056_allwrong))
    a_ques_text.setTextColor(Color.WHITE)
    addTextViewToCenterOfView(a_ques_text,the_img5)

    the_img2.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img3.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img4.setOnClickListener{view -> tapWrongAnswer(view) }
    // Only the_img5, labelled with q056_allwrong, calls tapRightAnswer; the_img1 gets no click
    // handler.
    the_img5.setOnClickListener{view -> tapRightAnswer(view) }
}


// 057: the full stop of the question is the right answer, the images are wrong

fun MainActivity.q057_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q057_tip)
    questionComment = getString(R.string.q057_comment)

    var a_ques_text: CustomTextView = createTextView("Please help us find a circle.")
    var a_ques_Prev_text: CustomTextView = createTextView("Please help us find a circle")
    // the_Textview2 is a field rather than a local because q57_tapRightAnswer later turns it red.
    the_Textview2 =createTextView(".")
    if(getCurrentLanguage()=="vi")
    {
        a_ques_text=createTextView("Giúp chúng tôi tìm một hình tròn.")
        a_ques_Prev_text=createTextView("Giúp chúng tôi tìm một hình tròn")
        the_Textview2 =createTextView(".")
    }

    a_ques_text.measure(0, 0)
    a_ques_Prev_text.measure(0, 0)
    the_Textview2.measure(0, 0)

    var an_int = a_ques_text.measuredWidth
    var tempWidth = (phoneScreenWidth-an_int) / 2
    addTextViewToQuestionView(a_ques_Prev_text, dpToPx(4),tempWidth)
    // The full stop follows the first piece with no gap, dpToPx(0), so it reads as part of the
    // sentence.
    addTextViewToQuestionView(the_Textview2,dpToPx(4), tempWidth+a_ques_Prev_text.measuredWidth+dpToPx(0))

    // a transparent 40dp touch area centered on the full stop
    invisibleView = View(this)
    // A single full stop is a tiny tap target, so a transparent 40 dp square centered on it takes
    // the taps instead.
    invisibleView.setId(View.generateViewId())
    invisibleView.setBackgroundColor(Color.TRANSPARENT)
    findViewById<ConstraintLayout>(R.id.questionView).addView(invisibleView)

    // clone runs after both the full stop and invisibleView are in questionView, so both ids are
    // in the set. Centering on the_Textview2's sides with a 0.5 bias puts the square's middle on
    // the full stop.
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))

    constraintsSet.constrainWidth(invisibleView.id, dpToPx(40))
    constraintsSet.constrainHeight(invisibleView.id, dpToPx(40))

    // center in vertical, horizontal
    constraintsSet.center( // horizontal_bias default 0.5
        invisibleView.id,
        the_Textview2.id,
        ConstraintSet.LEFT,
        0,
        the_Textview2.id,
        ConstraintSet.RIGHT, // targeted endSide
        0,
        0.5f)

    // center in vertical, horizontal
    constraintsSet.center( // vertical_bias default 0.5
        invisibleView.id,
        the_Textview2.id,
        ConstraintSet.TOP,
        0,
        the_Textview2.id,
        ConstraintSet.BOTTOM, // targeted endSide
        0,
        0.5f)

    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))


    invisibleView.isClickable = true
    // Taps go through q57_tapRightAnswer, which highlights the full stop before reporting.
    invisibleView.setOnClickListener{view: View -> q57_tapRightAnswer(view) }

    the_img1 = addImageToQuestionView(R.drawable.q057_img1,true,true,65,30,false)
    the_img2 = addImageToQuestionView(R.drawable.q057_img2,true,false,50,40,false)
    the_img3 = addImageToQuestionView(R.drawable.q057_img3,true,true,280,35,false)
    the_img4 = addImageToQuestionView(R.drawable.q057_img4,true,false,180,45,false)
    the_img5 = addImageToQuestionView(R.drawable.q057_img5,true,false,280,30,false)

    the_img1.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img2.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img3.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img4.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img5.setOnClickListener{view -> tapWrongAnswer(view) }

    //panListener
    the_img1.setOnTouchListener (generalPanListener)
    the_img2.setOnTouchListener (generalPanListener)
    the_img3.setOnTouchListener (generalPanListener)
    the_img4.setOnTouchListener (generalPanListener)
    the_img5.setOnTouchListener (generalPanListener)
}

// colours the full stop red, then reports the right answer after 500 ms
fun MainActivity.q57_tapRightAnswer(view: View) {
    // protectScreen runs first, and the red full stop stays visible for 500 ms before
    // tapRightAnswer receives questionView. Handler() with no argument binds to the calling
    // thread's Looper, which for a click is the main thread.
    protectScreen()
    soundPlayer.playMoveSound()
    the_Textview2.setTextColor(Color.RED)
    Handler().postDelayed({
        findViewById<ConstraintLayout>(R.id.questionView).let{tapRightAnswer(it)}
    }, 500)
}
// 058: number input, correct value 6; the_img2 is shown when it is right
fun MainActivity.q058_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 6
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q058_tip)
    questionComment = getString(R.string.q058_comment)
    createQuestionTitle(getString(R.string.q058_question_title))

    var drawable = resources.getDrawable(R.drawable.q058_img1,theme)
    var q058_img1Height = drawable.intrinsicHeight

    the_img1 = addImageToQuestionView(R.drawable.q058_img1, true,true,40,0,true)
    // the_img2's top is the_img1's height in dp plus 40, the same 40 dp top that the_img1 uses, so
    // it starts right at the_img1's bottom. A 600 px image at 3x density gives 200 + 40 = 240 dp.
    the_img2 = addImageToQuestionView(R.drawable.q058_img2, true,true,pxToDp(q058_img1Height)+40,0,true)
    // Alpha 0 keeps the_img2 laid out but unseen until q058_tapOKButton reveals it.
    the_img2.alpha = 0f
    createStepperNumberInput()

    // Registered after createStepperNumberInput, so this check is the listener okIMBtn keeps.
    okIMBtn.setOnClickListener{view: View -> q058_tapOKButton(view) }
}

/**
 * On a correct value, the_img2 appears with a sound and tapRightAnswer follows 1500 ms later, so
 * the revealed picture is seen first; a wrong value is reported at once.
 */
fun MainActivity.q058_tapOKButton(sender: View)
{
    if(getStepperInputValue() == correctInputValue)
    {
        soundPlayer.playMoveSound()
        the_img2.alpha = 1f
        Handler().postDelayed({
            tapRightAnswer(numStepperInputTV)
        }, 1500)
    } else {
        tapWrongAnswer(numStepperInputTV)
    }
}

// 059: the_img5 is the right answer, the other images are wrong

fun MainActivity.q059_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q059_tip)
    questionComment = getString(R.string.q059_comment)

    var a_ques_text: CustomTextView = createTextView("Which is the farthest from us?")
    var textViewPos2: CustomTextView = createTextView("Which is the farthest from")
    // the_Textview2 holds the highlighted words as a field so that q059_tapRightAnswer can turn
    // them red.
    the_Textview2 =createTextView("us")
    var textViewPos3: CustomTextView = createTextView("?")
    if(getCurrentLanguage()=="vi")
    {
        a_ques_text=createTextView("Đối tượng nào xa chúng ta nhất?")
        textViewPos2=createTextView("Đối tượng nào xa")
        the_Textview2 =createTextView("chúng ta")
        textViewPos3=createTextView("nhất?")
    }

    a_ques_text.measure(0, 0)
    textViewPos2.measure(0, 0)
    the_Textview2.measure(0, 0)
    textViewPos3.measure(0, 0)

    var an_int = a_ques_text.measuredWidth
    var tempWidth = (phoneScreenWidth-an_int) / 2
    // The pieces sit at the very top, dpToPx(0), centered as one sentence using the whole
    // sentence's measured width.
    addTextViewToQuestionView(textViewPos2, dpToPx(0),tempWidth)
    addTextViewToQuestionView(the_Textview2,dpToPx(0), tempWidth+textViewPos2.measuredWidth+dpToPx(5))
    // no gap before a lone question mark
    var question_mark = 5
    // The English "?" tail gets no gap; the longer Vietnamese tail keeps the 5 dp gap.
    if(textViewPos3.length()==1) question_mark = 0
    addTextViewToQuestionView(textViewPos3,dpToPx(0),tempWidth + textViewPos2.measuredWidth + dpToPx(5) + the_Textview2.measuredWidth + dpToPx(question_mark))

    the_img1 = addImageToQuestionView(R.drawable.q059_img1,true,true,40,25,false)
    the_img2 = addImageToQuestionView(R.drawable.q059_img2,true,false,70,7,false)
    the_img4 = addImageToQuestionView(R.drawable.q059_img4,true,false,225,20,false)
    the_img5 = addImageToQuestionView(R.drawable.q059_img5,true,true,290,76,false)

    the_img6 = addImageToQuestionView(R.drawable.q059_img6,true,true,165,12,false)

    // below: answers
    the_img1.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img2.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img4.setOnClickListener{view -> tapWrongAnswer(view) }
    the_img5.setOnClickListener{view -> q059_tapRightAnswer(view) }
    the_img6.setOnClickListener{view -> tapWrongAnswer(view) }
}

// colours the highlighted words red, then reports the right answer after 500 ms
fun MainActivity.q059_tapRightAnswer(view: View) {
    // Plays the move sound and turns the_Textview2 red, then waits 500 ms so the highlight is seen
    // before questionView is passed to tapRightAnswer.
    soundPlayer.playMoveSound()
    the_Textview2.setTextColor(Color.RED)
    Handler().postDelayed({
        findViewById<ConstraintLayout>(R.id.questionView).let{tapRightAnswer(it)}
    }, 500)
}
