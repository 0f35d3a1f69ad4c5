/*
 * Sealed root of register actions, so a when over them can be exhaustive.
 */
package com.welrenia.kaprukamobile.user.register

sealed class RegisterAction
