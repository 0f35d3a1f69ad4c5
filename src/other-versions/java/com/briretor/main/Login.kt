/*
 * Singleton destination chosen for the ShowLogin authentication outcome.
 */
package com.briretor.main

internal object Login : MainNavigation()
