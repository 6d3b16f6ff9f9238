package com.renrivan.brainquiz

import android.view.View

class Q140Q159SamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
