package com.welrenia.kaprukamobile.data.entities

/**
 * Generic entity class that holds a value with its status.
 */
data class Result<T>(val status: Status, val data: T?,
                     val error: Error?,
                     val message: String?) {

  /*
   * This enum class specifies the status of the request.
   */
  enum class Status {
    //server request success
    NETWORK_SUCCESS,
    //server request failed
    NETWORK_FAILURE,
    //error
    ERROR,
    //data is not found
    NOT_FOUND,
    //data is invalid
    INVALID_DATA
  }

  /**
   * Each factory fixes the status; only error() sets a message and an Error.
   */
  companion object {

    /*
    if the network request is success
     */
    fun <T> networkSuccess(data: T?): Result<T> {
      // Data may be null even on success.
      return Result(Status.NETWORK_SUCCESS, data, null, null)
    }

    /*
    if the network request is failed
     */
    fun <T> networkFailure(data: T? = null): Result<T> {
      // Failure carries no Error or message; any partial data passes through.
      return Result(status = Status.NETWORK_FAILURE, data = data, error = null, message = null)
    }

    /*
    if the error occurred during request
     */
    fun <T> error(message: String, error: Error?): Result<T> {
      // Data is always null for errors.
      return Result(status = Status.ERROR, data = null, error = error, message = message)
    }

    /*
    if data is not found after the request
     */
    fun <T> dataNotFound(data: T? = null): Result<T> {
      // Optional data lets callers return a placeholder.
      return Result(status = Status.NOT_FOUND, data = data, error = null, message = null)
    }

    /*
    if data is invalid
    */
    fun <T> dataInvalid(data: T? = null): Result<T> {
      return Result(status = Status.INVALID_DATA, data = data, error = null, message = null)
    }
  }
}
