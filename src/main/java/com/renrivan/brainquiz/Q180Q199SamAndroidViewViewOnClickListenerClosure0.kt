package com.renrivan.brainquiz

import android.view.View

internal class Q180Q199SamAndroidViewViewOnClickListenerClosure0( private val function: (View)->Unit ) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
