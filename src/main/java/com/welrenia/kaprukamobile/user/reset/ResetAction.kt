/*
 * Sealed base for reset actions such as Reset, so only declared subclasses can exist.
 */
package com.welrenia.kaprukamobile.user.reset

sealed class ResetAction
