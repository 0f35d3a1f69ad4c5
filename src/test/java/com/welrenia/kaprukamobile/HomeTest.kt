/*
 * Exercises the home screen against StubServer on Robolectric: the bottom-navigation tabs, the
 * page each WebView loads, the badge counts, the menu list, logout, the account screen and the
 * notifications list. The stub starts once for the class and is reset before each test. loggedIn
 * seeds a saved user, and shown and showing look inside the home screen's fragment_container.
 * WebView checks compare the last URL each WebView was asked to load.
 */
package com.welrenia.kaprukamobile

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrenia.kaprukamobile.TestApp.dialog
import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.prefs
import com.welrenia.kaprukamobile.TestApp.screen
import com.welrenia.kaprukamobile.TestApp.startReturning
import com.welrenia.kaprukamobile.TestApp.waitUntil
import com.welrenia.kaprukamobile.home.Search.SearchFragment
import com.welrenia.kaprukamobile.home.cart.CartFragment
import com.welrenia.kaprukamobile.home.home.HomeListingFragment
import com.welrenia.kaprukamobile.home.menu.MenuFragment
import com.welrenia.kaprukamobile.home.user.UserFragment
import com.welrenia.kaprukamobile.home.user.WebViewFragment
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.notifications.NotificationsFragment
import com.welrenia.kaprukamobile.util.Constants
import com.welrenia.kaprukamobile.util.Paths
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = StubServer.startForTests()
        @JvmStatic @AfterClass fun stop() = StubServer.stopForTests()
    }

    @Before fun fresh() {
        StubServer.reset()
        // These globals outlive each activity, so a URL left by one test would change what the
        // search tab loads in the next.
        Constants.CURRENT_WEB_VIEW_URL = ""
        Constants.BANDAGE_COUNT_VALUE = 0
    }

    private fun loggedIn(): MainActivity {
        // Later assertions read these keys back: email, device id and uid make the expected
        // listing URL, the names and phone fill the account screen, and the token picks the stub's
        // notifications.
        prefs.edit().putString("email_displayed", "ann@mail.example").putString("device_id", "dev-1")
            .putString("uid", "1001").putString("first_name_displayed", "Ann").putString("last_name_displayed", "Perera")
            .putString("phone_number", "0771234567").putString("fcm_token", "token-1").commit()
        return startReturning(loggedIn = true)
    }

    /** The screen that the home screen shows above its bottom navigation. */
    private fun shown(activity: MainActivity): Fragment? =
        screen(activity).childFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Waits until the container holds a T whose view exists, because the caller reads binding
     * straight away. reified keeps T at runtime so the is check works inside the lambda.
     */
    private inline fun <reified T : Fragment> MainActivity.showing(): T {
        waitUntil { shown(this) is T && shown(this)!!.view != null }
        return shown(this) as T
    }

    /**
     * Setting selectedItemId runs the same selection listener as a tap, and every tab switch in
     * these tests is made this way.
     */
    private fun MainActivity.tab(id: Int) { findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id }

    /**
     * Reads Robolectric's record of the last loadUrl call, not any rendered page.
     */
    private fun page(view: WebView) = shadowOf(view).lastLoadedUrl

    @Test
    fun bottomNavigationSwitchesTheHomeScreens() {
        val activity = loggedIn()
        assertEquals(R.id.navigation_home, nav(activity).currentDestination?.id)
        activity.showing<HomeListingFragment>()
        activity.tab(R.id.nav_Search)
        assertEquals(Paths.SEARCH_FRAGMENT_URL, page(activity.showing<SearchFragment>().binding.SearchWebView))
        activity.tab(R.id.nav_cart)
        assertEquals(Paths.CART_URL, page(activity.showing<CartFragment>().binding.CartWebView))
        // The value is read back through Uri.parse, so the loaded URL must encode it. For example,
        // the & before step=1 has to be percent-encoded, or the parameter would stop at
        // cartCount=2.
        Constants.CURRENT_WEB_VIEW_URL = "https://www.shop.example/shops/checkout/view.jsp?cartCount=2&step=1"
        activity.tab(R.id.nav_Search)
        assertEquals(Constants.CURRENT_WEB_VIEW_URL,
            Uri.parse(page(activity.showing<SearchFragment>().binding.SearchWebView)).getQueryParameter("webViewUrl"))
        activity.tab(R.id.nav_menu)
        activity.showing<MenuFragment>()
        activity.tab(R.id.nav_user)
        activity.showing<UserFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.showing<HomeListingFragment>()
    }

    @Test
    fun homeListingLoadsTheShopPageForTheUser() {
        val listing = loggedIn().showing<HomeListingFragment>()
        assertEquals(Paths.LOGGED_IN_URL("ann@mail.example", "dev-1", "1001"), page(listing.binding.HomeListingWebView))
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, listing.binding.HomeListingWebView.settings.mixedContentMode)

        // With preferences cleared there is no saved email, so the listing is expected to load the
        // first-time guest page. The next start saves only an email and expects the skip page.
        prefs.edit().clear().commit()
        val guest = startReturning().apply { nav(this).navigate(Paths.URI_HOME) }.showing<HomeListingFragment>()
        assertEquals(Paths.FIRST_TIME_GUEST_URL, page(guest.binding.HomeListingWebView))
        prefs.edit().putString("email_displayed", "ann@mail.example").commit()
        val known = startReturning().apply { nav(this).navigate(Paths.URI_HOME) }.showing<HomeListingFragment>()
        assertEquals(Paths.HOME_SKIP_URL, page(known.binding.HomeListingWebView))
    }

    @Test
    fun badgesShowTheServedNotificationCountAndThePageCartCount() {
        val activity = loggedIn()
        // The stub serves three notifications for this token, and the count has to reach
        // preferences before the badge is checked.
        waitUntil { prefs.getInt("notification_count", 0) == 3 }
        // Switching away and back means the listing read below is shown after the count was saved.
        activity.tab(R.id.nav_menu)
        activity.tab(R.id.nav_home)
        val listing = activity.showing<HomeListingFragment>()
        assertEquals("3", listing.binding.HomeListingCountText.text.toString())

        val web = listing.binding.HomeListingWebView
        // Calls onPageFinished directly because Robolectric loads no page; the cartCount parameter
        // of the finished URL, here 2, is expected to become the cart badge.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.shop.example/shops/checkout/view.jsp?cartCount=2")
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.nav_cart)?.number == 2 }
    }

    @Test
    fun searchIconAddsTheSearchViewToThePage() {
        val listing = loggedIn().showing<HomeListingFragment>()
        // The search icon appends SEARCH_URL to the current listing URL and shows the back button.
        listing.binding.SarchIconBtn.performClick()
        assertEquals(Paths.LOGGED_IN_URL("ann@mail.example", "dev-1", "1001") + Paths.SEARCH_URL,
            page(listing.binding.HomeListingWebView))
        assertEquals(View.VISIBLE, listing.binding.HomeBackButton.visibility)
        listing.binding.HomeBackButton.performClick()
        val web = listing.binding.HomeListingWebView
        // cartCount=5 on the finished page is expected to set BANDAGE_COUNT_VALUE itself, not only
        // the badge.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.shop.example/shops/checkout/view.jsp?cartCount=5")
        assertEquals(5, Constants.BANDAGE_COUNT_VALUE)
    }

    @Test
    fun menuShowsTheServedCategoriesAndASubItemOpensItsPage() {
        val activity = loggedIn()
        activity.tab(R.id.nav_menu)
        val list = activity.showing<MenuFragment>().binding.recyclerview
        // The rows appear only after the stub's categories arrive.
        waitUntil { list.childCount > 0 }
        // View type 0 is a title row read from item_menu_title_text, and any other type reads
        // menu_item_text. As a lambda, rows re-reads the visible children on each call, which the
        // expand wait below relies on.
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(
            if (list.getChildViewHolder(list.getChildAt(it)).itemViewType == 0) R.id.item_menu_title_text else R.id.menu_item_text).text.toString() } }
        assertEquals(listOf("Flowers", "Cakes", "Gifts", "Electronics", "Groceries"), rows().take(5))
        // Clicking the first title expands it; its first sub-item then shows in row 1, and
        // clicking that opens the page in the listing WebView.
        list.getChildAt(0).findViewById<View>(R.id.item_menu_title_text).performClick()
        waitUntil { rows()[1] == "Bouquets" }
        list.getChildAt(1).findViewById<View>(R.id.menu_item_text).performClick()
        val page = activity.showing<HomeListingFragment>()
        assertEquals("https://www.shop.example/shops/flowers/bouquets.jsp", page(page.binding.HomeListingWebView))
    }

    @Test
    fun menuLogoutClearsTheLoginAndOpensLogin() {
        val activity = loggedIn()
        activity.tab(R.id.nav_menu)
        val menu = activity.showing<MenuFragment>()
        assertEquals(activity.getString(R.string.logout), menu.binding.buttonLogout.text.toString())
        menu.binding.buttonLogout.performClick()
        // Logout asks for confirmation; the latest dialog's positive button confirms it.
        dialog().findViewById<View>(R.id.button_positive).performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_login }
        // Only the login flag and email are checked here; RulesTest covers which other values
        // logout keeps.
        assertFalse(prefs.getBoolean("login_displayed", false))
        assertEquals("", prefs.getString("email_displayed", ""))
    }

    @Test
    fun accountShowsTheSavedUserAndManageOpensTheAccountPage() {
        val activity = loggedIn()
        activity.tab(R.id.nav_user)
        val user = activity.showing<UserFragment>()
        assertEquals(listOf("Ann", "Perera", "ann@mail.example", "0771234567"), with(user.binding) {
            listOf(profileValueText, LastNameValue, ProfileEmailValue, PhoneValue).map { it.text.toString() } })
        user.binding.btnManageAccount.performClick()
        val account = activity.showing<WebViewFragment>()
        assertEquals(Paths.MANAGE_USER_URL, page(account.binding.MenuWebView))
        val web = account.binding.MenuWebView
        shadowOf(web).webViewClient.onPageFinished(web, Paths.MANAGE_USER_URL + "?cartCount=4")
        waitUntil { activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.nav_cart)?.number == 4 }
        // Sends the same error once for a subresource and once for the main frame, and only the
        // main-frame error is expected to start an activity for result.
        // nextStartedActivityForResult removes the entry it returns, so each pass sees only its
        // own start.
        for (mainFrame in listOf(false, true)) shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(Paths.MANAGE_USER_URL); override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false; override fun hasGesture() = false; override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>() }, null).also {
            assertEquals(mainFrame, shadowOf(activity).nextStartedActivityForResult != null) }
        account.binding.arrowButton.performClick()
        activity.showing<UserFragment>()
    }

    @Test
    fun guestAccountOffersLogin() {
        val activity = startReturning().apply { nav(this).navigate(Paths.URI_HOME) }
        activity.showing<HomeListingFragment>()
        activity.tab(R.id.nav_user)
        val user = activity.showing<UserFragment>()
        // With no seeded preferences this is a guest, so the empty-user layout shows and the
        // manage button leads to login.
        assertEquals(View.VISIBLE, user.binding.lnemptyUser.visibility)
        user.binding.btnManageAccount.performClick()
        waitUntil { nav(activity).currentDestination?.id == R.id.navigation_login }
    }

    @Test
    fun notificationsListOpenAndRemove() {
        val activity = loggedIn()
        val listing = activity.showing<HomeListingFragment>()
        listing.binding.CountIconBtn.performClick()
        val notifications = activity.showing<NotificationsFragment>()
        val list = notifications.binding.NotificationListView
        // The adapter count is awaited first; populateItems then makes the ListView build its
        // child rows so that getChildAt returns them.
        waitUntil { list.adapter?.count == 3 }
        shadowOf(list).populateItems()
        assertEquals("Welcome to the shop", list.getChildAt(0).findViewById<TextView>(R.id.notification_title).text.toString())

        // Closing the second row is expected to delete its id on the server, leaving the first and
        // third, and to shrink the adapter to two.
        list.getChildAt(1).findViewById<View>(R.id.notification_close).performClick()
        waitUntil { StubServer.notificationIds("token-1") == listOf("n-1001", "n-1003") }
        assertEquals(2, list.adapter.count)

        // After the removal, position 1 holds the former third notification. Its click starts an
        // activity whose title extra carries the page URL, and a start with that intent opens the
        // page in the listing.
        shadowOf(list).performItemClick(1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://www.shop.example/shops/cakes/birthday.jsp", opened.getStringExtra("title"))
        val page = TestApp.startPastSplash(opened)
        waitUntil { shown(page) is HomeListingFragment && shown(page)!!.view != null }
        assertEquals("https://www.shop.example/shops/cakes/birthday.jsp",
            page((shown(page) as HomeListingFragment).binding.HomeListingWebView))
    }

    @Test
    fun noNotificationsShowsTheEmptyState() {
        val activity = loggedIn()
        // Removes every served notification through the stub's remove endpoint, so the screen
        // opened next finds none.
        StubServer.notificationIds("token-1").forEach { id ->
            java.net.URL("https://notifications.example/AppService/rest/notificationService/removeNotification?fcmtoken=token-1&removeid=$id").readText()
        }
        activity.showing<HomeListingFragment>().binding.CountIconBtn.performClick()
        val notifications = activity.showing<NotificationsFragment>()
        waitUntil { notifications.binding.emptyNotificationLayout.visibility == View.VISIBLE }
        notifications.binding.shopNowBtn.performClick()
        activity.showing<HomeListingFragment>()
    }

    @Test
    fun notificationsWithoutATokenOrAServerCloseTheLoadingDialog() {
        val activity = loggedIn()
        // An empty token is expected to show the empty state at once, with the loading dialog
        // already closed.
        prefs.edit().putString("fcm_token", "").commit()
        activity.showing<HomeListingFragment>().binding.CountIconBtn.performClick()
        val noToken = activity.showing<NotificationsFragment>()
        assertEquals(View.VISIBLE, noToken.binding.emptyNotificationLayout.visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The token is restored first, so the next attempt fails only because no server is
        // running.
        prefs.edit().putString("fcm_token", "token-1").commit()
        noToken.binding.BackButton.performClick()
        // With the stub stopped the fetch fails. The finally restarts it because later tests in
        // this class share the server.
        StubServer.stopForTests()
        try {
            activity.showing<HomeListingFragment>().binding.CountIconBtn.performClick()
            val failed = activity.showing<NotificationsFragment>()
            waitUntil { failed.binding.emptyNotificationLayout.visibility == View.VISIBLE }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            StubServer.startForTests()
        }
    }
}
