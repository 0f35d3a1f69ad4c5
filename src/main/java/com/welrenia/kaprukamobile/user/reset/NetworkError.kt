/*
 * Singleton ResetError case, which the fragment shows with the network_connection string.
 */
package com.welrenia.kaprukamobile.user.reset

object NetworkError : ResetError()
