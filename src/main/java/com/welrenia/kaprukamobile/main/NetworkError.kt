/*
 * Singleton main-view error that network-error auth outcomes are mapped to.
 */
package com.welrenia.kaprukamobile.main

object NetworkError : MainViewError()
