package com.renrivan.brainquiz

import android.view.View

internal class ViewHandlerTapRightAnswerClosure1x5(private val activity: MainActivity): (View)->Unit{
    override fun invoke(view: View) {
        shareButtonClick(activity,view)
    }
}
