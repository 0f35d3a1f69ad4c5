/*
 * Singleton error for registration failures without a more specific cause.
 */
package com.welrenia.kaprukamobile.user.register

object UnknownError: RegisterError()
