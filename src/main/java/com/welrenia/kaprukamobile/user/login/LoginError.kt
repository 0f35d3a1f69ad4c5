/*
 * Sealed root of login results, covering success as well as failures.
 */
package com.welrenia.kaprukamobile.user.login

sealed class LoginError
