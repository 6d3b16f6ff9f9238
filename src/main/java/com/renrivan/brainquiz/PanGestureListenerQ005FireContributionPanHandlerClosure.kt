package com.renrivan.brainquiz

import android.view.View

/**
 * Bound reference to [tapRightAnswer] on the given activity, used as the pan handler for Q005.
 */
internal class PanGestureListenerQ005FireContributionPanHandlerClosure(
    private val activity: MainActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.tapRightAnswer(view)
    }
}
