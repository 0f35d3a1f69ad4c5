package com.briretor.user.login

import com.briretor.data.entities.login.LoginSocialRequest

/**
 * Carries the social sign-in request as one of the login actions.
 */
data class SocialLogin(val loginSocialRequest: LoginSocialRequest) : LoginAction()
