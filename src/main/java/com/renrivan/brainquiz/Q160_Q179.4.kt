package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Question-screen builders: each clears the question view, sets the tip, comment
// and title, adds the images and wires up their tap, pan and press handling.

fun MainActivity.q169_layout() {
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

    actObject.the_img1.setOnClickListener(actObject::tapRightAnswer)

    actObject.the_img2.setOnClickListener(actObject::tapWrongAnswer)

    actObject.the_img4.setOnClickListener(actObject::tapWrongAnswer)
    actObject.the_img6.setOnClickListener(actObject::tapWrongAnswer)

    actObject.the_img1.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img2.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img4.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img6.setOnTouchListener(actObject.generalPanListener)
}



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

    actObject.the_img1.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img2.setOnTouchListener(actObject.generalPanListener)
    actObject.the_img3.setOnTouchListener(actObject.generalPanListener)

    createStepperNumberInput(actObject)
}



fun MainActivity.q171_layout() {
    val actObject = this
    val questionView =
        actObject.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()
    actObject.setTipForCurrentQuestion(actObject.getString(R.string.q171_tip))
    actObject.setQuestionComment(actObject.getString(R.string.q171_comment))
    createQuestionTitle(actObject, actObject.getString(R.string.q171_question_title))

    val temp_d = actObject.resources.getDrawable(R.drawable.q171_img1, actObject.theme)
    val temp_img1Width = temp_d.intrinsicWidth
    actObject.the_img1 = addImageToQuestionView(
        actObject, R.drawable.q171_img1, true, true,
        40,
        pxToDp(actObject, actObject.phoneScreenWidth - temp_img1Width)
    )

    var temp_lp = actObject.the_img1.layoutParams as ConstraintLayout.LayoutParams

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

    actObject.the_img5 =
        addImageToQuestionView(actObject, R.drawable.q171_img5, true, true, 349, 10)
    actObject.the_img6 =
        addImageToQuestionView(actObject, R.drawable.q171_img6, true, true, 349, 85)
    actObject.the_img7 =
        addImageToQuestionView(actObject, R.drawable.q171_img7, true, true, 349, 165)

    actObject.the_img5.setClickable(true)
    actObject.the_img5.customID = "left"

    actObject.the_img6.setClickable(true)
    actObject.the_img6.customID = "right"

    actObject.the_img7.setClickable(true)
    actObject.the_img7.customID = "jump"

    val temp_str = actObject.getString(R.string.q171_jump)
    val t_ImageInfo = createTextView(actObject, temp_str)
    t_ImageInfo.setTextColor(Color.WHITE)
    t_ImageInfo.setId(View.generateViewId())
    addTextViewToCenterOfView(actObject, t_ImageInfo, actObject.the_img7)

    var panListener = PanGestureListener(
        actObject,
        actObject.gameConfig.getCurrentQuestionID(),
        actObject.screenWidth, actObject.screenHeight
    )
    actObject.the_img4.setClickable(true)
    actObject.the_img4.setOnTouchListener(panListener)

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

    actObject.the_img2.setImageResource(android.R.color.transparent)
    actObject.the_img2.setBackgroundResource(R.drawable.animation_q171_img2)
    actObject.the_Animation1 = actObject.the_img2.background as AnimationDrawable
    actObject.temp1_IntValue = 0
    actObject.temp2_IntValue = 0
}
