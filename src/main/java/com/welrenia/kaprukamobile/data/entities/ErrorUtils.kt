/*
 * Converts a failed Retrofit response's error body into an Error with the converter registered on
 * the given Retrofit instance, returning a default Error if reading the body throws IOException.
 */
package com.welrenia.kaprukamobile.data.entities

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Utility class for parsing the error response
 */
object ErrorUtils {
  fun parseError(response: Response<*>, retrofit: Retrofit):Error{
    val converter:Converter<ResponseBody,Error> = retrofit.responseBodyConverter(Error::class.java,
        arrayOfNulls<Annotation>(0))
     val error:Error
    try {
      error = converter.convert(response.errorBody()!!)!!
    }
    catch (ex:IOException){
      // The default Error has code 0 and a null throwable and message.
      return Error()
    }
    return error
  }

}
