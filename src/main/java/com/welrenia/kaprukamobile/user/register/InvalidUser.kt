/*
 * RegisterError object whose empty body adds no state or behaviour.
 */
package com.welrenia.kaprukamobile.user.register

object InvalidUser : RegisterError() {
}
