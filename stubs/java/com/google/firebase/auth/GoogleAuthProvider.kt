// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

object GoogleAuthProvider {

    /** A credential from a Google ID token (the access token is not needed by the stand-in). */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google", idToken)
}
