package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/*
 * Question-layout functions for questions 175 and 176.
 * They clear the question view, set the tip, comment and title, add the images and
 * attach the touch and gesture listeners for each question.
 */

fun MainActivity.q175_layout(){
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
    val width = img1.intrinsicWidth

    //Top Left
    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q171_img1, heightByActualPhoneHeight = true, widthByActualPhoneHeight = true, top = 40, left = pxToDp(activity, activity.phoneScreenWidth - width))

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
    activity.the_img6 = activity.addImageToQuestionView(R.drawable.q171_img6, true, true, top = 349, left = 85)
    activity.the_img7 = activity.addImageToQuestionView(R.drawable.q171_img7, true, true, top = 349, left = 165)

    //MAKE BUTTONS INTERACTIVE
    activity.the_img5.isClickable = true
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
    activity.the_Animation1 = activity.the_img2.background as AnimationDrawable

    //set originalOrigin for the_img_8 for moving back when the finger is released
    layoutParams = activity.the_img8.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img8.originalOrigin = PointF(layoutParams.leftMargin.toFloat(), layoutParams.topMargin.toFloat())

    //create PanGestureDetector for the_img_8
    activity.the_img8.isClickable = true
    val panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    panGestureListener.panOnlyY = true
    activity.the_img8.setOnTouchListener(panGestureListener)

    //INITIALIZE CONSTANTS
    activity.temp1_IntValue = 0
    activity.temp2_IntValue = 0
    activity.temp3_IntValue = 0
}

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
    val top_img1 = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    val topValue_img1 = pxToDp(activity, top_img1.topMargin)
    val leftValue_img1 = pxToDp(activity, top_img1.leftMargin)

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
    activity.the_img2.z = 102f
    activity.the_img3.z = 103f
    activity.the_img4.z = 99f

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
    activity.the_img2.intValue = 0
    activity.the_img3.intValue = 0
    activity.the_img4.intValue = 0

    //create and assign PanGestureListener for images
    val panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    activity.the_img1.setOnTouchListener(panGestureListener)
    activity.the_img2.setOnTouchListener(panGestureListener)
    activity.the_img4.setOnTouchListener(panGestureListener)

    //create and assign ZoomListener for img3
    val zoomGestureListener = ZoomGestureListener()
    val zoomGestureDetector = ScaleGestureDetector(activity, zoomGestureListener)
    activity.the_img3.pivotX = 0f
    activity.the_img3.pivotY = 0f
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
