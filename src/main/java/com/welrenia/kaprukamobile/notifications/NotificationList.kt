package com.welrenia.kaprukamobile.notifications

/**
 * One notification row; token and id are sent back when the row is removed.
 */
data class NotificationList(
    val body: String,
    val title: String,
    val imageUrl: String,
    val token: String,
    val id: String,
    val pageURL: String
)
