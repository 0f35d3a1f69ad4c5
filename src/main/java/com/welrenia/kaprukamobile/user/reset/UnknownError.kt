/*
 * Singleton ResetError that asError returns for the use case's UnknownError outcome.
 */
package com.welrenia.kaprukamobile.user.reset

object UnknownError : ResetError()
