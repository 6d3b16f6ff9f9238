// Starts the game: MainActivity in Robolectric, Android's host here, then prints what its screen shows.
// Run with `mvn -q test-compile exec:exec@start`.
package com.renrivan.brainquiz

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunListener
import org.junit.runner.notification.RunNotifier
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import kotlin.system.exitProcess

/**
 * A JUnit class, so that the Robolectric runner can host MainActivity. The main function below
 * runs it directly.
 */
class Start {
    @Test
    fun start() {
        // setup() takes the activity through create, start and resume, so the printed views hold
        // their first values.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("Brain Quiz")
        println(activity.findViewById<TextView>(R.id.levelBtn).text)
        val questionView = activity.findViewById<ViewGroup>(R.id.questionView)
        for (i in 0 until questionView.childCount) (questionView.getChildAt(i) as? TextView)?.let { println(it.text) }
        println("Keys: ${activity.findViewById<TextView>(R.id.numKeysText).text}  Lives: ${activity.findViewById<TextView>(R.id.numLivesText).text}")
        // This is null when no dialog was ever made. A dismissed dialog can still be the latest
        // one, hence the isShowing check.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("Dialog: ${dialog.findViewById<TextView>(R.id.titleTV).text}")
            // The content view may be absent, and then an empty line is printed.
            println("        ${dialog.findViewById<TextView>(R.id.contentTV)?.text ?: ""}")
        }
    }
}

fun main() {
    val notifier = RunNotifier()
    var failed = false
    // The listener flags any failure and prints its trace, so that main can pick the exit code.
    notifier.addListener(object : RunListener() {
        override fun testFailure(failure: Failure) {
            failed = true
            System.err.println(failure.trace)
        }
    })
    // Runs the single test in Start with this notifier, without a JUnit console.
    RobolectricTestRunner(Start::class.java).run(notifier)
    // Robolectric leaves non-daemon threads behind
    exitProcess(if (failed) 1 else 0)
}
