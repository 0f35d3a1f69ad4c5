package com.briretor.user.login

/**
 * Single shared instance for login failures that have no specific case.
 */
object UnknownError : LoginError()
