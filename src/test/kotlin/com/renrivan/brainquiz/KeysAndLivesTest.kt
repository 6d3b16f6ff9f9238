/*
 * Checks how keys and lives are spent and earned through the real buttons and dialogs. Most tests
 * start from returningPlayer, so the counts are preset and the first-visit gift is already marked
 * as taken. Results are read on the on-screen counters, in gameConfig and in the saved prefs, so
 * the display and the saved state must agree. Rewarded videos are driven by calling onRewarded and
 * then onRewardedVideoAdClosed on the activity, followed by an idle that lets the reward land.
 */
package com.renrivan.brainquiz

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The game's other jobs: hints, skips, refresh, lives and the key and life rewards.
@RunWith(RobolectricTestRunner::class)
class KeysAndLivesTest {

    private fun MainActivity.keysShown() = findViewById<TextView>(R.id.numKeysText).text.toString()
    private fun MainActivity.livesShown() = findViewById<TextView>(R.id.numLivesText).text.toString()
    /**
     * contentTV is the dialog's body text, below its title.
     */
    private fun MainActivity.dialogContent() = customDialog.findViewById<TextView>(R.id.contentTV).text.toString()

    @Test
    fun hintSpendsAKeyAndShowsTheQuestionsTip() {
        val activity = returningPlayer(keys = 2)

        // A hint costs one key: 2 becomes 1, both on screen and in key_numKeys.
        activity.findViewById<ImageView>(R.id.numKeysBtn).performClick()

        assertEquals(activity.getString(R.string.here_is_your_hint), activity.dialogTitle())
        assertEquals(activity.getString(R.string.q000_tip), activity.dialogContent())
        assertEquals("1", activity.keysShown())
        // The default of -1 can only come back if the key was never written.
        assertEquals(1, savedGame().getInt("key_numKeys", -1))
    }

    @Test
    fun hintOnQuestions209And218ShowsTheirHintImages() {
        val activity = returningPlayer(keys = 2)

        // The hints for questions 209 and 218 change images instead of opening a dialog, 209 one
        // image and 218 three. The two hints spend both keys, leaving 0.
        activity.showQuestion(209)
        activity.findViewById<ImageView>(R.id.numKeysBtn).performClick()
        assertEquals(R.drawable.q209_img3, activity.the_img2.showing())

        activity.showQuestion(218)
        activity.findViewById<ImageView>(R.id.numKeysBtn).performClick()
        assertEquals(listOf(R.drawable.q218_img16, R.drawable.q218_img17, R.drawable.q218_img18),
            listOf(activity.the_img13, activity.the_img14, activity.the_img15).map { it.showing() })
        // No dialog may open for question 218's hint.
        assertNull(activity.dialogTitle())
        assertEquals("0", activity.keysShown())
    }

    @Test
    fun hintWithoutKeysOffersTheVideosAndSpendsNothing() {
        val activity = returningPlayer(keys = 0)

        // With 0 keys the hint opens the not-enough-keys dialog with a video for a key, and
        // neither count moves.
        activity.findViewById<ImageView>(R.id.numKeysBtn).performClick()

        assertEquals(activity.getString(R.string.not_enough_key_title), activity.dialogTitle())
        activity.dialogButtonShowing(R.drawable.interface_watch_video_for_key_btn)
        assertEquals(0, activity.gameConfig.numKeysRemained)
        assertEquals(0, activity.gameConfig.numberOfHintsUsed)
    }

    @Test
    fun confirmedSkipSpendsThreeKeysAndGoesToTheNextQuestion() {
        val activity = returningPlayer(keys = 4)

        activity.findViewById<ImageView>(R.id.skipBtn).performClick()
        assertEquals(activity.getString(R.string.skipping_this_question), activity.dialogTitle())
        // Skipping needs confirmation: OK spends 3 of the 4 keys and moves to index 1, question 1,
        // and the 1 key left is saved.
        activity.dialogButtonShowing(R.drawable.interface_ok_btn).performClick()

        assertNull(activity.dialogTitle())
        assertEquals("1", activity.keysShown())
        assertEquals(1, activity.gameConfig.currentDisplayingQuestionIndex)
        assertEquals(1, activity.gameConfig.currentQuestionID)
        assertEquals("LEVEL 1.1", activity.findViewById<TextView>(R.id.levelBtn).text.toString())
        assertEquals(1, savedGame().getInt("key_numKeys", -1))
    }

    @Test
    fun skipWithFewerThanThreeKeysSaysSoWithTheErrorSoundAndSpendsNothing() {
        val activity = returningPlayer(keys = 2)

        activity.findViewById<ImageView>(R.id.skipBtn).performClick()
        // With 2 keys the confirmed skip is refused: keys stay at 2 and the question stays at 0.
        activity.dialogButtonShowing(R.drawable.interface_ok_btn).performClick()

        assertEquals(activity.getString(R.string.not_enough_key_title), activity.dialogTitle())
        assertEquals(activity.getString(R.string.not_enough_key_to_skip_explanation), activity.dialogContent())
        val sounds = shadowOf(activity.soundPlayer.publicSoundPlayer)
        sounds.notifyResourceLoaded(R.raw.error_sound, true)
        assertTrue(sounds.wasResourcePlayed(R.raw.error_sound))
        assertEquals("2", activity.keysShown())
        assertEquals(0, activity.gameConfig.currentQuestionID)
    }

    @Test
    fun refreshReloadsTheQuestionWithoutCountingItPlayed() {
        // Refresh rebuilds the question's views without counting a play. The old answer image is
        // detached and a new one sits in questionView.
        val activity = returningPlayer(keys = 0)
        val played = activity.gameConfig.numQuestionPlayed
        val oldAnswer = activity.the_img4

        activity.findViewById<ImageView>(R.id.refreshBtn).performClick()

        assertEquals(played, activity.gameConfig.numQuestionPlayed)
        assertEquals(0, activity.gameConfig.currentQuestionID)
        assertNull(oldAnswer.parent)
        // !== compares identity, so this proves a new view object was made.
        assertTrue(activity.the_img4 !== oldAnswer)
        assertEquals(activity.findViewById<ViewGroup>(R.id.questionView), activity.the_img4.parent)
    }

    @Test
    fun livesButtonOffersAVideoWhoseRewardIsALife() {
        val activity = returningPlayer(keys = 0, lives = 3)

        activity.findViewById<ImageView>(R.id.numLivesBtn).performClick()
        assertEquals(activity.getString(R.string.get_more_life), activity.dialogTitle())
        // Once pressed, the watch button switches to its loading image.
        val watch = activity.dialogButtonShowing(R.drawable.interface_watch_video_for_life_btn)
        watch.performClick()
        assertEquals(R.drawable.interface_watch_video_for_life_loading_btn, watch.showing())

        // A reward followed by closing the video adds one life, 3 to 4, shows it, saves it and
        // leaves the keys at 0.
        activity.onRewarded(null)
        activity.onRewardedVideoAdClosed()
        idle(1000)

        assertEquals("4", activity.livesShown())
        assertEquals(4, savedGame().getInt("key_numLives", -1))
        assertEquals(0, activity.gameConfig.numKeysRemained)
    }

    @Test
    fun watchedVideoForAKeyGivesAKeyAndSavesIt() {
        val activity = returningPlayer(keys = 1)

        // With 1 key, the skip dialog offers the key video. A reward followed by closing gives 2
        // keys and leaves the 5 lives untouched.
        activity.findViewById<ImageView>(R.id.skipBtn).performClick()
        activity.dialogButtonShowing(R.drawable.interface_watch_video_for_key_btn).performClick()
        activity.onRewarded(null)
        activity.onRewardedVideoAdClosed()
        idle(1000)

        assertEquals("2", activity.keysShown())
        assertEquals(2, savedGame().getInt("key_numKeys", -1))
        assertEquals(5, activity.gameConfig.numLivesRemained)
    }

    @Test
    fun videoClosedBeforeItsRewardGivesNothing() {
        val activity = returningPlayer(keys = 1)

        activity.findViewById<ImageView>(R.id.numLivesBtn).performClick()
        activity.dialogButtonShowing(R.drawable.interface_watch_video_for_key_btn).performClick()
        // Closing the video without onRewarded leaves the keys at 1.
        activity.onRewardedVideoAdClosed()
        idle(1000)

        assertEquals("1", activity.keysShown())
    }

    @Test
    fun losingTheLastLifeOffersReviveAndCancellingGoesBack5QuestionsWithLivesReset() {
        // Index 7 selects the eighth entry of revealed, which is question 3, with one life left.
        val activity = returningPlayer(keys = 0, lives = 1, revealed = listOf(0, 1, 4, 6, 8, 10, 13, 3), index = 7)
        assertEquals(3, activity.gameConfig.currentQuestionID)

        activity.the_img1.performClick() // a wrong answer of question 3

        assertEquals(activity.getString(R.string.watch_a_video_to_revive), activity.dialogTitle())
        activity.customDialog.findViewById<ImageView>(R.id.x_cancel_btn).performClick()

        assertNull(activity.dialogTitle())
        // Cancelling the revive steps back 5 levels, from index 7 to 2, whose entry in revealed is
        // question 4. Lives reset to 5, and both values are saved.
        assertEquals(2, activity.gameConfig.currentDisplayingQuestionIndex)
        assertEquals(4, activity.gameConfig.currentQuestionID)
        assertEquals("5", activity.livesShown())
        assertEquals(5, savedGame().getInt("key_numLives", -1))
        assertEquals(2, savedGame().getInt("key_currentDisplayingQuestionIndex", -1))
    }

    @Test
    fun freeKeysAreGivenOnlyOnTheFirstVisit() {
        // Taking the free keys on the first start saves that they were given, so the second start
        // shows no dialog and 5 keys.
        startGame().customDialog.findViewById<ImageView>(R.id.thirdActionBtn).performClick()
        idle(1000)

        val again = startGame()

        assertFalse(again.customDialog.isShowing)
        assertEquals("5", again.keysShown())
    }

    @Test
    fun comingBackAfter10HoursGivesAWelcomeBackKey() {
        val activity = returningPlayer(keys = 2)
        // 11 * 60 * 60 * 1000L is 39,600,000 ms, which puts the last reward 11 hours back. Pausing
        // and resuming the activity then brings up the daily key dialog.
        activity.gameConfig.saveTheLastRewardedTime(activity.gameConfig.getTheLastRewardedTime() - 11 * 60 * 60 * 1000L)

        val host = InstrumentationRegistry.getInstrumentation()
        host.callActivityOnPause(activity)
        host.callActivityOnResume(activity)

        assertEquals(activity.getString(R.string.get_key_for_today_title), activity.dialogTitle())
        // Accepting the key turns 2 into 3, both on screen and in the saved prefs.
        activity.dialogButtonShowing(R.drawable.interface_ok_btn).performClick()
        idle(1000)
        assertEquals("3", activity.keysShown())
        assertEquals(3, savedGame().getInt("key_numKeys", -1))
    }
}
