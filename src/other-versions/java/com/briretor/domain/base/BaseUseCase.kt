/*
 * Defines the tags a use-case Response carries, so callers can tell which request a payload
 * answers.
 */
package com.briretor.domain.base

interface BaseUseCase {

    sealed class ResponseType {
        object COMMON : BaseUseCase.ResponseType()
        object FORGOT_PASSWORD : BaseUseCase.ResponseType()
        object EMAIL_LOGIN : BaseUseCase.ResponseType()
        object SOCIAL_LOGIN : BaseUseCase.ResponseType()
        object REGISTER : BaseUseCase.ResponseType()
    }

}
