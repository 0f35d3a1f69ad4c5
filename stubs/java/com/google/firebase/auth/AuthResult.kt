// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

/** The outcome of a successful sign-in. */
class AuthResult internal constructor(val user: FirebaseUser)
