package com.renrivan.brainquiz

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Builds the layout for question 179 on the main activity and handles taps on its images.
fun MainActivity.q179_layout() {
    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q179_tip))
    setQuestionComment(getString(R.string.q179_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q179_question_title)))

    the_img1 = addImageToQuestionView(R.drawable.q179_img1, true, true, 70, 0, true)
    the_img3 = addImageToQuestionView(R.drawable.q179_img3, true, true, 290, 0, true)
    the_img4 = addImageToQuestionView(R.drawable.q179_img4, true, true, 210, 110)
    the_img5 = addImageToQuestionView(R.drawable.q179_img5, true, false, 280, 30)
    the_img6 = addImageToQuestionView(R.drawable.q179_img6, true, true, 290, 30)
    the_img7 = addImageToQuestionView(R.drawable.q179_img7, true, false, 190, 20)

    // the_img9 is placed relative to the_img1's margins
    val params = the_img1.getLayoutParams() as ConstraintLayout.LayoutParams
    the_img9 = addImageToQuestionViewByRelative(R.drawable.q179_img9, true, true, 35 + pxToDp(this, params.topMargin), 33 + pxToDp(this, params.leftMargin))

    the_img1.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img3.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img4.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img5.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img6.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img7.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))
    the_img9.setOnClickListener(View.OnClickListener(function = { view -> q179_cry(view) } ))

    val onTouchListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    the_img1.setOnTouchListener(onTouchListener)
    the_img3.setOnTouchListener(onTouchListener)
    the_img4.setOnTouchListener(onTouchListener)
    the_img5.setOnTouchListener(onTouchListener)
    the_img6.setOnTouchListener(onTouchListener)
    the_img7.setOnTouchListener(onTouchListener)
    the_img9.setOnTouchListener(onTouchListener)

    setOrientationLast(OrientationListener.Orientation.Unknown)
    setTemp1_IntValue(0)
    setTemp2_IntValue(0)
    temp4_IntValue = 0
}

// On the first tap, swaps in the crying image, hides the_img9 and plays the crying sound.
fun MainActivity.q179_cry(view: View) {
    if (temp4_IntValue == 0) {
        temp4_IntValue = 1

        the_img1.setImageResource(R.drawable.q179_img8)

        the_img9.setAlpha(0F)

        soundPlayer.playSound(R.raw.baby_crying)
    }
}
