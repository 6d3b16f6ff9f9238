package com.renrivan.brainquiz

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout

open class MotionDetector {
    private var onShakeListener: OnShakeListener? = null

    private var lastX: Double = 0.toDouble()
    private var lastY: Double = 0.toDouble()
    private var lastZ: Double = 0.toDouble()
    private var shakeCount: Int = 0
    private var isFaceDown: Boolean = false

    //Interface for listening to shake and motion events
    interface OnShakeListener {
        fun onShake(count: Int)
        fun onMotionChanged(detector: MotionDetector)
    }

    //Interface for observing sensor data
    interface SensorDataObserver {
        fun onSensorDataChanged(sensorData: FloatArray)
    }

    fun setOnShakeListener ( onShakeListener: OnShakeListener? ) {
        this.onShakeListener = onShakeListener
    }

    /**
     *  To be called by an Activity or Fragment when accelerometer data are present.
     */
    fun onSensorDataChanged(sensorData: FloatArray) {
            if (onShakeListener != null) {
                var moveX: Double
                var moveY: Double
                var moveZ: Double

                // Acceleration value differences with the gravity excluded
                moveX = (lastX - sensorData[0] + 9.8).toDouble()
                moveY = (lastY - sensorData[1] + 9.8).toDouble()
                moveZ = (lastZ - sensorData[2] + 9.8).toDouble()

                if ((moveX > SHAKE_DELTA_MIN && moveY > SHAKE_DELTA_MIN) || (moveX > SHAKE_DELTA_MIN && moveZ > SHAKE_DELTA_MIN) || (moveY > SHAKE_DELTA_MIN && moveZ > SHAKE_DELTA_MIN)) {
                    shakeCount = (shakeCount + 1)
                    onShakeListener?.onShake(shakeCount)
                } else {
                    shakeCount = 0
                }
                lastX = sensorData[0].toDouble()
                lastY = sensorData[1].toDouble()
                lastZ = sensorData[2].toDouble()
            }

            if (onShakeListener != null) {
                if (sensorData[2] < -8.0f) {
                    isFaceDown = true
                } else if (sensorData[2] > 8.0f) {
                    isFaceDown = false
                }

                onShakeListener?.onMotionChanged(this)
            }
        }


    fun isFaceDown ( ) : Boolean {
        return isFaceDown
    }

    fun isFaceUp ( ) : Boolean {
        return isFaceDown == false
    }

}

/**
 *  Sets up the accelerometer and the motion detector that drive the shake and tilt questions.
 */
fun MainActivity.initSensor() {
    mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    mAccelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    motionDetector = MotionDetector()
    motionDetector!!.setOnShakeListener(object : MotionDetector.OnShakeListener {
        override fun onMotionChanged(detector: MotionDetector) {
            when (gameConfig.currentQuestionID) {
                55 -> if (temp1_IntValue == 0 && detector.isFaceDown()) {
                    temp1_IntValue = 1
                    tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
                }
                92 -> if (temp1_IntValue == 0 && detector.isFaceDown()) {
                    temp1_IntValue = 1
                    the_img1.setImageResource(R.drawable.q092_img2)
                    tapRightAnswer(findViewById<ConstraintLayout>(R.id.questionView))
                }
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
                    the_img6.setOnClickListener(this@initSensor::tapRightAnswer)
                }
            }
        }
    })
}
