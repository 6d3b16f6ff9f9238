/*
 * Builds and updates the quiz screen's dynamic views as extension functions on MainActivity, and
 * most of them have a top-level wrapper that takes the activity as a parameter. Most layout
 * helpers share the activity's single constraintsSet: each one clones the target layout
 * (wholeScreenView or questionView), adds constraints for views with generated IDs, and applies
 * the set back, so every batch of edits has to start with a clone. Input widgets (stepper, number
 * pad, tappable text) pass the answer to tapRightAnswer or tapWrongAnswer. Those block input with
 * screenProtectingView, animate a mark over the answer and update gameConfig, then show the result
 * dialog or, through tapWrongAnswerAndReset, reload the question. Handler delays let the mark
 * animations finish before the screen is unblocked or replaced.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import kotlinx.android.synthetic.main.activity_main.*

@JvmName("createProtectScreenViewOf") fun createProtectScreenView(activity: MainActivity) = activity.createProtectScreenView()
fun MainActivity.createProtectScreenView() {
    screenProtectingView = View(this)
    screenProtectingView.id = View.generateViewId()
    screenProtectingView.setBackgroundColor(Color.TRANSPARENT)
    wholeScreenView.addView(screenProtectingView)

    // Cloning right before editing throws away whatever constraintsSet held from an earlier call,
    // so only wholeScreenView's current constraints plus the new ones are applied.
    constraintsSet.clone(wholeScreenView)
    constraintsSet.center(screenProtectingView.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(screenProtectingView.id, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(wholeScreenView)

}

@JvmName("protectScreenOf") fun protectScreen(activity: MainActivity) = activity.protectScreen()
fun MainActivity.protectScreen() {
    // A clickable view consumes the touches that reach it, so taps on views under the overlay are
    // swallowed until stopProtectingScreen clears this flag.
    screenProtectingView.isClickable = true
}

@JvmName("stopProtectingScreenOf") fun stopProtectingScreen(activity: MainActivity) = activity.stopProtectingScreen()
fun MainActivity.stopProtectingScreen() {
    // Once it is not clickable, the overlay lets touches pass through to the views beneath it.
    screenProtectingView.isClickable = false
}

/**
 * The wrapper declares its own default of 1100 ms, separate from the extension's default, so Java
 * callers of the two-argument form get the same delay.
 */
@JvmName("tapWrongAnswerAndResetOf") fun tapWrongAnswerAndReset(activity: MainActivity, sender: View, withTime: Long = 1100) = activity.tapWrongAnswerAndReset(sender, withTime)
/**
 * The lives check runs after tapWrongAnswer has already decremented numLivesRemained. With one
 * life left the count drops to 0, handleNoLivesLeft runs inside tapWrongAnswer, and no reload is
 * scheduled. The default 1100 ms equals the wrong mark's 350 ms start delay plus its 750 ms fade,
 * so the question reloads just as the mark disappears and the overlay is released.
 */
fun MainActivity.tapWrongAnswerAndReset(sender: View, withTime: Long = 1100) {
    tapWrongAnswer(sender)
    if (gameConfig.numLivesRemained > 0) {
        val handler = Handler()
        handler.postDelayed({
            goToQuestion(true)
        }, withTime)
    }
}

@JvmName("tapWrongAnswerOf") fun tapWrongAnswer(activity: MainActivity, sender: View) = activity.tapWrongAnswer(sender)
/**
 * Blocks input, draws a cross mark over the sender that pops in and then fades out, and records
 * the miss in gameConfig. The screen stays protected until the fade ends at 350 + 750 = 1100 ms,
 * and on this path onAnimationEnd is the only place that unblocks it.
 */
fun MainActivity.tapWrongAnswer(sender: View) {
    soundPlayer.playWrongSound()
    protectScreen()
    // myView is an invisible box that takes the sender's width and height and gives the mark an
    // anchor in the same layout the mark is added to.
    val myView = View(this)
    myView.setBackgroundColor(Color.TRANSPARENT)
    myView.id = View.generateViewId()
    wholeScreenView.addView(myView)
    constraintsSet.clone(wholeScreenView)
    constraintsSet.constrainWidth(myView.id, sender.width)
    constraintsSet.constrainHeight(myView.id, sender.height)
    // Each margin is the sum of the sender's x or y and questionView's x or y. For example,
    // sender.x 40 with questionView.x 20 gives a left margin of 60 px.
    constraintsSet.connect(myView.id, ConstraintSet.LEFT, sender.id, ConstraintSet.LEFT, sender.x.toInt() + questionView.x.toInt())
    constraintsSet.connect(myView.id, ConstraintSet.TOP, sender.id, ConstraintSet.TOP, sender.y.toInt() + questionView.y.toInt())

    constraintsSet.applyTo(wholeScreenView)

    var img = ImageView(this)
    img.id = View.generateViewId()
    img.setImageResource(R.drawable.interface_wrong)
    wholeScreenView.addView(img)
    // This clone picks up the myView constraints that were just applied, so the image can be
    // centred on myView.
    constraintsSet.clone(wholeScreenView)
    constraintsSet.center(img.id, myView.id, ConstraintSet.LEFT, 0, myView.id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(img.id, myView.id, ConstraintSet.TOP, 0, myView.id, ConstraintSet.BOTTOM, 0, 0.5f)

    constraintsSet.applyTo(wholeScreenView)

    // The mark starts at 1% scale and grows to full size over 350 ms. The fade below waits the
    // same 350 ms, so it begins only once the pop-in is done.
    img.scaleX = 0.01f
    img.scaleY = 0.01f
    img.animate().scaleX(1.0f).scaleY(1.0f).setDuration(350).start()

    // make img disappear with a fade animation
    val ani = ObjectAnimator.ofFloat(img, "alpha", 0.0f)
    ani.duration = 750
    ani.startDelay = 350
    ani.start()
    ani.addListener(object: Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {

        }

        // Removes the mark and releases the overlay once the fade has completed.
        override fun onAnimationEnd(animation: Animator?) {
            wholeScreenView.removeView(img)
            stopProtectingScreen()
        }

        override fun onAnimationCancel(animation: Animator?) {

        }

        override fun onAnimationStart(animation: Animator?) {

        }

    })

    // These updates run at once, not after the animation, so updateKeysLives shows the lost life
    // while the mark is still on screen. saveGameConfig stores both counters before the no-lives
    // check.
    gameConfig.numLivesRemained--;
    gameConfig.numberOfWrongAnswers++;
    gameConfig.saveGameConfig();
    updateKeysLives()

    // The check uses <=, so a count that is already zero or below also triggers the no-lives
    // handling.
    if (gameConfig.numLivesRemained <= 0) {
        handleNoLivesLeft()
    }
}

@JvmName("tapRightAnswerOf") fun tapRightAnswer(activity: MainActivity, sender: View) = activity.tapRightAnswer(sender)
/**
 * Blocks input and pops a tick mark over the answer. At 750 ms it opens customDialog as a
 * congratulations popup with questionComment, a refresh button, and a next/share pair in random
 * order. The mark is removed at 1250 ms. stopProtectingScreen runs inside the 750 ms callback
 * after the dialog is built, so taps stay blocked while the mark grows.
 */
fun MainActivity.tapRightAnswer(sender: View) {
    var answerObject : View = sender
    protectScreen()
    // The correct sound is skipped for question IDs 94, 102 and 205; every other ID plays it.
    if (gameConfig.currentQuestionID != 94 && gameConfig.currentQuestionID != 102 && gameConfig.currentQuestionID != 205) {
        soundPlayer.playCorrectSound()
    }

    // For question IDs 78 and 131 the mark is anchored on questionView as a whole instead of on
    // the tapped view.
    if (gameConfig.currentQuestionID == 78 || gameConfig.currentQuestionID == 131) {
        answerObject = questionView
    }
    val myView = View(this)
    myView.setBackgroundColor(Color.TRANSPARENT)
    myView.id = View.generateViewId()
    wholeScreenView.addView(myView)
    constraintsSet.clone(wholeScreenView)
    constraintsSet.constrainWidth(myView.id, answerObject.width)
    constraintsSet.constrainHeight(myView.id, answerObject.height)
    // Uses the same sizing and margin rule as tapWrongAnswer, applied to answerObject instead of
    // sender.
    constraintsSet.connect(myView.id, ConstraintSet.LEFT, answerObject.id, ConstraintSet.LEFT, answerObject.x.toInt() + questionView.x.toInt())
    constraintsSet.connect(myView.id, ConstraintSet.TOP, answerObject.id, ConstraintSet.TOP, answerObject.y.toInt() + questionView.y.toInt())


    constraintsSet.applyTo(wholeScreenView)

    var img = ImageView(this)
    img.id = View.generateViewId()
    img.setImageResource(R.drawable.interface_right)
    wholeScreenView.addView(img)
    constraintsSet.clone(wholeScreenView)
    constraintsSet.center(img.id, myView.id, ConstraintSet.LEFT, 0, myView.id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(img.id, myView.id, ConstraintSet.TOP, 0, myView.id, ConstraintSet.BOTTOM, 0, 0.5f)

    constraintsSet.applyTo(wholeScreenView)

    img.scaleX = 0.01f
    img.scaleY = 0.01f
    img.animate().scaleX(1.0f).scaleY(1.0f).setDuration(350).start()

    Handler().postDelayed({
        // A dialog still showing from an earlier call is dismissed before it is shown again.
        if (customDialog.isShowing) {
            customDialog.dismiss()
        }
        customDialog.show()
        customDialog.findViewById<TextView>(R.id.titleTV).text = getString(R.string.congratulations)

        // set the custom dialog components - text, image and button
        customDialog.findViewById<TextView>(R.id.contentTV).text = questionComment

        customDialog.setFontTypeface(fontTypeFace)
        // The dialog width is 90% of screenWidth in pixels, e.g. 1080 * 9 / 10 = 972. The
        // multiplication happens before the integer division, so no precision is lost first.
        customDialog.window!!.setLayout(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
        customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The close button is turned into a refresh button, and its click is handled by
        // ViewHandlerRefreshClosure.
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setImageResource(R.drawable.interface_refresh_question_btn)
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).alpha = 1.0f
        customDialog.findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(ViewHandlerRefreshClosure(this))

        customDialog.findViewById<ImageView>(R.id.actionBtn).alpha = 1.0f
        customDialog.findViewById<ImageView>(R.id.secondActionBtn).alpha = 1.0f
        // Only two action buttons are used here. The third is made invisible and not clickable, so
        // it neither shows nor takes taps.
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn).alpha = 0.0f
        customDialog.findViewById<ImageView>(R.id.thirdActionBtn).isClickable = false

        // Place the next and share buttons in random order
        when((0..1).random()) {
            0 -> {
                // Go to question next button
                customDialog.findViewById<ImageView>(R.id.actionBtn).setImageResource(R.drawable.interface_next_btn)
                // Next button: the one-key reward for IDs 94 and 205 is given only while
                // pendingReward is set. The index is then advanced before getNextQuestionID, so
                // the lookup uses the new index, and goToQuestion loads that question.
                customDialog.findViewById<ImageView>(R.id.actionBtn).setOnClickListener {
                    soundPlayer.playTapSound()
                    customDialog.dismiss()
                    if ((gameConfig.currentQuestionID == 94 || gameConfig.currentQuestionID == 205) && pendingReward) {
                        receiveKey(1)
                    }
                    gameConfig.currentDisplayingQuestionIndex++
                    gameConfig.currentQuestionID = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)

                    goToQuestion()
                }

                // Share button
                customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_share_btn)
                // The share action is handled by ViewHandlerShareClosure.
                customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener(ViewHandlerShareClosure(this))
            }
            1 -> {
                // Go to question next button
                customDialog.findViewById<ImageView>(R.id.secondActionBtn).setImageResource(R.drawable.interface_next_btn)
                // Same next handler as in case 0, attached to the second button instead.
                customDialog.findViewById<ImageView>(R.id.secondActionBtn).setOnClickListener {
                    soundPlayer.playTapSound()
                    customDialog.dismiss()
                    if ((gameConfig.currentQuestionID == 94 || gameConfig.currentQuestionID == 205) && pendingReward) {
                        receiveKey(1)
                    }
                    gameConfig.currentDisplayingQuestionIndex++
                    gameConfig.currentQuestionID = gameConfig.getNextQuestionID(gameConfig.currentDisplayingQuestionIndex)

                    goToQuestion()
                }
                // Share button
                customDialog.findViewById<ImageView>(R.id.actionBtn).setImageResource(R.drawable.interface_share_btn)
                customDialog.findViewById<ImageView>(R.id.actionBtn).setOnClickListener(ViewHandlerShareClosure(this))
            }
        }
        stopProtectingScreen()
    }, 750)

    // The mark is removed at 1250 ms, after the dialog has been up since 750 ms.
    Handler().postDelayed({
        wholeScreenView.removeView(img)
    }, 1250)
}

@JvmName("createTextViewOf") fun createTextView(activity: MainActivity, text: String) = activity.createTextView(text)
/**
 * Builds a centred, black text view with a generated ID but does not attach it; callers place it
 * with addTextViewToQuestionView or addTextViewToCenterOfView. The size is 21 dip when
 * getCurrentLanguage returns "en" and 17 dip otherwise. fontTypeFace is assigned after the bold
 * style, so it is the typeface the view ends up with.
 */
fun MainActivity.createTextView(text: String): CustomTextView {
    val textView = CustomTextView(this)
    textView.gravity = Gravity.CENTER
    textView.setTypeface(null, Typeface.BOLD)
    textView.text = text
    textView.setTextColor(Color.BLACK)
    textView.id = View.generateViewId()
    if (getCurrentLanguage(this) == "en") {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0f);
    } else {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
    }
    textView.typeface = fontTypeFace
    return textView
}

@JvmName("addTextViewToQuestionViewOf") fun addTextViewToQuestionView(activity: MainActivity, textView: CustomTextView, top: Int, left: Int) = activity.addTextViewToQuestionView(textView, top, left)
fun MainActivity.addTextViewToQuestionView(textView: CustomTextView, top: Int, left: Int) {
    // Clones questionView and then adds textView, setting its width, height and anchors
    // explicitly. top and left are used directly as pixel margins with no dpToPx conversion,
    // unlike the image helpers below. On tablets, tabletLeftMargin is added to the left margin.
    constraintsSet.clone(questionView)
    questionView.addView(textView)
    constraintsSet.constrainWidth(textView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(textView.id, ConstraintSet.WRAP_CONTENT)

    if (isTablet == false) {
        constraintsSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, left)
    } else {
        constraintsSet.connect(textView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, left + tabletLeftMargin)
    }
    constraintsSet.connect(textView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, top)
    constraintsSet.applyTo(questionView)
}

@JvmName("addTextViewToCenterOfViewOf") fun addTextViewToCenterOfView(activity: MainActivity, textView: CustomTextView, view: View) = activity.addTextViewToCenterOfView(textView, view)
/**
 * Centres textView on view in both axes with bias 0.5. view is referenced by ID in questionView's
 * constraint set, so it is expected to be a child of questionView.
 */
fun MainActivity.addTextViewToCenterOfView(textView: CustomTextView, view: View) {
    constraintsSet.clone(questionView)
    questionView.addView(textView)
    constraintsSet.constrainWidth(textView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(textView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.center(textView.id, view.id, ConstraintSet.LEFT, 0, view.id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(textView.id, view.id, ConstraintSet.TOP, 0, view.id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(questionView)
}

@JvmName("putViewToCenterOfAnotherViewOf") fun putViewToCenterOfAnotherView(activity: MainActivity, view1: View, view2: View) = activity.putViewToCenterOfAnotherView(view1, view2)
/**
 * Moves an existing child of questionView instead of adding a new one. clear drops all of view1's
 * earlier constraints first, so old anchors cannot pull it away from the centre of view2.
 */
fun MainActivity.putViewToCenterOfAnotherView(view1: View, view2: View) {
    constraintsSet.clone(questionView)
    constraintsSet.clear(view1.id)
    constraintsSet.constrainWidth(view1.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(view1.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.center(view1.id, view2.id, ConstraintSet.LEFT, 0, view2.id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(view1.id, view2.id, ConstraintSet.TOP, 0, view2.id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(questionView)
}

@JvmName("createQuestionTitleOf") fun createQuestionTitle(activity: MainActivity, title: String) = activity.createQuestionTitle(title)
/**
 * Creates the question title, adds it to questionView and returns it already laid out. Pinning it
 * to both the left and right of the parent centres it horizontally, and on tablets the side
 * margins grow by tabletLeftMargin and tabletRightMargin. It is not clickable, and the language
 * picks 21 or 17 dip as in createTextView.
 */
fun MainActivity.createQuestionTitle(title: String): CustomTextView {
    val questionTitleTextView = CustomTextView(this)
    questionTitleTextView.gravity = Gravity.CENTER
    questionTitleTextView.setTypeface(null, Typeface.BOLD)
    questionTitleTextView.text = title
    questionTitleTextView.setTextColor(Color.BLACK)
    questionTitleTextView.id = View.generateViewId()
    // Padding is in pixels: 8 on the left, 4 on the right, none at top or bottom.
    questionTitleTextView.setPadding(8, 0, 4, 0)
    questionTitleTextView.isClickable = false
    if (getCurrentLanguage(this) == "en") {
        questionTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0f);
    } else {
        questionTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
    }

    questionTitleTextView.typeface = fontTypeFace
    questionView.addView(questionTitleTextView)

    constraintsSet.clone(questionView)

    if (isTablet == false) {
        constraintsSet.connect(questionTitleTextView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, dpToPx(0))
        constraintsSet.connect(questionTitleTextView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, dpToPx(0))
    } else {
        constraintsSet.connect(questionTitleTextView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, dpToPx(0) + tabletLeftMargin)
        constraintsSet.connect(questionTitleTextView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, dpToPx(0) + tabletRightMargin)
    }
    constraintsSet.connect(questionTitleTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
    constraintsSet.applyTo(questionView)

    return questionTitleTextView
}

@JvmName("addImageToQuestionViewOf") fun addImageToQuestionView(activity: MainActivity, drawable: Int, top: Boolean, left: Boolean, offset1: Int, offset2: Int = 0, isHorizontalCenter: Boolean = false) =
    activity.addImageToQuestionView(drawable, top, left, offset1, offset2, isHorizontalCenter)
/**
 * Adds an image to questionView, sized to its drawable, and returns it. offset1 is the distance in
 * dp from the top edge, or from the bottom when top is false. offset2 is the distance in dp from
 * the left edge, or from the right when left is false. On tablets, tabletLeftMargin or
 * tabletRightMargin is added to the horizontal margin.
 */
fun MainActivity.addImageToQuestionView(
    drawable: Int,
    top: Boolean,
    left: Boolean,
    offset1: Int,
    offset2: Int = 0,
    isHorizontalCenter: Boolean = false
): CustomImageView {
    val imageView = CustomImageView(this)
    imageView.setImageResource(drawable)
    imageView.id = View.generateViewId()
    questionView.addView(imageView)

    constraintsSet.clone(questionView)
    var topOffset = dpToPx(offset1)
    var leftOffset = dpToPx(offset2)
    constraintsSet.constrainWidth(imageView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(imageView.id, ConstraintSet.WRAP_CONTENT)
    // Centring replaces offset2 with a pixel value and subtracts tabletLeftMargin in advance,
    // which the tablet branch then adds back. With screenWidth 1080, an intrinsic width of 200 and
    // tabletLeftMargin 100, leftOffset is 440 - 100 = 340 and the final margin is 440. The value
    // is a distance from the left edge, so it centres the image only when left is true.
    if (isHorizontalCenter) {
        val imageDrawable = this.resources.getDrawable(drawable, this.theme)
        val imageWidth = imageDrawable.intrinsicWidth
        leftOffset = (screenWidth - imageWidth) / 2 - tabletLeftMargin
    }

    if (top) {
        constraintsSet.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topOffset)
    } else {
        constraintsSet.connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topOffset)
    }

    if (isTablet == false) {
        if (left) {
            constraintsSet.connect(imageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, leftOffset)
        } else {
            constraintsSet.connect(imageView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, leftOffset)
        }
    } else {
        if (left) {
            constraintsSet.connect(imageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, leftOffset + tabletLeftMargin)
        } else {
            constraintsSet.connect(imageView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, leftOffset + tabletRightMargin)
        }
    }
    constraintsSet.applyTo(questionView)

    return imageView
}

// Anchors the image to the left or the right edge of the question view, chosen by `left`.
@JvmName("addImageToQuestionViewByRelativeOf") fun addImageToQuestionViewByRelative(activity: MainActivity, drawable: Int, top: Boolean, left: Boolean, offset1: Int, offset2: Int = 0, isHorizontalCenter: Boolean = false) =
    activity.addImageToQuestionViewByRelative(drawable, top, left, offset1, offset2, isHorizontalCenter)
/**
 * Same as addImageToQuestionView except for the horizontal margin, which is chosen without
 * checking isTablet. The left anchor never adds tabletLeftMargin, and the right anchor always adds
 * tabletRightMargin.
 */
fun MainActivity.addImageToQuestionViewByRelative(
    drawable: Int,
    top: Boolean,
    left: Boolean,
    offset1: Int,
    offset2: Int = 0,
    isHorizontalCenter: Boolean = false
): CustomImageView {
    val imageView = CustomImageView(this)
    imageView.setImageResource(drawable)
    imageView.id = View.generateViewId()
    questionView.addView(imageView)
    constraintsSet.clone(questionView)
    var topOffset = dpToPx(offset1)
    var leftOffset = dpToPx(offset2)
    constraintsSet.constrainWidth(imageView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(imageView.id, ConstraintSet.WRAP_CONTENT)
    // Here centring does not subtract tabletLeftMargin, so leftOffset is (screenWidth -
    // imageWidth) / 2, e.g. (1080 - 200) / 2 = 440 px.
    if (isHorizontalCenter) {
        val imageDrawable = this.resources.getDrawable(drawable, this.theme)
        val imageWidth = imageDrawable.intrinsicWidth
        leftOffset = (screenWidth - imageWidth) / 2
    }

    if (top) {
        constraintsSet.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topOffset)
    } else {
        constraintsSet.connect(imageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topOffset)
    }

    if (left) {
        constraintsSet.connect(imageView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, leftOffset)
    } else {
        constraintsSet.connect(imageView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, leftOffset + tabletRightMargin)

    }
    constraintsSet.applyTo(questionView)
    return imageView
}

@JvmName("addImageToQuestionViewAtOriginOf") fun addImageToQuestionViewAtOrigin(activity: MainActivity, drawable: Int, offset1: Int, offset2: Int = 0, isHorizontalCenter: Boolean = false) =
    activity.addImageToQuestionViewAtOrigin(drawable, offset1, offset2, isHorizontalCenter)
/**
 * Places the image by setting its x and y instead of using ConstraintSet, so questionView's
 * constraint set is left untouched. ScaleType.MATRIX draws the drawable from the view's top-left
 * corner without fitting it. offset1 and offset2 are dp values for y and x, and on tablets
 * tabletLeftMargin is added to x.
 */
fun MainActivity.addImageToQuestionViewAtOrigin(drawable: Int, offset1: Int, offset2: Int = 0,  isHorizontalCenter: Boolean = false): CustomImageView {
    val imageView = CustomImageView(this)
    imageView.scaleType = ImageView.ScaleType.MATRIX
    imageView.setImageResource(drawable)

    imageView.id = View.generateViewId()
    questionView.addView(imageView)

    var topOffset = dpToPx(offset1)
    var leftOffset = dpToPx(offset2)
    // Centring here uses phoneScreenWidth rather than screenWidth, and the tablet margin is added
    // afterwards; e.g. a phoneScreenWidth of 1080 and an image 200 wide give (1080 - 200) / 2 =
    // 440 px.
    if (isHorizontalCenter) {
        val imageDrawable = this.resources.getDrawable(drawable, this.theme)
        val imageWidth = imageDrawable.intrinsicWidth
        leftOffset = (phoneScreenWidth - imageWidth) / 2
    }

    imageView.y = topOffset.toFloat()
    if (isTablet == false) {
        imageView.x = leftOffset.toFloat()
    } else {
        imageView.x = leftOffset.toFloat() + tabletLeftMargin
    }

    return imageView
}

@JvmName("addImageToQuestionViewWithoutConstraintsOf") fun addImageToQuestionViewWithoutConstraints(activity: MainActivity, drawable: Int, offset1: Int, offset2: Int = 0, isHorizontalCenter: Boolean = false) =
    activity.addImageToQuestionViewWithoutConstraints(drawable, offset1, offset2, isHorizontalCenter)
/**
 * Identical to addImageToQuestionViewAtOrigin except that ScaleType.CENTER centres the drawable in
 * the view without scaling it.
 */
fun MainActivity.addImageToQuestionViewWithoutConstraints(drawable: Int, offset1: Int, offset2: Int = 0,  isHorizontalCenter: Boolean = false): CustomImageView {
    val imageView = CustomImageView(this)
    imageView.scaleType = ImageView.ScaleType.CENTER
    imageView.setImageResource(drawable)

    imageView.id = View.generateViewId()
    questionView.addView(imageView)

    var topOffset = dpToPx(offset1)
    var leftOffset = dpToPx(offset2)
    if (isHorizontalCenter) {
        val imageDrawable = this.resources.getDrawable(drawable, this.theme)
        val imageWidth = imageDrawable.intrinsicWidth
        leftOffset = (phoneScreenWidth - imageWidth) / 2
    }

    imageView.y = topOffset.toFloat()
    if (isTablet == false) {
        imageView.x = leftOffset.toFloat()
    } else {
        imageView.x = leftOffset.toFloat() + tabletLeftMargin
    }

    return imageView
}


/**
 * Decrements the stepper value with a floor of 0: at 0 it becomes -1 and is reset to 0, so the
 * display stays at 0.
 */
fun MainActivity.tapMinusSign(sender: View) {
    soundPlayer.playTapSound()
    currentUserInputValue--
    if (currentUserInputValue < 0) {
        currentUserInputValue = 0
    }
    numStepperInputTV.text = currentUserInputValue.toString()
}

/**
 * The ceiling is 99: from 99 the value becomes 100 and is clamped back, which keeps the display to
 * at most two digits.
 */
fun MainActivity.tapPlusSign(sender: View) {
    soundPlayer.playTapSound()
    currentUserInputValue++
    if (currentUserInputValue > 99) {
        currentUserInputValue = 99
    }
    numStepperInputTV.text = currentUserInputValue.toString()
}

/**
 * Resets to 0 and refreshes the display. Unlike the pad's clear, it uses no question-specific
 * text.
 */
fun MainActivity.tapClearButton(sender: View) {
    soundPlayer.playTapSound()
    currentUserInputValue = 0;
    numStepperInputTV.text = currentUserInputValue.toString()
}

/**
 * The stepper's text view is passed as the anchor, so the tick or cross is drawn over the number.
 * No sound plays here; tapRightAnswer and tapWrongAnswer play their own.
 */
fun MainActivity.tapOKButton(sender: View) {
    if (getStepperInputValue() == correctInputValue) {
        tapRightAnswer(numStepperInputTV)
    } else {
        tapWrongAnswer(numStepperInputTV)
    }
}

@JvmName("createStepperNumberInputOf") fun createStepperNumberInput(activity: MainActivity) = activity.createStepperNumberInput()
/**
 * Builds the stepper: Clear and OK buttons on the bottom row, minus and plus buttons above them,
 * and the current value between minus and plus. All views go into one clone of questionView with a
 * single applyTo at the end, so every constraint must be added before that call. The buttons are
 * stored in activity fields and wired to tapMinusSign, tapPlusSign, tapClearButton and
 * tapOKButton.
 */
fun MainActivity.createStepperNumberInput() {
    val buttonMarginBetween = dpToPx(52)
    val okButtonMarginBottom = dpToPx(6)
    val stepperInputSpaceFromScreenBottom = dpToPx(82)
    val stepperFunctionBtnFromScreenBottom = dpToPx(45)

    clearIMBtn = ImageView(this)
    clearIMBtn.setImageResource(R.drawable.interface_number_clear_btn)
    clearIMBtn.id = View.generateViewId()
    val buttonDrawable = this.resources.getDrawable(R.drawable.interface_number_clear_btn, this.theme)
    val buttonWidth = buttonDrawable.intrinsicWidth
    questionView.addView(clearIMBtn)
    constraintsSet.clone(questionView)
    constraintsSet.constrainWidth(clearIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(clearIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(clearIMBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, okButtonMarginBottom)
    // Clear's right edge sits half of buttonMarginBetween left of the centre, and OK's left edge
    // sits the other half to the right. With screenWidth 1080, a 156 px gap and a 200 px wide
    // button, Clear's left margin is 540 - 78 - 200 = 262 and OK's is 540 + 78 = 618.
    constraintsSet.connect(clearIMBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (screenWidth / 2 - buttonMarginBetween / 2 - buttonWidth))

    okIMBtn = ImageView(this)
    okIMBtn.setImageResource(R.drawable.interface_number_ok_btn)
    okIMBtn.id = View.generateViewId()
    questionView.addView(okIMBtn)
    constraintsSet.constrainWidth(okIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(okIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(okIMBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, okButtonMarginBottom)
    constraintsSet.connect(okIMBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (screenWidth / 2 + buttonMarginBetween / 2))

    minusIMBtn = ImageView(this)
    minusIMBtn.setImageResource(R.drawable.interface_minussign)
    minusIMBtn.id = View.generateViewId()
    val minusDrawable = this.resources.getDrawable(R.drawable.interface_minussign, this.theme)
    val minusDrawableWidth = minusDrawable.intrinsicWidth
    val minusDrawableHeight = minusDrawable.intrinsicHeight
    questionView.addView(minusIMBtn)
    constraintsSet.constrainWidth(minusIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(minusIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(minusIMBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, stepperFunctionBtnFromScreenBottom)
    // Same centring rule, with stepperInputSpaceFromScreenBottom used here as the horizontal gap
    // between minus and plus, which leaves room for the number between them.
    constraintsSet.connect(minusIMBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (screenWidth / 2 - stepperInputSpaceFromScreenBottom / 2 - minusDrawableWidth))

    plusIMBtn = ImageView(this)
    plusIMBtn.setImageResource(R.drawable.interface_plussign)
    plusIMBtn.id = View.generateViewId()
    questionView.addView(plusIMBtn)
    constraintsSet.constrainWidth(plusIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(plusIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(plusIMBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, stepperFunctionBtnFromScreenBottom)
    constraintsSet.connect(plusIMBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (screenWidth / 2 + stepperInputSpaceFromScreenBottom / 2))

    // tapMinusSign, tapPlusSign and tapClearButton write to numStepperInputTV, so those handlers
    // work only after this method has created it.
    numStepperInputTV = CustomTextView(this)
    numStepperInputTV.id = View.generateViewId()
    numStepperInputTV.text = currentUserInputValue.toString()
    numStepperInputTV.setTextColor(Color.BLACK)
    numStepperInputTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 52.0f)
    numStepperInputTV.typeface =  ResourcesCompat.getFont(this.applicationContext, R.font.caveatbrush_regular)
    numStepperInputTV.gravity = (Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    questionView.addView(numStepperInputTV)
    constraintsSet.constrainWidth(numStepperInputTV.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(numStepperInputTV.id, ConstraintSet.WRAP_CONTENT)
    // The number's bottom margin is smaller than the minus/plus row's by a 3.5th of the minus
    // icon's height, so it sits slightly lower. With a 135 px row margin and a 120 px icon, 135 -
    // 34 = 101 px.
    constraintsSet.connect(numStepperInputTV.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, stepperFunctionBtnFromScreenBottom - (minusDrawableHeight / 3.5).toInt())
    constraintsSet.center(numStepperInputTV.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.applyTo(questionView)

    minusIMBtn.setOnClickListener {
        tapMinusSign(it)
    }

    plusIMBtn.setOnClickListener {
        tapPlusSign(it)
    }

    clearIMBtn.setOnClickListener {
        tapClearButton(it)
    }

    okIMBtn.setOnClickListener {
        tapOKButton(it)
    }
}

@JvmName("createPadNumberInputOf") fun createPadNumberInput(activity: MainActivity) = activity.createPadNumberInput()
/**
 * Builds a number pad in questionView: a display field on top and four key rows below it, laid out
 * as 1 2 3, 4 5 6, 7 8 9 and Clear 0 OK. Every key is placed relative to the 0 key, whose bottom
 * is 8 dp above the parent's bottom. All sizes come from the 0 key's drawable, so the keys are
 * laid out as if they were all the same size. One clone and one applyTo cover the whole pad, and
 * each key's customID holds the text that tapNumPadButton reads.
 */
fun MainActivity.createPadNumberInput() {
    // buttonMarginBetween is gap between the buttons
    val buttonMarginBetween = dpToPx(30)
    val okButtonMarginBottom = dpToPx(8)
    val buttonRowMargin = dpToPx(3)

    // Create the 0 button
    val num0IMBtn = CustomImageView(this)
    num0IMBtn.setImageResource(R.drawable.interface_number_0_btn)
    num0IMBtn.id = View.generateViewId()
    num0IMBtn.customID = "0"

    val buttonDrawable = this.resources.getDrawable(R.drawable.interface_number_0_btn, this.theme)
    val buttonWidth = buttonDrawable.intrinsicWidth
    val buttonHeight = this.resources.getDrawable(R.drawable.interface_number_0_btn, this.theme).intrinsicHeight

    questionView.addView(num0IMBtn)
    constraintsSet.clone(questionView)
    constraintsSet.constrainWidth(num0IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num0IMBtn.id, ConstraintSet.WRAP_CONTENT)
    // The middle-column keys (0, 8, 5, 2) and the display are centred horizontally on the parent.
    constraintsSet.connect(num0IMBtn.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, okButtonMarginBottom)
    constraintsSet.center(num0IMBtn.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)

    // Create the 8 button
    num8Btn = CustomImageView(this)
    num8Btn.setImageResource(R.drawable.interface_number_8_btn)
    num8Btn.id = View.generateViewId()
    num8Btn.customID = "8"
    questionView.addView(num8Btn)
    constraintsSet.constrainWidth(num8Btn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num8Btn.id, ConstraintSet.WRAP_CONTENT)
    // Row k above the 0 row gets a bottom margin of k * (buttonHeight + buttonRowMargin) to the 0
    // key's bottom. With 150 px keys and a 9 px gap, row 1 is 159, row 2 is 318, row 3 is 477, and
    // the display at row 4 is 636.
    constraintsSet.connect(num8Btn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, buttonHeight + buttonRowMargin)
    constraintsSet.center(num8Btn.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)

    // Create the 5 button
    val num5IMBtn = CustomImageView(this)
    num5IMBtn.setImageResource(R.drawable.interface_number_5_btn)
    num5IMBtn.id = View.generateViewId()
    num5IMBtn.customID = "5"
    questionView.addView(num5IMBtn)
    constraintsSet.constrainWidth(num5IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num5IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num5IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (2 * buttonHeight + 2 * buttonRowMargin))
    constraintsSet.center(num5IMBtn.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)

    // Create the 2 button
    val num2IMBtn = CustomImageView(this)
    num2IMBtn.setImageResource(R.drawable.interface_number_2_btn)
    num2IMBtn.id = View.generateViewId()
    num2IMBtn.customID = "2"
    questionView.addView(num2IMBtn)
    constraintsSet.constrainWidth(num2IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num2IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num2IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (3 * buttonHeight + 3 * buttonRowMargin))
    constraintsSet.center(num2IMBtn.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)

    // Create the 1 button
    val num1IMBtn = CustomImageView(this)
    num1IMBtn.setImageResource(R.drawable.interface_number_1_btn)
    num1IMBtn.id = View.generateViewId()
    num1IMBtn.customID = "1"
    questionView.addView(num1IMBtn)
    constraintsSet.constrainWidth(num1IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num1IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num1IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (3 * buttonHeight + 3 * buttonRowMargin))
    // The left column is set so that three keys and two gaps are centred on the screen. With
    // screenWidth 1080, buttonWidth 200 and a 90 px gap, (1080 - 180 - 600) / 2 = 150, and keys 4,
    // 7 and Clear copy this left edge.
    constraintsSet.connect(num1IMBtn.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, (screenWidth - buttonMarginBetween * 2 - buttonWidth * 3) / 2)

    // Create the 4 button
    val num4IMBtn = CustomImageView(this)
    num4IMBtn.setImageResource(R.drawable.interface_number_4_btn)
    num4IMBtn.id = View.generateViewId()
    num4IMBtn.customID = "4"
    questionView.addView(num4IMBtn)
    constraintsSet.constrainWidth(num4IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num4IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num4IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (2 * buttonHeight + 2 * buttonRowMargin))
    constraintsSet.connect(num4IMBtn.id, ConstraintSet.LEFT, num1IMBtn.id, ConstraintSet.LEFT, 0)


    // Create the 7 button
    num7Btn = CustomImageView(this)
    num7Btn.setImageResource(R.drawable.interface_number_7_btn)
    num7Btn.id = View.generateViewId()
    num7Btn.customID = "7"
    questionView.addView(num7Btn)
    constraintsSet.constrainWidth(num7Btn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num7Btn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num7Btn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (buttonHeight + buttonRowMargin))
    constraintsSet.connect(num7Btn.id, ConstraintSet.LEFT, num1IMBtn.id, ConstraintSet.LEFT, 0)

    // Create the Clear button
    val clearIMBtn = CustomImageView(this)
    clearIMBtn.setImageResource(R.drawable.interface_number_clear_btn)
    clearIMBtn.id = View.generateViewId()
    clearIMBtn.customID = "Clear"
    questionView.addView(clearIMBtn)
    constraintsSet.constrainWidth(clearIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(clearIMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(clearIMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, 0)
    constraintsSet.connect(clearIMBtn.id, ConstraintSet.LEFT, num1IMBtn.id, ConstraintSet.LEFT, 0)

    // Create the 3 button
    val num3IMBtn = CustomImageView(this)
    num3IMBtn.setImageResource(R.drawable.interface_number_3_btn)
    num3IMBtn.id = View.generateViewId()
    num3IMBtn.customID = "3"
    questionView.addView(num3IMBtn)
    constraintsSet.constrainWidth(num3IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num3IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num3IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (3 * buttonHeight + 3 * buttonRowMargin))
    // The right column starts one key width plus one gap right of the middle column's left edge.
    // With the numbers above, the middle column starts at 440 and the right column at 730.
    constraintsSet.connect(num3IMBtn.id, ConstraintSet.LEFT, num2IMBtn.id, ConstraintSet.LEFT, buttonWidth + buttonMarginBetween)

    // Create the 6 button
    val num6IMBtn = CustomImageView(this)
    num6IMBtn.setImageResource(R.drawable.interface_number_6_btn)
    num6IMBtn.id = View.generateViewId()
    num6IMBtn.customID = "6"
    questionView.addView(num6IMBtn)
    constraintsSet.constrainWidth(num6IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num6IMBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num6IMBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (2 * buttonHeight + 2 * buttonRowMargin))
    constraintsSet.connect(num6IMBtn.id, ConstraintSet.LEFT, num2IMBtn.id, ConstraintSet.LEFT, buttonWidth + buttonMarginBetween)

    // Create the 9 button
    num9Btn = CustomImageView(this)
    num9Btn.setImageResource(R.drawable.interface_number_9_btn)
    num9Btn.id = View.generateViewId()
    num9Btn.customID = "9"
    questionView.addView(num9Btn)
    constraintsSet.constrainWidth(num9Btn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(num9Btn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(num9Btn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, buttonHeight + buttonRowMargin)
    constraintsSet.connect(num9Btn.id, ConstraintSet.LEFT, num2IMBtn.id, ConstraintSet.LEFT, buttonWidth + buttonMarginBetween)

    // Create the OK button
    numOKBtn = CustomImageView(this)
    numOKBtn.setImageResource(R.drawable.interface_number_ok_btn)
    numOKBtn.id = View.generateViewId()
    numOKBtn.customID = "OK"
    questionView.addView(numOKBtn)
    constraintsSet.constrainWidth(numOKBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(numOKBtn.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(numOKBtn.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, 0)
    constraintsSet.connect(numOKBtn.id, ConstraintSet.LEFT, num2IMBtn.id, ConstraintSet.LEFT, buttonWidth + buttonMarginBetween)

    // --- Create the Display Number field
    numPadImageView = CustomImageView(this)
    numPadImageView.setImageResource(R.drawable.interface_number_input_btn_android)
    numPadImageView.id = View.generateViewId()
    numPadImageView.customID = "padInput"
    questionView.addView(numPadImageView)

    constraintsSet.constrainWidth(numPadImageView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(numPadImageView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.connect(numPadImageView.id, ConstraintSet.BOTTOM, num0IMBtn.id, ConstraintSet.BOTTOM, (4 * buttonHeight + 4 * buttonRowMargin))
    constraintsSet.center(numPadImageView.id, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0, 0.5f)

    // tapNumPadButton, tapClearPadButton and tapOKPadButton all write to numPadInputTV, so they
    // can run only after it exists.
    numPadInputTV = CustomTextView(this)
    numPadInputTV.id = View.generateViewId()

    // A value of 0 shows as an empty field instead of "0".
    numPadInputTV.text = if (currentUserInputValue != 0 )   currentUserInputValue.toString()   else    ""
    numPadInputTV.setTextColor(Color.BLACK)
    numPadInputTV.typeface =  ResourcesCompat.getFont(this.applicationContext, R.font.caveatbrush_regular)
    numPadInputTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 44.0f)
    numPadInputTV.gravity = (Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
    questionView.addView(numPadInputTV)
    constraintsSet.constrainWidth(numPadInputTV.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(numPadInputTV.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.center(numPadInputTV.id, numPadImageView.id, ConstraintSet.LEFT, 0, numPadImageView.id, ConstraintSet.RIGHT, 0, 0.5f)
    constraintsSet.center(numPadInputTV.id, numPadImageView.id, ConstraintSet.TOP, 0, numPadImageView.id, ConstraintSet.BOTTOM, 0, 0.5f)
    constraintsSet.applyTo(questionView)

    // clearIMBtn here is a local key, separate from the stepper's activity field of the same name.
    clearIMBtn.setOnClickListener {
        tapClearPadButton(it)
    }
    numOKBtn.setOnClickListener {
        tapOKPadButton(it)
    }

    // ------ Tap number button
    num0IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num1IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num2IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num3IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num4IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num5IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num6IMBtn.setOnClickListener {
        tapNumPadButton(it)
    }
    num7Btn.setOnClickListener {
        tapNumPadButton(it)
    }
    num8Btn.setOnClickListener {
        tapNumPadButton(it)
    }
    num9Btn.setOnClickListener {
        tapNumPadButton(it)
    }
}


fun MainActivity.tapNumPadButton(sender: View) {
    // sender must be a CustomImageView, as every pad key is; otherwise the cast throws.
    val numButton = sender as CustomImageView
    // Question 27
    if (gameConfig.currentQuestionID == 27) {
        soundPlayer.playTapSound()
        var strArr = numPadInputTV.text.toString().toCharArray()
        strArr[temp1_IntValue] = numButton.customID[0]
        var newValue = String(strArr)
        numPadInputTV.text = newValue
        temp1_IntValue++
        if (temp1_IntValue == 2) {
            temp1_IntValue = 3
        } else if (temp1_IntValue == 5) {
            temp1_IntValue = 0
        }
    }
    // Other question
    else {
        // Other questions append the key's customID while the field has fewer than 8 characters. A
        // ninth tap is ignored and plays no sound.
        val currentNumPadTextLength = numPadInputTV.text.length
        if (currentNumPadTextLength < 8) {
            soundPlayer.playTapSound()
            numPadInputTV.text = numPadInputTV.text.toString() + numButton.customID
        }
    }
}

/**
 * For question 27 the field is reset to the five-character template and the cursor to 0, which
 * tapNumPadButton relies on. For any other question the field is emptied.
 */
fun MainActivity.tapClearPadButton(sender: View) {
    soundPlayer.playTapSound()
    var text = ""
    if (gameConfig.currentQuestionID == 27) {
        temp1_IntValue = 0
        text = "00:00"
    }
    numPadInputTV.text = text
}

fun MainActivity.tapOKPadButton(sender: View) {
    // The display image, not the text, anchors the mark. On a wrong answer the entered text is
    // cleared 750 ms later, while the cross is still fading.
    if (getPadInputValue() == correctInputValue) {
        tapRightAnswer(numPadImageView)
    } else {
        tapWrongAnswer(numPadImageView)
        Handler().postDelayed({
            numPadInputTV.text = ""
        }, 750)
    }

}

@JvmName("addNumberOnViewOf") fun addNumberOnView(activity: MainActivity, number: Int, view: View) = activity.addNumberOnView(number, view)
/**
 * Adds a digit image next to view at a random height and on a random side. Numbers outside 1 to 9,
 * such as 10 or negatives, fall back to the 0 image, as 0 itself does.
 */
fun MainActivity.addNumberOnView(number: Int, view: View) {
    val numberIMView = CustomImageView(this)
    val drawableID = when (number) {
        1 -> R.drawable.interface_1
        2 -> R.drawable.interface_2
        3 -> R.drawable.interface_3
        4 -> R.drawable.interface_4
        5 -> R.drawable.interface_5
        6 -> R.drawable.interface_6
        7 -> R.drawable.interface_7
        8 -> R.drawable.interface_8
        9 -> R.drawable.interface_9
        else -> R.drawable.interface_0
    }
    numberIMView.setImageResource(drawableID)
    numberIMView.id = View.generateViewId()

    val buttonDrawable = this.resources.getDrawable(drawableID, this.theme)
    val buttonWidth = buttonDrawable.intrinsicWidth
    val buttonHeight = this.resources.getDrawable(drawableID, this.theme).intrinsicHeight

    questionView.addView(numberIMView)
    constraintsSet.clone(questionView)
    constraintsSet.constrainWidth(numberIMView.id, ConstraintSet.WRAP_CONTENT)
    constraintsSet.constrainHeight(numberIMView.id, ConstraintSet.WRAP_CONTENT)


    // The top margin to view's top is drawn from -h/2 to view.height - h/2, so the digit's
    // vertical centre lands within view's height. With h 60 and view.height 300 the range is
    // -30..270. view must already be measured; with a height of 0 the only value is -h/2.
    val range = (-buttonHeight / 2)..(view.height - buttonHeight / 2)
    val randomVerticalY = range.random()

    // leftPos puts the digit against view's left side, overlapping it by 3 dp, and rightPos starts
    // 3 dp inside its right edge. Both use view.x, which is relative to view's parent, as a margin
    // from questionView's left.
    val leftPos = (view.x - buttonWidth + dpToPx(3)).toInt()
    val rightPos = (view.x + view.width - dpToPx(3)).toInt()

    // Place the number on the left or the right side of the view at random
    val randomLORPosition = (0..1)
    var randomHVPos = leftPos

    if (randomLORPosition.random() == 1) {
        randomHVPos = rightPos
    }

    // The digit is tied vertically to view but horizontally to the parent, which is why the
    // horizontal positions are computed from view.x.
    constraintsSet.connect(numberIMView.id, ConstraintSet.TOP, view.id, ConstraintSet.TOP, randomVerticalY)
    constraintsSet.connect(numberIMView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, randomHVPos)


    constraintsSet.applyTo(questionView)

}

/**
 * view must be a TextView; otherwise the cast throws. The tapped text turns red, and after 750 ms
 * tapRightAnswer runs with questionView as the anchor. The screen is protected first, so no second
 * tap lands during the wait.
 */
fun MainActivity.tapTextRightAnswer(view: View) {
    protectScreen()
    soundPlayer.playMoveSound()

    val tv = view as TextView
    tv.setTextColor(Color.RED)
    Handler().postDelayed({
        tapRightAnswer(questionView)
    }, 750)
}

/**
 * Maps 1 to 9 to the black digit drawables and every other number to the black 0. It reads no
 * activity state, so the same number always gives the same drawable.
 */
fun MainActivity.getNumberDrawableFromNum(number : Int): Int {
    val drawable: Int
    when(number) {
        1 -> {
            drawable = R.drawable.interface_1_black
        }
        2 -> drawable = R.drawable.interface_2_black
        3 -> drawable = R.drawable.interface_3_black
        4 -> drawable = R.drawable.interface_4_black
        5 -> drawable = R.drawable.interface_5_black
        6 -> drawable = R.drawable.interface_6_black
        7 -> drawable = R.drawable.interface_7_black
        8 -> drawable = R.drawable.interface_8_black
        9 -> drawable = R.drawable.interface_9_black
        else -> {
            drawable =  R.drawable.interface_0_black
        }
    }
    return drawable
}
