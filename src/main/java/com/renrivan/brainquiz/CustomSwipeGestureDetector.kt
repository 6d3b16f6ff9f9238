/*
 * Turns one touch stream into swipe reports for an optional listener. ACTION_DOWN must come first:
 * it stores the view-local start point for swipe distances, plus the raw point and time for the
 * tap test. Each ACTION_MOVE measures from that start and calls onMove. It then calls onSwipe
 * whenever the displacement on the configured axis passes the threshold in a wanted direction, so
 * one long drag can fire onSwipe many times. ACTION_UP clears the start state and calls onEnd.
 */
package com.renrivan.brainquiz

import android.graphics.PointF
import android.view.MotionEvent
import java.util.Calendar
import java.util.Date

class CustomSwipeGestureDetector(private val mListener: OnSwipeGestureListener?) {
    enum class Direction {
        left,
        right,
        up,
        down,
        unknown,
        leftright,
        updown
    }

    enum class H_Direction {
        Direction_H_Unknown,
        DirectionLeft,
        DirectionRight
    }

    /**
     * Threshold in pixels along one axis; a move must exceed it, not merely reach it.
     */
    var distanceForRecognizingGesture = 30f
    // the closet direction to determine which direction of gesture to respond to
    // if set to leftright, then up/down will be neglected.
    var directionToRecognize = Direction.unknown
    private  var actionDownPoint = PointF(0f, 0f)
    /**
     * Tap limits compare the raw down point with the up point: under 250 ms apart and under 15 px
     * of combined x plus y movement.
     */
    private val touchTimeFactor = 250
    private val touchMoveFactor = 15


    /**
     * The view-local down point that every move measures from; it is reset to (0,0) on up.
     */
    var curRubbingStart = PointF(0.0f, 0.0f)
    var lastHDirection = H_Direction.Direction_H_Unknown
    var lastVDirection = V_Direction.Direction_V_Unknown
    var rubbingPoint = PointF(0.0f, 0.0f)

    /**
     * Set on each down. ACTION_UP reads it, so an up without a prior down fails here.
     */
    lateinit var touchDownTime: Date

    /**
     * False after a down and true after any move; onTouchEvent returns it.
     */
    var isConsumed = false

    enum class V_Direction {
        Direction_V_Unknown,
        DirectionUp,
        DirectionDown
    }

    fun onTouchEvent(event: MotionEvent): Boolean {


        // Masking drops the pointer-index bits. Actions not listed, such as cancel, leave all
        // state unchanged and return the current flag.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                curRubbingStart = PointF(event.x, event.y)
                mListener?.onDown(this, event)
                isConsumed = false
                // click
                actionDownPoint = PointF(event.rawX, event.rawY)

                val currentDate = Calendar.getInstance()
                touchDownTime = currentDate.time
            }

            MotionEvent.ACTION_UP -> {
                curRubbingStart = PointF(0.0f, 0.0f)
                lastHDirection = H_Direction.Direction_H_Unknown
                lastVDirection = V_Direction.Direction_V_Unknown

                val currentDate = Calendar.getInstance()
                val date = currentDate.time

                // Example: a down at 1000 ms and an up at 1200 ms give 200, which is under 250, so
                // the time test passes.
                val timeStampDiff = date.time - touchDownTime.time
                val isTimeDiffNotExceed = timeStampDiff < touchTimeFactor

                val xDiffValue = Math.abs(event.rawX - actionDownPoint.x)
                val yDiffValue = Math.abs(event.rawY - actionDownPoint.y)
                // Example: moving 5 px across and 8 px down gives 5 + 8 = 13, which is under 15.
                val isActionDistanceNotExceed = xDiffValue + yDiffValue < touchMoveFactor

                // A short, near-still touch returns false even if moves set the flag to true. Any
                // longer or farther touch keeps the true that the moves set.
                if (isActionDistanceNotExceed && isTimeDiffNotExceed) {

                    isConsumed = false
                }

                mListener?.onEnd(this)

            }
            MotionEvent.ACTION_MOVE -> {

                //For Swipe
                rubbingPoint = PointF(event.x, event.y)
                val distX = rubbingPoint.x - curRubbingStart.x
                val distY = rubbingPoint.y - curRubbingStart.y

                // Zero horizontal displacement counts as right, and zero vertical displacement
                // counts as down.
                val hDirection = if (distX < 0)
                    H_Direction.DirectionLeft
                else
                    H_Direction.DirectionRight

                val vDirection = if (distY < 0)
                    V_Direction.DirectionUp
                else if (distY > 0)
                    V_Direction.DirectionDown
                else
                    V_Direction.DirectionDown

                mListener?.onMove(this, event)
                // Example: with a threshold of 30, a distX of -35 fires for left, while -30 does
                // not. Direction.unknown matches no branch, so only onMove is reported.
                when (directionToRecognize) {
                    CustomSwipeGestureDetector.Direction.left -> if (Math.abs(distX) > distanceForRecognizingGesture) {
                        if (hDirection == H_Direction.DirectionLeft) {
                            mListener?.onSwipe(this)
                        }
                    }
                    CustomSwipeGestureDetector.Direction.right -> if (Math.abs(distX) > distanceForRecognizingGesture) {
                        if (hDirection == H_Direction.DirectionRight) {
                            mListener?.onSwipe(this)
                        }
                    }
                    // hDirection is always left or right, so this fires for any horizontal move
                    // past the threshold. The updown case behaves the same way vertically.
                    CustomSwipeGestureDetector.Direction.leftright -> if (Math.abs(distX) > distanceForRecognizingGesture) {
                        if (hDirection == H_Direction.DirectionLeft || hDirection == H_Direction.DirectionRight) {
                            mListener?.onSwipe(this)
                        }
                    }
                    CustomSwipeGestureDetector.Direction.up ->
                        if (Math.abs(distY) > distanceForRecognizingGesture) {
                            if (vDirection == V_Direction.DirectionUp) {
                                mListener?.onSwipe(this)
                            }
                        }
                    CustomSwipeGestureDetector.Direction.down ->
                        if (Math.abs(distY) > distanceForRecognizingGesture) {
                            if (vDirection == V_Direction.DirectionDown) {
                                mListener?.onSwipe(this)
                            }
                        }
                    CustomSwipeGestureDetector.Direction.updown ->
                        if (Math.abs(distY) > distanceForRecognizingGesture) {
                            if (vDirection == V_Direction.DirectionDown || vDirection == V_Direction.DirectionUp) {
                                mListener?.onSwipe(this)
                            }
                        }
                    else -> {
                    }
                }
                // Every move marks the touch as consumed, even when no swipe fired.
                isConsumed = true
            }
        }
        return isConsumed
    }


    /**
     * onDown and onMove receive the triggering event. onEnd comes once per up.
     */
    interface OnSwipeGestureListener {
        fun onDown(swipeDetector: CustomSwipeGestureDetector?, event: MotionEvent)
        fun onMove(swipeDetector: CustomSwipeGestureDetector?, event: MotionEvent)
        fun onEnd(swipeDetector: CustomSwipeGestureDetector?)
        fun onSwipe(swipeDetector: CustomSwipeGestureDetector?)
    }
}

fun CustomSwipeGestureDetector.setDistanceForRecognizingGesture(distance: Int) { distanceForRecognizingGesture = distance.toFloat() }
fun CustomSwipeGestureDetector.setDirectionToRecognize(direction: CustomSwipeGestureDetector.Direction) { directionToRecognize = direction }
