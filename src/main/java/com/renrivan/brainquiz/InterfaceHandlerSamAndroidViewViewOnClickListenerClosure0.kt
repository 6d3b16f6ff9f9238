package com.renrivan.brainquiz

import android.view.View

// Wraps a function so it can be used as a View.OnClickListener
internal class InterfaceHandlerSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        function(view)
    }
}
