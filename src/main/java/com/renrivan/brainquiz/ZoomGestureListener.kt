/*
 * Lets a pinch gesture scale quiz images, with a separate rule for each question number. The
 * activity attaches this listener to a ScaleGestureDetector and calls the setters at the bottom to
 * give it the target view, the owning MainActivity and the current question number. On each scale
 * step, onScale reads the question number and either scales freely or scales until a threshold is
 * crossed. Crossing the threshold plays a sound, sets a gate flag and animates to a fixed final
 * scale. Once isFinishedRecognized is true, later steps do nothing and onScaleEnd stops playing
 * its sound.
 */
package com.renrivan.brainquiz

import android.graphics.PointF
import android.os.Handler
import android.view.ScaleGestureDetector
import android.view.View

class ZoomGestureListener : ScaleGestureDetector.OnScaleGestureListener {

    /**
     * view, activity and questionID must be set through the extension setters before the first
     * gesture, because reading an unset lateinit property throws.
     */
    lateinit var view : View
    val TAG = "ZoomGestureListener"
    lateinit var activity : MainActivity
    /**
     * The default of -1 matches no case, so the else branch scales the view freely.
     */
    var questionID = -1
    /**
     * Set when a question's threshold is crossed. Nothing in this class clears it, so the listener
     * ignores all later pinches.
     */
    var isFinishedRecognized = false

    /**
     * Returning true lets the detector go on to deliver onScale events. For 78 and 131, each
     * image's start position is recorded so onScale can scale positions from that fixed point
     * rather than compounding.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        if(questionID == 78 || questionID == 131){
            for(item in activity.imgArrays){
                item.originalOrigin = PointF(item.x, item.y)
            }
        }
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        if(isFinishedRecognized) {
        }else{
            activity.soundPlayer.playMoveSound()
        }
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {

        if(isFinishedRecognized){
            return true
        }
        // The detector reports scaling relative to the last handled event, and this multiplies it
        // into the view's current scaleX. For example, a scaleX of 1.0 and a detector factor of
        // 1.1 give 1.1. Only scaleX is read, so both axes follow it.
        var scaleFactor = view.scaleX * detector!!.scaleFactor

        when(questionID){
            17 ->{

                // Outside 0.2 to 1.5 the step is skipped, so the view stays at its last accepted
                // scale.
                if(scaleFactor <= 1.5 && scaleFactor >= 0.2){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()
                }
                return false
            }
            18 ->{
                // Scales the_img2 instead of view. At 2.5 or more, the question is answered and
                // the screen is protected.
                activity.the_img2.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                if(scaleFactor >=2.5){
                    isFinishedRecognized = true
                    tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                    protectScreen(activity)
                    return true
                }
                return false
            }
            78,131 ->{
                for(item in activity.imgArrays){
                    item.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()
                    // Positions are multiplied relative to the parent's origin. For example, an
                    // original x of 100 at a factor of 1.2 becomes 120.
                    item.x = item.originalOrigin.x * scaleFactor
                    item.y = item.originalOrigin.y * scaleFactor

                }

                return false
            }
            95 ->{
                // temp1_IntValue acts as a one-shot gate. Setting it to 1 stops further scaling
                // even apart from isFinishedRecognized.
                if(activity.temp1_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(view.scaleX >= 0.85){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.temp1_IntValue = 1
                        // Reaching 0.85 or more snaps the view to full size.
                        view.animate().scaleX(1f).scaleY(1f).setDuration(350).start()
                    }
                }
            }
            126 ->{
                if(activity.temp1_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(view.scaleX <= 0.85){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.temp1_IntValue = 1
                        // Shrinking to 0.85 or less snaps the view to 0.415.
                        view.animate().scaleX(0.415f).scaleY(0.415f).setDuration(500).start()
                    }
                    return true
                }
                return false

            }
            137 ->{

                if(activity.temp1_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(view.scaleX < 0.65){
                        activity.temp1_IntValue = 1
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        view.animate().scaleX(0.4f).scaleY(0.4f).setDuration(350).start()
                    }
                    return true
                }
                return false
            }
            174 ->{
                // This case uses temp3_IntValue instead of temp1_IntValue. When that value is
                // nonzero, control reaches the final return false.
                if(activity.temp3_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(view.scaleX >=1.25){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.temp3_IntValue = 1
                        view.animate().scaleX(1.6f).scaleY(1.6f).setDuration(350).start()
                    }
                    return true
                }
            }

            176 ->{
                // The gate is the_img3's own intValue, not a field on the activity.
                if(activity.the_img3.intValue == 0){
                    activity.the_img3.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(activity.the_img3.scaleX <= 0.9){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.the_img3.intValue = 1
                        activity.the_img3.animate().scaleX(0.66f).scaleY(0.66f).setDuration(500).start()
                    }
                    return true
                }
                return false
            }
            198 ->{
                if(activity.the_img2.intValue == 0){

                    // only shrinking is allowed for this image
                    if(scaleFactor> 1){
                        scaleFactor = 1f
                    }
                    activity.the_img2.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

                    if(activity.the_img2.scaleX <= 0.85){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.the_img2.intValue = 1
                        activity.the_img2.isClickable = false
                        // Besides shrinking to 0.4, the image is moved down 41 dp and can no
                        // longer be clicked.
                        activity.the_img2.animate().scaleX(0.4f).scaleY(0.4f).translationY(dpToPx(activity, 41).toFloat()).setDuration(500).start()
                    }
                    return false
                }
            }
            213 ->{
                // The cast throws if the target view is not a CustomImageView. This case never
                // sets isFinishedRecognized, so other views can still be pinched.
                val newView = view as CustomImageView
                if(newView.intValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()
                    if(view.scaleX >= 1.1){
                        activity.soundPlayer.playMoveSound()
                        newView.intValue = 1
                        // The touch listener is replaced by a click handler, so the view is tapped
                        // from now on rather than pinched.
                        newView.setOnTouchListener(null)
                        newView.setOnClickListener(activity::q213_tapSwitch)
                        // customID picks the final scale. Any other id keeps whatever scale the
                        // pinch reached.
                        if(newView.customID == "2") {
                            view.animate().scaleX(1.45f).scaleY(1.45f).setDuration(350).start()
                        }else if(newView.customID == "3")
                        {
                            view.animate().scaleX(2f).scaleY(2f).setDuration(350).start()
                        }
                    }
                }
                return false
            }
            221 ->{
                if(activity.temp1_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()
                    if(view.scaleX > 1.15){
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.temp1_IntValue = 1
                        // The final scale differs on the two axes, at 2.9 by 2.7.
                        view.animate().scaleX(2.9f).scaleY(2.7f).setDuration(500).start()
                    }
                    return true
                }
                    return false
            }
            224 ->{

                if(activity.temp1_IntValue == 0){
                    view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()
                    if(view.scaleX <= 0.8){
                        // The screen is protected before the animation. The right answer is sent
                        // after 500 ms, which is once the 350 ms shrink has finished.
                        protectScreen(activity)
                        activity.soundPlayer.playMoveSound()
                        isFinishedRecognized = true
                        activity.temp1_IntValue = 1
                        view.animate().scaleX(0.1f).scaleY(0.1f).setDuration(350).start()
                        // A Handler built with no arguments posts to the looper of the calling
                        // thread, which here is the gesture's thread.
                        Handler().postDelayed({
                            tapRightAnswer(activity, activity.findViewById(R.id.questionView))
                        }, 500)

                    }
                    return true
                }
                return false
            }
            226 ->{

                if(activity.temp1_IntValue == 0) {
                        // Nothing is scaled here. Any step that would grow the view past its
                        // current scale swaps the_img3's picture.
                        if(scaleFactor > 1){
                            activity.soundPlayer.playMoveSound()
                            isFinishedRecognized = true
                            activity.temp1_IntValue = 1
                            activity.the_img3.setImageResource(R.drawable.q226_img3)
                        }

                        return true
                }

            }
            else ->{
                // Any question number without a case is scaled with no limits.
                view.animate().scaleX(scaleFactor).scaleY(scaleFactor).setDuration(0).start()

            }
        }

        // Returning false tells the detector the event was not handled, so it keeps accumulating
        // movement from the last event that returned true.
        return false
    }
}

/**
 * These setters only assign the lateinit fields. They must run before a gesture reaches onScale.
 */
fun ZoomGestureListener.setView(view: View) { this.view = view }
fun ZoomGestureListener.setActivity(activity: MainActivity) { this.activity = activity }
fun ZoomGestureListener.setQuestionID(questionID: Int) { this.questionID = questionID }
