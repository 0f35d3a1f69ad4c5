/*
 * Login action that carries the LoginRequest to submit.
 */
package com.welrenia.kaprukamobile.user.login

import com.welrenia.kaprukamobile.data.entities.login.LoginRequest

data class Login(val loginRequest: LoginRequest) : LoginAction()
