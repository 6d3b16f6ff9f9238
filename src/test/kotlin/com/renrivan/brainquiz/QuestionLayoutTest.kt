/*
 * Checks under Robolectric that MainActivity lays out every question the game deals, and how it
 * handles a wrong tap, a right tap and a crash that costs a life. Each test gets its activity from
 * the shared helpers startGame or returningPlayer and acts on its views. It lets queued work run
 * with idle, then reads the outcome both from the views and from the saved preferences the game
 * writes, key_numLives and key_levelPassedList.
 */
package com.renrivan.brainquiz

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionLayoutTest {

    // A returning player whose saved game stands at the first level, question 0, with `lives` left.
    private fun startSavedGameAtQ000(lives: Int): MainActivity =
        returningPlayer(keys = 0, lives = lives).also { assertEquals(0, it.gameConfig.currentQuestionID) }

    /**
     * A down followed by an up makes a tap. The idle afterwards lets work the tap posts run before
     * the caller asserts anything.
     */
    private fun tap(view: View) {
        touch(view, MotionEvent.ACTION_DOWN)
        touch(view, MotionEvent.ACTION_UP)
        idle()
    }

    @Test
    fun everyQuestionTheGameDealsLaysOutWithTitleTipAndComment_andTheEndShowsTheIqResult() {
        val activity = startGame()
        // A second GameConfig on the same activity asks for one id per index,
        // totalNumberOfQuestions in all. It marks each id revealed before the next index is asked
        // for.
        val dealt = GameConfig(activity).run {
            (0 until totalNumberOfQuestions).map { getNextQuestionID(it).also { id -> setQuestionIDasRevealed(id) } } }
        val questionView = activity.findViewById<ViewGroup>(R.id.questionView)
        // True when any direct child of questionView is a TextView with non-empty text. The safe
        // cast skips children that are not TextViews.
        val titleShown = { (0 until questionView.childCount).any { (questionView.getChildAt(it) as? TextView)?.text?.isNotEmpty() == true } }

        for (id in dealt.sorted()) {
            // Clearing both first means the check below proves showQuestion set them for this id
            // and did not leave them over from the last one.
            activity.tipForCurrentQuestion = ""
            activity.questionComment = ""
            activity.showQuestion(id)
            idle(1000); Thread.sleep(30); idle(1000) // the question's posted work and timers run
            // More than one child is required, so a title alone with no pieces fails.
            assertTrue("q$id shows its title and pieces", questionView.childCount > 1 && titleShown())
            assertTrue("q$id sets its tip and comment", activity.tipForCurrentQuestion.isNotEmpty() && activity.questionComment.isNotEmpty())
        }

        // Id 232 is the end screen. It must still show a title, and its tip falls back to
        // default_tip rather than a question's own.
        activity.showQuestion(232)
        idle(1000)
        assertTrue(titleShown())
        assertEquals(activity.getString(R.string.default_tip), activity.tipForCurrentQuestion)
    }

    @Test
    fun wrongTapOnQ000CostsASavedLife() {
        // Two lives make the loss visible as 2 to 1 and leave the player alive, so no dialog is
        // expected.
        val activity = startSavedGameAtQ000(lives = 2)
        val livesText = activity.findViewById<TextView>(R.id.numLivesText)

        tap(activity.the_img1)
        idle(1200)
        // The default of -1 makes a missing key fail instead of passing by chance.
        assertEquals(1, activity.gameConfig.dataSharedPreference.getInt("key_numLives", -1))
        assertEquals("1", livesText.text.toString())
        assertNull(activity.dialogTitle())
    }

    @Test
    fun theQ185CarCrashingWhileTheScreenIsBusyCostsOneLife() {
        val activity = returningPlayer(keys = 0, lives = 5)
        activity.showQuestion(185)

        tap(activity.the_img3) // the car drives off
        Thread.sleep(4000) // the screen is busy meanwhile: the car's moves queue up and run together
        idle(1500)
        // Starting at 5, exactly one life is lost even though the car's queued moves all run at
        // once.
        assertEquals(4, savedGame().getInt("key_numLives", -1))
    }

    @Test
    fun rightTapOnQ000Solves_andNextGoesToTheFollowingQuestionAndRevealsIt() {
        val activity = startSavedGameAtQ000(lives = 5)

        tap(activity.the_img4)
        activity.assertSolved()
        activity.dialogButtonShowing(R.drawable.interface_next_btn).performClick()
        idle()

        assertNull(activity.dialogTitle())
        assertEquals(1, activity.gameConfig.currentQuestionID)
        assertEquals("LEVEL 1.1", activity.findViewById<TextView>(R.id.levelBtn).text.toString())
        // The revealed list in memory and its saved string must agree, both holding 0 and then 1.
        assertEquals(listOf(0, 1), activity.gameConfig.questionRevealedArray)
        assertEquals("[0,1]", activity.gameConfig.dataSharedPreference.getString("key_levelPassedList", null))
    }
}
