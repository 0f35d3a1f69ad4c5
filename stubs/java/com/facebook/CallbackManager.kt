// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook

import android.content.Intent

/**
 * Takes activity results and hands each to the callback registered for its request code
 * (see com.facebook.login.LoginManager.REQUEST_CODE_LOGIN).
 */
interface CallbackManager {

    /** Returns whether a callback took the result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    private val callbacks = HashMap<Int, (resultCode: Int, data: Intent?) -> Unit>()

    fun registerCallback(requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}
