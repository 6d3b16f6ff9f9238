package com.renrivan.brainquiz

import android.view.View

internal class Q220Q239ClickListener(private val function: (View) -> Any) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
