/*
 * Reset action carrying the ForgotData to submit; as a data class it compares by that value.
 */
package com.welrenia.kaprukamobile.user.reset

import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData

data class Reset(val forgotData: ForgotData): ResetAction()
