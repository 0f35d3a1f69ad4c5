/*
 * Receives Firebase Cloud Messaging messages and shows each one as a system notification that
 * opens MainActivity. onMessageReceived reads the title, body and pageURL entries from the data
 * map and passes them to sendNotification. That method builds a one-shot PendingIntent, creates
 * the channel on Oreo and later, and then posts the notification.
 */
package com.welrenia.kaprukamobile.firebaseMessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.util.Log

class FirebaseMessageReceiver : FirebaseMessagingService() {
    private val TAG = javaClass.simpleName

    /**
     * The new token is only passed to the superclass; it is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Missing keys come back as null, so a message without them still posts a notification,
        // just without that text.
        message.data.let {
            sendNotification(title = it["title"], body = it["body"], url = it["pageURL"])
            Log.d(TAG, "onMessageReceived: $it")
        }
    }


    private fun sendNotification(title: String?, body: String?, url: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // The pageURL value is stored under the extra key "title", so MainActivity must read
        // "title" to get the URL.
        intent.putExtra("title",url)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 and FLAG_ONE_SHOT let only the newest intent open once, and
        // FLAG_UPDATE_CURRENT gives it the newest message's extras; FLAG_IMMUTABLE is required
        // from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The same channel id goes to both the builder and the channel created below, so the two
        // stay matched.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "notification_name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Calling this for every message is harmless, because re-creating an existing channel
            // keeps its current user settings.
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id is fixed at 0, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
