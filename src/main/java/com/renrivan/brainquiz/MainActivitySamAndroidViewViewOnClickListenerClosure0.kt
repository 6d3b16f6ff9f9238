package com.renrivan.brainquiz

import android.view.View

class MainActivitySamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View?) {
        function(view!!)
    }
}
