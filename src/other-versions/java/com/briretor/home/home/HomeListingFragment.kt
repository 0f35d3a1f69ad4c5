/*
 * Shows the app's web content in a WebView, with a search button, a back button and a notification
 * badge around it. On creation it shows a loading dialog that a timer closes, reads an optional
 * "url" argument, configures the WebView client, loads either that URL or a start page chosen from
 * login state, requests the notification count from a backend and wires up the listeners. The
 * WebView client keeps link navigation inside the WebView, records each finished URL in Constants
 * and broadcasts a cart count on "CountValue" when the URL carries one. A receiver registered
 * between onStart and onStop refreshes the badge from the stored notification count on each such
 * broadcast. menuUrl, currentUrl and clickCurrentUrl are shared between loading, the search and
 * back buttons and onPageFinished.
 */
package com.briretor.home.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.briretor.R
import com.briretor.databinding.FragmentHomeListingBinding
import com.briretor.notifications.NotificationsFragment
import com.briretor.util.Constants
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

@AndroidEntryPoint
class HomeListingFragment : BaseFragment<FragmentHomeListingBinding>(), View.OnClickListener {

    /**
     * Page passed in under the "url" argument; while it is null, loadUrl picks a start page from
     * the login state instead.
     */
    private var menuUrl: String? = null
    /**
     * Set true by the search button and back to false when the back button returns the WebView to
     * currentUrl.
     */
    var searchIsClick: Boolean? = false
    /**
     * Page URL with the search suffix appended, as loaded by the search button.
     */
    var currentUrl: String? = null
    /**
     * Page URL at the moment search was pressed; onPageFinished hides the back button once the
     * WebView is back on it.
     */
    var clickCurrentUrl: String? = null

    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeListingBinding =
        FragmentHomeListingBinding::inflate

    /**
     * Ignores both arguments and reloads through loadUrl, which again chooses between menuUrl and
     * a login-based start page.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        loadUrl()
    }

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentHomeListingBinding,
        savedInstanceState: Bundle?,
    ) {
        // The dialog stays up for a fixed 3000 ms whatever the page's progress, and is dismissed
        // from the Timer's own thread.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(object : TimerTask() {
            override fun run() {
                progressDialog.dismissLoadingDialog()
            }
        }, 3000)
        // Read before loadUrl runs, because loadUrl decides what to show from this value.
        menuUrl = arguments?.getString("url")

        // Must come before the first load so JavaScript, DOM storage and the custom client already
        // apply to it.
        initialized()
        if (checkConnection()) {
            loadUrl()
        } else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        loadNotificationCount()
        // Runs before the network response arrives, so the badge first shows the count stored by
        // an earlier run.
        setListener()
    }

    /**
     * With an empty token this only reloads the page; otherwise it sends a GET request and, on
     * STATUS "200" with a list, stores the list's length. The returned Constants value is read
     * immediately, before the asynchronous response can arrive, and the caller discards it.
     */
    private fun loadNotificationCount(): Int {
        val token: String? = preferenceManager.getToken

        // A null token throws here through !!, and an empty one calls loadUrl a second time after
        // onViewBindingCreated's own call.
        if (token!!.isEmpty()) {
            loadUrl()
        } else {
            // A new Volley queue is created on every call.
            val queue = Volley.newRequestQueue(context)
            val jsonObjectRequest =
                JsonObjectRequest(Request.Method.GET,
                    "https://backend.example/AppService/rest/notificationService/getAllNotifications",
                    null,
                    { response ->
                        val resp = response.toString()
                        println("request DATA")

                        println("response DATA")
                        println(resp)
                        Log.d("response DATA", resp)
                        val jResponse = JSONObject(resp)
                        // STATUS is compared as text, so both a numeric 200 and the string "200"
                        // pass.
                        val statusCode = jResponse["STATUS"].toString()

                        if (statusCode == "200") {
                            // Only a list serialized as the string "[]" is skipped; a real empty
                            // JSON array serializes without quotes, passes, and stores a count of
                            // 0.
                            val jsonData = JSONObject(jResponse.getJSONObject("DATA").toString())
                            if (jsonData.toString() != "{\"notificationlist\":\"[]\"}") {
                                val CategoryName =
                                    JSONObject(jResponse.toString()).getJSONObject("DATA")
                                        .optJSONArray("notificationlist")
                                // Stores the number of entries, e.g. a three-item list stores 3;
                                // a list in any other form leaves the stored count unchanged.
                                if (CategoryName != null) {
                                    preferenceManager.NotificationCount(CategoryName.length())
                                    Log.d("AAA", CategoryName.length().toString())
                                }
                            }
                        }
                    },
                    { error ->
                        if (error is NetworkError) {
                            println("NetworkError")
                            println(error)
                        } else if (error is AuthFailureError) {
                            println("AuthFailureError")
                            println(error)
                        } else if (error is ServerError) {
                            println("ServerError")
                            println(error)
                        } else if (error != null) {
                            println("VolleyError")
                            println(error)
                        }
                    })
            queue.add(jsonObjectRequest)
        }

        // Returned before the response is handled.
        return Constants.NOTIFICATION_COUNT_VALUE
    }

    private fun initialized() {
        binding.HomeListingWebView.settings.javaScriptEnabled = true
        binding.HomeListingWebView.settings.domStorageEnabled = true

        binding.HomeListingWebView.webViewClient = object : WebViewClient() {

            // Returning true on every path, including exceptions, means the WebView never
            // navigates by itself; with a connection the link is loaded into the same WebView, and
            // the review trigger page also starts the in-app review.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return try {
                    if (checkConnection()) {
                        val urlNewString = request?.url.toString()
                        view?.loadUrl(urlNewString)
                        if (urlNewString == "https://shop.example/tools/review_trigger.jsp") {
                            activateInAppReview()
                        }
                    } else {
                        // Offline, the no-internet screen is opened with the cart path rather than
                        // the home list path.
                        noInternetScreen(Paths.URI_CART)
                    }
                    true
                } catch (ignored: Throwable) {
                    true
                }
            }

            // Hides the back button once the WebView is back on the page searched from, records
            // each finished URL and, when it carries cartCount, publishes that number on
            // "CountValue".
            override fun onPageFinished(view: WebView, url: String) {
                // Case-sensitive comparison against the URL recorded when search was pressed.
                if (clickCurrentUrl != null && binding.HomeListingWebView.url.equals(
                        clickCurrentUrl, ignoreCase = false
                    )
                ) {
                    binding.HomeBackButton.visibility = View.GONE
                }
                try {
                    Constants.CURRENT_WEB_VIEW_URL = url

                    // For a URL ending in "?cartCount=3", countValue is "3", so 3 is stored and
                    // broadcast; a missing parameter or a non-numeric value throws inside the try,
                    // and nothing is broadcast.
                    if (url.contains("cartCount")) {
                        val uri = Uri.parse(url)
                        val countValue = uri.getQueryParameter("cartCount")!!

                        Constants.BANDAGE_COUNT_VALUE = countValue.toInt()

                        val cartCountIntent = Intent("CountValue")
                        cartCountIntent.putExtra("countValue", countValue.toInt())
                        // While the fragment is started, this reaches its own receiver.
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(cartCountIntent)
                    }
                } catch (ignored: Throwable) {
                }
                super.onPageFinished(view, url)
            }

            // The String overload loads links in the same WebView too, but without the connection
            // check or the review trigger.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
            }
        }
    }

    /**
     * Asks the Play review manager for a review flow and launches it only when that request
     * succeeds with a non-null ReviewInfo; the launch outcome is not acted on.
     */
    private fun activateInAppReview() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        var reviewInfo: ReviewInfo? = null


        val request = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
                if (reviewInfo != null) {
                    reviewManager.launchReviewFlow(requireActivity(), reviewInfo!!).addOnCompleteListener { _ ->

                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()


    }

    /**
     * Clearing the cache and history first means Back cannot return to pages from before this
     * reload.
     */
    private fun loadUrl() {
        println("LOAD URL BN")
        println(menuUrl)
        binding.HomeListingWebView.clearCache(true)
        binding.HomeListingWebView.clearHistory()

        // Only a null menuUrl selects a start page; any non-null value, even an empty one, is
        // loaded as given.
        if (TextUtils.isEmpty(menuUrl) && menuUrl == null) {
            val isAppLogged = preferenceManager.checkLogin
            // An empty stored email counts as a first-time guest.
            val isFirstTime = preferenceManager.getEmail.isEmpty()
            if (isAppLogged) {
                // Logged-in users get a URL built from their email and device id.
                val url = Paths.LOGGED_IN_URL(
                    preferenceManager.getEmail, preferenceManager.getDeviceId.toString()
                )

                binding.HomeListingWebView.loadUrl(url)
            } else {
                if (isFirstTime) {
                    binding.HomeListingWebView.loadUrl(Paths.FIRST_TIME_GUEST_URL)
                } else {
                    binding.HomeListingWebView.loadUrl(Paths.HOME_SKIP_URL)
                }
            }
        } else {
            binding.HomeListingWebView.loadUrl(menuUrl.toString())
        }
    }

    /**
     * The badge is shown with the number for a positive stored count (5 shows "5") and hidden for
     * 0, while -1 leaves it visible with the layout's text; writing the same count back does not
     * change what is stored.
     */
    private fun setListener() {
        binding.HomeListingCountText.visibility = View.VISIBLE
        var countValue = preferenceManager.getNotificationCount
        if (countValue != 0 && countValue != -1) {
            binding.HomeListingCountText.visibility = View.VISIBLE
            preferenceManager.NotificationCount(countValue)
            binding.HomeListingCountText.text = countValue.toString()
        }
        if (countValue == 0) {
            binding.HomeListingCountText.visibility = View.GONE
            preferenceManager.NotificationCount(countValue)
            binding.HomeListingCountText.text = countValue.toString()

        }
        binding.SarchIconBtn.setOnClickListener(this)
        binding.HomeBackButton.setOnClickListener(this)
        binding.CountIconBtn.setOnClickListener(this)
        binding.HomeListingWebView.canGoBack()
        // The hardware Back key steps back through WebView history on key-up, and is passed on
        // once there is no history left.
        binding.HomeListingWebView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.HomeListingWebView.canGoBack()) {
                binding.HomeListingWebView.goBack()
                true
            } else {
                false
            }
        }
        // Tied to the fragment's lifecycle: Back goes back in WebView history, and with no history
        // the callback disables itself and finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.HomeListingWebView.canGoBack()) {
                        binding.HomeListingWebView.goBack()
                    } else {
                        this.isEnabled = false
                        requireActivity().finish()
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Appends the search suffix to the current page; the bare app URL first gets
            // SEARCH_URL_With_QUEST, and SEARCH_URL is then added unless the URL already ends with
            // it.
            R.id.SarchIconBtn                                                                                            -> {
                if (checkConnection()) {

                    searchIsClick = true
                    clickCurrentUrl = binding.HomeListingWebView.url
                    currentUrl = binding.HomeListingWebView.url

                    if (!TextUtils.isEmpty(currentUrl)) {
                        if (currentUrl == Paths.APP_URL) {
                            currentUrl = currentUrl + Paths.SEARCH_URL_With_QUEST
                        }
                        // Because of this check, pressing search on a search page reloads the same
                        // URL instead of doubling the suffix.
                        if (!currentUrl!!.endsWith(Paths.SEARCH_URL)) {
                            currentUrl += Paths.SEARCH_URL
                        }

                        binding.HomeListingWebView.loadUrl(currentUrl!!)
                        binding.HomeBackButton.visibility = View.VISIBLE
                    }
                } else {
                    noInternetScreen(Paths.URI_HOME_LIST)
                }
            }

            // On the app URL or a skip page the button is only hidden; otherwise the WebView goes
            // back, and the button hides once the WebView reports currentUrl.
            R.id.HomeBackButton                                                                                          -> {
                if (binding.HomeListingWebView.url.equals(Paths.APP_URL, ignoreCase = false)) {
                    binding.HomeBackButton.visibility = View.GONE
                } else if (binding.HomeListingWebView.url!!.contains(Paths.HOME_SKIP_URL)) {
                    binding.HomeBackButton.visibility = View.GONE
                } else {
                    binding.HomeListingWebView.goBack()
                    if (binding.HomeListingWebView.url.equals(currentUrl, ignoreCase = false)) {
                        searchIsClick = false
                        binding.HomeBackButton.visibility = View.GONE
                    }
                }
            }

            // Replaces the container with NotificationsFragment, passing the token under "token2";
            // fragmentManager!! throws if the fragment is detached.
            R.id.CountIconBtn                                                                                            -> {
                val token: String? = preferenceManager.getToken
                val nextFrag: Fragment = NotificationsFragment()
                val fragmentManager: FragmentManager? = this.fragmentManager
                val bundle = Bundle()
                bundle.putString("token2", token)
                nextFrag.arguments = bundle
                fragmentManager!!.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        nextFrag
                    ) // Replace the current fragment with the new one
                    .commit()

                // The count is reset as soon as the transaction is committed, before the
                // notifications screen is shown.
                preferenceManager.NotificationCount(0)
                Log.d("Shared Val 0?", preferenceManager.getNotificationCount.toString())

            }
        }
    }

    /**
     * Registered only while started, so "CountValue" broadcasts sent while stopped are never seen
     * here.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("CountValue"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)

    }

    /**
     * Ignores the intent's countValue extra and shows the stored notification count instead, e.g.
     * a stored 4 shows "4" even when the broadcast carries a cart count of 2; a stored 0 hides the
     * badge.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val notificationCount = preferenceManager.getNotificationCount
            if (notificationCount != -1) {
                binding.HomeListingCountText.visibility = View.VISIBLE
                preferenceManager.NotificationCount(notificationCount)
                binding.HomeListingCountText.text = notificationCount.toString()
            }
            if (notificationCount == 0) {
                binding.HomeListingCountText.visibility = View.GONE
                preferenceManager.NotificationCount(notificationCount)
                binding.HomeListingCountText.text = notificationCount.toString()
            }
        }
    }
}
