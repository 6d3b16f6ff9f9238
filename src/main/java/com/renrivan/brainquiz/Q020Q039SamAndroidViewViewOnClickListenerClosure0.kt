package com.renrivan.brainquiz

import android.view.View

// Q020-Q039
internal class Q020Q039SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
