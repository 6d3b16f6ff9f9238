package com.renrivan.brainquiz

import android.view.View

internal class ViewHandlerTapRightAnswerClosure1x1 (private val activity: MainActivity): (View)->Unit{
    override fun invoke(view: View) {
        refreshBtnClick(activity, view)
    }
}
