package com.renrivan.brainquiz

import android.view.View

/**
 * Adapts a function taking the clicked view to a View.OnClickListener.
 */
internal class OrientationListenerSamAndroidViewViewOnClickListenerClosure0(private val function: Function1<View, Any?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        function(v!!)
    }

}
