package com.welrenia.kaprukamobile

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.welrenia.kaprukamobile.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newInstallStartsOnTheSuccessScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is CustomApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val deadline = System.currentTimeMillis() + 10_000
        while (nav.currentDestination?.id == R.id.navigation_splash && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(R.id.navigation_success, nav.currentDestination?.id)
    }
}
