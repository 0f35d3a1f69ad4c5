// Stand-in for Google Sign-In for running the app under Robolectric; not the real SDK.
package com.google.android.gms.auth.api.signin

/** The account the user chose, with a Google ID token made from it by [GoogleSignIn]. */
class GoogleSignInAccount internal constructor(
    val email: String?,
    val displayName: String?,
    val idToken: String?,
) {
    override fun toString() = "GoogleSignInAccount(email=$email, displayName=$displayName)"
}
