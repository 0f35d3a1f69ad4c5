/*
 * Singleton RegisterError value that asError returns for the UnknownError outcome.
 */
package com.briretor.user.register

object UnknownError : RegisterError()
