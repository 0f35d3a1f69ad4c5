/*
 * RegisterError case as an object: no fields, one instance.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidEmailFormat : RegisterError()
