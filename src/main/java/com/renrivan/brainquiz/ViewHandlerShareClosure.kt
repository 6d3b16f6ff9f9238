/*
 * Adapts shareButtonClick into a (View)->Unit click handler bound to one MainActivity.
 */
package com.renrivan.brainquiz

import android.view.View

internal class ViewHandlerShareClosure(private val activity: MainActivity): (View)->Unit{
    override fun invoke(view: View) {
        shareButtonClick(activity,view)
    }
}
