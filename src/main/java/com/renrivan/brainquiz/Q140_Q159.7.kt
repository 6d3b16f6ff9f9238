package com.renrivan.brainquiz

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun MainActivity.q154_layout(){
    val main = this

    val questionLayout = main.findViewById(R.id.questionView) as ConstraintLayout
    questionLayout.removeAllViews()

    main.setTipForCurrentQuestion( main.getString(R.string.q154_tip) )
    main.setQuestionComment(   main.getString(R.string.q154_comment))

    main.setQuestionTitleTextView(createQuestionTitle(main, main.getString(R.string.q154_question_title)))

    main.the_img1 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img1, flag_is_left2right = true, is_anim = true,
        start_x = 50, start_y = 40)
    main.the_img1.setIntValue(4)

    main.the_img2 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img2, flag_is_left2right = true, is_anim = false,
        start_x = 50, start_y = 50)
    main.the_img2.setIntValue(5)

    main.the_img3 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img3, flag_is_left2right = true, is_anim = true,
        start_x = 130, start_y = 20)
    main.the_img3.setIntValue(8)

    main.the_img4 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img4, flag_is_left2right = true, is_anim = false,
        start_x = 130, start_y = 20)
    main.the_img4.setIntValue(12)

    main.the_img5 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img5, flag_is_left2right = true, is_anim = false,
        start_x = 200, start_y = 40)
    main.the_img5.setIntValue(13)

    main.the_img6 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img6, flag_is_left2right = true, is_anim = true,
        start_x = 200, start_y = 40)
    main.the_img6.setIntValue(16)

    main.the_img7 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img7, flag_is_left2right = true, is_anim = true,
        start_x = 130, start_y = 130)
    main.the_img7.setIntValue(17)

    main.the_img9  = main.addImageToQuestionView(drawable_img = R.drawable.q154_img9, flag_is_left2right = true, is_anim = true,
        start_x = 275, is_go_internal = true)

    main.the_img10 = main.addImageToQuestionView(drawable_img = R.drawable.interface_ok_btn, flag_is_left2right = true, is_anim = true,
        start_x = 352, is_go_internal = true)

    val the_img9_layout = main.the_img9!!.layoutParams as ConstraintLayout.LayoutParams

    main.the_img11 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 2)

    main.the_img12  = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 95)

    main.the_img13  = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 192)

    main.the_img1!!.isClickable = true
    main.the_img2!!.isClickable = true
    main.the_img3!!.isClickable = true
    main.the_img4!!.isClickable = true
    main.the_img5!!.isClickable = true
    main.the_img6!!.isClickable = true
    main.the_img7!!.isClickable = true

    main.the_img9!!.isClickable = false

    val onTouchListener = PanGestureListener(main =  main,
        currentQuestionId = main.gameConfig.currentQuestionID, screen_width = main.screenWidth,
        screen_height = main.screenHeight)

    main.the_img1!!.setOnTouchListener(onTouchListener)
    main.the_img2!!.setOnTouchListener(onTouchListener)
    main.the_img3!!.setOnTouchListener(onTouchListener)
    main.the_img4!!.setOnTouchListener(onTouchListener)
    main.the_img5!!.setOnTouchListener(onTouchListener)
    main.the_img6!!.setOnTouchListener(onTouchListener)
    main.the_img7!!.setOnTouchListener(onTouchListener)


    /*  event Que154_tapOK()*/
    /*  监听事件 Que154_tapOK*/

    main.the_img10!!.setOnClickListener {
        main.q154_tapOK(it)
    }

}
/*  event Que154_tapOK()*/
fun MainActivity.q154_tapOK(view: View) {
    val main = this

    if (main.the_img11!!.getIntValue() + main.the_img12!!.getIntValue() + main.the_img13!!.getIntValue() == 9 + 12 + 14) {
        /*Right ,go to 下一关*/
        val questionLayout = main.findViewById(R.id.questionView) as ConstraintLayout
        tapRightAnswer(main, questionLayout)
    } else {
        /* group 游戏错误，修复 */

        val questionLayout = main.findViewById(R.id.questionView) as ConstraintLayout
        main.tapWrongAnswerAndReset(questionLayout)
    }
}


/*question 155*/
fun MainActivity.q155_layout() {
    val main = this

    val questionLayout = main.findViewById(R.id.questionView) as ConstraintLayout
    questionLayout.removeAllViews()

    main.setTipForCurrentQuestion( main.getString(R.string.q155_tip) )
    main.setQuestionComment(   main.getString(R.string.q155_comment))

    main.setQuestionTitleTextView(createQuestionTitle(main, main.getString(R.string.q155_question_title)))



    main.the_img1 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img1, flag_is_left2right = true, is_anim = true,
        start_x = 50, start_y = 40)
    main.the_img1.setIntValue(4)

    main.the_img2 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img2, flag_is_left2right = true, is_anim = false,
        start_x = 50, start_y = 50)
    main.the_img2.setIntValue(5)

    main.the_img3 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img3, flag_is_left2right = true, is_anim = true,
        start_x = 130, start_y = 20)
    main.the_img3.setIntValue(8)

    main.the_img4 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img4, flag_is_left2right = true, is_anim = false,
        start_x = 130, start_y = 20)
    main.the_img4.setIntValue(12)

    main.the_img5 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img5, flag_is_left2right = true, is_anim = false,
        start_x = 200, start_y = 40)
    main.the_img5.setIntValue(13)

    main.the_img6 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img6, flag_is_left2right = true, is_anim = true,
        start_x = 200, start_y = 40)
    main.the_img6.setIntValue(16)

    main.the_img7 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img7, flag_is_left2right = true, is_anim = true,
        start_x = 130, start_y = 130)
    main.the_img7.setIntValue(17)

    main.the_img9 = main.addImageToQuestionView(drawable_img = R.drawable.q154_img9, flag_is_left2right = true, is_anim = true,
        start_x = 275, is_go_internal = true)

    main.the_img10 = main.addImageToQuestionView(drawable_img = R.drawable.interface_ok_btn, flag_is_left2right = true, is_anim = true,
        start_x = 352, is_go_internal = true)


    val the_img9_layout = main.the_img9!!.layoutParams as ConstraintLayout.LayoutParams


    main.the_img11 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 2)

    main.the_img12 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 95)
    main.the_img12!!.setIntValue(20)

    main.the_img13 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 192)

    main.the_img14 = main.addImageToQuestionView(drawable_img = R.drawable.q155_img14, flag_is_left2right = true, is_anim = true,
        start_x  = 50, is_go_internal = true)
    main.the_img14.setIntValue(1)

    main.the_img15 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q155_img15, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 18, start_y = pxToDp(main,the_img9_layout.leftMargin) + 102)
    main.the_img15!!.setIntValue(20)

    main.the_img1!!.isClickable = true
    main.the_img2!!.isClickable = true
    main.the_img3!!.isClickable = true
    main.the_img4!!.isClickable = true
    main.the_img5!!.isClickable = true
    main.the_img6!!.isClickable = true
    main.the_img7!!.isClickable = true
    main.the_img14!!.isClickable = true
    main.the_img15!!.isClickable = true

    main.the_img9!!.isClickable = false

    val onTouchListener = PanGestureListener(main = main, currentQuestionId = 154, screen_width = main.screenWidth, screen_height = main.screenHeight)

    main.the_img1!!.setOnTouchListener(onTouchListener)
    main.the_img2!!.setOnTouchListener(onTouchListener)
    main.the_img3!!.setOnTouchListener(onTouchListener)
    main.the_img4!!.setOnTouchListener(onTouchListener)
    main.the_img5!!.setOnTouchListener(onTouchListener)
    main.the_img6!!.setOnTouchListener(onTouchListener)
    main.the_img7!!.setOnTouchListener(onTouchListener)

    main.the_img14!!.setOnTouchListener(onTouchListener)
    main.the_img15!!.setOnTouchListener(onTouchListener)

    /*  event Que154_tapOK()*/
    /*  监听事件 Que154_tapOK*/




    main.the_img10!!.setOnClickListener {
        main.q154_tapOK(it)
    }

}
