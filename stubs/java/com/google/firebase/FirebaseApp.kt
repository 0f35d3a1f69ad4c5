// Stand-in for Firebase (core app) for running the app under Robolectric; not the real SDK.
package com.google.firebase

import android.content.Context

/**
 * One Firebase app per process, holding the application context. The real SDK starts itself
 * when the process starts; here, when nobody called [initializeApp] yet, the process's current
 * application is used, and a new application (a new Robolectric test) gets a fresh app.
 */
class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp {
            val appContext = context.applicationContext ?: context
            default?.let { if (it.applicationContext === appContext) return it }
            // A different context replaces the app here; Firebase instead returns the default app
            // it already has.
            return FirebaseApp(appContext).also { default = it }
        }

        /** The app of the running process; used by the other Firebase stand-ins. */
        @Synchronized
        internal fun current(): FirebaseApp {
            val application = currentApplication()
            if (application != null) return initializeApp(application)
            return default
                ?: throw IllegalStateException("FirebaseApp is not initialized: call FirebaseApp.initializeApp(context) first")
        }

        private fun currentApplication(): Context? = try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context?
        } catch (e: Exception) {
            null
        }
    }
}
