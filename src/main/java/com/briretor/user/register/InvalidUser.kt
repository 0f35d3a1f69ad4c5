package com.briretor.user.register

/**
 * No branch in RegisterFragment matches this, so it shows unknown_error.
 */
object InvalidUser : RegisterError() {
}
