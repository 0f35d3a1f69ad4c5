/*
 * Singleton navigation target set when the status check shows login.
 */
package com.welrenia.kaprukamobile.main

object Login : MainNavigation()
