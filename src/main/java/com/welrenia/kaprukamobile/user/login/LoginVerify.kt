package com.welrenia.kaprukamobile.user.login

import com.briretor.data.entities.login.VerifyCustomer

/**
 * Carries the email or phone number to verify before the second login step.
 */
data class LoginVerify(val loginRequest: VerifyCustomer) : LoginAction()
