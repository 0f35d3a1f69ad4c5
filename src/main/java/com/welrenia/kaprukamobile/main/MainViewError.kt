/*
 * Sealed root for main-screen errors; subclasses must share this package and module.
 */
package com.welrenia.kaprukamobile.main

sealed class MainViewError
