/*
 * Login account payload that extends BaseData, so it can serve as the Data of a DataModel or
 * BaseModel envelope.
 */
package com.welrenia.kaprukamobile.data.entities.login

import com.google.gson.annotations.SerializedName
import com.welrenia.kaprukamobile.data.entities.base.BaseData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for absent keys, while an explicit JSON null still yields null.
 */
data class LoginResponse(
    @SerializedName("uid")
    val uid: String?="",
    @SerializedName("lastName")
    val lastName: String?="",
    @SerializedName("is_active")
    val is_active: Number?=0,
    @SerializedName("email")
    val email: String?="",
    @SerializedName("phone_no")
    val phone_no: String?="",
    @SerializedName("logintype")
    val logintype: String?="",
    @SerializedName("otp")
    val otp: String?="",
    @SerializedName("firstName")
    val firstName: String?="",
    @SerializedName("createdDate")
    val createdDate: String?="",
    @SerializedName("password")
    val password: String?="",
    @SerializedName("serial")
    val serial: String?="",
    @SerializedName("deviceid")
    val deviceid: String?=""
):BaseData()
