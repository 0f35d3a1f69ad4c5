/*
 * Runs a suspending Retrofit call and turns its outcome into a Result: success, not-found or
 * invalid for known body codes, an error carrying a server message, or networkFailure when
 * anything throws. Subclasses pass a lambda that makes the call, and the Retrofit instance is kept
 * only to parse the error bodies of unsuccessful HTTP responses.
 */
package com.welrenia.kaprukamobile.data.remote

import com.welrenia.kaprukamobile.data.entities.Error
import com.welrenia.kaprukamobile.data.entities.ErrorUtils
import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.BaseModel
import retrofit2.Response
import retrofit2.Retrofit

abstract class BaseDataSource(private val retrofit: Retrofit) {
    protected suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String = "Internet is not connected!!!"
    ): Result<T> {
        return try {
            val response = request()
            try {

                if (response.isSuccessful) {
                    try {
                        // Assumes the body is a BaseModel, so a null body or another type throws
                        // here and is caught below as networkFailure; for example, code 100 or 200
                        // gives networkSuccess, 101 gives dataNotFound and 110 gives dataInvalid.
                        when ((response.body() as BaseModel<*>).responseCode) {
                            100, 200 -> Result.networkSuccess(response.body())
                            101 -> Result.dataNotFound()
                            110 -> Result.dataInvalid()
                            else -> {
                                // Any other response code carries the server's message in the
                                // body itself, or BaseModel's fallback text when it has none.
                                val errorResponse = (response.body() as BaseModel<*>)
                                    .let { Error(it.responseCode, responseMessage = it.message) }
                                var message = defaultErrorMessage
                                if (errorResponse != null) {
                                    message = errorResponse.responseMessage ?: defaultErrorMessage
                                }
                                Result.error(message, errorResponse)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Result.networkFailure()
                    }
                } else {
                    // For a non-2xx response, the error body is parsed through ErrorUtils, and the
                    // default message is used when that returns null or has no message.
                    val errorResponse = ErrorUtils.parseError(response, retrofit)
                    var message = defaultErrorMessage
                    if (errorResponse != null) {
                        message = errorResponse.responseMessage ?: defaultErrorMessage
                    }
                    Result.error(message, errorResponse)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.networkFailure()
            }
        } catch (e: Throwable) {
            // Exceptions thrown by request() itself, such as connection failures, land here.
            e.printStackTrace()
            Result.networkFailure()
        }
    }

}
