// Stand-in for Firebase Cloud Messaging's service for running the app under Robolectric; not
// the real SDK.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** A service that is told of new tokens and incoming messages; nothing binds to it. */
open class FirebaseMessagingService : Service() {

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
