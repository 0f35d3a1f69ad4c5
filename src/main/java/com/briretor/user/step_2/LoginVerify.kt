package com.briretor.user.step_2

import com.briretor.data.entities.login.VerifyCustomer

/**
 * Action carrying the verify request that sends a new OTP.
 */
data class LoginVerify(
    val loginRequest: VerifyCustomer
) : LoginStepTwoAction()
