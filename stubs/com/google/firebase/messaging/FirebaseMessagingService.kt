// Stand-in for Firebase Cloud Messaging, which can't be had here: the service the messages are
// handed to, and the message itself. Nothing here talks to Firebase's servers.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(val from: String?, val data: Map<String, String>, val notification: Notification?) {
    /**
     * The library's Notification also carries a title and other fields.
     */
    class Notification(val body: String?)
}
