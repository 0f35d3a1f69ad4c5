/*
 * Singleton LoginError with no state, matched by a plain equality check.
 */
package com.welrenia.kaprukamobile.user.login

object InvalidPassword : LoginError()
