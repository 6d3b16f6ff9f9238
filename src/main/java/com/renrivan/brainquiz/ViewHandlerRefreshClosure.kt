/*
 * Adapts refreshBtnClick into a (View)->Unit click handler bound to one MainActivity.
 */
package com.renrivan.brainquiz

import android.view.View

internal class ViewHandlerRefreshClosure (private val activity: MainActivity): (View)->Unit{
    override fun invoke(view: View) {
        refreshBtnClick(activity, view)
    }
}
