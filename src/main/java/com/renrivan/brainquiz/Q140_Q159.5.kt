package com.renrivan.brainquiz

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun MainActivity.q150_tapArrow(view: View) {
    val imgv = view as CustomImageView
    if (imgv.intValue == 0) {
        val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
        tapWrongAnswerAndReset(layout1)
    } else {
        soundPlayer.playTapSound()
        temp1_IntValue = temp1_IntValue + 1
        q150_layout_arrows(temp1_IntValue)
    }
}

fun MainActivity.q150_tapWrong(view: View) {
    val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
    tapWrongAnswerAndReset(layout1)
}

fun MainActivity.q151_layout() {
    val imgSize = 60
    val imgSize2 = 130
    val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
    layout1.removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q151_tip))
    setQuestionComment(getString(R.string.q151_comment))
    setQuestionTitleTextView(createQuestionTitle(getString(R.string.q151_question_title)))

    the_img1 = addImageToQuestionView(R.drawable.q151_img1, true, true, 280, 55)
    the_img1.setCustomID("strong")
    the_img2 = addImageToQuestionView(R.drawable.q151_img2, true, false, 65, 25)
    the_img3 = addImageToQuestionView(R.drawable.q151_img3, true, false, 270, 40)
    the_img4 = addImageToQuestionView(R.drawable.q151_img4, true, true, imgSize, 30)
    the_img5 = addImageToQuestionView(R.drawable.q151_img5, true, true, imgSize2, imgSize2)
    // make the img9 pannable
    the_img9 = CustomImageView(this)
    the_img9.setImageResource(R.drawable.interface_skip_btn_icon)
    the_img9.id = View.generateViewId()

    val wholeScreenView1 = findViewById<ConstraintLayout>(R.id.wholeScreenView)
    wholeScreenView1.addView(the_img9)
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    constraintsSet.constrainWidth(the_img9.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_img9.id,ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.center(the_img9.id, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.LEFT, 0, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(the_img9.id, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.TOP, 0, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    the_img9.setOnClickListener { skipBtnClick(it) }
    the_img9.isClickable = true

    val panGestureListener = PanGestureListener(
        this,
        gameConfig.currentQuestionID,
        screenWidth,
        screenHeight
    )
    the_img9.setOnTouchListener( panGestureListener )
    img9HasBeenCreated = true
    // end of making img9 pannable

    the_img1.setOnClickListener {q151_tapBalloon(it)}
    the_img2.setOnClickListener {tapWrongAnswer(it)}
    the_img3.setOnClickListener {tapWrongAnswer(it)}
    the_img4.setOnClickListener {tapWrongAnswer(it)}
    the_img5.setOnClickListener {tapWrongAnswer(it)}
 }

fun MainActivity.q151_tapBalloon(view: View) {
    if (the_img2.intValue == 1 && the_img3.intValue == 1 && the_img4.intValue == 1 && the_img5.intValue == 1) {
        tapRightAnswer(the_img1)
    } else {
        tapWrongAnswer(the_img1)
    }
}
