/*
 * Declares a marker interface that holds ResponseType, a sealed set of singleton tags naming which
 * kind of request a response belongs to.
 */
package com.welrenia.kaprukamobile.domain.base

interface BaseUseCase {

    sealed class ResponseType{
        object REGISTER : ResponseType()
        object SOCIAL_LOGIN : ResponseType()
        object PHONE_LOGIN : ResponseType()
        object VERIFY_LOGIN : ResponseType()
        object EMAIL_LOGIN : ResponseType()
        object FORGOT_PASSWORD : ResponseType()
        object COMMON : ResponseType()

    }
}
