/*
 * Root type for actions on uiActions; only Screen actions are handled.
 */
package com.briretor.main

sealed class MainViewAction
