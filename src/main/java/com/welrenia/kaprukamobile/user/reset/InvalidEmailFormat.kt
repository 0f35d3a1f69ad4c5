/*
 * Singleton ResetError case, which the fragment shows with the login_invalid_email string.
 */
package com.welrenia.kaprukamobile.user.reset

object InvalidEmailFormat: ResetError()
