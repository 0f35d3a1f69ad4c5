/*
 * LoginError singleton holding no data, so it carries no cause.
 */
package com.welrenia.kaprukamobile.user.login

object NetworkError : LoginError()
