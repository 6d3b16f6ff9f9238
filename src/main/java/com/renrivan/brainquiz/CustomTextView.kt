/*
 * A TextView that carries extra per-view data fields; no code in this class reads or sets them.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.graphics.PointF
import android.widget.TextView

class CustomTextView(context: Context) : TextView(context) {

    var intValue = 0
    var stringValue = ""
    var doubleValue = ""
    var originalOrigin = PointF(0f, 0f)
    var customID = ""
    var isWrongAnswerIfMoved = false

}
