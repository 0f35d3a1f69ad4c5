/*
 * Singleton that asError maps from a successful outcome, typed as LoginError.
 */
package com.welrenia.kaprukamobile.user.login

object LoginSuccess : LoginError()
