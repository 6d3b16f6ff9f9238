package com.renrivan.brainquiz

import android.graphics.PointF
import android.view.MotionEvent

// Rubbing (tickling): a stroke is a horizontal move of at least distanceForTickleGesture px that turns
// back against the one before it. Each stroke adds to rubbingCount; from requiredTickles strokes on,
// every new stroke is reported with onRub. As CustomSwipeGestureDetector, a touch is consumed only once the
// finger moves, so a short, still tap reaches the view's own click.
class RubGestureDetector(private val mListener: OnRubGestureListener?) {
    enum class Direction {
        unknown,
        left,
        right
    }

    var distanceForTickleGesture = 25
    var requiredTickles = 2
    var rubbingCount = 0

    private var curRubbingStart = PointF(0f, 0f)
    private var lastDirection = Direction.unknown
    private var actionDownPoint = PointF(0f, 0f)
    private var touchDownTime = 0L
    private val touchTimeFactor = 250
    private val touchMoveFactor = 15
    private var isConsumed = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                rubbingCount = 0
                lastDirection = Direction.unknown
                curRubbingStart = PointF(event.x, event.y)
                mListener?.onDown(this, event)
                isConsumed = false
                actionDownPoint = PointF(event.rawX, event.rawY)
                touchDownTime = event.eventTime
            }
            MotionEvent.ACTION_MOVE -> {
                mListener?.onMove(this, event)
                val moveAmount = event.x - curRubbingStart.x
                val curDirection = if (moveAmount < 0) Direction.left else Direction.right
                if (Math.abs(moveAmount) >= distanceForTickleGesture && curDirection != lastDirection) {
                    rubbingCount++
                    curRubbingStart = PointF(event.x, event.y)
                    lastDirection = curDirection
                    if (rubbingCount >= requiredTickles) mListener?.onRub(this)
                } else if (curDirection == lastDirection) curRubbingStart = PointF(event.x, event.y)
                isConsumed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val distance = Math.abs(event.rawX - actionDownPoint.x) + Math.abs(event.rawY - actionDownPoint.y)
                if (event.eventTime - touchDownTime < touchTimeFactor && distance < touchMoveFactor) isConsumed = false
                mListener?.onEnd(this)
            }
        }
        return isConsumed
    }

    interface OnRubGestureListener {
        fun onRub(rubDetector: RubGestureDetector?)
        fun onMove(rubDetector: RubGestureDetector?, event: MotionEvent)
        fun onDown(rubDetector: RubGestureDetector?, event: MotionEvent)
        fun onEnd(rubDetector: RubGestureDetector?)
    }
}

fun RubGestureDetector.setDistanceForTickleGesture(distance: Int) { distanceForTickleGesture = distance }
fun RubGestureDetector.setRequiredTickles(tickles: Int) { requiredTickles = tickles }
