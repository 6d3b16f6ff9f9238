/*
 * Drives the app's drag-and-drop puzzles. A PanGestureListener is set as a view's touch listener:
 * it moves that view with the finger, and questionID picks a per-question check that decides when
 * the drag solves the puzzle, fails it or changes it. onTouch records the grab offset and start
 * time on ACTION_DOWN. On each ACTION_MOVE it moves the view within the question container's
 * bounds and then runs the question's move-time check. On ACTION_UP it treats a short, small touch
 * as a click, or else runs the question's release-time check. The checks share this listener's
 * isFinishedRecognized flag with MainActivity's temp counters, timers and the_img views, and many
 * end by animating a view into place before handing off to tapRightAnswer, tapWrongAnswerAndReset
 * or a closure class that listens for the animation's end.
 */
package com.renrivan.brainquiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * All gesture state (dX, dY, lastTouchPoint, isFinishedRecognized, the tap timing) lives in the
 * instance, so views that share one instance also share that state. questionID selects the
 * branches in onTouch. The default of -1 matches no case, so such a view just drags inside the
 * bounds and plays the move sound when released.
 */
class PanGestureListener(val activity: MainActivity, val questionID: Int = -1, val screenWidth: Int, val screenHeight: Int) : View.OnTouchListener {

    private val tag = "PanGestureListener"

    /**
     * Offset from the finger's raw screen position to the view's x/y, taken at ACTION_DOWN, so the
     * view keeps the point where it was grabbed. Example: view.x = 300 and rawX = 350 give dX =
     * -50; when the finger reaches 400, newX = 400 + (-50) = 350.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Looked up once, when the listener is built, so the activity's layout must already hold
     * questionView by then. Its y and height give the vertical drag limits in onTouch, and its
     * children are the candidates in q005_fireContributionPanHandler.
     */
    val questionView = activity.findViewById<ViewGroup>(R.id.questionView)
    /**
     * Axis locks, normally set through the setPanOnlyX/setPanOnlyY extensions at the end. With
     * isPanOnlyX the view keeps its y while dragging, and with isPanOnlyY it keeps its x. With
     * both set it stays put, although the move-time checks still run.
     */
    var isPanOnlyX = false
    var isPanOnlyY = false

    /**
     * The value onTouch returns unless a per-question method returns its own result. ACTION_DOWN
     * clears it and the first ACTION_MOVE sets it, so a drag is reported as consumed and a press
     * with no movement is not.
     */
    var isConsumed = false
    /**
     * Set by a check once the drag has reached a result. Later moves then return early without
     * moving the view, and most checks return at once. ACTION_DOWN clears it, so it only blocks
     * the rest of the current gesture.
     */
    var isFinishedRecognized = false
    /**
     * Raw screen point of ACTION_DOWN, compared with the ACTION_UP point to tell a tap from a
     * drag.
     */
    private var actionDownPoint = PointF(0f, 0f)
    /**
     * Largest move, in raw pixels summed over both axes, that still counts as a tap. The test is
     * strictly less than 15.
     */
    private val touchMoveFactor = 15
    /**
     * Longest press, in milliseconds, that still counts as a tap. The test is strictly less than
     * 250.
     */
    private val touchTimeFactor = 250
    /**
     * Set on ACTION_DOWN and read on ACTION_UP, so an ACTION_UP that reaches the listener without
     * a prior ACTION_DOWN throws because the property was never initialized.
     */
    lateinit var touchDownTime: Date
    /**
     * Finger position at the previous event. Only questions 77 and 134 use it, to move every image
     * by the step between two events rather than by the total since the press.
     */
    var lastTouchPoint = PointF(0f, 0f)
    lateinit var view: CustomImageView

    /**
     * event is force-unwrapped, so a null event throws. Action codes other than DOWN, UP and MOVE
     * (such as CANCEL) fall through to return isConsumed unchanged. Returning false here lets the
     * view's own onTouchEvent handle the event as well.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // dX is refreshed only when horizontal moves are allowed. When isPanOnlyY is set,
                // newX is replaced by view.x anyway, so a stale dX does no harm. The same holds
                // for dY with isPanOnlyX.
                if (!isPanOnlyY) {
                    dX = view!!.x - event.rawX
                }
                if (!isPanOnlyX) {
                    dY = view!!.y - event.rawY
                }
                // Starting a new gesture clears both flags, so a check that finished during an
                // earlier drag runs again on the next one.
                isConsumed = false
                isFinishedRecognized = false
                // The press point, time and last point are all taken here and are what the
                // ACTION_UP tap test and the per-step deltas of questions 77/134 measure against.
                actionDownPoint = PointF(event.rawX, event.rawY)
                touchDownTime = Calendar.getInstance().time
                lastTouchPoint = PointF(event.rawX, event.rawY)
            }
            MotionEvent.ACTION_UP -> {
                // Elapsed press time in milliseconds, taken from the Date millisecond values of
                // the two Calendar readings.
                val timeTookToTouch = (Calendar.getInstance().time.time) - touchDownTime.time
                // Manhattan distance between press and release. Example: down at (100, 200) and up
                // at (108, 205) give 8 + 5 = 13 < 15, so the touch stays inside; with 190 ms
                // elapsed it also counts as short, and the release is treated as a click.
                val translateIsInside = (Math.abs(event.rawX - actionDownPoint.x) + Math.abs(event.rawY - actionDownPoint.y)) < touchMoveFactor
                val touchTimeIsShort = timeTookToTouch < touchTimeFactor
                // A tap leaves isConsumed false, so onTouch returns false and the view's own touch
                // handling (and any click listener set on it) still gets the release.
                if (translateIsInside && touchTimeIsShort) {
                    //click event
                    isConsumed = false
                } else {
                    // Release-time dispatch. Branches written as return give the question's own
                    // result. The rest fall through to return isConsumed, which is true here
                    // because only a drag reaches this branch, unless the release came after a
                    // long press with no movement.
                    when (questionID) {
                        // For question 99 the move-time check q099_panChick runs first. If it
                        // succeeded it set isFinishedRecognized, and moveBackObject then does
                        // nothing, so only an unplaced chick slides home.
                        99 -> moveBackObject(view, event)
                        4 -> q004_imagePanWithEndingHandler(view, event)
                        201 -> {
                            // The move sound plays on every non-tap release for this question,
                            // before q201_panObjects decides anything.
                            activity.soundPlayer.playMoveSound()
                            return q201_panObjects(view, event)
                        }
                        217 -> q217_panRabbit(view, event)
                        194 -> return q194_panFish(view, event)
                        179 -> q179_panThenCry()
                        53 -> q053_panSun(view, event)
                        161 -> return q161_panRacers(view, event)
                        187 -> return q187_panEgg(view, event)
                        10 -> q010_panWig(view, event)
                        14 -> q014_panStreet(view, event)
                        42 -> q042_panElephant(view, event)
                        178 -> return q178_panBulb(view, event)
                        117 -> {
                            activity.soundPlayer.playMoveSound()
                            return q117_panArrow(view, event)
                        }
                        147 -> {
                            // Question 147 clears the flag at every release, so after q147_panNum
                            // places one number the next drag in the same gesture chain can place
                            // another. ACTION_DOWN would clear it too.
                            isFinishedRecognized = false
                        }
                        126 -> {
                            activity.soundPlayer.playMoveSound()
                            return q126_panBus(view, event)
                        }
                        else -> {
                            // The generic release plays the move sound only if no check has
                            // finished, so a completed drag ends quietly.
                            if (!isFinishedRecognized) {
                                activity.soundPlayer.playMoveSound()
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Once a result is reached, later moves in the gesture are swallowed: the view
                // stops following the finger and no check runs.
                if (isFinishedRecognized) return true
                isConsumed = true

                // New position for the grabbed point, using the offsets from ACTION_DOWN. The
                // bounds checks below work on these values before anything is applied.
                var newX = event.rawX + dX
                var newY = event.rawY + dY

                // The locked axis keeps the view's current coordinate, so only the free axis
                // follows the finger.
                if (isPanOnlyY) {
                    newX = view!!.x
                }

                if (isPanOnlyX) {
                    newY = view!!.y
                }

                // For questions 77 and 134 every image in activity.imgArrays is shifted by the
                // finger's step since the previous event, with zero-duration animations, so the
                // whole set pans together.
                if (questionID == 77 || questionID == 134) {
                    // Example: a previous point of (500, 800) and a current one of (512, 790) give
                    // dx = 12 and dy = -10. Each image moves 12 px right and 10 px up, and
                    // lastTouchPoint becomes (512, 790) for the next step.
                    val dx =(event.rawX - lastTouchPoint.x)
                    val dy =(event.rawY - lastTouchPoint.y)

                    lastTouchPoint = PointF(event.rawX, event.rawY)


                    for (imgView in activity.imgArrays) {
                        imgView.animate()
                            .x(imgView.x + dx.toFloat())
                            .y(imgView.y + dy.toFloat())
                            .setDuration(0)
                            .start()
                    }
                }

                //boundaries handling
                if (questionID == 14 || questionID == 182 ) {
                    // Returning early drops this move entirely: the view stays where it was, the
                    // per-question check below is skipped, and the event is reported as consumed.
                    if (newX <= -view!!.width || newX >= screenWidth) return true
                    // For these two questions the top limit is -questionView.y rather than 0, so
                    // the view may rise above the container's top edge by as much as the container
                    // is offset in its parent.
                    if (newY <= -questionView.y) return true
                    if (newY >= questionView.height - view.height) return true

                    // A zero-duration ViewPropertyAnimator moves the view. It goes through the
                    // animation system rather than setting x and y directly.
                    view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
                } else {
                    // Default limits. The view may slide almost fully off either side but not past
                    // it. Example: width 120 and screenWidth 1080 allow newX only strictly between
                    // -120 and 1080. Vertically the view must stay strictly between 0 and
                    // questionView.height - view.height.
                    if (newX <= -view!!.width || newX >= screenWidth) return true
                    if (newY <= 0) return true
                    if (newY >= questionView.height - view.height) return true

                    view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                }
                // Move-time dispatch. It runs only after the bounds checks accepted this move.
                // Cases written as return replace isConsumed as the result of onTouch; the others
                // keep the true set above.
                when (questionID) {
                    60 -> return q060_panEquation(view, event)
                    91 -> return q091_panJuice(view, event)
                    90 -> return q090_panPurse(view, event)
                    132 -> return q132_panEverthing(view, event)
                    113 -> return q113_panColor(view, event)
                    // Question 117 runs a check while moving (dimming only) and another at release
                    // (q117_panArrow). The two are independent.
                    117 -> q117_panArrowInProgress(view, event)
                    95 -> return q095_panElephant(view, event)
                    93 -> q093_moveCloud(view, event)
                    146 -> return q146_panTopHalf(view, event)
                    181 -> q181_panObjects(view, event)
                    127 -> return q127_panElephant(view, event)
                    129 -> return q129_panElephant(view, event)
                    32 -> return q032_panCoins(view, event)
                    137 -> return q137_panElephant(view, event)
                    144 -> return q144_panPointer(view, event)
                    185 -> q185_panCloud(view, event)
                    203 -> return q203_panFloor(view, event)
                    121 -> return q121_panO(view, event)
                    5 -> q005_fireContributionPanHandler(view, event)
                    147 -> return q147_panNum(view, event)
                    151 -> return q151_panArrow(view, event)
                    158 -> return q158_panBird(view, event)
                    108 -> return q108_panKey(view, event)
                    201 -> q201_move(view, event)
                    210 -> return q210_panKey(view, event)
                    202 -> return q202_panKey(view, event)
                    98 -> return q098_panKey(view, event)
                    26 -> return q026_panObject(view, event)
                    193 -> q193_move(view, event)
                    154 -> return q154_panNumber(view, event)
                    175 -> return q175_panDirt(view, event)
                    176 -> return q176_panShapes(view, event)
                    191 -> return q191_panShapes(view, event)
                    100 -> return q100_panHyphen(view, event)
                    99 -> return q099_panChick(view, event)
                    171 -> return q171_panBanana(view, event)
                }
            }
        }
        return isConsumed
    }

    /**
     * Slides the released view back to its originalOrigin over 750 ms, both axes at once, with the
     * move sound. Nothing happens if this gesture has already finished, so a piece that snapped
     * into place stays there. The cast throws if the view is not a CustomImageView.
     */
    fun moveBackObject(view: View?, event: MotionEvent?) {
        if (isFinishedRecognized) return
        val img = view!! as CustomImageView

        activity.soundPlayer.playMoveSound()

        val xTo = img.originalOrigin.x
        val yTo = img.originalOrigin.y
        val duration = 750L

        val anim1 = ObjectAnimator.ofFloat(img, "x", xTo).setDuration(duration)
        val anim2 = ObjectAnimator.ofFloat(img, "y", yTo).setDuration(duration)

        val animSetXY = AnimatorSet()
        animSetXY.playTogether(anim1, anim2)
        animSetXY.start()
    }

    /**
     * Release check for question 4. If the view's right edge is past questionView's width, or its
     * left edge is left of 0, the drag is judged done and tapRightAnswer is called on the
     * container. Otherwise only the move sound plays. Both tests read the view's x in its parent
     * against the container's width.
     */
    fun q004_imagePanWithEndingHandler(view: View?, event: MotionEvent?) {
        view!!
        if (view.x + view.width > questionView.width || view.x < 0) {
            tapRightAnswer(activity, questionView)
        } else {
            activity.soundPlayer.playMoveSound()
        }
    }

    /**
     * Move check for question 5. On-screen bounds of the dragged view are compared with every
     * other ImageView child of questionView. When two overlap, the one with the smaller scaled
     * width is removed and the other grows by 15 percent over 100 ms.
     */
    fun q005_fireContributionPanHandler(view: View?, event: MotionEvent?) {
        view!!
        for (index in 0 until questionView.childCount) {
            val nextChild = questionView.getChildAt(index)
            if (view != nextChild && nextChild is ImageView) {
                val location = IntArray(2)
                val target = IntArray(2)
                view.getLocationOnScreen(location)
                nextChild.getLocationOnScreen(target)

                val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
                val rectSecond = Rect(target[0], target[1], target[0] + nextChild.measuredWidth, target[1] + nextChild.measuredHeight)
                if (rectFirst.intersect(rectSecond)) {
                    activity.soundPlayer.playMoveSound()

                    val biggerView: View
                    val smallerView: View

                    // Widths are compared after scaling. Example: a child 100 px wide at scale 1.0
                    // against a dragged view 80 px wide at scale 1.4 gives 100 against 112, so the
                    // dragged view counts as bigger and the child is removed. A tie keeps the
                    // dragged view.
                    if (nextChild.width * nextChild.scaleX > view.width * view.scaleX) {
                        biggerView = nextChild
                        smallerView = view
                    } else {
                        biggerView = view
                        smallerView = nextChild
                    }
                    questionView.removeView(smallerView)
                    val currentScale = biggerView.scaleX
                    // Growth compounds: scaleX is multiplied by 1.15 on each merge, so a view at
                    // 1.15 goes to about 1.32 on its next merge. scaleY is set from scaleX, so
                    // both axes stay equal.
                    biggerView.animate().scaleX(currentScale * 1.15f).scaleY(currentScale * 1.15f).setDuration(100).start()
                    // When only two children remain after a removal, the surviving bigger view
                    // gets a TapRightAnswerClosure click listener, so the final tap on it
                    // completes the question.
                    if (questionView.childCount == 2) {
                        biggerView.setOnClickListener(TapRightAnswerClosure(activity))
                    }
                }
            }
        }
    }

    /**
     * Release action for question 10. Every non-tap release sets the_img1's image and plays the
     * move sound, whatever view was dragged and wherever it ended.
     */
    fun q010_panWig(view: View?, event: MotionEvent?) {
        activity.the_img1.setImageResource(R.drawable.q010_img2)
        activity.soundPlayer.playMoveSound()
    }

    /**
     * Release check for question 14. The view counts as clear once its right edge, less a 70 dp
     * allowance, is at or left of the_img2's x. Example: with 70 dp = 210 px, a view at x = 100
     * and 400 px wide, and the_img2.x = 300, 100 + 400 - 210 = 290 ≤ 300, so tapRightAnswer is
     * called.
     */
    fun q014_panStreet(view: View?, event: MotionEvent?) {
        view!!
        val padding = dpToPx(activity, 70)
        if (view.x + view.width - padding <= activity.the_img2.x) {
            tapRightAnswer(activity, questionView)
        } else {
            activity.soundPlayer.playMoveSound()
        }
    }

    /**
     * Move check for question 26. When the dragged view's on-screen box overlaps the_img6, the
     * view is pulled toward the target while shrinking to a tenth of its size, then removed. Both
     * animators use the default duration because none is set.
     */
    fun q026_panObject(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        val targetView = activity.the_img6

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)

        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            // The destination is offset into the target by fixed fractions of its size. Example: a
            // 220 × 300 target at (40, 500) gives xTo = 40 + 80 = 120 and yTo = 500 + 40 = 540.
            val xTo = (targetView.x + (targetView.width / 2.75)).toFloat()
            val yTo = (targetView.y + (targetView.height / 7.5)).toFloat()

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo)
            val anim3 = ObjectAnimator.ofFloat(view, "scaleX", 0.1f)
            val anim4 = ObjectAnimator.ofFloat(view, "scaleY", 0.1f)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2, anim3, anim4)
            animSetXY.start()
            // The listener is added after start(). The end callback still arrives, because the set
            // finishes on a later animation frame.
            animSetXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    activity.findViewById<ConstraintLayout>(R.id.questionView).removeView(view)
                    val questionView = activity.findViewById<ConstraintLayout>(R.id.questionView)
                    // The question is complete only when the container is down to a single child
                    // after this removal. Each earlier drop just removes its view.
                    if (questionView.childCount == 1) {
                        tapRightAnswer(activity, targetView)
                    }
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 32. A coin that overlaps the_img4 shrinks into it and its intValue
     * is added to the target's running total, which is shown in the_Textview0 with a dollar sign.
     * The first overlap ends the gesture.
     */
    fun q032_panCoins(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        view!!
        val targetView = activity.the_img4

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)

        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val xTo = (targetView.x + (targetView.width / 2.75)).toFloat()
            val yTo = (targetView.y + (targetView.height / 7.5)).toFloat()

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo)
            val anim3 = ObjectAnimator.ofFloat(view, "scaleX", 0.1f)
            val anim4 = ObjectAnimator.ofFloat(view, "scaleY", 0.1f)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2, anim3, anim4)
            animSetXY.start()
            animSetXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (view is CustomImageView) {
                        // Example: a total of 20 and a coin worth 10 give 30. The label shows
                        // "30$", and since 30 > 25 tapWrongAnswerAndReset runs. A total of exactly
                        // 25 is not failed here.
                        targetView.intValue += view.intValue
                        activity.the_Textview0.text = targetView.intValue.toString() + "$"
                        if (targetView.intValue > 25) {
                                activity.tapWrongAnswerAndReset(activity.findViewById<ConstraintLayout>(R.id.questionView))
                        }
                    } else {
                        // A dropped view that is not a CustomImageView carries no intValue. It
                        // sets the label to 25 dollars and calls tapRightAnswer directly.
                        activity.the_Textview0.text = "25$"
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                    // The coin leaves the container after the total is updated, whichever branch
                    // ran.
                    activity.findViewById<ConstraintLayout>(R.id.questionView).removeView(view)
                }
            })
            return true
        }
        return false
    }

    /**
     * Release check for question 42. If more than 75 percent of the view's width hangs past the
     * right screen edge, it slides fully off to the right over 500 ms and then tapRightAnswer is
     * called. The left edge has the same rule. Otherwise only the move sound plays.
     */
    fun q042_panElephant(view: View?, event: MotionEvent?) {
        view!!
        // Fraction of the width past the right edge. Example: width 200, screenWidth 1080 and x =
        // 1040 give (1040 + 200 - 1080) / 200 = 0.8 > 0.75, so the view goes to 1080 + 200 + 5 =
        // 1285, completely off screen.
        if ((view.x + view.width - screenWidth) / view.width > 0.75f) {
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", ((screenWidth + view.width)+5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, questionView)
                }
            })
            return
        }
        // Left side: |x| / width is the hidden fraction. Example: x = -160 with width 200 gives
        // 0.8, and the view slides to -205.
        if (view.x < 0 && Math.abs(view.x) / view.width > 0.75f) {
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", (-view.width-5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, questionView)
                }
            })
            return
        }
        activity.soundPlayer.playMoveSound()
    }

    /**
     * Release check for question 53. It uses the same 75 percent off-screen rule as
     * q042_panElephant, but once either edge is passed it first dims activity.invisibleView to 0.4
     * alpha and swaps the_img3's image, before the slide-out and tapRightAnswer.
     */
    fun q053_panSun(view: View?, event: MotionEvent?) {
        view!!
        if ((view.x + view.width - screenWidth) / view.width > 0.75f) {
            activity.invisibleView.alpha = 0.4f
            activity.the_img3.setImageResource(R.drawable.q053_img4)
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", ((screenWidth + view.width)+5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, questionView)
                }
            })
            return
        }
        if (view.x < 0 && Math.abs(view.x) / view.width > 0.75f) {
            activity.invisibleView.alpha = 0.4f
            activity.the_img3.setImageResource(R.drawable.q053_img4)
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", (-view.width-5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, questionView)
                }
            })
            return
        }
        activity.soundPlayer.playMoveSound()
    }

    /**
     * Move check for question 60. Once the view's x is left of -133 dp, the gesture is marked
     * finished and tapRightAnswer is called. Each move before that plays the move sound and
     * returns false, so onTouch reports the move as not consumed.
     */
    fun q060_panEquation(view: View?, event: MotionEvent?) : Boolean{
        if (isFinishedRecognized) return true
        view!!

        if (view.x < -dpToPx(activity, 133)) {
            isFinishedRecognized = true
            tapRightAnswer(activity, questionView)
            return true
        }
        activity.soundPlayer.playMoveSound()
        return false
    }

    /**
     * Move check for question 93. It records in temp2_IntValue whether the cloud is at least 20 dp
     * (x and y distance added) away from its originalOrigin. If temp1_IntValue is already 1, the
     * first such move lifts the_img2 50 dp above its own origin and then calls tapRightAnswer.
     */
    fun q093_moveCloud(view: View?, event: MotionEvent?) {
        view!!
        view as CustomImageView
        // Example: moving 12 dp right and 9 dp down gives 21 dp ≥ 20, so the cloud counts as
        // moved. Moving back to within 20 dp sets temp2_IntValue to 0 again.
        if (Math.abs(view.x - view.originalOrigin.x) + Math.abs(view.y - view.originalOrigin.y) >= dpToPx(activity, 20)) {
            activity.temp2_IntValue = 1
            // temp1_IntValue is not set here, so this success path waits on whatever sets it.
            // temp3_IntValue makes the lift-and-answer run at most once.
            if (activity.temp1_IntValue == 1 && activity.temp3_IntValue == 0) {
                activity.temp3_IntValue = 1
                val xTo = activity.the_img2.originalOrigin.x
                val yTo = activity.the_img2.originalOrigin.y - dpToPx(activity, 50)
                val anim1 = ObjectAnimator.ofFloat(activity.the_img2, "x", xTo).setDuration(500)
                val anim2 = ObjectAnimator.ofFloat(activity.the_img2, "y", yTo).setDuration(500)

                val animSetXY = AnimatorSet()
                animSetXY.playTogether(anim1, anim2)
                animSetXY.start()
                animSetXY.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                })
            }
        } else {
            activity.temp2_IntValue = 0
        }
    }

    /**
     * Move check for question 158. An overlap with the_img3 sends the bird to the target's
     * position plus 10 dp in x while the target fades out, all over 1250 ms. tapRightAnswer then
     * runs with the faded target.
     */
    fun q158_panBird(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img3

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val xTo = targetView.x + dpToPx(activity, 10)
            val yTo = targetView.y

            val duration = 1250L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(targetView, "alpha", 0f).setDuration(duration)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2, anim3)
            animSetXY.start()
            animSetXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, targetView)
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 90. An overlap with the_img1 swaps the_img2's image, calls
     * protectScreen and glides the purse to 29 dp right and 68 dp down from the target's corner
     * over 750 ms, then calls tapRightAnswer.
     */
    fun q090_panPurse(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            protectScreen(activity)

            activity.the_img2.setImageResource(R.drawable.q090_img8)

            val xTo = targetView.x + dpToPx(activity, 29)
            val yTo = targetView.y + dpToPx(activity, 68)

            val duration = 750L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2)
            animSetXY.start()
            animSetXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, targetView)
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 91. An overlap with the_img1 glides the juice to an offset of 32 dp
     * by 67 dp inside the target over 750 ms. The two 1500 ms scale-down animators are built but
     * not started here; they go to PanGestureListenerQ091PanJuiceClosure, which listens for the
     * end of the glide.
     */
    fun q091_panJuice(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            protectScreen(activity)

            val xTo = targetView.x + dpToPx(activity, 32)
            val yTo = targetView.y + dpToPx(activity, 67)

            val duration = 750L
            val duration2 = 1500L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(view, "scaleX", 0.01f).setDuration(duration2)
            val anim4 = ObjectAnimator.ofFloat(view, "scaleY", 0.01f).setDuration(duration2)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2)
            animSetXY.start()
            animSetXY.addListener(PanGestureListenerQ091PanJuiceClosure(this, anim3, anim4))
            return true
        }
        return false
    }

    /**
     * Move check for question 95. Overlap with the_img1 counts only when temp1_IntValue is 1. The
     * elephant then moves to 23 dp right and 131 dp down from the_img1 over one second, and
     * PanGestureListenerQ095PanElephantClosure handles the end.
     */
    fun q095_panElephant(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (activity.temp1_IntValue == 1 && rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 23)
            val yTo = activity.the_img1.y + dpToPx(activity, 131)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ095PanElephantClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 98. A key overlapping the_img0 plays the unlock sound, calls
     * protectScreen and slides onto the target's corner while fading out over one second.
     * PanGestureListenerQ098PanKeyClosure handles the end.
     */
    fun q098_panKey(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img0

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playSound(R.raw.unlock)
            protectScreen(activity)

            val xTo = targetView.x
            val yTo = targetView.y

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2, anim3)
            animXY.start()
            animXY.addListener(PanGestureListenerQ098PanKeyClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 99. Overlap is tested against the_img0, but the chick's destination
     * is measured from the_img1 (43 dp right, 98 dp down). On success the_img2's image is swapped
     * first and PanGestureListenerQ099PanChickClosure handles the end.
     */
    fun q099_panChick(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img0

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.the_img2.setImageResource(R.drawable.q099_img3)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 43)
            val yTo = activity.the_img1.y + dpToPx(activity, 98)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ099PanChickClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 108. The first move of the key plays the key_found sound once,
     * guarded by temp1_IntValue. An overlap with the_img0 then plays unlock and sends the key to
     * the target while it fades. PanGestureListenerQ108PanKeyClosure handles the end.
     */
    fun q108_panKey(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true

        if (activity.temp1_IntValue == 0) {
            activity.temp1_IntValue = 1
            activity.soundPlayer.playSound(R.raw.key_found)
        }


        view!!
        view as CustomImageView
        val targetView = activity.the_img0

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playSound(R.raw.unlock)
            protectScreen(activity)

            // The destination comes from the target's on-screen location array, not from its x and
            // y, so it matches the target's corner only when the parent sits at the screen origin.
            val xTo = target[0].toFloat()
            val yTo = target[1].toFloat()

            val duration = 500L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            // The fade takes 250 ms, half of the 500 ms slide, so the key has vanished before it
            // arrives.
            val anim3 = ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(duration / 2)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2, anim3)
            animXY.start()
            animXY.addListener(PanGestureListenerQ108PanKeyClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 113. Only views tagged "blue" or "yellow" take part: blue aims at
     * the_img2 and yellow at the_img3. Any other tag returns false at once.
     */
    fun q113_panColor(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        if (view.customID != "blue" && view.customID != "yellow") return false
        val targetView: CustomImageView
        if (view.customID == "blue") {
            targetView = activity.the_img2
        } else {
            targetView = activity.the_img3
        }

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        // The target box is shrunk by 20 dp on every side, so the piece has to reach well inside
        // it. Example: a 200 px wide target with a 60 px inset keeps only the middle 80 px.
        rectSecond.inset(dpToPx(activity, 20), dpToPx(activity, 20))
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            protectScreen(activity)

            val xTo = targetView.x
            val yTo = targetView.y

            val duration = 500L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)



            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // After the snap, both the piece and its target show the same image and get
                    // TapRightAnswerClosure click listeners, so the answer is given by a later
                    // tap. stopProtectingScreen then undoes the earlier protectScreen.
                    view.setImageResource(R.drawable.q113_img5)
                    targetView.setImageResource(R.drawable.q113_img5)
                    view.setOnClickListener(TapRightAnswerClosure(activity))
                    targetView.setOnClickListener(TapRightAnswerClosure(activity))
                    stopProtectingScreen(activity)
                }
            })
            return true
        }
        return false
    }

    /**
     * Move-time feedback for question 117. While the_img2 sits right of its originalOrigin,
     * the_Textview0 is dimmed to 0.6 alpha; otherwise it is at full alpha. Nothing is decided
     * here.
     */
    fun q117_panArrowInProgress(view: View?, event: MotionEvent?) {
        if (isFinishedRecognized) return
        if (activity.the_img2.x > activity.the_img2.originalOrigin.x) {
            activity.the_Textview0.alpha = 0.6f
        } else {
            activity.the_Textview0.alpha = 1f
        }
    }

    /**
     * Release check for question 117. Widths come from the drawables' intrinsic sizes, not from
     * the views. Pushing the_img2 past the middle of the screen fails the question, and bringing
     * it to within 12 dp right of the_img1's x, or anywhere left of it, passes.
     */
    fun q117_panArrow(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        val img1Drawable = activity.resources.getDrawable(R.drawable.q117_img1, activity.theme)
        val img1Width = img1Drawable.intrinsicWidth

        val img2Drawable = activity.resources.getDrawable(R.drawable.q117_img2, activity.theme)
        val img2Width = img2Drawable.intrinsicWidth

        if (activity.the_img2.x > activity.the_img2.originalOrigin.x) {
            activity.the_Textview0.alpha = 0.6f
        }

        // Fail path, taken only while temp1_IntValue is 0. Example: img2Width 150 and
        // activity.screenWidth 1080, with the_img2.x = 400, give 550 > 540. The arrow then slides
        // to the_img1.x + img1Width - 150 + 3 dp and tapWrongAnswerAndReset follows.
        if (activity.the_img2.x + img2Width > activity.screenWidth / 2 && activity.temp1_IntValue == 0) {
            activity.temp1_IntValue = 1
            activity.the_Textview0.alpha = 0.3f
            protectScreen(activity)
            val xTo = activity.the_img1.x + img1Width - img2Width + dpToPx(activity, 3)
            val duration = 1_000L
            val anim1 = ObjectAnimator.ofFloat(activity.the_img2, "x", xTo).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim1)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    activity.tapWrongAnswerAndReset(activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            })
            return true
        } else if (activity.the_img2.x - activity.the_img1.x < dpToPx(activity, 12)) {
            activity.temp1_IntValue = 1
            activity.the_Textview0.alpha = 1f
            protectScreen(activity)
            val xTo = activity.the_img1.x - dpToPx(activity, 6)
            val duration = 500L
            val anim1 = ObjectAnimator.ofFloat(activity.the_img2, "x", xTo).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim1)
            animSet.start()
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 121. It uses activity.isIntersect to test the dragged view against
     * the_img1. On success it sets temp1_IntValue to 1, ends the gesture and slides the view to 81
     * dp right of the_img1 over 500 ms, with no end listener.
     */
    fun q121_panO(view: View?, event: MotionEvent?) : Boolean{
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img1

        if (activity.isIntersect(view, targetView)) {
            activity.temp1_IntValue = 1
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val duration = 500L

            val xTo = activity.the_img1.x + dpToPx(activity, 81)
            val yTo = activity.the_img1.y

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2)
            animSetXY.start()
            return true
        }
        return false
    }

    /**
     * Release check for question 126. It works on the_img5, whatever view was dragged. Each
     * release first pulls the bus back between the_img2's and the_img4's y, then applies a
     * horizontal rule that depends on temp1_IntValue.
     */
    fun q126_panBus(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        val busImg1 = activity.resources.getDrawable(R.drawable.q126_img5, activity.theme)
        val busImg1Width = busImg1.intrinsicWidth

        // Vertical clamp over 100 ms: the bus may not rest above the_img2 or below the_img4.
        if (activity.the_img5.y < activity.the_img2.y) {
            activity.the_img5.animate()
                .y(activity.the_img2.y)
                .setDuration(100)
                .start()
        } else if (activity.the_img5.y > activity.the_img4.y) {
            activity.the_img5.animate()
                .y(activity.the_img4.y)
                .setDuration(100)
                .start()
        }

        // While temp1_IntValue is 0 the bus is held so that its right edge (by drawable width)
        // cannot pass the_img2's left edge. Example: the_img2.x = 800 and a bus 300 wide put the
        // limit at x = 500.
        if (activity.temp1_IntValue == 0) {
            if (activity.the_img5.x > activity.the_img2.x - busImg1Width) {
                activity.the_img5.animate()
                    .x(activity.the_img2.x - busImg1Width)
                    .setDuration(100)
                    .start()
            }
        } else {
            // Once temp1_IntValue is non-zero, the bus drives off after passing the_img2.x - 0.65
            // × width. Example: 800 - 195 = 605. temp2_IntValue makes this run once.
            if (activity.the_img5.x > activity.the_img2.x - busImg1Width * 0.65 && activity.temp2_IntValue == 0) {
                activity.temp2_IntValue = 1
                protectScreen(activity)
                activity.soundPlayer.playSound(R.raw.car_engine)


                val img2 = activity.resources.getDrawable(R.drawable.q126_img2, activity.theme)
                val img2Height = img2.intrinsicHeight

                val animDuration = 200L

                val yTo = activity.the_img2.y + img2Height * 1f
                val xTo = activity.the_img2.x - busImg1Width * 0.65


                val anim1 = ObjectAnimator.ofFloat(activity.the_img5, "x", xTo.toFloat()).setDuration(animDuration)
                val anim2 = ObjectAnimator.ofFloat(activity.the_img5, "y", yTo).setDuration(animDuration)
                val anim3 = ObjectAnimator.ofFloat(activity.the_img5, "x", xTo.toFloat() + busImg1Width).setDuration(1250)

                val animSetXY = AnimatorSet()
                // The three steps run in order: drop to the_img2.y + img2Height (200 ms), align to
                // the threshold x (200 ms), then drive one bus width right over 1250 ms. That is
                // 1650 ms before PanGestureListenerQ126PanBusClosure gets the end.
                animSetXY.playSequentially(anim2, anim1, anim3)
                animSetXY.start()
                animSetXY.addListener(PanGestureListenerQ126PanBusClosure(this))
                return true
            }
        }
        return false
    }

    /**
     * Move check for question 127. It repeats q095_panElephant: overlap with the_img1 counts only
     * when temp1_IntValue is 1, and the elephant moves to 23 dp by 131 dp from the_img1 over one
     * second, with PanGestureListenerQ127PanElephantClosure at the end.
     */
    fun q127_panElephant(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (activity.temp1_IntValue == 1 && rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 23)
            val yTo = activity.the_img1.y + dpToPx(activity, 131)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ127PanElephantClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 129, on a CustomTextView (the cast throws for other views). An
     * overlap with the_img1 plays box_hit, swaps the_img1's image and moves the text to 60 dp by
     * 186 dp from the_img1. The text view itself goes to PanGestureListenerQ129PanElephantClosure.
     */
    fun q129_panElephant(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomTextView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 60)
            val yTo = activity.the_img1.y + dpToPx(activity, 186)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            activity.soundPlayer.playSound(R.raw.box_hit)
            activity.the_img1.setImageResource(R.drawable.q095_img3)


            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ129PanElephantClosure(this, view))

            return true
        }
        return false
    }

    /**
     * Move check for question 132, also on a CustomTextView. An overlap with the_img1 sets
     * temp1_IntValue to 1 and moves the text to 60 dp by 43 dp from the_img1 over 600 ms. At the
     * end the_Textview0 is hidden and stopProtectingScreen runs, with no answer call here.
     */
    fun q132_panEverthing(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomTextView
        val targetView = activity.the_img1

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()
            activity.temp1_IntValue = 1

            val xTo = activity.the_img1.x + dpToPx(activity, 60)
            val yTo = activity.the_img1.y + dpToPx(activity, 43)

            val duration = 600L


            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)


            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    activity.the_Textview0.alpha = 0f
                    stopProtectingScreen(activity)
                }
            })

            return true
        }
        return false
    }

    /**
     * Move check for question 137. Like q095_panElephant, but the target is the_img4 with its box
     * shrunk by 20 dp per side, while the destination (22 dp by 111 dp) is still measured from
     * the_img1. It needs temp1_IntValue of 1 and ends with
     * PanGestureListenerQ137PanElephantClosure.
     */
    fun q137_panElephant(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img4

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        rectSecond.inset(dpToPx(activity, 20), dpToPx(activity, 20))
        if (activity.temp1_IntValue == 1 && rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 22)
            val yTo = activity.the_img1.y + dpToPx(activity, 111)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ137PanElephantClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 144. Overlap is with the_img7, but the pointer lands at 1 dp left of
     * and 170 dp below the_img1's corner over one second. PanGestureListenerQ144PanPointerClosure
     * handles the end.
     */
    fun q144_panPointer(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img7

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x - dpToPx(activity, 1)
            val yTo = activity.the_img1.y + dpToPx(activity, 170)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(PanGestureListenerQ144PanPointerClosure(this))

            return true
        }
        return false
    }

    /**
     * Move check for question 146. An overlap with the_img3 moves the dragged half onto the_img1
     * (45 dp by 10 dp) while the_img3 fades in 500 ms. The_img4's move to 60 dp left of the_img1
     * is built here and handed, unstarted, to PanGestureListenerQ146PanTopHalfClosure.
     */
    fun q146_panTopHalf(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img3

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()

            val xTo1 = activity.the_img1.x + dpToPx(activity, 45)
            val yTo1 = activity.the_img1.y + dpToPx(activity, 10)

            val xTo = activity.the_img1.x - dpToPx(activity, 60)
            val yTo = activity.the_img1.y + dpToPx(activity, 10)

            val duration = 1_000L
            val duration2 = 500L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo1).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo1).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(activity.the_img4, "x", xTo).setDuration(duration2)
            val anim4 = ObjectAnimator.ofFloat(activity.the_img4, "y", yTo).setDuration(duration2)
            val anim5 = ObjectAnimator.ofFloat(activity.the_img3, "alpha", 0f).setDuration(duration2)

            val animSet1 = AnimatorSet()
            animSet1.playTogether(anim1, anim2, anim5)
            animSet1.start()

            animSet1.addListener(PanGestureListenerQ146PanTopHalfClosure(this, anim3, anim4))
            return true
        }
        return false
    }

    /**
     * Move check for question 147. Each number dropped on the_img6 goes into the next free
     * position in a row and can no longer be clicked. temp1_IntValue counts the numbers placed so
     * far and picks the position.
     */
    fun q147_panNum(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img6

        if (activity.isIntersect(view, targetView)) {
            isFinishedRecognized = true
            view.isClickable = false
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()
            val duration = 400L

            // Each position is 41 dp to the right of the previous one, starting 15 dp into the
            // target. Example: with two numbers placed, temp1_IntValue = 2 puts this one at 15 +
            // 82 = 97 dp from the target's left edge.
            val xTo = targetView.x + dpToPx(activity, 15) + dpToPx(activity, activity.temp1_IntValue*41)
            val yTo = targetView.y + dpToPx(activity, 8)

            // The "0" piece is pulled 8 dp further left when it lands in the second position and
            // the_img1 or the_img0 has intValue 1.
            val anim1 = ObjectAnimator.ofFloat(view, "x", if ((activity.the_img1.intValue == 1 || activity.the_img0.intValue == 1) && view.customID == "0" && activity.temp1_IntValue == 1)
                xTo-dpToPx(activity,8) else xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animSetXY = AnimatorSet()
            animSetXY.playTogether(anim1, anim2)
            animSetXY.start()
            animSetXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    stopProtectingScreen(activity)
                }
            })
            // These counters are updated right away, not at the animation's end, so a drop made
            // before the slide finishes already gets the next position.
            view.intValue = 1
            activity.temp1_IntValue += 1
            return true
        }
        return false
    }

    /**
     * Move check for question 151. The arrow pops each of four balloons (the_img2 to the_img5) at
     * most once. The pop needs an overlap while the arrow's x is still left of the balloon's x.
     * intValue 1 marks a popped balloon, which gets a new image, the pop sound and a 300 ms fade.
     */
    fun q151_panArrow(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView1 = activity.the_img2
        val targetView2 = activity.the_img3
        val targetView3 = activity.the_img4
        val targetView4 = activity.the_img5

        val location = IntArray(2)
        val target1 = IntArray(2)
        val target2 = IntArray(2)
        val target3 = IntArray(2)
        val target4 = IntArray(2)
        view.getLocationOnScreen(location)
        targetView1.getLocationOnScreen(target1)
        targetView2.getLocationOnScreen(target2)
        targetView3.getLocationOnScreen(target3)
        targetView4.getLocationOnScreen(target4)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rect1 = Rect(target1[0], target1[1], target1[0] + targetView1.measuredWidth, target1[1] + targetView1.measuredHeight)
        val rect2 = Rect(target2[0], target2[1], target2[0] + targetView2.measuredWidth, target2[1] + targetView2.measuredHeight)
        val rect3 = Rect(target3[0], target3[1], target3[0] + targetView3.measuredWidth, target3[1] + targetView3.measuredHeight)
        val rect4 = Rect(target4[0], target4[1], target4[0] + targetView4.measuredWidth, target4[1] + targetView4.measuredHeight)

        // Rect.intersects only tests for overlap and leaves both boxes unchanged, so one box can
        // be tested against all four balloons in the same pass.
        if (Rect.intersects(rectFirst, rect1) && targetView1.intValue == 0 && view.x < targetView1.x) {
            targetView1.intValue = 1
            targetView1.setImageResource(R.drawable.q151_img8)
            activity.soundPlayer.playSound(R.raw.baloon_pop)
            targetView1.animate().alpha(0f).setDuration(300).start()
        }
        if (Rect.intersects(rectFirst, rect2) && targetView2.intValue == 0 && view.x < targetView2.x) {
            targetView2.intValue = 1
            targetView2.setImageResource(R.drawable.q151_img9)
            activity.soundPlayer.playSound(R.raw.baloon_pop)
            targetView2.animate().alpha(0f).setDuration(300).start()
        }
        if (Rect.intersects(rectFirst, rect3) && targetView3.intValue == 0 && view.x < targetView3.x) {
            targetView3.intValue = 1
            targetView3.setImageResource(R.drawable.q151_img7)
            activity.soundPlayer.playSound(R.raw.baloon_pop)
            targetView3.animate().alpha(0f).setDuration(300).start()
        }
        if (Rect.intersects(rectFirst, rect4) && targetView4.intValue == 0 && view.x < targetView4.x) {
            targetView4.intValue = 1
            targetView4.setImageResource(R.drawable.q151_img6)
            activity.soundPlayer.playSound(R.raw.baloon_pop)
            targetView4.animate().alpha(0f).setDuration(300).start()
        }
        // Always false, so onTouch reports every move for this question as not consumed. The
        // gesture is never marked finished here, so one drag can pop several balloons.
        return false
    }

    /**
     * Move check for question 154. There are three slots (the_img11 to the_img13). A slot is free
     * while its intValue is 0 and, once filled, holds the intValue of the number placed on it. The
     * first free slot the number overlaps takes it, and the number snaps 7 dp by 9 dp inside the
     * slot over 300 ms.
     */
    fun q154_panNumber(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView1 = activity.the_img11
        val targetView2 = activity.the_img12
        val targetView3 = activity.the_img13

        val location = IntArray(2)
        val target1 = IntArray(2)
        val target2 = IntArray(2)
        val target3 = IntArray(2)
        view.getLocationOnScreen(location)
        targetView1.getLocationOnScreen(target1)
        targetView2.getLocationOnScreen(target2)
        targetView3.getLocationOnScreen(target3)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rect1 = Rect(target1[0], target1[1], target1[0] + targetView1.measuredWidth, target1[1] + targetView1.measuredHeight)
        val rect2 = Rect(target2[0], target2[1], target2[0] + targetView2.measuredWidth, target2[1] + targetView2.measuredHeight)
        val rect3 = Rect(target3[0], target3[1], target3[0] + targetView3.measuredWidth, target3[1] + targetView3.measuredHeight)

        if (Rect.intersects(rectFirst, rect1) && targetView1.intValue == 0) {
            targetView1.intValue = view.intValue
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val xTo = targetView1.x + dpToPx(activity, 7)
            val yTo = targetView1.y + dpToPx(activity, 9)
            view.animate().x(xTo).y(yTo).setDuration(300).start()
            return true
        }
        // A slot is freed when the number no longer overlaps it and the slot holds this number's
        // value, so dragging a placed number off its slot empties that slot again.
        if (!Rect.intersects(rectFirst, rect1) && targetView1.intValue != 0 && targetView1.intValue == view.intValue) {
            targetView1.intValue = 0
        }
        if (Rect.intersects(rectFirst, rect2) && targetView2.intValue == 0) {
            targetView2.intValue = view.intValue
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val xTo = targetView2.x + dpToPx(activity, 7)
            val yTo = targetView2.y + dpToPx(activity, 9)
            view.animate().x(xTo).y(yTo).setDuration(300).start()
            return true
        }
        if (!Rect.intersects(rectFirst, rect2) && targetView2.intValue != 0 && targetView2.intValue == view.intValue) {
            targetView2.intValue = 0
        }
        if (Rect.intersects(rectFirst, rect3) && targetView3.intValue == 0) {
            targetView3.intValue = view.intValue
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            val xTo = targetView3.x + dpToPx(activity, 7)
            val yTo = targetView3.y + dpToPx(activity, 9)
            view.animate().x(xTo).y(yTo).setDuration(300).start()
            return true
        }
        if (!Rect.intersects(rectFirst, rect3) && targetView3.intValue != 0 && targetView3.intValue == view.intValue) {
            targetView3.intValue = 0
        }
        return false
    }

    /**
     * Move check for question 161. Dragging a racer onto its rival (the_img7, or the_img8 when the
     * dragged one is tagged "dog") swaps their originalOrigin positions over 400 ms.
     * temp1_IntValue then set to 1 stops further swaps.
     */
    fun q161_panRacers(view: View?, event: MotionEvent?): Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        var targetView = activity.the_img7
        if (view.customID == "dog") {
            targetView = activity.the_img8
        }

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond) && activity.temp1_IntValue == 0) {
            view.isClickable = false
            targetView.isClickable = false
            activity.soundPlayer.playMoveSound()
            isFinishedRecognized = true
            protectScreen(activity)
            activity.temp1_IntValue = 1

            val xTo1 = view.originalOrigin.x
            val yTo1 = view.originalOrigin.y
            val xTo2 = targetView.originalOrigin.x
            val yTo2 = targetView.originalOrigin.y

            val duration = 400L

            // the two racers swap their places
            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo2).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo2).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(targetView, "x", xTo1).setDuration(duration)
            val anim4 = ObjectAnimator.ofFloat(targetView, "y", yTo1).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2, anim3, anim4)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    stopProtectingScreen(activity)
                }
            })
            return true
        }
        // Without an overlap, each move sends both racers back to their own origins over 400 ms
        // and returns false, so a drag that misses keeps snapping back. Both branches need
        // temp1_IntValue to still be 0.
        if (!rectFirst.intersect(rectSecond) && activity.temp1_IntValue == 0) {
            activity.soundPlayer.playMoveSound()
            protectScreen(activity)

            val xTo1 = view.originalOrigin.x
            val yTo1 = view.originalOrigin.y
            val xTo2 = targetView.originalOrigin.x
            val yTo2 = targetView.originalOrigin.y

            val duration = 400L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo1).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo1).setDuration(duration)
            val anim3 = ObjectAnimator.ofFloat(targetView, "x", xTo2).setDuration(duration)
            val anim4 = ObjectAnimator.ofFloat(targetView, "y", yTo2).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2, anim3, anim4)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    stopProtectingScreen(activity)
                }
            })
            return false
        }
        return false
    }

    /**
     * Move check for question 175. It works on the_img8 and the_img2 directly. While the_img8 is
     * at or above its originalOrigin, the_img2 is kept 88 dp above it. Once the_img8 comes within
     * 162 dp below the_img4's top, both settle into final places.
     */
    fun q175_panDirt(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        if (activity.the_img8.y <= activity.the_img8.originalOrigin.y) {
            activity.the_img2.y = activity.the_img8.y - dpToPx(activity, 88)
        }
        if (activity.the_img8.y <= activity.the_img4.y + dpToPx(activity,162)) {
            activity.soundPlayer.playMoveSound()
            activity.temp3_IntValue = 1
            activity.the_img8.isClickable = false

            // Final targets: the_img8 goes to 80 dp below the_img4's y and the_img2 to 88 dp above
            // that. The value named xTo1 is a y position. Both move over 700 ms, and
            // temp3_IntValue marks completion.
            val xTo1 = activity.the_img4.y + dpToPx(activity, 80)
            val yTo1 = activity.the_img4.y + dpToPx(activity, 80) - dpToPx(activity, 88)

            val duration = 700L


            val anim1 = ObjectAnimator.ofFloat(activity.the_img8, "y", xTo1).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(activity.the_img2, "y", yTo1).setDuration(duration)
            val animSet1 = AnimatorSet()
            animSet1.playTogether(anim1, anim2)
            animSet1.start()

            isFinishedRecognized = true
            return true
        }
        return false
    }

    /**
     * Move check for question 176. Tags shape1 to shape4 map to slots the_img5 to the_img8. An
     * untagged view is tested against a fresh CustomImageView that is not in any layout and has no
     * measured size. The slot box is shrunk by 8 dp per side before the overlap test.
     */
    fun q176_panShapes(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true

        view!!
        view as CustomImageView
        var targetView = CustomImageView(activity)

        when (view.customID) {
            "shape1" -> targetView = activity.the_img5
            "shape2" -> targetView = activity.the_img6
            "shape3" -> targetView = activity.the_img7
            "shape4" -> targetView = activity.the_img8
        }

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        rectSecond.inset(dpToPx(activity, 8), dpToPx(activity, 8))
        if (rectFirst.intersect(rectSecond)) {
            // Every shape except shape3 snaps onto its slot's corner over 350 ms. At the end its
            // intValue is set to 1, and the question passes once the_img1 to the_img4 all have
            // intValue 1 while temp2_IntValue is still 0.
            if (view.customID != "shape3") {
                activity.soundPlayer.playMoveSound()
                protectScreen(activity)

                val xTo = targetView.x
                val yTo = targetView.y

                val duration = 350L

                val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
                val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
                val animXY = AnimatorSet()
                animXY.playTogether(anim1, anim2)
                animXY.start()
                animXY.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view.intValue = 1
                        if (activity.temp2_IntValue == 0 && activity.the_img1.intValue == 1 && activity.the_img2.intValue == 1 && activity.the_img3.intValue == 1 && activity.the_img4.intValue == 1) {
                            tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                            activity.temp2_IntValue = 1
                        } else {
                            stopProtectingScreen(activity)
                        }
                    }
                })
            } else if (view.customID == "shape3" && view.intValue == 1) {
                // shape3 snaps only when its own intValue is already 1, and lands offset up and
                // left by a fraction of the q176_img3 drawable's size.
                protectScreen(activity)
                activity.soundPlayer.playMoveSound()
                val img1 = activity.resources.getDrawable(R.drawable.q176_img3, activity.theme)
                // Example: a 400 × 300 drawable gives offsets of -46.8 and -34.5 px, so the
                // shape's corner sits that far up and left of the slot's.
                val xOffset = -img1.intrinsicWidth * 0.117
                val yOffset = -img1.intrinsicHeight * 0.115

                val xTo = targetView.x + xOffset
                val yTo = targetView.y + yOffset

                val duration = 350L

                val anim1 = ObjectAnimator.ofFloat(view, "x", xTo.toFloat()).setDuration(duration)
                val anim2 = ObjectAnimator.ofFloat(view, "y", yTo.toFloat()).setDuration(duration)
                val animXY = AnimatorSet()
                animXY.playTogether(anim1, anim2)
                animXY.start()
                animXY.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        view.intValue = 1
                        if (activity.temp2_IntValue == 0 && activity.the_img1.intValue == 1 && activity.the_img2.intValue == 1 && activity.the_img3.intValue == 1 && activity.the_img4.intValue == 1) {
                            tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                            activity.temp2_IntValue = 1
                        } else {
                            stopProtectingScreen(activity)
                        }
                    }
                })
            }
        }


        // Always false, and isFinishedRecognized is left untouched, so each further move over a
        // slot runs this check and its snap again.
        return false
    }

    /**
     * Release check for question 178. The move sound plays on every release. If more than half the
     * bulb's width is past either screen edge, temp1_IntValue becomes 1 and the bulb slides fully
     * off that side over 500 ms. Example: width 200 on a 1080 screen needs x > 980.
     */
    fun q178_panBulb(view: View?, event: MotionEvent?) : Boolean {
        view!!
        activity.soundPlayer.playMoveSound()
        if ((view.x + view.width - screenWidth) / view.width > 0.5f) {
            activity.temp1_IntValue = 1
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", ((screenWidth + view.width)+5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            return true
        }
        if (view.x < 0 && Math.abs(view.x) / view.width > 0.5f) {
            activity.temp1_IntValue = 1
            val duration = 500L
            val anim = ObjectAnimator.ofFloat(view, "x", (-view.width-5).toFloat()).setDuration(duration)
            val animSet = AnimatorSet()
            animSet.playTogether(anim)
            animSet.start()
            return true
        }
        return false
    }

    /**
     * Release action for question 179. The first non-tap release hides the_img9, swaps the_img1's
     * image and plays the crying sound, with temp4_IntValue recording that this happened. Every
     * later release only plays the move sound.
     */
    fun q179_panThenCry() {
        if (activity.temp4_IntValue == 0) {
            activity.temp4_IntValue = 1
            activity.the_img9.alpha = 0f
            activity.the_img1.setImageResource(R.drawable.q179_img8)
            activity.soundPlayer.playSound(R.raw.baby_crying)
        } else {
            activity.soundPlayer.playMoveSound()
        }
    }

    /**
     * Move check for question 185. It ignores the dragged view and instead tests whether the_img6
     * still overlaps the_img9, with the_img9's box shrunk by 35 dp per side. The first move after
     * they separate (while temp1_IntValue is 0) starts a 1.5 s fade of the_img4 to 0.6 alpha.
     */
    fun q185_panCloud(view: View?, event: MotionEvent?) : Boolean{
        if (isFinishedRecognized) return true
        val targetView = activity.the_img6
        val secondImage = activity.the_img9

        val location = IntArray(2)
        val target = IntArray(2)
        targetView.getLocationOnScreen(location)
        secondImage.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + targetView.measuredWidth, location[1] + targetView.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + secondImage.measuredWidth, target[1] + secondImage.measuredHeight)
        rectSecond.inset(dpToPx(activity, 35), dpToPx(activity, 35))
        if (!rectFirst.intersect(rectSecond) && activity.temp1_IntValue == 0) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()

            activity.temp1_IntValue = 1
            activity.the_img4.animate()
                    .alpha(0.6f)
                    .setDuration(1_500L)
                    .start()

            // The delayed step is timed to start as the 1.5 s fade ends. It swaps the_img4's
            // image, plays the water-drop sound and then hides it within 100 ms. Handler() posts
            // to the looper of the thread that runs this touch code.
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    activity.the_img4.setImageResource(R.drawable.q185_img5)
                    activity.soundPlayer.playSound(R.raw.water_drop)
                    val anim2 = ObjectAnimator.ofFloat(activity.the_img4, "alpha",  0f).setDuration(100)
                    val animSet1 = AnimatorSet()
                    animSet1.playTogether(anim2)
                    animSet1.start()
                }

            }, 1_500L)


            return true
        }
        return false
    }

    /**
     * Move action for question 181. At most once per second, guarded by temp1_IntValue and a
     * Handler that clears it after 1 s, the pending the_TimerTask1 is cancelled and a new
     * PanGestureListenerQ181TapRightAnswerClosure is scheduled 25 s out. Each drag therefore
     * pushes the deadline back: drags at 0 s and 10 s make it fire at 35 s.
     */
    fun q181_panObjects(view: View?, event: MotionEvent?) {
        if (activity.temp1_IntValue == 0) {
            activity.temp1_IntValue = 1
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    activity.temp1_IntValue = 0
                }
            }, 1_000L)

            activity.the_TimerTask1.cancel()
            val timer2 = activity.the_TaskTimer
            val timerTask2 = PanGestureListenerQ181TapRightAnswerClosure(this)
            timer2.schedule(timerTask2, 25_000)
            // The new task is stored so the next reschedule can cancel it. A cancelled
            // java.util.TimerTask cannot be scheduled again, which is why a new one is built each
            // time.
            activity.the_TimerTask1 = timerTask2
        }
    }

    /**
     * Move check for question 171. An overlap with the_img2 sends the banana to 43 dp by 45 dp
     * inside the target over 400 ms, and PanGestureListenerQ171PanBananaClosure handles the end.
     */
    fun q171_panBanana(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img2

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)

        if (rectFirst.intersect(rectSecond)) {
            activity.soundPlayer.playMoveSound()
            isFinishedRecognized = true
            protectScreen(activity)
            val anim2 = ObjectAnimator.ofFloat(view, "x", activity.the_img2.x + dpToPx(activity,43)).setDuration(400)
            val anim3 = ObjectAnimator.ofFloat(view, "y", activity.the_img2.y + dpToPx(activity,45)).setDuration(400)
            val animSet2 = AnimatorSet()
            animSet2.playTogether(anim2, anim3)
            animSet2.start()
            animSet2.addListener(PanGestureListenerQ171PanBananaClosure(this))
            return true
        }

        return false
    }

    /**
     * Release check for question 187. It tests the_img2, with its box shrunk by 20 dp horizontally
     * and 10 dp vertically, against the_img4, not the dragged view. On overlap it hides the_img3
     * and the_img5, moves the_img4 to 22 dp by 10 dp inside the_img2 over one second, then calls
     * tapRightAnswer.
     */
    fun q187_panEgg(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        val targetView = activity.the_img2
        val secondImage = activity.the_img4

        val location = IntArray(2)
        val target = IntArray(2)
        targetView.getLocationOnScreen(location)
        secondImage.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + targetView.measuredWidth, location[1] + targetView.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + secondImage.measuredWidth, target[1] + secondImage.measuredHeight)
        rectFirst.inset(dpToPx(activity, 20), dpToPx(activity, 10))
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)
            activity.soundPlayer.playMoveSound()
            activity.the_img3.alpha = 0f
            activity.the_img5.alpha = 0f

            val xTo = activity.the_img2.x + dpToPx(activity, 22)
            val yTo = activity.the_img2.y + dpToPx(activity, 10)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(secondImage, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(secondImage, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 191. Tags shape1, shape3 and shape5 map to the_img2, the_img4 and
     * the_img7, and other tags get an unattached placeholder. A snap sets the shape's intValue to
     * 1. The question passes once the_img1, the_img3 and the_img5 all have intValue 1, with
     * temp1_IntValue making that happen once.
     */
    fun q191_panShapes(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true

        view!!
        view as CustomImageView
        var targetView = CustomImageView(activity)

        when (view.customID) {
            "shape1" -> targetView = activity.the_img2
            "shape3" -> targetView = activity.the_img4
            "shape5" -> targetView = activity.the_img7
        }

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        rectSecond.inset(dpToPx(activity, 20), dpToPx(activity, 20))
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playMoveSound()
            protectScreen(activity)

            val xTo = targetView.x
            val yTo = targetView.y

            val duration = 350L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)
            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    view.intValue = 1
                    if (activity.temp1_IntValue == 0 && activity.the_img1.intValue == 1 && activity.the_img3.intValue == 1 && activity.the_img5.intValue == 1) {
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                        activity.temp1_IntValue = 1
                    } else {
                        stopProtectingScreen(activity)
                    }
                }
            })
            return true
        }
        return false
    }

    /**
     * Move action for question 193. While the view tagged "safe" is dragged, the_img2 is placed at
     * once at 10 dp by 95 dp from the_img1, so it travels with the safe. Other tags do nothing.
     */
    fun q193_move(view: View?, event: MotionEvent?) {
        if (isFinishedRecognized) return
        view!!
        view as CustomImageView

        when (view.customID) {
            "safe" -> {
                val xTo = activity.the_img1.x + dpToPx(activity, 10)
                val yTo = activity.the_img1.y + dpToPx(activity, 95)
                activity.the_img2.animate()
                    .x(xTo)
                    .y(yTo)
                    .setDuration(0)
                    .start()
            }
        }
    }

    /**
     * Release check for question 194. It runs in stages chosen by the fish's intValue, which is
     * not changed here. The move sound plays even after the gesture has finished, because it comes
     * before the guard.
     */
    fun q194_panFish(view: View?, event: MotionEvent?) : Boolean {
        activity.soundPlayer.playMoveSound()
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView2 = activity.the_img1

        // Stage 0: releasing the fish over the_img1 sets the_img3's intValue and replaces both
        // pending timer tasks. One fires after 8 s and the other after 10 s, measured from this
        // release.
        if (view.intValue == 0) {
            if (activity.isIntersect(view, targetView2)) {
                activity.the_img3.intValue = 1
                activity.the_TimerTask1.cancel()
                val timer1 = activity.the_TaskTimer
                val timerTask = PanGestureListenerQ194ShowFishImg4Closure(this)
                timer1.schedule(timerTask, 8_000)
                activity.the_TimerTask1 = timerTask

                activity.the_TimerTask2.cancel()
                val timer2 = activity.the_TaskTimer
                val timerTask2 = PanGestureListenerQ194ShowFishImg5Closure(this)
                timer2.schedule(timerTask2, 10_000)
                activity.the_TimerTask2 = timerTask2
            }
        } else if (view.intValue == 1) {
            if (!activity.isIntersect(view, targetView2)) {
                activity.the_TimerTask1.cancel()
                activity.the_TimerTask2.cancel()
            }
        } else if (view.intValue == 2) {
            if (!activity.isIntersect(view, targetView2)) {
                isFinishedRecognized = true
                activity.the_TimerTask2.cancel()
                activity.the_img2.alpha = 0f
                activity.the_img7.alpha = 0f
                activity.the_img6.alpha = 1f
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                    }
                }, 1_000)
                return true
            }
        }
        return false
    }

    /**
     * Release check for question 201. A release of the "safe" puts the_img3 at 15 dp by 78 dp from
     * the_img1 straight away. Any other view that overlaps the_img3 plays unlock and slides to the
     * target's on-screen location while fading in 250 ms. PanGestureListenerQ201PanObjectsClosure
     * gets the view at the end.
     */
    fun q201_panObjects(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img3

        if (view.customID == "safe") {
            val xTo = activity.the_img1.x + dpToPx(activity, 15)
            val yTo = activity.the_img1.y + dpToPx(activity, 78)
            activity.the_img3.animate()
                .x(xTo)
                .y(yTo)
                .setDuration(0)
                .start()
        } else {
            //check if view is inside target
            val location = IntArray(2)
            val target = IntArray(2)
            view.getLocationOnScreen(location)
            targetView.getLocationOnScreen(target)

            val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
            val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
            if (rectFirst.intersect(rectSecond)) {
                isFinishedRecognized = true
                activity.soundPlayer.playSound(R.raw.unlock)
                protectScreen(activity)

                val xTo = target[0].toFloat()
                val yTo = target[1].toFloat()

                val duration = 500L

                val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
                val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

                val anim4 = ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(duration / 2)

                val animXY = AnimatorSet()
                animXY.playTogether(anim1, anim2, anim4)
                animXY.start()
                animXY.addListener(PanGestureListenerQ201PanObjectsClosure(this, view))

                return true
            }
        }
        return false
    }

    /**
     * Move check for question 203. It works on the_img1 and uses the q203_img2 drawable's height
     * as the plank height. Once the gap between the_img1's top and the bottom of a plank sitting
     * at the_img2 is at most 30 dp, the_img1 settles 2 dp above that plank bottom over 500 ms.
     */
    fun q203_panFloor(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        val woodDrawable = activity.resources.getDrawable(R.drawable.q203_img2, activity.theme)
        val woodHeight = woodDrawable.intrinsicHeight.toFloat()

        // Example: plank height 120, the_img2.y = 400 and the_img1.y = 540 give 540 - 120 - 400 =
        // 20 ≤ 30 dp, so the_img1 drops to 400 + 120 - 2 dp. temp1_IntValue and isClickable =
        // false make this happen once.
        if (activity.the_img1.y - woodHeight - activity.the_img2.y <= dpToPx(activity, 30) && activity.temp1_IntValue == 0) {
            activity.soundPlayer.playMoveSound()
            activity.temp1_IntValue = 1
            activity.the_img1.isClickable = false
            val yTo = activity.the_img2.y + woodHeight - dpToPx(activity, 2)
            isFinishedRecognized = true

            val anim1 = ObjectAnimator.ofFloat(activity.the_img1, "y", yTo).setDuration(500)
            val animSet1 = AnimatorSet()
            animSet1.playTogether(anim1)
            animSet1.start()

            return true
        }
        return false
    }

    /**
     * Move action for question 201. Dragging the view tagged "key" raises its z to 100, so it is
     * drawn above lower-z siblings while it moves over them. The raise stays after the drag.
     */
    fun q201_move(view: View?, event: MotionEvent?) {
        if (isFinishedRecognized) return
        view!!
        view as CustomImageView
        when (view.customID) {
            "key" -> view.z = 100f
        }
    }

    /**
     * Move check for question 210. A key overlapping the_img5 plays unlock, slides onto the
     * target's corner and fades over 500 ms. At the end its alpha is set to 0, the_img1's image is
     * swapped, temp1_IntValue is set to 1 and stopProtectingScreen runs.
     */
    fun q210_panKey(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img5

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            activity.soundPlayer.playSound(R.raw.unlock)
            protectScreen(activity)

            val xTo = targetView.x
            val yTo = targetView.y

            val duration = 500L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val anim3 = ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2, anim3)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    view.alpha = 0f
                    activity.the_img1.setImageResource(R.drawable.q210_img2)
                    activity.temp1_IntValue = 1
                    stopProtectingScreen(activity)
                }
            })
            return true
        }
        return false
    }

    /**
     * Move check for question 202. The "safe" again carries the_img3 at 15 dp by 78 dp from
     * the_img1. The "key" plays key_found on its first move, then unlocks on an overlap with
     * the_img3 like q201_panObjects, ending in PanGestureListenerQ202PanKeyClosure. Views with
     * other tags are ignored.
     */
    fun q202_panKey(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img3

        if (view.customID == "safe") {
            val xTo = activity.the_img1.x + dpToPx(activity, 15)
            val yTo = activity.the_img1.y + dpToPx(activity, 78)
            activity.the_img3.animate()
                .x(xTo)
                .y(yTo)
                .setDuration(0)
                .start()
        } else if (view.customID == "key"){
            //check if view is inside target
            if (activity.temp1_IntValue == 0) {
                activity.temp1_IntValue = 1
                activity.soundPlayer.playSound(R.raw.key_found)
            }
            val location = IntArray(2)
            val target = IntArray(2)
            view.getLocationOnScreen(location)
            targetView.getLocationOnScreen(target)

            val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
            val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
            if (rectFirst.intersect(rectSecond)) {
                isFinishedRecognized = true
                activity.soundPlayer.playSound(R.raw.unlock)
                protectScreen(activity)

                val xTo = target[0].toFloat()
                val yTo = target[1].toFloat()

                val duration = 500L

                val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
                val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

                val anim4 = ObjectAnimator.ofFloat(view, "alpha", 0f).setDuration(duration / 2)

                val animXY = AnimatorSet()
                animXY.playTogether(anim1, anim2, anim4)
                animXY.start()
                animXY.addListener(PanGestureListenerQ202PanKeyClosure(this))

                return true
            }
        }
        return false
    }

    /**
     * Move check for question 100. An overlap with the_img3 sends the hyphen to 278 dp by 26 dp
     * from the_img1's corner over one second, then calls tapRightAnswer.
     */
    fun q100_panHyphen(view: View?, event: MotionEvent?) : Boolean {
        if (isFinishedRecognized) return true
        view!!
        view as CustomImageView
        val targetView = activity.the_img3

        val location = IntArray(2)
        val target = IntArray(2)
        view.getLocationOnScreen(location)
        targetView.getLocationOnScreen(target)

        val rectFirst = Rect(location[0], location[1], location[0] + view.measuredWidth, location[1] + view.measuredHeight)
        val rectSecond = Rect(target[0], target[1], target[0] + targetView.measuredWidth, target[1] + targetView.measuredHeight)
        if (rectFirst.intersect(rectSecond)) {
            isFinishedRecognized = true
            protectScreen(activity)

            activity.soundPlayer.playMoveSound()

            val xTo = activity.the_img1.x + dpToPx(activity, 278)
            val yTo = activity.the_img1.y + dpToPx(activity, 26)

            val duration = 1_000L

            val anim1 = ObjectAnimator.ofFloat(view, "x", xTo).setDuration(duration)
            val anim2 = ObjectAnimator.ofFloat(view, "y", yTo).setDuration(duration)

            val animXY = AnimatorSet()
            animXY.playTogether(anim1, anim2)
            animXY.start()
            animXY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    tapRightAnswer(activity, activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            })

            return true
        }
        return false
    }

    /**
     * Release action for question 217. Every non-tap release plays the move sound and adds a
     * further image to the question view. The new image is made clickable and given its own
     * PanGestureListener for the activity's current question ID, so each release creates another
     * view that can be dragged on its own.
     */
    fun q217_panRabbit(view: View?, event: MotionEvent?) {
        activity.soundPlayer.playMoveSound()
        val img2 = activity.addImageToQuestionView(R.drawable.q217_img2, true, true, 75, 0, true)
        // It is made clickable before the listener is attached, so onTouch returning false for
        // ACTION_DOWN still leaves the view's own handling to keep the gesture coming.
        img2.isClickable = true
        img2.setOnTouchListener(PanGestureListener(activity, activity.gameConfig.currentQuestionID, screenWidth, screenHeight))
    }

}

/**
 * These set the axis locks by a call rather than by assigning the property. Setting both locks
 * keeps the view from moving at all while the move checks still run.
 */
fun PanGestureListener.setPanOnlyX(value: Boolean) { isPanOnlyX = value }
fun PanGestureListener.setPanOnlyY(value: Boolean) { isPanOnlyY = value }
