package com.renrivan.brainquiz

import android.view.View

// Q040-Q059
internal class Q040Q059SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
