/*
 * A single stateless LoginStepTwoError value that carries no data of its own.
 */
package com.briretor.user.step_2

object NetworkError : LoginStepTwoError()
