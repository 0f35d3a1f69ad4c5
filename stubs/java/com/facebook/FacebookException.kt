// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
