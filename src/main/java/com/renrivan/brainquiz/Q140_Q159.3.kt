package com.renrivan.brainquiz

import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Top-level functions that build the layouts of questions 146 to 150 and the handler used by question 149.

fun MainActivity.q146_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //get how many input values should by correct and validate it

    //no input value for this question
    correctInputValue = -1
    //the current user input value starts with 0
    currentUserInputValue = 0

    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q146_tip)

    //add comment string for this question
    questionComment = getString(R.string.q146_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q146_question_title))


    //add all 4 images of this question to the view


    //load image, align to top, place it right of the horizontal center

    //get drawable object by R.drawable id
    val temp_image: Drawable = resources.getDrawable(R.drawable.q146_img1, theme)

    val the_img1_width: Int = temp_image.getIntrinsicWidth()

    the_img1 = addImageToQuestionView(R.drawable.q146_img1, true, true, 100, pxToDp(((phoneScreenWidth - the_img1_width) / 2) + dpToPx(25)))

    //read the margins of img1 to place the other images relative to it
    val the_img1_params = the_img1.layoutParams as ConstraintLayout.LayoutParams


    //now add img2 to view yith the measurements of img1


    the_img2 = addImageToQuestionViewByRelative(R.drawable.q146_img2, true, true, pxToDp(the_img1_params.topMargin) + 0, pxToDp(the_img1_params.leftMargin) - 60)

    //now add img3 to view yith the measurements of img1
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q146_img3, true, true, pxToDp(the_img1_params.topMargin) - 2, pxToDp(the_img1_params.leftMargin) + 32)

    //now add img4 to view yith the measurements of img1
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q146_img2, true, true, pxToDp(the_img1_params.topMargin) + 31, pxToDp(the_img1_params.leftMargin) - 60)



    //the image img2 should move by a pan gesture
    //add pan listener to img2

    val temp_PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    //add PanGestureListener to img 2
    the_img2.isClickable = true
    the_img2.setOnTouchListener(temp_PanGestureListener)

    //now add numberinputstepper
    createStepperNumberInput()
	

}

fun MainActivity.q147_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q147_tip)

    //add comment string for this question
    questionComment = getString(R.string.q147_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q147_question_title))


    //add all img0-7 of this question to the view


    //load image, align to top, horizontally center it
    the_img6 = addImageToQuestionView(R.drawable.q147_img6, true, true, 268, centerHorizontally = true)
    the_img7 = addImageToQuestionView(R.drawable.interface_submit_btn, true, true, 352, centerHorizontally = true)

    //load image, align to top
    the_img2 = addImageToQuestionView(R.drawable.q147_img2, true, false, 135, 70)

    //load image, align to top
    the_img3 = addImageToQuestionView(R.drawable.q147_img3, true, true, 150, 35)

    //load image, align to top
    the_img4 = addImageToQuestionView(R.drawable.q147_img4, true, true, 50, 40)

    //load image, align to top
    the_img5 = addImageToQuestionView(R.drawable.q147_img5, true, true, 70, 110)


    //load image, align to top
    the_img1 = addImageToQuestionView(R.drawable.q147_img1, true, false, 50, 30)

    //load image, align to top
    the_img0 = addImageToQuestionView(R.drawable.q147_img1, true, false, 50, 105)
    the_img0.customID = "0"
    the_img1.customID = "0"

    //the images img0 to img5 should move by a pan gesture
    val temp_PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    //add PanGestureListener to img 0 to 5
    the_img0.isClickable = true
    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true
    the_img5.isClickable = true
    the_img0.setOnTouchListener(temp_PanGestureListener)
    the_img1.setOnTouchListener(temp_PanGestureListener)
    the_img2.setOnTouchListener(temp_PanGestureListener)
    the_img3.setOnTouchListener(temp_PanGestureListener)
    the_img4.setOnTouchListener(temp_PanGestureListener)
    the_img5.setOnTouchListener(temp_PanGestureListener)
    
    //add event listener to img 7 submit button tap
    the_img7.setOnClickListener { q147_tapSubmit(it) }

    temp1_IntValue = 0


}

fun MainActivity.q147_tapSubmit(view: View): Unit
{
    //correct only when temp1_IntValue is 2 and both img0 and img1 have intValue 1


    if(temp1_IntValue == 2 && the_img1.intValue == 1 && the_img0.intValue == 1)
    {
        //correct - continue to next question
        tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
    }
    else
    {
        //wrong - reset the level
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
	
}




fun MainActivity.q148_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q148_tip)

    //add comment string for this question
    questionComment = getString(R.string.q148_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q148_question_title))


    //add all img1-3 of this question to the view


    //load image, align to top, horizontally center it
    the_img1 = addImageToQuestionView(R.drawable.q148_img1, true, true, 160, centerHorizontally = true)


    //read the margins of img1 to place the other images relative to it
    val the_img1_params = the_img1.layoutParams as ConstraintLayout.LayoutParams


    //add image 2&3 yith the measurements of img1
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q148_img2, true, true, pxToDp(the_img1_params.topMargin)+15, pxToDp(the_img1_params.leftMargin)+37)
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q148_img2, true, true, pxToDp(the_img1_params.topMargin)+15, pxToDp(the_img1_params.leftMargin)+195)

    the_img2.isClickable = true
    the_img3.isClickable = true

    the_img2.customID = "cover1"
    the_img3.customID = "cover2"

    //add event listener to tap images
    val temp_pressGesture2 = PressGestureListener()
    temp_pressGesture2.view = the_img2
    temp_pressGesture2.activity = this
    temp_pressGesture2.questionID = gameConfig.currentQuestionID
    the_img2.setOnTouchListener(temp_pressGesture2)

    val temp_pressGesture3 = PressGestureListener()
    temp_pressGesture3.view = the_img3
    temp_pressGesture3.activity = this
    temp_pressGesture3.questionID = gameConfig.currentQuestionID
    the_img3.setOnTouchListener(temp_pressGesture3)

	temp1_IntValue = 0
	temp2_IntValue = 0


}

fun MainActivity.q149_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q149_tip)

    //add comment string for this question
    questionComment = getString(R.string.q149_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q149_question_title))


    //add all img1 of this question to the view


    //load image, align to top, horizontally center it
    the_img1 = addImageToQuestionView(R.drawable.q149_img1, true, true, 60, centerHorizontally = true)

    //1st tap - add event listener to 1st tap image
    the_img1.setOnClickListener { tapWrongAnswer(it) }

    //2nd tap - add generalPanListener to same image
    //pan the image around the screen
    the_img1.setOnTouchListener(generalPanListener)
    
    //will be used to count as a tap up
    temp1_IntValue = 149


}

fun MainActivity.q149_Handler(): Unit
{
    //here to be used where ever the user tap up on the screen
    //check if we are on the correct question part
    if(temp1_IntValue == 149)
    {
        //set tap to 1st
        temp1_IntValue = 1

        //2nd tap - change image
        the_img1.setImageResource(R.drawable.q149_img2)
        Handler().postDelayed({
            tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
        }, 500)

    }
}

fun MainActivity.q150_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q150_tip)

    //add comment string for this question
    questionComment = getString(R.string.q150_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q150_question_title))


    //add all img0 of this question to the view


    //load image, align to top, horizontally center it
    the_img0 = addImageToQuestionView(R.drawable.q150_img0, true, true, 60, centerHorizontally = true)

    temp1_IntValue = 1
	temp2_IntValue = 0
	
	//lay out the arrows
	q150_layout_arrows(temp1_IntValue)
	//cancel the timer task
    the_TimerTask1.cancel()

}
