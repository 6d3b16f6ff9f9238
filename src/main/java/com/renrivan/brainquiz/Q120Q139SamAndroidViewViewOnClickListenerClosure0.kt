package com.renrivan.brainquiz

import android.view.View

// Q120-Q139
internal class Q120Q139SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
