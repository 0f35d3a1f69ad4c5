/*
 * Singleton navigation target set when the status check shows location.
 */
package com.welrenia.kaprukamobile.main

object Location : MainNavigation()
