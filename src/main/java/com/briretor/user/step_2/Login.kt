/*
 * Step-two action subtype that carries a LoginRequest as its payload.
 */
package com.briretor.user.step_2

import com.welrenia.kaprukamobile.data.entities.login.LoginRequest

data class Login(
    val loginRequest: LoginRequest
) : LoginStepTwoAction()
