package com.briretor.user.reset

/**
 * User does not exist with email */

object InvalidUser : ResetError()
