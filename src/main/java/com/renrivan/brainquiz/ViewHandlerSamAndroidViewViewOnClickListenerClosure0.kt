package com.renrivan.brainquiz

import android.view.View

internal class ViewHandlerSamAndroidViewViewOnClickListenerClosure0(private val function:(View) -> Unit):View.OnClickListener{
    override fun onClick(view: View) {
        function(view)
    }
}
