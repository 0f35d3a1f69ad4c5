/*
 * Stateless RegisterError singleton, shared by every place that reports it.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidEmail : RegisterError()
