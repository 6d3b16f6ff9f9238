package com.renrivan.brainquiz

import android.view.View

internal class Q200Q219ClickListener(private val function: (View) -> Any) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
