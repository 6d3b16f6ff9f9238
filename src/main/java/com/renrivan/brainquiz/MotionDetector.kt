/*
 * Turns accelerometer readings into shake counts and a face-up or face-down reading, and routes
 * both to per-question puzzle reactions. MotionDetector.onSensorChanged stores the z axis,
 * measures total acceleration in g, counts debounced shakes, then reports the reading to its
 * listener. initSensor builds the detector and attaches a listener that switches on
 * gameConfig.currentQuestionID and keeps each puzzle's progress in the activity's temp1_IntValue
 * and temp2_IntValue. The listener must be set first, because onSensorChanged ignores every
 * reading until it is.
 */
package com.renrivan.brainquiz

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout

class MotionDetector: SensorEventListener {

    private var onShakeListener: OnShakeListener? = null
    /**
     * Time of the last counted shake in milliseconds. It starts at 0, so the first strong reading
     * is never inside the slop window.
     */
    private var mShakeTimestamp: Long = 0
    private var mShakeCount: Int = 0
    /**
     * Last z-axis reading in m/s². It is only updated while a listener is set.
     */
    private var zValue : Float = 0f

    /**
     * Holds when gravity points almost fully along +z, as when the device lies flat with the
     * screen up. For example, 9.81 gives true, and 8.5 on a tilted device gives false.
     */
    fun isFaceUp() : Boolean {
        return zValue >= 9 && zValue <= 10
    }

    /**
     * Mirror of isFaceUp: a z reading near -9.81, as when the screen lies facing down.
     */
    fun isFaceDown() : Boolean {
        return zValue >= -10 && zValue <= -9
    }

    val TAG = "ShakeDetector"

    fun setOnShakeListener(listener: OnShakeListener?) {
        this.onShakeListener = listener
    }

    /**
     * onShake receives the running shake count, and onMotionChanged is called with the detector
     * after shake processing for a reading.
     */
    interface OnShakeListener {
        fun onShake(count: Int)
        fun onMotionChanged(motionDetector: MotionDetector)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // ignore
    }

    override fun onSensorChanged(event: SensorEvent) {
        // This returns before zValue is stored, so without a listener isFaceUp and isFaceDown keep
        // reporting the last stored value.
        if (onShakeListener == null) return

        val x = event.values[0]
        val y = event.values[1]
        zValue = event.values[2]

        // Each axis is divided by standard gravity, so a device at rest reading (0, 0, 9.81) gives
        // gForce ≈ 1.0. Passing the 2.7 threshold needs a total of about 26.5 m/s².
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = zValue / SensorManager.GRAVITY_EARTH

        // gForce will be close to 1 when there is no movement.
        val gForce = Math.sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()).toFloat()

        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // ignore shake events too close to each other (500ms)
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                // This early return also skips onMotionChanged for that reading.
                return
            }

            // reset the shake count after 3 seconds of no shakes
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                mShakeCount = 0
            }

            // Trace: with a timestamp of 0, a shake at 10000 resets the count and counts 1. A
            // shake at 10300 is dropped, one at 10700 counts 2, and one at 14000 is more than 3000
            // ms after 10700, so it resets and counts 1.
            mShakeTimestamp = now
            mShakeCount++

            onShakeListener!!.onShake(mShakeCount)
        }
        // Reached for every reading except those dropped by the slop check, so tilt puzzles see
        // nearly every reading.
        onShakeListener!!.onMotionChanged(this)
    }

    companion object {

        /*
            * The gForce that is necessary to register as shake.
            * Must be greater than 1G (one earth gravity unit).
            */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        /**
         * Minimum gap between two counted shakes.
         */
        private const val SHAKE_SLOP_TIME_MS = 500
        /**
         * A gap longer than this restarts the count at 1.
         */
        private const val SHAKE_COUNT_RESET_TIME_MS = 3000
    }
}

/**
 *  Sets up the accelerometer and the motion detector that drive the shake and tilt questions.
 */
fun MainActivity.initSensor() {
    mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    mAccelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    // Each call makes a new detector, and its listener reads the activity's current question and
    // temp fields when each event arrives.
    motionDetector = MotionDetector()
    motionDetector!!.setOnShakeListener(object : MotionDetector.OnShakeListener {
        override fun onMotionChanged(detector: MotionDetector) {
            when (gameConfig.currentQuestionID) {
                // Setting temp1_IntValue to 1 before tapRightAnswer makes later face-down readings
                // on this question do nothing.
                55 -> if (temp1_IntValue == 0 && detector.isFaceDown()) {
                    temp1_IntValue = 1
                    tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
                }
                92 -> if (temp1_IntValue == 0 && detector.isFaceDown()) {
                    temp1_IntValue = 1
                    the_img1.setImageResource(R.drawable.q092_img2)
                    tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
                }
                // The image is shown face down and hidden face up. Readings between the two ranges
                // leave its alpha unchanged.
                115 -> if (detector.isFaceDown()) {
                    the_img2.alpha = 1.0f
                } else if (detector.isFaceUp()) {
                    the_img2.alpha = 0.0f
                }
            }
        }

        override fun onShake(count: Int) {
            Log.d("initSensor", "On Shake")
            when (gameConfig.currentQuestionID) {
                // Two-stage puzzle: the first shake sets temp1 to 1 and locks with temp2 for 2 s.
                // In the same call the second block is skipped because temp2 is already 1. A shake
                // after the lock clears sets temp1 to 2 and makes the_img2 answer on click.
                36 -> {
                    if (temp1_IntValue == 0 && temp2_IntValue == 0) {
                        temp1_IntValue++
                        temp2_IntValue = 1
                        the_img1.setImageResource(R.drawable.q036_img3)
                        soundPlayer.playSound(R.raw.kid_shout)
                        Handler().postDelayed({ temp2_IntValue = 0 }, 2000)
                    }
                    if (temp1_IntValue == 1 && temp2_IntValue == 0) {
                        temp1_IntValue++
                        temp2_IntValue = 1
                        soundPlayer.playSound(R.raw.dizzy)
                        the_img2.alpha = 1.0f
                        the_img2.setOnClickListener(this@initSensor::tapRightAnswer)
                    }
                }
                40 -> {
                    // Only counts when the image is turned roughly upside down
                    val f = Math.abs(the_img2.rotation) % 360
                    // f is the rotation folded into 0..359. For example, -190 gives 190 and |190 -
                    // 180| = 10, so it counts; 90 gives 90, so it does not.
                    if (temp1_IntValue == 0 && Math.abs(f - 180) <= 20) {
                        temp1_IntValue = 1
                        the_img2.setImageResource(R.drawable.q040_img3)
                        soundPlayer.playSound(R.raw.ketchup_squirt)
                        protectScreen()
                        Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 1500)
                    }
                }
                54 -> if (temp1_IntValue == 0) {
                    temp1_IntValue = 1
                    soundPlayer.playSound(R.raw.apple_falling)
                    the_img1.setImageResource(R.drawable.q054_img2)
                }
                // Same two-stage lock as question 36, but the second shake leads to tapRightAnswer
                // after 1.5 s.
                61 -> {
                    if (temp1_IntValue == 0 && temp2_IntValue == 0) {
                        temp1_IntValue++
                        temp2_IntValue = 1
                        the_img1.setImageResource(R.drawable.q061_img2)
                        soundPlayer.playSound(R.raw.earthquake_small)
                        Handler().postDelayed({ temp2_IntValue = 0 }, 2000)
                    }
                    if (temp1_IntValue == 1 && temp2_IntValue == 0) {
                        temp1_IntValue++
                        temp2_IntValue = 1
                        soundPlayer.playSound(R.raw.earthquake)
                        the_img1.setImageResource(R.drawable.q061_img3)
                        Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 1500)
                    }
                }
                // This branch never changes temp1_IntValue, so its value on entry picks the wrong
                // or the right outcome. Setting temp2 to 1 blocks any further shake from acting.
                122 -> if (temp1_IntValue == 0 && temp2_IntValue == 0) {
                    temp2_IntValue = 1
                    the_img1.setImageResource(R.drawable.q122_img3)
                    soundPlayer.playSound(R.raw.ketchup_squirt)
                    protectScreen()
                    Handler().postDelayed({ tapWrongAnswerAndReset(findViewById<ConstraintLayout>(R.id.questionView)) }, 750)
                } else if (temp1_IntValue == 1 && temp2_IntValue == 0) {
                    temp2_IntValue = 1
                    the_img1.setImageResource(R.drawable.q122_img2)
                    soundPlayer.playSound(R.raw.water_drop)
                    protectScreen()
                    Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 750)
                }
                163 -> if (temp1_IntValue == 0) {
                    temp1_IntValue = 1
                    the_img1.setImageResource(R.drawable.q163_img2)
                    protectScreen()
                    Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 500)
                }
                // Any shake on this question sets temp1_IntValue back to 0.
                179 -> temp1_IntValue = 0
                204 -> if (temp1_IntValue == 0) {
                    temp1_IntValue = 1
                    soundPlayer.playSound(R.raw.pig)
                    the_img1.setImageResource(R.drawable.q204_img2)
                    the_img3.alpha = 0.0f
                    the_img4.alpha = 0.0f
                    protectScreen()
                    Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 2000)
                }
                // This only acts once temp1_IntValue is already 1, which this listener never sets
                // for question 210. Moving it to 2 stops repeat triggers.
                210 -> if (temp1_IntValue == 1) {
                    temp1_IntValue = 2
                    soundPlayer.playSound(R.raw.chick)
                    the_img1.setImageResource(R.drawable.q210_img3)
                    protectScreen()
                    Handler().postDelayed({ tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView)) }, 500)
                }
                228 -> if (temp1_IntValue == 0) {
                    temp1_IntValue = 1
                    soundPlayer.playSound(R.raw.box_hit)
                    the_img1.setImageResource(R.drawable.q228_img2)
                    // After the shake, tapping the_img6 gives the right answer.
                    the_img6.setOnClickListener(this@initSensor::tapRightAnswer)
                }
            }
        }
    })
}
