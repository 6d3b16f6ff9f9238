package com.renrivan.brainquiz

import androidx.constraintlayout.widget.ConstraintLayout

fun MainActivity.q152_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q152_tip)

    questionComment = getString(R.string.q152_comment)

    questionTitleTextView =
        createQuestionTitle(getString(R.string.q152_question_title))

    the_img1 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img1,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 55,
        numberOfShadows = 2
    )

    the_img1.layoutParams as ConstraintLayout.LayoutParams

    the_img2 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img2,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 55,
        numberOfShadows = 2
    )

    the_img3 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img3,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 120,
        isShadowOnTop = true
    )

    the_img4 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img4,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 305,
        numberOfShadows = 25
    )

    the_img5 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img5,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 305,
        numberOfShadows = 25
    )

    the_img6 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img6,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 200,
        numberOfShadows = 25
    )

    the_img7 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img7,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 200,
        numberOfShadows = 25
    )

    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }
    the_img5.setOnClickListener { tapRightAnswer(it) }
    the_img6.setOnClickListener { tapWrongAnswer(it) }
    the_img7.setOnClickListener { tapWrongAnswer(it) }

}




fun MainActivity.q153_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q153_tip)

    questionComment = getString(R.string.q153_comment)

    questionTitleTextView =
        createQuestionTitle(getString(R.string.q153_question_title))

    the_img5 = addImageToQuestionView(
        imageDrawableId = R.drawable.q153_img5,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 340,
        isShadowOnTop = true
    )

    the_img5.z = 100f //Set the "height" of object in z-coordinates to be higher

    val params = the_img5.layoutParams as ConstraintLayout.LayoutParams

    the_img0 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img0,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 101,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 103
    )

    the_img1 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img1,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 98,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 35
    )

    the_img2 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img2,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 278,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 63
    )

    the_img4 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img4,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 185,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 80
    )

    the_img0.setOnClickListener { tapWrongAnswer(it) }
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img4.isClickable = true

    val the_img4GestureListener = LongPressGestureListener()
    the_img4GestureListener.view = the_img4
    the_img4GestureListener.activity = this
    the_img4GestureListener.questionID = gameConfig.currentQuestionID
    the_img4.setOnTouchListener(the_img4GestureListener)
}
