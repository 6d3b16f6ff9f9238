/*
 * Builds the screens for quiz questions 200 to 219 as extension functions on MainActivity. Each
 * layout function starts by emptying questionView, then registers the tip, win comment and title
 * strings, places images and text views through activity helpers, and attaches listeners. The tap
 * handlers keep puzzle progress in the activity's shared scratch fields temp1_IntValue and
 * temp2_IntValue, or in a view's own intValue or customID. They call tapRightAnswer or
 * tapWrongAnswer once a puzzle's condition is met. Those scratch fields and the the_imgN slots are
 * shared by all questions, so a layout that relies on a counter resets it, and work posted through
 * Handler reads the fields again when it fires.
 */
package com.renrivan.brainquiz

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.util.Timer

/**
 * Shows one tappable face image whose click goes to q200_tapGuy. That handler uses temp1_IntValue
 * as a tap counter and temp2_IntValue as a gate, so both are zeroed here before any tap can
 * arrive.
 */
fun MainActivity.q200_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //xóa view của câu trước

//tạo Tip value
var temp_string_value = activity.getString(R.string.q200_tip)
// The tip, win comment and title are read from string resources keyed by the question number. The
// title view returned by createQuestionTitle is handed to setQuestionTitleTextView.
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q200_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q200_question_title)
activity.setQuestionTitleTextView(activity.createQuestionTitle(temp_string_value))

//tạo hình mặt cười
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q200_img1, true, true, 120, 0, true)
activity.the_img1.setOnClickListener{ activity.q200_tapGuy(it) }

activity.temp1_IntValue = 0 //đặt IntValue là 0, số lần nhấn vào mặt cười
activity.temp2_IntValue = 0 //0 là có thể nhấn vào mặt cười, 1 là không thể nhấn vào mặt cười
}

/**
 * An accepted tap shows q200_img2 and closes the gate by setting temp2_IntValue to 1. It adds one
 * to the count and calls protectScreen. After 250 ms the face returns to q200_img1, the gate
 * reopens and stopProtectingScreen runs. Taps that arrive while the gate is not 0 only play the
 * tap sound. The tap that brings the count to 25 skips that reset and runs the two-step finish
 * instead.
 */
fun MainActivity.q200_tapGuy(view: View) {
val activity = this
activity.soundPlayer.playTapSound()

// Only the value 0 accepts a tap. The value is 1 during the 250 ms reset window and 2 after the
// final sequence starts, so quick repeat taps never add to the count twice.
if (activity.temp2_IntValue == 0) {
 activity.temp2_IntValue = 1

 activity.the_img1.setImageResource(R.drawable.q200_img2)

 activity.temp1_IntValue = activity.temp1_IntValue + 1
 // stopProtectingScreen is called only in the 250 ms reset branch. After the 25th tap the screen
 // therefore stays protected until tapRightAnswer runs.
 activity.protectScreen()

 // Example: with the count at 24 before a tap, the increment above makes it 25 and this branch
 // runs instead of the 250 ms reset.
 if (activity.temp1_IntValue >= 25) {
  activity.the_img1.setImageResource(R.drawable.q200_img4)
  activity.soundPlayer.playMoveSound()

  // Two nested 1000 ms posts run the finish. The first sets the gate to 2 and shows q200_img3. The
  // second reports the right answer with questionView as the sender, about 2 s after the final
  // tap.
  Handler().postDelayed( {
   activity.temp2_IntValue = 2

   activity.the_img1.setImageResource(R.drawable.q200_img3)
   activity.soundPlayer.playMoveSound()

   Handler().postDelayed( {
    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
    activity.tapRightAnswer(questionView)
   }, 1000)
  }, 1000)


 }
 else
 Handler().postDelayed( {
  activity.temp2_IntValue = 0

  activity.the_img1.setImageResource(R.drawable.q200_img1)
  activity.stopProtectingScreen()
 }, 250)

}

}

/**
 * Places a lock image tagged "safe", then a second image tagged "key" and a third image, both
 * positioned from the lock's margins. The lock and the key receive touches through one
 * PanGestureListener built with the current question ID and the screen size.
 */
fun MainActivity.q201_layout()
{
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q201_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q201_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q201_question_title)
activity.setQuestionTitleTextView(activity.createQuestionTitle(temp_string_value))

// The drawables come from the question 193 set.
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q193_img1, true, true, 100, 0, true)//cái khóa
activity.the_img1.customID = "safe"

//tạo khoảng trống
val img1Params = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
activity.the_img2 = activity.addImageToQuestionViewByRelative(R.drawable.q193_img2, true, true,
    activity.pxToDp(img1Params.topMargin) + 210 / 2,
    activity.pxToDp(img1Params.leftMargin) + 90 / 2)
activity.the_img2.customID = "key"
//tạo chữ holeImage
activity.the_img3 = activity.addImageToQuestionViewByRelative(R.drawable.q193_img17, true, true,
    activity.pxToDp(img1Params.topMargin) + 156 / 2,
    activity.pxToDp(img1Params.leftMargin) + 30 / 2)

// A z of -1 puts the key below siblings at the default z of 0, so the lock draws over it wherever
// they overlap.
activity.the_img2.setZ(-1F)

// Both views are marked clickable although they get touch listeners rather than click listeners.
activity.the_img1.setClickable(true)
activity.the_img2.setClickable(true)

// A single listener instance serves both views, so any state it keeps between events is common to
// the lock and the key.
val temp_listener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,
                                                 activity.screenWidth,
                                                 activity.screenHeight)

activity.the_img2.setOnTouchListener(temp_listener)
activity.the_img1.setOnTouchListener(temp_listener)

}

/**
 * Lock puzzle in which the key is not inside questionView. A CustomImageView tagged "key" is added
 * to wholeScreenView and centred on the numKeysBtn view, so it sits over that button outside the
 * question area. It gets a keyBtnClick click listener and the same pan listener as the lock.
 * setImg9HasBeenCreated(true) is recorded once it exists.
 */
fun MainActivity.q202_layout()
{
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q202_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q202_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q202_question_title)
activity.setQuestionTitleTextView(activity.createQuestionTitle(temp_string_value))

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q193_img1, true, true, 100, 0, true)//cái khóa
activity.the_img1.customID = "safe"

//tạo khoảng trống
val img1Params = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
// Same offsets as in q201_layout: 156 / 2 adds 78 and 30 / 2 adds 15 to the lock's converted
// margins.
activity.the_img3 = activity.addImageToQuestionViewByRelative(R.drawable.q193_img17, true, true,
    activity.pxToDp(img1Params.topMargin) + 156 / 2,
    activity.pxToDp(img1Params.leftMargin) + 30 / 2)

activity.the_img1.setClickable(true)

val temp_listener = PanGestureListener(activity, activity.gameConfig.currentQuestionID,
                                                 activity.screenWidth,
                                                 activity.screenHeight)

activity.the_img1.setOnTouchListener(temp_listener)

// ConstraintSet refers to views by ID, so the new view gets a generated ID before any constraint
// is added.
activity.the_img9 = CustomImageView(activity)
activity.the_img9.setImageResource(R.drawable.interface_key_btn)
activity.the_img9.setId(View.generateViewId())
activity.findViewById<ConstraintLayout>(R.id.wholeScreenView).addView(activity.the_img9)
//thêm ràng buộc

activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.wholeScreenView))
activity.constraintsSet.constrainWidth(activity.the_img9.getId(),
    ConstraintSet.WRAP_CONTENT)
activity.constraintsSet.constrainHeight(activity.the_img9.getId(),
    ConstraintSet.WRAP_CONTENT)
// Two center calls with zero margins and a bias of 0.5, one along LEFT/RIGHT and one along
// TOP/BOTTOM, centre the wrap-content key on numKeysBtn in both directions.
activity.constraintsSet.center(activity.the_img9.getId(), //img
    activity.findViewById<ImageView>(R.id.numKeysBtn).getId(), //btn
    ConstraintSet.LEFT, 0,
    activity.findViewById<ImageView>(R.id.numKeysBtn).getId(),
    ConstraintSet.RIGHT, 0, 0.5F)

activity.constraintsSet.center(activity.the_img9.getId(), //img
    activity.findViewById<ImageView>(R.id.numKeysBtn).getId(), //btn
    ConstraintSet.TOP, 0,
    activity.findViewById<ImageView>(R.id.numKeysBtn).getId(),
    ConstraintSet.BOTTOM, 0, 0.5F)

activity.constraintsSet.applyTo(activity.findViewById<ConstraintLayout>(R.id.wholeScreenView))

// The key has both a click listener and a touch listener. By the Android rule, the click only
// fires if the touch listener's onTouch returns false for the gesture.
activity.the_img9.customID = "key"
activity.the_img9.setOnClickListener{ activity.keyBtnClick(it) }
activity.the_img9.setClickable(true)
activity.the_img9.setOnTouchListener(temp_listener)
activity.setImg9HasBeenCreated(true)

// Clears the shared counter left by the previous question.
activity.temp1_IntValue = 0
}

/**
 * Sets up four images. the_img4 reacts to left-or-right swipes through CustomSwipeGestureDetector
 * once a swipe covers 50 dp, which is converted to pixels for the detector. the_img1 can be
 * dragged along the vertical axis only. the_img5 and the_img2 get no listeners here.
 */
fun MainActivity.q203_layout()
{
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q203_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q203_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q203_question_title)
activity.createQuestionTitle(temp_string_value)

// Children are drawn in the order they are added, so at equal z each later image draws over
// earlier ones where they overlap.
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q203_img1, false, true, 10, 0, true)
activity.the_img5 = activity.addImageToQuestionView(R.drawable.q203_img5, true, true, 50, 0, true)
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q203_img2, true, false, 199, 0, true)
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q203_img4, true, true, 62, 0, true)

val customSwipeGestureListener = CustomSwipeGestureListener()

val customSwipeGestureDetector = CustomSwipeGestureDetector(customSwipeGestureListener)
customSwipeGestureDetector.setDistanceForRecognizingGesture(activity.dpToPx(50))
customSwipeGestureDetector.setDirectionToRecognize(CustomSwipeGestureDetector.Direction.leftright) //cho phep swipe

activity.the_img4.setClickable(true)
// On every event the lambda passes the current view, the activity and the question ID into the
// swipe listener before feeding the event to the detector. The detector's result becomes the
// lambda's return value, which tells Android whether the event was consumed.
activity.the_img4.setOnTouchListener{ view: View, event: MotionEvent ->
 customSwipeGestureListener.setView(view as CustomImageView)
 customSwipeGestureListener.setActivity(activity)
 customSwipeGestureListener.setQuestionID(activity.gameConfig.currentQuestionID)

 customSwipeGestureDetector.onTouchEvent(event)

}

// chỉ kéo theo chiều dọc
activity.the_img1.setClickable(true)
val temp_listener= PanGestureListener(activity, activity.gameConfig.currentQuestionID,
                                                activity.screenWidth,
                                                activity.screenHeight)
// The pan listener is restricted to the Y axis before it is attached.
temp_listener.setPanOnlyY(true)
activity.the_img1.setOnTouchListener(temp_listener)

activity.temp1_IntValue = 0
}

/**
 * Three images, each wired both to tapWrongAnswer on click and to the shared generalPanListener
 * for dragging. The_img3 and the_img4 are placed from the_img1's converted margins: -60 and +120
 * for the_img3, +39 and +55 for the_img4.
 */
fun MainActivity.q204_layout()
{
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q204_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q204_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q204_question_title)
activity.setQuestionTitleTextView(activity.createQuestionTitle(temp_string_value))

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q204_img1, true, true, 100, 20)
val img1Params = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams

activity.the_img3 = activity.addImageToQuestionViewByRelative(R.drawable.q204_img3, true, true,
    activity.pxToDp(img1Params.topMargin) - 60,
    activity.pxToDp(img1Params.leftMargin) + 120)
activity.the_img4 = activity.addImageToQuestionViewByRelative(R.drawable.q204_img4, true, true,
    activity.pxToDp(img1Params.topMargin) + 39,
    activity.pxToDp(img1Params.leftMargin) + 55)

activity.the_img1.setOnClickListener{ activity.tapWrongAnswer(it)}
activity.the_img3.setOnClickListener{ activity.tapWrongAnswer(it)}
activity.the_img4.setOnClickListener{ activity.tapWrongAnswer(it)}

activity.the_img1.setOnTouchListener(activity.generalPanListener)
activity.the_img3.setOnTouchListener(activity.generalPanListener)
activity.the_img4.setOnTouchListener(activity.generalPanListener)

activity.temp1_IntValue = 0
}

/**
 * Shows a share button with two hidden text views stacked under it: a message, and a counter that
 * starts at 17. q205_shareTheGame reveals them and drives the countdown. temp2_IntValue is 0 until
 * the first press.
 */
fun MainActivity.q205_layout()
{
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q205_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q205_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q205_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.interface_ok_btn, true, true, 210, 0, true)
activity.the_img1.setOnClickListener{ activity.q205_shareTheGame(it)}


activity.the_Textview0 = activity.createTextView(activity.getString(R.string.q205_hoping_that_you_share))
activity.findViewById<ConstraintLayout>(R.id.questionView).addView(activity.the_Textview0)
//ràng buộc
activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.questionView))

activity.constraintsSet.constrainWidth(activity.the_Textview0.getId(),
ConstraintSet.WRAP_CONTENT)
activity.constraintsSet.constrainHeight(activity.the_Textview0.getId(),
ConstraintSet.WRAP_CONTENT)

//thêm ràng buộc
activity.constraintsSet.center(activity.the_Textview0.getId(), //textview
ConstraintSet.PARENT_ID,
ConstraintSet.LEFT, 0, //left
ConstraintSet.PARENT_ID,
ConstraintSet.RIGHT, 0, //right
0.5F) //bias

// The message's top is tied to the button's bottom. The margin goes through dpToPx because
// ConstraintSet takes margins in pixels.
activity.constraintsSet.connect(activity.the_Textview0.getId(), //textview
ConstraintSet.TOP, //top
activity.the_img1.getId(), //img
ConstraintSet.BOTTOM, //bottom
activity.dpToPx(15))//margin top
activity.constraintsSet.applyTo(activity.findViewById<ConstraintLayout>(R.id.questionView))

// Alpha 0 hides the message but it still takes part in layout, so the counter below can anchor to
// its bottom.
activity.the_Textview0.setAlpha(0F)

// Countdown trace: the first run at press time takes 17 to 16, still hidden. One second later it
// shows 15 and becomes visible. It reaches 0 about 16 s after the press.
activity.temp1_IntValue = 17
activity.the_Textview1 = activity.createTextView(activity.temp1_IntValue.toString())
activity.the_Textview1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40F)
activity.findViewById<ConstraintLayout>(R.id.questionView).addView(activity.the_Textview1)
//ràng buộc
activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.questionView))
activity.constraintsSet.constrainWidth(activity.the_Textview1.getId(),
ConstraintSet.WRAP_CONTENT)
activity.constraintsSet.constrainHeight(activity.the_Textview1.getId(),
ConstraintSet.WRAP_CONTENT)


//thêm ràng buộc
activity.constraintsSet.center(activity.the_Textview1.getId(), //textview
ConstraintSet.PARENT_ID,
ConstraintSet.LEFT, 0, //left
ConstraintSet.PARENT_ID,
ConstraintSet.RIGHT, 0, //right
0.5F) //bias

activity.constraintsSet.connect(activity.the_Textview1.getId(), //textview
ConstraintSet.TOP, //top
activity.the_Textview0.getId(), //textview
ConstraintSet.BOTTOM, //bottom
activity.dpToPx(10))//margin top
activity.constraintsSet.applyTo(activity.findViewById<ConstraintLayout>(R.id.questionView))

activity.the_Textview0.setAlpha(0F)
activity.the_Textview1.setAlpha(0F)

activity.temp2_IntValue = 0 //1: đã nhấn nút share
}


/**
 * Opens the Facebook ShareDialog for one link. The default empty argument is replaced by one of
 * two built-in page addresses: "vi" from getCurrentLanguage picks the Vietnamese one and any other
 * value picks the other. The string is parsed into a Uri for ShareLinkContent.
 */
fun MainActivity.doShareLink(link: String = "") {
val activity = this

var temp_link = link

if (temp_link.length == 0)
{
if (activity.getCurrentLanguage() == "vi")
 temp_link = "https://games.example/brain-quiz-game.html"
else
 temp_link = "https://games.example/brain-quiz-game-en.html"
}

val shareDialog = ShareDialog(activity)

val content = ShareLinkContent.Builder()
.setContentUrl(Uri.parse(temp_link))
.build()

shareDialog.show(content)
}

/**
 * Each call plays the tap sound, makes the sender unclickable and opens the share dialog with the
 * link for the current language. Only the first call, while temp2_IntValue is 0, starts the 2 s
 * reveal of the message and the countdown.
 */
fun MainActivity.q205_shareTheGame(sender: View) {
val activity = this
activity.soundPlayer.playTapSound()
sender.setClickable(false) //không cho nhấn share

// share liên kết
if (activity.getCurrentLanguage() == "vi")
 activity.doShareLink("https://games.example/brain-quiz-game.html"  )
else
 activity.doShareLink("https://games.example/brain-quiz-game-en.html")

if (activity.temp2_IntValue == 0) {
 activity.temp2_IntValue = 1 //đã nhấn nút share

 Handler().postDelayed({
  activity.the_Textview0.setAlpha(1F)
 }, 2000)

 // An object Runnable is used rather than a lambda so that run can repost itself through this.
 // Inside a Kotlin lambda, this would mean the activity instead.
 val mHandler = Handler(Looper.getMainLooper())
 mHandler.post(object : Runnable {
  override fun run() {
   //in số đếm lùi
   activity.temp1_IntValue = activity.temp1_IntValue - 1
   // The counter is made visible once it falls to 15 or below, so the first value the user sees is
   // 15.
   if (activity.temp1_IntValue <= 15)
    activity.the_Textview1.setAlpha(1F)

   activity.the_Textview1.setText(activity.temp1_IntValue.toString())
   // The Runnable reposts itself every 1000 ms while the value is above 0. When it hits 0 the
   // chain stops and the reward check runs once.
   if (activity.temp1_IntValue > 0)
    mHandler.postDelayed(this, 1000)
   else
    if (!activity.gameConfig.dataSharedPreference.contains("receiveFreeKeyForFBSharing")) {
     //lưu tạm lại xuống máy
     var tempEditor: SharedPreferences.Editor = activity.gameConfig.dataSharedPreference.edit()
     tempEditor.putInt("receiveFreeKeyForFBSharing", 1)
     tempEditor.commit()  //lưu vào <<data>>

     activity.setPendingReward(true)//nhớ là chưa nhận thưởng
     Handler().postDelayed( {
      var questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
      activity.tapRightAnswer(questionView)
     }, 1000)
    }
    else {//đã nhận thưởng rồi thì qua câu
     var questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
     activity.tapRightAnswer(questionView)
    }
  }
 })
}
}

/**
 * Number-entry question: the expected value 13 and a starting input of 0 are stored, then the
 * stepper input is built under the image.
 */
fun MainActivity.q206_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

activity.setCorrectInputValue(13)
activity.setCurrentUserInputValue(0)

//tạo Tip value
var temp_string_value = activity.getString(R.string.q206_tip)
activity.setTipForCurrentQuestion(temp_string_value)

//tạo phần bình luận khi thắng
temp_string_value = activity.getString(R.string.q206_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q206_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q206_img1, true, true, 70, 0, true)

activity.createStepperNumberInput()
}


/**
 * Same stepper setup as q206_layout, with 15 as the expected value.
 */
fun MainActivity.q207_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

activity.setCorrectInputValue(15)
activity.setCurrentUserInputValue(0)

//tạo Tip value
var temp_string_value = activity.getString(R.string.q207_tip)
activity.setTipForCurrentQuestion(temp_string_value)

//tạo phần bình luận khi thắng
temp_string_value = activity.getString(R.string.q207_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q207_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q207_img1, true, true, 52, 0, true)

activity.createStepperNumberInput() //tạo view nhập số Stepper
}


/**
 * The blue button and the hidden image share one position. The hidden image is added second, so it
 * is drawn on top, but it starts transparent, unclickable and without listeners. It therefore does
 * not consume taps, and they reach the blue button underneath.
 */
fun MainActivity.q208_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q208_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q208_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q208_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo nút nhấn và khóa
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q208_img2, true, true, 90, 0, true)
activity.the_img2.customID = "blue"

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q208_img1, true, true, 90, 0, true)
activity.the_img1.setAlpha(0F)
activity.the_img1.setClickable(false)

activity.the_img2.setOnClickListener{ activity.q208_tapButton(it) }

// Counts taps on the blue button and decides when the hidden image appears and when the question
// is passed.
activity.temp1_IntValue = 0 //đếm số lần tap vào nút xanh
}

/**
 * Counts taps on the view tagged "blue". The 1st, 2nd and 4th taps only play the sound. The 3rd
 * makes the top image visible, clickable, draggable with generalPanListener and wired to
 * tapWrongAnswer; while it covers the button, taps land on it instead. The 5th tap on the button
 * calls tapRightAnswer.
 */
fun MainActivity.q208_tapButton(view: View) {
val activity = this
activity.soundPlayer.playTapSound()

// The as-cast throws ClassCastException if the clicked view is not a CustomImageView. The only
// view wired to this handler here is the_img2.
if ((view as CustomImageView).customID == "blue") {
 activity.temp1_IntValue = activity.temp1_IntValue + 1 //tăng số đếm lên 1

 if (activity.temp1_IntValue == 3) {
  activity.the_img1.setAlpha(1F)
  activity.the_img1.setClickable(true)
  activity.the_img1.setOnTouchListener(activity.generalPanListener)
  activity.the_img1.setOnClickListener{ activity.tapWrongAnswer(it) }
 }
 else
  if (activity.temp1_IntValue == 5){ //khi đếm lên đến 5 lần thì qua tiếp
   var questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
   activity.tapRightAnswer(questionView)
  }
}
}

/**
 * Places a background image and a second image at the same spot, then a tappable image offset by
 * +227 and +189 from the second image's converted margins.
 */
fun MainActivity.q209_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q209_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q209_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q209_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo bang giai
activity.the_img0 = activity.addImageToQuestionView(R.drawable.q209_img0, true, true, 70, 0, true)

//tạo khóa
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q209_img1, true, true, 70, 0, true)
val img1Params = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
//tạo số để tap
activity.the_img2 = activity.addImageToQuestionViewByRelative(R.drawable.q209_img2, true, true,
    activity.pxToDp(img1Params.topMargin) + 227,
    activity.pxToDp(img1Params.leftMargin) + 189)

activity.the_img2.setOnClickListener{ activity.q209_tapNumber(it) }
}

/**
 * Locks the screen, swaps the tapped image to q209_img3 and passes the question 200 ms later.
 */
fun MainActivity.q209_tapNumber(view: View) {
val activity = this
activity.protectScreen()

activity.the_img2.setImageResource(R.drawable.q209_img3)
activity.soundPlayer.playMoveSound()

//unlock
var temp_handle = Handler()
temp_handle.postDelayed({
 var questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
 activity.tapRightAnswer(questionView)
}, 200) //qua câu tiếp

}

/**
 * Places three images, with the_img5 offset from the_img1 by 352 / 2 = 176 and 390 / 2 = 195. Only
 * the_img4 is given a PanGestureListener for dragging.
 */
fun MainActivity.q210_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q210_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q210_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q210_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q210_img1, true, true, 50, 0, true)

//tạo khóa
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q210_img4, true, true, 355, 0, true)

//tạo khoảng trống
val img1Params = activity.the_img1.layoutParams as ConstraintLayout.LayoutParams
activity.the_img5 = activity.addImageToQuestionViewByRelative(R.drawable.q210_img5, true, true,
    activity.pxToDp(img1Params.topMargin) + 352 / 2,
    activity.pxToDp(img1Params.leftMargin) + 390 / 2)

//tạo listener vuốt
val temp_listener= PanGestureListener(activity,  activity.gameConfig.currentQuestionID,
                                                 activity.screenWidth,
                                                 activity.screenHeight)

activity.the_img4.setClickable(true)
activity.the_img4.setOnTouchListener(temp_listener)

activity.temp1_IntValue = 0
}

/**
 * Four copies of one drawable sit in pairs at two positions, the copies in each pair differing
 * only in the third argument to addImageToQuestionView. A further image, the_img0, starts
 * transparent with intValue 0.
 */
fun MainActivity.q211_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q211_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q211_comment)
activity.setQuestionComment(temp_string_value)

temp_string_value = activity.getString(R.string.q211_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo cái hồ cá
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q211_img1, true, true, 70, 35)
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q211_img1, true, false, 70, 35)
activity.the_img3 = activity.addImageToQuestionView(R.drawable.q211_img1, true, true, 230, 35)
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q211_img1, true, false, 230, 35)

//tạo cần câu
activity.the_img0 = activity.addImageToQuestionView(R.drawable.q211_img2, true, true, 208, 67)
activity.the_img0.intValue = 0
activity.the_img0.setAlpha(0F)

}

/**
 * Cancelling the_Timer1 stops its scheduled task from running again. After 200 ms the tapped view
 * itself is passed to tapRightAnswer.
 */
fun MainActivity.q211_tapFish(view: View) {
val activity = this
activity.protectScreen()

activity.soundPlayer.playTapSound()//âm thanh khi cắn câu

activity.the_Timer1.cancel()

var tempHandler = Handler()
tempHandler.postDelayed( {
 activity.tapRightAnswer(view)//qua câu tiếp
}, 200)
}

/**
 * Race puzzle. The car is unlocked by tapping the hint image three times (q212_tapDrive), and
 * pressing GO then runs the winning or losing timer task depending on temp1_IntValue (q212_tapGo).
 */
fun MainActivity.q212_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

//tạo Tip value
var temp_string_value = activity.getString(R.string.q212_tip)
activity.setTipForCurrentQuestion(temp_string_value)

//tạo phần bình luận khi thắng
temp_string_value = activity.getString(R.string.q212_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q212_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo đường đua
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q212_img1, true, true, 35, 0, true)
activity.the_img9 = activity.addImageToQuestionView(R.drawable.q212_img9, true, true, 125, 0, true)

// The second offset places the image against the right edge. Example: a 1080 px screen and a 300
// px drawable leave a 780 px gap; that goes through pxToDp and then 1 is subtracted.
activity.the_img3 = activity.addImageToQuestionView(R.drawable.q212_img3, true, true, 115,
    activity.pxToDp(activity.phoneScreenWidth-activity.resources.getDrawable(
    R.drawable.q212_img3, activity.theme).intrinsicWidth) - 1)

//tạo dòng chữ hướng dẫn
val img3Params = activity.the_img3.layoutParams as ConstraintLayout.LayoutParams
// Offsets from the_img3's converted margins: 26 / 2 adds 13 to the top value. For the light, 22 /
// 2 adds 11 and 36 / 2 takes away 18, because the division runs first.
activity.the_img8 = activity.addImageToQuestionViewByRelative(R.drawable.q212_img8, true, true,
    activity.pxToDp(img3Params.topMargin) + 26 / 2,
    activity.pxToDp(img3Params.leftMargin) + 0)

//tạo đèn giao thông
activity.the_img5 = activity.addImageToQuestionViewByRelative(R.drawable.q212_img5, true, true,
    activity.pxToDp(img3Params.topMargin) + 22 / 2,
    activity.pxToDp(img3Params.leftMargin) - 36 / 2)
activity.the_img5.setAlpha(0F)

//tạo nút Go
activity.the_img6 = activity.addImageToQuestionView(R.drawable.q212_img6, true, true, 360, 0, true)//nut GO

temp_string_value = activity.getString(R.string.q212_go)
var tempTextView = activity.createTextView(temp_string_value)
tempTextView.setTextColor(Color.WHITE)
// addTextViewToCenterOfView positions by ID, so the label gets a generated one first.
tempTextView.setId(View.generateViewId())
activity.addTextViewToCenterOfView(tempTextView, activity.the_img6)

activity.the_img6.setOnClickListener{activity.q212_tapGo(it)}

activity.the_img8.setOnClickListener{ activity.q212_tapDrive(it) }

// The value 0 means the car is not yet allowed to drive, and q212_tapDrive sets it to 1.
activity.temp1_IntValue = 0 //click để chạy car
}

/**
 * Counts taps on the_img8 in that view's own intValue rather than in the shared counter. The 1st
 * tap is silent. The 2nd and the 4th onward play the tap sound. The 3rd unlocks driving, swaps
 * the_img3 to q212_img4 and shows the light.
 */
fun MainActivity.q212_tapDrive(view: View) {
val activity = this
activity.the_img8.intValue = activity.the_img8.intValue + 1

if (activity.the_img8.intValue == 3)
{
 //chay len den xanh
 activity.temp1_IntValue = 1 //chay duoc
 activity.soundPlayer.playMoveSound()
 activity.the_img3.setImageResource(R.drawable.q212_img4)
 activity.the_img5.setAlpha(1F)
}
else
if (activity.the_img8.intValue >= 2)
{
 activity.soundPlayer.playTapSound()
}
}

/**
 * Calls protectScreen, then starts a task on a fresh Timer every 20 ms, with the first run at
 * once. Before the unlock it runs Q212TapGoWrongAnswerTask with the engine sound; after it,
 * Q212TapGoRightAnswerTask with the light animation. Any other value of temp1_IntValue leaves only
 * the protectScreen call.
 */
fun MainActivity.q212_tapGo(view: View) {
val activity = this
activity.protectScreen()

if (activity.temp1_IntValue == 0)//nếu chưa nhấn được
{
 activity.soundPlayer.playSound(R.raw.car_engine)
 // A java.util.Timer cannot schedule again once cancelled, so the old one is cancelled and
 // replaced rather than reused.
 activity.the_Timer1.cancel()
 activity.the_Timer1 = Timer()
 activity.the_Timer1.scheduleAtFixedRate(Q212TapGoWrongAnswerTask(activity), 0, 20)
}
else
if (activity.temp1_IntValue == 1)//nếu nhấn được
{
 activity.soundPlayer.playMoveSound()
 // The image is cleared and the animation is set as the background instead. The cast to
 // AnimationDrawable requires that resource to be an animation list.
 activity.the_img5.setImageResource(android.R.color.transparent)
 activity.the_img5.setBackgroundResource(R.drawable.animation_q212_img5)//đèn giao thông vàng
 activity.the_Animation1 =  activity.the_img5.background as AnimationDrawable//chạy hiệu ứng đèn vàng
 activity.the_Animation1.start()

 activity.the_Timer1.cancel()//xe chạy
 activity.the_Timer1 = Timer()
 activity.the_Timer1.scheduleAtFixedRate(Q212TapGoRightAnswerTask(activity), 0, 20)

}
}

/**
 * Three lamps and three switches. Switch 1 starts tappable through intValue 1 and a click
 * listener. Switches 2 and 3 get pinch detection through their own ZoomGestureListener and
 * ScaleGestureDetector pair, so the gesture state of one switch never mixes with the other's.
 */
fun MainActivity.q213_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

//tạo Tip value
var temp_string_value = activity.getString(R.string.q213_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q213_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q213_question_title)
activity.setQuestionTitleTextView(activity.createQuestionTitle(temp_string_value))

//tạo đèn
activity.the_img3 = activity.addImageToQuestionView(R.drawable.q213_img3, true, false, 50, 30)
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q213_img2, true, false, 160, 30)
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q213_img1, true, false, 270, 30)

//tạo công tắc tắt
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q213_img7, true, true, 50, 30)
activity.the_img5 = activity.addImageToQuestionView(R.drawable.q213_img7, true, true, 170, 30)
activity.the_img6 = activity.addImageToQuestionView(R.drawable.q213_img7, true, true, 300, 30)

activity.the_img4.customID = "1"
activity.the_img5.customID = "2"
activity.the_img6.customID = "3"

activity.the_img4.intValue = 1 //chỉ công tắc 1 nhấn được

activity.the_img4.setOnClickListener{ activity.q213_tapSwitch(it)}

//tạo zoom
val zoom_customScaleListener1 = ZoomGestureListener() //để listener luôn nhớ được các ID điểm...
val zoom_scaleGestureDetector1 = ScaleGestureDetector(activity, zoom_customScaleListener1)

// The listener is told the view, the activity and the question ID on every event, and the
// detector's result is returned as the consumed flag.
activity.the_img5.setOnTouchListener { v, event -> zoom_customScaleListener1.setView(v)
                                                   zoom_customScaleListener1.setActivity(activity)
                                                   zoom_customScaleListener1.setQuestionID(activity.gameConfig.currentQuestionID)
                                                   zoom_scaleGestureDetector1.onTouchEvent(event) //cho phép listener đọc sự kiện touch
                                       }

val zoom_customScaleListener2 = ZoomGestureListener() //để listener luôn nhớ được các ID điểm...
val zoom_scaleGestureDetector2 = ScaleGestureDetector(activity, zoom_customScaleListener2)

activity.the_img6.setOnTouchListener { v, event -> zoom_customScaleListener2.setView(v)
                                                   zoom_customScaleListener2.setActivity(activity)
                                                   zoom_customScaleListener2.setQuestionID(activity.gameConfig.currentQuestionID)
                                                   zoom_scaleGestureDetector2.onTouchEvent(event) //cho phép listener đọc sự kiện touch
                                       }

activity.temp1_IntValue = 0//biến đếm số lần tap vào công tắc

}


/**
 * Acts only on a switch whose intValue is 1. The switch is then made unclickable so it counts
 * once, its lamp is lit ("1" lights the_img3, "2" the_img2, "3" the_img1), and the count goes up
 * by one. When the count reaches 3, protectScreen runs and tapRightAnswer follows 250 ms later.
 */
fun MainActivity.q213_tapSwitch(view: View) {
val activity = this
if ((view as CustomImageView).intValue == 1) {//nếu chạm được
 //âm thanh
 activity.soundPlayer.playTapSound()

 view.setClickable(false) //không cho chạm nữa

 when (view.customID) {
  "1" -> {
   activity.the_img3.setImageResource(R.drawable.q213_img6)
   activity.temp1_IntValue = activity.temp1_IntValue + 1
  }
  "2" -> {
   activity.the_img2.setImageResource(R.drawable.q213_img5)
   activity.temp1_IntValue = activity.temp1_IntValue + 1
  }
  "3" -> {
   activity.the_img1.setImageResource(R.drawable.q213_img4)
   activity.temp1_IntValue = activity.temp1_IntValue + 1
  }
 }

 //nếu ấn đủ số lần đúng thì qua câu
 if (activity.temp1_IntValue == 3) {
  activity.protectScreen()
  Handler().postDelayed({
   activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
  }, 250)
 }
}
}



fun MainActivity.q214_layout() {
}

/**
 * Same stepper setup as q207_layout, with 15 as the expected value.
 */
fun MainActivity.q215_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

activity.setCorrectInputValue(15)
activity.setCurrentUserInputValue(0)

//tạo Tip value
var temp_string_value = activity.getString(R.string.q215_tip)
activity.setTipForCurrentQuestion(temp_string_value)

//tạo phần bình luận khi thắng
temp_string_value = activity.getString(R.string.q215_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q215_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q215_img1, true, true, 52, 0, true)

activity.createStepperNumberInput() //tạo view nhập số Stepper
}

/**
 * Number question answered on the pad input rather than the stepper, with 113 as the expected
 * value.
 */
fun MainActivity.q216_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

activity.setCorrectInputValue(113)
activity.setCurrentUserInputValue(0)

//tạo Tip value
var temp_string_value = activity.getString(R.string.q216_tip)
activity.setTipForCurrentQuestion(temp_string_value)

//tạo phần bình luận khi thắng
temp_string_value = activity.getString(R.string.q216_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q216_question_title)
activity.createQuestionTitle(temp_string_value)

activity.the_img1 = activity.addImageToQuestionView(R.drawable.q216_img1, true, true, 80, 0, true)

activity.createPadNumberInput()
}

/**
 * A fixed image, the_img2, and a draggable copy, the_img3, share one drawable and one position, so
 * dragging reveals the fixed one beneath. Six other images all call tapWrongAnswer.
 */
fun MainActivity.q217_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q217_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q217_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q217_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo mũi cào
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q217_img1, true, true, 120, 0, true)
// A z of 10000 keeps the_img1 drawn above every sibling, including the draggable copy as it
// passes.
activity.the_img1.setZ(10000F)

//tạo cào
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q217_img2, true, true, 75, 0, true)
activity.the_img3 = activity.addImageToQuestionView(R.drawable.q217_img2, true, true, 75, 0, true)
activity.the_img3.setClickable(true)
val temp_listener= PanGestureListener(activity,  activity.gameConfig.currentQuestionID,
                                                 activity.screenWidth,
                                                 activity.screenHeight)

activity.the_img3.setOnTouchListener(temp_listener)

//tạo ổ khóa
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q217_img3, true, true, 290, 30)//tạo khóa 1
activity.the_img5 = activity.addImageToQuestionView(R.drawable.q217_img4, true, false, 290, 30)//tạo bóng khóa 1
activity.the_img6 = activity.addImageToQuestionView(R.drawable.q217_img5,  true, true, 350, 30)//tạo khóa 2
activity.the_img7 = activity.addImageToQuestionView(R.drawable.q217_img6, true, false, 350, 30)//tạo bóng khóa 2
activity.the_img8 = activity.addImageToQuestionView(R.drawable.q217_img8, true, true, 290, 0, true)//tạo trái sơ ri
activity.the_img9 = activity.addImageToQuestionView(R.drawable.q217_img9, true, true, 350, 0, true)//tạo trái táo

activity.the_img4.setOnClickListener { activity.tapWrongAnswer(it)}
activity.the_img5.setOnClickListener { activity.tapWrongAnswer(it)}
activity.the_img6.setOnClickListener { activity.tapWrongAnswer(it)}
activity.the_img7.setOnClickListener { activity.tapWrongAnswer(it)}
activity.the_img8.setOnClickListener { activity.tapWrongAnswer(it)}
activity.the_img9.setOnClickListener { activity.tapWrongAnswer(it)}


activity.temp1_IntValue = 0
}

/**
 * Fifteen cards: the twelve plain ones reset the puzzle through tapWrongAnswerAndReset, and the
 * three tagged "13", "14" and "15" count toward the win in temp1_IntValue.
 */
fun MainActivity.q218_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()

//tạo Tip value
var temp_string_value = activity.getString(R.string.q218_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q218_comment)
activity.setQuestionComment(temp_string_value)

//tạo câu hỏi
temp_string_value = activity.getString(R.string.q218_question_title)
activity.createQuestionTitle(temp_string_value)

//tạo các lá bài
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q218_img1, true, true, 40, 160)
activity.the_img2 = activity.addImageToQuestionView(R.drawable.q218_img2, true, true, 40, 5)
activity.the_img3 = activity.addImageToQuestionView(R.drawable.q218_img3, true, true, 310, 30)
activity.the_img4 = activity.addImageToQuestionView(R.drawable.q218_img4, true, false, 40, 10)
activity.the_img5 = activity.addImageToQuestionView(R.drawable.q218_img5, true, false, 310, 30)
activity.the_img6 = activity.addImageToQuestionView(R.drawable.q218_img6, true, false, 130, 5)
activity.the_img7 = activity.addImageToQuestionView(R.drawable.q218_img7, true, false, 130, 70)
activity.the_img8 = activity.addImageToQuestionView(R.drawable.q218_img8, true, true, 130, 10)
activity.the_img9 = activity.addImageToQuestionView(R.drawable.q218_img9, true, true, 220, 160)
activity.the_img10 = activity.addImageToQuestionView(R.drawable.q218_img10, true, true, 220, 5)
activity.the_img11 = activity.addImageToQuestionView(R.drawable.q218_img11, true, true, 220, 70)
activity.the_img12 = activity.addImageToQuestionView(R.drawable.q218_img12, true, false,220, 10)
activity.the_img13 = activity.addImageToQuestionView(R.drawable.q218_img13, true, true, 40, 70)
activity.the_img14 = activity.addImageToQuestionView(R.drawable.q218_img14, true, true, 310, 0, true)
activity.the_img15 = activity.addImageToQuestionView(R.drawable.q218_img15, true, true, 130, 90)

activity.the_img13.customID = "13"
activity.the_img14.customID = "14"
activity.the_img15.customID = "15"

activity.the_img1.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img2.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img3.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img4.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img5.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img6.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img7.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img8.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img9.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img10.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img11.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img12.setOnClickListener {activity.q218_tapWrongCard(it)}
activity.the_img13.setOnClickListener {activity.q218_tapRightCard(it)}
activity.the_img14.setOnClickListener {activity.q218_tapRightCard(it)}
activity.the_img15.setOnClickListener {activity.q218_tapRightCard(it)}

activity.temp1_IntValue = 0 //số lá bài đã tap đúng
}

/**
 * The tapped card is ignored; questionView is always the view passed on.
 */
fun MainActivity.q218_tapWrongCard(view: View) {
val activity = this
activity.tapWrongAnswerAndReset(activity.findViewById<ConstraintLayout>(R.id.questionView))
}

/**
 * Adds one to the count for each right card. The card is made unclickable, so tapping it again
 * cannot add twice. Example: the third distinct right card brings the count to 3 and passes the
 * question.
 */
fun MainActivity.q218_tapRightCard(view: View) {
val activity = this
activity.temp1_IntValue = activity.temp1_IntValue + 1 //số đếm tăng lên
activity.soundPlayer.playMoveSound()

(view as CustomImageView).setClickable(false)

// The earlier as-cast smart-casts view to CustomImageView, so customID can be read here without
// another cast.
when (view.customID) {
 "13" ->  {
  view.setImageResource(R.drawable.q218_img16)
 }
 "14" ->  {
  view.setImageResource(R.drawable.q218_img17)
 }
 "15" ->  {
  view.setImageResource(R.drawable.q218_img18)
 }
}

if (activity.temp1_IntValue == 3) //tap đủ 3 lá, qua tiếp
 activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
}

/**
 * The title is built from two views, "Find number" and a separate "6", so that the digit itself
 * can be tapped. A transparent 50 dp square centred on the digit takes that winning tap. A
 * draggable image added afterwards calls tapWrongAnswer on click.
 */
fun MainActivity.q219_layout() {
val activity = this
activity.findViewById<ConstraintLayout>(R.id.questionView).removeAllViews()  //remove all

//tạo Tip value
var temp_string_value = activity.getString(R.string.q219_tip)
activity.setTipForCurrentQuestion(temp_string_value)

temp_string_value = activity.getString(R.string.q219_comment)
activity.setQuestionComment(temp_string_value)

//câu hỏi có phần chữ
var findSixTextView = activity.createTextView("Find number 6")
var findNumberTextView = activity.createTextView("Find number")
activity.the_Textview2 = activity.createTextView("6")

// For "vi" the English views created above are replaced by Vietnamese ones before anything is
// measured or added.
if (activity.getCurrentLanguage() == "vi")
{
findSixTextView = activity.createTextView("Hãy tìm số 6")
findNumberTextView = activity.createTextView("Hãy tìm số")
activity.the_Textview2 = activity.createTextView("6")
}

// measure(0,0) passes an UNSPECIFIED spec, so each view measures to its content width.
findSixTextView.measure(0,0) //lấy width
findNumberTextView.measure(0,0)

activity.the_Textview2.measure(0,0)

//xác định vị trí bắt đầu câu hỏi
var tempTextViewWidth: Int = findSixTextView.getMeasuredWidth()
// The pair is centred as if it were the single full phrase. Example: a 1080 px screen and a 400 px
// phrase give a start of 340 px. The "6" then goes at 340 + the width of "Find number" + 5 dp in
// pixels.
var startLocation = ((activity.phoneScreenWidth - (tempTextViewWidth))/2)

//addTextView
activity.addTextViewToQuestionView(findNumberTextView,
    activity.dpToPx(0), startLocation
)

activity.addTextViewToQuestionView(activity.the_Textview2,
    activity.dpToPx(0), startLocation + findNumberTextView.measuredWidth + activity.dpToPx(5)
)

//ảnh vô hình ở phần số
activity.invisibleView = View(activity)
activity.invisibleView.setId(View.generateViewId())
activity.invisibleView.setBackgroundColor(Color.TRANSPARENT)
activity.findViewById<ConstraintLayout>(R.id.questionView).addView(activity.invisibleView)
//thêm ràng buộc

activity.constraintsSet.clone(activity.findViewById<ConstraintLayout>(R.id.questionView))

activity.constraintsSet.constrainWidth(activity.invisibleView.getId(),
    activity.dpToPx(50))
activity.constraintsSet.constrainHeight(activity.invisibleView.getId(),
    activity.dpToPx(50))

activity.constraintsSet.center(activity.invisibleView.getId(), //view
    activity.the_Textview2.getId(), //textview
    ConstraintSet.LEFT, 0,
    activity.the_Textview2.getId(),
    ConstraintSet.RIGHT, 0, 0.5F) //bias

activity.constraintsSet.center(activity.invisibleView.getId(), //view
    activity.the_Textview2.getId(), //textview
    ConstraintSet.TOP, 0,
    activity.the_Textview2.getId(),
    ConstraintSet.BOTTOM, 0, 0.5F) //bias

activity.constraintsSet.applyTo(activity.findViewById<ConstraintLayout>(R.id.questionView))
//nhấn chọn ảnh để ăn điểm
activity.invisibleView.setClickable(true)
activity.invisibleView.setOnClickListener{activity.q219_tapNumber(it)}

// Added after the target, so where the two overlap this image is drawn on top and gets touches
// first.
activity.the_img1 = activity.addImageToQuestionView(R.drawable.q219_img1,  true, true, 50, 0, true)
activity.the_img1.setOnClickListener { activity.tapWrongAnswer(it)}

activity.the_img1.setOnTouchListener(activity.generalPanListener)

}

/**
 * Locks the screen, turns the digit red and passes the question 500 ms later.
 */
fun MainActivity.q219_tapNumber(view: View) {
val activity = this
activity.protectScreen()
activity.soundPlayer.playMoveSound()

activity.the_Textview2.setTextColor(Color.RED)
var temp_handle = Handler()
temp_handle.postDelayed( {
 var questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
 activity.tapRightAnswer(questionView)
}, 500) //qua câu tiếp

}
