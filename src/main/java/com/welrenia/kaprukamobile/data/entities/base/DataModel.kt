/*
 * Envelope that carries one payload under the DATA key; insert sets it and returns the same
 * instance for chaining.
 */
package com.welrenia.kaprukamobile.data.entities.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DataModel<Data : BaseData> : BaseModel<Data>() {

    @Expose
    @SerializedName("DATA")
    override var data: Data? = null

    fun insert(data: Data): DataModel<Data> {
        this.data = data
        return this
    }
}
