/*
 * RegisterError singleton for a password and confirmation that differ.
 */
package com.welrenia.kaprukamobile.user.register

object PasswordMismatch : RegisterError()
