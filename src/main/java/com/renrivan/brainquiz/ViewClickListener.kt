package com.renrivan.brainquiz

import android.view.View

// Adapts a function taking the clicked view to a View.OnClickListener
internal class ViewClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    /**
     * Passes the view that was clicked, so one function can serve many views.
     */
    override fun onClick(view: View) {
        function(view)
    }
}
