// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Base64

/** A signed-in user; [provider] is "google" or "facebook". */
class FirebaseUser internal constructor(
    val email: String?,
    val displayName: String?,
    val phoneNumber: String?,
    private val provider: String,
) {

    /**
     * The user's ID token: "stub-id." followed by the URL-safe base64 (no padding) of the JSON
     * {"email", "name", "phone", "provider"}; the stub server reads this form.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // forceRefresh is ignored and no server is asked; Firebase returns a signed JWT.
        val json = JSONObject()
            .put("email", email ?: "")
            .put("name", displayName ?: "")
            .put("phone", phoneNumber ?: "")
            .put("provider", provider)
        val payload = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(json.toString().toByteArray(Charsets.UTF_8))
        return Tasks.forResult(GetTokenResult("stub-id.$payload"))
    }

    override fun toString() = "FirebaseUser(email=$email, displayName=$displayName, provider=$provider)"
}
