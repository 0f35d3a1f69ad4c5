/*
 * Stateless MainNavigation kept as one shared object; it carries no data of its own.
 */
package com.briretor.main

object Onboard : MainNavigation()
