// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

object FacebookAuthProvider {

    /** A credential from a Facebook access token. */
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook", accessToken)
}
