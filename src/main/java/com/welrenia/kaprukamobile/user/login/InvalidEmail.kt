/*
 * Stateless LoginError singleton, so every report of it shares one instance.
 */
package com.welrenia.kaprukamobile.user.login

object InvalidEmail : LoginError()
