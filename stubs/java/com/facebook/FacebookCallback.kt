// Stand-in for Facebook Login for running the app under Robolectric; not the real SDK.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
