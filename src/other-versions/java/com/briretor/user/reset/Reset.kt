/*
 * Declares the action that asks for a reset of the password tied to ForgotData.
 */
package com.briretor.user.reset

import com.briretor.data.entities.forgot.ForgotData

data class Reset(val forgotData: ForgotData) : ResetAction()
