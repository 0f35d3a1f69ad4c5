package com.briretor.user.login

import com.briretor.data.entities.login.LoginRequest

/**
 * Carries the request for one login attempt.
 */
data class Login(val loginRequest: LoginRequest) : LoginAction()
