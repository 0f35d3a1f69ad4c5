/*
 * Singleton ResetError case, which the fragment shows with the empty_email string.
 */
package com.welrenia.kaprukamobile.user.reset

object InvalidEmail : ResetError()
