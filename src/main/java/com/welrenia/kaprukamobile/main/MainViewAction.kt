/*
 * Sealed root of the actions fed into the view model's action flow.
 */
package com.welrenia.kaprukamobile.main

sealed class MainViewAction
