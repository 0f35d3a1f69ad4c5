/*
 * Closed set of main-screen destinations stored in MainViewState.mainNavigation.
 */
package com.briretor.main

sealed class MainNavigation
