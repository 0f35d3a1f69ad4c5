/*
 * Stateless RegisterError singleton; matching it needs no field comparison.
 */
package com.welrenia.kaprukamobile.user.register

object NetworkError : RegisterError()
