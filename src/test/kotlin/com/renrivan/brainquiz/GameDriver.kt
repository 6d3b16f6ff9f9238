/*
 * Test helpers for Robolectric in which time passes only when idle advances the main looper.
 * startGame builds a fully set-up activity, and returningPlayer first writes a saved game to the
 * prefs file. showQuestion jumps straight to a question id. The dialog helpers read the game's
 * custom dialog.
 */
package com.renrivan.brainquiz

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Drives the game in Robolectric as its host would: starts it, shows a question, lets time pass,
// touches views and reads the game's dialog.

fun startGame(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun savedGame() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0)

// a player who has played before: the game as it saved them, started again
fun returningPlayer(keys: Int, lives: Int = 5, revealed: List<Int> = listOf(0), index: Int = 0): MainActivity {
    // commit writes synchronously, before startGame reads the values back. revealed is stored as
    // its toString, for example "[0]".
    savedGame().edit().putInt("receivedFreeKeysForFirstTimeVisitor", 1).putInt("key_currentDisplayingQuestionIndex", index)
        .putInt("key_numKeys", keys).putInt("key_numLives", lives).putString("key_levelPassedList", revealed.toString()).commit()
    return startGame()
}

/**
 * With 0 ms this runs only work that is already due. Larger values also move the clock forward and
 * fire delayed posts.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun MainActivity.showQuestion(questionID: Int) {
    // A leftover dialog, such as the first-visit one, is closed so that dialogTitle later reflects
    // only this question.
    if (customDialog.isShowing) customDialog.dismiss()
    gameConfig.currentQuestionID = questionID
    goToQuestion(true)
    idle()
}

fun MainActivity.dialogTitle(): String? =
    if (customDialog.isShowing) customDialog.findViewById<TextView>(R.id.titleTV).text.toString() else null

fun MainActivity.assertSolved() {
    // The 800 ms wait lets the delayed congratulations dialog appear before its title is read.
    idle(800)
    assertEquals(getString(R.string.congratulations), dialogTitle())
}

fun MainActivity.dialogButtonShowing(drawable: Int): ImageView =
    listOf(R.id.actionBtn, R.id.secondActionBtn, R.id.thirdActionBtn).map { customDialog.findViewById<ImageView>(it) }
        .first { it.showing() == drawable }

fun ImageView.showing() = shadowOf(drawable).createdFromResId

fun touch(view: View, action: Int, x: Float = 0f, y: Float = 0f): Boolean =
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
