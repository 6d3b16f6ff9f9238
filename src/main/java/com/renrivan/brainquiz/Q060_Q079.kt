/*
 * Builds the question screens for questions 60 through 79 as MainActivity extension functions,
 * plus the tap handlers that questions 74, 76 and 79 need. Every layout function first empties the
 * shared questionView, then sets the tip and comment (most also set a title), adds images or text
 * through the activity's helpers and stores them in activity fields such as the_img1. Taps and
 * drags are routed to tapRightAnswer, tapWrongAnswer, generalPanListener or a gesture detector
 * made for that question. Number-answer questions set correctInputValue and currentUserInputValue
 * before creating a stepper or pad input. Values the handlers read, such as temp1_IntValue,
 * the_Textview0 and imgArrays, live on the activity, so each layout sets them before any tap can
 * arrive.
 */
package com.renrivan.brainquiz

import android.graphics.Color
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

// This file's names for the parameters of ViewHandler.kt's helpers, in their order: res_id = drawable,
// resizable = top, prominent = left, widthDpi = offset1 (top margin, dp), topMargin / leftMargin = offset2
// (left margin, dp), usingTopMargin = isHorizontalCenter; AtOrigin: leftDpi = offset1 (y), topDpi = offset2 (x).
// usingTopMargin comes 5th so that positional calls (and the calls below) reach ViewHandler.kt's functions.
private fun MainActivity.addImageToQuestionView(res_id: Int, resizable: Boolean, prominent: Boolean, widthDpi: Int, usingTopMargin: Boolean = false, topMargin: Int = 0) =
    addImageToQuestionView(res_id, resizable, prominent, widthDpi, topMargin, usingTopMargin)
/**
 * Same reordering as the wrapper above, for the relative-placement helper: a named leftMargin is
 * passed fifth and usingTopMargin sixth, so q065 and q068 can name their arguments.
 */
private fun MainActivity.addImageToQuestionViewByRelative(res_id: Int, resizable: Boolean, prominent: Boolean, widthDpi: Int, usingTopMargin: Boolean = false, leftMargin: Int = 0) =
    addImageToQuestionViewByRelative(res_id, resizable, prominent, widthDpi, leftMargin, usingTopMargin)
/**
 * Lets callers name leftDpi and topDpi, and always passes false as the fourth argument.
 */
private fun MainActivity.addImageToQuestionViewAtOrigin(res_id: Int, leftDpi: Int, topDpi: Int) = addImageToQuestionViewAtOrigin(res_id, leftDpi, topDpi, false)

/**
 * Question 60: one image that reacts only to a pan listener made for this question, with no click
 * handler.
 */
fun MainActivity.q060_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q060_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q060_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q060_question_title))

    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q060_img1,
        resizable = true,
        prominent = true,
        widthDpi = 145,
        usingTopMargin = true
    )

    // A new listener is built on each call, holding the current question ID and screen size, and
    // is attached only to the_img1.
    val panGestureListener = PanGestureListener(
        activityVal,
        activityVal.gameConfig.currentQuestionID,
        activityVal.screenWidth,
        activityVal.screenHeight
    )
    // A clickable view's onTouchEvent consumes ACTION_DOWN when the touch listener returns false,
    // so the later events of the drag still reach this image.
    activityVal.the_img1.setClickable(true)
    activityVal.the_img1.setOnTouchListener(panGestureListener)

}


/**
 * Question 61: a title and a single image with no listeners set here.
 */
fun MainActivity.q061_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q061_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q061_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q061_question_title))

    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = (R.drawable.q061_img1),
        resizable = true,
        prominent = true,
        widthDpi = 135,
        usingTopMargin = true
    )

    // The shared counters are cleared so values left by an earlier question do not carry into this
    // one.
    activityVal.temp1_IntValue = 0
    activityVal.temp2_IntValue = 0
}

/**
 * Question 62: no separate title. The sentence is built from three text views so that its middle
 * word can be tapped on its own, with an image underneath.
 */
fun MainActivity.q062_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q062_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q062_comment))

    // Only begin, middle and end are added to the screen. whole is only measured, so the full
    // sentence can be centred; the three pieces must add up to it for that centring to hold.
    var whole = activityVal.createTextView("Where is USA?")
    var begin = activityVal.createTextView("Where is")
    var middle = activityVal.createTextView("USA")
    var end = activityVal.createTextView("?")


    // Only the "vi" language code switches to the Vietnamese pieces; every other language keeps
    // the English ones.
    if (activityVal.getCurrentLanguage() == "vi") {
        whole = activityVal.createTextView("Bạn tìm Hoa Kỳ giúp được không?")
        begin = activityVal.createTextView("Bạn tìm")
        middle = activityVal.createTextView("Hoa Kỳ")
        end = activityVal.createTextView("giúp được không?")

    }

    // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so measuredWidth is each text's
    // natural width before any layout pass has run.
    whole.measure(0, 0)
    begin.measure(0, 0)
    middle.measure(0, 0)
    end.measure(0, 0)


    var whole_length = whole.measuredWidth
    // Left edge of the centred sentence. For example, a 1080 px screen and a 600 px sentence give
    // (1080 - 600) / 2 = 240 px. A sentence wider than the screen gives a negative start.
    var begin_start_x = (activityVal.phoneScreenWidth - whole_length) / 2

    // The middle word starts after begin plus a 5 dp gap for the space between words.
    var middle_from_left = begin.measuredWidth + begin_start_x + activityVal.dpToPx(5)

    // A one-character ending such as "?" follows the word with no gap, and a longer ending gets 5
    // dp. For example, begin 300 px, start 240 px and 5 dp = 15 px at density 3 put middle at 555;
    // a 150 px middle then puts "?" at 705.
    var end_from_left = middle_from_left + middle.measuredWidth + activityVal.dpToPx(
        when (end.length()) {
            1 -> 0
            else -> 5
        }
    )


    // All three pieces get the same dpToPx(30) value and their own computed x, so they read as one
    // line.
    activityVal.addTextViewToQuestionView(
        begin,
        activityVal.dpToPx(30),
        begin_start_x
    )

    activityVal.addTextViewToQuestionView(
        middle,
        activityVal.dpToPx(30),
        middle_from_left
    )

    activityVal.addTextViewToQuestionView(
        end,
        activityVal.dpToPx(30),
        end_from_left
    )




    //Set Click function to right answer
    middle.isClickable = true
    // Tapping the middle word is the only right answer on this screen.
    middle.setOnClickListener {
        activityVal.tapTextRightAnswer(it)
    }

    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = (R.drawable.q062_img1),
        resizable = true,
        prominent = true,
        widthDpi = 135,
        usingTopMargin = true
    )

    // Tapping the image counts as a wrong answer.
    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    // The image also gets the activity's shared pan listener, in addition to its click listener.
    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)



}

/**
 * Question 63: four copies of one drawable, all wrong on tap. The second copy has its pan listener
 * replaced by a rub detector.
 */
fun MainActivity.q063_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q063_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q063_comment))

    //Question Title
    val question_title = activityVal.getString(R.string.q063_question_title)
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(question_title)


    // The four copies come in pairs: prominent true and false at 80, and again at 255. All use
    // topMargin 60.
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q063_img1,
        resizable = true,
        prominent = true,
        widthDpi = 80,
        topMargin = 60
    )

    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q063_img1,
        resizable = true,
        prominent = false,
        widthDpi = 80,
        topMargin = 60
    )

    activityVal.the_img3 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q063_img1,
        resizable = true,
        prominent = true,
        widthDpi = 255,
        topMargin = 60
    )

    activityVal.the_img4 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q063_img1,
        resizable = true,
        prominent = false,
        widthDpi = 255,
        topMargin = 60
    )

    // Every image here is a wrong answer when tapped.
    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img4.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }


    // All four images get the shared pan listener; img2's is overwritten further down.
    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)


    // The listener and detector are created once and captured by img2's touch lambda, so anything
    // they track lasts across that image's events for as long as the question is shown.
    val rubGestureListener = RubGestureListener()
    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    // Tuned for this question: 20 required tickles, with a tickle distance of dpToPx(10).
    rubGestureDetector.setRequiredTickles(20)
    rubGestureDetector.setDistanceForTickleGesture(activityVal.dpToPx(10))

    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    // This replaces the pan listener set on img2 above. Before each event is passed to the
    // detector, the view, the activity and the current question ID are set on the listener. The
    // detector's result is returned as the consumed flag.
    activityVal.the_img2.setOnTouchListener { view, motionEvent ->
        rubGestureListener.setView(view as CustomImageView)
        rubGestureListener.setActivity(activityVal)
        rubGestureListener.setQuestionID(activityVal.gameConfig.currentQuestionID)
            rubGestureDetector.onTouchEvent(motionEvent)
        }

}

/**
 * Question 64: a title, one image and a stepper number input.
 */
fun MainActivity.q064_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    // Both input values are set before createStepperNumberInput runs.
    activityVal.correctInputValue = 0
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q064_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q064_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q064_question_title))


    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q064_img1,
        resizable = true,
        prominent = true,
        widthDpi = 75,
        usingTopMargin = true
    )

    // The stepper controls are created after the image.
    activityVal.createStepperNumberInput()
}

/**
 * Question 65: two images side by side, centred as a pair. Only the lighter one responds, through
 * a rub detector.
 */
fun MainActivity.q065_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q065_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q065_comment))

    //Question Title
    val question_title = activityVal.getString(R.string.q065_question_title)
    activityVal.createQuestionTitle(question_title)

    // Intrinsic widths are in pixels, the same unit as screenWidth. The drawables are loaded only
    // to read their sizes.
    val heavySize = activityVal.resources.getDrawable(R.drawable.q065_img1, activityVal.theme).intrinsicWidth
    val lightSize = activityVal.resources.getDrawable(R.drawable.q065_img2, activityVal.theme).intrinsicWidth


    // Left edge of the centred pair, moved right by 18 dp. For example, a 1080 px screen with
    // widths 400 and 300 gives 380 / 2 = 190, plus 54 px at density 3, which is 244 px.
    val borderX = (activityVal.screenWidth - heavySize - lightSize)/ 2 + activityVal.dpToPx(18)

    // The lighter image sits at the border; the pixel value is converted to dp for the helper.
    activityVal.the_img2 = activityVal.addImageToQuestionViewByRelative(
        res_id = R.drawable.q065_img2,
        resizable = true,
        prominent = true,
        widthDpi = 150,
        leftMargin = activityVal.pxToDp(borderX)
    )



    // The heavy image starts one light-image width further on, minus 9 dp, so the two overlap
    // slightly. With 244 + 300 = 544 px at density 3, that is about 181 - 9 = 172 dp.
    activityVal.the_img1 = activityVal.addImageToQuestionViewByRelative(
        res_id = R.drawable.q065_img1,
        resizable = true,
        prominent = true,
        widthDpi = 150,
        leftMargin = activityVal.pxToDp(borderX + lightSize) - 9
    )


    // This makes img2 keep receiving the rest of a gesture even when the touch listener does not
    // consume ACTION_DOWN.
    activityVal.the_img2.setClickable(true)

    val rubGestureListener = RubGestureListener()
    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    // setRequiredTickles is not called here, so the detector keeps its own default count.
    rubGestureDetector.setDistanceForTickleGesture(activityVal.dpToPx(10))

    // As in question 63, the listener's view, activity and question ID are refreshed on every
    // event before the detector sees it.
    activityVal.the_img2.setOnTouchListener { view, motionEvent ->
        rubGestureListener.setView(view as CustomImageView)
        rubGestureListener.setActivity(activityVal)
        rubGestureListener.setQuestionID(activityVal.gameConfig.currentQuestionID)
        rubGestureDetector.onTouchEvent(motionEvent)
    }

}

/**
 * Question 66: two images, each with a white label centred on it. img2's fourth argument is 80
 * plus img1's intrinsic height in dp, so it sits one image-height further along. For example, a
 * 120 px tall drawable at density 2 gives 80 + 60 = 140.
 */
fun MainActivity.q066_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q066_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q066_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q066_question_title))

    //Question image 1

    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q066_img1,
        resizable = true,
        prominent = true,
        widthDpi = 80,
        usingTopMargin = true
    )

    //Question image 2
    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q066_img2,
        resizable = true,
        prominent = true,
        widthDpi = 80 + activityVal.pxToDp(
            activityVal.resources.getDrawable(
                R.drawable.q066_img1,
                activityVal.theme
            ).intrinsicHeight
        ),
        usingTopMargin = true
    )
    // The two labels come from the q066_right and q066_left strings.
    activityVal.the_Textview0 = activityVal.createTextView(activityVal.getString(R.string.q066_right))
    activityVal.the_Textview1 = activityVal.createTextView(activityVal.getString(R.string.q066_left))

    activityVal.the_Textview0.setTextColor(Color.WHITE)
    activityVal.the_Textview1.setTextColor(Color.WHITE)

    // Each label is centred over its own image, so both images must already be in questionView.
    activityVal.addTextViewToCenterOfView(activityVal.the_Textview0, activityVal.the_img1)
    activityVal.addTextViewToCenterOfView(activityVal.the_Textview1, activityVal.the_img2)

    // The counter starts at 0 for this question.
    activityVal.temp1_IntValue = 0
}

/**
 * Question 67: one image and a stepper input, with the expected value 11.
 */
fun MainActivity.q067_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Keyboard settings
    activityVal.correctInputValue = 11
    // The user's value starts at 0 before the stepper is created.
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q067_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q067_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q067_question_title))

    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q067_img1,
        resizable = true,
        prominent = true,
        widthDpi = 65,
        usingTopMargin = true
    )


    activityVal.createStepperNumberInput()

}

/**
 * Question 68: six copies of one drawable, all wrong on tap and pannable. A hidden icon is aligned
 * to the fifth copy.
 */
fun MainActivity.q068_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q068_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q068_comment))

    val question_title = activityVal.getString(R.string.q068_question_title)
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(question_title)

    // Intrinsic sizes in pixels: img_68 and img_68_width are the main drawable's height and width,
    // and ic_size is the icon's height.
    val img_68 = activityVal.resources.getDrawable(R.drawable.q068_img1, activityVal.theme).intrinsicHeight
    val ic_size = activityVal.resources.getDrawable(R.drawable.q068_img2, activityVal.theme).intrinsicHeight
    val img_68_width = activityVal.resources.getDrawable(R.drawable.q068_img1, activityVal.theme).intrinsicWidth


    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = true,
        widthDpi = 60,
        topMargin = 70
    )
    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = false,
        widthDpi = 60,
        topMargin = 70
    )
    activityVal.the_img3 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = true,
        widthDpi = 180,
        topMargin = 70
    )
    activityVal.the_img4 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = false,
        widthDpi = 180,
        topMargin = 70
    )
    // Its offset is the free width beside one image, in dp, minus 70. For example, 1080 - 300 =
    // 780 px at density 3 gives 260 - 70 = 190.
    activityVal.the_img5 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = true,
        widthDpi = 300,
        topMargin = activityVal.pxToDp(activityVal.phoneScreenWidth - img_68_width) - 70
    )
    activityVal.the_img6 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q068_img1,
        resizable = true,
        prominent = true,
        widthDpi = 300,
        topMargin = 70
    )


    // The margins are read straight from the layout params. They do not depend on a layout pass
    // the way measured positions do.
    val img_5_param = activityVal.the_img5.layoutParams

    // This cast assumes the helper gave the image ConstraintLayout params; any other type would
    // throw here.
    val mParam = (img_5_param as ConstraintLayout.LayoutParams)


    // The icon's offset is img5's topMargin plus the image's height minus the icon's height, so
    // their far edges line up. For example, 210 + 300 - 90 = 420 px, which is 140 dp at density 3.
    // Its left margin copies img5's.
    activityVal.the_img7 = activityVal.addImageToQuestionViewByRelative(
        res_id = (R.drawable.q068_img2),
        resizable = true,
        prominent = true,
        widthDpi = activityVal.pxToDp(img_68 + mParam.topMargin - ic_size),
        leftMargin = activityVal.pxToDp(mParam.leftMargin)
    )

    // The icon starts fully transparent and gets no listeners in this function.
    activityVal.the_img7.setAlpha(0f)

    // Each of the six copies counts as a wrong answer when tapped.
    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img4.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img5.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }

    activityVal.the_img6.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }


    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img5.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img6.setOnTouchListener(activityVal.generalPanListener)


}

/**
 * Question 69: two rows of three copies, all wrong on tap. A second drawable starts hidden.
 */
fun MainActivity.q069_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q069_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q069_comment))

    //Question Title
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(activityVal.getString(R.string.q069_question_title))


    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = true,
        widthDpi = 60,
        topMargin = 35
    )

    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = true,
        widthDpi = 180,
        topMargin = 35
    )

    activityVal.the_img3 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = true,
        widthDpi = 305,
        topMargin = 35
    )

    activityVal.the_img4 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = false,
        widthDpi = 60,
        topMargin = 35
    )

    activityVal.the_img5 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = false,
        widthDpi = 180,
        topMargin = 35
    )

    activityVal.the_img6 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img1,
        resizable = true,
        prominent = false,
        widthDpi = 305,
        topMargin = 35
    )

    // img0 uses a different drawable and is the only image with no listeners.
    activityVal.the_img0 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q069_img2,
        resizable = true,
        prominent = true,
        widthDpi = 250,
        topMargin = 50
    )

    // img0 is invisible and not clickable, so taps on it cannot be handled as clicks.
    activityVal.the_img0.setAlpha(0f)
    activityVal.the_img0.isClickable = (false)

    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img4.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img5.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img6.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }


    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img5.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img6.setOnTouchListener(activityVal.generalPanListener)
}

/**
 * Question 70: built the same way as question 62, with a tappable word inside the sentence, plus
 * four wrong-answer images.
 */
fun MainActivity.q070_layout() {
    val activityVal = this


    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q070_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q070_comment))

    // whole is only measured; the other three pieces are what the user sees.
    var whole = activityVal.createTextView("Who lives the longest on earth?")
    var begin = activityVal.createTextView("Who lives the longest on")
    var middle = activityVal.createTextView("earth")
    var end = activityVal.createTextView("?")


    if (activityVal.getCurrentLanguage() == "vi") {
        whole = activityVal.createTextView("Ai đã sống lâu nhất trên trái đất?")
        begin = activityVal.createTextView("Ai đã sống lâu nhất trên")
        middle = activityVal.createTextView("trái đất")
        end = activityVal.createTextView("?")

    }

    whole.measure(0, 0)
    begin.measure(0, 0)
    middle.measure(0, 0)
    end.measure(0, 0)


    var whole_length = whole.measuredWidth
    var begin_start_x = (activityVal.phoneScreenWidth - whole_length) / 2

    var middle_from_left = begin.measuredWidth + begin_start_x + activityVal.dpToPx(5)

    // Both language versions end with a single "?", so the end piece always follows the middle
    // word with no gap.
    var end_from_left = middle_from_left + middle.measuredWidth + activityVal.dpToPx(
        when (end.length()) {
            1 -> 0
            else -> 5
        }
    )


    // The sentence row uses dpToPx(4), not the 30 used in question 62.
    activityVal.addTextViewToQuestionView(
        begin,
        activityVal.dpToPx(4),
        begin_start_x
    )

    activityVal.addTextViewToQuestionView(
        middle,
        activityVal.dpToPx(4),
        middle_from_left
    )

    activityVal.addTextViewToQuestionView(
        end,
        activityVal.dpToPx(4),
        end_from_left
    )


    // The word "earth", or "trái đất" in Vietnamese, is the only right answer.
    middle.isClickable = true
    middle.setOnClickListener {
        activityVal.tapTextRightAnswer(it)
    }



    // Four different drawables, each with its own offsets.
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q070_img1,
        resizable = true,
        prominent = true,
        widthDpi = 75,
        topMargin = 5
    )

    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q070_img2,
        resizable = true,
        prominent = false,
        widthDpi = 80,
        topMargin = 5
    )

    activityVal.the_img3 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q070_img3,
        resizable = true,
        prominent = true,
        widthDpi = 250,
        topMargin = 10
    )

    activityVal.the_img4 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q070_img4,
        resizable = true,
        prominent = false,
        widthDpi = 210,
        topMargin = 20
    )

    // Every image is a wrong answer when tapped.
    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img4.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }




    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)


}

/**
 * Question 71: one image and a number pad, with the expected value 67.
 */
fun MainActivity.q071_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activityVal.correctInputValue = 67
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q071_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q071_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q071_question_title))

    //Image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q071_img1,
        resizable = true,
        prominent = true,
        widthDpi = 80,
        usingTopMargin = true
    )

    // Uses the pad input rather than the stepper.
    activityVal.createPadNumberInput()
}

/**
 * Question 72: one image and a stepper, with the expected value 17.
 */
fun MainActivity.q072_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Keyboard settings
    activityVal.correctInputValue = 17
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q072_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q072_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q072_question_title))

    //Question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q072_img1,
        resizable = true,
        prominent = true,
        widthDpi = 40,
        usingTopMargin = true
    )


    activityVal.createStepperNumberInput()
}

/**
 * Question 73: two images; tapping the second one is right.
 */
fun MainActivity.q073_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q073_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q073_comment))

    //Question Title
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(activityVal.getString(R.string.q073_question_title))

    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q073_img1,
        resizable = true,
        prominent = true,
        widthDpi = 100,
        usingTopMargin = true
    )

    activityVal.the_img2 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q073_img2,
        resizable = true,
        prominent = false,
        widthDpi = 335,
        topMargin = 45
    )
    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(
            it
        )
    }

    // img2 is the only right answer; img1 is wrong.
    activityVal.the_img2.setOnClickListener {
        activityVal.tapRightAnswer(it)
    }
}

/**
 * Question 74: a pad input whose OK button is checked by q074_tapOKButton instead of the default
 * handler.
 */
fun MainActivity.q074_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Keyboard settings
    activityVal.correctInputValue = 24
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q074_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q074_comment))

    //Question Title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q074_question_title))



    //Question Image
    activityVal.the_img1 = activityVal.addImageToQuestionView(
        res_id = R.drawable.q074_img1,
        resizable = true,
        prominent = true,
        widthDpi = 60,
        usingTopMargin = true
    )

    activityVal.createPadNumberInput()


    // This is set after createPadNumberInput, so any listener that call put on numOKBtn is
    // replaced by this one.
    activityVal.numOKBtn.setOnClickListener {
        activityVal.q074_tapOKButton(it)
    }
}

/**
 * Checks the pad value against correctInputValue, which is 24 when set by q074_layout. A match
 * turns the 7, 8 and 9 keys red and reports the right answer one second later. A mismatch reports
 * a wrong answer on the input text view.
 */
fun MainActivity.q074_tapOKButton(view: View) {
    val activityVal = this
    if (activityVal.getPadInputValue() == activityVal.correctInputValue) {
        //Set Button style correct red
        activityVal.soundPlayer.playMoveSound()
        // Only the 7, 8 and 9 key images change, and they keep their new red images until
        // something resets them.
        activityVal.num7Btn.setImageResource(R.drawable.interface_number_7_btn_red)
        activityVal.num8Btn.setImageResource(R.drawable.interface_number_8_btn_red)
        activityVal.num9Btn.setImageResource(R.drawable.interface_number_9_btn_red)

        //Set delay before going to next question
        Handler().postDelayed({
            // This runs after the 1000 ms delay posted on the Handler of the thread that made the
            // tap, so the red keys are visible first. The argument is questionView, not the
            // button.
            tapRightAnswer(
                activityVal.findViewById<ConstraintLayout>(R.id.questionView)
            )
        }, 1000)
    } else {
        // The wrong-answer path gets numPadInputTV as its view.
        activityVal.tapWrongAnswerAndReset(activityVal.numPadInputTV)
    }
}

/**
 * Question 75: seven pannable copies of one drawable and a stepper, with the expected value 7.
 */
fun MainActivity.q075_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    //Keyboard settings
    activityVal.correctInputValue = 7
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q075_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q075_comment))

    //Question title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q075_question_title))

    // With an Int in fifth place, these positional calls go to the activity's helper directly, not
    // to the wrappers.
    activityVal.the_img1 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, true, 70, 55)
    activityVal.the_img2 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, true, 70, 55)
    activityVal.the_img3 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, true, 200, 55)
    activityVal.the_img4 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, true, 200, 55)
    activityVal.the_img5 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, false, 70, 55)
    activityVal.the_img6 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, false, 200, 55)
    activityVal.the_img7 = activityVal.addImageToQuestionView(R.drawable.q075_img1,true, false, 200, 55)

    // Each copy is made clickable so that the shared pan listener keeps receiving the whole
    // gesture.
    activityVal.the_img1.setClickable(true)
    activityVal.the_img2.setClickable(true)
    activityVal.the_img3.setClickable(true)
    activityVal.the_img4.setClickable(true)
    activityVal.the_img5.setClickable(true)
    activityVal.the_img6.setClickable(true)
    activityVal.the_img7.setClickable(true)

    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img5.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img6.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img7.setOnTouchListener(activityVal.generalPanListener)

    activityVal.createStepperNumberInput()
}

/**
 * Question 76: eight pannable copies and a stepper, with the expected value 13. Five more images
 * are stacked under the stepper's clear button.
 */
fun MainActivity.q076_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    //Keyboard settings
    activityVal.correctInputValue = 13
    activityVal.currentUserInputValue = 0

    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q076_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q076_comment))

    //Question title
    activityVal.createQuestionTitle(activityVal.getString(R.string.q076_question_title))

    activityVal.the_img1 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, true, 45, 30)

    activityVal.the_img2 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, true, 45, 30)

    activityVal.the_img3 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, true, 193, 30)

    activityVal.the_img4 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, true, 193, 30)


    activityVal.the_img5 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, false, 45, 30)

    activityVal.the_img6 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, false, 193, 30)

    activityVal.the_img7 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, false, 193, 30)

    activityVal.the_img8 =
        activityVal.addImageToQuestionView(R.drawable.q076_img1, true, false, 193, 30)


    activityVal.the_img1.setClickable(true)
    activityVal.the_img2.setClickable(true)
    activityVal.the_img3.setClickable(true)
    activityVal.the_img4.setClickable(true)
    activityVal.the_img5.setClickable(true)
    activityVal.the_img6.setClickable(true)
    activityVal.the_img7.setClickable(true)
    activityVal.the_img8.setClickable(true)


    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img5.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img6.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img7.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img8.setOnTouchListener(activityVal.generalPanListener)

    // The stepper must exist first, because every cake is centred on clearIMBtn.
    activityVal.createStepperNumberInput()

    // All five cakes land on the same spot, stacked on top of one another.
    for (i in 1..5) {
        activityVal.q076_addCakeToClearBtn()
    }


    // A large z draws the clear button above the cakes added after it.
    activityVal.clearIMBtn.z = 1000f

    // The clear button gets the shared pan listener as well.
    activityVal.clearIMBtn.setOnTouchListener(activityVal.generalPanListener)
}

/**
 * Adds one image to questionView, centred on clearIMBtn, with the pan listener attached, and
 * returns it; q076_layout ignores the returned view.
 */
fun MainActivity.q076_addCakeToClearBtn(): CustomImageView {
    val activityVal = this

    val the_cake = CustomImageView(activityVal)
    the_cake.setImageResource(R.drawable.q076_img2)
    // A generated ID is needed because ConstraintSet addresses views only by ID.
    the_cake.id = View.generateViewId()

    // The view is added before cloning, so the clone and applyTo include it.
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).addView(the_cake)
    // The shared constraintsSet is cloned again from the current layout on every call, so applyTo
    // does not restore older constraints on views that already exist.
    activityVal.constraintsSet.clone(activityVal.findViewById<ConstraintLayout>(R.id.questionView))
    activityVal.constraintsSet.constrainWidth(the_cake.id, ConstraintSet.WRAP_CONTENT)
    activityVal.constraintsSet.constrainHeight(the_cake.id, ConstraintSet.WRAP_CONTENT)
    // Centred between the button's left and right edges with bias 0.5, then between its top and
    // bottom edges in the next call, so the cake sits in the middle of the button.
    activityVal.constraintsSet.center(
        the_cake.id,
        activityVal.clearIMBtn.id,
        ConstraintSet.LEFT,
        0,
        activityVal.clearIMBtn.id,
        ConstraintSet.RIGHT,
        0,
        0.5f
    )

    activityVal.constraintsSet.center(
        the_cake.id,
        activityVal.clearIMBtn.id,
        ConstraintSet.TOP,
        0,
        activityVal.clearIMBtn.id,
        ConstraintSet.BOTTOM,
        0,
        0.5f
    )

    // Writes the updated constraints back to every child of questionView.
    activityVal.constraintsSet.applyTo(activityVal.findViewById<ConstraintLayout>(R.id.questionView))

    the_cake.isClickable = true

    the_cake.setOnTouchListener(activityVal.generalPanListener)

    return the_cake


}

/**
 * Question 77: four images at fixed positions, with a pan listener on questionView itself. The
 * fourth image, placed far out, is the right answer.
 */
fun MainActivity.q077_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q077_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q077_comment))
    //Question Title
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(activityVal.getString(R.string.q077_question_title))

    // Placed through the AtOrigin wrapper with plain dp offsets.
    activityVal.the_img1 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q077_img1,
        leftDpi = 90,
        topDpi = 160
    )
    activityVal.the_img2 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q077_img1,
        leftDpi = 200,
        topDpi = 80
    )
    activityVal.the_img3 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q077_img2,
        leftDpi = 200,
        topDpi = 210
    )
    // 2.25 screen widths converted to dp. For example, 1080 px gives 2430 px, which is 810 dp at
    // density 3, far beyond the other images.
    activityVal.the_img4 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q077_img3,
        leftDpi = 200,
        topDpi = activityVal
            .pxToDp((activityVal.screenWidth * 2.25).toInt())
    )

    // The four images are kept on the activity in imgArrays so that later code can reach them as a
    // group.
    activityVal.imgArrays = arrayOf(
        activityVal.the_img1,
        activityVal.the_img2,
        activityVal.the_img3,
        activityVal.the_img4
    )

    // questionView is made clickable so that the pan listener keeps receiving the gesture started
    // on the background.
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).isClickable = true
    // A listener built for this question is attached to questionView, separately from the shared
    // listener on the images.
    val panGestureListener = PanGestureListener(
        activityVal,
        activityVal.gameConfig.currentQuestionID,
        activityVal.screenWidth,
        activityVal.screenHeight
    )

    activityVal.findViewById<ConstraintLayout>(R.id.questionView)
        .setOnTouchListener(panGestureListener)


    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    // Only img4 is right; the other three are wrong.
    activityVal.the_img4.setOnClickListener {
        activityVal.tapRightAnswer(it)
    }


    // Each image also gets the shared pan listener.
    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
}

/**
 * Question 78: like question 77, but a pinch on questionView drives a zoom listener instead of a
 * pan.
 */
fun MainActivity.q078_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q078_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q078_comment))

    //Question Title
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(activityVal.getString(R.string.q078_question_title))


    activityVal.the_img1 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q078_img1,
        leftDpi = 110,
        topDpi = 160
    )
    activityVal.the_img2 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q078_img1,
        leftDpi = 220,
        topDpi = 80
    )
    activityVal.the_img3 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q078_img2,
        leftDpi = 220,
        topDpi = 210
    )
    // Both offsets are 1.15 screen heights in dp. For example, 2000 px gives 2300 px, which is
    // about 767 dp at density 3.
    activityVal.the_img4 = activityVal.addImageToQuestionViewAtOrigin(
        res_id = R.drawable.q078_img3,
        leftDpi = activityVal
            .pxToDp((activityVal.screenHeight * 1.15).toInt()),
        topDpi = activityVal.
        pxToDp((activityVal.screenHeight * 1.15).toInt())
    )

    activityVal.imgArrays = arrayOf(
        activityVal.the_img1,
        activityVal.the_img2,
        activityVal.the_img3,
        activityVal.the_img4
    )



    // A pivot at 0 makes any scale applied to these images grow from their top-left corners.
    activityVal.imgArrays.forEach {  image ->
        image.pivotX = 0f
        image.pivotY = 0f

    }


    //Add Zoom Listener
    val scaleGestureListener = ZoomGestureListener()
    // The detector is created once, so its state lasts across the events of a pinch.
    val scaleGestureDetector = ScaleGestureDetector(activityVal, scaleGestureListener)
    // questionView also scales from its top-left corner.
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).pivotX = 0f
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).pivotY = 0f
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).isClickable = true

    // Refreshes the listener's view, activity and question ID, then returns the detector's result
    // as the consumed flag.
    val touchView = {view: View, motionEvent: MotionEvent ->
        scaleGestureListener.setView(view)
        scaleGestureListener.setActivity(activityVal)
        scaleGestureListener.setQuestionID(activityVal.gameConfig.currentQuestionID)
        scaleGestureDetector.onTouchEvent(motionEvent)
    }

    // The lambda is wrapped, because setOnTouchListener needs an OnTouchListener.
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).setOnTouchListener { view, motionEvent ->
        return@setOnTouchListener touchView(view, motionEvent)
    }


    activityVal.the_img1.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img2.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    activityVal.the_img3.setOnClickListener {
        activityVal.tapWrongAnswer(it)
    }
    // As in question 77, only img4 is right.
    activityVal.the_img4.setOnClickListener {
        activityVal.tapRightAnswer(it)
    }

    activityVal.the_img1.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img2.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img3.setOnTouchListener(activityVal.generalPanListener)
    activityVal.the_img4.setOnTouchListener(activityVal.generalPanListener)
}

/**
 * Question 79: tapping img1 counts up on a red number centred on it, and tapping img2 checks the
 * count.
 */
fun MainActivity.q079_layout() {
    val activityVal = this
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //Tip
    activityVal.setTipForCurrentQuestion(activityVal.getString(R.string.q079_tip))
    //Comment
    activityVal.setQuestionComment(activityVal.getString(R.string.q079_comment))

    //Question Title
    activityVal.questionTitleTextView = activityVal.createQuestionTitle(activityVal.getString(R.string.q079_question_title))

    //The question image
    activityVal.the_img1 = activityVal.addImageToQuestionView(R.drawable.q079_img1,true, true, 130, usingTopMargin = true)
    // Named usingTopMargin sends both calls through the wrapper at the top.
    activityVal.the_img2 = activityVal.addImageToQuestionView(R.drawable.q079_img2, true, true, 250, usingTopMargin = true)

    // Each tap goes to q079_tapRectangle; img2 goes to q079_tapOK.
    activityVal.the_img1.setOnClickListener{
        activityVal.q079_tapRectangle(it)
    }

    activityVal.the_img2.setOnClickListener {
        activityVal.q079_tapOK(it)
    }

    // The counter and the displayed "0" start in step.
    activityVal.temp1_IntValue = 0
    activityVal.the_Textview0 = activityVal.createTextView("0")
    activityVal.the_Textview0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28F)
    activityVal.the_Textview0.setTextColor(Color.RED)

    // The number is added after img1, so it is drawn above img1. A TextView is not clickable by
    // default, so taps on it still reach img1.
    activityVal.findViewById<ConstraintLayout>(R.id.questionView).addView(activityVal.the_Textview0)
    activityVal.constraintsSet.clone(activityVal.findViewById<ConstraintLayout>(R.id.questionView))
    activityVal.constraintsSet.constrainWidth(activityVal.the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    activityVal.constraintsSet.constrainHeight(activityVal.the_Textview0.id, ConstraintSet.WRAP_CONTENT)
    // Centred on img1 horizontally with bias 0.5, and vertically on the next line.
    activityVal.constraintsSet.center(activityVal.the_Textview0.id, activityVal.the_img1.id, ConstraintSet.LEFT, 0, activityVal.the_img1.id, ConstraintSet.RIGHT, 0, 0.5f)
    activityVal.constraintsSet.center(activityVal.the_Textview0.id, activityVal.the_img1.id, ConstraintSet.TOP, 0, activityVal.the_img1.id, ConstraintSet.BOTTOM, 0, 0.5f)
    activityVal.constraintsSet.applyTo(activityVal.findViewById<ConstraintLayout>(R.id.questionView))

}

/**
 * Adds one per tap, skips 8 and shows the new value, so the display runs 1 to 7, then 9, 10 and so
 * on.
 */
fun MainActivity.q079_tapRectangle(sender: View) {
    val activityVal = this
    activityVal.soundPlayer.playTapSound()
    activityVal.temp1_IntValue += 1
    // Reaching 8 jumps straight to 9, so 8 is never shown or stored.
    if (activityVal.temp1_IntValue == 8) activityVal.temp1_IntValue += 1
    activityVal.the_Textview0.text = activityVal.temp1_IntValue.toString()
}

/**
 * The right answer needs exactly 13, which takes 12 taps because 8 is skipped. Any other count,
 * including 0, is wrong.
 */
fun MainActivity.q079_tapOK(sender: View) {
    val activityVal = this
    if (activityVal.temp1_IntValue == 13) {
        tapRightAnswer(
            activityVal.findViewById<ConstraintLayout>(
                R.id.questionView
            )
        )
    } else {
        // Both outcomes pass questionView rather than the tapped view.
        tapWrongAnswerAndReset(
            activityVal.findViewById<ConstraintLayout>(
                R.id.questionView
            )
        )
    }
}
