/*
 * Sealed root of the destination objects stored as mainNavigation.
 */
package com.welrenia.kaprukamobile.main

sealed class MainNavigation
