// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import org.json.JSONObject
import java.util.Base64

/**
 * Turns the result of a Facebook login into a [LoginResult] for the registered callback. Whoever
 * plays the Facebook app passes the result to CallbackManager.onActivityResult with
 * [REQUEST_CODE_LOGIN]: RESULT_OK with the chosen account under [EXTRA_EMAIL] and/or [EXTRA_NAME]
 * succeeds, RESULT_CANCELED cancels, anything else is an error.
 */
class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, use CallbackManager.Factory.create()")
        }
        callbackManager.registerCallback(REQUEST_CODE_LOGIN) { resultCode, data ->
            onLoginResult(resultCode, data, callback)
        }
    }

    private fun onLoginResult(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel()
            return
        }
        val email = data?.getStringExtra(EXTRA_EMAIL) ?: ""
        val name = data?.getStringExtra(EXTRA_NAME) ?: ""
        if (resultCode != Activity.RESULT_OK || (email.isBlank() && name.isBlank())) {
            callback.onError(FacebookException("Facebook login failed: no account was chosen"))
            return
        }
        // The access token is "stub-fb." followed by the URL-safe base64 (no padding) of the
        // JSON {"email", "name"}; the Firebase Authentication stand-in reads it back.
        val json = JSONObject().put("email", email).put("name", name)
        val token = "stub-fb." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(json.toString().toByteArray(Charsets.UTF_8))
        callback.onSuccess(LoginResult(AccessToken(token)))
    }

    companion object {
        /** Request code of Facebook login results. */
        const val REQUEST_CODE_LOGIN = 0xface

        /** Extras of the login result: the chosen account's email and name. */
        const val EXTRA_EMAIL = "com.facebook.login.stub.EMAIL"
        const val EXTRA_NAME = "com.facebook.login.stub.NAME"

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
