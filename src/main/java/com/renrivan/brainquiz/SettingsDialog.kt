/*
 * Builds a non-cancelable settings dialog on top of MainActivity, reading and flipping the
 * activity's soundPlayer flag, borrowing its font and launching outside apps for email feedback
 * and store rating. onCreate inflates the layout, sets the sound icon from the current flag and
 * styles three labels with a size picked by language, then wires each button to a tap handler.
 * Every handler plays the tap sound first. setFontTypeface styles titleTV, which onCreate leaves
 * alone, and relies on the content view that onCreate sets.
 */
package com.renrivan.brainquiz

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

class SettingsDialog(val activity: MainActivity) : Dialog(activity) {
    init {
        // Back presses and outside taps do not close the dialog; tapCancel's dismiss() is its own
        // way out.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.settings_dialog)

        if (activity.soundPlayer.isSoundEnabled)
            findViewById<ImageView>(R.id.soundOptionBtn).setImageResource(R.drawable.interface_soundon_btn)
        else
            findViewById<ImageView>(R.id.soundOptionBtn).setImageResource(R.drawable.interface_soundoff_btn)

        var titleSize = 24.0f
        // English labels use 24dp, and any other language code drops them to 20dp, so "de" gives
        // 20.
        if (getCurrentLanguage(activity) != "en")	titleSize = 20.0f

        findViewById<TextView>(R.id.soundOptionText).setTypeface(activity.fontTypeFace)
        findViewById<TextView>(R.id.soundOptionText).setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize)
        findViewById<TextView>(R.id.soundOptionText).text = activity.getString(R.string.settings_sound)
        findViewById<TextView>(R.id.soundOptionText).setTextColor(Color.BLACK)

        findViewById<TextView>(R.id.rateAppText).setTypeface(activity.fontTypeFace)
        findViewById<TextView>(R.id.rateAppText).setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize)
        findViewById<TextView>(R.id.rateAppText).text = activity.getString(R.string.settings_rate_the_game)
        findViewById<TextView>(R.id.rateAppText).setTextColor(Color.BLACK)

        findViewById<TextView>(R.id.sendFeedbackText).setTypeface(activity.fontTypeFace)
        findViewById<TextView>(R.id.sendFeedbackText).setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize)
        findViewById<TextView>(R.id.sendFeedbackText).text = activity.getString(R.string.settings_send_feed_back)
        findViewById<TextView>(R.id.sendFeedbackText).setTextColor(Color.BLACK)

        findViewById<ImageView>(R.id.x_cancel_btn).setOnClickListener(this::tapCancel)
        findViewById<ImageView>(R.id.soundOptionBtn).setOnClickListener(this::tapSoundOption)
        findViewById<ImageView>(R.id.rateAppBtn).setOnClickListener(this::tapRateThisGame)
        findViewById<ImageView>(R.id.sendFeedbackBtn).setOnClickListener(this::tapSendFeedback)


    }


    fun tapCancel(sender: View) {
        activity.soundPlayer.playTapSound()
        dismiss()
    }

    fun tapSendFeedback(sender: View) {
        activity.soundPlayer.playTapSound()

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@apps.example"))
        // The current question ID goes in the subject, so feedback can be tied to the question
        // that was on screen.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Brain Quiz Android - ID: ${activity.gameConfig.currentQuestionID}")

        try {
            // The chooser lists apps that handle this message type. If no app can, startActivity
            // throws ActivityNotFoundException, which the catch below turns into a short toast.
            activity.startActivity(Intent.createChooser(intent, "Send email with..."))
        }
        catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun tapRateThisGame(sender: View) {
        activity.soundPlayer.playTapSound()

        val uri = Uri.parse("market://details?id=${activity.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The store page opens only when some activity resolves the market: URI. Otherwise the tap
        // only plays its sound, and startActivity never gets the chance to throw.
        if (activity.packageManager.queryIntentActivities(intent, 0).size > 0)
            activity.startActivity(intent)
    }

    fun tapSoundOption(sender: View) {
        activity.soundPlayer.playTapSound()

        // The flag flips first, and the icon is then picked from its new value. Turning sound off
        // also calls stopSound to halt playback.
        activity.soundPlayer.isSoundEnabled = !activity.soundPlayer.isSoundEnabled
        if (activity.soundPlayer.isSoundEnabled)
            findViewById<ImageView>(R.id.soundOptionBtn).setImageResource(R.drawable.interface_soundon_btn)
        else {
            activity.soundPlayer.stopSound()
            findViewById<ImageView>(R.id.soundOptionBtn).setImageResource(R.drawable.interface_soundoff_btn)
        }
    }

    fun setFontTypeface(font: Typeface?) {
        findViewById<TextView>(R.id.titleTV).typeface = font

        // set font size
        if (getCurrentLanguage(activity) == "en") {
            // The title gets 26dp for English and 22dp otherwise, 2dp above the label sizes set in
            // onCreate.
            findViewById<TextView>(R.id.titleTV).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0f)
        } else {
            findViewById<TextView>(R.id.titleTV).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f)
        }

    }
}
