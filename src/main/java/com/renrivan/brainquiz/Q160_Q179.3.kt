package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer

fun MainActivity.q166_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q166_tip))
    setQuestionComment(getString(R.string.q166_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q166_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q166_tapCar(it) }

    // img4 is draggable
    the_img4.isClickable = true
    val panGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    panGestureListener.setPanOnlyX(true)  //only horizontally
    the_img4.setOnTouchListener (panGestureListener)

    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)
    temp3_IntValue = 1

}

fun MainActivity.q166_tapCar(view: View) {
    // animate car

    if (temp2_IntValue == 0) {
        // only clickable ONCE

        temp2_IntValue  = 1 //a flag that indicates whether car animation is playing
        the_img2.setImageResource(android.R.color.transparent) // change image to transparent
        soundPlayer.playSound(R.raw.car_engine)
        the_img2.setBackgroundResource(R.drawable.animation_q166_img2)
        // Get the background, which has been compiled to an AnimationDrawable object.
        val animationDrawable = the_img2.background as AnimationDrawable
        // Start the animation.
        animationDrawable.start()

        val img2 = resources.getDrawable(R.drawable.q166_img2a, theme)
        val width2 = img2.intrinsicWidth

        the_Timer1.cancel()
        the_Timer1 = Timer() // timer to handle tap on car (q166_img2)
        the_Timer1.scheduleAtFixedRate(Q160Q179Q166TapCarClosure(this, width2, animationDrawable), 0, 20)


    }
}


fun MainActivity.q167_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q167_tip))
    setQuestionComment(getString(R.string.q167_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q167_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q167_tapCar(it) }


    val swipeGestureListenerLeft: CustomSwipeGestureListener = CustomSwipeGestureListener() //instance from my custom class
    val swipeGestureDetectorLeft:CustomSwipeGestureDetector = CustomSwipeGestureDetector(swipeGestureListenerLeft) // instance from my custom class

    swipeGestureDetectorLeft.setDistanceForRecognizingGesture(dpToPx(this, 30)) // in dp
    swipeGestureDetectorLeft.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.left)
    the_img2.setCustomID("left")
    the_img2.setOnTouchListener { view, event ->
        swipeGestureListenerLeft.setView(view as CustomImageView) //reference to the view object that was tapped (target)
        swipeGestureListenerLeft.setActivity(this) // to access activity
        swipeGestureListenerLeft.setQuestionID(gameConfig.currentQuestionID)

        swipeGestureDetectorLeft.onTouchEvent(event) // pass the event to the gesture detector
    }


    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)


}

fun MainActivity.q167_tapCar(view: View) {
    // animate car

    if (temp2_IntValue == 0) {
        // only clickable ONCE

        the_img2.setImageResource(android.R.color.transparent) // change image to transparent
        soundPlayer.playSound(R.raw.car_engine)
        the_img2.setBackgroundResource(R.drawable.animation_q166_img2)
        // Get the background, which has been compiled to an AnimationDrawable object.
        val animationDrawable = the_img2.background as AnimationDrawable
        // Start the animation.
        animationDrawable.start()

        val img2 = resources.getDrawable(R.drawable.q166_img2a, theme)
        val width2 = img2.intrinsicWidth
        temp2_IntValue  = 1 //a flag that indicates whether car animation is playing
        the_Timer1.cancel()
        the_Timer1 = Timer() // timer to handle tap on car (q166_img2)
        the_Timer1.scheduleAtFixedRate(Q160Q179Q167TapCarClosure(this, width2, animationDrawable), 0, 20)


    }
}



fun MainActivity.q168_layout() {

    val layout = findViewById<ConstraintLayout>(R.id.questionView)
    layout.removeAllViews()

    setTipForCurrentQuestion(getString(R.string.q168_tip))
    setQuestionComment(getString(R.string.q168_comment))
    setQuestionTitleTextView(createQuestionTitle(this, getString(R.string.q168_question_title)))

    // ADD IMAGE 1 - without constraints
    the_img1 = addImageToQuestionViewWithoutConstraints(this,R.drawable.q166_img1, 62, 0)

    // ADD IMAGE 2 (car)
    the_img2 = addImageToQuestionView(this, R.drawable.q166_img2a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this, the_img1.y.toInt())) + 150,alignLeftParent = 2 )
    val styleParams1a:ConstraintLayout.LayoutParams = the_img2.layoutParams as ConstraintLayout.LayoutParams

    // ADD IMAGE 3 - positioned relative to image 2
    the_img3 = addImageToQuestionViewByRelative(this, R.drawable.q166_img3a, isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin) -6), left = (pxToDp(this,styleParams1a.leftMargin) + 160))

    // ADD IMAGE 4 - positioned relative to image 2
    the_img4 = addImageToQuestionViewByRelative(this, R.drawable.q166_img4 , isScaleNeeded = true, isFixedSize = true, top = (pxToDp(this,styleParams1a.topMargin)) -11, left = (pxToDp(this,styleParams1a.leftMargin) + 290))

    // img2 is clickable (car with animation)
    the_img2.setOnClickListener { q166_tapCar(it) }


    the_img3.setOnClickListener { q168_tapRock(it) }

    temp1_IntValue = 1
    temp2_IntValue = 0 //temp2_IntValue is a flag indicating whether car animation is playing (1) or not (0)
    temp3_IntValue = 1
    the_img3.intValue = 6; // tap counter for img3, counted down in q168_tapRock


}


fun MainActivity.q168_tapRock(view: View) {

    if (the_img3.intValue <= 3) {
        (the_img3).setImageResource(R.drawable.q166_img6);
    }
    if ((the_img3).intValue == 0) {
        protectScreen(this)

        soundPlayer.playSound(R.raw.break_sound);
       (the_img3).setImageResource(R.drawable.q166_img7);
        temp3_IntValue = 0;

        Handler().postDelayed(
            {
                stopProtectingScreen(this)
                // This method will be executed once the timer is over
                (the_img3).alpha=0F

            },
            500 // value in milliseconds
        )



    }

        (the_img3).intValue = (the_img3).intValue - 1;
}
