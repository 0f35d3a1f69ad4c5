/*
 * Singleton LoginError that asError returns for the AuthenticationFailed outcome.
 */
package com.welrenia.kaprukamobile.user.login

object AuthenticationFailed : LoginError()
