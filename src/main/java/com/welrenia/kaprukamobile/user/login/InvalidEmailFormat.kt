/*
 * LoginError case as an object: it has no fields and equals only itself.
 */
package com.welrenia.kaprukamobile.user.login

object InvalidEmailFormat : LoginError()
