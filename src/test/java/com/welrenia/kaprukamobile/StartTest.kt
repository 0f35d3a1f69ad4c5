/*
 * Checks app start-up under Robolectric. With StubServer running, the category list must load and
 * the app must leave the splash for the success destination. With a listener on port 443 that
 * never answers, start() must return before that listener is closed.
 */
package com.welrenia.kaprukamobile

import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.start
import com.welrenia.kaprukamobile.TestApp.startPastSplash
import com.welrenia.kaprukamobile.TestApp.waitUntil
import com.welrenia.kaprukamobile.home.home.categoryNameArray
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Timer
import kotlin.concurrent.schedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startLoadsTheCategoriesAndOpensTheFirstScreen() {
        StubServer.startForTests()
        try {
            assertTrue(RuntimeEnvironment.getApplication() is CustomApp)
            // Cleared first, so the wait below can only pass on a fresh load.
            categoryNameArray = null
            val activity = startPastSplash()
            waitUntil { categoryNameArray != null }
            assertEquals("Flowers", categoryNameArray!!.getJSONObject(0).getString("name"))
            assertEquals(R.id.navigation_success, nav(activity).currentDestination?.id)
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running into
            // other tests.
            StubServer.stopForTests()
        }
    }

    @Test
    fun aSlowNetworkDoesNotHoldTheStart() {
        // Takes the categories connection and never answers, until it closes after 8 seconds
        ServerSocket(443, 50, InetAddress.getByName("127.0.0.1")).use { silent ->
            Timer(true).schedule(8000) { silent.close() }
            start()
            // The timer closes the socket after 8 seconds, so an open socket here means start()
            // returned without waiting on the unanswered categories request.
            assertFalse(silent.isClosed)
        }
    }
}
