/*
 * Builds the screens for quiz questions 120 to 139 as extension functions on MainActivity,
 * together with the tap handlers a few of those screens use. Each layout function clears the
 * shared questionView container and stores the question's tip and comment strings on the activity.
 * It then adds a title and images, often placing later images at dp offsets from an anchor image's
 * margins, and attaches click, pan, press, long-press, swipe, rub or pinch handling. Handlers such
 * as q124_tapNum and q130_tapAnimal read and change activity-wide temp counters that the matching
 * layout function resets, so a layout must run before its handlers fire. A solved question ends in
 * tapRightAnswer, sometimes posted after a short delay.
 */
package com.renrivan.brainquiz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// the names this file calls addImageToQuestionView/ByRelative/AtOrigin with, joined to the written parameters
// (zHigh comes before x so the signature differs from the written one's)
private fun MainActivity.addImageToQuestionView(drawable: Int, positionTypeFixed: Boolean, clickable: Boolean, y: Int, zHigh: Boolean = false, x: Int = 0) =
    addImageToQuestionView(drawable, top = positionTypeFixed, left = clickable, offset1 = y, offset2 = x, isHorizontalCenter = zHigh)
/**
 * Uses the same mapping as the wrapper above for relative placement: positionTypeFixed goes to
 * top, clickable to left, y to offset1, x to offset2 and zHigh to isHorizontalCenter, with x
 * defaulting to 0 and zHigh to false.
 */
private fun MainActivity.addImageToQuestionViewByRelative(drawable: Int, positionTypeFixed: Boolean, clickable: Boolean, y: Int, zHigh: Boolean = false, x: Int = 0) =
    addImageToQuestionViewByRelative(drawable, top = positionTypeFixed, left = clickable, offset1 = y, offset2 = x, isHorizontalCenter = zHigh)
/**
 * Takes no x at all: y is passed on as the second positional argument and zHigh is passed as
 * isHorizontalCenter.
 */
private fun MainActivity.addImageToQuestionViewAtOrigin(drawable: Int, y: Int, zHigh: Boolean) =
    addImageToQuestionViewAtOrigin(drawable, y, isHorizontalCenter = zHigh)

/**
 * Lays out question 120: two captions, three fixed images and four copies of q120_img2 placed
 * around the_img1, each copy with its own PressGestureListener and its own customID from "1" to
 * "4".
 */
fun MainActivity.q120_layout() {
    val activity = this

    // The cast assumes R.id.questionView is a ConstraintLayout; any other type throws
    // ClassCastException. Removing all children first means only the views added below belong to
    // this question.
    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q120_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q120_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q120_question_title))

    //add text
    activity.the_Textview1 = createTextView(activity.getString(R.string.q120_name1))
    activity.the_Textview2 = createTextView(activity.getString(R.string.q120_name2))
    // Text views take pixel positions, hence dpToPx, and the last argument is the horizontal
    // position: both captions share 70 and sit at 40 and 200 dp across.
    addTextViewToQuestionView(activity.the_Textview1, dpToPx(70), dpToPx(40))
    addTextViewToQuestionView(activity.the_Textview2, dpToPx(70), dpToPx(200))

    //add img
    activity.the_img3 = addImageToQuestionView(R.drawable.q120_img3, positionTypeFixed = true, clickable = true, y = 50, x = 75)
    activity.the_img4 = addImageToQuestionView(R.drawable.q120_img4, positionTypeFixed = true, clickable = true, y = 50, x = 235)
    // the_img1 is the anchor for the four copies below; it gets no x, so x stays at its default of
    // 0 and zHigh is passed as isHorizontalCenter.
    activity.the_img1 = addImageToQuestionView(R.drawable.q120_img1, positionTypeFixed = true, clickable = true, y = 170, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // The image helpers take dp values, so the anchor's pixel margins are turned back into dp
    // before the offsets are added. If the anchor's margins convert to top 170 and left 20 dp,
    // the_img5 lands at (170, 101), the_img6 at (170, 182), the_img7 at (247, 102) and the_img8 at
    // (323, 21).
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 0, x = pxToDp(lp.leftMargin) + 81)
    // The four copies show the same drawable, so customID is the field set here that tells them
    // apart inside code that receives the view.
    activity.the_img5.customID = "1"
    activity.the_img5.isClickable = true
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 0, x = pxToDp(lp.leftMargin) + 162)
    activity.the_img6.customID = "2"
    activity.the_img6.isClickable = true
    activity.the_img7 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 77, x = pxToDp(lp.leftMargin) + 82)
    activity.the_img7.customID = "3"
    activity.the_img7.isClickable = true
    activity.the_img8 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 153, x = pxToDp(lp.leftMargin) + 1)
    activity.the_img8.customID = "4"
    activity.the_img8.isClickable = true

    //add touch animation
    val the_img5_touchListener = PressGestureListener()
    // PressGestureListener gets its view, activity and question ID through properties, so all
    // three are set before the listener is attached. questionID is copied once, at layout time,
    // rather than read again on each touch.
    the_img5_touchListener.view = activity.the_img5
    the_img5_touchListener.activity = activity
    the_img5_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img5.setOnTouchListener(the_img5_touchListener)
    val the_img6_touchListener = PressGestureListener()
    the_img6_touchListener.view = activity.the_img6
    the_img6_touchListener.activity = activity
    the_img6_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img6.setOnTouchListener(the_img6_touchListener)
    val the_img7_touchListener = PressGestureListener()
    the_img7_touchListener.view = activity.the_img7
    the_img7_touchListener.activity = activity
    the_img7_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img7.setOnTouchListener(the_img7_touchListener)
    val the_img8_touchListener = PressGestureListener()
    the_img8_touchListener.view = activity.the_img8
    the_img8_touchListener.activity = activity
    the_img8_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img8.setOnTouchListener(the_img8_touchListener)

    // temp1_IntValue is one field shared by every question's handlers, so it is reset here or a
    // count left by an earlier question would carry over.
    activity.temp1_IntValue = 0
}

/**
 * Builds question 121 with the same captions, q120 drawables, positions and press listeners as
 * question 120, and adds a pan listener to the_img4.
 */
fun MainActivity.q121_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q121_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q121_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q121_question_title))

    //add text
    activity.the_Textview1 = createTextView(activity.getString(R.string.q121_name1))
    activity.the_Textview2 = createTextView(activity.getString(R.string.q121_name2))
    addTextViewToQuestionView(activity.the_Textview1, dpToPx(70), dpToPx(40))
    addTextViewToQuestionView(activity.the_Textview2, dpToPx(70), dpToPx(200))

    //add img
    activity.the_img3 = addImageToQuestionView(R.drawable.q120_img3, positionTypeFixed = true, clickable = true, y = 50, x = 75)
    activity.the_img4 = addImageToQuestionView(R.drawable.q120_img4, positionTypeFixed = true, clickable = true, y = 50, x = 235)
    activity.the_img1 = addImageToQuestionView(R.drawable.q120_img1, positionTypeFixed = true, clickable = true, y = 170, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 0, x = pxToDp(lp.leftMargin) + 81)
    activity.the_img5.customID = "1"
    activity.the_img5.isClickable = true
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 0, x = pxToDp(lp.leftMargin) + 162)
    activity.the_img6.customID = "2"
    activity.the_img6.isClickable = true
    activity.the_img7 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 77, x = pxToDp(lp.leftMargin) + 82)
    activity.the_img7.customID = "3"
    activity.the_img7.isClickable = true
    activity.the_img8 = addImageToQuestionViewByRelative(R.drawable.q120_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 153, x = pxToDp(lp.leftMargin) + 1)
    activity.the_img8.customID = "4"
    activity.the_img8.isClickable = true

    // Unlike the press listeners, PanGestureListener receives the activity, question ID and screen
    // width and height through its constructor; the_img4 is the only image in this scene that gets
    // one.
    activity.the_img4.isClickable = true
    val the_img4_touchListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    activity.the_img4.setOnTouchListener(the_img4_touchListener)

    //add touch animation
    val the_img5_touchListener = PressGestureListener()
    the_img5_touchListener.view = activity.the_img5
    the_img5_touchListener.activity = activity
    the_img5_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img5.setOnTouchListener(the_img5_touchListener)
    val the_img6_touchListener = PressGestureListener()
    the_img6_touchListener.view = activity.the_img6
    the_img6_touchListener.activity = activity
    the_img6_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img6.setOnTouchListener(the_img6_touchListener)
    val the_img7_touchListener = PressGestureListener()
    the_img7_touchListener.view = activity.the_img7
    the_img7_touchListener.activity = activity
    the_img7_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img7.setOnTouchListener(the_img7_touchListener)
    val the_img8_touchListener = PressGestureListener()
    the_img8_touchListener.view = activity.the_img8
    the_img8_touchListener.activity = activity
    the_img8_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img8.setOnTouchListener(the_img8_touchListener)

    activity.temp1_IntValue = 0
}

/**
 * Lays out question 122: one anchor image and one image placed against it that carries a
 * PressGestureListener, with the first two shared counters reset.
 */
fun MainActivity.q122_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q122_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q122_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q122_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q122_img1, positionTypeFixed = true, clickable = true, y = 120, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // A negative y offset puts the_img2 15 dp above the anchor's top margin and 130 dp to the
    // right of its left margin.
    activity.the_img2 = addImageToQuestionViewByRelative(R.drawable.q122_img4, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 15, x = pxToDp(lp.leftMargin) + 130)

    activity.the_img2.isClickable = true
    // The press listener is wired exactly as in question 120; only the_img2 in this scene has
    // touch handling.
    val the_img2_touchListener = PressGestureListener()
    the_img2_touchListener.view = activity.the_img2
    the_img2_touchListener.activity = activity
    the_img2_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img2.setOnTouchListener(the_img2_touchListener)

    // Both shared counters start at 0 so values from the previous question cannot leak into this
    // one.
    activity.temp1_IntValue = 0
    activity.temp2_IntValue = 0
}

/**
 * Lays out question 123: a header image and four answer images in two pairs, where only the_img3
 * counts as the right answer.
 */
fun MainActivity.q123_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q123_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q123_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q123_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q123_img1, positionTypeFixed = true, clickable = true, y = 75, zHigh = true)
    // the_img2 and the_img3 are passed identical y and x, as are the_img4 and the_img5; with no z
    // set here, the child added later in each pair is drawn over the earlier one.
    activity.the_img2 = addImageToQuestionView(R.drawable.q123_img2, positionTypeFixed = true, clickable = true, y = 290, x = 50)
    activity.the_img3 = addImageToQuestionView(R.drawable.q123_img3, positionTypeFixed = true, clickable = false, y = 290, x = 50)
    activity.the_img4 = addImageToQuestionView(R.drawable.q123_img4, positionTypeFixed = true, clickable = true, y = 340, x = 50)
    activity.the_img5 = addImageToQuestionView(R.drawable.q123_img5, positionTypeFixed = true, clickable = false, y = 340, x = 50)

    // setOnClickListener makes a view clickable, so all four answers respond to taps whatever
    // clickable value the helper got.
    activity.the_img2.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img3.setOnClickListener { view -> activity.tapRightAnswer(view) }
    activity.the_img4.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img5.setOnClickListener { view -> activity.tapWrongAnswer(view) }
}

/**
 * Lays out question 124: a row of four digit slots centred on the screen, four number buttons
 * worth 6, 7, 8 and 5, and an upward swipe on the first slot. Taps go to q124_tapNum, which
 * records digits in the temp fields reset at the end.
 */
fun MainActivity.q124_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q124_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q124_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q124_question_title))

    //add img
    //use drawable size to calc total width of 4 img view
    var temp1 = activity.resources.getDrawable(R.drawable.q124_img0, activity.theme)
    // intrinsicWidth is the drawable's size in pixels; all four slots use this drawable, so one
    // width stands for each of them.
    var temp1Width = temp1.intrinsicWidth
    // Centres four slots with three 10 dp gaps. With a 1080 px screen, a 150 px slot and
    // dpToPx(10) = 30, the row is 600 + 90 = 690 px, so x = (1080 - 690) / 2 = 195 px, which is 65
    // dp at a density of 3.
    var x = pxToDp((activity.screenWidth - (temp1Width * 4 + dpToPx(10) * 3)) / 2)
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q124_img0, positionTypeFixed = true, clickable = true, y = 150, x = x)
    // Converted to dp so it can be added to x; in the example above xTemp is 50, so the slots
    // start at 65, 125, 185 and 245 dp and the row ends at 295 dp.
    var xTemp = pxToDp(temp1Width)
    // The gap is kept in dp here to match the dpToPx(10) used in the centring sum above.
    var tempMargin = (10)
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q124_img0, positionTypeFixed = true, clickable = true, y = 150, x = x + xTemp + tempMargin)
    activity.the_img7 = addImageToQuestionViewByRelative(R.drawable.q124_img0, positionTypeFixed = true, clickable = true, y = 150, x = x + xTemp * 2 + 2 * tempMargin)
    activity.the_img8 = addImageToQuestionViewByRelative(R.drawable.q124_img0, positionTypeFixed = true, clickable = true, y = 150, x = x + xTemp * 3 + 3 * tempMargin)

    // The four number buttons are passed the same x, and each pair (the_img1/the_img2,
    // the_img3/the_img4) is passed the same y as well.
    activity.the_img1 = addImageToQuestionView(R.drawable.q124_img1, positionTypeFixed = true, clickable = true, y = 240, x = 40)
    activity.the_img2 = addImageToQuestionView(R.drawable.q124_img2, positionTypeFixed = true, clickable = false, y = 240, x = 40)
    activity.the_img3 = addImageToQuestionView(R.drawable.q124_img3, positionTypeFixed = true, clickable = true, y = 320, x = 40)
    activity.the_img4 = addImageToQuestionView(R.drawable.q124_img4, positionTypeFixed = true, clickable = false, y = 320, x = 40)

    // intValue is the digit that q124_tapNum records when the button is tapped.
    activity.the_img1.intValue = 6
    activity.the_img2.intValue = 7
    activity.the_img3.intValue = 8
    activity.the_img4.intValue = 5

    // All four buttons share one handler, which tells them apart only by the intValue read from
    // the tapped view.
    activity.the_img1.setOnClickListener { view -> activity.q124_tapNum(view) }
    activity.the_img2.setOnClickListener { view -> activity.q124_tapNum(view) }
    activity.the_img3.setOnClickListener { view -> activity.q124_tapNum(view) }
    activity.the_img4.setOnClickListener { view -> activity.q124_tapNum(view) }

    activity.the_img5.isClickable = true
    var q124_img5_swipeGestureListener = CustomSwipeGestureListener()
    var q124_img5_swipeGestureDetector = CustomSwipeGestureDetector(q124_img5_swipeGestureListener)
    // The threshold is 20 dp turned into pixels, since the detector works in the pixel coordinates
    // of touch events.
    q124_img5_swipeGestureDetector.distanceForRecognizingGesture = dpToPx(20).toFloat()
    q124_img5_swipeGestureDetector.directionToRecognize = CustomSwipeGestureDetector.Direction.up
    // The listener hands the touched view, the activity and the current question ID to the gesture
    // listener on every touch, before passing the event on; it returns the detector's result as
    // the touch result.
    val q124_img5_touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var customView = view as com.renrivan.brainquiz.CustomImageView
            q124_img5_swipeGestureListener.view = customView
            q124_img5_swipeGestureListener.activity = activity
            q124_img5_swipeGestureListener.questionID = activity.gameConfig.currentQuestionID
            return q124_img5_swipeGestureDetector.onTouchEvent(event)
        }
    }
    activity.the_img5.setOnTouchListener(q124_img5_touchListener)

    //temp1 = number of taps, temp2..temp5 = tapped digits
    activity.temp0_IntValue = 0
    // temp1 counts taps and temp2 to temp5 hold the tapped digits; temp0, also reset above,
    // decides whether the third tap is checked for 8-8-8.
    activity.temp1_IntValue = 0
    activity.temp2_IntValue = 0
    activity.temp3_IntValue = 0
    activity.temp4_IntValue = 0
    activity.temp5_IntValue = 0
}

/**
 * Records one tap on a number button and decides the outcome. Tap 1 goes to temp5, tap 2 to temp4,
 * tap 3 to temp3, and tap 4 goes to temp2 only while temp0 is 0. If temp0 is 1, the third tap
 * checks for 8, 8, 8 and calls tapRightAnswer or tapWrongAnswerAndReset. Any fourth tap ends in
 * tapWrongAnswerAndReset. For example, with temp0 at 1, taps 8, 8, 8 give temp5 = temp4 = temp3 =
 * 8 and a right answer.
 */
fun MainActivity.q124_tapNum(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    // The count is raised before the when, so the first tap is handled as case 1.
    activity.temp1_IntValue = activity.temp1_IntValue + 1
    var customView = view as CustomImageView
    // From a fifth tap on, no branch matches, so no digit is stored and the display below is left
    // unchanged.
    when(activity.temp1_IntValue) {
        1 -> activity.temp5_IntValue = customView.intValue
        2 -> activity.temp4_IntValue = customView.intValue
        3 -> {
            activity.temp3_IntValue = customView.intValue
            if (activity.temp0_IntValue == 1) {
                if (activity.temp3_IntValue == 8 && activity.temp4_IntValue == 8 && activity.temp5_IntValue == 8) {
                    val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
                    activity.tapRightAnswer(questionView)
                } else {
                    val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
                    activity.tapWrongAnswerAndReset(questionView)
                }
            }
        }
        4 -> if (activity.temp0_IntValue == 0) activity.temp2_IntValue = customView.intValue
    }
    // The display is refreshed before the fourth-tap reset so the last digit is drawn before
    // tapWrongAnswerAndReset runs.
    activity.q124_updateDisplayNums()
    if (activity.temp1_IntValue == 4) {
        val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
        activity.tapWrongAnswerAndReset(questionView)
    }
}

/**
 * Draws the recorded digits into the slots from the right, according to the tap count. After taps
 * 6 and 7, the_img7 shows 6 and the_img8 shows 7, and the_img5 and the_img6 keep the picture they
 * already had. Counts outside 1 to 4 change nothing.
 */
fun MainActivity.q124_updateDisplayNums() {
    val activity = this
    when(activity.temp1_IntValue) {
        1 -> {
            activity.the_img8.setImageResource(getNumberDrawableFromNum(activity.temp5_IntValue))
        }
        2 -> {
            activity.the_img7.setImageResource(getNumberDrawableFromNum(activity.temp5_IntValue))
            activity.the_img8.setImageResource(getNumberDrawableFromNum(activity.temp4_IntValue))
        }
        3 -> {
            activity.the_img6.setImageResource(getNumberDrawableFromNum(activity.temp5_IntValue))
            activity.the_img7.setImageResource(getNumberDrawableFromNum(activity.temp4_IntValue))
            activity.the_img8.setImageResource(getNumberDrawableFromNum(activity.temp3_IntValue))
        }
        4 -> {
            activity.the_img5.setImageResource(getNumberDrawableFromNum(activity.temp5_IntValue))
            activity.the_img6.setImageResource(getNumberDrawableFromNum(activity.temp4_IntValue))
            activity.the_img7.setImageResource(getNumberDrawableFromNum(activity.temp3_IntValue))
            activity.the_img8.setImageResource(getNumberDrawableFromNum(activity.temp2_IntValue))
        }
    }

}

/**
 * Lays out question 125: an anchor image, five images placed against it with chosen z order, an
 * animated view with a sound started alongside it, a draggable the_img2, and a button the_img5
 * handled by q125_tapButton.
 */
fun MainActivity.q125_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q125_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q125_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q125_question_title))

    //add img
    activity.the_img0 = addImageToQuestionView(R.drawable.q125_img0, positionTypeFixed = true, clickable = true, y = 120, x = 12)

    //add img relation to another
    var lp = activity.the_img0.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img1 = addImageToQuestionViewByRelative(R.drawable.q125_img1, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 20, x = pxToDp(lp.leftMargin) + 72)
    // A z of -1 draws the_img1 behind siblings left at the default z of 0, and the_img2's z of 100
    // below keeps it above all of them.
    activity.the_img1.z = -1f //low z
    activity.the_img2 = addImageToQuestionViewByRelative(R.drawable.q125_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 129, x = pxToDp(lp.leftMargin) + 205)
    activity.the_img2.z = 100f //high z
    activity.the_img3 = addImageToQuestionViewByRelative(R.drawable.q125_img3, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 5, x = pxToDp(lp.leftMargin) + 258)
    // A transparent image resource lets only the background animation set below show through
    // the_img4.
    activity.the_img4 = addImageToQuestionViewByRelative(android.R.color.transparent, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 56, x = pxToDp(lp.leftMargin) + 2)
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q125_img5, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 103, x = pxToDp(lp.leftMargin) + 28)

    //animation
    activity.the_img4.setBackgroundResource(R.drawable.animation_q125_img4)
    // The cast needs animation_q125_img4 to be an animation drawable; any other kind of background
    // throws ClassCastException here.
    var fanAnimation = activity.the_img4.background as AnimationDrawable
    fanAnimation.start()
    // q125_tapButton calls stopSound when the button is pressed.
    activity.soundPlayer.playSound(R.raw.damaged_electrics, true)

    //add on-touch for img #2
    activity.the_img2.isClickable = true
    // generalPanListener is one activity-level listener object that several questions in this file
    // attach to their views.
    val the_img2_touchListener = activity.generalPanListener
    activity.the_img2.setOnTouchListener(the_img2_touchListener)
    activity.the_img5.setOnClickListener { view -> activity.q125_tapButton(view) }
}

/**
 * Handles the button press for question 125: it stops the sound, plays a tap, swaps the button
 * image, removes the animated view and then reports the right answer 700 ms later.
 */
fun MainActivity.q125_tapButton(view: View) {
    val activity = this
    activity.soundPlayer.stopSound()
    activity.soundPlayer.playTapSound()
    activity.the_img5.setImageResource(R.drawable.q125_img6)
    val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeView(activity.the_img4)
    // Handler() binds to the calling thread's Looper, here the UI thread that delivered the click;
    // the questionView is looked up again when the delayed call runs.
    Handler().postDelayed({
        val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
        activity.tapRightAnswer(questionView)
    }, 700)
}

/**
 * Lays out question 126: an anchor image, five images placed against it, and the_img5, which takes
 * both pinch and pan gestures with its pivot at the drawable's bottom-right corner.
 */
fun MainActivity.q126_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q126_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q126_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q126_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q126_img1, positionTypeFixed = true, clickable = true, y = 145, zHigh = true)
    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img2 = addImageToQuestionViewByRelative(R.drawable.q126_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 65, x = pxToDp(lp.leftMargin) + 226)
    activity.the_img3 = addImageToQuestionViewByRelative(R.drawable.q126_img3, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 73, x = pxToDp(lp.leftMargin) + 243)
    activity.the_img4 = addImageToQuestionViewByRelative(R.drawable.q126_img4, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 90, x = pxToDp(lp.leftMargin) + 149)
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q126_img6, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 130, x = pxToDp(lp.leftMargin) + 46)
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q126_img5, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 8, x = pxToDp(lp.leftMargin) + 2)
    // The pivot is set to the drawable's intrinsic size in pixels, so any scale or rotation of
    // the_img5 is applied about that corner rather than the view's centre.
    activity.the_img5.pivotX = activity.the_img5.drawable.intrinsicWidth.toFloat()
    activity.the_img5.pivotY = activity.the_img5.drawable.intrinsicHeight.toFloat()

    //img5 pan and zoom gesture
    var the_img5_panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    activity.the_img5.isClickable = true
    var the_img5_zoomGestureListener = ZoomGestureListener()
    // ScaleGestureDetector sends pinch callbacks to the_img5_zoomGestureListener, which must
    // therefore implement its listener interface.
    var gd = ScaleGestureDetector(activity, the_img5_zoomGestureListener)
    val the_img5_touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            the_img5_zoomGestureListener.view = view
            the_img5_zoomGestureListener.activity = activity
            the_img5_zoomGestureListener.questionID = activity.gameConfig.currentQuestionID
            // Every event goes first to the scale detector, whose result is ignored, and then to
            // the pan listener, whose result becomes the touch result, so both gestures see the
            // full event stream.
            gd.onTouchEvent(event)
            return the_img5_panGestureListener.onTouch(view, event)
        }
    }
    activity.the_img5.setOnTouchListener(the_img5_touchListener)

    // Both shared counters start at 0 for this question.
    activity.temp1_IntValue = 0
    activity.temp2_IntValue = 0
}

/**
 * Lays out question 127: an anchor image, an image below it that reacts to a rightward swipe, and
 * a separate draggable the_img2.
 */
fun MainActivity.q127_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q127_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q127_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q127_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q127_img1, positionTypeFixed = true, clickable = true, y = 65, x = 5)
    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img4 = addImageToQuestionViewByRelative(R.drawable.q127_img4, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 147, x = pxToDp(lp.leftMargin) + 5)
    activity.the_img2 = addImageToQuestionView(R.drawable.q127_img3, positionTypeFixed = true, clickable = false, y = 255, x = 2)

    //img2 pan gesture
    val the_img2_panGestureListener = PanGestureListener(activity,
            activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    // the_img2 was passed clickable = false but is made clickable here, so it receives the touch
    // stream for its pan listener.
    activity.the_img2.isClickable = true
    activity.the_img2.setOnTouchListener(the_img2_panGestureListener)

    //img4 swipe gesture
    activity.the_img4.isClickable = true
    var the_img4_swipeGestureListener = CustomSwipeGestureListener()
    var the_img4_swipeGestureDetector = CustomSwipeGestureDetector(the_img4_swipeGestureListener)
    // The swipe counts only after 75 dp of movement, given here in pixels.
    the_img4_swipeGestureDetector.distanceForRecognizingGesture = dpToPx(75).toFloat()
    the_img4_swipeGestureDetector.directionToRecognize = CustomSwipeGestureDetector.Direction.right
    // Same pattern as question 124's swipe: the gesture listener is refreshed with the view,
    // activity and question ID on each touch before the detector runs.
    val the_img4_touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var customView = view as CustomImageView
            the_img4_swipeGestureListener.view = customView
            the_img4_swipeGestureListener.activity = activity
            the_img4_swipeGestureListener.questionID = activity.gameConfig.currentQuestionID
            return the_img4_swipeGestureDetector.onTouchEvent(event)
        }
    }
    activity.the_img4.setOnTouchListener(the_img4_touchListener)

    // The shared counter starts at 0 for this question.
    activity.temp1_IntValue = 0
}

/**
 * Lays out question 128, a number-entry question whose expected answer is 8 and whose input pad is
 * built by createPadNumberInput.
 */
fun MainActivity.q128_layout() {
    val activity = this
    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //set correct value:
    activity.correctInputValue = 8
    // The expected value and the cleared entry are set before the pad is created, so the pad
    // starts from 0 against a target of 8.
    activity.currentUserInputValue = 0

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q128_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q128_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q128_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q128_img1, positionTypeFixed = true, clickable = true, y = 45, zHigh = true)

    //create pad number input
    createPadNumberInput()
}

/**
 * Lays out question 129: a sentence split into three text views laid out as one line, with the
 * middle phrase draggable, plus two images from question 95.
 */
fun MainActivity.q129_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q129_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q129_comment)

    //add text flexibly
    var sentence = createTextView("Please put the elephant into the fridge!")
    var part1 = createTextView("Please put")
    var part2 = createTextView("the elephant")
    var part3 = createTextView("into the fridge!")
    // For a "vi" language code, all four text views are rebuilt in Vietnamese; the English views
    // created above are discarded.
    if(getCurrentLanguage() == "vi") {
        sentence = createTextView("Vui lòng bỏ con voi vào trong tủ lạnh!")
        part1 = createTextView("Vui lòng bỏ")
        part2 = createTextView("con voi")
        part3 = createTextView("vào trong tủ lạnh!")
    }
    //measure the text views to get their widths (px)
    sentence.measure(0, 0)   //must call measure!
    // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth becomes each text's natural width
    // in pixels, which the positions below rely on.
    part1.measure(0, 0)
    part2.measure(0, 0)
    part3.measure(0, 0)

    //calc suitable start position of the part textview
    val textsize:Int = sentence.measuredWidth
    // Centres the whole sentence: with phoneScreenWidth 1080 and a sentence width of 900, startX
    // is 90 px, and part1 is placed there.
    val startX:Int = (activity.phoneScreenWidth - textsize)/2

    //add part textview to display (in a straight line)
    addTextViewToQuestionView(part1, dpToPx(0), startX)
    // Each part starts where the previous one ends plus a 5 dp gap, so the three parts stand in
    // for the single measured sentence.
    addTextViewToQuestionView(part2, dpToPx(0), startX + part1.measuredWidth + dpToPx(5))
    val fix:Int
    // The gap before part3 is dropped when part3 is a single character, and is 5 dp otherwise.
    if (part3.length() == 1) fix = 0 else fix = 5
    addTextViewToQuestionView(part3, dpToPx(0), startX + part1.measuredWidth + dpToPx(5) + part2.measuredWidth + dpToPx(fix))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q095_img1, positionTypeFixed = true, clickable = true, y = 80, x = 10)
    // the_img2 is passed clickable = false and then made clickable so the shared pan listener
    // receives its touches.
    activity.the_img2 = addImageToQuestionView(R.drawable.q095_img2, positionTypeFixed = true, clickable = false, y = 190, x = 5)
    activity.the_img2.isClickable = true
    activity.the_img2.setOnTouchListener(activity.generalPanListener)

    //add on-touch for imgs
    var the_imgX_panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    // The draggable phrase gets its own PanGestureListener and a z of 100, so it is drawn above
    // the images while it is moved.
    part2.isClickable = true
    part2.z = 100f //high z
    part2.setOnTouchListener(the_imgX_panGestureListener)

    // The shared counter starts at 0 for this question.
    activity.temp1_IntValue = 0
}

/**
 * Lays out question 130: an anchor image, twelve images around it including hidden rain images and
 * a cloud, and tap handlers that count tapped animals up to 8 and cloud taps up to 3.
 */
fun MainActivity.q130_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q130_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q130_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q130_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q130_img1, positionTypeFixed = true, clickable = true, y = 155, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // customID values "2" and "3" are read by q130_tapAnimal to pick each image's second picture.
    activity.the_img2 = addImageToQuestionViewByRelative(R.drawable.q130_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 192, x = pxToDp(lp.leftMargin) + 50)
    activity.the_img2.customID = "2"
    activity.the_img3 = addImageToQuestionViewByRelative(R.drawable.q130_img3, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 156, x = pxToDp(lp.leftMargin) + 109)
    activity.the_img3.customID = "3"
    activity.the_img4 = addImageToQuestionViewByRelative(R.drawable.q130_img4, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 180, x = pxToDp(lp.leftMargin) + 45)
    activity.the_img5 = addImageToQuestionViewByRelative(R.drawable.q130_img5, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 126, x = pxToDp(lp.leftMargin) + 158)
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q130_img6, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 126, x = pxToDp(lp.leftMargin) + 133)
    activity.the_img7 = addImageToQuestionViewByRelative(R.drawable.q130_img7, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 67, x = pxToDp(lp.leftMargin) + 245)
    activity.the_img8 = addImageToQuestionViewByRelative(R.drawable.q130_img8, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 192, x = pxToDp(lp.leftMargin) - 5)
    activity.the_img9 = addImageToQuestionViewByRelative(R.drawable.q130_img9, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 139, x = pxToDp(lp.leftMargin) + 259)
    activity.the_img10 = addImageToQuestionViewByRelative(R.drawable.q130_img10, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 169, x = pxToDp(lp.leftMargin) + 200)
    // the_img13 and the_img12 are passed the same position; the_img12 and the_img11 start fully
    // transparent and are shown by the third cloud tap.
    activity.the_img13 = addImageToQuestionViewByRelative(R.drawable.q130_img13, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 110, x = pxToDp(lp.leftMargin) + 157)
    activity.the_img12 = addImageToQuestionViewByRelative(R.drawable.q130_img12, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 110, x = pxToDp(lp.leftMargin) + 157)
    activity.the_img11 = addImageToQuestionViewByRelative(R.drawable.q130_img11, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) - 25, x = pxToDp(lp.leftMargin) + 18)
    activity.the_img12.alpha = 0f
    activity.the_img11.alpha = 0f

    activity.the_img5.customID = "5"
    activity.the_img6.customID = "6"
    activity.the_img7.customID = "7"
    activity.the_img8.customID = "8"
    activity.the_img9.customID = "9"
    activity.the_img10.customID = "10"
    // Seven images get the animal handler now; the_img2 only gets it after the third cloud tap, so
    // the eighth tap needed to win requires the rain first.
    activity.the_img3.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img5.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img6.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img7.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img8.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img9.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    activity.the_img10.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    // Only the_img13 counts cloud taps.
    activity.the_img13.setOnClickListener { view -> activity.q130_tapCloud(view) }

    //temp1 = animals tapped (8 to win), temp2 = cloud taps (3 to start rain)
    activity.temp1_IntValue = 0
    // Both counters start at 0 so the 8-animal and 3-tap targets are counted from scratch.
    activity.temp2_IntValue = 0
}

/**
 * Counts taps on the cloud. On the third tap it makes the cloud unclickable, shows the two rain
 * images, plays the rain sound, slides the_img2 left and lets it be tapped as an animal.
 */
fun MainActivity.q130_tapCloud(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    activity.temp2_IntValue = activity.temp2_IntValue + 1
    if(activity.temp2_IntValue == 3) {
        // With standard View touch handling, a view that is not clickable does not perform clicks,
        // so taps after the third no longer reach this handler.
        activity.the_img13.isClickable = false
        activity.the_img12.alpha = 1f
        activity.the_img11.alpha = 1f
        activity.soundPlayer.playSound(R.raw.rain)
        // A negative translationX moves the_img2 left by 33 dp converted to pixels; the slide
        // starts after 500 ms and lasts 900 ms.
        activity.the_img2.animate().translationX(-dpToPx(33).toFloat()).setDuration(900).setStartDelay(500).start()
        activity.the_img2.setOnClickListener { view -> activity.q130_tapAnimal(view) }
    }
}

/**
 * Counts one tapped animal, stops that image from being tapped again, swaps it to its second
 * picture by customID, and reports the right answer 400 ms after the eighth count.
 */
fun MainActivity.q130_tapAnimal(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    activity.temp1_IntValue = activity.temp1_IntValue + 1
    var currentView = view as CustomImageView
    // Disabling the tapped image keeps one animal from being counted twice toward the 8.
    currentView.isClickable = false
    when(currentView.customID) {
        "2" -> currentView.setImageResource(R.drawable.q130_img2b)
        "3" -> currentView.setImageResource(R.drawable.q130_img3b)
        "5" -> currentView.setImageResource(R.drawable.q130_img5b)
        "6" -> currentView.setImageResource(R.drawable.q130_img6b)
        "7" -> currentView.setImageResource(R.drawable.q130_img7b)
        "8" -> currentView.setImageResource(R.drawable.q130_img8b)
        "9" -> currentView.setImageResource(R.drawable.q130_img9b)
        "10" -> currentView.setImageResource(R.drawable.q130_img10b)
    }
    // The target of 8 matches the seven images wired in q130_layout plus the_img2 added by the
    // third cloud tap.
    if(activity.temp1_IntValue == 8) {
        val handler = Handler()
        handler.postDelayed({
            val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
            activity.tapRightAnswer(questionView)
        }, 400)
    }
}

/**
 * Lays out question 131: ten images, with the whole question view zoomable by pinch. Each image is
 * tapped as an answer and dragged by the shared pan listener; only the_img1 is the right answer.
 */
fun MainActivity.q131_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q131_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q131_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q131_question_title))

    //add img
    activity.the_img1 = addImageToQuestionViewAtOrigin(R.drawable.q131_img11, pxToDp((activity.screenHeight * 1.2).toInt()), pxToDp((activity.screenHeight * 1.2).toInt()))
    // Both position arguments are 1.2 times screenHeight in dp; with a 1920 px screen that is 2304
    // px, beyond the bottom of a screen of that height.
    activity.the_img2 = addImageToQuestionViewAtOrigin(R.drawable.q131_img2, 70, 10)
    activity.the_img3 = addImageToQuestionViewAtOrigin(R.drawable.q131_img3, 70, zHigh = true)
    activity.the_img4 = addImageToQuestionViewAtOrigin(R.drawable.q131_img13, 70, 250)
    activity.the_img5 = addImageToQuestionViewAtOrigin(R.drawable.q131_img5, 185, 30)
    activity.the_img6 = addImageToQuestionViewAtOrigin(R.drawable.q131_img6, 185, zHigh = true)
    activity.the_img7 = addImageToQuestionViewAtOrigin(R.drawable.q131_img7, 185, 260)
    activity.the_img8 = addImageToQuestionViewAtOrigin(R.drawable.q131_img8, 300, 40)
    activity.the_img9 = addImageToQuestionViewAtOrigin(R.drawable.q131_img9, 300, zHigh = true)
    activity.the_img10 = addImageToQuestionViewAtOrigin(R.drawable.q131_img12, 300, 240)

    //add gesture
    activity.imgArrays = arrayOf(activity.the_img1,activity.the_img2,activity.the_img3,activity.the_img4,
            activity.the_img5,activity.the_img6,activity.the_img7,activity.the_img8,
            activity.the_img9,activity.the_img10)
    // A pivot of 0,0 makes any scaling of each image grow from its top-left corner.
    for(img in activity.imgArrays) {
        img.pivotX = 0f
        img.pivotY = 0f
    }
    //use root view to zoom
    var zoomGestureListener = ZoomGestureListener()
    var gd = ScaleGestureDetector(activity, zoomGestureListener)
    // The container's pivot is also its top-left corner, and it is made clickable so it receives
    // the touch stream for pinch detection.
    activity.findViewById<ConstraintLayout>(R.id.questionView).pivotX = 0f
    activity.findViewById<ConstraintLayout>(R.id.questionView).pivotY = 0f
    activity.findViewById<ConstraintLayout>(R.id.questionView).isClickable = true
    // The zoom listener is given the touched view, here the whole container, on every event before
    // the detector processes it.
    val questionViewTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            zoomGestureListener.view = view
            zoomGestureListener.activity = activity
            zoomGestureListener.questionID = activity.gameConfig.currentQuestionID
            return gd.onTouchEvent(event)
        }
    }
    activity.findViewById<ConstraintLayout>(R.id.questionView).setOnTouchListener(questionViewTouchListener)

    // Whether these clicks fire depends on what generalPanListener returns, since a touch listener
    // that returns true stops the view's own click handling from running.
    activity.the_img1.setOnClickListener { view -> activity.tapRightAnswer(view) }
    activity.the_img2.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img3.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img4.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img5.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img6.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img7.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img8.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img9.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img10.setOnClickListener { view -> activity.tapWrongAnswer(view) }

    // All ten images share the one generalPanListener, so it must tell the images apart by the
    // view it is handed.
    activity.the_img1.setOnTouchListener(activity.generalPanListener)
    activity.the_img2.setOnTouchListener(activity.generalPanListener)
    activity.the_img3.setOnTouchListener(activity.generalPanListener)
    activity.the_img4.setOnTouchListener(activity.generalPanListener)
    activity.the_img5.setOnTouchListener(activity.generalPanListener)
    activity.the_img6.setOnTouchListener(activity.generalPanListener)
    activity.the_img7.setOnTouchListener(activity.generalPanListener)
    activity.the_img8.setOnTouchListener(activity.generalPanListener)
    activity.the_img9.setOnTouchListener(activity.generalPanListener)
    activity.the_img10.setOnTouchListener(activity.generalPanListener)
}

/**
 * Lays out question 132: a sentence split into three text views, where the middle word is kept on
 * the_Textview0 and can be dragged, plus an image moved by the shared pan listener.
 */
fun MainActivity.q132_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q132_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q132_comment)

    //add text flexibly
    var sentence = createTextView("Take everything out of the box")
    var part1 = createTextView("Take")
    activity.the_Textview0 = createTextView("everything")
    var part3 = createTextView("out of the box")
    // Same language switch as question 129, with the draggable word also replaced.
    if(getCurrentLanguage() == "vi") {
        sentence = createTextView("Hãy lấy mọi thứ ra khỏi cái hộp")
        part1 = createTextView("Hãy lấy")
        activity.the_Textview0 = createTextView("mọi thứ")
        part3 = createTextView("ra khỏi cái hộp")
    }
    //measure the text views to get their widths (px)
    sentence.measure(0, 0)   //must call measure!
    // UNSPECIFIED measuring gives each text's natural pixel width, which the positions below
    // depend on.
    part1.measure(0, 0)
    activity.the_Textview0.measure(0, 0)
    part3.measure(0, 0)

    //calc suitable start position of the part textview
    val textsize:Int = sentence.measuredWidth
    // Same centring as question 129: the full sentence's width sets where part1 starts.
    val startX:Int = (activity.phoneScreenWidth - textsize)/2

    //add part textview to display (in a straight line)
    addTextViewToQuestionView(part1, dpToPx(0), startX)
    addTextViewToQuestionView(activity.the_Textview0, dpToPx(0), startX + part1.measuredWidth + dpToPx(5))
    val fix:Int
    if (part3.length() == 1) fix = 0 else fix = 5
    // part3 follows the draggable word with a 5 dp gap, or none when part3 is one character.
    addTextViewToQuestionView(part3, dpToPx(0), startX + part1.measuredWidth + dpToPx(5) + activity.the_Textview0.measuredWidth + dpToPx(fix))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q132_img1, positionTypeFixed = true, clickable = true, y = 220, zHigh = true)

    //add on-touch for imgs
    activity.the_img1.isClickable = true
    activity.the_img1.setOnTouchListener(activity.generalPanListener)
    var the_imgX_panGestureListener = PanGestureListener(activity, activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    activity.the_Textview0.isClickable = true
    // z of 100 keeps the dragged word above the image while it is moved.
    activity.the_Textview0.z = 100f //high z
    activity.the_Textview0.setOnTouchListener(the_imgX_panGestureListener)

    // Both shared counters start at 0 for this question.
    activity.temp1_IntValue = 0
    activity.temp2_IntValue = 0

}

/**
 * Lays out question 133: an anchor image, two visible and two hidden images below it, and
 * long-press listeners on the_img2 and the_img3, marked with customID "copy" and "paste".
 */
fun MainActivity.q133_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q133_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q133_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q133_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q133_img1, positionTypeFixed = true, clickable = true, y = 100, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // These use the plain placement helper with only a vertical offset from the anchor's top
    // margin; horizontal placement comes from passing zHigh.
    activity.the_img2 = addImageToQuestionView(R.drawable.q133_img2, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 75, zHigh = true)
    activity.the_img3 = addImageToQuestionView(R.drawable.q133_img3, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 150, zHigh = true)
    activity.the_img5 = addImageToQuestionView(R.drawable.q133_img5, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 46, zHigh = true)
    activity.the_img6 = addImageToQuestionView(R.drawable.q133_img6, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 120, zHigh = true)
    // the_img5 and the_img6 start fully transparent.
    activity.the_img5.alpha = 0f
    activity.the_img6.alpha = 0f
    // The same LongPressGestureListener class is attached to both targets, so customID is what
    // marks the one as "copy" and the other as "paste".
    activity.the_img2.customID = "copy"

    activity.the_img2.isClickable = true
    val the_img2_touchListener = LongPressGestureListener()
    the_img2_touchListener.view = activity.the_img2
    the_img2_touchListener.activity = activity
    the_img2_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img2.setOnTouchListener(the_img2_touchListener)

    activity.the_img3.isClickable = true
    activity.the_img3.customID = "paste"
    val the_img3_touchListener = LongPressGestureListener()
    the_img3_touchListener.view = activity.the_img3
    the_img3_touchListener.activity = activity
    the_img3_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img3.setOnTouchListener(the_img3_touchListener)

    // The shared counter starts at 0; q133_tapCopy sets it to 2 and q133_tapPaste to 3.
    activity.temp1_IntValue = 0
}

/**
 * Plays a tap and sets the shared counter to 2.
 */
fun MainActivity.q133_tapCopy(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    activity.temp1_IntValue = 2
}

/**
 * Sets the shared counter to 3, changes the anchor to q133_img4 and the paste target to
 * q133_img2's picture, and then reports the right answer after 750 ms.
 */
fun MainActivity.q133_tapPaste(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    activity.temp1_IntValue = 3
    activity.the_img1.setImageResource(R.drawable.q133_img4)
    activity.the_img3.setImageResource(R.drawable.q133_img2)

    //open the next level
    Handler().postDelayed({
        val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
        activity.tapRightAnswer(questionView)
    }, 750)
}

/**
 * Lays out question 134: a draggable image, a static image and a button placed far to the right,
 * with the whole question view pannable. Pressing the button is handled by q134_tapButton.
 */
fun MainActivity.q134_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q134_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q134_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q134_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q134_img1, positionTypeFixed = true, clickable = true, y = 65, zHigh = true)
    activity.the_img4 = addImageToQuestionView(R.drawable.q134_img4, positionTypeFixed = true, clickable = false, y = 345, x = 5)

    // The button's x is 2.25 times screenWidth in dp; with 1080 px that is 2430 px, or 810 dp at a
    // density of 3.
    activity.the_img2 = addImageToQuestionViewAtOrigin(R.drawable.q134_img2, 340, pxToDp((activity.screenWidth * 2.25).toInt()))
    // imgArrays is activity-wide state, and this assignment replaces the ten-image array set by
    // question 131 with these three views.
    activity.imgArrays = arrayOf(activity.the_img1, activity.the_img2, activity.the_img4)

    //pan the whole question view
    activity.findViewById<ConstraintLayout>(R.id.questionView).isClickable = true
    // The pan listener is attached to the container itself, so drags on empty space are handled by
    // PanGestureListener.
    var the_imgX_panGestureListener = PanGestureListener(activity,
            activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    activity.findViewById<ConstraintLayout>(R.id.questionView).setOnTouchListener(the_imgX_panGestureListener)

    //img trigger button
    activity.the_img2.setOnClickListener { view -> activity.q134_tapButton(view) }

    //add on-touch for imgs
    activity.the_img1.isClickable = true
    // the_img1 also uses the shared pan listener and can be dragged on its own.
    activity.the_img1.setOnTouchListener(activity.generalPanListener)
}

/**
 * Handles the button press for question 134: it swaps both images, moves the_img1, and reports the
 * right answer one second later.
 */
fun MainActivity.q134_tapButton(view: View) {
    val activity = this
    activity.soundPlayer.playTapSound()
    activity.the_img2.setImageResource(R.drawable.q134_img3)
    activity.the_img1.setImageResource(R.drawable.q134_img5)
    // Setting x places the view at 90 dp in pixels from its parent's left edge, changing
    // translationX to get there.
    activity.the_img1.x = dpToPx(90).toFloat()

    //open the next level
    Handler().postDelayed({
        val questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
        activity.tapRightAnswer(questionView)
    }, 1000)
}

/**
 * Lays out question 135: a header image, four wrong-answer images in a column, and a long-press
 * image placed against the header.
 */
fun MainActivity.q135_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q135_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q135_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q135_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q135_img1, positionTypeFixed = true, clickable = true, y = 66, x = 50)
    activity.the_img2 = addImageToQuestionView(R.drawable.q135_img2, positionTypeFixed = true, clickable = false, y = 100, x = 50)
    activity.the_img3 = addImageToQuestionView(R.drawable.q135_img3, positionTypeFixed = true, clickable = false, y = 170, x = 50)
    activity.the_img4 = addImageToQuestionView(R.drawable.q135_img4, positionTypeFixed = true, clickable = false, y = 240, x = 50)
    activity.the_img5 = addImageToQuestionView(R.drawable.q135_img5, positionTypeFixed = true, clickable = false, y = 310, x = 50)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img6 sits 256 dp below the header's top margin and 2 dp left of its left margin.
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q135_img6, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 256, x = pxToDp(lp.leftMargin) - 2)

    //add on-touch for imgs
    activity.the_img2.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    // Only the four option images have click handlers; the header image has none.
    activity.the_img3.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img4.setOnClickListener { view -> activity.tapWrongAnswer(view) }
    activity.the_img5.setOnClickListener { view -> activity.tapWrongAnswer(view) }

    //long press on img6
    activity.the_img6.isClickable = true
    // The long-press listener gets its view, activity and question ID through properties, as in
    // question 133.
    val the_img6_touchListener = LongPressGestureListener()
    the_img6_touchListener.view = activity.the_img6
    the_img6_touchListener.activity = activity
    the_img6_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img6.setOnTouchListener(the_img6_touchListener)
}

/**
 * Lays out question 136: an anchor image with an overlay image that reacts to rubbing, and four
 * images moved by the shared pan listener.
 */
fun MainActivity.q136_layout() {
    val activity = this

    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q136_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q136_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q136_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q136_img1, positionTypeFixed = true, clickable = true, y = 62, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img6 sits 1 dp below and 4 dp right of the anchor's margins.
    activity.the_img6 = addImageToQuestionViewByRelative(R.drawable.q136_img6, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 1, x = pxToDp(lp.leftMargin) + 4)

    //add on-touch for imgs
    activity.the_img2 = addImageToQuestionView(R.drawable.q136_img2, positionTypeFixed = true, clickable = true, y = 240, x = 60)
    activity.the_img3 = addImageToQuestionView(R.drawable.q136_img3, positionTypeFixed = true, clickable = false, y = 230, x = 70)
    activity.the_img4 = addImageToQuestionView(R.drawable.q136_img4, positionTypeFixed = true, clickable = true, y = 340, x = 90)
    activity.the_img5 = addImageToQuestionView(R.drawable.q136_img5, positionTypeFixed = true, clickable = false, y = 310, x = 60)
    // Several of these were passed clickable = false, so they are made clickable here so the pan
    // listener gets their touches.
    activity.the_img2.isClickable = true
    activity.the_img3.isClickable = true
    activity.the_img4.isClickable = true
    activity.the_img5.isClickable = true
    activity.the_img6.isClickable = true
    activity.the_img2.setOnTouchListener(activity.generalPanListener)
    activity.the_img3.setOnTouchListener(activity.generalPanListener)
    activity.the_img4.setOnTouchListener(activity.generalPanListener)
    activity.the_img5.setOnTouchListener(activity.generalPanListener)

    //for the_img6 - rub gesture
    val the_img6_rubGestureListener = RubGestureListener()
    val the_img6_rubGestureDetector = RubGestureDetector(the_img6_rubGestureListener)
    // The rub distance is 10 dp given in pixels as an Int.
    the_img6_rubGestureDetector.distanceForTickleGesture = dpToPx(10)
    // The rub listener is refreshed with the view, activity and question ID on each touch before
    // the detector runs, and the detector's result is returned.
    val the_img6_touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var customView = view as CustomImageView
            the_img6_rubGestureListener.view = customView
            the_img6_rubGestureListener.activity = activity
            the_img6_rubGestureListener.questionID = activity.gameConfig.currentQuestionID
            return the_img6_rubGestureDetector.onTouchEvent(event)
        }
    }
    activity.the_img6.setOnTouchListener(the_img6_touchListener)
}

/**
 * Lays out question 137: a header image, an image placed against it, and the_img2, which takes
 * both pinch and pan gestures with a top-left pivot.
 */
fun MainActivity.q137_layout() {
    val activity = this
    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q137_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q137_comment)

    //add title
    activity.questionTitleTextView = createQuestionTitle(activity.getString(R.string.q137_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q137_img1, positionTypeFixed = true, clickable = true, y = 38, x = 2)
    activity.the_img2 = addImageToQuestionView(R.drawable.q137_img2, positionTypeFixed = true, clickable = false, y = 162, x = 2)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // the_img4 is placed 107 dp below and 19 dp right of the header's margins and has no listener
    // here.
    activity.the_img4 = addImageToQuestionViewByRelative(R.drawable.q137_img4, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 107, x = pxToDp(lp.leftMargin) + 19)

    //add on touch img2 - pan and zoom gesture

    var img2_panGestureListener = PanGestureListener(activity,
            activity.gameConfig.currentQuestionID, activity.screenWidth, activity.screenHeight)
    var img2_zoomGestureListener = ZoomGestureListener()
    var gd = ScaleGestureDetector(activity, img2_zoomGestureListener)
    activity.the_img2.isClickable = true
    // A 0,0 pivot means any scaling of the_img2 grows from its top-left corner.
    activity.the_img2.pivotX = 0f
    activity.the_img2.pivotY = 0f
    val img2_touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            img2_zoomGestureListener.view = view
            img2_zoomGestureListener.activity = activity
            img2_zoomGestureListener.questionID = activity.gameConfig.currentQuestionID
            // As in question 126, the scale detector sees each event first with its result
            // ignored, and the pan listener's result is returned.
            gd.onTouchEvent(event)
            return img2_panGestureListener.onTouch(view, event)
        }
    }
    activity.the_img2.setOnTouchListener(img2_touchListener)

    // The shared counter starts at 0 for this question.
    activity.temp1_IntValue = 0
}

/**
 * Lays out question 138 with a title and one image, and resets the shared counter.
 */
fun MainActivity.q138_layout(){
    val activity = this
    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q138_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q138_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q138_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q138_img1, positionTypeFixed = true, clickable = true, y = 150, zHigh = true)

    activity.temp1_IntValue = 0
}

/**
 * Lays out question 139: an anchor image and an image placed 143 dp below and 21 dp right of it
 * that reacts to a long press.
 */
fun MainActivity.q139_layout(){
    val activity = this
    var questionView = activity.findViewById(R.id.questionView) as ConstraintLayout
    questionView.removeAllViews()

    //tip
    activity.tipForCurrentQuestion = activity.getString(R.string.q139_tip)

    //comment
    activity.questionComment = activity.getString(R.string.q139_comment)

    //add title
    createQuestionTitle(activity.getString(R.string.q139_question_title))

    //add img
    activity.the_img1 = addImageToQuestionView(R.drawable.q139_img1, positionTypeFixed = true, clickable = true, y = 80, zHigh = true)

    //add img relation to another
    var lp = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
    activity.the_img3 = addImageToQuestionViewByRelative(R.drawable.q139_img3, positionTypeFixed = true, clickable = true, y = pxToDp(lp.topMargin) + 143, x = pxToDp(lp.leftMargin) + 21)

    //add on-touch for imgs - long click
    activity.the_img3.isClickable = true
    // Wired like the other long-press targets, with view, activity and question ID set before the
    // listener is attached.
    val the_imgX_touchListener = LongPressGestureListener()
    the_imgX_touchListener.view = activity.the_img3
    the_imgX_touchListener.activity = activity
    the_imgX_touchListener.questionID = activity.gameConfig.currentQuestionID
    activity.the_img3.setOnTouchListener(the_imgX_touchListener)
}
