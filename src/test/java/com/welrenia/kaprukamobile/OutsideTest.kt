/*
 * Covers ways the app is entered or interrupted from outside its screens: lost connectivity, push
 * messages, view links and new intents, and the review and update checks. Every test starts with a
 * saved email and an empty FCM token. listing and pageOf read the home listing WebView's last
 * requested URL once its fragment has a view, and online swaps the active network that the shadow
 * ConnectivityManager reports.
 */
package com.welrenia.kaprukamobile

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import com.welrenia.kaprukamobile.TestApp.context
import com.welrenia.kaprukamobile.TestApp.prefs
import com.welrenia.kaprukamobile.TestApp.screen
import com.welrenia.kaprukamobile.TestApp.startPastSplash
import com.welrenia.kaprukamobile.TestApp.startReturning
import com.welrenia.kaprukamobile.TestApp.waitUntil
import com.welrenia.kaprukamobile.firebaseMessage.FirebaseMessageReceiver
import com.welrenia.kaprukamobile.home.home.HomeListingFragment
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.util.InternetErrorActivity
import com.welrenia.kaprukamobile.util.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class OutsideTest {
    @Before fun loggedIn() {
        prefs.edit().putString("email_displayed", "ann@mail.example").putString("fcm_token", "").commit()
    }

    private fun listing(activity: MainActivity): HomeListingFragment {
        // Waits only for a view to exist and then casts, so a different fragment in the container
        // ends in ClassCastException rather than a timeout.
        waitUntil { (screen(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as Fragment?)?.view != null }
        return screen(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as HomeListingFragment
    }

    private fun pageOf(activity: MainActivity) = shadowOf(listing(activity).binding.HomeListingWebView).lastLoadedUrl

    private val connectivity get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Passing null reports no active network.
     */
    private fun online(network: android.net.NetworkInfo?) = shadowOf(connectivity).setActiveNetworkInfo(network)

    @Test
    fun offlineOpensTheNoInternetScreenAndRetryReloads() {
        val activity = startReturning(loggedIn = true)
        val web = listing(activity).binding.HomeListingWebView
        // Keeps the original network so it can be restored before the second retry.
        val network = connectivity.activeNetworkInfo
        online(null)
        // Offline, the search click is expected to start the no-internet screen for a result
        // instead of loading the page.
        listing(activity).binding.SarchIconBtn.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(InternetErrorActivity::class.java.name, request.intent.component!!.className)

        val error = Robolectric.buildActivity(InternetErrorActivity::class.java, request.intent).setup().get()
        // Retry while still offline must leave the screen open; once the network is restored,
        // retry finishes it.
        error.findViewById<android.view.View>(R.id.Retry_EnableNotificationButton).performClick()
        assertFalse(error.isFinishing)
        online(network)
        error.findViewById<android.view.View>(R.id.Retry_EnableNotificationButton).performClick()
        assertTrue(error.isFinishing)
        // Blanking the WebView first makes the reload show up as a change in lastLoadedUrl.
        web.loadUrl("about:blank")
        // Robolectric does not pass results between activities, so the error screen's result is
        // handed to the main activity by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(error).resultCode, shadowOf(error).resultIntent)
        waitUntil { shadowOf(web).lastLoadedUrl != "about:blank" }
        // With no device id or uid seeded, the URL is expected to hold the text null and an empty
        // string in those places.
        assertEquals(Paths.LOGGED_IN_URL("ann@mail.example", "null", ""), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun pushMessageNotificationOpensItsPage() {
        prefs.edit().putBoolean("onboard_displayed", true).putBoolean("login_displayed", true).commit()
        // The service is built directly and handed RemoteMessage objects, so no Firebase
        // connection is involved.
        val service = Robolectric.buildService(FirebaseMessageReceiver::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Cakes today"); putString("body", "Fresh cakes"); putString("pageURL", "https://www.shop.example/cakes.jsp")
        }))
        val manager = context.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(context.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("Cakes today", shadowOf(posted).contentTitle)
        // single() again expects one notification, so this bodyless message replaces the first,
        // and its tap intent opens its own page.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Gifts today"); putString("pageURL", "https://www.shop.example/gifts.jsp")
        }))
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals("https://www.shop.example/gifts.jsp", pageOf(startPastSplash(tap)))
    }

    @Test
    fun linksOpenTheHomeScreenWithTheLink() {
        prefs.edit().putBoolean("onboard_displayed", true).putBoolean("login_displayed", true).commit()
        // A VIEW intent's data URI and a pageURL extra are both expected to load exactly as given.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/shops/gifts/")).setClass(context, MainActivity::class.java)
        val activity = startPastSplash(link)
        assertEquals("https://www.shop.example/shops/gifts/", pageOf(activity))
        val extra = Intent(context, MainActivity::class.java).putExtra("pageURL", "https://www.shop.example/shops/cakes/")
        assertEquals("https://www.shop.example/shops/cakes/", pageOf(startPastSplash(extra)))

        // A running activity gets the link through newIntent; the getapp path is expected to open
        // the site root with the same query.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { TestApp.nav(controller.get()).currentDestination?.id == R.id.navigation_home }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/getapp?ref=sms")))
        waitUntil { pageOf(controller.get()) == "https://www.shop.example/?ref=sms" }
    }

    @Test
    fun reviewTriggerAndUpdateCheckAskThePlayStore() {
        prefs.edit().putBoolean("onboard_displayed", true).putBoolean("login_displayed", true).commit()
        startPastSplash(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/tools/review_trigger.jsp"))
            .setClass(context, MainActivity::class.java))
        // No store here: Play Core answers both calls with its "not available" error, and the app carries on
        val playCore = { ShadowLog.getLogsForTag("PlayCore").map { it.msg } }
        // Both log lines are matched as substrings, so any surrounding text does not matter.
        waitUntil { playCore().any { "ReviewService : requestInAppReview (${context.packageName})" in it } }
        waitUntil { playCore().any { "AppUpdateService : onError(-9)" in it } }
    }
}
