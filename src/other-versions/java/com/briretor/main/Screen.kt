/*
 * Main view action holding one string; being a data class, equality and hashing use that string.
 */
package com.briretor.main

data class Screen(val nothing: String) : MainViewAction()
