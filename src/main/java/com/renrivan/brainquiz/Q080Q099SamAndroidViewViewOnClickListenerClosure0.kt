package com.renrivan.brainquiz

import android.view.View

// Q080-Q099
internal class Q080Q099SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
