/*
 * Singleton destination chosen for the ForgotPassword authentication outcome.
 */
package com.briretor.main

internal object ForgotPassword : MainNavigation()
