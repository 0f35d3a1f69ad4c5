/*
 * Singleton destination chosen for the ShowHome authentication outcome.
 */
package com.briretor.main

internal object Home : MainNavigation()
