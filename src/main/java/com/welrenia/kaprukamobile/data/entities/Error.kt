package com.welrenia.kaprukamobile.data.entities

/**
 * Class represents the error response
 */
data class Error(val responseCode: Int = 0,
                 val throwable: Throwable? = null,
                 val responseMessage: String? = null)
