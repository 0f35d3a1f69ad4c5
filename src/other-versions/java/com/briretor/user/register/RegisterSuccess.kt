/*
 * Singleton RegisterError value that asError returns for the RegisterSuccess outcome.
 */
package com.briretor.user.register

object RegisterSuccess : RegisterError()
