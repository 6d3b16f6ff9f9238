package com.renrivan.brainquiz

import android.view.View

// Q100-Q119
internal class Q100Q119SamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
