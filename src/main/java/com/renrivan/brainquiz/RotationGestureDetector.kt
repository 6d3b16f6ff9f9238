/*
 * Tracks two pointers by id and turns the change in the angle of the line between them into a
 * rotation for each move. ACTION_DOWN records the first finger. ACTION_POINTER_DOWN records the
 * second and takes the starting line angle. Each move while both are known stores the wrapped step
 * in angle, makes it the new starting angle and calls OnRotation. Lifting any finger, or a cancel,
 * calls endRotation.
 */
package com.renrivan.brainquiz

import android.view.MotionEvent

// Two-finger rotation: angle is the turn in degrees of the line between the two fingers, from where it
// stood when last reported to now (positive when the fingers turn anticlockwise on screen).
class RotationGestureDetector(private val mListener: OnRotationGestureListener?) {
    private val INVALID_POINTER_ID = -1
    private var ptrID1 = INVALID_POINTER_ID
    private var ptrID2 = INVALID_POINTER_ID
    private var lineAngle = 0f

    var angle = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> ptrID1 = event.getPointerId(event.actionIndex)
            MotionEvent.ACTION_POINTER_DOWN -> {
                ptrID2 = event.getPointerId(event.actionIndex)
                if (ptrID1 != INVALID_POINTER_ID) lineAngle = angleOfLine(event)
            }
            MotionEvent.ACTION_MOVE -> if (ptrID1 != INVALID_POINTER_ID && ptrID2 != INVALID_POINTER_ID) {
                val newLineAngle = angleOfLine(event)
                // Adding 540, taking % 360 and subtracting 180 wraps the step into -180..180 and
                // keeps the operand of % positive. For example, going from 170 to -170 degrees
                // gives a raw difference of 340, which becomes (340+540)%360-180 = -20.
                angle = (lineAngle - newLineAngle + 540) % 360 - 180
                lineAngle = newLineAngle
                mListener?.OnRotation(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                ptrID1 = INVALID_POINTER_ID
                ptrID2 = INVALID_POINTER_ID
                mListener?.endRotation(this)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // If the first finger lifts, the second takes its id so that one known pointer
                // remains. ptrID2 is cleared in every case, so moves report nothing until another
                // finger comes down.
                if (event.getPointerId(event.actionIndex) == ptrID1) ptrID1 = ptrID2
                ptrID2 = INVALID_POINTER_ID
                mListener?.endRotation(this)
            }
        }
        return true
    }

    private fun angleOfLine(event: MotionEvent): Float {
        val index1 = event.findPointerIndex(ptrID1)
        val index2 = event.findPointerIndex(ptrID2)
        return Math.toDegrees(Math.atan2((event.getY(index1) - event.getY(index2)).toDouble(),
            (event.getX(index1) - event.getX(index2)).toDouble())).toFloat()
    }

    interface OnRotationGestureListener {
        fun OnRotation(rotationDetector: RotationGestureDetector?)
        fun endRotation(rotationDetector: RotationGestureDetector?)
    }
}
