/*
 * Shows an untitled dialog with title and content text that closes only through its X button,
 * which plays MainActivity's tap sound before dismissing.
 */
package com.renrivan.brainquiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import kotlinx.android.synthetic.main.custom_dialog.*

class CustomDialog(val activity: MainActivity) : Dialog(activity) {

    init {
        // Back presses and taps outside the dialog do not dismiss it.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_dialog)
        contentTV.setTextColor(Color.BLACK)

        x_cancel_btn.setOnClickListener {
            tapCancel(it)
        }
    }

    fun tapCancel(sender: View) {
        activity.soundPlayer.playTapSound()
        dismiss()
    }

    fun setFontTypeface(font: Typeface?) {
        titleTV.typeface = font
        contentTV.typeface = font

        // Call this only after onCreate has set the layout, since both text views come from it.
        // English gets larger sizes: 23 and 20 dp against 19 and 17 dp.
        if (getCurrentLanguage(activity) == "en") {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
            contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        } else {
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
            contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
        }
    }
}
