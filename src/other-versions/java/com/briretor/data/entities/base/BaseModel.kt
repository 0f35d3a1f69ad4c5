/*
 * Gson-mapped reply envelope that reads the "is_success", "STATUS" and "MESSAGE" keys and exposes
 * them through BaseResponse. It carries no payload of its own, so subclasses such as DataModel
 * override the data getters.
 */
package com.briretor.data.entities.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseModel<Data: BaseData> : BaseResponse<Data> {

        @SerializedName("is_success")
        @Expose
        private var success = false
        /**
         * Stays 0 when the reply has no STATUS key.
         */
        @SerializedName("STATUS")
        @Expose
        private var _responseCode: Int = 0
        @SerializedName("MESSAGE")
        @Expose
        private var _message: String? = null

    override fun toString(): String {
        return super.toString() + "Message " + _message + "  => ResponseCode " + _responseCode
    }


    override fun getResponseCode(): Int {
        return  _responseCode
    }

    override fun getMessage(): String {
        // A missing or null MESSAGE yields this fixed fallback text, so callers never receive
        // null.
        return  _message ?: "Something went wrong"
    }

    /**
     * Null here means no payload; subclasses override this to supply one.
     */
    override fun getData(): Data? {
        return null
    }

    override fun getListData(): List<Data>? {
        return null
    }
    /**
     * Returns this same object, seen only through the BaseResponse interface.
     */
    fun getBaseResponse(): BaseResponse<Data> {
        return  this
    }


}
