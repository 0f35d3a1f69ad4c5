/*
 * Wraps a social login request as one case of LoginAction.
 */
package com.welrenia.kaprukamobile.user.login

import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest

data class SocialLogin(val loginSocialRequest: LoginSocialRequest) : LoginAction()
