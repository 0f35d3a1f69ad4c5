/*
 * Social sign-in request body. All seven fields are non-null strings, each mapped to a JSON key of
 * the same name.
 */
package com.briretor.data.entities.login

import com.google.gson.annotations.SerializedName

data class LoginSocialRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("deviceid")
    val deviceid: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("tokenType")
    val tokenType: String
)
