/*
 * Envelope that adds a single payload read from the "DATA" key, returned by getData. insert
 * replaces that payload and returns this for chaining.
 */
package com.briretor.data.entities.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataModel<Data : BaseData> : BaseModel<Data>() {
    @SerializedName("DATA")
    @Expose
    private var _data: Data? = null

    override fun getData(): Data? {
        return this._data
    }
    fun insert(data: Data): DataModel<Data> {
        this._data = data
        return this
    }


}
