/*
 * Sealed parent of actions for the reset flow, such as Reset.
 */
package com.briretor.user.reset

sealed class ResetAction
