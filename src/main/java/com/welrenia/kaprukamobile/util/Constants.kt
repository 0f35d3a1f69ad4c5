/*
 * Gathers app-wide fixed values and intent key strings, plus a few mutable counters and a URL held
 * as process-wide shared state.
 */
package com.welrenia.kaprukamobile.util

object Constants {
    const val ONBOARD_COUNT = 9
    const val SPLASH_TIME = 1750L

    const val PARENT = 0
    const val CHILD = 1

    /**
     * Any code may overwrite this value, and it returns to empty when the process restarts.
     */
    var CURRENT_WEB_VIEW_URL =""

    const val URL = "pageURL"
    const val WEB_URL = "url"
    const val COUNT_VALUE = "countValue"

    const val NOTIFICATION_CHANNEL_NAME = "notification_name"

    const val RECEIVER_TYPE_COUNT = "CountValue" //KEY
    const val BANDAGE_COUNT = "cartCount" //KEY
    var BANDAGE_COUNT_VALUE = 0
    var NOTIFICATION_COUNT_VALUE = 0

    const val NOTIFICATION_TYPE = "title" //KEY
    const val SCREEN_TYPE = "ScreenType" //KEY

}
