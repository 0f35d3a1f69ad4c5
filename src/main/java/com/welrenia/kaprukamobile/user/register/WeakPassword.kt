/*
 * Singleton RegisterError case; as an object it has one shared, state-free instance.
 */
package com.welrenia.kaprukamobile.user.register

object WeakPassword: RegisterError()
