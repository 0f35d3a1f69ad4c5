/*
 * Register action carrying the RegisterData form payload as a RegisterAction.
 */
package com.welrenia.kaprukamobile.user.register

import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData

data class Register(val registerData: RegisterData) : RegisterAction()
