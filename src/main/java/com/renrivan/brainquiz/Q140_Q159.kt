package com.renrivan.brainquiz

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

fun MainActivity.q140_layout() {
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    val tipText = getString(R.string.q140_tip)
    setTipForCurrentQuestion(tipText)

    val mainImgComment = getString(R.string.q140_comment)
    setQuestionComment(mainImgComment)

    val questionTitle = getString(R.string.q140_question_title)
    questionTitleTextView = createQuestionTitle(questionTitle)

    the_img1 = addImageToQuestionView(R.drawable.q140_img1, true, true, topConstraint = 90, isRoot = true)

    val lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    val topOfImgByDp = pxToDp(lp.topMargin)
    val startOfImg1ByDp = pxToDp(lp.leftMargin)

    val top1 = topOfImgByDp + 4
    val left1 = startOfImg1ByDp + 10
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q140_img2, true, true, top1, left1)

    val top2 = topOfImgByDp - 28
    val left2 = startOfImg1ByDp + 78
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q140_img3, true, true, top2,  left2)

    val temp3_PressGestureListener = PressGestureListener()
    temp3_PressGestureListener.setView(the_img3)
    temp3_PressGestureListener.setActivity(this)
    temp3_PressGestureListener.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(temp3_PressGestureListener)

    the_img2.isClickable = true

    // Swiping the second image downwards is recognized after 50dp
    val temp2_CustomSwipeGestureListener = CustomSwipeGestureListener()
    val temp2_SwipeGestureDetector = CustomSwipeGestureDetector(temp2_CustomSwipeGestureListener)
    temp2_SwipeGestureDetector.setDistanceForRecognizingGesture(dpToPx(50))
    temp2_SwipeGestureDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.down)
    the_img2.setOnTouchListener { view, event ->
        view as CustomImageView
        temp2_CustomSwipeGestureListener.setView(view)
        temp2_CustomSwipeGestureListener.setActivity(this)
        temp2_CustomSwipeGestureListener.setQuestionID(gameConfig.currentQuestionID)
        temp2_SwipeGestureDetector.onTouchEvent(event)
    }

    temp1_IntValue = 0
    temp2_IntValue = 0

}

fun MainActivity.q141_layout() {

    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    val tipText = getString(R.string.q141_tip)
    setTipForCurrentQuestion(tipText)

    val mainImgComment = getString(R.string.q141_comment)
    setQuestionComment(mainImgComment)

    val questionTitle = getString(R.string.q141_question_title)
    questionTitleTextView = createQuestionTitle(questionTitle)

    the_img1 = addImageToQuestionView(R.drawable.q141_img1, true, true, topConstraint = 90, isRoot = true)

    the_img2 = addImageToQuestionView(R.drawable.q141_img2, true, true, topConstraint = 220, startConstraint = 45)

    the_img3 = addImageToQuestionView(R.drawable.q141_img3, true, false, topConstraint = 220, startConstraint = 45)

    the_img4 = addImageToQuestionView(R.drawable.q141_img4, true, true, 280, startConstraint = 45)

    the_img5 = addImageToQuestionView(R.drawable.q141_img5, true, false, 280, startConstraint = 45)

    the_img1.setOnClickListener{ view ->
        tapWrongAnswer(view)
    }

    the_img2.setOnClickListener{ view ->
        tapWrongAnswer(view)
    }

    the_img3.setOnClickListener{ view ->
        tapWrongAnswer(view)
    }

    the_img4.setOnClickListener{ view ->
        tapWrongAnswer(view)
    }

    the_img5.setOnClickListener{ view ->
        tapWrongAnswer(view)
    }

    this.findViewById<TextView>(R.id.levelBtn).setOnClickListener{ v-> q141_rightAnswer(v)}
}

fun MainActivity.q141_rightAnswer(sender : View){
    soundPlayer.playTapSound()

    this.findViewById<TextView>(R.id.levelBtn).text = "      ${gameConfig.currentDisplayingQuestionIndex/10 + 1}.${gameConfig.currentDisplayingQuestionIndex%10}"
    this.findViewById<TextView>(R.id.levelBtn).setTextColor(Color.RED)

    Handler().postDelayed({

        val questionView: ConstraintLayout = this.findViewById(R.id.questionView)
        tapRightAnswer(questionView)

    }, 1250)
}
