/*
 * Field-free LoginError object; every use refers to the same instance.
 */
package com.welrenia.kaprukamobile.user.login

object InvalidUser : LoginError()
