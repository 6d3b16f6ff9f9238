package com.renrivan.brainquiz

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Layout routines for questions: each clears the question view,
// sets the tip, comment and title, adds the images and wires up their touch and click handling.

// 156
fun MainActivity.q156_layout(){

    this.findViewById<ConstraintLayout>(R.id. questionView).removeAllViews()

    this.setTipForCurrentQuestion(this.getString(R.string.q156_tip))

    this.setQuestionComment(this.getString(R.string.q156_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q156_question_title)))

this.the_img1 = addImageToQuestionView(this,R.drawable.q156_img1,true, true, 80, 40,  false)
this.the_img2 = addImageToQuestionView(this,R.drawable.q156_img2,true, true, 80, 140,  false)
this.the_img3 = addImageToQuestionView(this,R.drawable.q156_img3,true, true, 190, 40,  false)
this.the_img4 = addImageToQuestionView(this,R.drawable.q156_img4,true, true, 190, 140,  false)
this.the_img5 = addImageToQuestionView(this,R.drawable.q156_img5,true, true, 300, 40,  false)
this.the_img6 = addImageToQuestionView(this,R.drawable.q156_img6,true, true, 300, 140,  false)

    // add invisible clickable image
this.the_img7 = addImageToQuestionView(this,R.drawable.q156_img7,true, false, 120, 20,  false)

    this.the_img1.isClickable = true
    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img4.isClickable = true
    this.the_img5.isClickable = true
    this.the_img6.isClickable = true
    this.the_img7.isClickable = true

    // assign custom OnTouch listener
    this.the_img1.setOnTouchListener(this.generalPanListener)
    this.the_img2.setOnTouchListener(this.generalPanListener)
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)
    this.the_img6.setOnTouchListener(this.generalPanListener)
    this.the_img7.setOnTouchListener(this.generalPanListener)

    // define temporary continuous save value for analysis - like ex: pressCounter, score and more...
    this.setTemp1_IntValue(0)
}

// 157
fun MainActivity.q157_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q157_tip))

    this.setQuestionComment(this.getString(R.string.q157_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q157_question_title)))

    // ADD IMAGE TO QUESTIONVIEW

    this.the_img1 = addImageToQuestionView(this,R.drawable.q157_img1,true, true, 62, 0,  true)

    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q157_img2,true, true, pxToDp(this,params.topMargin)+225, pxToDp(this,params.leftMargin)+47,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q157_img3,true, true, pxToDp(this,params.topMargin)+212, pxToDp(this,params.leftMargin)-87,  false)
    this.the_img4 = addImageToQuestionViewByRelative(this,R.drawable.q157_img4,true, true, pxToDp(this,params.topMargin)+215, pxToDp(this,params.leftMargin)+123,  false)
    this.the_img5 = addImageToQuestionViewByRelative(this,R.drawable.q157_img5,true, true, pxToDp(this,params.topMargin)+210, pxToDp(this,params.leftMargin)+188,  false)
    this.the_img7 = addImageToQuestionViewByRelative(this,R.drawable.q157_img7,true, true, pxToDp(this,params.topMargin)+147, pxToDp(this,params.leftMargin)+53,  false)

    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img4.isClickable = true
    this.the_img5.isClickable = true

    // assign custom OnTouch listener
    this.the_img2.setOnTouchListener(this.generalPanListener)
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)

    this.the_img7.setOnClickListener(this::q157_tabHome)

    this.setTemp1_IntValue(0)

}

fun MainActivity.q157_tabHome(view: View){
    this.soundPlayer.playTapSound()
    this.the_img1.setImageResource(R.drawable.q157_img6)
    protectScreen(this)
    Handler().postDelayed(
        {
            tapRightAnswer(this,this.findViewById<ConstraintLayout>(R.id.questionView))
        }, 300L
    )
}
// 158
fun MainActivity.q158_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q158_tip))

    this.setQuestionComment(this.getString(R.string.q158_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q158_question_title)))

    // ADD IMAGE TO QUESTIONVIEW
    this.the_img1 = addImageToQuestionView(this,R.drawable.q158_img1,true, true, 120, 0,  true)

    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams

    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q158_img2,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)-1,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q158_img3,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)+235,  false)
    this.the_img4 = addImageToQuestionViewByRelative(this,R.drawable.q158_img2,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)-1,  false)

    this.the_img4.isClickable = true

    // assign custom OnTouch listener
    var panGestureListener = PanGestureListener(this,
        this.gameConfig.currentQuestionID,
        this.screenWidth,
        this.screenHeight
    )
    this.the_img4.setOnTouchListener(panGestureListener)

}
// 159
fun MainActivity.q159_layout(){

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q159_tip))

    this.setQuestionComment(this.getString(R.string.q159_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q159_question_title)))

    // ADD IMAGE TO QUESTIONVIEW
    this.the_img1 = addImageToQuestionView(this,R.drawable.q159_img1,true, true, 120, 0,  true)
    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q159_img2,true, true, pxToDp(this,params.topMargin)+115, pxToDp(this,params.leftMargin)+53,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q159_img2,true, true, pxToDp(this,params.topMargin)+119, pxToDp(this,params.leftMargin)+216,  false)

    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img2.setCustomID("cover1")
    this.the_img3.setCustomID("cover2")

    // assign custom OnTouch listener
    var pressListener1 = PressGestureListener()
    pressListener1.setView(this.the_img2)
    pressListener1.setActivity(this)
    pressListener1.setQuestionID(this.gameConfig.currentQuestionID)
    this.the_img2.setOnTouchListener(pressListener1)

    var pressListener2 = PressGestureListener()
    pressListener2.setView(this.the_img3)
    pressListener2.setActivity(this)
    pressListener2.setQuestionID(this.gameConfig.currentQuestionID)
    this.the_img3.setOnTouchListener(pressListener2)
    // define temporary continuous save value - like ex: candy_counter, score and more...
    this.setTemp1_IntValue(0)
    this.setTemp2_IntValue(0)
}
