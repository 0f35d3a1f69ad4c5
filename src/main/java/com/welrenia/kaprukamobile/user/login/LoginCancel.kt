/*
 * Singleton LoginError that asError returns for the LoginCancel outcome.
 */
package com.welrenia.kaprukamobile.user.login

object LoginCancel : LoginError()
