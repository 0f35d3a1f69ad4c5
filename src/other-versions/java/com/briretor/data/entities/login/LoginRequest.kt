/*
 * Login request body; only deviceId is renamed, to "deviceid", in JSON.
 */
package com.briretor.data.entities.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    val email: String,
    val password: String,
    @SerializedName("deviceid")
    val deviceId: String
)
