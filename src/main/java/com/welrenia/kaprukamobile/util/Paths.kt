/*
 * Central constants for navigation and web pages. Deep-link Uris are parsed once, when the object
 * is first used. Alongside them sit a view id resource, fixed site URLs and query fragments. One
 * builder assembles the logged-in account URL from per-user values.
 */
package com.welrenia.kaprukamobile.util

import android.net.Uri

import com.welrenia.kaprukamobile.R

object Paths {
    val URI_ONBOARD = Uri.parse("app:welrenia://success")
    val URI_LOCATION = Uri.parse("app:welrenia://EnableLocation")
    val URI_LOGIN = Uri.parse("app:welrenia://Login")
    val URI_FORGOT_PASSWORD = Uri.parse("app:welrenia://forgot_password")
    val URI_REGISTER = Uri.parse("app:welrenia://register")
    val URI_HOME = Uri.parse("app:welrenia://home")
    val URI_NO_INTERNET = Uri.parse("app:welrenia://noInterNetConnectionFragment")
    val URI_HOME_LIST = Uri.parse("app:welrenia://homeListingFragment")
    val URI_CART = Uri.parse("app:welrenia://cartFragment")
    val URI_OTP = Uri.parse("app:welrenia://otpFragment")
    val URI_LOGIN_STEP_TWO = Uri.parse("app:welrenia://LoginStepTwoFragment")
    /**
     * Unlike its neighbors, this is an int resource id, not a Uri.
     */
    val HOME_ID = R.id.navigation_home
    val NOTIFICATIONS = Uri.parse("app:welrenia://notifications")

    val APP_URL = "https://www.shop.example/"
    val FIRST_TIME_GUEST_URL = "https://www.shop.example/?redirect=kapAppMobile&email"
    val SIDE_MENU_URL = "www.google.com"
    val HOME_SKIP_URL =
        "https://www.shop.example/shops/customerAccounts/accountLogin.jsp?error=lg&type=mobileApp"

    val CART_URL="https://www.shop.example/shops/checkout/deliveryCartViewPage.jsp"
  val SEARCH_URL_With_QUEST="?redirect=kapAppMobile&email"
/**
 * Begins with &, so it extends a URL that already has a query string.
 */
val SEARCH_URL = "&mobileSearchView=true"
val SEARCH_FRAGMENT_URL = "https://www.shop.example/searchLocal/mobileSearch.jsp?mobileSearchView=true"
val MANAGE_USER_URL = "https://www.shop.example/shops/customerAccounts/accountView.jsp"
    fun LOGGED_IN_URL(email: String, deviceId: String, uid: String): String {
      return "https://www.shop.example/shops/customerAccounts/accountView.jsp?key=API_KEY_PLACEHOLDER" +
              "&deviceId=$deviceId&redirect=kapAppMobile&email=${Uri.encode(email)}&uid=$uid"
    }
  }
