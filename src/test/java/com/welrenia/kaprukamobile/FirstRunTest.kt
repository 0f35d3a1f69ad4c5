/*
 * Drives the first-run path on Robolectric, from the success screen through onboarding to the
 * location prompt, and then checks where each choice on that prompt leads. The shared toLocation
 * helper fixes the order of clicks that every test starts with. Assertions read the navigation
 * controller's current destination, not the visible views.
 */
package com.welrenia.kaprukamobile

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.startPastSplash
import com.welrenia.kaprukamobile.TestApp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    /**
     * Each click waits for the new destination id before the next findViewById, because that
     * lookup has to run against the screen the click led to.
     */
    private fun toLocation() = startPastSplash().also { activity ->
        assertEquals(R.id.navigation_success, nav(activity).currentDestination?.id)
        activity.findViewById<android.view.View>(R.id.btn_Success).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_onboarding }
        activity.findViewById<android.view.View>(R.id.btn_skip).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_enable_location }
    }

    @Test
    fun newInstallWalksOnboardingToLoginAndTheNextStartSkipsIt() {
        val activity = toLocation()
        // The onboarding flag is expected to be set by this point, and the restart below expects
        // to land on login, not the success screen.
        assertTrue(TestApp.prefs.getBoolean("onboard_displayed", false))
        activity.findViewById<android.view.View>(R.id.location_skip_btn).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_login }

        val again = startPastSplash()
        assertEquals(R.id.navigation_login, nav(again).currentDestination?.id)
    }

    @Test
    fun grantedLocationGoesHomeWhenLoggedIn() {
        val activity = toLocation()
        // The login flag is set before the click, so a granted permission is expected to lead
        // home, not to login.
        TestApp.prefs.edit().putBoolean("login_displayed", true).commit()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<android.view.View>(R.id.enableLocationButtion).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_home }
    }

    @Test
    fun deniedLocationOffersTheAppSettings() {
        val activity = toLocation()
        activity.findViewById<android.view.View>(R.id.enableLocationButtion).performClick()
        // The denial is delivered by hand, using the request code and permissions that
        // ShadowActivity recorded for the last request.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { TestApp.texts(activity.window.decorView).contains(activity.getString(R.string.desc_location_permission)) }
        val action = activity.window.decorView.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action)
        action.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Opening the app settings leaves the app on the location prompt.
        assertEquals(R.id.navigation_enable_location, nav(activity).currentDestination?.id)
    }
}
