/*
 * Checks a new player's first screen: the level label, the question title, the key and life
 * counters, and the welcome dialog that offers free keys. Taking the keys is checked at once in
 * the config and, after idle, in the keys counter.
 */
package com.renrivan.brainquiz

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newPlayerSeesTheWelcomeQuestionAndTakesTheFreeKeys() {
        val activity = startGame()

        assertEquals("LEVEL 1.0", activity.findViewById<TextView>(R.id.levelBtn).text.toString())
        // The first question may be 0 or 1, and the title check below follows whichever one it is.
        assertTrue(activity.gameConfig.currentQuestionID in listOf(0, 1))
        val questionView = activity.findViewById<ViewGroup>(R.id.questionView)
        assertTrue((0 until questionView.childCount).any {
            (questionView.getChildAt(it) as? TextView)?.text == "Question ${activity.gameConfig.currentQuestionID}" })
        assertEquals("0", activity.findViewById<TextView>(R.id.numKeysText).text.toString())
        // Lives are compared with the config's value, not a fixed number.
        assertEquals("${activity.gameConfig.numLivesRemained}", activity.findViewById<TextView>(R.id.numLivesText).text.toString())

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.get_key_for_for_first_time_playing_title),
            dialog.findViewById<TextView>(R.id.titleTV).text.toString())

        dialog.findViewById<ImageView>(R.id.thirdActionBtn).performClick()
        // The config holds 5 straight after the click, while the counter text only shows it after
        // idle.
        assertEquals(5, activity.gameConfig.numKeysRemained)
        idle(1000)
        assertEquals("5", activity.findViewById<TextView>(R.id.numKeysText).text.toString())
    }
}
