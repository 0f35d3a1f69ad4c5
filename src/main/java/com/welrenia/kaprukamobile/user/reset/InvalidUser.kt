/*
 * Singleton ResetError case, which the fragment shows with the error_user_not_exist string.
 */
package com.welrenia.kaprukamobile.user.reset

object InvalidUser : ResetError()
