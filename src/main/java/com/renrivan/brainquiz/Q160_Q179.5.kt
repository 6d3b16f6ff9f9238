package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Layout builders for questions 172 to 174, which fill the question view with
// images, tips, comments and touch or zoom handlers on the main activity.

public fun MainActivity.q172_layout(){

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

    the_img1 = addImageToQuestionView(this,R.drawable.q172_img1,true,true,80+10 ,30,false)
    the_img2 = addImageToQuestionView(this,R.drawable.q172_img2,true,false,90+10 ,25,false)
    the_img3 = addImageToQuestionView(this,R.drawable.q172_img3,true,true,220+10 ,30,false)
    the_img4 = addImageToQuestionView(this,R.drawable.q172_img4,true,false,310+10 ,35,false)

    the_img1.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img2.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img3.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))
    the_img4.setOnClickListener(View.OnClickListener(this::tapWrongAnswer))

    the_img1.setCustomID("1")
    the_img3.setCustomID("3")
    the_img4.setCustomID("4")

    the_img1.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true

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
    temp2_IntValue = 0
    temp3_IntValue = 0
    temp4_IntValue = 0



}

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
    val title_label = createQuestionTitle(this,getString(titleForQuestion_resourceId))

    the_img1 = addImageToQuestionView(this,R.drawable.q173_img1,true,true,75,0,true)

    createStepperNumberInput(this)

}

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
    val title_label = createQuestionTitle(this,getString(titleForQuestion_resourceId))


    //PLACING UFO----------------------------------------------------------
    //Get img is for getting the measurement (width/height)
    val UFOImgDrawable = getResources().getDrawable(R.drawable.q171_img1, getTheme())
    var UFOImgW = UFOImgDrawable.getIntrinsicWidth() //In fact this is pixel, but we will convert to dp later

    UFOImgW = pxToDp(this, phoneScreenWidth - UFOImgW) + 0
    the_img1 = addImageToQuestionView(this, R.drawable.q171_img1, true, true, 40, UFOImgW, false)

    val UFOImgLayoutParam =  the_img1.getLayoutParams() as ConstraintLayout.LayoutParams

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
    var UFOImgH = UFOImgDrawable1.getIntrinsicHeight() //Height of object

    //ATTACH OBJECT TO BOTTOM LEFT OF STACK --------------------------------------------------------
    val zoomGestureListener = ZoomGestureListener()
    val zoomGestureDetector = ScaleGestureDetector(this, zoomGestureListener)

    the_img2.pivotX = 0f
    the_img2.pivotY = UFOImgH.toFloat() // set attach point in object's bottom left to stack's bottom left (Zoom and move)

    the_img2.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            zoomGestureListener.setView(view)
            zoomGestureListener.setActivity(this@q174_layout) // Initial our ZoomGestureListener by parent activity class

            zoomGestureListener.setQuestionID(gameConfig.currentQuestionID) //and also the question ID of this question
            // Let our GestureDetector manage all touch events.
            return zoomGestureDetector.onTouchEvent(event)
        }
    })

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

    val frameAnimation = the_img2.getBackground() as AnimationDrawable

    //Save it for later use.
    the_Animation1 = frameAnimation

    //re-set temp variable:
    temp1_IntValue = 0
    temp2_IntValue = 0
    temp3_IntValue = 0


}
