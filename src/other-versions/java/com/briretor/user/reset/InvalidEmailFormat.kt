package com.briretor.user.reset

/**
 * Invalid Email Format */

object InvalidEmailFormat : ResetError()
