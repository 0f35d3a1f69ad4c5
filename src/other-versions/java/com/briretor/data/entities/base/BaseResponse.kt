/*
 * Contract for decoded server replies: status code, message, and a single or list payload.
 */
package com.briretor.data.entities.base

interface BaseResponse<Data: BaseData> {
    fun getResponseCode():Int
    fun getMessage():String
    fun getData(): Data?
    fun getListData(): List<Data>?
}
