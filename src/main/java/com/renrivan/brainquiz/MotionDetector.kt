package com.renrivan.brainquiz

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class MotionDetector: SensorEventListener {

    private var onShakeListener: OnShakeListener? = null
    private var mShakeTimestamp: Long = 0
    private var mShakeCount: Int = 0
    private var zValue : Float = 0f

    fun isFaceUp() : Boolean {
        return zValue >= 9 && zValue <= 10
    }

    fun isFaceDown() : Boolean {
        return zValue >= -10 && zValue <= -9
    }

    val TAG = "ShakeDetector"

    fun setOnShakeListener(listener: OnShakeListener?) {
        this.onShakeListener = listener
    }

    interface OnShakeListener {
        fun onShake(count: Int)
        fun onMotionChanged(motionDetector: MotionDetector)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // ignore
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (onShakeListener == null) return

        val x = event.values[0]
        val y = event.values[1]
        zValue = event.values[2]

        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = zValue / SensorManager.GRAVITY_EARTH

        // gForce will be close to 1 when there is no movement.
        val gForce = Math.sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()).toFloat()

        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()
            // ignore shake events too close to each other (500ms)
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return
            }

            // reset the shake count after 3 seconds of no shakes
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                mShakeCount = 0
            }

            mShakeTimestamp = now
            mShakeCount++

            onShakeListener!!.onShake(mShakeCount)
        }
        onShakeListener!!.onMotionChanged(this)
    }

    companion object {

        /*
            * The gForce that is necessary to register as shake.
            * Must be greater than 1G (one earth gravity unit).
            */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME_MS = 500
        private const val SHAKE_COUNT_RESET_TIME_MS = 3000
    }
}
