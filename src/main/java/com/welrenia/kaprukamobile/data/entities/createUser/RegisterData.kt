/*
 * Registration request body, where the Kotlin property phone_no is sent under the key phone.
 */
package com.welrenia.kaprukamobile.data.entities.createUser

import com.google.gson.annotations.SerializedName

/**
 * confirmPassword has no SerializedName, so Gson writes it under its own field name.
 */
data class RegisterData (
      @SerializedName("firstName")
      val firstName: String,
      @SerializedName("lastName")
      val lastName: String,
      @SerializedName("email")
      val email: String,
      @SerializedName("phone")
      val phone_no: String,
      @SerializedName("password")
      val password: String,
      @SerializedName("deviceid")
      val deviceid: String,
      val confirmPassword: String
)
