/*
 * Builds the screens for quiz questions 140 to 159 as MainActivity extension functions, together
 * with the tap handlers that judge some of them. Each qNNN_layout function clears the questionView
 * container and sets the tip, comment and title. It then places images either by fixed dp margins
 * or by dp offsets read back from a root image's layout params, and attaches click, swipe, rub,
 * rotation, press, long-press or pan listeners. Screens share state through MainActivity fields:
 * temp1_IntValue, temp2_IntValue, the_img0 to the_img15 and each image's intValue, which later
 * taps read to choose between tapRightAnswer, tapWrongAnswer and tapWrongAnswerAndReset. Private
 * overloads at the end turn the named arguments used by several screens into positional calls.
 */
package com.renrivan.brainquiz

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.PointF
import android.view.MotionEvent
import android.graphics.drawable.Drawable
import java.util.Timer
import kotlin.concurrent.schedule
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Question 140 puts a horizontally centred root image at 90 dp and places two images by dp offsets
 * from its margins. the_img3 gets a press listener and the_img2 a downward swipe detector. Both
 * temp counters end at 0, so values left by an earlier question do not carry into this one.
 */
fun MainActivity.q140_layout() {
    // Clearing first removes the previous question's views and their listeners; every image below
    // is added after this, and the root must exist before its margins are read.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    val tipText = getString(R.string.q140_tip)
    setTipForCurrentQuestion(tipText)

    val mainImgComment = getString(R.string.q140_comment)
    setQuestionComment(mainImgComment)

    val questionTitle = getString(R.string.q140_question_title)
    questionTitleTextView = createQuestionTitle(questionTitle)

    the_img1 = addImageToQuestionView(R.drawable.q140_img1, true, true, topConstraint = 90, isRoot = true)

    // Margins come back in pixels and are turned into dp, because the relative adder takes dp. If
    // the root's top margin converts back to 90 dp, img2 sits at 94 dp (90 + 4) and img3 at 62 dp
    // (90 - 28), 10 dp and 78 dp right of the root's left margin.
    val lp = the_img1.layoutParams as ConstraintLayout.LayoutParams
    val topOfImgByDp = pxToDp(lp.topMargin)
    val startOfImg1ByDp = pxToDp(lp.leftMargin)

    val top1 = topOfImgByDp + 4
    val left1 = startOfImg1ByDp + 10
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q140_img2, true, true, top1, left1)

    val top2 = topOfImgByDp - 28
    val left2 = startOfImg1ByDp + 78
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q140_img3, true, true, top2,  left2)

    // This press listener is configured once with the view, the activity and the question ID, then
    // attached; it is not refreshed on later touches.
    val temp3_PressGestureListener = PressGestureListener()
    temp3_PressGestureListener.setView(the_img3)
    temp3_PressGestureListener.setActivity(this)
    temp3_PressGestureListener.setQuestionID(gameConfig.currentQuestionID)
    the_img3.setOnTouchListener(temp3_PressGestureListener)

    the_img2.isClickable = true

    // Swiping the second image downwards is recognized after 50dp
    val temp2_CustomSwipeGestureListener = CustomSwipeGestureListener()
    val temp2_SwipeGestureDetector = CustomSwipeGestureDetector(temp2_CustomSwipeGestureListener)
    // The recognition distance is 50 dp converted to pixels, so the swipe needs the same physical
    // length on screens of any density.
    temp2_SwipeGestureDetector.setDistanceForRecognizingGesture(dpToPx(50))
    temp2_SwipeGestureDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.down)
    // The lambda re-points the swipe listener at the touched view, the activity and the current
    // question ID on every event, then returns whatever the detector's onTouchEvent reports. The
    // bare cast on the next line narrows view to CustomImageView for setView and throws
    // ClassCastException if another view type arrives.
    the_img2.setOnTouchListener { view, event ->
        view as CustomImageView
        temp2_CustomSwipeGestureListener.setView(view)
        temp2_CustomSwipeGestureListener.setActivity(this)
        temp2_CustomSwipeGestureListener.setQuestionID(gameConfig.currentQuestionID)
        temp2_SwipeGestureDetector.onTouchEvent(event)
    }

    // Both shared counters are reset to 0 as the last step of building the screen.
    temp1_IntValue = 0
    temp2_IntValue = 0

}

/**
 * Question 141 shows five images that all call tapWrongAnswer. The answer is the level button,
 * whose click listener is pointed at q141_rightAnswer. img3 and img5 take the same margins as img2
 * and img4 (220/45 and 280/45) but pass false as the second flag.
 */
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

    // The level button is found on the activity rather than in questionView; tapping it runs
    // q141_rightAnswer.
    this.findViewById<TextView>(R.id.levelBtn).setOnClickListener{ v-> q141_rightAnswer(v)}
}

/**
 * Plays the tap sound and rewrites levelBtn as a "chapter.sub" label built from
 * currentDisplayingQuestionIndex, coloured red. It then hands questionView to tapRightAnswer after
 * 1250 ms. For index 23 the text is six spaces then "3.3", since 23/10 + 1 = 3 and 23 % 10 = 3;
 * index 41 gives "5.1".
 */
fun MainActivity.q141_rightAnswer(sender : View){
    soundPlayer.playTapSound()

    this.findViewById<TextView>(R.id.levelBtn).text = "      ${gameConfig.currentDisplayingQuestionIndex/10 + 1}.${gameConfig.currentDisplayingQuestionIndex%10}"
    this.findViewById<TextView>(R.id.levelBtn).setTextColor(Color.RED)

    // Handler() binds to the calling thread's looper, which is the main thread for a click
    // callback. The delayed tapRightAnswer therefore runs on the UI thread after the red label has
    // been shown for 1.25 s.
    Handler().postDelayed({

        val questionView: ConstraintLayout = this.findViewById(R.id.questionView)
        tapRightAnswer(questionView)

    }, 1250)
}

// Layout functions for questions 142 to 145, which fill the
// question view with images, gesture listeners and tips.

fun MainActivity.q142_layout(){
    // Question 142 puts the root image 194 dp down (25 * 7 + 19), with the sixth argument true.
    // img2 sits 35 dp below and 99 dp right of the root's margins (30 + 5, 19 + 5 * 16). img3 and
    // img4 take fixed margins of 64/40 and 80/48 dp.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q142_tip)
    this.questionComment = this.getString(R.string.q142_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q142_question_title))
    this.the_img1 = this.addImageToQuestionView(R.drawable.q142_img1, true, true, 25 * 7 + 19, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // The root's pixel margins are converted with pxToDp before the dp offsets are added, because
    // the relative adder works in dp.
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q142_img2, true, true, 30 + 5 + pxToDp(this, constraintLayoutParams.topMargin), 19 + 5 * 16 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img3 = this.addImageToQuestionView(R.drawable.q142_img3, true, true, 16 * 4, 5 * 8)
    this.the_img4 = this.addImageToQuestionView(R.drawable.q142_img4, true, true, 16 * 5, 5 * 9 + 3)
    this.the_img2.setClickable(true)
    this.the_img3.setClickable(true)
    this.the_img4.setClickable(true)

    constraintLayoutParams = this.the_img2.layoutParams as ConstraintLayout.LayoutParams
    // originalOrigin stores img2's starting left margin as x and its top margin as y, both still
    // in pixels, not dp.
    this.the_img2.originalOrigin = PointF(constraintLayoutParams.leftMargin.toFloat(), constraintLayoutParams.topMargin.toFloat())
    // img3 and img4 share the activity's single generalPanListener instance rather than each
    // getting its own.
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)

    val rubGestureListener = RubGestureListener()
    val rubGestureDetector = RubGestureDetector(rubGestureListener)
    // The rub detector is given a 10 dp tickle distance, converted to pixels, and a requirement of
    // 22 tickles.
    rubGestureDetector.distanceForTickleGesture = dpToPx(this, 10)
    rubGestureDetector.requiredTickles = 22
    // As in q140, the listener is re-pointed at the touched view, activity and question ID on each
    // event before the event goes to the detector. event!! throws if a null event is passed.
    this.the_img2.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            rubGestureListener.view = view as CustomImageView
            rubGestureListener.activity = this@q142_layout
            rubGestureListener.questionID = this@q142_layout.gameConfig.currentQuestionID
            return rubGestureDetector.onTouchEvent(event!!)
        }
    })
}

/**
 * Question 143 has two images, each with its own swipe detector: img1 recognises a downward swipe
 * and img2 an upward one, both after 50 dp. img2 sits 56 dp below and 29 dp right of img1's
 * margins (40 + 16, 5 * 5 + 4). The custom IDs "down" and "up" tag the two views with the
 * direction each one watches.
 */
fun MainActivity.q143_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q143_tip)
    this.questionComment = this.getString(R.string.q143_comment)
    createQuestionTitle(this, this.getString(R.string.q143_question_title))
    this.the_img1 = this.addImageToQuestionView(R.drawable.q143_img1, true, true, 20 * 7, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q143_img3, true, true, 40 + 16 + pxToDp(this, constraintLayoutParams.topMargin), 5 * 5 + 4 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img1.setClickable(true)
    this.the_img2.setClickable(true)

    val swipeGestureListenerDown = CustomSwipeGestureListener()
    val swipeGestureDetectorDown = CustomSwipeGestureDetector(swipeGestureListenerDown)
    // This detector's distance property is a Float in pixels, so 50 dp is converted and then
    // widened.
    swipeGestureDetectorDown.distanceForRecognizingGesture = dpToPx(this, 50).toFloat()
    swipeGestureDetectorDown.directionToRecognize = CustomSwipeGestureDetector.Direction.down
    this.the_img1.setCustomID("down")
    // The per-event refresh pattern matches q140; each detector keeps its own listener, so the two
    // directions never share state.
    this.the_img1.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            swipeGestureListenerDown.view = view as CustomImageView
            swipeGestureListenerDown.activity = this@q143_layout
            swipeGestureListenerDown.questionID = this@q143_layout.gameConfig.currentQuestionID
            return swipeGestureDetectorDown.onTouchEvent(event!!)
        }
    })

    val swipeGestureListenerUp = CustomSwipeGestureListener()
    val swipeGestureDetectorUp = CustomSwipeGestureDetector(swipeGestureListenerUp)
    swipeGestureDetectorUp.distanceForRecognizingGesture = dpToPx(this, 50).toFloat()
    swipeGestureDetectorUp.directionToRecognize = CustomSwipeGestureDetector.Direction.up
    this.the_img2.setCustomID("up")
    this.the_img2.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            swipeGestureListenerUp.view = view as CustomImageView
            swipeGestureListenerUp.activity = this@q143_layout
            swipeGestureListenerUp.questionID = this@q143_layout.gameConfig.currentQuestionID
            return swipeGestureDetectorUp.onTouchEvent(event!!)
        }
    })

    // Both counters start at 0 once the swipe listeners are in place.
    this.temp1_IntValue = 0
    this.temp2_IntValue = 0
}

/**
 * Question 144 places six images over a root at 90 dp and makes img4, img5 and img6 draggable. The
 * number input state is set before anything is drawn.
 */
fun MainActivity.q144_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    // These are the same values q146 assigns, where -1 is documented as no input value for the
    // question, with the running input at 0.
    this.correctInputValue = -1
    this.currentUserInputValue = 0

    this.tipForCurrentQuestion = this.getString(R.string.q144_tip)
    this.questionComment = this.getString(R.string.q144_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q144_question_title))
    this.the_img1 = this.addImageToQuestionView(R.drawable.q144_img1, true, true, 18 * 5, 0, true)

    var constraintLayoutParams = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // img2 and img3 get zero offsets, so both start exactly on the root's margins. The other
    // offsets in dp (top/left) are: img4 18/271, img5 241/118, img6 240/178 and img7 169/9.
    this.the_img2 = this.addImageToQuestionViewByRelative(R.drawable.q144_img2, true, true, 0 + pxToDp(this, constraintLayoutParams.topMargin), 0 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img3 = this.addImageToQuestionViewByRelative(R.drawable.q144_img3, true, true, 0 + pxToDp(this, constraintLayoutParams.topMargin), 0 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img4 = this.addImageToQuestionViewByRelative(R.drawable.q144_img4, true, true, 3 * 6 + pxToDp(this, constraintLayoutParams.topMargin), 54 * 5 + 1 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img5 = this.addImageToQuestionViewByRelative(R.drawable.q144_img5, true, true, 48 * 5 + 1 + pxToDp(this, constraintLayoutParams.topMargin), 3 * 7 + 97 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img6 = this.addImageToQuestionViewByRelative(R.drawable.q144_img6, true, true, 3 * 80 + 0 + pxToDp(this, constraintLayoutParams.topMargin), 3 * 20 + 118 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img7 = this.addImageToQuestionViewByRelative(R.drawable.q144_img7, true, true, 5 * 32 + 9 + pxToDp(this, constraintLayoutParams.topMargin), 5 * 0 + 9 + pxToDp(this, constraintLayoutParams.leftMargin))
    this.the_img4.setClickable(true)
    this.the_img5.setClickable(true)
    this.the_img6.setClickable(true)
    // img5 and img6 use the shared generalPanListener, while img4 gets its own PanGestureListener
    // built with the question ID and the screen size.
    this.the_img5.setOnTouchListener(this.generalPanListener)
    this.the_img6.setOnTouchListener(this.generalPanListener)
    val panGestureListener = PanGestureListener(this, this.gameConfig.currentQuestionID, this.screenWidth, this.screenHeight)
    this.the_img2.setClickable(true)
    this.the_img4.setOnTouchListener(panGestureListener)
}

/**
 * Question 145 places img1 without constraints 150 dp down (25 * 6) and adds a constrained img2 at
 * 192 dp (24 * 8). Only img1 gets a listener, for a rotation gesture. temp1_IntValue ends at 0.
 */
fun MainActivity.q145_layout(){
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.tipForCurrentQuestion = this.getString(R.string.q145_tip)
    this.questionComment = this.getString(R.string.q145_comment)
    this.questionTitleTextView = createQuestionTitle(this, this.getString(R.string.q145_question_title))
    this.the_img1 = this.addImageToQuestionViewWithoutConstraints(R.drawable.q145_img1, 25 * 6, 0)
    this.the_img2 = this.addImageToQuestionView(R.drawable.q166_img2a, true, true, 24 * 8, 0)
    this.the_img1.setClickable(true)
    val rotationGestureListener = RotationGestureListener()
    val rotationGestureDetector = RotationGestureDetector(rotationGestureListener)
    // Same per-event refresh as the other gesture screens: the rotation listener is given the
    // touched view, activity and question ID before each event is passed on.
    this.the_img1.setOnTouchListener(object: View.OnTouchListener{
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            rotationGestureListener.view = view as CustomImageView
            rotationGestureListener.activity = this@q145_layout
            rotationGestureListener.questionID = this@q145_layout.gameConfig.currentQuestionID
            return rotationGestureDetector.onTouchEvent(event!!)
        }
    })
    this.temp1_IntValue = 0
}

// Top-level functions that build the layouts of questions 146 to 150 and the handler used by question 149.

fun MainActivity.q146_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //get how many input values should by correct and validate it

    //no input value for this question
    correctInputValue = -1
    //the current user input value starts with 0
    currentUserInputValue = 0

    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q146_tip)

    //add comment string for this question
    questionComment = getString(R.string.q146_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q146_question_title))


    //add all 4 images of this question to the view


    //load image, align to top, place it right of the horizontal center

    //get drawable object by R.drawable id
    val temp_image: Drawable = resources.getDrawable(R.drawable.q146_img1, theme)

    // getIntrinsicWidth is in pixels, so the centring below is computed in pixels and converted to
    // dp only once, at the end.
    val the_img1_width: Int = temp_image.getIntrinsicWidth()

    // Left-margin example: on a 1080 px wide screen with a 400 px image, (1080 - 400) / 2 = 340 px
    // centres it. dpToPx(25) adds 75 px at density 3, giving 415 px, about 138 dp.
    // phoneScreenWidth is used as a pixel value here.
    the_img1 = addImageToQuestionView(R.drawable.q146_img1, true, true, 100, pxToDp(((phoneScreenWidth - the_img1_width) / 2) + dpToPx(25)))

    //read the margins of img1 to place the other images relative to it
    val the_img1_params = the_img1.layoutParams as ConstraintLayout.LayoutParams


    //now add img2 to view yith the measurements of img1


    the_img2 = addImageToQuestionViewByRelative(R.drawable.q146_img2, true, true, pxToDp(the_img1_params.topMargin) + 0, pxToDp(the_img1_params.leftMargin) - 60)

    //now add img3 to view yith the measurements of img1
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q146_img3, true, true, pxToDp(the_img1_params.topMargin) - 2, pxToDp(the_img1_params.leftMargin) + 32)

    //now add img4 to view yith the measurements of img1
    the_img4 = addImageToQuestionViewByRelative(R.drawable.q146_img2, true, true, pxToDp(the_img1_params.topMargin) + 31, pxToDp(the_img1_params.leftMargin) - 60)



    //the image img2 should move by a pan gesture
    //add pan listener to img2

    val temp_PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    //add PanGestureListener to img 2
    the_img2.isClickable = true
    // img2 is the only image on this screen with a listener. img3 and img4 stay fixed; img4 reuses
    // img2's drawable, placed 31 dp lower at the same horizontal offset.
    the_img2.setOnTouchListener(temp_PanGestureListener)

    //now add numberinputstepper
    createStepperNumberInput()
	

}

/**
 * Question 147 has six draggable images (img0 to img5) that share one PanGestureListener. img6 is
 * a centred static image at 268 dp, and img7 is a centred submit button at 352 dp whose tap runs
 * q147_tapSubmit. img0 and img1 use the same drawable, at 50/105 and 50/30.
 */
fun MainActivity.q147_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q147_tip)

    //add comment string for this question
    questionComment = getString(R.string.q147_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q147_question_title))


    //add all img0-7 of this question to the view


    //load image, align to top, horizontally center it
    the_img6 = addImageToQuestionView(R.drawable.q147_img6, true, true, 268, centerHorizontally = true)
    the_img7 = addImageToQuestionView(R.drawable.interface_submit_btn, true, true, 352, centerHorizontally = true)

    //load image, align to top
    the_img2 = addImageToQuestionView(R.drawable.q147_img2, true, false, 135, 70)

    //load image, align to top
    the_img3 = addImageToQuestionView(R.drawable.q147_img3, true, true, 150, 35)

    //load image, align to top
    the_img4 = addImageToQuestionView(R.drawable.q147_img4, true, true, 50, 40)

    //load image, align to top
    the_img5 = addImageToQuestionView(R.drawable.q147_img5, true, true, 70, 110)


    //load image, align to top
    the_img1 = addImageToQuestionView(R.drawable.q147_img1, true, false, 50, 30)

    //load image, align to top
    the_img0 = addImageToQuestionView(R.drawable.q147_img1, true, false, 50, 105)
    // Both copies carry customID "0", so the ID alone cannot tell them apart; q147_tapSubmit
    // checks each one's intValue separately.
    the_img0.customID = "0"
    the_img1.customID = "0"

    //the images img0 to img5 should move by a pan gesture
    val temp_PanGestureListener = PanGestureListener(this, gameConfig.currentQuestionID, screenWidth, screenHeight)
    //add PanGestureListener to img 0 to 5
    the_img0.isClickable = true
    the_img1.isClickable = true
    the_img2.isClickable = true
    the_img3.isClickable = true
    the_img4.isClickable = true
    the_img5.isClickable = true
    the_img0.setOnTouchListener(temp_PanGestureListener)
    the_img1.setOnTouchListener(temp_PanGestureListener)
    the_img2.setOnTouchListener(temp_PanGestureListener)
    the_img3.setOnTouchListener(temp_PanGestureListener)
    the_img4.setOnTouchListener(temp_PanGestureListener)
    the_img5.setOnTouchListener(temp_PanGestureListener)
    
    //add event listener to img 7 submit button tap
    the_img7.setOnClickListener { q147_tapSubmit(it) }

    // temp1_IntValue starts at 0 here, and q147_tapSubmit needs it at 2. The submit can only pass
    // after other code has raised it to 2.
    temp1_IntValue = 0


}

/**
 * Both branches pass questionView. Any state other than the full match, for example temp1_IntValue
 * 2 with img1 at 1 but img0 at 0, goes to tapWrongAnswerAndReset rather than plain tapWrongAnswer.
 */
fun MainActivity.q147_tapSubmit(view: View): Unit
{
    //correct only when temp1_IntValue is 2 and both img0 and img1 have intValue 1


    if(temp1_IntValue == 2 && the_img1.intValue == 1 && the_img0.intValue == 1)
    {
        //correct - continue to next question
        tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
    }
    else
    {
        //wrong - reset the level
        tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView))
    }
	
}




/**
 * Question 148 puts a centred image at 160 dp and lays two copies of one drawable over it, tagged
 * cover1 and cover2. Each copy gets its own PressGestureListener. q159 uses the same arrangement.
 */
fun MainActivity.q148_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q148_tip)

    //add comment string for this question
    questionComment = getString(R.string.q148_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q148_question_title))


    //add all img1-3 of this question to the view


    //load image, align to top, horizontally center it
    the_img1 = addImageToQuestionView(R.drawable.q148_img1, true, true, 160, centerHorizontally = true)


    //read the margins of img1 to place the other images relative to it
    val the_img1_params = the_img1.layoutParams as ConstraintLayout.LayoutParams


    //add image 2&3 yith the measurements of img1
    the_img2 = addImageToQuestionViewByRelative(R.drawable.q148_img2, true, true, pxToDp(the_img1_params.topMargin)+15, pxToDp(the_img1_params.leftMargin)+37)
    // Both covers sit 15 dp below the root's top margin; img3 differs from img2 only by its offset
    // of 195 dp instead of 37 dp, 158 dp further right.
    the_img3 = addImageToQuestionViewByRelative(R.drawable.q148_img2, true, true, pxToDp(the_img1_params.topMargin)+15, pxToDp(the_img1_params.leftMargin)+195)

    the_img2.isClickable = true
    the_img3.isClickable = true

    the_img2.customID = "cover1"
    the_img3.customID = "cover2"

    //add event listener to tap images
    val temp_pressGesture2 = PressGestureListener()
    // The press listener's fields are set once here, not refreshed on each touch as the swipe and
    // rub listeners are.
    temp_pressGesture2.view = the_img2
    temp_pressGesture2.activity = this
    temp_pressGesture2.questionID = gameConfig.currentQuestionID
    the_img2.setOnTouchListener(temp_pressGesture2)

    val temp_pressGesture3 = PressGestureListener()
    temp_pressGesture3.view = the_img3
    temp_pressGesture3.activity = this
    temp_pressGesture3.questionID = gameConfig.currentQuestionID
    the_img3.setOnTouchListener(temp_pressGesture3)

	// Both counters start at 0 before any cover is pressed.
	temp1_IntValue = 0
	temp2_IntValue = 0


}

/**
 * Question 149 shows one centred image at 60 dp carrying both a click listener that calls
 * tapWrongAnswer and the shared generalPanListener. temp1_IntValue is set to 149 as the marker
 * that q149_Handler checks.
 */
fun MainActivity.q149_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q149_tip)

    //add comment string for this question
    questionComment = getString(R.string.q149_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q149_question_title))


    //add all img1 of this question to the view


    //load image, align to top, horizontally center it
    the_img1 = addImageToQuestionView(R.drawable.q149_img1, true, true, 60, centerHorizontally = true)

    //1st tap - add event listener to 1st tap image
    the_img1.setOnClickListener { tapWrongAnswer(it) }

    //2nd tap - add generalPanListener to same image
    //pan the image around the screen
    the_img1.setOnTouchListener(generalPanListener)
    
    //will be used to count as a tap up
    temp1_IntValue = 149


}

/**
 * Acts only while temp1_IntValue holds the 149 marker from q149_layout. It sets the counter to 1
 * so later calls do nothing, swaps img1 to q149_img2, and 500 ms later passes questionView to
 * tapRightAnswer. A call while the counter holds any other value returns at once.
 */
fun MainActivity.q149_Handler(): Unit
{
    //here to be used where ever the user tap up on the screen
    //check if we are on the correct question part
    if(temp1_IntValue == 149)
    {
        //set tap to 1st
        temp1_IntValue = 1

        //2nd tap - change image
        the_img1.setImageResource(R.drawable.q149_img2)
        // The delay keeps the swapped image on screen for half a second before the answer is
        // accepted; Handler() posts on the calling thread's looper.
        Handler().postDelayed({
            tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
        }, 500)

    }
}

/**
 * Question 150 shows a centred image at 60 dp and then a chain of arrow steps. temp1_IntValue
 * holds the current step, q150_layout_arrows draws that step's arrows, and each right arrow tap
 * moves to the next step through q150_tapArrow.
 */
fun MainActivity.q150_layout(): Unit
{
    //remove all previous layout views
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()


    //add tip string for this question
    tipForCurrentQuestion = getString(R.string.q150_tip)

    //add comment string for this question
    questionComment = getString(R.string.q150_comment)

    //create the question title
    questionTitleTextView = createQuestionTitle(getString(R.string.q150_question_title))


    //add all img0 of this question to the view


    //load image, align to top, horizontally center it
    the_img0 = addImageToQuestionView(R.drawable.q150_img0, true, true, 60, centerHorizontally = true)

    // The chain starts at step 1, and q150_tapArrow adds one to the step on each right tap;
    // temp2_IntValue is cleared as well.
    temp1_IntValue = 1
	// The cancel after the arrows are drawn stops any task still pending in the_TimerTask1, such
	// as the 7-second arrow swap that step 7 schedules, so it cannot change an arrow on this new
	// screen.
	temp2_IntValue = 0
	
	//lay out the arrows
	q150_layout_arrows(temp1_IntValue)
	//cancel the timer task
    the_TimerTask1.cancel()

}

// Lays out the q150 arrow images for the given step and wires their click handlers.
fun MainActivity.q150_layout_arrows(step : Int)
{
    // Each step marks its right arrow with intValue 1 and its wrong ones with 0. Steps 2 to 7
    // first remove the previous arrows. Step values without a branch add nothing. Trace: step 1's
    // right arrow is img3, drawn at 270 dp. Tapping it makes the step 2, which removes img2 and
    // img3 and adds the right arrow as img2 at 270 dp and a wrong img3 at 170 dp.
    when (step)
    {
        1 ->
        {
            // Step 1 only adds, because q150_layout has just cleared the question view. Through
            // the adapter, position is the top margin and rotation the left margin, so both arrows
            // sit 30 dp from the left, at 170 and 270 dp down.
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
            // Step 2 also makes img0 fully transparent. An alpha of 0 hides the view but leaves it
            // in the layout and able to receive touches.
            the_img0.alpha = 0f
            // The old arrows are removed by reference before the fields are overwritten;
            // reassigning the fields alone would leave the old views on screen.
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
        // Step 3 swaps the roles again: the right arrow is img2 at 170 dp with the second flag
        // true, and img3 at 270 dp is wrong.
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
        // In step 4 both arrows share the 220/30 margins. img3, added second, is the right one.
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
        // Step 5 draws three arrows. img2 at 320/30 and img3 centred at 230 dp are wrong, and img4
        // at 150/30 is right.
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
            // img4 is removed here as well, because step 5 is the only step that adds it.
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
        // Step 7 draws a single centred arrow at 200 dp whose tap goes to q150_tapWrong. No
        // intValue is set, since this arrow never reaches q150_tapArrow.
        7 ->
        {
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img2)
            findViewById<ConstraintLayout>(R.id.questionView).removeView(the_img3)

            the_img2 = addImageToQuestionView(R.drawable.q150_img1_big,
                enabled = true,hidden = true,position = 200,runnable = true)
            the_img2.setOnClickListener {q150_tapWrong(it)}

            // Any earlier task is cancelled before the new one is stored, so only one flip is
            // pending at a time.
            the_TimerTask1.cancel()
            // After 7 seconds the arrow flips and becomes the right answer
            the_TimerTask1 = the_TaskTimer.schedule(7000) {
                // Timer tasks run on the Timer's own thread, and Android views may only be changed
                // on the UI thread, so the sound, image swap and new listener are posted there.
                // After 7000 ms the arrow shows q150_img2_big and its tap goes through
                // ViewClickListener and TapRightAnswerClosure instead of q150_tapWrong.
                runOnUiThread{
                    soundPlayer.playMoveSound()
                    the_img2.setImageResource(R.drawable.q150_img2_big)
                    the_img2.setOnClickListener(ViewClickListener(TapRightAnswerClosure(this@q150_layout_arrows)))
                }}
        }
    }
}

/**
 * Judges an arrow by the intValue set in q150_layout_arrows. Zero resets the question through
 * tapWrongAnswerAndReset; any other value plays the tap sound, advances temp1_IntValue and draws
 * the next step. Example: at step 4, tapping img3 (intValue 1) makes the step 5 and draws three
 * arrows. The cast throws if the view is not a CustomImageView.
 */
fun MainActivity.q150_tapArrow(view: View) {
    val imgv = view as CustomImageView
    if (imgv.intValue == 0) {
        val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
        tapWrongAnswerAndReset(layout1)
    } else {
        soundPlayer.playTapSound()
        temp1_IntValue = temp1_IntValue + 1
        q150_layout_arrows(temp1_IntValue)
    }
}

/**
 * Used by step 7's arrow until the timer flips it. It ignores the view passed in and always resets
 * the question.
 */
fun MainActivity.q150_tapWrong(view: View) {
    val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
    tapWrongAnswerAndReset(layout1)
}

/**
 * Question 151 shows five images. Only img1, tagged "strong", is judged by q151_tapBalloon; the
 * other four call tapWrongAnswer. A draggable copy of the skip button, img9, is added to
 * wholeScreenView rather than questionView and centred on skipBtn, so questionView.removeAllViews
 * does not remove it.
 */
fun MainActivity.q151_layout() {
    // Despite their names, imgSize (60) becomes img4's top argument and imgSize2 (130) both of
    // img5's margin arguments; neither is used as a size.
    val imgSize = 60
    val imgSize2 = 130
    val layout1 = findViewById<ConstraintLayout>(R.id.questionView)
    layout1.removeAllViews()
    setTipForCurrentQuestion(getString(R.string.q151_tip))
    setQuestionComment(getString(R.string.q151_comment))
    setQuestionTitleTextView(createQuestionTitle(getString(R.string.q151_question_title)))

    the_img1 = addImageToQuestionView(R.drawable.q151_img1, true, true, 280, 55)
    the_img1.setCustomID("strong")
    the_img2 = addImageToQuestionView(R.drawable.q151_img2, true, false, 65, 25)
    the_img3 = addImageToQuestionView(R.drawable.q151_img3, true, false, 270, 40)
    the_img4 = addImageToQuestionView(R.drawable.q151_img4, true, true, imgSize, 30)
    the_img5 = addImageToQuestionView(R.drawable.q151_img5, true, true, imgSize2, imgSize2)
    // make the img9 pannable
    the_img9 = CustomImageView(this)
    the_img9.setImageResource(R.drawable.interface_skip_btn_icon)
    // A generated id is needed because ConstraintSet refers to views only by id.
    the_img9.id = View.generateViewId()

    val wholeScreenView1 = findViewById<ConstraintLayout>(R.id.wholeScreenView)
    wholeScreenView1.addView(the_img9)
    // Cloning wholeScreenView's current constraints before applyTo keeps the constraints of its
    // other children; applying a set that lacks them would drop them.
    constraintsSet.clone(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    constraintsSet.constrainWidth(the_img9.id, ViewGroup.LayoutParams.WRAP_CONTENT)
    constraintsSet.constrainHeight(the_img9.id,ViewGroup.LayoutParams.WRAP_CONTENT)
    // Centring between skipBtn's left and right edges, then its top and bottom, with bias 0.5 and
    // zero margins puts img9's centre on the skip button's centre.
    constraintsSet.center(the_img9.id, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.LEFT, 0, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(the_img9.id, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.TOP, 0, findViewById<ImageView>(R.id.skipBtn).id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(findViewById<ConstraintLayout>(R.id.wholeScreenView))
    // img9 carries both a click handler that calls skipBtnClick and the pan listener below.
    the_img9.setOnClickListener { skipBtnClick(it) }
    the_img9.isClickable = true

    val panGestureListener = PanGestureListener(
        this,
        gameConfig.currentQuestionID,
        screenWidth,
        screenHeight
    )
    the_img9.setOnTouchListener( panGestureListener )
    // Records that img9 now exists in wholeScreenView, outside the questionView that the layout
    // functions clear.
    isImg9HasBeenCreated = true
    // end of making img9 pannable

    the_img1.setOnClickListener {q151_tapBalloon(it)}
    the_img2.setOnClickListener {tapWrongAnswer(it)}
    the_img3.setOnClickListener {tapWrongAnswer(it)}
    the_img4.setOnClickListener {tapWrongAnswer(it)}
    the_img5.setOnClickListener {tapWrongAnswer(it)}
 }

/**
 * Right only when img2, img3, img4 and img5 all have intValue 1; otherwise tapWrongAnswer is
 * called. Both outcomes pass img1, not the tapped view. q151_layout sets none of these intValues,
 * so the result depends on values set by other code during play.
 */
fun MainActivity.q151_tapBalloon(view: View) {
    if (the_img2.intValue == 1 && the_img3.intValue == 1 && the_img4.intValue == 1 && the_img5.intValue == 1) {
        tapRightAnswer(the_img1)
    } else {
        tapWrongAnswer(the_img1)
    }
}

/**
 * Question 152 places seven images through the named-argument adapter, where widthInDp becomes the
 * top margin and numberOfShadows the left margin. img5 is the only image that calls
 * tapRightAnswer. For example, img4 lands 305 dp down and 25 dp in, while img3 lands 120 dp down
 * and centred, because isShadowOnTop is true.
 */
fun MainActivity.q152_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q152_tip)

    questionComment = getString(R.string.q152_comment)

    questionTitleTextView =
        createQuestionTitle(getString(R.string.q152_question_title))

    the_img1 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img1,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 55,
        numberOfShadows = 2
    )

    the_img1.layoutParams as ConstraintLayout.LayoutParams

    the_img2 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img2,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 55,
        numberOfShadows = 2
    )

    the_img3 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img3,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 120,
        isShadowOnTop = true
    )

    the_img4 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img4,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 305,
        numberOfShadows = 25
    )

    the_img5 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img5,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 305,
        numberOfShadows = 25
    )

    the_img6 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img6,
        isRotatable = true,
        isFlippable = false,
        widthInDp = 200,
        numberOfShadows = 25
    )

    the_img7 = addImageToQuestionView(
        imageDrawableId = R.drawable.q152_img7,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 200,
        numberOfShadows = 25
    )

    // img4 and img5 share the 305/25 margins, and img6 and img7 share 200/25. Of these pairs only
    // img5 answers right; img1 and img2 share 55/2.
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img2.setOnClickListener { tapWrongAnswer(it) }
    the_img3.setOnClickListener { tapWrongAnswer(it) }
    the_img4.setOnClickListener { tapWrongAnswer(it) }
    the_img5.setOnClickListener { tapRightAnswer(it) }
    the_img6.setOnClickListener { tapWrongAnswer(it) }
    the_img7.setOnClickListener { tapWrongAnswer(it) }

}




/**
 * Question 153 puts a centred base image at 340 dp, raises it to z 100, and places four images by
 * offsets from its margins. img0 and img1 call tapWrongAnswer, and img4 is answered through a
 * long-press listener.
 */
fun MainActivity.q153_layout() {
    findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    tipForCurrentQuestion = getString(R.string.q153_tip)

    questionComment = getString(R.string.q153_comment)

    questionTitleTextView =
        createQuestionTitle(getString(R.string.q153_question_title))

    the_img5 = addImageToQuestionView(
        imageDrawableId = R.drawable.q153_img5,
        isRotatable = true,
        isFlippable = true,
        widthInDp = 340,
        isShadowOnTop = true
    )

    the_img5.z = 100f //Set the "height" of object in z-coordinates to be higher

    // If the base's top margin converts back to 340 dp, img0 sits at 239 dp (340 - 101), img1 at
    // 242 dp, img4 at 155 dp and img2 at 62 dp (340 - 278).
    val params = the_img5.layoutParams as ConstraintLayout.LayoutParams

    the_img0 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img0,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 101,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 103
    )

    the_img1 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img1,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 98,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 35
    )

    the_img2 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img2,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 278,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 63
    )

    the_img4 = addImageToQuestionViewByRelative(
        imageDrawableId = R.drawable.q153_img4,
        isRotatable = true,
        isFlippable = true,
        topMarginDiffInDp = pxToDp(params.topMargin) - 185,
        startMarginDiffInDp = pxToDp(params.leftMargin) + 80
    )

    // Since img5 has z 100, it is drawn above these images wherever they overlap.
    the_img0.setOnClickListener { tapWrongAnswer(it) }
    the_img1.setOnClickListener { tapWrongAnswer(it) }
    the_img4.isClickable = true

    // The long-press listener is configured once with img4, the activity and the question ID, then
    // attached.
    val the_img4GestureListener = LongPressGestureListener()
    the_img4GestureListener.view = the_img4
    the_img4GestureListener.activity = this
    the_img4GestureListener.questionID = gameConfig.currentQuestionID
    the_img4.setOnTouchListener(the_img4GestureListener)
}

/**
 * Question 154 has seven draggable pieces with intValues 4, 5, 8, 12, 13, 16 and 17. It also has
 * img9 centred at 275 dp, an OK button centred at 352 dp, and three slot images, img11 to img13,
 * placed from img9's margins. OK runs q154_tapOK, which adds up the slots' intValues.
 */
fun MainActivity.q154_layout(){
    val main = this

    val questionLayout = main.findViewById(R.id.questionView) as ConstraintLayout
    questionLayout.removeAllViews()

    main.setTipForCurrentQuestion( main.getString(R.string.q154_tip) )
    main.setQuestionComment(   main.getString(R.string.q154_comment))

    main.setQuestionTitleTextView(createQuestionTitle(main, main.getString(R.string.q154_question_title)))

    // Through the adapter, start_x is the top margin and start_y the left margin, so img1 sits 50
    // dp down and 40 dp in. The pairs img3/img4 (130/20) and img5/img6 (200/40) share margins.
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

    // img9's margins come back in pixels and are converted to dp before the slot offsets are
    // added.
    val the_img9_layout = main.the_img9.layoutParams as ConstraintLayout.LayoutParams

    // The three slots sit 9 dp below img9's top, at 2, 95 and 192 dp from its left. If img9's
    // margins convert to 275/0 dp, the slots are at 284 dp down and 2, 95 and 192 dp in.
    main.the_img11 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 2)

    main.the_img12  = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 95)

    main.the_img13  = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 192)

    main.the_img1.isClickable = true
    main.the_img2.isClickable = true
    main.the_img3.isClickable = true
    main.the_img4.isClickable = true
    main.the_img5.isClickable = true
    main.the_img6.isClickable = true
    main.the_img7.isClickable = true

    // img9 is the one image on this screen set non-clickable, and it gets no listener.
    main.the_img9.isClickable = false

    // One PanGestureListener instance is shared by all seven pieces. It is built through the
    // named-argument adapter with this question's ID.
    val onTouchListener = PanGestureListener(main =  main,
        currentQuestionId = main.gameConfig.currentQuestionID, screen_width = main.screenWidth,
        screen_height = main.screenHeight)

    main.the_img1.setOnTouchListener(onTouchListener)
    main.the_img2.setOnTouchListener(onTouchListener)
    main.the_img3.setOnTouchListener(onTouchListener)
    main.the_img4.setOnTouchListener(onTouchListener)
    main.the_img5.setOnTouchListener(onTouchListener)
    main.the_img6.setOnTouchListener(onTouchListener)
    main.the_img7.setOnTouchListener(onTouchListener)


    /*  event Que154_tapOK()*/
    /*  监听事件 Que154_tapOK*/

    main.the_img10.setOnClickListener {
        main.q154_tapOK(it)
    }

}
/*  event Que154_tapOK()*/
fun MainActivity.q154_tapOK(view: View) {
    // Adds the three slot intValues and accepts only 35 (9 + 12 + 14); any other sum resets the
    // question. q155 routes its OK button here too. There img12 starts at 20, so img11 and img13
    // must then add up to 15.
    val main = this

    if (main.the_img11.getIntValue() + main.the_img12.getIntValue() + main.the_img13.getIntValue() == 9 + 12 + 14) {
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
    // Question 155 repeats q154's board with the same drawables, positions and values, and presets
    // the slot img12 to 20. It adds img14 (intValue 1, centred at 50 dp) and img15 (intValue 20,
    // 18 dp below and 102 dp right of img9's margins) as extra draggable pieces.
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


    val the_img9_layout = main.the_img9.layoutParams as ConstraintLayout.LayoutParams


    main.the_img11 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 2)

    main.the_img12 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 95)
    // img12 is one of the slots that q154_tapOK adds up, so starting it at 20 changes what the
    // other two slots must sum to.
    main.the_img12.setIntValue(20)

    main.the_img13 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q154_img8, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 9, start_y = pxToDp(main,the_img9_layout.leftMargin) + 192)

    main.the_img14 = main.addImageToQuestionView(drawable_img = R.drawable.q155_img14, flag_is_left2right = true, is_anim = true,
        start_x  = 50, is_go_internal = true)
    main.the_img14.setIntValue(1)

    main.the_img15 = main.addImageToQuestionViewByRelative(drawable_img = R.drawable.q155_img15, flag_is_left2right = true, is_anim = true,
        start_x = pxToDp(main,the_img9_layout.topMargin) + 18, start_y = pxToDp(main,the_img9_layout.leftMargin) + 102)
    main.the_img15.setIntValue(20)

    main.the_img1.isClickable = true
    main.the_img2.isClickable = true
    main.the_img3.isClickable = true
    main.the_img4.isClickable = true
    main.the_img5.isClickable = true
    main.the_img6.isClickable = true
    main.the_img7.isClickable = true
    main.the_img14.isClickable = true
    main.the_img15.isClickable = true

    main.the_img9.isClickable = false

    // The listener is given question ID 154 rather than gameConfig.currentQuestionID, the same ID
    // q154 itself passes.
    val onTouchListener = PanGestureListener(main = main, currentQuestionId = 154, screen_width = main.screenWidth, screen_height = main.screenHeight)

    main.the_img1.setOnTouchListener(onTouchListener)
    main.the_img2.setOnTouchListener(onTouchListener)
    main.the_img3.setOnTouchListener(onTouchListener)
    main.the_img4.setOnTouchListener(onTouchListener)
    main.the_img5.setOnTouchListener(onTouchListener)
    main.the_img6.setOnTouchListener(onTouchListener)
    main.the_img7.setOnTouchListener(onTouchListener)

    main.the_img14.setOnTouchListener(onTouchListener)
    main.the_img15.setOnTouchListener(onTouchListener)

    /*  event Que154_tapOK()*/
    /*  监听事件 Que154_tapOK*/




    main.the_img10.setOnClickListener {
        // OK uses q154_tapOK, so q155 is judged against the same target of 35.
        main.q154_tapOK(it)
    }

}

// Layout routines for questions: each clears the question view,
// sets the tip, comment and title, adds the images and wires up their touch and click handling.

// 156
fun MainActivity.q156_layout(){

    // Question 156 places six images with argument pairs 80, 190 and 300 against 40 and 140, plus
    // img7 at 120/20 with the second flag false. All seven are made clickable and use the shared
    // generalPanListener, and temp1_IntValue is reset to 0.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

    this.setTipForCurrentQuestion(this.getString(R.string.q156_tip))

    this.setQuestionComment(this.getString(R.string.q156_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q156_question_title)))

this.the_img1 = addImageToQuestionView(this,R.drawable.q156_img1,true, true, 80, 40,  false)
this.the_img2 = addImageToQuestionView(this,R.drawable.q156_img2,true, true, 80, 140,  false)
this.the_img3 = addImageToQuestionView(this,R.drawable.q156_img3,true, true, 190, 40,  false)
this.the_img4 = addImageToQuestionView(this,R.drawable.q156_img4,true, true, 190, 140,  false)
this.the_img5 = addImageToQuestionView(this,R.drawable.q156_img5,true, true, 300, 40,  false)
this.the_img6 = addImageToQuestionView(this,R.drawable.q156_img6,true, true, 300, 140,  false)

    // add invisible clickable image
this.the_img7 = addImageToQuestionView(this,R.drawable.q156_img7,true, false, 120, 20,  false)

    this.the_img1.isClickable = true
    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img4.isClickable = true
    this.the_img5.isClickable = true
    this.the_img6.isClickable = true
    this.the_img7.isClickable = true

    // assign custom OnTouch listener
    this.the_img1.setOnTouchListener(this.generalPanListener)
    this.the_img2.setOnTouchListener(this.generalPanListener)
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)
    this.the_img6.setOnTouchListener(this.generalPanListener)
    this.the_img7.setOnTouchListener(this.generalPanListener)

    // define temporary continuous save value for analysis - like ex: pressCounter, score and more...
    this.setTemp1_IntValue(0)
}

// 157
fun MainActivity.q157_layout(){
    // Question 157 puts a centred root at 62 dp, four draggable images and a fixed img7, all
    // placed by offsets from the root. Tapping img7 runs q157_tabHome, which answers the question.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q157_tip))

    this.setQuestionComment(this.getString(R.string.q157_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q157_question_title)))

    // ADD IMAGE TO QUESTIONVIEW

    this.the_img1 = addImageToQuestionView(this,R.drawable.q157_img1,true, true, 62, 0,  true)

    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    // Offsets are added to the root's margins in dp. With a root left margin of 100 dp, img3 would
    // sit at 13 dp (100 - 87) and img5 at 288 dp (100 + 188).
    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q157_img2,true, true, pxToDp(this,params.topMargin)+225, pxToDp(this,params.leftMargin)+47,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q157_img3,true, true, pxToDp(this,params.topMargin)+212, pxToDp(this,params.leftMargin)-87,  false)
    this.the_img4 = addImageToQuestionViewByRelative(this,R.drawable.q157_img4,true, true, pxToDp(this,params.topMargin)+215, pxToDp(this,params.leftMargin)+123,  false)
    this.the_img5 = addImageToQuestionViewByRelative(this,R.drawable.q157_img5,true, true, pxToDp(this,params.topMargin)+210, pxToDp(this,params.leftMargin)+188,  false)
    this.the_img7 = addImageToQuestionViewByRelative(this,R.drawable.q157_img7,true, true, pxToDp(this,params.topMargin)+147, pxToDp(this,params.leftMargin)+53,  false)

    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img4.isClickable = true
    this.the_img5.isClickable = true

    // assign custom OnTouch listener
    this.the_img2.setOnTouchListener(this.generalPanListener)
    this.the_img3.setOnTouchListener(this.generalPanListener)
    this.the_img4.setOnTouchListener(this.generalPanListener)
    this.the_img5.setOnTouchListener(this.generalPanListener)

    // The method reference this::q157_tabHome matches the click callback's (View) -> Unit shape,
    // so no lambda is needed.
    this.the_img7.setOnClickListener(this::q157_tabHome)

    this.setTemp1_IntValue(0)

}

/**
 * Plays the tap sound, swaps img1 to the q157_img6 drawable, calls protectScreen, and 300 ms later
 * passes questionView to tapRightAnswer. protectScreen is called before the delay starts.
 */
fun MainActivity.q157_tabHome(view: View){
    this.soundPlayer.playTapSound()
    this.the_img1.setImageResource(R.drawable.q157_img6)
    protectScreen(this)
    Handler().postDelayed(
        {
            tapRightAnswer(this,this.findViewById<ConstraintLayout>(R.id.questionView))
        }, 300L
    )
}
// 158
fun MainActivity.q158_layout(){
    // Question 158 puts a centred root at 120 dp. img2 and img4 use the same drawable at the same
    // offsets (7 dp down, 1 dp left), and img3 sits 235 dp to the right. Only img4 gets a
    // listener, so dragging it leaves an identical image at the starting spot.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q158_tip))

    this.setQuestionComment(this.getString(R.string.q158_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q158_question_title)))

    // ADD IMAGE TO QUESTIONVIEW
    this.the_img1 = addImageToQuestionView(this,R.drawable.q158_img1,true, true, 120, 0,  true)

    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams

    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q158_img2,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)-1,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q158_img3,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)+235,  false)
    this.the_img4 = addImageToQuestionViewByRelative(this,R.drawable.q158_img2,true, true, pxToDp(this,params.topMargin)+7, pxToDp(this,params.leftMargin)-1,  false)

    this.the_img4.isClickable = true

    // assign custom OnTouch listener
    var panGestureListener = PanGestureListener(this,
        this.gameConfig.currentQuestionID,
        this.screenWidth,
        this.screenHeight
    )
    this.the_img4.setOnTouchListener(panGestureListener)

}
// 159
fun MainActivity.q159_layout(){

    // Question 159 puts a centred root at 120 dp and two covers of one drawable, tagged cover1 and
    // cover2, at 115/53 and 119/216 dp from its margins. Each cover has its own
    // PressGestureListener, the same scheme as q148.
    this.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()
    this.setTipForCurrentQuestion(this.getString(R.string.q159_tip))

    this.setQuestionComment(this.getString(R.string.q159_comment))

    this.setQuestionTitleTextView(createQuestionTitle(this,this.getString(R.string.q159_question_title)))

    // ADD IMAGE TO QUESTIONVIEW
    this.the_img1 = addImageToQuestionView(this,R.drawable.q159_img1,true, true, 120, 0,  true)
    var params = this.the_img1.layoutParams as ConstraintLayout.LayoutParams
    this.the_img2 = addImageToQuestionViewByRelative(this,R.drawable.q159_img2,true, true, pxToDp(this,params.topMargin)+115, pxToDp(this,params.leftMargin)+53,  false)
    this.the_img3 = addImageToQuestionViewByRelative(this,R.drawable.q159_img2,true, true, pxToDp(this,params.topMargin)+119, pxToDp(this,params.leftMargin)+216,  false)

    this.the_img2.isClickable = true
    this.the_img3.isClickable = true
    this.the_img2.setCustomID("cover1")
    this.the_img3.setCustomID("cover2")

    // assign custom OnTouch listener
    var pressListener1 = PressGestureListener()
    pressListener1.setView(this.the_img2)
    pressListener1.setActivity(this)
    pressListener1.setQuestionID(this.gameConfig.currentQuestionID)
    this.the_img2.setOnTouchListener(pressListener1)

    var pressListener2 = PressGestureListener()
    pressListener2.setView(this.the_img3)
    pressListener2.setActivity(this)
    pressListener2.setQuestionID(this.gameConfig.currentQuestionID)
    this.the_img3.setOnTouchListener(pressListener2)
    // define temporary continuous save value - like ex: candy_counter, score and more...
    this.setTemp1_IntValue(0)
    // Both counters are reset to 0 so that values from another question do not carry into this
    // one.
    this.setTemp2_IntValue(0)
}

// Adapters for the parameter names the calls above use, mapped onto ViewHandler.kt's
// (drawable, top, left, offset1, offset2, isHorizontalCenter). Named-only parameters come
// in an order positional calls can't match, so these still reach ViewHandler.kt directly.

// q140, q141: topConstraint/startConstraint are the margins, isRoot centres horizontally
private fun MainActivity.addImageToQuestionView(drawable: Int, top: Boolean, left: Boolean, topConstraint: Int, isRoot: Boolean = false, startConstraint: Int = 0) =
    addImageToQuestionView(drawable, top, left, topConstraint, startConstraint, isRoot)

// q147..q150: centerHorizontally is isHorizontalCenter
private fun MainActivity.addImageToQuestionView(drawable: Int, top: Boolean, left: Boolean, offset1: Int, centerHorizontally: Boolean) =
    addImageToQuestionView(drawable, top, left, offset1, 0, centerHorizontally)

// q150 arrows: enabled = top, hidden = left, position/rotation the margins, runnable centres
private fun MainActivity.addImageToQuestionView(drawable: Int, position: Int, enabled: Boolean, hidden: Boolean, rotation: Int = 0, runnable: Boolean = false) =
    addImageToQuestionView(drawable, enabled, hidden, position, rotation, runnable)

// q152, q153: isRotatable = top, isFlippable = left, widthInDp/numberOfShadows (topMarginDiffInDp/startMarginDiffInDp)
// the margins, isShadowOnTop centres
private fun MainActivity.addImageToQuestionView(imageDrawableId: Int, isRotatable: Boolean, widthInDp: Int, isFlippable: Boolean, numberOfShadows: Int = 0, isShadowOnTop: Boolean = false) =
    addImageToQuestionView(imageDrawableId, isRotatable, isFlippable, widthInDp, numberOfShadows, isShadowOnTop)

/**
 * q153's named arguments are passed on in positional order: drawable, the two flags, then the top
 * and start offsets in dp.
 */
private fun MainActivity.addImageToQuestionViewByRelative(imageDrawableId: Int, topMarginDiffInDp: Int, startMarginDiffInDp: Int, isRotatable: Boolean, isFlippable: Boolean) =
    addImageToQuestionViewByRelative(imageDrawableId, isRotatable, isFlippable, topMarginDiffInDp, startMarginDiffInDp)

// q154, q155: flag_is_left2right = top, is_anim = left, start_x/start_y the margins, is_go_internal centres
private fun MainActivity.addImageToQuestionView(drawable_img: Int, start_x: Int, start_y: Int = 0, flag_is_left2right: Boolean, is_anim: Boolean, is_go_internal: Boolean = false) =
    addImageToQuestionView(drawable_img, flag_is_left2right, is_anim, start_x, start_y, is_go_internal)

/**
 * For the q154 and q155 slots, start_x becomes the top offset and start_y the start offset, both
 * in dp.
 */
private fun MainActivity.addImageToQuestionViewByRelative(drawable_img: Int, flag_is_left2right: Boolean, start_x: Int, is_anim: Boolean, start_y: Int) =
    addImageToQuestionViewByRelative(drawable_img, flag_is_left2right, is_anim, start_x, start_y)

/**
 * Lets q154 and q155 name PanGestureListener's arguments; they are forwarded in the order
 * activity, question ID, screen width, screen height.
 */
private fun PanGestureListener(currentQuestionId: Int, main: MainActivity, screen_width: Int, screen_height: Int) =
    PanGestureListener(main, currentQuestionId, screen_width, screen_height)
