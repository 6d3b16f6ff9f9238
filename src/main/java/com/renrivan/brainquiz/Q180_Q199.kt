/*
 * Builds the screens for quiz questions 180 through 199, and all of them except the empty
 * q183_layout follow one pattern: clear the shared questionView container, store the question's
 * tip and comment strings on MainActivity, add a title and positioned images, then attach click,
 * pan, press, swipe, rub, long-press or zoom listeners. Shared state lives on the activity: the
 * the_imgN views, the temp1_IntValue and temp2_IntValue counters, the number-input fields, and the
 * the_TaskTimer/the_TimerTask1 and the_Timer1 timers. The tap handlers here read and update those
 * fields and end a question through tapRightAnswer, tapWrongAnswer or tapWrongAnswerAndReset. A
 * question's layout function has to run before its handlers, because the handlers rely on the
 * views and counters it has just set.
 */
package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Timer
import java.util.TimerTask

/**
 * Lays out nine images in three rows with tops of 50, 180 and 310. In each row the middle image
 * gets 0 and a final flag of true, while the two outer images get 12 and false and differ only in
 * their second boolean. Every image carries a distinct intValue and shares one tap handler.
 */
fun q180_layout(activity:MainActivity) {
    // Removing every child first means only this question's views stay in the container. Every
    // layout below except q183 starts the same way.
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q180_tip)
    activity.questionComment = activity.getString(R.string.q180_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q180_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q180_img1, true, true, 50, 12, false)
    activity.the_img2= addImageToQuestionView(activity, R.drawable.q180_img2, true, true, 50, 0, true)
    activity.the_img3= addImageToQuestionView(activity, R.drawable.q180_img3, true, false, 50, 12, false)

    activity.the_img4= addImageToQuestionView(activity, R.drawable.q180_img4, true, true, 180, 12, false)
    activity.the_img5= addImageToQuestionView(activity, R.drawable.q180_img5, true, true, 180, 0, true)
    activity.the_img6= addImageToQuestionView(activity, R.drawable.q180_img6, true, false, 180, 12, false)

    activity.the_img7= addImageToQuestionView(activity, R.drawable.q180_img7, true, true, 310, 12, false)
    activity.the_img8= addImageToQuestionView(activity, R.drawable.q180_img8, true, true, 310, 0, true)
    activity.the_img9= addImageToQuestionView(activity, R.drawable.q180_img9, true, false, 310, 12, false)

    // The ids 1 to 9 are all different, so in q180_tapSnowman a second tap can only match the
    // first when the same image is tapped twice.
    activity.the_img1.intValue = 1
    activity.the_img2.intValue = 2
    activity.the_img3.intValue = 3
    activity.the_img4.intValue = 4
    activity.the_img5.intValue = 5
    activity.the_img6.intValue = 6
    activity.the_img7.intValue = 7
    activity.the_img8.intValue = 8
    activity.the_img9.intValue = 9

    // All nine listeners call the same handler, and the view passed in tells it which image was
    // tapped.
    activity.the_img1.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img2.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img3.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img4.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img5.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img6.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img7.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img8.setOnClickListener{q180_tapSnowman(activity, it)}
    activity.the_img9.setOnClickListener{q180_tapSnowman(activity, it)}

    activity.temp1_IntValue = 0 //used as count for tap number from user
    // -1 is not the intValue of any image, so nothing can match until a first tap has stored a
    // real id.
    activity.temp2_IntValue = -1

}

/**
 * Counts taps in temp1_IntValue and draws the running count on the tapped image. The first tap
 * records that image's intValue, and the second tap compares its own intValue with the stored one
 * to decide right or wrong.
 */
fun q180_tapSnowman(activity: MainActivity,view: View) {
    activity.soundPlayer.playTapSound()
    // The counter goes up before the number is drawn, so the first tap shows 1 and the second
    // shows 2.
    activity.temp1_IntValue += 1
    val tappedView = view as CustomImageView
    addNumberOnView(activity,activity.temp1_IntValue,tappedView)
    // Example: tapping the middle image of the second row first gives temp1_IntValue 1 and stores
    // 5 in temp2_IntValue.
    if (activity.temp1_IntValue==1){
        activity.temp2_IntValue=tappedView.intValue
    }
    // Example: after that first tap on 5, tapping 5 again gives a match and a right answer, while
    // tapping 8 gives 5 ≠ 8 and a wrong answer with reset. A third or later tap matches neither
    // branch and only adds its number.
    if (activity.temp1_IntValue==2){
        if (activity.temp2_IntValue==tappedView.intValue){
            tapRightAnswer(activity, tappedView)
        }else{
            tapWrongAnswerAndReset(activity,tappedView)
        }
    }
}

/**
 * Places an anchor image at top 62 and seven tappable objects at fixed offsets from it. Every view
 * gets the same pan listener. Tapping an object restarts a 25-second countdown, and when the
 * countdown runs out tapRightAnswer is called on the whole question view.
 */
fun q181_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q181_tip)
    activity.questionComment = activity.getString(R.string.q181_comment)

    // The title is not stored in questionTitleTextView here, so that field still refers to
    // whatever view an earlier layout stored in it.
    createQuestionTitle(activity,activity.getString(R.string.q181_question_title))

    activity.the_img0= addImageToQuestionView(activity, R.drawable.q181_img0, true, true, 62, 0, true)
    // The anchor's margins are read right after it is created. Each object's position is pxToDp of
    // a margin plus a fixed offset. For example, if pxToDp of img0's top margin is 62, img1 is
    // placed at 62 + 139 = 201, with 77 added on the left side.
    val img0LayoutParams = (activity.the_img0.layoutParams as ConstraintLayout.LayoutParams)

    activity.the_img1= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img1, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 139, pxToDp(activity, img0LayoutParams.leftMargin) + 77, false)
    activity.the_img2= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img2, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 18,pxToDp(activity,img0LayoutParams.leftMargin)+111, false)
    activity.the_img3= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img3, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 72,pxToDp(activity,img0LayoutParams.leftMargin)+19, false)
    activity.the_img4= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img4, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 12, pxToDp(activity, img0LayoutParams.leftMargin) + 231, false)
    activity.the_img5= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img5, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 212,pxToDp(activity,img0LayoutParams.leftMargin)+236, false)
    activity.the_img6= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img6, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 215,pxToDp(activity,img0LayoutParams.leftMargin)+183, false)
    activity.the_img7= addImageToQuestionViewByRelative(activity,
        R.drawable.q181_img7, true, true,
        pxToDp(activity, img0LayoutParams.topMargin) + 211,pxToDp(activity,img0LayoutParams.leftMargin)+74, false)

    activity.the_img1.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img2.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img3.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img4.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img5.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img6.setOnClickListener{q181_tapObject(activity, it)}
    activity.the_img7.setOnClickListener{q181_tapObject(activity, it)}

    // One listener instance handles touches for all eight views and is given the question ID and
    // screen size. img1 to img7 also have click listeners, and a click only reaches them when this
    // touch listener's onTouch leaves the event unconsumed.
    val theGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)
    activity.the_img0.setOnTouchListener(theGestureListener)
    activity.the_img1.setOnTouchListener(theGestureListener)
    activity.the_img2.setOnTouchListener(theGestureListener)
    activity.the_img3.setOnTouchListener(theGestureListener)
    activity.the_img4.setOnTouchListener(theGestureListener)
    activity.the_img5.setOnTouchListener(theGestureListener)
    activity.the_img6.setOnTouchListener(theGestureListener)
    activity.the_img7.setOnTouchListener(theGestureListener)

    //show patience timer
    activity.the_TimerTask1.cancel()
    // The cancel just above stops whatever task an earlier question or tap left in the_TimerTask1.
    // A TimerTask cannot be scheduled again once cancelled, so a new object is built each time and
    // stored back for the next caller to cancel.
    val timer = activity.the_TaskTimer
    val task: TimerTask = object : TimerTask() {
        override fun run() {
            // TimerTask.run executes on the Timer's background thread, so the view lookup and the
            // answer call are posted to the UI thread.
            activity.runOnUiThread(object :Runnable{
                override fun run(){
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    tapRightAnswer(activity,questionView)

                }
            })

        }
    }
    // Runs once, 25000 ms (25 s) after scheduling, and does not repeat.
    timer.schedule(task, 25000)
    activity.the_TimerTask1 = task


    // Resets the counter that other questions in this file also use.
    activity.temp1_IntValue = 0

}
/**
 * Restarts the same 25-second countdown the layout began, so the right-answer call only fires
 * after 25 s with no tap on any of the seven objects. Example: layout at 0 s and a tap at 10 s,
 * with no further taps, fires at 35 s.
 */
fun q181_tapObject(activity:MainActivity, view: View) {//view not being used but needed for event handler
    activity.soundPlayer.playTapSound()

    //show patience timer
    activity.the_TimerTask1.cancel()
    val timer = activity.the_TaskTimer
    val task: TimerTask = object : TimerTask() {
        override fun run() {
            activity.runOnUiThread(object :Runnable{
                override fun run(){
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    tapRightAnswer(activity,questionView)

                }
            })

        }
    }
    timer.schedule(task, 25000)
    // Storing the new task lets the next tap, or the next question that cancels the_TimerTask1,
    // stop it before it fires.
    activity.the_TimerTask1 = task

}


/**
 * Pins a list image flush against the right screen edge, places a close button just left of it,
 * and puts a text-labelled jump button over img6. A press listener drives the jump button, and a
 * pan listener limited to vertical movement drives the list.
 */
fun q182_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q182_tip)
    activity.questionComment = activity.getString(R.string.q182_comment)


    val drawable = activity.resources.getDrawable(R.drawable.q182_img0, activity.theme)
    // intrinsicWidth gives the drawable's own size in pixels. It is subtracted from
    // phoneScreenWidth before conversion, so both values are treated as pixels.
    val q182ListImgWidth = drawable.intrinsicWidth
    val drawable2 = activity.resources.getDrawable(R.drawable.q182_img1, activity.theme)

    val q182CloseImageBtnWidth = drawable2.intrinsicWidth
    // Example: phoneScreenWidth 1080, list width 600 and close width 60 give the list a position
    // of pxToDp(480). The close button gets pxToDp(420) minus a further 10, so it sits just left
    // of the list with a gap.
    activity.the_img0 = addImageToQuestionViewAtOrigin(activity,R.drawable.q182_img0,44,  pxToDp(activity,(activity.phoneScreenWidth-q182ListImgWidth)),false  )
    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q182_img1, true, true, 198, pxToDp(activity,(activity.phoneScreenWidth-q182ListImgWidth)-q182CloseImageBtnWidth)-10, false)
    // img6 and img7 are both centred by the final flag, at tops 348 and 330. The jump label is
    // then centred over img6.
    activity.the_img6= addImageToQuestionView(activity, R.drawable.q182_img6, true, true, 348, 0, true)
    activity.the_img7= addImageToQuestionView(activity, R.drawable.q182_img7, true, true, 330, 0, true)

    val jumpButton = createTextView(activity,activity.getString(R.string.q182_jump))
    jumpButton.setTextColor(Color.WHITE)
    addTextViewToCenterOfView(activity, jumpButton, activity.the_img6)

    // The view, activity and question ID are given to the press listener before it is attached,
    // and the same setter sequence is used for every press and long-press listener in this file.
    val jumpListener = PressGestureListener()
    jumpListener.setView(activity.the_img6)
    jumpListener.setActivity(activity)
    jumpListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img6.setOnTouchListener(jumpListener)

    activity.the_img0.setClickable(true)
    //setup pan gesture listener
    val theGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)
    theGestureListener.setPanOnlyY(true) //constrains pan direction
    activity.the_img0.setOnTouchListener(theGestureListener)

    // The title is created after the images and is given an opaque white background.
    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q182_question_title))
    activity.questionTitleTextView.setBackgroundColor(Color.WHITE)

}

fun q183_layout(activity:MainActivity) {
}

/**
 * A numeric-answer question with a target of 16 entered through a stepper. img1 also responds to a
 * horizontal swipe of at least 50 dp, detected by the custom swipe detector.
 */
fun q184_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // The target and a starting value of 0 are set before createStepperNumberInput runs further
    // down.
    activity.correctInputValue = 16
    activity.currentUserInputValue = 0

    activity.tipForCurrentQuestion = activity.getString(R.string.q184_tip)
    activity.questionComment = activity.getString(R.string.q184_comment)

    createQuestionTitle(activity,activity.getString(R.string.q184_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q184_img1, true, true, 32, 0, true)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)
    // img3 is offset by 38 and 25 from img1's converted margins, so it moves with img1's
    // placement.
    activity.the_img3= addImageToQuestionViewByRelative(activity,
        R.drawable.q184_img3, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+38, pxToDp(activity,img1LayoutParams.leftMargin)+25,false)

    activity.the_img1.setClickable(true)
    //setup custom swipe gesture detector
    val theSwipeGestureListener = CustomSwipeGestureListener()
    val theSwipeGestureDetector = CustomSwipeGestureDetector(theSwipeGestureListener)
    // The threshold goes through dpToPx, so the same physical swipe length is needed on any screen
    // density.
    theSwipeGestureDetector.setDistanceForRecognizingGesture(dpToPx(activity,50))
    theSwipeGestureDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.leftright)
    activity.the_img1.setOnTouchListener(object: View.OnTouchListener{
        // On every touch event the listener is given the current view, activity and question ID,
        // and then the event goes to the detector. The detector's Boolean is returned, and true
        // tells Android the event was consumed.
        override fun onTouch(v:View,event:MotionEvent):Boolean{
            val customImageView = v as CustomImageView
            theSwipeGestureListener.setView(customImageView)
            theSwipeGestureListener.setActivity(activity)
            theSwipeGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)
            return theSwipeGestureDetector.onTouchEvent(event)
        }
    })

    //add number stepper for user input
    createStepperNumberInput(activity)

    // Resets the shared counter for this question.
    activity.temp1_IntValue = 0

}

/**
 * Builds a scene with an unconstrained img1 at 240, a tappable car (img3) and three draggable
 * pieces. img6 uses a pan listener made for this question, while img7 and img8 use the activity's
 * shared generalPanListener.
 */
fun q185_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q185_tip)
    activity.questionComment = activity.getString(R.string.q185_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q185_question_title))


    activity.the_img1= addImageToQuestionViewWithoutConstraints(activity,
        R.drawable.q185_img1, 240,0,false)

    activity.the_img3= addImageToQuestionView(activity, R.drawable.q185_img3a, true, true, 344, 0, false)
    activity.the_img4= addImageToQuestionView(activity, R.drawable.q185_img4, true, true, 332, 0, true)
    activity.the_img9= addImageToQuestionView(activity, R.drawable.q185_img9, true, true, 62, 0, true)
    // img9 is the anchor for img7, and img7's left offset of -98 can place it left of img9's own
    // left edge.
    val img9LayoutParams = (activity.the_img9.layoutParams as ConstraintLayout.LayoutParams)
    // img6 uses the same top (62) and centring flag as img9, so the two share a position.
    activity.the_img6= addImageToQuestionView(activity, R.drawable.q185_img6, true, true, 62, 0, true)
    activity.the_img7= addImageToQuestionViewByRelative(activity,
        R.drawable.q185_img7, true, true,
        pxToDp(activity, img9LayoutParams.topMargin) + 40,pxToDp(activity,img9LayoutParams.leftMargin)-98, false)
    activity.the_img8= addImageToQuestionView(activity, R.drawable.q185_img8, true, false, 100, 20, false)

    val theGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)
    activity.the_img6.setClickable(true)
    activity.the_img7.setClickable(true)
    activity.the_img8.setClickable(true)

    activity.the_img6.setOnTouchListener(theGestureListener)
    activity.the_img7.setOnTouchListener(activity.generalPanListener)
    activity.the_img8.setOnTouchListener(activity.generalPanListener)

    // Only img3 has a click listener; tapping it starts the car animation and movement timer in
    // q185_tapCar.
    activity.the_img3.setOnClickListener{q185_tapCar(activity, it)}

    activity.temp1_IntValue = 0

}

     /**
      * Blanks the car image so only an animated background shows, plays the engine sound, starts
      * the animation, and then runs a closure every 20 ms on a new Timer. The closure gets the
      * activity, the width of one animation frame and the running AnimationDrawable.
      */
     fun q185_tapCar(activity:MainActivity, view: View) {
        protectScreen(activity)
        // Clearing the foreground image to transparent leaves the animated background as the only
        // visible picture.
        activity.the_img3.setImageResource(android.R.color.transparent)

        activity.soundPlayer.playSound(R.raw.car_engine)

        activity.the_img3.setBackgroundResource(R.drawable.animation_q166_img2) //reuse animation
        // The cast only holds because the line above set an animation-list background. Any other
        // background type would throw ClassCastException here.
        val animdrw = activity.the_img3.background as AnimationDrawable
        animdrw.start()

        // The width comes from a q166 frame drawable, the same image set as the reused animation,
        // and is not taken from any q185 resource.
        val drawable2 = activity.resources.getDrawable(R.drawable.q166_img2a, activity.theme)
        val img3Width = drawable2.intrinsicWidth
        //car journey timer
        activity.the_Timer1.cancel()
        // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer replaces it.
        // Cancelling first stops any earlier journey, so two closures never run on the_Timer1 at
        // once.
        activity.the_Timer1 = Timer()
        // With no initial delay and a 20 ms fixed rate, the closure runs about 50 times a second
        // until the_Timer1 is cancelled.
        activity.the_Timer1.scheduleAtFixedRate(Q180Q199Q185TapCarClosure(activity, img3Width, animdrw), 0, 20)
    }
/**
 * Builds a maze from 31 pieces placed at fixed offsets from a horizontally centred base image,
 * then adds four arrow buttons tagged right, left, up and down, each with its own press listener.
 * Two extra views get looping frame animations, and the animation on the_img0 is kept in
 * the_Animation1.
 */
fun q186_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q186_tip)
    activity.questionComment = activity.getString(R.string.q186_comment)

    createQuestionTitle(activity,activity.getString(R.string.q186_question_title))

    val drawable = activity.resources.getDrawable(R.drawable.q186_img2, activity.theme)
    // The width of q186_img2, in pixels, is used to centre the maze.
    val mazeGameBlockWidth=drawable.getIntrinsicWidth()

    // The left position is half the spare width. Example: a 1080 px screen and a 900 px block give
    // (1080 - 900) / 2 = 90 px, which goes through pxToDp. Integer division drops the half pixel
    // when the difference is odd.
    val img1 = addImageToQuestionView(activity, R.drawable.q186_img1,true,true,45,pxToDp(activity,((activity.phoneScreenWidth-mazeGameBlockWidth)/2)),false )
    val img1LayoutParams = (img1.layoutParams as ConstraintLayout.LayoutParams)
    // imgArrays holds 31 views in creation order: index 0 is img1 and index k holds q186_img(k+1),
    // up to q186_img31. Any code that reads this array by index depends on that order.
    activity.imgArrays= arrayOf( img1,
        addImageToQuestionViewByRelative(activity,R.drawable.q186_img2, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 0, pxToDp(activity, img1LayoutParams.leftMargin) + 2, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img3, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 40, pxToDp(activity, img1LayoutParams.leftMargin) + 0, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img4, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 0, pxToDp(activity, img1LayoutParams.leftMargin) + 26, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img5, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 20, pxToDp(activity, img1LayoutParams.leftMargin) + 52, false),
        addImageToQuestionViewByRelative(activity,R.drawable.q186_img6, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 3, pxToDp(activity, img1LayoutParams.leftMargin) + 80, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img7, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 31, pxToDp(activity, img1LayoutParams.leftMargin) + 110, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img8, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 30, pxToDp(activity, img1LayoutParams.leftMargin) + 110, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img9, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 72, pxToDp(activity, img1LayoutParams.leftMargin) + 111, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img10, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 97, pxToDp(activity, img1LayoutParams.leftMargin) + 111, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img11, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 0, pxToDp(activity, img1LayoutParams.leftMargin) + 154, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img12, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 30, pxToDp(activity, img1LayoutParams.leftMargin) + 186, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img13, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 0, pxToDp(activity, img1LayoutParams.leftMargin) + 212, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img14, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 68, pxToDp(activity, img1LayoutParams.leftMargin) + 0, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img15, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 68, pxToDp(activity, img1LayoutParams.leftMargin) + 0, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img16, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 68, pxToDp(activity, img1LayoutParams.leftMargin) + 25, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img17, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 188, pxToDp(activity, img1LayoutParams.leftMargin) + 25, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img18, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 67, pxToDp(activity, img1LayoutParams.leftMargin) + 52, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img19, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 127, pxToDp(activity, img1LayoutParams.leftMargin) + 52, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img20, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 99, pxToDp(activity, img1LayoutParams.leftMargin) + 53, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img21, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 127, pxToDp(activity, img1LayoutParams.leftMargin) + 52, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img22, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 129, pxToDp(activity, img1LayoutParams.leftMargin) + 80, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img23, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 182, pxToDp(activity, img1LayoutParams.leftMargin) + 80, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img24, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 147, pxToDp(activity, img1LayoutParams.leftMargin) + 104, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img25, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 127, pxToDp(activity, img1LayoutParams.leftMargin) + 128, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img26, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 75, pxToDp(activity, img1LayoutParams.leftMargin) + 155, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img27, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 127, pxToDp(activity, img1LayoutParams.leftMargin) + 156, false),
        addImageToQuestionViewByRelative(activity,             R.drawable.q186_img28, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 179, pxToDp(activity, img1LayoutParams.leftMargin) + 155, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img29, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 180, pxToDp(activity, img1LayoutParams.leftMargin) + 183, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img30, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 172, pxToDp(activity, img1LayoutParams.leftMargin) + 212, false),
        addImageToQuestionViewByRelative(activity, R.drawable.q186_img31, true, true,
            pxToDp(activity, img1LayoutParams.topMargin) + 212, pxToDp(activity, img1LayoutParams.leftMargin) + 0, false))
    // The four arrow buttons carry direction strings in customID, so a listener attached to one of
    // them can read which way was pressed from the view alone.
    activity.the_img5= addImageToQuestionViewByRelative(activity, R.drawable.q186_img32, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 274, pxToDp(activity, img1LayoutParams.leftMargin) + 147, false)
    activity.the_img5.customID="right"
    activity.the_img6= addImageToQuestionViewByRelative(activity, R.drawable.q186_img33, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 275, pxToDp(activity, img1LayoutParams.leftMargin) + 20, false)
    activity.the_img6.customID="left"
    activity.the_img7= addImageToQuestionViewByRelative(activity, R.drawable.q186_img34, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 245, pxToDp(activity, img1LayoutParams.leftMargin) + 80, false)
    activity.the_img7.customID="up"
    activity.the_img8= addImageToQuestionViewByRelative(activity, R.drawable.q186_img35, true, true, pxToDp(activity, img1LayoutParams.topMargin) + 309, pxToDp(activity, img1LayoutParams.leftMargin) + 80, false)
    activity.the_img8.customID="down"
    // the_img2 and the_img0 start with a transparent resource; what they show comes from the
    // animated backgrounds set below.
    activity.the_img2=addImageToQuestionViewByRelative(activity, android.R.color.transparent,true,true,pxToDp(activity,img1LayoutParams.topMargin)+151,pxToDp(activity,img1LayoutParams.leftMargin)+200,false)
    activity.the_img0=addImageToQuestionViewByRelative(activity, android.R.color.transparent,true,true,pxToDp(activity,img1LayoutParams.topMargin)+72,pxToDp(activity,img1LayoutParams.leftMargin)+32,false)


    activity.the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_down)
    // The pacman animation is kept in the_Animation1, so other code can reach it after this
    // function returns. The img2 animation is only held by the local animdrw2.
    activity.the_Animation1=activity.the_img0.getBackground() as AnimationDrawable
    activity.the_Animation1.start()

    activity.the_img2.setBackgroundResource(R.drawable.animation_q186_img40)
    val animdrw2 = activity.the_img2.background as AnimationDrawable
    animdrw2.start()

    // Each arrow gets its own PressGestureListener instance, because each listener is bound to a
    // single view through setView.
    activity.the_img5.setClickable(true)
    activity.the_img6.setClickable(true)
    activity.the_img7.setClickable(true)
    activity.the_img8.setClickable(true)

    val goRightListener = PressGestureListener()
    goRightListener.setView(activity.the_img5)
    goRightListener.setActivity(activity)
    goRightListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img5.setOnTouchListener(goRightListener)

    val goLeftListener = PressGestureListener()
    goLeftListener.setView(activity.the_img6)
    goLeftListener.setActivity(activity)
    goLeftListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img6.setOnTouchListener(goLeftListener)

    val goUpListener = PressGestureListener()
    goUpListener.setView(activity.the_img7)
    goUpListener.setActivity(activity)
    goUpListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img7.setOnTouchListener(goUpListener)

    val goDownListener = PressGestureListener()
    goDownListener.setView(activity.the_img8)
    goDownListener.setActivity(activity)
    goDownListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img8.setOnTouchListener(goDownListener)

}

/**
 * Places a base image at top 245 with draggable pieces around it. The pieces tagged "cloud" and
 * "sun" use a pan listener made for this question, while every other piece uses the activity's
 * general pan listener.
 */
fun q187_layout(activity:MainActivity) {

    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q187_tip)
    activity.questionComment = activity.getString(R.string.q187_comment)

    createQuestionTitle(activity,activity.getString(R.string.q187_question_title))

    activity.the_img0= addImageToQuestionView(activity, R.drawable.q187_img0, true, true, 245, 0, true)
    val img0LayoutParams = (activity.the_img0.layoutParams as ConstraintLayout.LayoutParams)

    activity.the_img1= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img1, true, true,
        pxToDp(activity,img0LayoutParams.topMargin)+40, pxToDp(activity, img0LayoutParams.leftMargin) + 155, false)
    // A negative top offset places a piece above img0's top edge; img2 is raised by 68, and img6
    // and img7 further below by 160 and 80.
    activity.the_img2= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img2, true, true,
        pxToDp(activity,img0LayoutParams.topMargin)-68, pxToDp(activity, img0LayoutParams.leftMargin) + 80, false)
    activity.the_img2.customID="cloud"

    // img3, img4 and img5 get the plain values 41, 60 and 63 with 0 and true, not offsets from
    // img0's margins like the pieces around them.
    activity.the_img3= addImageToQuestionViewByRelative(activity, R.drawable.q187_img3, true, true, 41, 0, true)
    activity.the_img4= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img4, true, true,
        60, 0, true)
    // The customIDs "cloud" and "sun" are set on exactly the two views that later receive
    // customPanListener.
    activity.the_img4.customID="sun"
    activity.the_img5= addImageToQuestionViewByRelative(activity, R.drawable.q187_img5, true, true, 63, 0, true)

    activity.the_img6= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img6, true, true,
        pxToDp(activity,img0LayoutParams.topMargin)-160, pxToDp(activity, img0LayoutParams.leftMargin) + 260, false)
    activity.the_img7= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img7, true, true,
        pxToDp(activity,img0LayoutParams.topMargin)-80, pxToDp(activity, img0LayoutParams.leftMargin) + 274, false)
    activity.the_img8= addImageToQuestionViewByRelative(activity,
        R.drawable.q187_img8, true, true,
        pxToDp(activity,img0LayoutParams.topMargin)+125, pxToDp(activity, img0LayoutParams.leftMargin) + 66, false)


    // One listener instance for this question only; the other six pieces share
    // activity.generalPanListener.
    val customPanListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)

    activity.the_img1.setClickable(true)
    activity.the_img2.setClickable(true)
    activity.the_img3.setClickable(true)
    activity.the_img4.setClickable(true)
    activity.the_img5.setClickable(true)
    activity.the_img6.setClickable(true)
    activity.the_img7.setClickable(true)
    activity.the_img8.setClickable(true)

    activity.the_img1.setOnTouchListener(activity.generalPanListener)
    activity.the_img2.setOnTouchListener(customPanListener)
    activity.the_img3.setOnTouchListener(activity.generalPanListener)
    activity.the_img4.setOnTouchListener(customPanListener)
    activity.the_img5.setOnTouchListener(activity.generalPanListener)
    activity.the_img6.setOnTouchListener(activity.generalPanListener)
    activity.the_img7.setOnTouchListener(activity.generalPanListener)
    activity.the_img8.setOnTouchListener(activity.generalPanListener)


}

/**
 * Shows a pair of images and centres a text view over img2 using ConstraintSet. Both shared
 * counters are reset for the handlers that follow.
 */
fun q188_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q188_tip)
    activity.questionComment = activity.getString(R.string.q188_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q188_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q188_img1, true, true, 150, 0, true)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)

    activity.the_img2= addImageToQuestionViewByRelative(activity,
        R.drawable.q188_img2, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) - 75, pxToDp(activity, img1LayoutParams.leftMargin) -48, false)

    //add intructions text
    activity.the_Textview0 = createTextView(activity, activity.getString(R.string.q188_secret_start))
    // The text view has to be in the container before the clone below, or the cloned set would
    // have no entry for it.
    activity.findViewById<ConstraintLayout>(R.id.questionView).addView(activity.the_Textview0)
    // Cloning copies the constraints of the container's current children, including the text view
    // just added, so the calls that follow only change the text view's entries.
    activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.questionView))
    activity.constraintsSet.constrainWidth(activity.the_Textview0.id,ConstraintLayout.LayoutParams.WRAP_CONTENT)
    activity.constraintsSet.constrainHeight(activity.the_Textview0.id,ConstraintLayout.LayoutParams.WRAP_CONTENT)
    //center in the_img2
    activity.constraintsSet.center(
        activity.the_Textview0.id,
        activity.the_img2.id,
        ConstraintSet.LEFT,
        0,
        activity.the_img2.id,
        ConstraintSet.RIGHT,
        0,
        0.5f
    )
    // The first center call centres between img2's left and right sides, and this one between its
    // top and bottom, each with bias 0.5, so the text lands in the middle of img2.
    activity.constraintsSet.center(
        activity.the_Textview0.id,
        activity.the_img2.id,
        ConstraintSet.TOP,
        0,
        activity.the_img2.id,
        ConstraintSet.BOTTOM,
        0,
        0.5f
    )

    // Nothing changes on screen until applyTo writes the edited set back to the container.
    activity.constraintsSet.applyTo(activity.findViewById(R.id.questionView))

    // Both counters start at 0 for this question's handlers.
    activity.temp1_IntValue=0
    activity.temp2_IntValue=0

}

/**
 * Three images, all draggable through the activity's shared generalPanListener, with both counters
 * reset.
 */
fun q189_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q189_tip)
    activity.questionComment = activity.getString(R.string.q189_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q189_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q189_img1, true, true, 165, 0, true)
    activity.the_img3= addImageToQuestionView(activity, R.drawable.q189_img3, true, true, 70, 0, false)
    activity.the_img4= addImageToQuestionView(activity, R.drawable.q189_img4, true, false, 70, 0, false)

    activity.the_img1.setClickable(true)
    activity.the_img3.setClickable(true)
    activity.the_img4.setClickable(true)

    activity.the_img1.setOnTouchListener(activity.generalPanListener)
    activity.the_img3.setOnTouchListener(activity.generalPanListener)
    activity.the_img4.setOnTouchListener(activity.generalPanListener)

    // Both counters are reset because other questions leave their own values in them.
    activity.temp1_IntValue=0
    activity.temp2_IntValue=0
}

/**
 * Places a base image at top 62 with pieces positioned from its margins. Four pieces are draggable
 * through the general pan listener, and img4 responds to a rightward swipe of at least 80 dp.
 */
fun q190_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q190_tip)
    activity.questionComment = activity.getString(R.string.q190_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q190_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q190_img1, true, true, 62, 0, true)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)

    // img2's top is img1's converted top plus 120, but it is placed with addImageToQuestionView,
    // not the relative variant used for the pieces below.
    activity.the_img2= addImageToQuestionView(activity, R.drawable.q190_img2, true, false, pxToDp(activity,img1LayoutParams.topMargin)+120, 0, false)

    activity.the_img4= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img4, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)-5, pxToDp(activity,img1LayoutParams.leftMargin)+13,false)

    activity.the_img6= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img6, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+21, pxToDp(activity,img1LayoutParams.leftMargin)+44,false)
    activity.the_img7= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img7, true, false,
        pxToDp(activity,img1LayoutParams.topMargin)+234, 0,false)
    activity.the_img8= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img8, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+245, pxToDp(activity,img1LayoutParams.leftMargin)+3,false)

    activity.the_img9= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img9, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+290, pxToDp(activity,img1LayoutParams.leftMargin)+150,false)
    activity.the_img10= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img10, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+290, pxToDp(activity,img1LayoutParams.leftMargin)+215,false)
    activity.the_img11= addImageToQuestionViewByRelative(activity,
        R.drawable.q190_img11, true, false,
        pxToDp(activity,img1LayoutParams.topMargin)+200, 10,false)

    // With alpha 0 the image is invisible but keeps its place in the layout.
    activity.the_img6.setAlpha(0.0f)  //hide it so user do not see it

    activity.the_img8.setClickable(true)
    activity.the_img9.setClickable(true)
    activity.the_img10.setClickable(true)
    activity.the_img11.setClickable(true)

    activity.the_img8.setOnTouchListener(activity.generalPanListener)
    activity.the_img9.setOnTouchListener(activity.generalPanListener)
    activity.the_img10.setOnTouchListener(activity.generalPanListener)
    activity.the_img11.setOnTouchListener(activity.generalPanListener)

    //add swipe finger listener
    //setup custom swipe gesture detector
    activity.the_img4.setClickable(true)

    // The swipe detector is set up like the one in q184, but it needs 80 dp and only a rightward
    // direction.
    val theSwipeGestureListener = CustomSwipeGestureListener()
    val theSwipeGestureDetector = CustomSwipeGestureDetector(theSwipeGestureListener)
    theSwipeGestureDetector.setDistanceForRecognizingGesture(dpToPx(activity, 80))
    theSwipeGestureDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.right)
    activity.the_img4.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(v:View,event:MotionEvent):Boolean{
            val customImageView = v as CustomImageView
            theSwipeGestureListener.setView(customImageView)
            theSwipeGestureListener.setActivity(activity)
            theSwipeGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)
            return theSwipeGestureDetector.onTouchEvent(event)
        }
    })

}

/**
 * Builds three pairs of images at matching positions. Only the first image of each pair (img1,
 * img3, img5) gets a customID, a zeroed intValue and the shared pan listener, so the second images
 * stay where they were placed.
 */
fun q191_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q191_tip)
    activity.questionComment = activity.getString(R.string.q191_comment)

    createQuestionTitle(activity,activity.getString(R.string.q191_question_title))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q191_img1a, true, true, 62,24, false)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)
// img2 uses the same top and left values as img1 but a different second boolean.
activity.the_img2 = addImageToQuestionView(activity, R.drawable.q191_img1b, true, false, 62,24, false)

    activity.the_img3 = addImageToQuestionView(activity, R.drawable.q191_img2a, true, true, 195,24, false)
    activity.the_img4 = addImageToQuestionView(activity, R.drawable.q191_img2b, true, false, 195,24, false)

    activity.the_img5 = addImageToQuestionView(activity, R.drawable.q191_img4a, true, true, 315, 24, false)
    // This pair is not exactly aligned: img6 uses 320 and 35, while img5 uses 315 and 24.
    activity.the_img6 = addImageToQuestionView(activity, R.drawable.q191_img4b, true, false, 320, 35, false)

    activity.the_img7 = addImageToQuestionViewByRelative(activity,R.drawable.q191_img5, true, false, pxToDp(activity,img1LayoutParams.topMargin)+29, 30, false)

    // These ids are set only on the three draggable views.
    activity.the_img1.customID = "shape1"
    activity.the_img3.customID = "shape3"
    activity.the_img5.customID = "shape5"

    activity.the_img1.setClickable(true)
    activity.the_img3.setClickable(true)
    activity.the_img5.setClickable(true)

    // intValue starts at 0 on each draggable shape.
    activity.the_img1.intValue=0
    activity.the_img3.intValue=0
    activity.the_img5.intValue=0

    val customPanListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)

    activity.the_img1.setOnTouchListener(customPanListener)
    activity.the_img3.setOnTouchListener(customPanListener)
    activity.the_img5.setOnTouchListener(customPanListener)

    activity.temp1_IntValue=0
}

/**
 * A red number above img1 counts taps on img2. Tapping img1 gives the right answer straight away,
 * and img2 can also be dragged through the general pan listener.
 */
fun q192_layout(activity:MainActivity) {
   activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q192_tip)
    activity.questionComment = activity.getString(R.string.q192_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q192_question_title))

    // Both images use top 290 and the centring flag, so they start in the same spot.
    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q192_img2, true, true, 290, 0, true)
    activity.the_img2 = addImageToQuestionView(activity, R.drawable.q192_img1, true, true, 290, 0, true)

    activity.the_Textview0 = createTextView(activity, "0")
    activity.findViewById<ConstraintLayout>(R.id.questionView).addView(activity.the_Textview0)
    // The counter text is sized at 60 dip and coloured red.
    activity.the_Textview0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,60f)
    activity.the_Textview0.setTextColor(Color.RED)

    activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.questionView))
    activity.constraintsSet.constrainWidth(activity.the_Textview0.id,ConstraintLayout.LayoutParams.WRAP_CONTENT)
    activity.constraintsSet.constrainHeight(activity.the_Textview0.id,ConstraintLayout.LayoutParams.WRAP_CONTENT)
    //center horizontally in the parent
    activity.constraintsSet.center(
        activity.the_Textview0.id,
        ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT,
        0,
        ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT,
        0,
        0.5f
    )

    // The counter's bottom edge is tied to img1's top with a 70 dp margin, converted to pixels
    // because ConstraintSet margins are in pixels.
    activity.constraintsSet.connect(activity.the_Textview0.id,ConstraintSet.BOTTOM,activity.the_img1.id,ConstraintSet.TOP,dpToPx(
        activity,
        70
    )
    )
    activity.constraintsSet.applyTo(activity.findViewById(R.id.questionView))

    // Only img1's click reaches tapRightAnswer; img2's clicks go to the counter.
    activity.the_img1.setOnClickListener{tapRightAnswer(activity, it)}
    activity.the_img2.setOnClickListener{q192_tapNumber(activity, it)}
    activity.the_img2.setClickable(true)
    activity.the_img2.setOnTouchListener(activity.generalPanListener)

    // This comment does not hold; temp1_IntValue counts how many times img2 has been tapped.
    activity.temp1_IntValue = 0 //number user tapped
}

/**
 * Adds one per tap and shows the new total in the_Textview0. Example: three taps show "3". There
 * is no upper limit.
 */
fun q192_tapNumber(activity: MainActivity,view: View) {
    activity.soundPlayer.playTapSound()
    activity.temp1_IntValue+=1
    activity.the_Textview0.text="${activity.temp1_IntValue}"
}

/**
 * Places a base image tagged "safe" that can be panned, with img2 offset from it and driven by a
 * long-press listener.
 */
fun q193_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q193_tip)
    activity.questionComment = activity.getString(R.string.q193_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q193_question_title))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q193_img1, true, true, 100, 0, true)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)
    // img2 is offset by 95 and 10 from img1's converted margins.
    activity.the_img2 = addImageToQuestionViewByRelative(activity,
        R.drawable.q193_img16, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+95, pxToDp(activity,img1LayoutParams.leftMargin)+10, false)

    activity.the_img2.setClickable(true)

    // The long-press listener is wired with the same view, activity and question ID setters as the
    // press listeners.
    val holdGestureListener = LongPressGestureListener()
    holdGestureListener.setView(activity.the_img2)
    holdGestureListener.setActivity(activity)
    holdGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)
    activity.the_img2.setOnTouchListener(holdGestureListener)

    val panGestureListener= PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)
    activity.the_img1.setClickable(true)
    // The "safe" id marks this view for whatever handler the pan listener passes it to.
    activity.the_img1.customID="safe"
    activity.the_img1.setOnTouchListener(panGestureListener)

}

/**
 * Places five images. img6 is hidden with alpha 0, img3 can be dragged with a pan listener made
 * for this question, and img2 and img7 use the shared general pan listener.
 */
fun q194_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q194_tip)
    activity.questionComment = activity.getString(R.string.q194_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q194_question_title))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q194_img1, true, true, 50,0, true)
    activity.the_img2 = addImageToQuestionView(activity, R.drawable.q194_img2, true, true, 300, 25, false)
    activity.the_img3 = addImageToQuestionView(activity, R.drawable.q194_img3, true, true, 230, 0, true)

    // img6 is laid out at top 195 but has no listener attached here.
    activity.the_img6 = addImageToQuestionView(activity, R.drawable.q194_img6, true, true, 195, 0, false)
    activity.the_img6.setAlpha(0.0f) //hide it from user
    activity.the_img7 = addImageToQuestionView(activity, R.drawable.q194_img7, true, false, 280, 20, false)

    activity.the_img2.setClickable(true)
    activity.the_img3.setClickable(true)
    activity.the_img7.setClickable(true)

    // Only img3 gets this instance; the other draggable views share activity.generalPanListener.
    val thePanGestureListener =PanGestureListener(activity, activity.gameConfig.currentQuestionID,activity.screenWidth,activity.screenHeight)

    activity.the_img3.setOnTouchListener(thePanGestureListener)
    activity.the_img2.setOnTouchListener(activity.generalPanListener)
    activity.the_img7.setOnTouchListener(activity.generalPanListener)
}

/**
 * Stacks several images on a base picture at top 110. img4 detects a rubbing gesture needing 15
 * tickles of at least 10 dp each, and a plain tap on img4 counts as a wrong answer.
 */
fun q195_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q195_tip)
    activity.questionComment = activity.getString(R.string.q195_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q195_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q195_img1, true, true, 110, 0, true)
    val img1LayoutParams = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)

    activity.the_img2= addImageToQuestionViewByRelative(activity,
        R.drawable.q195_img2, true, true,
        pxToDp(activity, img1LayoutParams.topMargin) + 29, pxToDp(activity, img1LayoutParams.leftMargin) + 64, false)
    // img2 and img3 use identical offsets (29, 64), so they overlap exactly.
    activity.the_img3= addImageToQuestionViewByRelative(activity,
        R.drawable.q195_img3, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+29, pxToDp(activity, img1LayoutParams.leftMargin)+64, false)

    activity.the_img4= addImageToQuestionViewByRelative(activity,
        R.drawable.q195_img4, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+148, pxToDp(activity, img1LayoutParams.leftMargin)+101, false)
    activity.the_img5= addImageToQuestionViewByRelative(activity,
        R.drawable.q195_img5, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)+149, pxToDp(activity, img1LayoutParams.leftMargin)+85, false)
    // Negative offsets place img6 above and left of img1's margins.
    activity.the_img6= addImageToQuestionViewByRelative(activity,
        R.drawable.q195_img6, true, true,
        pxToDp(activity,img1LayoutParams.topMargin)-35, pxToDp(activity, img1LayoutParams.leftMargin)-42, false)

    //add rub gesture listener
    //setup custom rub gesture detector
    val theRubGestureListener = RubGestureListener()
    val theRubGestureDetector = RubGestureDetector(theRubGestureListener)
    // The detector needs 15 tickles, each at least 10 dp long after dpToPx conversion.
    theRubGestureDetector.setRequiredTickles(15)
    theRubGestureDetector.setDistanceForTickleGesture(dpToPx(activity, 10))
    // A touch listener runs before the view's own click handling. The wrong-answer click can
    // therefore only fire for touches the rub detector leaves unconsumed by returning false.
    activity.the_img4.setOnClickListener{tapWrongAnswer(activity, it)}
    activity.the_img4.setClickable(true)
    activity.the_img4.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(v:View,event:MotionEvent):Boolean{
            val customImageView = v as CustomImageView
            theRubGestureListener.setView(customImageView)
            theRubGestureListener.setActivity(activity)
            theRubGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)
            return theRubGestureDetector.onTouchEvent(event)
        }
    })

}

/**
 * A numeric-answer question with a target of 90, shown as a single centred picture above a number
 * pad.
 */
fun q196_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // Set before createPadNumberInput runs, with the user's value starting at 0.
    activity.correctInputValue = 90
    activity.currentUserInputValue = 0

    activity.tipForCurrentQuestion = activity.getString(R.string.q196_tip)
    activity.questionComment = activity.getString(R.string.q196_comment)

    createQuestionTitle(activity,activity.getString(R.string.q196_question_title))

    activity.the_img1= addImageToQuestionView(activity, R.drawable.q196_img1, true, true, 40, 0, true)

    createPadNumberInput(activity)

}

/**
 * A two-stage question. Tapping img2 during the first 25 seconds pops the balloon image and gives
 * a wrong answer. After the timer flips temp1_IntValue to 1 and replaces the title, the same tap
 * gives the right answer.
 */
fun q197_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q197_tip)
    activity.questionComment = activity.getString(R.string.q197_comment)

    // The title is stored so the timer task can later change its text.
    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q197_question_title_1))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q197_img1, true, true, 70,0, true)
    activity.the_img1.setClickable(true)
    activity.the_img1.setOnTouchListener(activity.generalPanListener)

    activity.the_img2 = addImageToQuestionView(activity, R.drawable.q197_img2, true, true, 295,0, true)
    activity.the_img2.setOnClickListener{q197_tapButton(activity, it)}
    activity.temp1_IntValue=0 // 0: stage1, 1: stage2

    //timer for stage2 displays
    activity.the_TimerTask1.cancel()
    // Like q181, any pending the_TimerTask1 is cancelled above and a fresh task is stored, so only
    // one delayed task waits on the shared timer.
    val timer = activity.the_TaskTimer
    val task: TimerTask = object : TimerTask() {
        override fun run() {
            activity.runOnUiThread(object :Runnable{
                // This runs on the UI thread after 25 s. It switches the stage and the title, and
                // both are read by q197_tapButton.
                override fun run(){
                    activity.temp1_IntValue=1
                    activity.questionTitleTextView.text=activity.getString(R.string.q197_question_title_2)
                }
            })
        }
    }
    timer.schedule(task,25000)
    activity.the_TimerTask1 = task

}

/**
 * Chooses the outcome from temp1_IntValue. In either case protectScreen is called and the answer
 * call waits 750 ms, so the sound and image change can play first.
 */
fun q197_tapButton(activity:MainActivity,view: View) {
    // Stage 1: the balloon image switches to q197_img3 and the tap ends in a wrong answer with
    // reset.
    if (activity.temp1_IntValue==0){
        activity.soundPlayer.playSound(R.raw.baloon_pop)
        activity.the_img1.setImageResource(R.drawable.q197_img3)
        protectScreen(activity)
           // Handler() binds to the current thread's looper. This handler runs from a click
           // listener on the main thread, so the delayed lambda runs there too.
           Handler().postDelayed({
            val theQuestionViews=activity.findViewById<ConstraintLayout>(R.id.questionView)
            tapWrongAnswerAndReset(activity,theQuestionViews)
           }, 750)
    }else{//at stage 2
        // Stage 2: a plain tap sound, then the right answer after the same 750 ms delay.
        activity.soundPlayer.playTapSound()
        protectScreen(activity)
          Handler().postDelayed({
            val theQuestionViews=activity.findViewById<ConstraintLayout>(R.id.questionView)
            tapRightAnswer(activity,theQuestionViews)
           }, 750)
    }
}

/**
 * Shows a zoomable base image with img2 placed behind it. img1's touches go to a
 * ScaleGestureDetector, and img2 keeps its starting position in originalOrigin.
 */
fun q198_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q198_tip)
    activity.questionComment = activity.getString(R.string.q198_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q198_question_title))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q198_img1, true, true, 68, 0, true)
    val img1LayoutParamsq198 = (activity.the_img1.layoutParams as ConstraintLayout.LayoutParams)

    activity.the_img2 = addImageToQuestionViewByRelative(activity,
        R.drawable.q198_img2, true, true,
        pxToDp(activity, img1LayoutParamsq198.topMargin) + 188, pxToDp(activity, img1LayoutParamsq198.leftMargin) + 55, false)
    val img2LayoutParams=  (activity.the_img2.layoutParams as ConstraintLayout.LayoutParams)

    // The margins are layout pixels, so originalOrigin records img2's start in pixels, not in the
    // converted units used for placement.
    activity.the_img2.originalOrigin= PointF(img2LayoutParams.leftMargin.toFloat(),img2LayoutParams.topMargin.toFloat())

    // A z of -1 draws img2 below siblings left at the default z of 0, so it starts hidden behind
    // img1.
    activity.the_img2.z=-1.0f
    activity.the_img1.setClickable(true)
    // img2 is set not clickable, so taps on it are not handled as clicks.
    activity.the_img2.setClickable(false)

    val theZoomGestureListener = ZoomGestureListener()
    // The platform ScaleGestureDetector passes pinch scale events to theZoomGestureListener.
    val theZoomGestureDetector = ScaleGestureDetector(activity,theZoomGestureListener)
    activity.the_img1.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(v:View, event:MotionEvent):Boolean{
           // Let the ScaleGestureDetector inspect all events.
           theZoomGestureListener.setView(v)
           theZoomGestureListener.setActivity(activity)
           theZoomGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)
           // The listener's view, activity and question ID are refreshed on each event. The
           // detector's result decides whether Android treats the event as consumed.
           return theZoomGestureDetector.onTouchEvent(event)
       }
    })
    // Both the shared counter and img2's intValue start at 0.
    activity.temp1_IntValue=0
    activity.the_img2.intValue=0
}

/**
 * Two draggable images on the shared general pan listener, with both counters reset.
 */
fun q199_layout(activity:MainActivity) {
    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q199_tip)
    activity.questionComment = activity.getString(R.string.q199_comment)

    activity.questionTitleTextView = createQuestionTitle(activity,activity.getString(R.string.q199_question_title))

    activity.the_img1 = addImageToQuestionView(activity, R.drawable.q199_img1, true, true, 156, 0, true)
    activity.the_img2 = addImageToQuestionView(activity, R.drawable.q199_img2, true, true, 50, 25, false)

    activity.the_img1.setClickable(true)
    activity.the_img2.setClickable(true)

    activity.the_img1.setOnTouchListener(activity.generalPanListener)
    activity.the_img2.setOnTouchListener(activity.generalPanListener)

    // Both counters start at 0, since earlier questions leave their own values in them.
    activity.temp1_IntValue=0
    activity.temp2_IntValue=0
}
