// Stand-in for Firebase Authentication for running the app under Robolectric; not the real SDK.
package com.google.firebase.auth

/** A Firebase ID token, as handed to the app's backend. */
class GetTokenResult internal constructor(val token: String?)
