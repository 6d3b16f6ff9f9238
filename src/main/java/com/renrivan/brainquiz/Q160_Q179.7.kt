package com.renrivan.brainquiz

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**第177题*/
fun MainActivity.q177_layout(){
    //清除问题视图中的控件
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //设置问题的抬头
    this.setTipForCurrentQuestion(this.getString(R.string.q177_tip))
    //设置答案后的评论
    this.setQuestionComment(this.getString(R.string.q177_comment))
    //设置问题的题目
    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q177_question_title)))
    //添加图片
    this.the_img1= addImageToQuestionView(this,R.drawable.q177_img1,visible_p = true,clickable_p = true,65,10)
    this.the_img2= addImageToQuestionViewByRelative(this,R.drawable.q177_img2, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+220,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+115)
    this.the_img3= addImageToQuestionViewByRelative(this,R.drawable.q177_img3, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+220,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+238)
    this.the_img4= addImageToQuestionView(this,R.drawable.q177_img4,visible_p = true,clickable_p = false,130,40)
    this.the_img5= addImageToQuestionViewByRelative(this,R.drawable.q177_img5,visible_p = true,clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+218,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+2)
    this.the_img6= addImageToQuestionViewByRelative(this,R.drawable.q177_img6, visible_p = true, clickable_p = true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+221,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+240)
    this.the_img1.setClickable(true)
    this.the_img2.setClickable(true)
    this.the_img4.setClickable(true)
    this.the_img5.setClickable(true)
    this.the_img6.setClickable(true)

    //设置图片的动作
    this.the_img1.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)
    //给the_img6设置手势动作，这个动作只在向右移动时启用，到达所设置的范围。
    var swipeGestureListenerRight = CustomSwipeGestureListener()
    var swipeGestureDetectorRight = CustomSwipeGestureDetector(swipeGestureListenerRight)
    swipeGestureDetectorRight.setDistanceForRecognizingGesture(dpToPx(this,20))
    swipeGestureDetectorRight.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.right)
    this.the_img6.customID="right"
    this.the_img6.setOnTouchListener(object:View.OnTouchListener{
        override fun onTouch(p0: View, p1: MotionEvent): Boolean {
            //给手势动作监听器设定现在的对象，这样就可以获得这个选择条移动的情况了。
            swipeGestureListenerRight.setView(p0 as CustomImageView)
            swipeGestureListenerRight.setActivity(this@q177_layout)
            swipeGestureListenerRight.setQuestionID(this@q177_layout.gameConfig.currentQuestionID)
            return swipeGestureDetectorRight.onTouchEvent(p1)
        }

    })
    //给the_img2设置手势动作，这个动作只在向左移动时启用，到达所设置的范围。
    var swipeGestureListenerLeft = CustomSwipeGestureListener()
    var swipeGestureDetectorLeft = CustomSwipeGestureDetector(swipeGestureListenerLeft)
    //设置手势识别条件
    swipeGestureDetectorLeft.setDistanceForRecognizingGesture(dpToPx(this,30))
    //设置手势检测器识别的方向
    swipeGestureDetectorLeft.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.left)
    this.the_img2.customID="left"
    this.the_img2.setOnTouchListener(object:View.OnTouchListener{
        override fun onTouch(p0: View, p1: MotionEvent): Boolean {
            //给手势动作监听器设定现在的对象，这样就可以获得这个选择条移动的情况了。
            swipeGestureListenerLeft.setView(p0 as CustomImageView)
            swipeGestureListenerLeft.setActivity(this@q177_layout)
            swipeGestureListenerLeft.setQuestionID(this@q177_layout.gameConfig.currentQuestionID)
            //引入检测器检测到的动作
            return swipeGestureDetectorLeft.onTouchEvent(p1)
        }

    })
    //设置临时变量的初值
    this.temp1_IntValue=0
    this.temp2_IntValue=0
}
/**第178题*/
fun MainActivity.q178_layout(){
    //清除问题视图中的控件
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    //设置问题的抬头
    this.setTipForCurrentQuestion(this.getString(R.string.q178_tip))
    //设置答案后的评论
    this.setQuestionComment(this.getString(R.string.q178_comment))
    //设置问题的题目
    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q178_question_title)))
    //添加图片
    this.the_img1= addImageToQuestionView(this,R.drawable.q178_img1,true,true,150,0,true)
    this.the_img2= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)-26)
    this.the_img2.customID="off"
    this.the_img3= addImageToQuestionViewByRelative(this,R.drawable.q178_img4,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+65)
    this.the_img3.customID="on"
    this.the_img4= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+150)
    this.the_img4.customID="off"
    this.the_img5= addImageToQuestionViewByRelative(this,R.drawable.q178_img5,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)+99,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+241)
    this.the_img5.customID="off"
    this.the_img7= addImageToQuestionViewByRelative(this,R.drawable.q178_img2,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+101)
    this.the_img8= addImageToQuestionViewByRelative(this,R.drawable.q178_img2,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+186)
    this.the_img6= addImageToQuestionViewByRelative(this,R.drawable.q178_img3,true,true,pxToDp(this,( this.the_img1.layoutParams as ConstraintLayout.LayoutParams).topMargin)-86,pxToDp(this,(this.the_img1.layoutParams as ConstraintLayout.LayoutParams).leftMargin)+12)
    //设置图片的动作
    this.the_img2.setOnClickListener{v->q178_tapButton(v)}
    this.the_img3.setOnClickListener{v->q178_tapButton(v)}
    this.the_img4.setOnClickListener{v->q178_tapButton(v)}
    this.the_img5.setOnClickListener{v->q178_tapButton(v)}

    //给the_img6设置拖动手势
    var mover=PanGestureListener(this,this.gameConfig.currentQuestionID,this.screenWidth,this.screenHeight)
    this.the_img6.setClickable(true)
    this.the_img6.setOnTouchListener(mover)
    //设置临时变量的初值
    this.temp1_IntValue=0
}

fun MainActivity.q178_tapButton(view:View){

    this.soundPlayer.playTapSound()
    var targetView=view as CustomImageView
    //首先将按钮倒转图画和状态
    if (targetView.customID=="on"){
        targetView.customID="off"
        targetView.setImageResource(R.drawable.q178_img5)
    }else if (targetView.customID=="off"){
        targetView.customID="on"
        targetView.setImageResource(R.drawable.q178_img4)
    }
    //如果temp1_IntValue为0，那么随机调整其它灯泡的状态。
    if (this.temp1_IntValue==0){
        var the_1_light=(0..1).random()
        var the_2_light=(0..1).random()
        var the_3_light=(0..1).random()
        //如果三个灯泡都是暗的，将第3个灯泡设为亮，保证最少有一个灯泡是亮的。
        if (the_1_light==0&&the_2_light==0&&the_3_light==0)
            the_3_light=1
        //如果三个灯泡都是亮的，将第1个灯泡设为暗
        if (the_1_light==1&&the_2_light==1&&the_3_light==1)
            the_1_light=0
        //如果得到的结果是第一个灯泡为暗，那么将the_img6设为off
        if (the_1_light==0){
            this.the_img6.customID="off"
            this.the_img6.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img6.customID="on"
            this.the_img6.setImageResource(R.drawable.q178_img3)
        }
        //根据得到的结果来设置the_img7的状态，下面的代码和上面均相同。
        if (the_2_light==0){
            this.the_img7.customID="off"
            this.the_img7.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img7.customID="on"
            this.the_img7.setImageResource(R.drawable.q178_img3)
        }
        //根据得到的结果来设置the_img8的状态，下面的代码和上面均相同。
        if (the_3_light==0){
            this.the_img8.customID="off"
            this.the_img8.setImageResource(R.drawable.q178_img2)
        }else{
            this.the_img8.customID="on"
            this.the_img8.setImageResource(R.drawable.q178_img3)
        }

    }
    //否则，将第二、三个灯泡的图画都设为亮，并在500毫秒后判定答对
    else{
        this.the_img7.setImageResource(R.drawable.q178_img3)
        this.the_img8.setImageResource(R.drawable.q178_img3)
        Handler().postDelayed({
            var layout=this.findViewById<ConstraintLayout>(R.id.questionView)
            tapRightAnswer(this,layout)},500)

    }

}
