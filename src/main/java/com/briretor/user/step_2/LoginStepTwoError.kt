/*
 * Sealed root for step-two outcomes, including success, that asError can produce.
 */
package com.briretor.user.step_2

sealed class LoginStepTwoError
