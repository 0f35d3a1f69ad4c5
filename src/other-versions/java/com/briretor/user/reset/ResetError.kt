/*
 * Sealed parent of reset outcomes shown to the user, including the success object ForgotSuccess.
 */
package com.briretor.user.reset

sealed class ResetError
