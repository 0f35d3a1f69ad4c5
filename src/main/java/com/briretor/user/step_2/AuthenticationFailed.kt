/*
 * Step-two outcome object that asError returns for Outcome.AuthenticationFailed.
 */
package com.briretor.user.step_2

object AuthenticationFailed : LoginStepTwoError()
