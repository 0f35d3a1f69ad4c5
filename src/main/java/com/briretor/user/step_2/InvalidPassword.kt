/*
 * Step-two outcome object that asError returns for Outcome.InvalidPassword.
 */
package com.briretor.user.step_2

object InvalidPassword : LoginStepTwoError()
