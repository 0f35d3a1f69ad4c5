package com.briretor.user.login

/**
 * The error used when the network request failed.
 */
object NetworkError : LoginError()
