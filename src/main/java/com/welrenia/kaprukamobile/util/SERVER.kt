/*
 * Enum that pairs each server choice with its base REST URL.
 */
package com.welrenia.kaprukamobile.util

enum class SERVER(val url: String) {
    LIVE(""),
    TEST("https://api.test.example/AppService/rest/")
}
