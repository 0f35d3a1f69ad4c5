/*
 * Gson-mapped response envelope that reads STATUS, is_success and MESSAGE from the server's JSON,
 * while subclasses supply the payload by overriding data or listData.
 */
package com.welrenia.kaprukamobile.data.entities.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseModel<Data : BaseData> : BaseResponse<Data> {

    @Expose
    @SerializedName("STATUS")
    override var responseCode: Int = 0

    @Expose
    @SerializedName("is_success")
    private var success: Boolean = false

    @Expose
    @SerializedName("MESSAGE")
    private var rawMessage: String? = null

    /**
     * When the server sent no MESSAGE, a fixed text is returned instead, so callers never get
     * null.
     */
    override val message: String
        get() = rawMessage ?: "Something went wrong"

    override fun toString(): String {
        return "${super.toString()}Message $rawMessage  => ResponseCode $responseCode"
    }

    val baseResponse: BaseResponse<Data>
        get() =this

    /**
     * Both payload accessors stay null unless a subclass such as DataModel overrides them.
     */
    override val data: Data? get() = null
    override val listData: List<Data>? get() = null

}
