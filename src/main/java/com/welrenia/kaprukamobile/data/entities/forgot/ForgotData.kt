/*
 * A payload with one email string, which Gson reads and writes under the key email.
 */
package com.welrenia.kaprukamobile.data.entities.forgot

import com.google.gson.annotations.SerializedName

data class ForgotData(
    @SerializedName("email")
    val email: String
)
