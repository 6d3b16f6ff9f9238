package com.renrivan.brainquiz

import android.view.View

class LongPressGestureListenerSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        function(view!!)
    }
}
