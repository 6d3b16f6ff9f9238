/*
 * Turns charger plug and unplug broadcasts into answers for questions 33 and 52 of the main
 * activity, and exposes a getter for the current plug state.
 */
package com.renrivan.brainquiz

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout

class PowerConnectionReceiver(val activity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                // Example: on question 33 with temp1_IntValue 0, a connect shows the first image
                // and taps the right answer after 400 ms; with value 1 this branch does nothing.
                if (activity.gameConfig.currentQuestionID == 33 && activity.temp1_IntValue == 0) {
                    activity.the_img1.setImageResource(R.drawable.q033_img1)

                    Handler().postDelayed({
                        activity.tapRightAnswer(
                            activity.findViewById<ConstraintLayout>(R.id.questionView)
                        )
                    }, 400)
                }

                if (activity.gameConfig.currentQuestionID == 52) {
                    // Unlike question 33, this tap is immediate and does not depend on the temp1
                    // value.
                    activity.tapRightAnswer(activity.findViewById<ConstraintLayout>(R.id.questionView))
                }
            }
            // Every other action is handled as a disconnect
            else -> {
                if (activity.gameConfig.currentQuestionID == 33 && activity.temp1_IntValue == 1) {
                    activity.the_img1.setImageResource(R.drawable.q033_img2)

                    Handler().postDelayed({
                        activity.tapRightAnswer(
                            activity.findViewById<ConstraintLayout>(R.id.questionView)
                        )
                    }, 400)
                }
            }
        }
    }

    val isConnected: Boolean
        get() {
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Passing a null receiver with the sticky battery action just returns the last battery
            // broadcast, without registering anything.
            val batteryStatus = activity.registerReceiver(null, ifilter)
            // A missing broadcast gives null, and no plug gives -1 or 0; none of these match the
            // three plug types, so the getter returns false.
            val chargePlug: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            return chargePlug == BatteryManager.BATTERY_PLUGGED_AC ||
                    chargePlug == BatteryManager.BATTERY_PLUGGED_USB ||
                    chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS
        }
}
