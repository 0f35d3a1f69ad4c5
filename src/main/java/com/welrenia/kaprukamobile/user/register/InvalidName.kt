/*
 * Stateless RegisterError singleton standing for an invalid name input.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidName : RegisterError()
