/*
 * Step-two outcome object that asError returns for Outcome.InvalidUser.
 */
package com.briretor.user.step_2

object InvalidUser : LoginStepTwoError()
