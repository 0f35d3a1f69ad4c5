/*
 * Sealed root of login actions; subclasses must share this package and module.
 */
package com.welrenia.kaprukamobile.user.login

sealed class LoginAction
