package com.renrivan.brainquiz

import android.view.View

// Adapts a Kotlin function to a View.OnClickListener
internal class RubGestureListenerSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
