package com.briretor.user.reset

/**
 * Success
 * Password reset request succeeded */

object ForgotSuccess : ResetError()
