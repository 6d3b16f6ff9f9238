/*
 * Builds the quiz screens as MainActivity extension functions: each qNNN_layout empties
 * questionView, stores that question's tip and comment strings, adds a title and images, and wires
 * click or touch listeners that end in tapRightAnswer, tapWrongAnswer or a handler for that
 * question. Screens that ask for a number set correctInputValue, reset currentUserInputValue to 0
 * and then build a stepper or pad input. The functions share state through activity fields such as
 * the_img0 to the_img7, questionTitleTextView, okIMBtn and temp1_IntValue/temp2_IntValue, so later
 * steps read what earlier steps stored. default_layout builds a closing screen whose title and
 * text come from four string ranges, picked by a score based on hints used and wrong answers.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.TypedValue
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Replaces the question content with a graded title and a description text view, and hides the
 * skip and refresh buttons; the grade depends only on the hint count, the wrong-answer count and
 * the size of questionRevealedArray.
 */
fun MainActivity.default_layout(){
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // Weighted share of hints (x2) and wrong answers per question, averaged over 3
    val diffRatio : Float = (((0.toFloat()+2*gameConfig.numberOfHintsUsed)/gameConfig.questionRevealedArray.size+(0.toFloat()+gameConfig.numberOfWrongAnswers)/gameConfig.questionRevealedArray.size)/3)

    var the_title: String
    var the_description: String
    // The thresholds rise and the first match wins, so a lower ratio gives a higher range number:
    // 0.133 fails < 0.07, passes < 0.23 and gets iq_range_3; a ratio of exactly 0.5 falls to
    // iq_range_1.
    if (diffRatio < 0.07){
        the_title = getString(R.string.iq_title) + getString(R.string.iq_range_4)
        the_description = getString(R.string.iq_range_4_description)
    }
    else if (diffRatio < 0.23){
        the_title = getString(R.string.iq_title) + getString(R.string.iq_range_3)
        the_description = getString(R.string.iq_range_3_description)
    }
    else if (diffRatio < 0.5){
        the_title = getString(R.string.iq_title) + getString(R.string.iq_range_2)
        the_description = getString(R.string.iq_range_2_description)
    }
    else {
        the_title = getString(R.string.iq_title) + getString(R.string.iq_range_1)
        the_description = getString(R.string.iq_range_1_description)
    }

    tipForCurrentQuestion = getString(R.string.default_tip)

    // The returned title is kept in questionTitleTextView because the constraint below anchors the
    // description to its id.
    questionTitleTextView = createQuestionTitle(the_title)
    questionTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,45f)

    the_Textview0 = createTextView(the_description)
    // The view is added before clone() so that the cloned set already holds it; the constrain and
    // connect calls below then act on a view the layout knows.
    findViewById<ConstraintLayout>(R.id.questionView).addView(the_Textview0)
    // clone copies the constraints of every current child of questionView, so applyTo at the end
    // rewrites them all together with the new ones for the_Textview0.
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.questionView))
    constraintsSet.constrainWidth(the_Textview0.id,
        ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_Textview0.id,
        ConstraintSet.WRAP_CONTENT)
    // Centres the description horizontally between the parent's left and right edges with no
    // margins and a bias of 0.5.
    constraintsSet.center(the_Textview0.id,
        ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT,
        0,
        ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT,
        0,
        0.5f
    )
    // Places the description's top 20 dp below the title's bottom; dpToPx turns the 20 into pixels
    // because connect expects a pixel margin.
    constraintsSet.connect(
        the_Textview0.id,
        ConstraintSet.TOP,
        questionTitleTextView.id,
        ConstraintSet.BOTTOM,
        dpToPx(20)
    )
    // Nothing set on constraintsSet takes effect until applyTo runs.
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.questionView))

    // Alpha 0 only makes the two buttons transparent; it does not change their visibility flag or
    // whether they take clicks.
    findViewById<ImageView>(R.id.skipBtn).alpha = 0f
    findViewById<ImageView>(R.id.refreshBtn).alpha = 0f
}

fun MainActivity.q000_layout() {
    // Every layout starts by removing all children of questionView, so the views of the previous
    // question are gone before new ones are added.
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q000_tip)
    questionComment = getString(R.string.q000_comment)
    val the_title: String = getString(R.string.q000_question_title)
    questionTitleTextView = createQuestionTitle(the_title)

    // In these calls the two numbers are placement values in dp (q014 shows the fourth argument
    // paired with topMargin and the fifth with leftMargin); the booleans are passed through
    // unchanged.
    the_img1 = addImageToQuestionView(R.drawable.q000_img1,true, true,80,  20)
    the_img2 = addImageToQuestionView(R.drawable.q000_img2,true, false,50, 30)
    the_img3 = addImageToQuestionView(R.drawable.q000_img3,true, true, 210, 60)
    the_img4 = addImageToQuestionView(R.drawable.q000_img4,true, false,160, 70)
    the_img5 = addImageToQuestionView(R.drawable.q000_img5,true, false, 290, 30)
    the_img6 = addImageToQuestionView(R.drawable.q000_img6,true, true,280, 30)

    the_img1.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img2.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img3.setOnClickListener{it -> tapWrongAnswer(it)}
    // the_img4 is the only image here whose click calls tapRightAnswer.
    the_img4.setOnClickListener{it -> tapRightAnswer(it)}
    the_img5.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img6.setOnClickListener{it -> tapWrongAnswer(it)}

    // Each image also gets the shared generalPanListener as its touch listener, alongside its
    // click listener.
    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
}

fun MainActivity.q001_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q001_tip)
    questionComment = getString(R.string.q001_comment)
    val the_title: String = getString(R.string.q001_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q001_img1,true, false,320, 60)
    the_img2 = addImageToQuestionView(R.drawable.q001_img2,true, false,95, 25)
    the_img3 = addImageToQuestionView(R.drawable.q001_img3,true, true,300, 55)
    the_img4 = addImageToQuestionView(R.drawable.q001_img4,true, true,80, 40)
    the_img5 = addImageToQuestionView(R.drawable.q001_img5,true, false,160, 150)

    // In q001 the right answer is the_img1; the other four images count as wrong.
    the_img1.setOnClickListener{it -> tapRightAnswer(it)}
    the_img2.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img3.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img4.setOnClickListener{it -> tapWrongAnswer(it)}
    the_img5.setOnClickListener{it -> tapWrongAnswer(it)}

    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
}

fun MainActivity.q002_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q002_tip)
    questionComment = getString(R.string.q002_comment)
    val the_title: String = getString(R.string.q002_question_title)
    createQuestionTitle(the_title)

    // The fifth image gets a negative first placement value, -50. No touch listener is set on any
    // image in q002, so only the click listeners below apply.
    the_img1 = addImageToQuestionView(R.drawable.q002_img1,true, true,90, 40)
    the_img2 = addImageToQuestionView(R.drawable.q002_img2,true, false,57, 20)
    the_img3 = addImageToQuestionView(R.drawable.q002_img3,true, true,280, 40)
    the_img4 = addImageToQuestionView(R.drawable.q002_img4,true, false,270, 40)
    the_img5 = addImageToQuestionView(R.drawable.q002_img5,true, true,-50, 5)

    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img4.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img5.setOnClickListener{it ->tapRightAnswer(it)}
}

fun MainActivity.q003_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q003_tip)
    questionComment = getString(R.string.q003_comment)
    val the_title: String = getString(R.string.q003_question_title)
    createQuestionTitle(the_title)

    // the_img0 is the only image using q003_img2 and the only right answer; the other six reuse
    // q003_img1. Calls that pass a sixth argument of true give 0 as the fifth value.
    the_img0 = addImageToQuestionView(R.drawable.q003_img2,true, true,250, 0,true)
    the_img1 = addImageToQuestionView(R.drawable.q003_img1,true, true,85, 7)
    the_img2 = addImageToQuestionView(R.drawable.q003_img1,true, true,85, 0, true)
    the_img3 = addImageToQuestionView(R.drawable.q003_img1,true, false,85, 7)
    the_img4 = addImageToQuestionView(R.drawable.q003_img1,true, true,250, 7)
    the_img5 = addImageToQuestionView(R.drawable.q003_img1,true, true,250, 0, true)
    the_img6 = addImageToQuestionView(R.drawable.q003_img1,true, false,250, 7)

    the_img0.setOnClickListener{it ->tapRightAnswer(it)}
    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img4.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img5.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img6.setOnClickListener{it ->tapWrongAnswer(it)}

    the_img0.setOnTouchListener(generalPanListener)
    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
}

fun MainActivity.q004_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q004_tip)
    questionComment = getString(R.string.q004_comment)
    val the_title: String = getString(R.string.q004_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q004_img1,true, true,55, 14)
    the_img2 = addImageToQuestionView(R.drawable.q004_img2,true, false,60, 20)
    the_img3 = addImageToQuestionView(R.drawable.q004_img3,true, true,290, 20)
    the_img4 = addImageToQuestionView(R.drawable.q004_img4,true, false,295, 12)
    the_img5 = addImageToQuestionView(R.drawable.q004_img5,true, true,180, 0, true)

    // All five clicks here lead to tapWrongAnswer.
    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img4.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img5.setOnClickListener{it ->tapWrongAnswer(it)}

    // the_img5 gets its own PanGestureListener, built from the current question id and the screen
    // size, while the other four share generalPanListener.
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth,screenHeight)
    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(panGestureListener)
}

fun MainActivity.q005_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q005_tip)
    questionComment = getString(R.string.q005_comment)
    val the_title: String = getString(R.string.q005_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q005_img4,true, true,45, 10)
    the_img2 = addImageToQuestionView(R.drawable.q005_img3,true, false,60, 10)
    the_img3 = addImageToQuestionView(R.drawable.q005_img2,true, true,250, 40)
    the_img4 = addImageToQuestionView(R.drawable.q005_img1,true, false,265, 25)

    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img4.setOnClickListener{it ->tapWrongAnswer(it)}

    // One PanGestureListener instance is shared by all four images, and each of their clicks leads
    // to tapWrongAnswer.
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth,screenHeight)
    the_img1.setOnTouchListener(panGestureListener)
    the_img2.setOnTouchListener(panGestureListener)
    the_img3.setOnTouchListener(panGestureListener)
    the_img4.setOnTouchListener(panGestureListener)
}

fun MainActivity.q006_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q006_tip)
    questionComment = getString(R.string.q006_comment)
    val the_title: String = getString(R.string.q006_question_title)
    createQuestionTitle(the_title)

    // The drawables are assigned in a different order from the field numbers (q006_img3 goes to
    // the_img1 and so on), so the right answer the_img4 shows q006_img2.
    the_img1 = addImageToQuestionView(R.drawable.q006_img3,true, true,75, 30)
    the_img2 = addImageToQuestionView(R.drawable.q006_img4,true, false,80, 20)
    the_img3 = addImageToQuestionView(R.drawable.q006_img5,true, false,290, 10)
    the_img4 = addImageToQuestionView(R.drawable.q006_img2,true, true,295, 20)
    the_img5 = addImageToQuestionView(R.drawable.q006_img1,true, true,286, 35)

    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img4.setOnClickListener{it ->tapRightAnswer(it)}
    the_img5.setOnClickListener{it ->tapWrongAnswer(it)}

    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
}

fun MainActivity.q007_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // correctInputValue is the target number for the stepper input built at the end;
    // currentUserInputValue is reset so a value from an earlier question does not carry over.
    correctInputValue = 11
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q007_tip)
    questionComment = getString(R.string.q007_comment)
    val the_title: String = getString(R.string.q007_question_title)
    createQuestionTitle(the_title)
    // posx is the only varying placement value and is passed directly as the fourth argument.
    var posx : Int = 75

    the_img1 = addImageToQuestionView(R.drawable.q007_img1,true, true,posx, 0,true)
    createStepperNumberInput()
}

fun MainActivity.q008_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 35
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q008_tip)
    questionComment = getString(R.string.q008_comment)
    val the_title: String = getString(R.string.q008_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q008_img1,true, true,95, 0,true)
    // The layout params are read after addImageToQuestionView returns, so they hold the margins
    // that call set on the_img1.
    var layoutParams: ConstraintLayout.LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // The horizontal value is the_img1's left margin in dp plus 156. For example, a left margin of
    // 40 dp places the_img2 at 196 dp. The vertical value 105 is used as given and is not offset
    // by the_img1's top margin.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q008_img2,true, true,105, pxToDp(layoutParams.leftMargin) + 156)
    the_img2.isClickable = true
    the_img2.setOnTouchListener(generalPanListener)

    // q008 uses the pad input instead of the stepper, with correctInputValue 35.
    createPadNumberInput()

}

fun MainActivity.q009_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 11
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q009_tip)
    questionComment = getString(R.string.q009_comment)
    val the_title: String = getString(R.string.q009_question_title)
    createQuestionTitle(the_title)

    // The same target 11 as q007 is checked through the pad input here.
    the_img1 = addImageToQuestionView(R.drawable.q009_img1,true, true,30, 0,true)

    createPadNumberInput()
}

fun MainActivity.q010_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    correctInputValue = 4
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q010_tip)
    questionComment = getString(R.string.q010_comment)
    val the_title: String = getString(R.string.q010_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q010_img1,true, true,32, 0,true)

    var layoutParams: ConstraintLayout.LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img3 gets the same top as the_img1 and sits 1 dp to its right; pxToDp converts the pixel
    // margins back to the dp units the placement call takes.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q010_img3,true, true,0 + pxToDp(layoutParams.topMargin), pxToDp(layoutParams.leftMargin) +1)
    the_img3.isClickable = true
    // Only the_img3 is draggable here, through a fresh PanGestureListener; the_img1 has no
    // listener.
    the_img3.setOnTouchListener(PanGestureListener(this, gameConfig.currentQuestionID, screenWidth,screenHeight))

    createStepperNumberInput()
}

fun MainActivity.q011_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q011_tip)
    questionComment = getString(R.string.q011_comment)
    val the_title: String = getString(R.string.q011_question_title)
    // The title view is stored because the right answer in q011 is a tap on the title, while
    // tapping the image is wrong.
    questionTitleTextView = createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q011_img1,true, true,70, 0,true)
    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    questionTitleTextView.setOnClickListener { it -> tapRightAnswer(it) }
}

fun MainActivity.q012_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 11
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q012_tip)
    questionComment = getString(R.string.q012_comment)
    val the_title: String = getString(R.string.q012_question_title)
    createQuestionTitle(the_title)
    var posx : Int = 35

    the_img1 = addImageToQuestionView(R.drawable.q012_img1,true, true,posx, 0,true)
    createStepperNumberInput()
    // The OK button's click listener is set after createStepperNumberInput, so within this layout
    // it is the last one assigned and q012_tapOKButton handles the check.
    okIMBtn.setOnClickListener{it -> q012_tapOKButton(it)}
}

fun MainActivity.q012_tapOKButton(sender : View){
    // The value is read from the stepper through getStepperInputValue; a match against 11 swaps
    // the image and plays the move sound before the right answer is counted.
    if (getStepperInputValue() == correctInputValue ){
        the_img1.setImageResource(R.drawable.q012_img2)
        soundPlayer.playMoveSound()
        // Handler() posts to the looper of the calling thread, so tapRightAnswer runs 1250 ms
        // later. The swapped image stays visible for that time. A wrong value is reported at once.
        Handler().postDelayed({
            tapRightAnswer(numStepperInputTV)

        }, 1250)
    }
    else tapWrongAnswer(numStepperInputTV)
}

fun MainActivity.q013_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q013_tip)
    questionComment = getString(R.string.q013_comment)

    // Images are added before the title in q013, and the title is stored and made clickable so it
    // can share generalPanListener with the images.
    the_img1 = addImageToQuestionView(R.drawable.q013_img1,true, true,70, 30)
    the_img2 = addImageToQuestionView(R.drawable.q013_img2,true, false,60, 30)
    the_img3 = addImageToQuestionView(R.drawable.q013_img3,true, true,230, 35)
    the_img4 = addImageToQuestionView(R.drawable.q013_img4,true, false,180, 30)

    val the_title: String = getString(R.string.q013_question_title)
    questionTitleTextView = createQuestionTitle(the_title)
    questionTitleTextView.isClickable = true

    the_img1.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img2.setOnClickListener{it ->tapWrongAnswer(it)}
    the_img3.setOnClickListener{it ->tapWrongAnswer(it)}
    // the_img4 does not count as right straight away; q013_tapPig decides from where it has been
    // moved.
    the_img4.setOnClickListener{it ->q013_tapPig(it)}

    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    questionTitleTextView.setOnTouchListener(generalPanListener)

}

fun MainActivity.q013_tapPig(sender : View){

    // The drawable is loaded only to read its intrinsic pixel height; the view's own size and
    // scale are not consulted.
    val drawable : Drawable = resources.getDrawable(R.drawable.q013_img4, theme)
    val height = drawable.intrinsicHeight
    // The test passes when the image's bottom, less a 10 dp allowance, is at or above the title's
    // top y. Example with 10 dp = 30 px, height 200 px and the title at y 500: sender.y 320 gives
    // 490 <= 500, which is right; sender.y 340 gives 510, which is wrong.
    if (sender.y+height-dpToPx(10) <= questionTitleTextView.y)
        tapRightAnswer(sender)
    else
        tapWrongAnswer(sender)

}

fun MainActivity.q014_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q014_tip)
    questionComment = getString(R.string.q014_comment)
    val the_title: String = getString(R.string.q014_question_title)
    createQuestionTitle(the_title)

    val drawable : Drawable = resources.getDrawable(R.drawable.q014_img1, theme)
    val width : Int = drawable.intrinsicWidth
    // The horizontal value puts the image against the right edge, less 10 dp. Example: a screen
    // width of 1080 px and a drawable width of 600 px give 480 px; at 3 px per dp that is 160 dp,
    // minus 10 gives 150.
    the_img1 = addImageToQuestionView(R.drawable.q014_img1,true, true,35, pxToDp(phoneScreenWidth-width) - 10)
    var layoutParams: ConstraintLayout.LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img2 is offset 75 dp down and 89 dp right from the_img1's margins, which
    // addImageToQuestionView must already have set.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q014_img2,true, true,75+pxToDp(layoutParams.topMargin), 89 + pxToDp(layoutParams.leftMargin))

    the_img1.isClickable = true
    // Only the_img1 can be dragged, through a PanGestureListener tied to the current question id;
    // the_img2 gets no listener.
    the_img1.setOnTouchListener(PanGestureListener(this, gameConfig.currentQuestionID, screenWidth,screenHeight))

}

fun MainActivity.q015_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    correctInputValue = 7
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q015_tip)
    questionComment = getString(R.string.q015_comment)
    val the_title: String = getString(R.string.q015_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q015_img1,true, true,100, 0,true)

    createStepperNumberInput()
    // As in q012, the OK listener is set after the stepper is created so that q015_tapOK does the
    // check against 7.
    okIMBtn.setOnClickListener{it -> q015_tapOK(it)}
}

fun MainActivity.q015_tapOK(view : View){
    if(getStepperInputValue() == correctInputValue){
        // protectScreen runs before the image swap and the 2000 ms delay; the delayed
        // tapRightAnswer then gets questionView as its view rather than the input field.
        protectScreen()
        the_img1.setImageResource(R.drawable.q015_img2)
        soundPlayer.playMoveSound()
        Handler().postDelayed({
            tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))

        }, 2000)
    }
    else tapWrongAnswer(numStepperInputTV)
}

fun MainActivity.q016_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q016_tip)
    questionComment = getString(R.string.q016_comment)
    val the_title: String = getString(R.string.q016_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q016_img1,true, true,155, 205)
    // Each image carries a number in intValue that q016_tapNumbers adds up.
    the_img1.intValue = 2
    the_img2 = addImageToQuestionView(R.drawable.q016_img2,true, false,72, 40)
    the_img2.intValue = 4
    the_img3 = addImageToQuestionView(R.drawable.q016_img3,true, false,263, 40)
    the_img3.intValue = 5
    the_img4 = addImageToQuestionView(R.drawable.q016_img4,true, true,269, 50)
    the_img4.intValue = 6
    the_img5 = addImageToQuestionView(R.drawable.q016_img5,true, true,80, 90)
    the_img5.intValue = 8

    the_img1.setOnClickListener { it -> q016_tapNumbers(it) }
    the_img2.setOnClickListener { it -> q016_tapNumbers(it) }
    the_img3.setOnClickListener { it -> q016_tapNumbers(it) }
    the_img4.setOnClickListener { it -> q016_tapNumbers(it) }
    the_img5.setOnClickListener { it -> q016_tapNumbers(it) }

    the_img1.setOnTouchListener(generalPanListener)
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)

    // The tap counter and running sum start at 0 for each new build of this layout.
    temp1_IntValue = 0
    temp2_IntValue = 0
}

/**
 * Counts up to three taps in temp1_IntValue and adds each tapped image's intValue to
 * temp2_IntValue; on the third tap a total of 9 is right and any other total calls
 * tapWrongAnswerAndReset.
 */
fun MainActivity.q016_tapNumbers(sender : View){
    val the_img = sender as CustomImageView

    // The tap sound plays only for taps made while the count is 0, 1 or 2, so it plays on the
    // first three taps.
    if (temp1_IntValue <= 2) soundPlayer.playTapSound()

    // While temp1_IntValue stays at 3, a further tap adds nothing and plays no sound, and the
    // check below runs again on the same total.
    if (temp1_IntValue < 3) {
        temp1_IntValue = temp1_IntValue+1
        temp2_IntValue+=the_img.intValue
        addNumberOnView(temp1_IntValue, sender)
    }
    if (temp1_IntValue == 3) {
        // The same image may be tapped more than once. Example: values 2, 2 and 5 give 9, which is
        // right; 2, 4 and 5 give 11, which is wrong.
        if (temp2_IntValue == 9) tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
        else tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}

fun MainActivity.q017_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 14
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q017_tip)
    questionComment = getString(R.string.q017_comment)
    val the_title: String = getString(R.string.q017_question_title)
    createQuestionTitle(the_title)

    //The rock
    val drawable : Drawable = resources.getDrawable(R.drawable.q017_img1, theme)
    val width : Int = drawable.intrinsicWidth
    // The rock's horizontal value is the screen width minus its intrinsic width, converted to dp,
    // so it starts flush with the right edge before scaling.
    the_img1 = addImageToQuestionView(R.drawable.q017_img1,true, true,72, pxToDp(phoneScreenWidth-width))
    // scaleX and scaleY only change how the view is drawn; its layout params keep the unscaled
    // margins, and the relative placements below are based on those margins.
    the_img1.scaleX = 0.475f
    the_img1.scaleY = 0.475f

    var layoutParams: ConstraintLayout.LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // Six copies of q017_img2 are placed from the rock's margins. Four copies sit in a column 30
    // dp to the left, at -13, 73, 157 and 227 dp from its top. Two copies sit 29 dp to the right,
    // at -13 and 73 dp.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        -13+pxToDp(layoutParams.topMargin),
        -30 + pxToDp(layoutParams.leftMargin)
    )

    the_img3 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        73+pxToDp(layoutParams.topMargin),
        -30 + pxToDp(layoutParams.leftMargin)
    )

    the_img4 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        157+pxToDp(layoutParams.topMargin),
        -30 + pxToDp(layoutParams.leftMargin)
    )
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        227+pxToDp(layoutParams.topMargin),
        -30 + pxToDp(layoutParams.leftMargin)
    )
    the_img6 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        -13+pxToDp(layoutParams.topMargin),
        29 + pxToDp(layoutParams.leftMargin)
    )
    the_img7 = addImageToQuestionViewByRelative(R.drawable.q017_img2,true, true,
        73+pxToDp(layoutParams.topMargin),
        29 + pxToDp(layoutParams.leftMargin)
    )

    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true
    the_img5.isClickable = true
    the_img6.isClickable = true
    the_img7.isClickable = true


    // The six copies are draggable through generalPanListener; the rock gets only the scale
    // listener below.
    the_img2.setOnTouchListener(generalPanListener)
    the_img3.setOnTouchListener(generalPanListener)
    the_img4.setOnTouchListener(generalPanListener)
    the_img5.setOnTouchListener(generalPanListener)
    the_img6.setOnTouchListener(generalPanListener)
    the_img7.setOnTouchListener(generalPanListener)

    var zoomGestureListener = ZoomGestureListener()
    var scaleGestureDetector = ScaleGestureDetector(this, zoomGestureListener)
    // customID is set on the rock before any touch can reach its listener.
    the_img1.customID = "Rock"

    // On every touch event, the view, the activity and the current question id are written into
    // zoomGestureListener before the event goes to the ScaleGestureDetector; the detector's return
    // value is returned as the touch listener's result.
    the_img1.setOnTouchListener {
            v, event ->
        zoomGestureListener.view = v
        zoomGestureListener.activity = this
        zoomGestureListener.questionID = gameConfig.currentQuestionID
            scaleGestureDetector.onTouchEvent(event)
    }

    createStepperNumberInput()

}

fun MainActivity.q018_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    tipForCurrentQuestion = getString(R.string.q018_tip)
    questionComment = getString(R.string.q018_comment)
    val the_title: String = getString(R.string.q018_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q018_img1,true, true,250, 0, true)
    var layoutParams: ConstraintLayout.LayoutParams = the_img1.layoutParams as ConstraintLayout.LayoutParams
    // All three images are placed from the_img1's margins: the_img2 at +22 dp down and +90 dp
    // right, the_img3 on the same top and +21 dp right, and the_img4 7 dp higher and +268 dp
    // right.
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q018_img2,true, true,
        22+pxToDp(layoutParams.topMargin),
        90 + pxToDp(layoutParams.leftMargin)
    )
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q018_img3,true, true,
        0+pxToDp(layoutParams.topMargin),
        21 + pxToDp(layoutParams.leftMargin)
    )
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q018_img4,true, true,
        -7+pxToDp(layoutParams.topMargin),
        268 + pxToDp(layoutParams.leftMargin)
    )

    // In q018 pinch gestures are read on questionView itself, not on an image. removeAllViews
    // removes only its children, so this clickable flag and touch listener stay on questionView
    // until they are replaced.
    findViewById<ConstraintLayout>(R.id.questionView).isClickable = true
    val zoomGestureListener = ZoomGestureListener()
    val scaleGestureDetector = ScaleGestureDetector(this, zoomGestureListener)
    // As in q017, the listener fields are refreshed on each event before ScaleGestureDetector
    // handles it.
    findViewById<ConstraintLayout>(R.id.questionView).setOnTouchListener {
            v, event -> zoomGestureListener.view = v
        zoomGestureListener.activity = this
        zoomGestureListener.questionID = gameConfig.currentQuestionID
        scaleGestureDetector.onTouchEvent(event)
    }

}

fun MainActivity.q019_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // The last screen here uses the stepper with target 8 and keeps the OK listener set by
    // createStepperNumberInput.
    correctInputValue = 8
    currentUserInputValue = 0
    tipForCurrentQuestion = getString(R.string.q019_tip)
    questionComment = getString(R.string.q019_comment)
    val the_title: String = getString(R.string.q019_question_title)
    createQuestionTitle(the_title)

    the_img1 = addImageToQuestionView(R.drawable.q019_img1,true, true,100, 0,true)
    createStepperNumberInput()
}
