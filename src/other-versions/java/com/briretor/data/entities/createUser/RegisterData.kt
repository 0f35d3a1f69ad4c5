/*
 * Registration request body. confirmPassword has no annotation, so Gson writes it under its own
 * field name.
 */
package com.briretor.data.entities.createUser

import com.google.gson.annotations.SerializedName

data class RegisterData(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceid")
    val deviceid: String,
    val confirmPassword : String
)
