/*
 * Login request body in which only deviceId is renamed, to deviceid, on the wire.
 */
package com.welrenia.kaprukamobile.data.entities.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val email: String,
    val password: String,
    @SerializedName("deviceid") val deviceId: String,
)
