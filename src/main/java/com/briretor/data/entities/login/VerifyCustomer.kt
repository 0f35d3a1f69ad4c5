/*
 * Gson model whose JSON keys differ from two property names: phone_no is read and written as
 * "phone", and deviceId as "deviceid".
 */
package com.briretor.data.entities.login

import com.google.gson.annotations.SerializedName

data class VerifyCustomer(
        @SerializedName("type")
    val type: String,
        @SerializedName("phone")
    val phone_no: String,
        @SerializedName("email")
    val email: String,
        @SerializedName("deviceid")
    val deviceId: String
)
