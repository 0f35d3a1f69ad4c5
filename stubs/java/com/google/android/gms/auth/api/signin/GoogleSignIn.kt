// Stand-in for Google Sign-In for running the app under Robolectric; not the real SDK.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Base64

object GoogleSignIn {

    /** Action of [GoogleSignInClient.signInIntent]. */
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.stub.SIGN_IN"

    /** Extras of the result intent: the chosen account's email (required) and display name. */
    const val EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.stub.EMAIL"
    const val EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.stub.DISPLAY_NAME"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /**
     * The account chosen in the sign-in result [data]; fails with an [ApiException]
     * (SIGN_IN_REQUIRED) when no account was chosen. The ID token is "stub-google." followed by
     * the URL-safe base64 (no padding) of the JSON {"email", "name"}.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        if (email.isNullOrBlank()) {
            return Tasks.forException(
                ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account was chosen"))
            )
        }
        val name = data.getStringExtra(EXTRA_DISPLAY_NAME)
        val json = JSONObject().put("email", email).put("name", name ?: "")
        // Made even without requestIdToken; Google Sign-In then gives a null ID token, and its
        // tokens are signed JWTs.
        val idToken = "stub-google." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(json.toString().toByteArray(Charsets.UTF_8))
        return Tasks.forResult(GoogleSignInAccount(email, name, idToken))
    }
}
