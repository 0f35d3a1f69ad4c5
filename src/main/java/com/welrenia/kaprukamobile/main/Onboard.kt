/*
 * Singleton, field-less value of the main view's navigation type.
 */
package com.welrenia.kaprukamobile.main

object Onboard : MainNavigation()
