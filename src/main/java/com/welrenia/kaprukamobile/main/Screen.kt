/*
 * Main-view action carrying a single string field named nothing.
 */
package com.welrenia.kaprukamobile.main

data class Screen(val nothing: String) : MainViewAction()
