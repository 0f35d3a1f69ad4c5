/*
 * Stateless RegisterError case, a singleton object compared by identity.
 */
package com.welrenia.kaprukamobile.user.register

object AlreadyExist : RegisterError()
