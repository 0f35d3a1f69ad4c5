// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.util.Base64

/**
 * Signs users in with tokens made by the Google Sign-In and Facebook Login stand-ins
 * ("stub-google." or "stub-fb." followed by base64url JSON of the account's email and name).
 * Any other token fails the sign-in.
 */
class FirebaseAuth private constructor(private val app: FirebaseApp) {

    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val prefix = when (credential.provider) {
            "google" -> "stub-google."
            "facebook" -> "stub-fb."
            else -> return fail("unknown provider ${credential.provider}")
        }
        val token = credential.token
        if (token == null || !token.startsWith(prefix)) {
            return fail("the ${credential.provider} token is missing or not one the stand-in made")
        }
        val account = try {
            JSONObject(String(Base64.getUrlDecoder().decode(token.removePrefix(prefix)), Charsets.UTF_8))
        } catch (e: Exception) {
            return fail("the ${credential.provider} token cannot be read: ${e.message}")
        }
        val email = account.optString("email").ifEmpty { null }
        val name = account.optString("name").ifEmpty { null }
        if (email == null && name == null) return fail("the ${credential.provider} token names no account")

        val user = FirebaseUser(email, name, null, credential.provider)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    /**
     * Gives IllegalArgumentException in this stub; Firebase fails with
     * FirebaseAuthInvalidCredentialsException.
     */
    private fun fail(reason: String): Task<AuthResult> =
        Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed: $reason"))

    companion object {
        private var instance: FirebaseAuth? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth {
            val app = FirebaseApp.current()
            instance?.let { if (it.app === app) return it }
            return FirebaseAuth(app).also { instance = it }
        }
    }
}
