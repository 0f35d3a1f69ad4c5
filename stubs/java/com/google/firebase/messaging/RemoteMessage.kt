// Stand-in for Firebase Cloud Messaging's message for running the app under Robolectric; not
// the real SDK.
package com.google.firebase.messaging

import android.os.Bundle

/** A message as delivered in a Bundle; [data] holds the bundle's string extras. */
class RemoteMessage(bundle: Bundle) {

    /**
     * Reserved google. and gcm. keys stay in here, unlike the real SDK, which leaves them out.
     */
    val data: Map<String, String> = buildMap {
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            if (value is String) put(key, value)
        }
    }
}
