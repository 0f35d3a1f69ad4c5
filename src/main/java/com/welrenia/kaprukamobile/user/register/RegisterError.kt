/*
 * Sealed root for register error cases, letting a when check them exhaustively.
 */
package com.welrenia.kaprukamobile.user.register

sealed class RegisterError
