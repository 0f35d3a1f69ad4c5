/*
 * User profile payload returned by login. It extends BaseData, so it can travel as a DataModel's
 * DATA payload.
 */
package com.briretor.data.entities.login

import com.google.gson.annotations.SerializedName
import com.briretor.data.entities.base.BaseData

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor on the JVM. Keys missing
 * from the JSON therefore keep "", while an explicit JSON null still gives null.
 */
data class LoginResponse(
    @SerializedName("uid")
    val uid: String? = "",
    @SerializedName("lastName")
    val lastName: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("logintype")
    val logintype: String? = "",
    @SerializedName("firstName")
    val firstName: String? = "",
    @SerializedName("createdDate")
    val createdDate: String? = "",
    @SerializedName("password")
    val password: String? = "",
    @SerializedName("serial")
    val serial: String? = "",
    @SerializedName("deviceid")
    val deviceid: String? = ""
) : BaseData()
