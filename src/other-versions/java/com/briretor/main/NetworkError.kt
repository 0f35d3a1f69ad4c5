/*
 * Stateless MainViewError kept as a single shared object, so every reference is the same instance.
 */
package com.briretor.main

object NetworkError : MainViewError()
