package com.welrenia.kaprukamobile

import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.startPastSplash
import com.welrenia.kaprukamobile.home.home.categoryNameArray
import org.junit.Assert.assertEquals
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
            categoryNameArray = null
            val activity = startPastSplash()
            assertEquals("Flowers", categoryNameArray!!.getJSONObject(0).getString("name"))
            assertEquals(R.id.navigation_success, nav(activity).currentDestination?.id)
        } finally {
            StubServer.stopForTests()
        }
    }
}
