/*
 * Read-only contract for a server reply: one payload, a list payload, a status code and a message.
 */
package com.welrenia.kaprukamobile.data.entities.base

interface BaseResponse<Data : BaseData> {

    val data: Data?
    val listData: List<Data>?

    val responseCode: Int

    val message: String
}
