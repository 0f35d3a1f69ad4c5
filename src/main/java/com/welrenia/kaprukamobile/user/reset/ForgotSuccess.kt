/*
 * Singleton ResetError case that the fragment shows as the reset success message.
 */
package com.welrenia.kaprukamobile.user.reset

object ForgotSuccess : ResetError()
