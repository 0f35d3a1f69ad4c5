/*
 * Reads and writes onboarding, login, user profile, counter and token values in an injected
 * SharedPreferences. Each setter opens its own editor and saves with apply, so the value is
 * visible to getters at once while the disk write happens in the background. Getters return fixed
 * defaults when a key is absent: false, 0, null or an empty string.
 */
package com.briretor.data.repositories

import android.content.SharedPreferences

import javax.inject.Inject

class PreferenceManager @Inject constructor(private val sharedPreferences: SharedPreferences) {

        fun setOnboardDisplayed(status: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(ONBOARD_DISPLAY, status)
        editor.apply()
    }

    fun changeLoginValue(status: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(LOGIN_DISPLAY, status)
        editor.apply()
    }

    /**
     * All four strings go through one editor, so they are applied together. Under
     * SharedPreferences rules, a null argument removes that key instead of storing null.
     */
    fun userData(firstName: String?, lastName: String?, email: String?, device_id: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(FIRST_NAME_DISPLAY, firstName)
        editor.putString(LAST_NAME_DISPLAY, lastName)
        editor.putString(EMAIL_DISPLAY, email)
        editor.putString(DEVICE_ID, device_id)
        editor.apply()
    }

    /**
     * Only the login flag and the count are removed. After this, getCheckLogin returns false and
     * getCountValue returns 0, but getFirstName, getEmail, getDeviceId, getNotificationCount,
     * getToken and getOnboardDisplayed still return their stored values.
     */
    fun clearDataClickOnLogout() {
        val editor = sharedPreferences.edit()
        editor.remove(LOGIN_DISPLAY)
        editor.remove(COUNT_VALUE)
        editor.apply()
        editor.commit()
    }

    fun countValue(count: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(COUNT_VALUE, count)
        editor.apply()
    }

    fun NotificationCount(count: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(NOTIFICATION_COUNT, count)
        editor.apply()
    }

    fun fcmToken(token: String) {
        val editor = sharedPreferences.edit()
        editor.putString(FCM_TOKEN, token)
        editor.apply()
    }

    /**
     * Returns an empty string rather than null when no token has been saved.
     */
    fun getToken(): String? {
        return sharedPreferences.getString(FCM_TOKEN, "")
    }

    fun getOnboardDisplayed(): Boolean {
        return sharedPreferences.getBoolean(ONBOARD_DISPLAY, false)
    }

    fun getCheckLogin(): Boolean {
        return sharedPreferences.getBoolean(LOGIN_DISPLAY, false)
    }

    /**
     * Returns null when no first name is stored, including after userData was called with a null
     * firstName.
     */
    fun getFirstName(): String? {
        return sharedPreferences.getString(FIRST_NAME_DISPLAY, null)
    }

    fun getLastName(): String? {
        return sharedPreferences.getString(LAST_NAME_DISPLAY, null)
    }

    /**
     * The empty-string default keeps the non-null assertion from failing when no email key exists.
     */
    fun getEmail(): String {
        return sharedPreferences.getString(EMAIL_DISPLAY, "")!!
    }

    fun getDeviceId(): String? {
        return sharedPreferences.getString(DEVICE_ID, null)
    }

    fun getCountValue(): Int {
        return sharedPreferences.getInt(COUNT_VALUE, 0)
    }

    fun getNotificationCount(): Int {
        return sharedPreferences.getInt(NOTIFICATION_COUNT, 0)
    }

    /**
     * These are the key names each value is stored under; renaming one leaves values saved under
     * the old name unreadable through these getters.
     */
    private companion object {
        const val ONBOARD_DISPLAY = "onboard_displayed"
        const val LOGIN_DISPLAY = "login_displayed"
        const val FIRST_NAME_DISPLAY = "first_name_displayed"
        const val LAST_NAME_DISPLAY = "last_name_displayed"
        const val EMAIL_DISPLAY = "email_displayed"
        const val DEVICE_ID = "device_id"
        const val COUNT_VALUE = "count_value"
        const val NOTIFICATION_COUNT = "notification_count"
        const val FCM_TOKEN = "fcm_token"
    }

}
