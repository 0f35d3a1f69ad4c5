// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook

/** A Facebook access token; the stand-in's tokens are made by its LoginManager. */
class AccessToken(val token: String)
