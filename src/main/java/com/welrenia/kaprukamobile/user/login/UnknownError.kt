/*
 * LoginError object without fields; the type itself is the signal.
 */
package com.welrenia.kaprukamobile.user.login

object UnknownError : LoginError()
