/*
 * Step-two outcome object that asError returns for Outcome.LoginCancel.
 */
package com.briretor.user.step_2

object LoginCancel : LoginStepTwoError()
