// Stand-in for Firebase Cloud Messaging for running the app under Robolectric; not the real SDK.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

/**
 * Hands out this install's registration token: made once, at random, and kept in a private
 * SharedPreferences file, so it stays the same across calls and app starts until the app's
 * data is cleared.
 */
class FirebaseMessaging private constructor(private val app: FirebaseApp) {

    // The app reads the token both as `token` and as `getToken()`; a Kotlin class needs both
    // spelled out, so the property's JVM getter gets another name.
    val token: Task<String>
        @JvmName("tokenTask") get() = getToken()

    /**
     * The task is already complete here, unlike the real SDK, where the token arrives
     * asynchronously.
     */
    fun getToken(): Task<String> = Tasks.forResult(storedOrNewToken(app.applicationContext))

    companion object {
        private const val PREFS = "stub_firebase_messaging"
        private const val KEY_TOKEN = "token"

        private var instance: FirebaseMessaging? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            val app = FirebaseApp.current()
            instance?.let { if (it.app === app) return it }
            return FirebaseMessaging(app).also { instance = it }
        }

        @Synchronized
        private fun storedOrNewToken(context: Context): String {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY_TOKEN, null)?.let { return it }
            val token = "stub-fcm-" + UUID.randomUUID().toString()
            prefs.edit().putString(KEY_TOKEN, token).commit()
            return token
        }
    }
}
