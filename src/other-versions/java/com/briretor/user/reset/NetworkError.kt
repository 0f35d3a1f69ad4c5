package com.briretor.user.reset

/**
 * No network connection */

object NetworkError : ResetError()
