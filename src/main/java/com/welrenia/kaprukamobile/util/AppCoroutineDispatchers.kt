/*
 * Bundles three coroutine dispatchers so callers can receive them as one value.
 */
package com.welrenia.kaprukamobile.util

import kotlinx.coroutines.CoroutineDispatcher

data class AppCoroutineDispatchers(
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher
)
