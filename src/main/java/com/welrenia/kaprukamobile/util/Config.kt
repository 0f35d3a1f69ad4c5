/*
 * Exposes the base URL, read once from SERVER.TEST when Config is first accessed.
 */
package com.welrenia.kaprukamobile.util

object Config {
    val BASE_URL:String = SERVER.TEST.url
}
