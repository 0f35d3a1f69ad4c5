/*
 * Declares the ResetError that asError returns for an UnknownError outcome.
 */
package com.briretor.user.reset

object UnknownError : ResetError()
