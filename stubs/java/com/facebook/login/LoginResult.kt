// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook.login

import com.facebook.AccessToken

/**
 * Holds only the token, unlike Facebook's LoginResult, which also lists granted and denied
 * permissions.
 */
class LoginResult(val accessToken: AccessToken)
