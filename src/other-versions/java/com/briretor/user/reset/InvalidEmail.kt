package com.briretor.user.reset

/**
 * Blank Email */

object InvalidEmail : ResetError()
