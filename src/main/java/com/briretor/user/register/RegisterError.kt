package com.briretor.user.register

/**
 * Sealed parent of all register errors, including the success marker the fragment shows.
 */
sealed class RegisterError
