/*
 * Sealed root for main-screen errors; subclasses share this package and module.
 */
package com.briretor.main

sealed class MainViewError
