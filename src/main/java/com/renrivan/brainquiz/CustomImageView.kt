/*
 * An ImageView that carries an ID, several tagged values, a flag and a stored origin point, with
 * extension accessors for some of them.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.graphics.PointF
import android.widget.ImageView

class CustomImageView(context: Context) : ImageView(context) {
    var customID = ""
    var stringValue = ""
    var doubleValue = ""
    var intValue = 0
    var isWrongAnswerIfMoved = false

    /**
     * Stays at (0,0) until set through setOriginalOrigin.
     */
    var originalOrigin = PointF(0f, 0f)

}

fun CustomImageView.setCustomID(id: String) { customID = id }
fun CustomImageView.setIntValue(value: Int) { intValue = value }
fun CustomImageView.getIntValue() = intValue
fun CustomImageView.setOriginalOrigin(origin: PointF) { originalOrigin = origin }
fun CustomImageView.getOriginalOrigin() = originalOrigin
