/*
 * Sealed base for reset outcomes shown in a dialog, with success case ForgotSuccess included.
 */
package com.welrenia.kaprukamobile.user.reset

sealed class ResetError
