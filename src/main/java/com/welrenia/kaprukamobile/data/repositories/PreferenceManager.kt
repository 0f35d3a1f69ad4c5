/*
 * Persists session and user details in an injected SharedPreferences; its write methods and
 * getters share keys from the private companion constants. Every write opens its own editor and
 * calls apply(), so the in-memory value changes at once while the disk write runs in the
 * background. Getters fall back to defaults when a key is absent: false for flags, 0 for counts,
 * and an empty string or null for text. Logout clears only part of this state.
 */
package com.welrenia.kaprukamobile.data.repositories

import android.content.SharedPreferences

import javax.inject.Inject

class PreferenceManager @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {


    fun setOnboardDisplayed(status: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(ONBOARD_DISPLAY, status)
        editor.apply()
    }



    /**
     * Sets the flag that getCheckLogin reads; clearDataClickOnLogout removes it, so it reads false
     * again after logout.
     */
    fun changeLoginValue(status:Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(LOGIN_DISPLAY, status)
        editor.apply()
    }

    /**
     * Writes all six user fields in one edit. A null argument removes that key, because putString
     * with null acts as remove, so the matching getter returns its default: null for names and
     * device id, and an empty string for email, phone and uid.
     */
    fun userData(firstName: String?, lastName: String?, email: String?,phone: String?, device_id: String?, uid: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(FIRST_NAME_DISPLAY, firstName)
        editor.putString(LAST_NAME_DISPLAY, lastName)
        editor.putString(EMAIL_DISPLAY, email)
        editor.putString(PHONE_NUMBER, phone)
        editor.putString(DEVICE_ID, device_id)
        editor.putString(UID, uid)
        editor.apply()
    }

    fun tempUserDate(user:String) {
       val editor = sharedPreferences.edit()
        editor.putString(TEMP_USER_DATA, user)
        editor.apply()
    }

    /**
     * Removes only the login flag, count, OTP, phone and email. Names, uid, device id, token,
     * login type, the onboarding flag, temp data and notification count all remain.
     */
    fun clearDataClickOnLogout() {
        val editor = sharedPreferences.edit()
        editor.remove(LOGIN_DISPLAY)
        editor.remove(COUNT_VALUE)
        editor.remove(OTP)
        editor.remove(PHONE_NUMBER)
        editor.remove(EMAIL_DISPLAY)
        editor.apply()
        editor.commit()
    }

    fun countValue( count:Int){
        val editor = sharedPreferences.edit()
        editor.putInt(COUNT_VALUE, count)
        editor.apply()
    }

    /**
     * Uses its own key, which logout keeps, unlike the count written by countValue.
     */
    fun NotificationCount( count:Int){
        val editor = sharedPreferences.edit()
        editor.putInt(NOTIFICATION_COUNT, count)
        editor.apply()
    }

   fun fcmToken(token:String){
        val editor = sharedPreferences.edit()
        editor.putString(FCM_TOKEN,token)
        editor.apply()
   }


    fun phoneNumber(number:String){
        val editor = sharedPreferences.edit()
        editor.putString(PHONE_NUMBER,number)
        editor.apply()
    }

    /**
     * Stores the enum name, so PHONE_LOGIN is saved as "PHONE_LOGIN", and getLoginType returns
     * that plain string.
     */
    fun loginType(type: LoginType){
        val editor = sharedPreferences.edit()
        editor.putString(LOGIN_TYPE,type.toString())
        editor.apply()
    }

    fun email(email: String){
        val editor = sharedPreferences.edit()
        editor.putString(EMAIL_DISPLAY,email)
        editor.apply()
    }

    fun uid(uid: String){
        val editor = sharedPreferences.edit()
        editor.putString(UID,uid)
        editor.apply()
    }

    fun otp(otp: String){
        val editor = sharedPreferences.edit()
        editor.putString(OTP,otp)
        editor.apply()
    }

    // getter functions
    val getToken: String?
        get() {
            return sharedPreferences.getString(FCM_TOKEN,"")
        }


    fun getOnboardDisplayed(): Boolean {
        return sharedPreferences.getBoolean(ONBOARD_DISPLAY, false)
    }


    fun getCheckLogin(): Boolean {
        return sharedPreferences.getBoolean(LOGIN_DISPLAY, false)
    }


    val getFirstName: String?
        get() {
            return sharedPreferences.getString(FIRST_NAME_DISPLAY, null)
        }

    val getLastName: String?
        get() {
            return sharedPreferences.getString(LAST_NAME_DISPLAY, null)
        }

    val getEmail: String
        get() {
            // The default is non-null, so a missing key yields an empty string and does not trip
            // the !!. The phone, uid, OTP and temp data getters behave the same way.
            return sharedPreferences.getString(EMAIL_DISPLAY, "")!!
        }
    val getDeviceId: String?
        get() {
            return sharedPreferences.getString(DEVICE_ID,null)
        }

     val getCountValue: Int
        get() {
            return sharedPreferences.getInt(COUNT_VALUE,0)
        }

    val getNotificationCount: Int
        get() {
            return sharedPreferences.getInt(NOTIFICATION_COUNT,0)
        }

    val getPhoneNumber: String
        get() {
            return sharedPreferences.getString(PHONE_NUMBER,"")!!
        }

  val getLoginType: String
        get() {
            // A missing value reads as "EMAIL_LOGIN" until loginType stores another value.
            return sharedPreferences.getString(LOGIN_TYPE,LoginType.EMAIL_LOGIN.toString())!!
        }


    val getUid: String
        get() {
            return sharedPreferences.getString(UID,"")!!
        }

    val getOtp: String
        get() {
            return sharedPreferences.getString(OTP,"")!!
        }

    val getTempUserData: String
        get() {
            return sharedPreferences.getString(TEMP_USER_DATA,"")!!
        }

    /**
     * Changing a key name leaves values saved under the old name unreadable through these getters.
     */
    private companion object {
        const val ONBOARD_DISPLAY :String= "onboard_displayed"
        const val LOGIN_DISPLAY :String= "login_displayed"
        const val FIRST_NAME_DISPLAY :String= "first_name_displayed"
        const val LAST_NAME_DISPLAY :String= "last_name_displayed"
        const val EMAIL_DISPLAY :String= "email_displayed"
        const val FCM_TOKEN :String= "fcm_token"
        const val DEVICE_ID :String= "device_id"
        const val LOGIN_TYPE :String= "login_type"
        const val COUNT_VALUE :String= "count_value"
        const val NOTIFICATION_COUNT :String= "notification_count"
        const val PHONE_NUMBER :String= "phone_number"
        const val UID :String= "uid"
        const val OTP :String= "otp"
        const val TEMP_USER_DATA :String= "temp_user_data"
    }
}
