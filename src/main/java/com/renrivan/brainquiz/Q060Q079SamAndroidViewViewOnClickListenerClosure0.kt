package com.renrivan.brainquiz

import android.view.View

// Q060-Q079
internal class Q060Q079SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
