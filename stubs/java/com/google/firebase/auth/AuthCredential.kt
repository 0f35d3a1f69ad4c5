// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

/** A sign-in token from another provider ("google" or "facebook"), for [FirebaseAuth]. */
class AuthCredential internal constructor(internal val provider: String, internal val token: String?)
