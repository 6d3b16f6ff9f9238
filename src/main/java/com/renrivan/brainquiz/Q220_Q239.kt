/*
 * Builds the screens for quiz questions 220 through 231 and handles their taps, as extension
 * functions on MainActivity. Each qNNN_layout clears questionView, sets that question's tip,
 * comment and title, places images or text views, and attaches click, press, pinch or pan
 * listeners. Activity fields carry state from a layout to its handlers, mainly the_img0–the_img8,
 * temp1_IntValue, temp2_IntValue, the_Timer1, the_TimerTask1, imgArrays and the_Animation1. Every
 * layout overwrites these fields, so a layout must run before any handler or timer that reads
 * them. Timer callbacks run on a background thread, so they change views only inside
 * runOnUiThread.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Timer
import java.util.TimerTask

/**
 * Shows one image tagged "blue" and sends its clicks to q220_tapButton, which reads and changes
 * the same the_img2 field. temp1_IntValue starts at 0 and counts blue taps.
 */
fun MainActivity.q220_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q220_tip))
    setQuestionComment(getString(R.string.q220_comment))
    createQuestionTitle(getString(R.string.q220_question_title))
    the_img2 = addImageToQuestionView(R.drawable.q208_img2, true, true, 90, 0, true)
    the_img2.customID = "blue"
    the_img2.setOnClickListener { q220_tapButton(it) }
    temp1_IntValue = 0 // count tap number
}
/**
 * Treats the image's customID as its state. Blue taps raise the counter. The 3rd blue tap turns
 * the image red and schedules a return to blue after 12 s, and the 5th blue tap calls
 * tapRightAnswer. Any tap while red is a loss. Example: taps 1–3 make it red, so a tap within 12 s
 * triggers the reset. If the player waits, the image turns blue again with the count still at 3,
 * and two more taps reach 5.
 */
fun MainActivity.q220_tapButton(view: View) {
    // The cast throws if the view is not a CustomImageView; only the_img2 is wired to this
    // handler.
    val btn = view as CustomImageView
    if (btn.customID == "blue") {
        temp1_IntValue++
        soundPlayer.playTapSound()
        // The exact match with 3 makes the red phase start once per count. Count 4 only plays the
        // tap sound.
        if (temp1_IntValue == 3) {
            the_img2.customID = "red"
            the_img2.setImageResource(R.drawable.q208_img1)
            // Cancels any revert task still pending in the_TimerTask1 before a new one is created.
            // A TimerTask object can be scheduled only once, so each red phase builds a fresh
            // task.
            the_TimerTask1.cancel()
            // the_TaskTimer must still be live, because java.util.Timer rejects schedule calls
            // after it has been cancelled.
            val timer = the_TaskTimer
            val task = object : TimerTask() {
                override fun run() {
                    // run() executes on the Timer's thread, so the sound and image changes are
                    // posted to the UI thread.
                    runOnUiThread {
                        soundPlayer.playMoveSound()
                        the_img2.customID = "blue"
                        the_img2.setImageResource(R.drawable.q208_img2)
                    }
                }
            }
            // One-shot delay of 12000 ms; the image stays red and losing for that whole time.
            timer.schedule(task, 12000)
            // Kept so the next red phase, or other code, can cancel this revert before it fires.
            the_TimerTask1 = task
        }
        else if (temp1_IntValue == 5) {
            val screen = findViewById<ConstraintLayout>(R.id.questionView)
            tapRightAnswer(screen)
        }
    }
    else if (btn.customID == "red") {
        soundPlayer.playSound(R.raw.baloon_pop)
        // protectScreen is called at once, while the reset waits 100 ms after the pop sound is
        // started.
        protectScreen()
        // Handler() with no argument binds to the current thread's Looper, here the UI thread that
        // delivered the click.
        val handler = Handler()
        handler.postDelayed({
            tapWrongAnswerAndReset(btn)
        }, 100)
    }
}

/**
 * Places the_img2 as the anchor and positions the_img1 and the_img3 from the anchor's margins.
 * the_img4 is added further down. A press listener goes on the_img3 and a pinch-zoom listener on
 * the_img4.
 */
fun MainActivity.q221_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q221_tip))
    setQuestionComment(getString(R.string.q221_comment))
    createQuestionTitle(getString(R.string.q221_question_title))
    the_img2 = addImageToQuestionView(R.drawable.q221_img2, true, true, 40, 0, true)
    // The anchor's margins are in px. They are converted with pxToDp so that offsets such as +1
    // and -8 are added in the same units as the anchor's 40.
    val  lp = the_img2.layoutParams as ConstraintLayout.LayoutParams
    the_img1 = addImageToQuestionViewByRelative(R.drawable.q221_img1, true, true, pxToDp(lp.topMargin)+1, pxToDp(lp.leftMargin)-8)
    // A lower z draws below siblings, so the_img1 sits behind the_img2, and the_img4 at -2 sits
    // behind both.
    the_img1.z = -1f
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q221_img3, true, true, pxToDp(lp.topMargin)+14, pxToDp(lp.leftMargin)+90)
    the_img4 = addImageToQuestionView(R.drawable.q221_img4, true, true, 350, 0, true)
    the_img4.z = -2f
    the_img3.isClickable = true
    val gesture1 = PressGestureListener()
    gesture1.setView(the_img3)
    gesture1.setActivity(this)
    gesture1.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(gesture1)
    // set pivot x,y and init image resize
    val height = resources.getDrawable(R.drawable.q221_img4, theme).intrinsicHeight
    val width = resources.getDrawable(R.drawable.q221_img4, theme).intrinsicWidth
    the_img4.pivotX = width.toFloat()/2
    the_img4.pivotY = height.toFloat()
    the_img4.isClickable = false
    val scaleListener = ZoomGestureListener()
    val mScaleDetector = ScaleGestureDetector(this, scaleListener)
    // On every touch, the listener is given the touched view, the activity and the current
    // question ID before the detector processes the event. The lambda returns the detector's
    // result, which decides whether the touch is consumed.
    the_img4.setOnTouchListener { v, event ->
        scaleListener.setView(v)
        scaleListener.setActivity(this)
        scaleListener.setQuestionID(gameConfig.currentQuestionID)
        mScaleDetector.onTouchEvent(event)
    }
    temp1_IntValue = 0
}

/**
 * Builds a board image with two buttons (customID "4" and "5") and three images tagged "switch".
 * The switches share a top offset of 306 and sit at left offsets 20, 104 and 191. Each of the five
 * gets its own PressGestureListener, bound to that view and the current question ID.
 */
fun MainActivity.q222_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q222_tip))
    setQuestionComment(getString(R.string.q222_comment))
    createQuestionTitle(getString(R.string.q222_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q222_img1, true, true, 35, 0, true)
    val  lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q222_img3, true, true, pxToDp(lp.topMargin)+306, pxToDp(lp.leftMargin)+104)
    // Both buttons use the same drawable, so only their customID and position tell them apart.
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q222_img5, true, true, pxToDp(lp.topMargin)+177, pxToDp(lp.leftMargin)-1) //left button
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q222_img5, true, true, pxToDp(lp.topMargin)+201, pxToDp(lp.leftMargin)+206) //right button
    the_img6 = addImageToQuestionViewByRelative(R.drawable.q222_img3, true, true, pxToDp(lp.topMargin)+306, pxToDp(lp.leftMargin)+20)
    the_img7 = addImageToQuestionViewByRelative(R.drawable.q222_img3, true, true, pxToDp(lp.topMargin)+306, pxToDp(lp.leftMargin)+191)
    the_img4.customID = "4" //left button
    the_img5.customID = "5" //right button
    the_img3.customID = "switch"
    the_img6.customID = "switch"
    the_img7.customID = "switch"
    the_img4.isClickable = true //left button
    the_img5.isClickable = true //right button
    val gesture1 = PressGestureListener()
    gesture1.setView(the_img4)
    gesture1.setActivity(this)
    gesture1.setQuestionID(gameConfig.currentQuestionID)
    the_img4.setOnTouchListener(gesture1)
    val gesture2 = PressGestureListener()
    gesture2.setView(the_img5)
    gesture2.setActivity(this)
    gesture2.setQuestionID(gameConfig.currentQuestionID)
    the_img5.setOnTouchListener(gesture2)
    the_img3.isClickable = true
    val gesture3 = PressGestureListener()
    gesture3.setView(the_img3)
    gesture3.setActivity(this)
    gesture3.setQuestionID(gameConfig.currentQuestionID)
    the_img6.isClickable = true
    val gesture4 = PressGestureListener()
    gesture4.setView(the_img6)
    gesture4.setActivity(this)
    gesture4.setQuestionID(gameConfig.currentQuestionID)
    the_img7.isClickable = true
    val gesture5 = PressGestureListener()
    gesture5.setView(the_img7)
    gesture5.setActivity(this)
    gesture5.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(gesture3)
    the_img6.setOnTouchListener(gesture4)
    the_img7.setOnTouchListener(gesture5)
    // Both counters start at 0 each time this layout is built.
    temp1_IntValue = 0
    temp2_IntValue = 0
}

/**
 * Shows two images and puts a LongPressGestureListener on the_img2, bound to the current question
 * ID.
 */
fun MainActivity.q223_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q223_tip))
    setQuestionComment(getString(R.string.q223_comment))
    createQuestionTitle(getString(R.string.q223_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q223_img1, true, true, 62, 5)
    the_img2 = addImageToQuestionView(R.drawable.q223_img2, true, true, 280, 260)
    the_img2.isClickable = true
    val gesture1 = LongPressGestureListener()
    gesture1.setView(the_img2)
    gesture1.setActivity(this)
    gesture1.setQuestionID(gameConfig.currentQuestionID)
    the_img2.setOnTouchListener(gesture1)
}

/**
 * Uses the same drawables and positions as q223, but attaches a pinch detector to the_img1.
 * the_img2 is made clickable and gets no listener here.
 */
fun MainActivity.q224_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q224_tip))
    setQuestionComment(getString(R.string.q224_comment))
    createQuestionTitle(getString(R.string.q224_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q223_img1, true, true, 62, 5)
    the_img2 = addImageToQuestionView(R.drawable.q223_img2, true, true, 280, 260)
    the_img2.isClickable = true
    val scaleListener = ZoomGestureListener()
    val mScaleDetector = ScaleGestureDetector(this, scaleListener)
    the_img1.setOnTouchListener { v, event ->
        val btn = v as CustomImageView
        scaleListener.setView(btn)
        scaleListener.setActivity(this)
        scaleListener.setQuestionID(gameConfig.currentQuestionID)
        mScaleDetector.onTouchEvent(event)
    }
    temp1_IntValue = 0
}

/**
 * The stepper's target (5) and start value (0) are set before createStepperNumberInput builds the
 * control.
 */
fun MainActivity.q225_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setCorrectInputValue(5)
    setCurrentUserInputValue(0)
    setTipForCurrentQuestion(getString(R.string.q225_tip))
    setQuestionComment(getString(R.string.q225_comment))
    createQuestionTitle(getString(R.string.q225_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q225_img1, true, true, 60, 0, true)
    createStepperNumberInput()
}

/**
 * Two copies of one image start at the same point and fall 1 dp every 20 ms toward the_img3. The
 * player can drag the_img3 sideways and pinch it. A tick where both falling images intersect
 * the_img3 calls tapRightAnswer. A tick where only one does, or where the_img1 passes the_img3
 * without contact, calls tapWrongAnswerAndReset.
 */
fun MainActivity.q226_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q226_tip))
    setQuestionComment(getString(R.string.q226_comment))
    createQuestionTitle(getString(R.string.q226_question_title))
    the_img3 = addImageToQuestionView(R.drawable.q226_img2, true, true, 325, 0, true)
    the_img1 = addImageToQuestionView(R.drawable.q226_img1, true, true, 45, 55)
    the_img2 = addImageToQuestionView(R.drawable.q226_img1, true, false, 45, 55)
    // Played once, when the fall starts.
    soundPlayer.playMoveSound()
    // Cancels any timer left from a previous run. A cancelled Timer cannot take new tasks, so a
    // new Timer replaces it, which means the_Timer1 must already hold a Timer before this call.
    the_Timer1.cancel()
    the_Timer1 = Timer()
    // Intrinsic height in px of the falling image, used only for the miss check below.
    val imgHeight = resources.getDrawable(R.drawable.q226_img1, theme).intrinsicHeight
    the_Timer1.scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
            runOnUiThread {
                // At 1 dp per 20 ms, each image falls about 50 dp per second.
                the_img1.y += dpToPx(1)
                the_img2.y += dpToPx(1)
                // The 0 and dpToPx(36) arguments are passed through to isIntersect unchanged for
                // every contact test.
                if (isIntersect(the_img3, the_img1, 0, dpToPx(36))) {
                    if (isIntersect(the_img3, the_img2, 0, dpToPx(36))) {
                        // The timer is cancelled before the result is reported, so no later tick
                        // repeats the checks or reports twice.
                        the_Timer1.cancel()
                        val screen = findViewById<ConstraintLayout>(R.id.questionView)
                        tapRightAnswer(screen)
                    }
                    else {
                        the_Timer1.cancel()
                        val screen = findViewById<ConstraintLayout>(R.id.questionView)
                        tapWrongAnswerAndReset(screen)
                    }
                }
                else if (isIntersect(the_img3, the_img2, 0, dpToPx(36))) {
                    if (isIntersect(the_img3, the_img1, 0, dpToPx(36))) {
                        the_Timer1.cancel()
                        val screen = findViewById<ConstraintLayout>(R.id.questionView)
                        tapRightAnswer(screen)
                    }
                    else {
                        the_Timer1.cancel()
                        val screen = findViewById<ConstraintLayout>(R.id.questionView)
                        tapWrongAnswerAndReset(screen)
                    }
                }
                else if (the_img1.y + imgHeight/2.25 > the_img3.y) {
                    // 2.25 remove transparent zone of the image
                    the_Timer1.cancel()
                    val screen = findViewById<ConstraintLayout>(R.id.questionView)
                    tapWrongAnswerAndReset(screen)
                }
            }
        }
    }, 0, 20)
    the_img3.isClickable = true
    // Pan is limited to the x axis, so the_img3 only slides left and right.
    val panListener1 = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    panListener1.setPanOnlyX(true)
    val scaleListener = ZoomGestureListener()
    val mScaleDetector = ScaleGestureDetector(this, scaleListener)
    // Each event goes to the zoom detector first and then to the pan listener. The lambda returns
    // the pan listener's result, so the detector's return value is discarded.
    the_img3.setOnTouchListener { v, event ->
        scaleListener.setView(v)
        scaleListener.setActivity(this)
        scaleListener.setQuestionID(gameConfig.currentQuestionID)
        mScaleDetector.onTouchEvent(event)
        panListener1.onTouch(v, event)
    }
    temp1_IntValue = 0
}

/**
 * Builds three holes (customID "1", "2", "3"), with the_img3 at the same spot as the_img2. A
 * hamster image is centered on hole 1. intValue 1 marks a hole as occupied. The hamster and all
 * three holes each get a PressGestureListener for the current question ID.
 */
fun MainActivity.q227_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q227_tip))
    setQuestionComment(getString(R.string.q227_comment))
    createQuestionTitle(getString(R.string.q227_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q227_img2, true, true, 65, 0, true)
    the_img2 = addImageToQuestionView(R.drawable.q227_img2, true, true, 235, 15)
    the_img3 = addImageToQuestionView(R.drawable.q227_img2, true, false, 235, 15) // hidden
    the_img1.customID = "1"
    the_img2.customID = "2"
    the_img3.customID = "3"
    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img1.intValue = 1 // hole 1 starts occupied by the hamster
    the_img4 = addImageToQuestionView(R.drawable.q227_img1, true, true, 65, 0, true)
    // The hamster is placed over the_img1 before its listener is attached. Its intValue of 1
    // matches the_img1's customID "1".
    putViewToCenterOfAnotherView(the_img4, the_img1)
    the_img4.isClickable = true
    the_img4.customID = "hamster"
    the_img4.intValue = 1
    val gesture1 = PressGestureListener()
    gesture1.setView(the_img4)
    gesture1.setActivity(this)
    gesture1.setQuestionID(gameConfig.currentQuestionID)
    the_img4.setOnTouchListener(gesture1)
    val gesture2 = PressGestureListener()
    gesture2.setView(the_img1)
    gesture2.setActivity(this)
    gesture2.setQuestionID(gameConfig.currentQuestionID)
    the_img1.setOnTouchListener(gesture2)
    val gesture3 = PressGestureListener()
    gesture3.setView(the_img2)
    gesture3.setActivity(this)
    gesture3.setQuestionID(gameConfig.currentQuestionID)
    the_img2.setOnTouchListener(gesture3)
    val gesture4 = PressGestureListener()
    gesture4.setView(the_img3)
    gesture4.setActivity(this)
    gesture4.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(gesture4)
}

/**
 * Returns the holes whose intValue is 0, in order img1, img2, img3, and an empty list if every
 * hole is occupied. The layout sets only the_img1's intValue, so holes 2 and 3 count as free only
 * if their intValue is 0 when they are created.
 */
fun MainActivity.q227_createArrayHoles(): ArrayList<CustomImageView> {
    val array = ArrayList<CustomImageView>()
    if (the_img1.intValue == 0) array.add(the_img1)
    if (the_img2.intValue == 0) array.add(the_img2)
    if (the_img3.intValue == 0) array.add(the_img3)
    return array
}

/**
 * Places a base image, three images offset from its margins and a separate the_img6. Only the
 * three offset images get click listeners, and each calls tapWrongAnswer. temp1_IntValue starts at
 * 0.
 */
fun MainActivity.q228_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q228_tip))
    setQuestionComment(getString(R.string.q228_comment))
    createQuestionTitle(getString(R.string.q228_question_title))
    the_img1 = addImageToQuestionView(R.drawable.q228_img1, true, true, 70, 0, true)
    val  lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q228_img3, true, true, pxToDp(lp.topMargin)+50, pxToDp(lp.leftMargin)-30)
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q228_img4, true, true, pxToDp(lp.topMargin)+226, pxToDp(lp.leftMargin)+140)
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q228_img5, true, true, pxToDp(lp.topMargin)+25, pxToDp(lp.leftMargin)+221)
    the_img6 = addImageToQuestionView(R.drawable.q228_img6, true, true, 163, 0, true)
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }
    the_img5.setOnClickListener { tapWrongAnswer(it) }
    temp1_IntValue = 0
}

/**
 * Adds six images; only a click on the_img1 calls tapRightAnswer, and the other five call
 * tapWrongAnswer. The title view is passed to setQuestionTitleTextView.
 */
fun MainActivity.q229_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q229_tip))
    setQuestionComment(getString(R.string.q229_comment))
    setQuestionTitleTextView(createQuestionTitle(getString(R.string.q229_question_title)))
    the_img1 = addImageToQuestionView(R.drawable.q229_img1, true, false, 160, 20)
    the_img2 = addImageToQuestionView(R.drawable.q229_img2, true, false, 40, 15)
    the_img3 = addImageToQuestionView(R.drawable.q229_img3, true, true, 160, 20)
    the_img4 = addImageToQuestionView(R.drawable.q229_img4, true, true, 35, 15)
    the_img5 = addImageToQuestionView(R.drawable.q229_img5, true, false, 280, 15)
    the_img6 = addImageToQuestionView(R.drawable.q229_img6, true, true, 280, 20)
    the_img1.setOnClickListener { tapRightAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }
    the_img5.setOnClickListener { tapWrongAnswer(it) }
    the_img6.setOnClickListener { tapWrongAnswer(it) }
}

/**
 * Splits the question sentence into three text views placed side by side so it reads as one line.
 * Only the middle word is clickable as the right answer. Four answer views below it each call
 * tapWrongAnswer. The sentence text is inline and switches to Vietnamese when getCurrentLanguage()
 * returns "vi".
 */
fun MainActivity.q230_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q230_tip))
    setQuestionComment(getString(R.string.q230_comment))
    var tv1 = createTextView("For you, who is the most good looking?")
    var tv2 = createTextView("For")
    var tv3 = createTextView("you,")
    var tv4 = createTextView("who is the most good looking?")
    if (getCurrentLanguage() == "vi") {
        tv1 = createTextView("Đối với bạn ai là người đẹp nhất?")
        tv2 = createTextView("Đối với")
        tv3 = createTextView("bạn")
        tv4 = createTextView("ai là người đẹp nhất?")
    }
    // measure(0,0) passes UNSPECIFIED specs, so measuredWidth is each view's natural, unwrapped
    // width.
    tv1.measure(0,0)
    tv2.measure(0,0)
    tv3.measure(0,0)
    tv4.measure(0,0)
    // The full sentence's width centers the pieces. Example: screen 1080 px and width 600 px give
    // a start of 240. tv3 then starts at 240 + tv2's width + 5 dp.
    val width = tv1.measuredWidth
    addTextViewToQuestionView(tv2, dpToPx(0), ((phoneScreenWidth-width)/2))
    addTextViewToQuestionView(tv3, dpToPx(0), ((phoneScreenWidth-width)/2)+tv2.measuredWidth+dpToPx(5))
    var space = 5
    // A one-character tail such as "." gets no gap before it; longer tails get 5 dp.
    if (tv4.length() == 1) space = 0
    addTextViewToQuestionView(tv4, dpToPx(0), ((phoneScreenWidth-width)/2)+tv2.measuredWidth+dpToPx(5)+tv3.measuredWidth+dpToPx(space))
    tv3.isClickable = true
    tv3.setOnClickListener { tapTextRightAnswer(it) }
    val y = dpToPx(80)
    var temp = getString(R.string.q230_answer1)
    val tv5 = createTextView(temp)
    // The four answers use the same third argument and second arguments of 90, 160, 230 and 300
    // dp.
    addTextViewToQuestionView(tv5, dpToPx(90), y)
    tv5.isClickable = true
    tv5.setOnClickListener { tapWrongAnswer(it) }
    temp = getString(R.string.q230_answer2)
    val tv6 = createTextView(temp)
    addTextViewToQuestionView(tv6, dpToPx(160), y)
    tv6.isClickable = true
    tv6.setOnClickListener { tapWrongAnswer(it) }
    temp = getString(R.string.q230_answer3)
    val tv7 = createTextView(temp)
    addTextViewToQuestionView(tv7, dpToPx(230), y)
    tv7.isClickable = true
    tv7.setOnClickListener { tapWrongAnswer(it) }
    temp = getString(R.string.q230_answer4)
    val tv8 = createTextView(temp)
    addTextViewToQuestionView(tv8, dpToPx(300), y)
    tv8.isClickable = true
    tv8.setOnClickListener { tapWrongAnswer(it) }
}

/**
 * Writes the sentence inline, as in q230, and keeps the key word in the_Textview2. A maze is built
 * from pieces offset from img1. Four arrow images (customID right, left, up, down) get
 * PressGestureListeners. the_img2 is an extra image, and the_img0 shows a looping animated
 * character.
 */
fun MainActivity.q231_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q231_tip))
    setQuestionComment(getString(R.string.q231_comment))
    createQuestionTitle(getString(R.string.q231_question_title))
    var tv1 = createTextView("Find the way to the destination.")
    var tv2 = createTextView("Find the way to the")
    the_Textview2 = createTextView("destination")
    var tv4 = createTextView(".")
    if (getCurrentLanguage() == "vi") {
        tv1 = createTextView("Tìm đường đi đến đích.")
        tv2 = createTextView("Tìm đường đi đến")
        the_Textview2 = createTextView("đích")
        tv4 = createTextView(".")
    }
    tv1.measure(0,0)
    tv2.measure(0,0)
    the_Textview2.measure(0,0)
    tv4.measure(0,0)
    val width = tv1.measuredWidth
    addTextViewToQuestionView(tv2, dpToPx(0), ((phoneScreenWidth-width)/2))
    addTextViewToQuestionView(the_Textview2, dpToPx(0), ((phoneScreenWidth-width)/2)+tv2.measuredWidth+dpToPx(5))
    var space = 5
    if (tv4.length() == 1) space = 0
    addTextViewToQuestionView(tv4, dpToPx(0), ((phoneScreenWidth-width)/2)+tv2.measuredWidth+dpToPx(5)
            +the_Textview2.measuredWidth+dpToPx(space))
    // img1's left margin is (phoneScreenWidth - width1) / 2, converted to dp. Example: 1080 px and
    // 600 px give 240 px before conversion.
    val width1 = resources.getDrawable(R.drawable.q186_img2, theme).intrinsicWidth
    val img1 = addImageToQuestionView(R.drawable.q186_img1, true, true, 45, pxToDp(((phoneScreenWidth-width1)/2)))
    val  lp = img1.layoutParams as ConstraintLayout.LayoutParams
    val img2 = addImageToQuestionViewByRelative(R.drawable.q186_img2, true, true, pxToDp(lp.topMargin)+0, pxToDp(lp.leftMargin)+2)
    val img3 = addImageToQuestionViewByRelative(R.drawable.q186_img3, true, true, pxToDp(lp.topMargin)+40, pxToDp(lp.leftMargin)+0)
    val img4 = addImageToQuestionViewByRelative(R.drawable.q186_img4, true, true, pxToDp(lp.topMargin)+0, pxToDp(lp.leftMargin)+26)
    val img5 = addImageToQuestionViewByRelative(R.drawable.q186_img5, true, true, pxToDp(lp.topMargin)+20, pxToDp(lp.leftMargin)+52)
    val img6 = addImageToQuestionViewByRelative(R.drawable.q186_img6, true, true, pxToDp(lp.topMargin)+3, pxToDp(lp.leftMargin)+80)
    val img7 = addImageToQuestionViewByRelative(R.drawable.q186_img7, true, true, pxToDp(lp.topMargin)+31, pxToDp(lp.leftMargin)+110)
    val img8 = addImageToQuestionViewByRelative(R.drawable.q186_img8, true, true, pxToDp(lp.topMargin)+30, pxToDp(lp.leftMargin)+110)
    val img9 = addImageToQuestionViewByRelative(R.drawable.q186_img9, true, true, pxToDp(lp.topMargin)+72, pxToDp(lp.leftMargin)+111)
    val img10 = addImageToQuestionViewByRelative(R.drawable.q186_img10, true, true, pxToDp(lp.topMargin)+97, pxToDp(lp.leftMargin)+111)
    val img12 = addImageToQuestionViewByRelative(R.drawable.q186_img12, true, true, pxToDp(lp.topMargin)+30, pxToDp(lp.leftMargin)+186)
    val img13 = addImageToQuestionViewByRelative(R.drawable.q186_img13, true, true, pxToDp(lp.topMargin)+0, pxToDp(lp.leftMargin)+212)
    val img14 = addImageToQuestionViewByRelative(R.drawable.q186_img14, true, true, pxToDp(lp.topMargin)+68, pxToDp(lp.leftMargin)+0)
    val img15 = addImageToQuestionViewByRelative(R.drawable.q186_img15, true, true, pxToDp(lp.topMargin)+68, pxToDp(lp.leftMargin)+0)
    val img16 = addImageToQuestionViewByRelative(R.drawable.q186_img16, true, true, pxToDp(lp.topMargin)+68, pxToDp(lp.leftMargin)+25)
    val img17 = addImageToQuestionViewByRelative(R.drawable.q186_img17, true, true, pxToDp(lp.topMargin)+188, pxToDp(lp.leftMargin)+25)
    val img18 = addImageToQuestionViewByRelative(R.drawable.q186_img18, true, true, pxToDp(lp.topMargin)+67, pxToDp(lp.leftMargin)+52)
    val img19 = addImageToQuestionViewByRelative(R.drawable.q186_img19, true, true, pxToDp(lp.topMargin)+127, pxToDp(lp.leftMargin)+52)
    val img20 = addImageToQuestionViewByRelative(R.drawable.q186_img20, true, true, pxToDp(lp.topMargin)+99, pxToDp(lp.leftMargin)+53)
    val img21 = addImageToQuestionViewByRelative(R.drawable.q186_img21, true, true, pxToDp(lp.topMargin)+127, pxToDp(lp.leftMargin)+52)
    val img22 = addImageToQuestionViewByRelative(R.drawable.q186_img22, true, true, pxToDp(lp.topMargin)+129, pxToDp(lp.leftMargin)+80)
    val img23 = addImageToQuestionViewByRelative(R.drawable.q186_img23, true, true, pxToDp(lp.topMargin)+182, pxToDp(lp.leftMargin)+80)
    val img24 = addImageToQuestionViewByRelative(R.drawable.q186_img24, true, true, pxToDp(lp.topMargin)+147, pxToDp(lp.leftMargin)+104)
    val img25 = addImageToQuestionViewByRelative(R.drawable.q186_img25, true, true, pxToDp(lp.topMargin)+127, pxToDp(lp.leftMargin)+128)
    val img26 = addImageToQuestionViewByRelative(R.drawable.q186_img26, true, true, pxToDp(lp.topMargin)+75, pxToDp(lp.leftMargin)+155)
    val img27 = addImageToQuestionViewByRelative(R.drawable.q186_img27, true, true, pxToDp(lp.topMargin)+127, pxToDp(lp.leftMargin)+156)
    val img28 = addImageToQuestionViewByRelative(R.drawable.q186_img28, true, true, pxToDp(lp.topMargin)+179, pxToDp(lp.leftMargin)+155)
    val img29 = addImageToQuestionViewByRelative(R.drawable.q186_img29, true, true, pxToDp(lp.topMargin)+180, pxToDp(lp.leftMargin)+183)
    val img30 = addImageToQuestionViewByRelative(R.drawable.q186_img30, true, true, pxToDp(lp.topMargin)+172, pxToDp(lp.leftMargin)+212)
    val img31 = addImageToQuestionViewByRelative(R.drawable.q186_img31, true, true, pxToDp(lp.topMargin)+212, pxToDp(lp.leftMargin)+0)
    // Holds the 30 maze pieces in one array; the arrows, the_img2 and the_img0 are not in it.
    imgArrays = arrayOf(img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img12, img13, img14, img15, img16,
            img17, img18, img19, img20, img21, img22, img23, img24, img25, img26, img27, img28, img29, img30, img31)
    the_img5 = addImageToQuestionViewByRelative(R.drawable.q186_img32, true, true, pxToDp(lp.topMargin)+274, pxToDp(lp.leftMargin)+147)  //right
    the_img5.customID = "right"
    the_img6 = addImageToQuestionViewByRelative(R.drawable.q186_img33, true, true, pxToDp(lp.topMargin)+275, pxToDp(lp.leftMargin)+20)  //left
    the_img6.customID = "left"
    the_img7 = addImageToQuestionViewByRelative(R.drawable.q186_img34, true, true, pxToDp(lp.topMargin)+245, pxToDp(lp.leftMargin)+80)  //up
    the_img7.customID = "up"
    the_img8 = addImageToQuestionViewByRelative(R.drawable.q186_img35, true, true, pxToDp(lp.topMargin)+309, pxToDp(lp.leftMargin)+80)  //down
    the_img8.customID = "down"
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q186_img40d, true, true, pxToDp(lp.topMargin)+151, pxToDp(lp.leftMargin)+200)

    // hamster
    the_img0 = addImageToQuestionViewByRelative(android.R.color.transparent, true, true, pxToDp(lp.topMargin)+72, pxToDp(lp.leftMargin)+32)
    the_img0.setBackgroundResource(R.drawable.animation_q186_pacman_down)  // animation
    // The background cast requires animation_q186_pacman_down to load as an AnimationDrawable. It
    // is kept in the_Animation1 and started at once.
    the_Animation1 = the_img0.background as AnimationDrawable
    the_Animation1.start()

    // The four arrows are made clickable and each gets its own PressGestureListener, bound to that
    // arrow and the current question ID.
    the_img5.isClickable = true //right
    the_img6.isClickable = true //left
    the_img7.isClickable = true //up
    the_img8.isClickable = true //down
    val gesture4 = PressGestureListener()
    gesture4.setView(the_img5)
    gesture4.setActivity(this)
    gesture4.setQuestionID(gameConfig.currentQuestionID)
    the_img5.setOnTouchListener(gesture4)
    val gesture5 = PressGestureListener()
    gesture5.setView(the_img6)
    gesture5.setActivity(this)
    gesture5.setQuestionID(gameConfig.currentQuestionID)
    the_img6.setOnTouchListener(gesture5)
    val gesture6 = PressGestureListener()
    gesture6.setView(the_img7)
    gesture6.setActivity(this)
    gesture6.setQuestionID(gameConfig.currentQuestionID)
    the_img7.setOnTouchListener(gesture6)
    val gesture7 = PressGestureListener()
    gesture7.setView(the_img8)
    gesture7.setActivity(this)
    gesture7.setQuestionID(gameConfig.currentQuestionID)
    the_img8.setOnTouchListener(gesture7)
}
