package com.renrivan.brainquiz

import android.view.View

// Q000-Q019
internal class Q000Q019SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
