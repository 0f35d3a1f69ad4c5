/*
 * Field-free RegisterError singleton, so equality with it is identity.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidPassword : RegisterError()
