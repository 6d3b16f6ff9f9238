/*
 * Tests the game's features beside the questions by clicking real views and reading dialogs,
 * shadows and logs. The helpers build on GameDriver. answerWelcomeQuestion solves whichever
 * welcome question is showing. tapNext presses the dialog's next button. interstitialShows counts
 * log lines for attempts to show an ad. openSettings returns the newest dialog. Progress checks
 * read gameConfig directly, since that is the state the game saves and restores. Push tests build
 * the messaging service on its own, with no activity.
 */
package com.renrivan.brainquiz

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

// The game's jobs beside the questions: level list, settings, sharing, interstitial ads, saved
// progress and push messages, each started as the player (or the system) starts it.
@RunWith(RobolectricTestRunner::class)
class GameServicesTest {

    // q000 and q001, the welcome questions, are answered by one tap on the right picture
    private fun MainActivity.answerWelcomeQuestion() {
        (if (gameConfig.currentQuestionID == 0) the_img4 else the_img1).performClick()
        // assertSolved idles first, so the dialog is up before any caller looks for its buttons.
        assertSolved()
    }

    private fun MainActivity.tapNext() {
        // The button is found by the image it shows rather than by its slot, because
        // dialogButtonShowing searches all three slots. idle then runs the move to the next
        // question.
        dialogButtonShowing(R.drawable.interface_next_btn).performClick()
        idle()
    }

    /**
     * Each show attempt writes one such line under the tag Ads, so a rise between two counts means
     * the step in between tried to show an ad.
     */
    private fun interstitialShows() =
        ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("The interstitial ad") }

    private fun MainActivity.openSettings(): SettingsDialog {
        findViewById<ImageView>(R.id.settingBtn).performClick()
        // This expects the settings dialog to be the newest dialog opened; if another dialog is
        // newer, the cast throws.
        return ShadowDialog.getLatestDialog() as SettingsDialog
    }

    /**
     * The started intent must be a chooser that wraps an ACTION_SEND intent. The !! fails the test
     * if the inner intent is missing.
     */
    private fun sharedText(started: Intent): String? {
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val shared = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        return shared.getStringExtra(Intent.EXTRA_TEXT)
    }

    // 6. Level list

    @Test
    fun levelListShowsLevelsByProgressAndGoesToAnUnlockedOne() {
        val activity = startGame()
        activity.answerWelcomeQuestion()
        activity.tapNext()
        // Level 0's question id is noted before leaving it, so the test can check that picking
        // level 0 lands on the same question.
        val firstQuestion = activity.gameConfig.questionRevealedArray[0]

        // After one solve, level 0 is checked, level 1 unlocked and level 2 locked. The list holds
        // one row per question.
        activity.findViewById<ImageView>(R.id.levelListBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.levelListView)
        val status = { position: Int ->
            list.adapter.getView(position, null, list).findViewById<ImageView>(R.id.statusImage).showing() }
        assertEquals(activity.gameConfig.totalNumberOfQuestions, list.adapter.count)
        assertEquals(R.drawable.interface_checked_ico, status(0))
        assertEquals(R.drawable.interface_unlocked, status(1))
        assertEquals(R.drawable.interface_lock, status(2))

        // Picking the solved level 0 closes the list, returns to index 0 and its question, and
        // labels the level "LEVEL 1.0".
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(0, activity.gameConfig.currentDisplayingQuestionIndex)
        assertEquals(firstQuestion, activity.gameConfig.currentQuestionID)
        assertEquals("LEVEL 1.0", activity.findViewById<TextView>(R.id.levelBtn).text.toString())
    }

    @Test
    fun lockedLevelPlaysTheErrorSoundAndStays() {
        val activity = startGame()
        val question = activity.gameConfig.currentQuestionID
        activity.findViewById<ImageView>(R.id.levelListBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.levelListView)

        // Position 5 is still locked for a new player, so the click must leave the dialog open and
        // the question unchanged.
        list.performItemClick(list.adapter.getView(5, null, list), 5, 5)
        idle()
        val sounds = shadowOf(activity.soundPlayer.publicSoundPlayer)
        // The error sound is reported to the pool as loaded before the test checks that it was
        // played.
        sounds.notifyResourceLoaded(R.raw.error_sound, true)
        assertTrue(sounds.wasResourcePlayed(R.raw.error_sound))
        assertTrue(dialog.isShowing)
        assertEquals(0, activity.gameConfig.currentDisplayingQuestionIndex)
        assertEquals(question, activity.gameConfig.currentQuestionID)
    }

    // 7. Settings

    @Test
    fun soundSwitchSilencesTheGameAndTurnsItBackOn() {
        val activity = startGame()
        // The tap sound goes through privatePlayer. clearPlayed below drops the taps recorded so
        // far, so only later taps count.
        val taps = shadowOf(activity.soundPlayer.privatePlayer)
        var settings = activity.openSettings()

        settings.findViewById<ImageView>(R.id.soundOptionBtn).performClick()
        assertFalse(activity.soundPlayer.isSoundEnabled)
        assertEquals(R.drawable.interface_soundoff_btn, settings.findViewById<ImageView>(R.id.soundOptionBtn).showing())
        // Closing settings while sound is off plays no tap, and the reopened dialog still shows
        // the off image, so the choice outlasts the dialog.
        taps.clearPlayed()
        settings.findViewById<ImageView>(R.id.x_cancel_btn).performClick()
        settings = activity.openSettings()
        assertFalse(taps.wasResourcePlayed(R.raw.tap_sound))
        assertEquals(R.drawable.interface_soundoff_btn, settings.findViewById<ImageView>(R.id.soundOptionBtn).showing())

        settings.findViewById<ImageView>(R.id.soundOptionBtn).performClick()
        assertTrue(activity.soundPlayer.isSoundEnabled)
        assertEquals(R.drawable.interface_soundon_btn, settings.findViewById<ImageView>(R.id.soundOptionBtn).showing())
        settings.findViewById<ImageView>(R.id.x_cancel_btn).performClick()
        // With sound back on, closing the dialog plays the tap again.
        assertTrue(taps.wasResourcePlayed(R.raw.tap_sound))
        assertFalse(settings.isShowing)
    }

    @Test
    fun rateOpensTheStorePage() {
        val activity = startGame()
        // A store activity that accepts market: URIs is registered so that the rate button's
        // ACTION_VIEW intent has somewhere to resolve.
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(store)
        shadowOf(activity.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market") })

        activity.openSettings().findViewById<ImageView>(R.id.rateAppBtn).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("market://details?id=com.renrivan.brainquiz"), started.data)
    }

    @Test
    fun rateStartsNothingWithoutAStore() {
        val activity = startGame()
        activity.openSettings().findViewById<ImageView>(R.id.rateAppBtn).performClick()
        // With nothing to resolve the intent, the rate button starts no activity and throws
        // nothing out of performClick.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun feedbackStartsTheEmailChooserWithTheQuestionId() {
        val activity = startGame()
        activity.openSettings().findViewById<ImageView>(R.id.sendFeedbackBtn).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        val email = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // message/rfc822 is the type that email apps accept. The subject ends in the current
        // question id.
        assertEquals("message/rfc822", email.type)
        assertEquals("Feedback for Brain Quiz Android - ID: ${activity.gameConfig.currentQuestionID}",
            email.getStringExtra(Intent.EXTRA_SUBJECT))
        // No toast appears, so the branch for a failed start was not taken.
        assertNull(ShadowToast.getLatestToast())
    }

    // The catch is reached only when startActivity itself fails (here: Robolectric checking that
    // the chooser resolves); on a device the chooser always resolves, even with no email app.
    @Test
    fun feedbackSaysSoWhenTheChooserCannotStart() {
        val activity = startGame()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        activity.openSettings().findViewById<ImageView>(R.id.sendFeedbackBtn).performClick()

        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    // 8. Sharing

    @Test
    fun shareButtonAfterARightAnswerSharesTheGameLink() {
        val activity = startGame()
        activity.answerWelcomeQuestion()

        // After a solve, the share button is one of the congratulations dialog's buttons.
        activity.dialogButtonShowing(R.drawable.interface_share_btn).performClick()
        assertEquals("https://games.example/brain-quiz-game-en.html", sharedText(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun question205SharesTheGameLinkAndIsSolvedAfterTheCountdown() {
        val activity = startGame()
        activity.showQuestion(205)

        // The tap on question 205 starts a share at once. The 18000 ms idle then lets its
        // countdown run out before the solve is checked.
        activity.the_img1.performClick()
        assertEquals("https://games.example/brain-quiz-game-en.html", sharedText(shadowOf(activity).nextStartedActivity))
        idle(18000)
        activity.assertSolved()
    }

    // 9. Interstitial ads (the stand-in never loads one; its show() logs a warning)

    @Test
    fun interstitialNeverBefore33ThenEverySecondThenEveryQuestionFrom51() {
        val activity = startGame()
        activity.gameConfig.isRandomizingQuestions = false // question id = level index: no random layouts
        // For each value, shownAt jumps to question 0, solves it and taps next, which steps the
        // index by one. It asserts that the index reached equals the value and keeps the value
        // when the ad-log count rose during that step.
        val shownAt = { levels: IntRange ->
            levels.filter {
                val before = interstitialShows()
                activity.showQuestion(0)
                activity.answerWelcomeQuestion()
                activity.tapNext()
                assertEquals(it, activity.gameConfig.currentDisplayingQuestionIndex)
                interstitialShows() > before
            }
        }
        // Starting from index 29, the first next lands on level 30.
        activity.gameConfig.currentDisplayingQuestionIndex = 29
        assertEquals(1, activity.gameConfig.numQuestionPlayed) // the first question
        // levels 30..36 are questions played 2..8: 3 (level 31) is a multiple of 3 but before level 33
        assertEquals(listOf(34, 36), shownAt(30..36))
        assertEquals(8, activity.gameConfig.numQuestionPlayed)
        // From level 33 on, the interval is one ad every second question: 34 and 36 are shown, 35
        // is not.
        assertEquals(2, activity.gameConfig.numQuestionsPerInterstitialAd)

        // Jumping to index 50 skips ahead. From level 51 every question shows an ad and the
        // interval drops to 1.
        activity.gameConfig.currentDisplayingQuestionIndex = 50
        assertEquals(listOf(51, 52, 53), shownAt(51..53))
        assertEquals(1, activity.gameConfig.numQuestionsPerInterstitialAd)
    }

    @Test
    fun question102RollsBackTheQuestionsPlayed() {
        val activity = startGame()
        // From index 110, next lands on question 102. The played count gains 1 for the step and
        // loses 2, ending one lower, and an ad is still attempted once.
        activity.gameConfig.currentDisplayingQuestionIndex = 110
        activity.showQuestion(0)
        activity.answerWelcomeQuestion()
        val played = activity.gameConfig.numQuestionPlayed
        val shows = interstitialShows()

        activity.tapNext()
        assertEquals(102, activity.gameConfig.currentQuestionID)
        assertEquals(played + 1 - 2, activity.gameConfig.numQuestionPlayed)
        assertEquals(shows + 1, interstitialShows())
    }

    // 10. Progress

    @Test
    fun restartedGameContinuesWhereItStopped() {
        val first = startGame()
        // The first-visit dialog's third button takes the free keys, and 1000 ms lets that finish.
        // A hint then costs one key and a wrong answer one life, which gives the 4 keys and 39
        // lives asserted below.
        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.thirdActionBtn).performClick()
        idle(1000)
        first.answerWelcomeQuestion()
        first.tapNext()
        first.findViewById<ImageView>(R.id.numKeysBtn).performClick() // a hint: one key less
        (if (first.gameConfig.currentQuestionID == 0) first.the_img1 else first.the_img2).performClick() // a wrong answer: one life less
        idle(1000)
        val saved = first.gameConfig
        assertEquals(listOf(4, 39, 1, 1), listOf(saved.numKeysRemained, saved.numLivesRemained, saved.numberOfHintsUsed, saved.numberOfWrongAnswers))
        // The second activity starts fresh, so everything it shows must come from what the first
        // one saved.
        first.finish()

        val second = startGame()
        val restored = second.gameConfig
        assertEquals(saved.questionRevealedArray, restored.questionRevealedArray)
        assertEquals(1, restored.currentDisplayingQuestionIndex)
        assertEquals(saved.currentQuestionID, restored.currentQuestionID)
        assertEquals(listOf(4, 39, 1, 1), listOf(restored.numKeysRemained, restored.numLivesRemained, restored.numberOfHintsUsed, restored.numberOfWrongAnswers))
        assertEquals(saved.numQuestionPlayed + 1, restored.numQuestionPlayed) // the restart shows the question again
        // "LEVEL 1.1" is the label for index 1, compared with "LEVEL 1.0" for index 0.
        assertEquals("LEVEL 1.1", second.findViewById<TextView>(R.id.levelBtn).text.toString())
        assertEquals("4", second.findViewById<TextView>(R.id.numKeysText).text.toString())
    }

    // 11. Push messages

    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun pushWithABodyPostsANotificationThatOpensTheGame() {
        // create() runs the service's onCreate with no binding. The message carries only a
        // notification with a body.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage("sender", mapOf(), RemoteMessage.Notification("New questions!")))

        val notification = notifications().allNotifications.single()
        assertEquals("New questions!", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(service.getString(R.string.app_short_name), notification.extras.getString(Notification.EXTRA_TITLE))
        // The content intent is read back through its shadow to check that tapping the
        // notification opens MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun pushWithoutABodyPostsNothing() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Neither a notification with a null body nor a message with no notification may post
        // anything, even when the message carries data.
        service.onMessageReceived(RemoteMessage("sender", mapOf("k" to "v"), RemoteMessage.Notification(null)))
        service.onMessageReceived(RemoteMessage("sender", mapOf("k" to "v"), null))
        assertEquals(0, notifications().size())
    }

    @Test
    fun newTokenIsOnlyLogged() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // The whole message is matched, so the text "Refreshed token: " followed by the token must
        // stay exactly as it is.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").any { it.msg == "Refreshed token: token-1" })
    }
}
