package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun q162_layout(activity: MainActivity) {

    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.correctInputValue = 28
    activity.currentUserInputValue = 75

    activity.tipForCurrentQuestion = activity.getString(R.string.q162_tip)
    activity.questionComment = activity.getString(R.string.q162_comment)
    activity.questionTitleTextView = activity.createQuestionTitle(activity.getString(R.string.q162_question_title))


    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q162_img1, true, true, 10, right = true)
    activity.the_img2 = activity.addImageToQuestionView(R.drawable.q162_img2, true, false, 25, 50)
    activity.the_img3 = activity.addImageToQuestionView(R.drawable.q162_img3, true, false, -30, 45)
    activity.the_img4 = activity.addImageToQuestionView(R.drawable.q162_img5, true, false, 100, 300)

    val moveRight = ObjectAnimator.ofFloat(activity.the_img4, "x", activity.screenWidth.toFloat() - activity.dpToPx(100))
    moveRight.duration = 1500L
    moveRight.start()

    val stretch1 = ObjectAnimator.ofFloat(activity.the_img4, "scaleX", 1.0f, 1.0f)
    stretch1.duration = 500L
    val stretch2 = ObjectAnimator.ofFloat(activity.the_img4, "scaleX", 2.0f, 1.0f)
    stretch2.duration = 1500L
    val stretch3 = ObjectAnimator.ofFloat(activity.the_img4, "scaleX", 1.6f, 1.0f)
    stretch3.duration = 1500L

    val stretch = AnimatorSet()
    stretch.playSequentially(stretch1, stretch2, stretch3)
    stretch.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.tapWrongAnswer(activity.the_img4)
        }
    })
    stretch.start()

    activity.createStepperNumberInput()
}

//on a correct pad input, rotates and moves img2 onto img1 and shifts img3, then counts the answer as right
fun MainActivity.q162_move2Match(view: View) {

    if (getPadInputValue() == correctInputValue) {
        protectScreen()
        soundPlayer.playMoveSound()

        val originX = the_img1.x + dpToPx(25)
        val originY = the_img1.y + dpToPx(22)
        val moveX = ObjectAnimator.ofFloat(the_img2, "x", originX).setDuration(500)
        val moveY = ObjectAnimator.ofFloat(the_img2, "y", originY).setDuration(500)
        val rotate = ObjectAnimator.ofFloat(the_img2, "rotation", 90f).setDuration(500)

        val img3X = the_img1.x + dpToPx(121)
        val moveImg3 = ObjectAnimator.ofFloat(the_img3, "x", img3X).setDuration(500)

        val set = AnimatorSet()
        set.playSequentially(rotate, moveY, moveX, moveImg3)
        set.start()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                tapRightAnswer(numPadImageView as View)
            }
        })
    } else {
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
}

fun MainActivity.q163_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q163_tip)
    questionComment = getString(R.string.q163_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q163_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q163_img1, true, true, 70, right = true)

    temp1_IntValue = 0
}


fun MainActivity.q164_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    correctInputValue = 8
    currentUserInputValue = 0

    tipForCurrentQuestion = getString(R.string.q164_tip)
    questionComment = getString(R.string.q164_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q164_question_title))

    soundPlayer.playSound(R.raw.flying_bee)

    the_img1 = addImageToQuestionView(R.drawable.q164_img2, true, true, 50, 15)
    val bee_move1 = ObjectAnimator.ofFloat(the_img1, "x", (screenWidth.toFloat() - dpToPx(75)))
    bee_move1.duration = 100
    bee_move1.repeatCount = ObjectAnimator.INFINITE
    bee_move1.repeatMode = ObjectAnimator.REVERSE
    val bee_move2 = ObjectAnimator.ofFloat(the_img1, "y", dpToPx(220))
    bee_move2.duration = 150
    bee_move2.repeatCount = ObjectAnimator.INFINITE
    bee_move2.repeatMode = ObjectAnimator.REVERSE


    the_img2 = addImageToQuestionView(R.drawable.q164_img2, true, true, 180, 25)
    val flowers1 = ObjectAnimator.ofFloat(the_img2, "x", (screenWidth.toFloat() - dpToPx(100)))
    flowers1.duration = 170
    flowers1.repeatCount = ObjectAnimator.INFINITE
    flowers1.repeatMode = ObjectAnimator.REVERSE
    val flowers2 = ObjectAnimator.ofFloat(the_img2, "y", dpToPx(50))
    flowers2.duration = 90
    flowers2.repeatCount = ObjectAnimator.INFINITE
    flowers2.repeatMode = ObjectAnimator.REVERSE


    the_img3 = addImageToQuestionView(R.drawable.q164_img3, true, true, 100, 30)
    val flowers3 = ObjectAnimator.ofFloat(the_img3, "x",  screenWidth.toFloat() - dpToPx(150))
    flowers3.duration = 150
    flowers3.repeatCount = ObjectAnimator.INFINITE
    flowers3.repeatMode = ObjectAnimator.REVERSE
    val flowers4 = ObjectAnimator.ofFloat(the_img3, "y", dpToPx(150))
    flowers4.duration = 100
    flowers4.repeatCount = ObjectAnimator.INFINITE
    flowers4.repeatMode = ObjectAnimator.REVERSE


    the_img4 = addImageToQuestionView(R.drawable.q164_img3, true, true, 120, 10)
    val flowers5 = ObjectAnimator.ofFloat(the_img4, "x", (screenWidth.toFloat() - dpToPx(100)))
    flowers5.duration = 90
    flowers5.repeatCount = ObjectAnimator.INFINITE
    flowers5.repeatMode = ObjectAnimator.REVERSE
    val flowers6 = ObjectAnimator.ofFloat(the_img4, "y", dpToPx(130))
    flowers6.duration = 135
    flowers6.repeatCount = ObjectAnimator.INFINITE
    flowers6.repeatMode = ObjectAnimator.REVERSE


    the_img5 = addImageToQuestionView(R.drawable.q164_img3, true, true, 70, right = true)
    val flowers7 = ObjectAnimator.ofFloat(the_img5, "y", dpToPx(210))
    flowers7.duration = 100
    flowers7.repeatCount = ObjectAnimator.INFINITE
    flowers7.repeatMode = ObjectAnimator.REVERSE

    the_img6 = addImageToQuestionView(R.drawable.q164_img3, true, true, 210, 60)
    val flowers8 = ObjectAnimator.ofFloat(the_img6, "y", dpToPx(70))
    flowers8.duration = 110
    flowers8.repeatCount = ObjectAnimator.INFINITE
    flowers8.repeatMode = ObjectAnimator.REVERSE

    the_img7 = addImageToQuestionView(R.drawable.q164_img2, true, true, 210, 200)
    val flowers9 = ObjectAnimator.ofFloat(the_img7, "y", dpToPx(70))
    flowers9.duration = 90
    flowers9.repeatCount = ObjectAnimator.INFINITE
    flowers9.repeatMode = ObjectAnimator.REVERSE

    the_img8 = addImageToQuestionView(R.drawable.q164_img2, true, true, 210, 15)
    val flowers10 = ObjectAnimator.ofFloat(the_img8, "x", (screenWidth.toFloat() - dpToPx(75)))
    flowers10.duration = 90
    flowers10.repeatCount = ObjectAnimator.INFINITE
    flowers10.repeatMode = ObjectAnimator.REVERSE


    val allMovings = AnimatorSet()
    allMovings.playTogether(bee_move1, bee_move2, flowers1, flowers2, flowers3, flowers4, flowers5, flowers6, flowers7, flowers8, flowers9, flowers10)
    allMovings.start()

    createStepperNumberInput()

}


fun MainActivity.q165_layout() {

    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q165_tip)
    questionComment = getString(R.string.q165_comment)
    questionTitleTextView = createQuestionTitle(getString(R.string.q165_question_title))

    the_img1 = addImageToQuestionView(R.drawable.q165_img1, true, true, 60, 10)

    the_img2 = addImageToQuestionView(R.drawable.q165_img4, true, true, 85, 150)
    the_img3 = addImageToQuestionView(R.drawable.q165_img7, true, false, 102, 35)
    the_img6 = addImageToQuestionView(R.drawable.q165_img6, true, true, 230, 140)
    the_img7 = addImageToQuestionView(R.drawable.q165_img3, true, false, 270, 43)

    the_img2.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img3.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img6.setOnClickListener { view -> tapWrongAnswer(view) }
    the_img7.setOnClickListener { view -> tapWrongAnswer(view) }

    val pressGestureListener1 = PressGestureListener()
    pressGestureListener1.view = the_img2
    pressGestureListener1.activity = this
    pressGestureListener1.questionID = gameConfig.currentQuestionID
    the_img2.setOnTouchListener { view, event ->
        pressGestureListener1.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener2 = PressGestureListener()
    pressGestureListener2.view = the_img3
    pressGestureListener2.activity = this
    pressGestureListener2.questionID = gameConfig.currentQuestionID
    the_img3.setOnTouchListener {view, event ->
        pressGestureListener2.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener3 = PressGestureListener()
    pressGestureListener3.view = the_img6
    pressGestureListener3.activity = this
    pressGestureListener3.questionID = gameConfig.currentQuestionID
    the_img6.setOnTouchListener {view, event ->
        pressGestureListener1.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }

    val pressGestureListener4 = PressGestureListener()
    pressGestureListener4.view = the_img7
    pressGestureListener4.activity = this
    pressGestureListener4.questionID = gameConfig.currentQuestionID
    the_img7.setOnTouchListener {view, event ->
        pressGestureListener1.onTouch(view, event)
        generalPanListener.onTouch(view, event)
    }



    temp1_IntValue = 0
    temp2_IntValue = 0

}


fun q166_sense_of(activity: MainActivity, view: View) {

    val correctView = activity.the_img3
    val wrongView = view

    if (view === activity.the_img3) {
        activity.protectScreen()
        activity.soundPlayer.playCorrectSound()
        val anim1 = ObjectAnimator.ofFloat(view, "alpha", 0.0f)
        anim1.duration = 150
        val anim2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f)
        anim2.duration = 300
        val set = AnimatorSet()
        set.playSequentially(anim1, anim2)
        set.start()

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activity.tapRightAnswer(activity.numPadImageView as View)
            }
        })
    }

    else {
        activity.protectScreen()
        activity.soundPlayer.playWrongSound()
        activity.the_img0.isEnabled = false  //turn off further tapping until the animation ends
        val anim1 = ObjectAnimator.ofFloat(correctView, "alpha", 0.0f)
        anim1.duration = 300
        val anim2 = ObjectAnimator.ofFloat(correctView, "alpha", 1.0f)
        anim2.duration = 200
        val anim3 = ObjectAnimator.ofFloat(wrongView, "alpha", 0.0f)
        anim3.duration = 300
        val anim4 = ObjectAnimator.ofFloat(correctView, "alpha", 0.0f)
        anim4.duration = 300
        val anim5 = ObjectAnimator.ofFloat(correctView, "alpha", 1.0f)
        anim5.duration = 200
        val anim6 = ObjectAnimator.ofFloat(wrongView, "alpha", 1.0f)
        anim6.duration = 300

        with (AnimatorSet()) {
            play(anim4).before(anim1)
            play(anim1).with(anim3)

            play(anim5).before(anim2)
            play(anim2).before(anim6)
            start()
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    activity.the_img0.isEnabled = true
                }
            })
        }
    }
}


fun q166_layout(activity: MainActivity) {

    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.tipForCurrentQuestion = activity.getString(R.string.q166_tip)
    activity.questionComment = activity.getString(R.string.q166_comment)
    activity.questionTitleTextView = activity.createQuestionTitle(activity.getString(R.string.q166_question_title))

    activity.the_img3 = activity.addImageToQuestionView(R.drawable.q166_img1, true, true, 25, right = false)
    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q166_img2, true, true, 60, right = false)
    activity.the_img2 = activity.addImageToQuestionView(R.drawable.q166_img3, true, true, 90, 35)

    activity.numPadTipTextView?.text = ""

    activity.the_img1.setOnClickListener { view -> q166_sense_of(activity, view) }
    activity.the_img2.setOnClickListener { view -> q166_sense_of(activity, view) }
    activity.the_img3.setOnClickListener { view -> q166_sense_of(activity, view) }

}


fun q167_layout(activity: MainActivity) {

    activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    activity.correctInputValue = 7

    activity.tipForCurrentQuestion = activity.getString(R.string.q167_tip)
    activity.questionComment = activity.getString(R.string.q167_comment)
    activity.questionTitleTextView = activity.createQuestionTitle(activity.getString(R.string.q167_question_title))


    activity.the_img1 = activity.addImageToQuestionView(R.drawable.q167_img1, true, true, 10, right = true)
    activity.the_img2 = activity.addImageToQuestionView(R.drawable.q167_img2, true, false, 13, 85)

    for (i in 0..6) {
        val new_img = activity.addImageToQuestionView(R.drawable.q167_img3, true, false, (10 + 37 * i), 250, right = (i == 4))
        if (i == 4) activity.the_img3 = new_img
    }

    activity.createStepperNumberInput()
}


class PressGestureListener: View.OnTouchListener, GestureDetector.OnGestureListener  {

    override fun onTouch(view: View?, gesture: MotionEvent?): Boolean {

        if (gesture?.action == MotionEvent.ACTION_DOWN || gesture?.action == MotionEvent.ACTION_MOVE) {
            when (questionID) {
                161 -> {
                    if (view === view1) {
                        view!!.alpha = 0.3f
                        view2.alpha = 1f
                    }
                    else {
                        view2.alpha = 0.3f
                        view1.alpha = 1f
                    }
                }

                162 -> {
                    if (view === view1) {
                        view1.x = (view1.x + view!!.x).toFloat()
                        view1.y = (view1.y + view.y).toFloat()
                        view2.alpha = 0.3f

                    } else {
                        view2.x = (view2.x + view!!.x).toFloat()
                        view2.y = (view2.y + view.y).toFloat()
                        view1.alpha = 0.3f
                    }
                }

                165 -> {
                    if (view === view3) {
                        view!!.alpha = 0.3f
                        view5.alpha = 1.0f
                        view6.alpha = 1.0f
                        view7.alpha = 1.0f
                        activity.temp1_IntValue++
                        if (activity.temp1_IntValue > 2) activity.tapRightAnswer(activity.numPadImageView as View)
                    }
                    else if (view === view5) {
                        view!!.alpha = 0.3f
                        view6.alpha = 1.0f
                        view7.alpha = 1.0f
                        activity.temp1_IntValue++
                        if (activity.temp1_IntValue > 2) activity.tapRightAnswer(activity.numPadImageView as View)
                    }
                    else if (view === view6) {
                        view!!.alpha = 0.3f
                        view7.alpha = 1.0f
                        activity.temp1_IntValue++
                        if (activity.temp1_IntValue > 2) activity.tapRightAnswer(activity.numPadImageView as View)
                    }
                    else if (view === view7) {
                        view!!.alpha = 0.3f
                        activity.temp1_IntValue++
                        if (activity.temp1_IntValue > 2) activity.tapRightAnswer(activity.numPadImageView as View)
                    }
                }
            }
        }

        if (gesture?.action == MotionEvent.ACTION_UP) {
            when (questionID) {
                161 -> {
                    if (view === view1) {
                        view1.alpha = 1f
                        view2.alpha = 1f
                    } else {
                        view2.alpha = 1f
                        view1.alpha = 1f
                    }
                }

                162 -> {
                    if (view === view1) {  //if view1 moved ==> check if view2 came close
                        view1.x = (view1.x - view!!.x).toFloat()
                        view1.y = (view1.y - view.y).toFloat()

                        if ((view1.x+100 in view2.x..(view2.x + 150)) && ((view1.y+100 in view2.y..(view2.y + 150)))) {
                            activity.tapRightAnswer(activity.numPadImageView as View)
                        }
                    }

                    else {
                        view2.x = (view2.x - view!!.x).toFloat()
                        view2.y = (view2.y - view.y).toFloat()
                        if ((view2.x+100 in view1.x..(view1.x + 150)) && ((view2.y+100 in view1.y..(view1.y + 150)))) {
                            activity.tapRightAnswer(activity.numPadImageView as View)
                        }
                    }
                }
                
                165 -> {
                    if (activity.temp1_IntValue == 3) {
                        activity.tapWrongAnswer(activity.the_img2)
                        activity.temp1_IntValue = 0
                        
                        view5.alpha = 1.0f
                        view6.alpha = 1.0f
                        view7.alpha = 1.0f
                    } else {
                        view3.alpha = 1.0f
                        view5.alpha = 1.0f
                        view6.alpha = 1.0f    
                        view7.alpha = 1.0f   
                    }
                }
            }
            
        }

        return true

    }

    override fun onDown(gesture: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(gesture: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        activity.tapWrongAnswer(view1)
        return true
    }

    override fun onScroll(downEvent1: MotionEvent?, downEvent2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(downEvent1: MotionEvent?, downEvent2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    lateinit var activity: MainActivity
    var questionID = 0
    lateinit var view: View   //the view that received the all types of motion events... push, move, release...
    lateinit var view1: View
    lateinit var view2: View
    lateinit var view3: View
    lateinit var view4: View
    lateinit var view5: View
    lateinit var view6: View
    lateinit var view7: View
}
