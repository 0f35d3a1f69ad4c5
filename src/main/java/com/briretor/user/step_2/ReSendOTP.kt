package com.briretor.user.step_2

/**
 * Asks whether a new OTP should be sent; shown through the same dialog as the errors.
 */
object ReSendOTP : LoginStepTwoError()
