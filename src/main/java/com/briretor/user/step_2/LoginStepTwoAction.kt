/*
 * Sealed root for step-two actions, so a when over them can be exhaustive.
 */
package com.briretor.user.step_2

sealed class LoginStepTwoAction
