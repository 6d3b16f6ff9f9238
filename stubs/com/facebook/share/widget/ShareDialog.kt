// Stand-in for Facebook's share dialog: Facebook's app and servers can't be had here, so the link
// goes to the system share sheet (ACTION_SEND) instead.
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import com.facebook.share.model.ShareLinkContent

class ShareDialog(private val activity: Activity) {
    fun show(content: ShareLinkContent) {
        // A null link is shared as the text "null".
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, content.contentUrl.toString())
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
