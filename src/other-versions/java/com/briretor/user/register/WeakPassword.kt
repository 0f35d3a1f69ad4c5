/*
 * Singleton RegisterError value that asError returns for the WeakPassword outcome.
 */
package com.briretor.user.register

object WeakPassword : RegisterError()
