/*
 * Step-two outcome object that asError returns for Outcome.InvalidEmail.
 */
package com.briretor.user.step_2

object InvalidEmail : LoginStepTwoError()
