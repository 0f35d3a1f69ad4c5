/*
 * Step-two outcome object that asError returns for Outcome.InvalidEmailFormat.
 */
package com.briretor.user.step_2

object InvalidEmailFormat : LoginStepTwoError()
