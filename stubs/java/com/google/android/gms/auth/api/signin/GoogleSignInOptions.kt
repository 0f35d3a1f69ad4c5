// Stand-in for Google Sign-In for running the app under Robolectric; not the real SDK.
package com.google.android.gms.auth.api.signin

/** What the app asks of a Google sign-in: an ID token for its server's client id, the email. */
class GoogleSignInOptions private constructor(
    private val serverClientId: String?,
    private val requestsEmail: Boolean,
) {

    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestsEmail = options.requestsEmail

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

        fun requestEmail(): Builder = apply { requestsEmail = true }

        fun build() = GoogleSignInOptions(serverClientId, requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
