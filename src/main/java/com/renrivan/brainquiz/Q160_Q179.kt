package com.renrivan.brainquiz

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer
import java.util.TimerTask

fun MainActivity.q160_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()


    activity.setTipForCurrentQuestion(activity.getString(R.string.q160_tip))
    activity.setQuestionComment(activity.getString(R.string.q160_comment))
    createQuestionTitle(activity, activity.getString(R.string.q160_question_title))

    val drawable = activity.resources.getDrawable(R.drawable.q160_img1, activity.theme)

    val boat_img1_defaultWidth = drawable.intrinsicWidth

    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q160_img1, true,
            true, 50, 0,
            true
        )
    )

    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img2, true,
            false,
            pxToDp(activity, layoutParams.topMargin) + 2,
            0
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 205,
            pxToDp(activity, layoutParams.leftMargin) + 23
        )
    )
    activity.setThe_img4(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img4, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 122,
            pxToDp(activity, layoutParams.leftMargin)
        )
    )
    activity.setThe_img5(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q160_img5, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 26,
            pxToDp(activity, layoutParams.leftMargin)
        )
    )

    activity.setThe_img6(
        activity.addImageToQuestionView(
            R.drawable.q160_img6, true, true, 350, 0, true

    ))
    val goText = createTextView(activity, activity.getString(R.string.q160_go))
    goText.setTextColor(Color.WHITE)
    goText.id = View.generateViewId()
    addTextViewToCenterOfView(activity, goText, activity.the_img6 as View)


    activity.the_img6.isClickable = true
    activity.the_img6.setCustomID("goBtn")
    var the_PressGestureListener = PressGestureListener()
    the_PressGestureListener.setView(activity.the_img6)
    the_PressGestureListener.setActivity(activity)
    the_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img6.setOnTouchListener(the_PressGestureListener)

    activity.the_img4.isClickable = true
    activity.the_img4.setCustomID("car1")
    var the_img4_PressGestureListener = PressGestureListener()
    the_img4_PressGestureListener.setView(activity.the_img4)
    the_img4_PressGestureListener.setActivity(activity)
    the_img4_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img4.setOnTouchListener(the_img4_PressGestureListener)

    activity.the_img5.isClickable = true
    activity.the_img5.setCustomID("car2")
    var the_img5_PressGestureListener = PressGestureListener()
    the_img5_PressGestureListener.setView(activity.the_img5)
    the_img5_PressGestureListener.setActivity(activity)
    the_img5_PressGestureListener.setQuestionID(activity.getGameConfig().currentQuestionID)
    the_img5.setOnTouchListener(the_img5_PressGestureListener)


}


fun MainActivity.q161_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()


    activity.setTipForCurrentQuestion(activity.getString(R.string.q161_tip))
    activity.setQuestionComment(activity.getString(R.string.q161_comment))
    createQuestionTitle(activity, activity.getString(R.string.q161_question_title))

    val drawable = activity.resources.getDrawable(R.drawable.q161_img1, activity.theme)


    val boat_img1_defaultWidth = drawable.intrinsicWidth

    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q161_img1, true,
            true, 60, 0,
            true
        )
    )

    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img2, true,
            false,
            pxToDp(activity, layoutParams.topMargin) + 2,
            0
        )
    )
    activity.setThe_img7(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img7, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 14,
            pxToDp(activity, layoutParams.leftMargin) + 28
        )
    )

    activity.setThe_img8(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img8, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 102,
            pxToDp(activity, layoutParams.leftMargin) + 35
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 120,
            pxToDp(activity, layoutParams.leftMargin) + 23
        )
    )
    activity.setThe_img5(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q161_img5, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 30,
            pxToDp(activity, layoutParams.leftMargin) + 0
        )
    )


    var dogLayoutParams = activity.getThe_img7().getLayoutParams() as ConstraintLayout.LayoutParams
    var catLayoutParams = activity.getThe_img8().getLayoutParams() as ConstraintLayout.LayoutParams
    activity.getThe_img7().setOriginalOrigin(
        PointF(
            dogLayoutParams.leftMargin.toFloat(),
            dogLayoutParams.topMargin.toFloat()
        )
    )
    activity.getThe_img8().setOriginalOrigin(
        PointF(
            catLayoutParams.leftMargin.toFloat(),
            catLayoutParams.topMargin.toFloat()
        )
    )
    activity.the_img7.setCustomID("dog")
    activity.the_img8.setCustomID("cat")
    activity.the_img7.isClickable = true
    activity.the_img8.isClickable = true

    var panGestureListener = PanGestureListener(
        activity,
        activity.getGameConfig().currentQuestionID,
        activity.getScreenWidth(),
        activity.getScreenHeight()
    )
    activity.the_img7.setOnTouchListener(panGestureListener)
    activity.the_img8.setOnTouchListener(panGestureListener)


    activity.setThe_img6(
        activity.addImageToQuestionView(
            R.drawable.q161_img6, true, true, 300, 0, true
        )
    )

    val startText = createTextView(activity, activity.getString(R.string.q161_start))
    startText.setTextColor(Color.WHITE)
    startText.id = View.generateViewId()
    addTextViewToCenterOfView(activity, startText, activity.the_img6 as View)

    activity.the_img6.setOnClickListener(View.OnClickListener { v -> activity.q161_tapGo(v) })
    activity.temp1_IntValue = 0


}



fun MainActivity.q161_tapGo(view: View) {
    val activity = this
    protectScreen(activity)

    activity.soundPlayer.playSound(R.raw.car_engine)


    activity.the_Timer1.cancel()
    activity.the_Timer1 =Timer()
    activity.the_Timer1.scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
            activity.runOnUiThread {

                activity.the_img3.x = activity.the_img3.x + dpToPx(activity,1)
                activity.the_img5.x = activity.the_img5.x + dpToPx(activity,2)
                if (activity.temp1_IntValue == 0) {
                    activity.the_img7.x =
                        activity.the_img7.x + dpToPx(activity,2)
                    activity.the_img8.x =
                        activity.the_img8.x + dpToPx(activity,1)
                }
                else {
                    activity.the_img7.x =
                        activity.the_img7.x + dpToPx(activity,1)
                    activity.the_img8.x =
                        activity.the_img8.x + dpToPx(activity,2)
                }



                // the race ends when img5 reaches img2
                if (activity.the_img5.x + activity.the_img5.width - dpToPx(activity,2) >= activity.the_img2.x) {
                    activity.the_Timer1.cancel()
                    if (activity.temp1_IntValue == 0) {
                        activity.tapWrongAnswerAndReset(activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                    else {
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                }
            }
        }
    }, 0, 20)

}



fun MainActivity.q162_layout() {
    val activity = this
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    questionView.removeAllViews()


    activity.setCorrectInputValue(38)
    activity.setCurrentUserInputValue(0)

    activity.setTipForCurrentQuestion(activity.getString(R.string.q162_tip))
    activity.setQuestionComment(activity.getString(R.string.q162_comment))
    createQuestionTitle(activity, activity.getString(R.string.q162_question_title))


    activity.setThe_img1(
        activity.addImageToQuestionView(
            R.drawable.q162_img1, true,
            true, 70, 0,
            true
        )
    )

    var layoutParams =
        activity.getThe_img1().layoutParams as ConstraintLayout.LayoutParams

    activity.setThe_img2(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q162_img2, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 48,
            pxToDp(activity, layoutParams.leftMargin) + 2
        )
    )
    activity.setThe_img3(
        activity.addImageToQuestionViewByRelative(
            R.drawable.q162_img3, true,
            true,
            pxToDp(activity, layoutParams.topMargin) + 3,
            pxToDp(activity, layoutParams.leftMargin) + 72
        )
    )



    createPadNumberInput(activity)
    activity.numOKBtn.setOnClickListener { v -> activity.q162_move2Match(v) }

}
