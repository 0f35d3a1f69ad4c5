/*
 * Singleton destination chosen for the ShowLocation authentication outcome.
 */
package com.briretor.main

internal object Location : MainNavigation()
