/*
 * Two sign-in methods; PreferenceManager stores the chosen one by name.
 */
package com.welrenia.kaprukamobile.data.repositories

enum class LoginType {
    EMAIL_LOGIN, PHONE_LOGIN
}
