/*
 * Another stateless LoginStepTwoError singleton, told apart from the others only by its type.
 */
package com.briretor.user.step_2

object UnknownError : LoginStepTwoError()
