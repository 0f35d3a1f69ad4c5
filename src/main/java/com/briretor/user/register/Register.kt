package com.briretor.user.register

import com.briretor.data.entities.createUser.RegisterData

/**
 * The only register action shown; wraps the form data sent to the view model.
 */
data class Register(val registerData: RegisterData) : RegisterAction()
