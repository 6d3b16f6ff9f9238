package com.renrivan.brainquiz

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Layout functions for questions 142 to 145, which fill the
// question view with images, gesture listeners and tips.

fun MainActivity.q142_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q142_tip)
    this.questionComment = this.getString(R.string.q142_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q142_question_title))
    this.the_img1 = this.addImageToQuestionView(R.drawable.q142_img1, true, true, 25 * 7 + 19, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q142_img2, true, true, 30 + 5 + pxToDp(this, constraintLayoutParams.topMargin), 19 + 5 * 16 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img3 = this.addImageToQuestionView(R.drawable.q142_img3, true, true, 16 * 4, 5 * 8)
    this.the_img4 = this.addImageToQuestionView(R.drawable.q142_img4, true, true, 16 * 5, 5 * 9 + 3)
    this.the_img2.setClickable(true)
    this.the_img3.setClickable(true)
    this.the_img4.setClickable(true)

    constraintLayoutParams = this.the_img2.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2.originalOrigin = PointF(constraintLayoutParams.leftMargin.toFloat(), constraintLayoutParams.topMargin.toFloat())
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)

    val rubGestureListener = RubGestureListener()
    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    rubGestureDetector.distanceForTickleGesture = dpToPx(this, 10)
    rubGestureDetector.requiredTickles = 22
    this.the_img2.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            rubGestureListener.view = view as CustomImageView
            rubGestureListener.activity = this@q142_layout
            rubGestureListener.questionID = this@q142_layout.gameConfig.currentQuestionID
            return rubGestureDetector.onTouchEvent(event!!)
        }
    })
}

fun MainActivity.q143_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q143_tip)
    this.questionComment = this.getString(R.string.q143_comment)
    createQuestionTitle(this, this.getString(R.string.q143_question_title))
    this.the_img1 = this.addImageToQuestionView(R.drawable.q143_img1, true, true, 20 * 7, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q143_img3, true, true, 40 + 16 + pxToDp(this, constraintLayoutParams.topMargin), 5 * 5 + 4 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img1.setClickable(true)
    this.the_img2.setClickable(true)

    val swipeGestureListenerDown = CustomSwipeGestureListener()
    val swipeGestureDetectorDown = CustomSwipeGestureDetector(swipeGestureListenerDown)
    swipeGestureDetectorDown.distanceForRecognizingGesture = dpToPx(this, 50)
    swipeGestureDetectorDown.directionToRecognize = CustomSwipeGestureDetector.Direction.down
    this.the_img1.setCustomID("down")
    this.the_img1.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            swipeGestureListenerDown.view = view as CustomImageView
            swipeGestureListenerDown.activity = this@q143_layout
            swipeGestureListenerDown.questionID = this@q143_layout.gameConfig.currentQuestionID
            return swipeGestureDetectorDown.onTouchEvent(event!!)
        }
    })

    val swipeGestureListenerUp = CustomSwipeGestureListener()
    val swipeGestureDetectorUp = CustomSwipeGestureDetector(swipeGestureListenerUp)
    swipeGestureDetectorUp.distanceForRecognizingGesture = dpToPx(this, 50)
    swipeGestureDetectorUp.directionToRecognize = CustomSwipeGestureDetector.Direction.up
    this.the_img2.setCustomID("up")
    this.the_img2.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            swipeGestureListenerUp.view = view as CustomImageView
            swipeGestureListenerUp.activity = this@q143_layout
            swipeGestureListenerUp.questionID = this@q143_layout.gameConfig.currentQuestionID
            return swipeGestureDetectorUp.onTouchEvent(event!!)
        }
    })

    this.temp1_IntValue = 0
    this.temp2_IntValue = 0
}

fun MainActivity.q144_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    this.correctInputValue = -1
    this.currentUserInputValue = 0

    this.tipForCurrentQuestion = this.getString(R.string.q144_tip)
    this.questionComment = this.getString(R.string.q144_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q144_question_title))
    val q144_img1Drawable = this.resources.getDrawable(R.drawable.q144_img1, this.getTheme())
    val q144_img1Width = q144_img1Drawable.intrinsicWidth
    val q144_img1Left = (this.screenWidth - q144_img1Width) / 2
    val starSeparationForImg1 = dpToPx(this, 25)
    this.the_img1 = this.addImageToQuestionView(R.drawable.q144_img1, true, true, 18 * 5, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q144_img2, true, true, 0 + pxToDp(this, constraintLayoutParams.topMargin), 0 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img3 = this.addImageToQuestionViewByRelative(R.drawable.q144_img3, true, true, 0 + pxToDp(this, constraintLayoutParams.topMargin), 0 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img4 = this.addImageToQuestionViewByRelative(R.drawable.q144_img4, true, true, 3 * 6 + pxToDp(this, constraintLayoutParams.topMargin), 54 * 5 + 1 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img5 = this.addImageToQuestionViewByRelative(R.drawable.q144_img5, true, true, 48 * 5 + 1 + pxToDp(this, constraintLayoutParams.topMargin), 3 * 7 + 97 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img6 = this.addImageToQuestionViewByRelative(R.drawable.q144_img6, true, true, 3 * 80 + 0 + pxToDp(this, constraintLayoutParams.topMargin), 3 * 20 + 118 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img7 = this.addImageToQuestionViewByRelative(R.drawable.q144_img7, true, true, 5 * 32 + 9 + pxToDp(this, constraintLayoutParams.topMargin), 5 * 0 + 9 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img4.setClickable(true)
    this.the_img5.setClickable(true)
    this.the_img6.setClickable(true)
    this.the_img5.setOnTouchListener(this.generalPanListener)
    this.the_img6.setOnTouchListener(this.generalPanListener)
    val panGestureListener = PanGestureListener(this, this.gameConfig.currentQuestionID, this.screenWidth, this.screenHeight)
    this.the_img2.setClickable(true)
    this.the_img4.setOnTouchListener(panGestureListener)
}

fun MainActivity.q145_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q145_tip)
    this.questionComment = this.getString(R.string.q145_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q145_question_title))
    this.the_img1 = this.addImageToQuestionViewWithoutConstraints(R.drawable.q145_img1, 25 * 6, 0)
    this.the_img2 = this.addImageToQuestionView(R.drawable.q166_img2a, true, true, 24 * 8, 0)
    this.the_img1.setClickable(true)
    val rotationGestureListener = RotationGestureListener()
    val rotationGestureDetector = RotationGestureDetector(rotationGestureListener)
    this.the_img1.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            rotationGestureListener.view = view as CustomImageView
            rotationGestureListener.activity = this@q145_layout
            rotationGestureListener.questionID = this@q145_layout.gameConfig.currentQuestionID
            return rotationGestureDetector.onTouchEvent(event!!)
        }
    })
    this.temp1_IntValue = 0
}
