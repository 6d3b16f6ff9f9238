package com.renrivan.brainquiz

import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer
import kotlin.concurrent.schedule

// Lays out the q150 arrow images for the given step and wires their click handlers.
fun MainActivity.q150_layout_arrows(time : Int)
{
    when (time)
    {
        1 ->
        {
            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 170,rotation = 30)
            the_img2.intValue = 0

            the_img3 = addImageToQuestionView(R.drawable.q150_img2_big,
                enabled = true,hidden = false,position = 270,rotation = 30)
            the_img3.intValue = 1

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
        }
        2 ->
        {
            the_img0.alpha = 0f
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = false,position = 270,rotation = 30)
            the_img2.intValue = 1

            the_img3 = addImageToQuestionView(R.drawable.q150_img2_big,
                enabled = true,hidden = true,position = 170,rotation = 30)
            the_img3.intValue = 0

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
        }
        3 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 170,rotation = 30)
            the_img2.intValue = 1

            the_img3 = addImageToQuestionView(R.drawable.q150_img2_big,
                enabled = true,hidden = false,position = 270,rotation = 30)
            the_img3.intValue = 0

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
        }
        4 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 220,rotation = 30)
            the_img2.intValue = 0

            the_img3 = addImageToQuestionView(R.drawable.q150_img2_big,
                enabled = true,hidden = false,position = 220,rotation = 30)
            the_img3.intValue = 1

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
        }
        5 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_medium,
                enabled = true,hidden = false,position = 320,rotation = 30)
            the_img2.intValue = 0

            the_img3 = addImageToQuestionView(R.drawable.q150_img1_medium,
                enabled = true,hidden = true,position = 230,runnable = true)
            the_img3.intValue = 0

            the_img4 = addImageToQuestionView(R.drawable.q150_img2_medium,
                enabled = true,hidden = true,position = 150,rotation = 30)
            the_img4.intValue = 1

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
            the_img4.setOnClickListener {q150_tapArrow(it)}
        }
        6 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img4)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 270,rotation = 30)
            the_img2.intValue = 1

            the_img3 = addImageToQuestionView(R.drawable.q150_img2_big,
                enabled = true,hidden = false,position = 170,rotation = 30)
            the_img3.intValue = 0

            the_img2.setOnClickListener {q150_tapArrow(it)}
            the_img3.setOnClickListener {q150_tapArrow(it)}
        }
        7 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 200,runnable = true)
            the_img2.setOnClickListener {q150_tapWrong(it)}

            the_TimerTask1.cancel()
            // After 7 seconds the arrow flips and becomes the right answer
            the_TimerTask1 = Timer("ChangeArrow",false).schedule(7000) {
                runOnUiThread{
                    soundPlayer.playMoveSound()
                    the_img2.setImageResource(R.drawable.q150_img2_big)
                    the_img2.setOnClickListener {q150_tapArrow(it)}
                }}
        }
    }
}
