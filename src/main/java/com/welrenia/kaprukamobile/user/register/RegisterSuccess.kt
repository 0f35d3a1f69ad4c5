/*
 * Singleton marking a completed registration, passed through the uiError channel.
 */
package com.welrenia.kaprukamobile.user.register

object RegisterSuccess: RegisterError()
