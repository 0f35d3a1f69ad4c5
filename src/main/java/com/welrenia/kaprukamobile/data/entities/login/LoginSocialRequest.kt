/*
 * Social sign-in request body whose Kotlin property names match their JSON keys one to one, with
 * all seven fields required as non-null strings.
 */
package com.welrenia.kaprukamobile.data.entities.login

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
