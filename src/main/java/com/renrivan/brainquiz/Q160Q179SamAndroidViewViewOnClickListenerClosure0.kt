package com.renrivan.brainquiz

import android.view.View

internal class Q160Q179SamAndroidViewViewOnClickListenerClosure0( private val function: (View)->Unit ) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
