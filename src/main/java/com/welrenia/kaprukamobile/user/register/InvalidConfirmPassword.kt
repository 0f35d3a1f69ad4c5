/*
 * Stateless RegisterError singleton standing for a rejected confirm-password value.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidConfirmPassword : RegisterError()
