package com.briretor.user.login

/**
 * The result used when the user cancels the login.
 */
object LoginCancel : LoginError()
