/*
 * Each test starts the game and jumps to one question with showQuestion. It then feeds the
 * question a device event: pad or stepper clicks, key events sent with dispatchKeyEvent, readings
 * from the shadow accelerometer, or power broadcasts. Finally it lets the main looper run and
 * checks the game dialog's title. accelerate idles after each reading, so the game handles one
 * reading before the next arrives. Negative checks wait longer than the slowest delayed solve, so
 * a solve that comes late is still caught.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.view.KeyEvent
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

// Questions solved through the device rather than by touching a picture: typed numbers, the
// accelerometer (shake, face down, turning the phone), the volume keys and the power cable.
@RunWith(RobolectricTestRunner::class)
class DeviceEventsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // The phone's accelerometer: the host has it before the game starts, as a real phone does
    private val accelerometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    @Before
    fun phoneHasAnAccelerometer() = shadowOf(sensorManager).addSensor(accelerometer)

    // Gravity as the accelerometer reads it (m/s², x to the right, y up the screen, z out of it)
    private fun accelerate(x: Float, y: Float, z: Float) {
        // Each reading is stamped with System.nanoTime, so readings sent one after another carry
        // increasing timestamps. The idle() that follows runs whatever the game posted in
        // response.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, z))
                .setTimestamp(System.nanoTime()).build(), accelerometer)
        idle()
    }

    /**
     * Finds a pad key among the direct children of questionView by its customID. first throws
     * NoSuchElementException when no key with that label is showing, so a test that uses the wrong
     * question fails here.
     */
    private fun MainActivity.padButton(label: String) = findViewById<ViewGroup>(R.id.questionView).let { pad ->
        (0 until pad.childCount).map { pad.getChildAt(it) }.filterIsInstance<CustomImageView>().first { it.customID == label }
    }

    private fun MainActivity.type(vararg labels: String) = labels.forEach { padButton(it).performClick() }

    /**
     * Each press sends a down event and an up event, so times = 2 dispatches four key events.
     */
    private fun MainActivity.press(keyCode: Int, times: Int) = repeat(times) {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    // longer than any delay before a solve here (q189: 2250 ms, then the dialog's 750 ms)
    private fun MainActivity.assertNotSolved() {
        // 3100 ms covers the 2250 + 750 = 3000 ms sum with 100 ms to spare. Only the title is
        // compared, so either no dialog or a different dialog passes.
        idle(3100)
        assertNotEquals(getString(R.string.congratulations), dialogTitle())
    }

    @Test
    fun theRightNumberOnThePadSolves() {
        val activity = startGame()
        // Question 9 is answered on the number pad: the keys 1, 1 and then OK enter 11.
        activity.showQuestion(9)

        activity.type("1", "1", "OK")

        activity.assertSolved()
    }

    @Test
    fun aWrongNumberOnThePadDoesNotSolveAndCostsALife() {
        val activity = startGame()
        activity.showQuestion(9)
        val lives = activity.gameConfig.numLivesRemained

        // 12 is one off the answer, so the check fails and exactly one life is deducted, as the
        // second assert confirms.
        activity.type("1", "2", "OK")

        activity.assertNotSolved()
        assertEquals(lives - 1, activity.gameConfig.numLivesRemained)
    }

    @Test
    fun theRightNumberOnTheStepperSolves() {
        val activity = startGame()
        activity.showQuestion(7)

        // Question 7 uses the stepper. Eleven plus taps make it read "11", which is confirmed
        // before OK is pressed.
        repeat(11) { activity.plusIMBtn.performClick() }
        assertEquals("11", activity.numStepperInputTV.text.toString())
        activity.okIMBtn.performClick()

        activity.assertSolved()
    }

    @Test
    fun aWrongNumberOnTheStepperDoesNotSolveAndCostsALife() {
        val activity = startGame()
        activity.showQuestion(7)
        val lives = activity.gameConfig.numLivesRemained

        // Ten taps stop at one short of the answer, so OK submits a wrong number.
        repeat(10) { activity.plusIMBtn.performClick() }
        activity.okIMBtn.performClick()

        activity.assertNotSolved()
        assertEquals(lives - 1, activity.gameConfig.numLivesRemained)
    }

    @Test
    fun turningThePhoneFaceDownSolvesQuestion55() {
        val activity = startGame()
        activity.showQuestion(55)

        // A z reading of minus one g means the screen faces the ground.
        accelerate(0f, 0f, -SensorManager.GRAVITY_EARTH)

        activity.assertSolved()
    }

    @Test
    fun aPausedGameIgnoresThePhoneUntilItResumes() {
        // The activity is built by hand instead of through startGame so that the controller is
        // kept and the test can pause and resume the activity.
        val game = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = game.get()
        activity.showQuestion(55)

        // A reading sent while the activity is paused must not solve, even after the 3100 ms wait.
        // The same reading sent after resume must solve.
        game.pause()
        accelerate(0f, 0f, -SensorManager.GRAVITY_EARTH)
        activity.assertNotSolved()

        game.resume()
        accelerate(0f, 0f, -SensorManager.GRAVITY_EARTH)
        activity.assertSolved()
    }

    @Test
    fun shakingThePhoneSolvesQuestion163() {
        val activity = startGame()
        activity.showQuestion(163)

        // Three g sideways on top of one g on z gives a total well above gravity, a single
        // shake-like spike. The 500 ms idle lets any delayed handling run before the check.
        accelerate(3 * SensorManager.GRAVITY_EARTH, 0f, SensorManager.GRAVITY_EARTH)
        idle(500)

        activity.assertSolved()
    }

    @Test
    fun turningThePhoneUpsideDownSolvesQuestion138() {
        val activity = startGame()
        activity.showQuestion(138)

        // upright, then upside down: the platform's OrientationEventListener turns these into 0 and 180 degrees
        accelerate(0f, SensorManager.GRAVITY_EARTH, 0f)
        accelerate(0f, -SensorManager.GRAVITY_EARTH, 0f)
        idle(500)

        activity.assertSolved()
    }

    @Test
    fun threePressesOfVolumeUpSolveQuestion188ButTwoDoNot() {
        val activity = startGame()
        activity.showQuestion(188)

        // Two presses must leave the question unsolved through assertNotSolved's 3100 ms wait. One
        // more press then brings the count to three.
        activity.press(KeyEvent.KEYCODE_VOLUME_UP, 2)
        activity.assertNotSolved()

        activity.press(KeyEvent.KEYCODE_VOLUME_UP, 1)
        idle(500)
        activity.assertSolved()
    }

    @Test
    fun threePressesOfVolumeDownSolveQuestion199() {
        val activity = startGame()
        activity.showQuestion(199)

        activity.press(KeyEvent.KEYCODE_VOLUME_DOWN, 3)
        idle(500)

        activity.assertSolved()
    }

    @Test
    fun pluggingPowerInSolvesQuestion33WhenUnplugged() {
        val activity = startGame()
        activity.showQuestion(33)

        // No battery state is sticky in this test, so the game starts as unplugged and connecting
        // power is the change it needs.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idle(400)

        activity.assertSolved()
    }

    @Test
    fun unpluggingPowerSolvesQuestion33WhenPluggedIn() {
        // A sticky ACTION_BATTERY_CHANGED is delivered at once to any receiver registered for it.
        // Sending it before startGame therefore makes the game begin as plugged in on AC, and
        // disconnecting becomes the change it needs.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC))
        val activity = startGame()
        activity.showQuestion(33)

        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle(400)

        activity.assertSolved()
    }
}
