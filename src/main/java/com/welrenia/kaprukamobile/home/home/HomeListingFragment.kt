/*
 * Hosts the shop's web pages in a WebView and keeps the native buttons and notification badge
 * around it in step with the page. onViewBindingCreated configures the WebView through
 * initialized. It then loads a start URL with loadUrl, or shows the offline screen, fetches the
 * notification count and wires the listeners. The WebViewClient keeps every navigation inside the
 * view, records each finished URL and turns a cartCount query parameter into a "CountValue"
 * broadcast; the receiver registered between onStart and onStop listens for that action and
 * redraws the badge from preferences. File uploads from the page go through onShowFileChooser. It
 * parks the page's callback in filePathCallback until onActivityResult answers it, and is gated by
 * storagePermissionGranted, which onResume and onRequestPermissionsResult keep current.
 */
package com.welrenia.kaprukamobile.home.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentHomeListingBinding
import com.welrenia.kaprukamobile.notifications.NotificationsFragment
import com.welrenia.kaprukamobile.util.Constants
import com.welrenia.kaprukamobile.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(BaseFragment::class)
class HomeListingFragment :
    Hilt_HomeListingFragment<FragmentHomeListingBinding>(),
    View.OnClickListener {

    /**
     * Page to open, taken from the "url" argument; when it is null, loadUrl chooses a home URL
     * from the login state instead.
     */
    private var menuUrl: String? = null
    /**
     * Set true when search is tapped and cleared when the back button returns to the search page.
     */
    var searchIsClick: Boolean? = false
    /**
     * URL showing when search was tapped; onPageFinished hides the back button once the WebView
     * lands on it again.
     */
    var clickCurrentUrl: String? = null
    /**
     * Search URL actually loaded by the search button, compared against after the back button's
     * goBack.
     */
    var currentUrl: String? = null
    /**
     * Pending answer for the page's file input. At most one is kept, and each one must receive
     * exactly one onReceiveValue, with results or null, because the WebView waits for that answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request codes only need to differ from each other so results can be told apart in
     * onActivityResult and onRequestPermissionsResult.
     */
    private val FILE_CHOOSER_RESULT_CODE = 1001
    private val STORAGE_PERMISSION_CODE = 1002
    /**
     * Starts false and is recomputed in every onResume, so it is current before the user can pick
     * a file.
     */
    private var storagePermissionGranted = false

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeListingBinding
        get() = FragmentHomeListingBinding::inflate

    /**
     * Reloads through loadUrl when connectivity returns; both arguments are ignored.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        loadUrl()
    }

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentHomeListingBinding,
        savedInstanceState: Bundle?
    ) {
        // The loading dialog is dismissed by a timer 3000 ms later, whether or not the page has
        // finished.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(object : TimerTask() {
            override fun run() {
                progressDialog.dismissLoadingDialog()
            }
        }, 3000)
        // Without arguments menuUrl stays null and the home URL is used.
        arguments?.let {
            menuUrl = it.getString("url")
        }
        // Settings and clients must be attached before loadUrl so they apply to the first page
        // load.
        initialized()
        if (checkConnection()) {
            loadUrl()
        } else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        // The returned value is discarded here; only the stored count changes, and only after the
        // request completes.
        loadNotificationCount()
        setListener()
    }

    private fun setupWebChromeClient() {
        binding.HomeListingWebView.webChromeClient = object : WebChromeClient() {


            // Returning false tells the WebView this callback will not be called; returning true
            // promises a later onReceiveValue on the stored callback.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                if (!storagePermissionGranted) {
                    showPermissionSettingsDialog()
                    return false
                }
                // An older unanswered request is closed with null first, so the WebView is not
                // left waiting on it.
                if (this@HomeListingFragment.filePathCallback != null) {
                    this@HomeListingFragment.filePathCallback?.onReceiveValue(null)
                    this@HomeListingFragment.filePathCallback = null
                }
                this@HomeListingFragment.filePathCallback = filePathCallback
                // Builds a picker intent from the page's input parameters; a null intent skips the
                // launch but still returns true.
                val intent = fileChooserParams?.createIntent()
                if (intent != null) {
                    try {
                        // The picked files come back in onActivityResult under
                        // FILE_CHOOSER_RESULT_CODE.
                        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
                    } catch (e: Exception) {
                        // If no activity can be started, the request is answered with null right
                        // away so the page can try again.
                        filePathCallback?.onReceiveValue(null)
                        this@HomeListingFragment.filePathCallback = null
                        return false
                    }
                }
                return true
            }
        }

    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Only the storage request code is handled, and only the first grant result decides.
            // An empty result array, as on a cancelled request, counts as denied.
            if (requestCode == STORAGE_PERMISSION_CODE) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    storagePermissionGranted = true
                } else {
                    storagePermissionGranted = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the user to this app's system settings page; when they come back, onResume reads the
     * permission again.
     */
    private fun showPermissionSettingsDialog() {
        try {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Permission Required")
            builder.setMessage("Storage permission is needed for file uploads. Would you like to grant permission in app settings?")
            builder.setPositiveButton("Settings") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // That settings action needs a "package:" URI naming the app.
                intent.data = Uri.fromParts("package", requireActivity().packageName, null)
                startActivity(intent)
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
            // getButton only returns the buttons once the dialog has been shown, so the text size
            // is set after show().
            val positiveButton: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a stored token, queues a GET for the notification list keyed by that token. The
     * response arrives later, so the returned Constants value is whatever it held at call time,
     * not the fetched count. getToken must be non-null, as !! throws otherwise. An empty token
     * loads the page through loadUrl instead.
     */
    private fun loadNotificationCount(): Int {
        if (preferenceManager.getToken!!.toString().isNotEmpty()) {
            if (preferenceManager.getToken!!.toString() != null) {
                // A new Volley queue is created on each call.
                val queue: RequestQueue = Volley.newRequestQueue(context)
                val jsonObjectRequest = JsonObjectRequest(
                    Request.Method.GET,
                    "https://api.shop.example/AppService/rest/notificationService/getAllNotifications?fcmtoken=${preferenceManager.getToken}",
                    null, { response ->
                        System.out.println("request DATA")
                        System.out.println("response DATA")
                        System.out.println(response.toString())
                        Log.d(
                            "response DATA",
                            "${
                                response.toString()
                            }"
                        )
                        val jo = JSONObject(
                            response.toString()
                        )
                        // STATUS is compared as text, so both a numeric 200 and the string "200"
                        // pass.
                        if (jo.get("STATUS").toString() == "200") {
                            val jsonObject =
                                JSONObject(jo.getJSONObject("DATA").toString())
                            // An empty notification list arrives as this exact payload
                            if (jsonObject.toString() != "{\"notificationlist\":\"[]\"}") {
                                val jsonArray =
                                    jsonObject.optJSONArray("notificationlist")
                                // A list in any other form leaves the stored count unchanged
                                if (jsonArray != null) {
                                    // The list length is stored as the count, for example 3
                                    // entries gives 3. The badge is not redrawn here; setListener
                                    // and the receiver read the stored value.
                                    preferenceManager.NotificationCount(jsonArray.length())
                                    Log.d("AAA", "${jsonArray.length()}")
                                }
                            }
                        }
                    }, { error ->

                        when (error) {
                            is NetworkError -> {
                                System.out.println("NetworkError")
                                System.out.println(error)
                            }

                            is AuthFailureError -> {
                                System.out.println("AuthFailureError")
                                System.out.println(error)
                            }

                            is ServerError -> {
                                System.out.println("ServerError")
                                System.out.println(error)
                            }

                            null -> {}
                            else -> {
                                System.out.println("VolleyError")
                                System.out.println(error)
                            }
                        }
                    }

                )
                queue.add(jsonObjectRequest)
            }
        } else {
            loadUrl()
        }
        return Constants.NOTIFICATION_COUNT_VALUE
    }

    private fun initialized() {
        binding.HomeListingWebView.apply {
            // JavaScript and DOM storage are on for the site's scripts. Mixed content is never
            // allowed, so an HTTPS page cannot load HTTP subresources.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.setSupportMultipleWindows(true)
        }
        binding.HomeListingWebView.webViewClient = object : WebViewClient() {
            // Every link is loaded in this WebView and true is returned, so no URL leaves for
            // another app. When offline, the cart path is passed to the offline screen. Any
            // exception is swallowed and the result is still true.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    if (checkConnection()) {
                        val url = "${request?.url}"
                        view?.loadUrl(url)
                        // The site navigates here to ask for a store review
                        if (url == "https://www.shop.example/tools/review_trigger.jsp") {
                            activateInAppReview()
                        }
                    } else {
                        noInternetScreen(Paths.URI_CART)
                    }
                } catch (_: Throwable) {

                }
                return true
            }

            @Deprecated("Deprecated in Java")
            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Hides the back button when the page returns to where search began. It then records
            // the URL globally and reads a cart count from it. For example, "...?cartCount=4" sets
            // BANDAGE_COUNT_VALUE to 4 and broadcasts "CountValue" with countValue 4. A URL
            // containing the text but lacking the parameter, or holding a non-number, throws
            // inside the try block, so nothing is broadcast.
            override fun onPageFinished(view: WebView, url: String) {
                if (clickCurrentUrl != null) {
                    if (binding.HomeListingWebView.url == clickCurrentUrl) {
                        binding.HomeBackButton.visibility = View.GONE
                    }
                }
                try {
                    Constants.CURRENT_WEB_VIEW_URL = url
                    if (url.contains("cartCount")) {
                        val uri = Uri.parse(url)
                        val cartCount = uri.getQueryParameter("cartCount")!!
                        Constants.BANDAGE_COUNT_VALUE = Integer.parseInt(cartCount)
                        val intent = Intent("CountValue")
                        intent.putExtra("countValue", Integer.parseInt(cartCount))
                        // This fragment's own receiver also listens for "CountValue" but reads the
                        // stored notification count, not this extra.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    }
                } catch (_: Throwable) {

                }
                super.onPageFinished(view, url)
            }

            // Load errors are left to the WebView, and no offline screen is shown from here.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {}
        }
        setupWebChromeClient()
    }

    /**
     * Asks Play for a ReviewInfo and launches the flow only if the request succeeded and the
     * fragment is still attached, because requireActivity throws after detaching. The flow's
     * completion is ignored, since the review API does not report whether a dialog appeared.
     */
    private fun activateInAppReview() {
        var reviewInfo: ReviewInfo? = null
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
                if (reviewInfo != null && isAdded) {
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo!!)
                    flow.addOnCompleteListener { }
                }
            }
        }
    }

    /**
     * parseResult turns the result into a Uri array, or null on cancel. The callback is answered
     * once and then cleared so a later chooser can start.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE && filePathCallback != null) {
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        // API 33+ checks READ_MEDIA_IMAGES and API 23–32 checks READ_EXTERNAL_STORAGE. Below 23,
        // permissions are granted at install time, so it counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            storagePermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
        } else {
            storagePermissionGranted = true
        }
    }

    /**
     * Clears cache and history before each load, so back navigation cannot return to pages from
     * before the reload. A given menuUrl needs a login. Without one the app navigates to the login
     * path, and a URL containing "/getapp" is replaced by APP_URL.
     */
    @SuppressLint("HardwareIds")
    private fun loadUrl() {
        System.out.println("LOAD URL BN");
        System.out.println(menuUrl);
        val webView = binding.HomeListingWebView
        webView.clearCache(true)
        webView.clearHistory()
        // True only for null, since isEmpty(null) is also true; an empty string goes to the menu
        // branch.
        if (TextUtils.isEmpty(menuUrl) && menuUrl == null) {
            // A logged-in user gets a URL built from email, device id and uid. No stored email
            // gives the first-time guest URL, and anything else gives the skip URL.
            val homeUrl = when {
                preferenceManager.getCheckLogin() -> {
                    Paths.LOGGED_IN_URL(
                        preferenceManager.getEmail,
                        "${preferenceManager.getDeviceId}",
                        preferenceManager.getUid
                    )
                }

                preferenceManager.getEmail.isEmpty() -> Paths.FIRST_TIME_GUEST_URL
                else -> Paths.HOME_SKIP_URL
            }
            webView.loadUrl(homeUrl)
        } else {
            if (!preferenceManager.getCheckLogin()) {
                navigation(Paths.URI_LOGIN)
            } else {
                if (menuUrl!!.contains("/getapp")) {
                    webView.loadUrl(Paths.APP_URL)
                } else {
                    webView.loadUrl(menuUrl.toString())
                }
            }
        }
    }

    private fun setListener() {
        // Badge result by stored count: a positive count shows its number, 0 hides it, and -1
        // leaves it visible with its current text.
        binding.HomeListingCountText.visibility = View.VISIBLE
        if (preferenceManager.getNotificationCount != 0 && preferenceManager.getNotificationCount != -1) {
            binding.HomeListingCountText.visibility = View.VISIBLE
            val dataValue = preferenceManager.getNotificationCount
            preferenceManager.NotificationCount(dataValue)
            binding.HomeListingCountText.text = "$dataValue"
        }
        if (preferenceManager.getNotificationCount == 0) {
            binding.HomeListingCountText.visibility = View.GONE
            preferenceManager.NotificationCount(preferenceManager.getNotificationCount)
            binding.HomeListingCountText.text = "${preferenceManager.getNotificationCount}"
        }
        binding.SarchIconBtn.setOnClickListener(this)
        binding.HomeBackButton.setOnClickListener(this)
        binding.CountIconBtn.setOnClickListener(this)
        binding.HomeListingWebView.canGoBack()
        // The back key, acted on when released, steps back through WebView history. Returning
        // false when there is no history lets the key travel on.
        binding.HomeListingWebView.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && binding.HomeListingWebView.canGoBack()) {
                binding.HomeListingWebView.goBack()
                return@setOnKeyListener true
            } else {
                false
            }
        }
        // The callback is tied to this fragment's lifecycle. With no WebView history it disables
        // itself and finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (binding.HomeListingWebView.canGoBack()){
                    binding.HomeListingWebView.goBack()
                }else{
                    isEnabled = false
                    requireActivity().finish()
                }
            }

        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Appends the search path to the current page. On APP_URL it first appends
            // SEARCH_URL_With_QUEST, then SEARCH_URL unless the URL already ends with it. An empty
            // current URL does nothing.
            R.id.SarchIconBtn -> {
                if (checkConnection()) {
                    searchIsClick = true
                    clickCurrentUrl = binding.HomeListingWebView.url
                    currentUrl = binding.HomeListingWebView.url
                    if (!TextUtils.isEmpty(currentUrl)) {
                        if (currentUrl == Paths.APP_URL) {
                            currentUrl = currentUrl + Paths.SEARCH_URL_With_QUEST
                        }
                        if (!currentUrl!!.endsWith(Paths.SEARCH_URL)) {
                            currentUrl = currentUrl + Paths.SEARCH_URL
                        }
                        binding.HomeListingWebView.loadUrl(currentUrl!!)
                        binding.HomeBackButton.visibility = View.VISIBLE
                    }
                } else {
                    noInternetScreen(Paths.URI_HOME_LIST)
                }
            }

            // On APP_URL or the skip home page the button only hides itself. Elsewhere it steps
            // back and hides once the URL equals the loaded search URL.
            R.id.HomeBackButton -> {
                if (binding.HomeListingWebView.url == Paths.APP_URL) {
                    binding.HomeBackButton.visibility = View.GONE
                } else if (binding.HomeListingWebView.url!!.contains(Paths.HOME_SKIP_URL)) {
                    binding.HomeBackButton.visibility = View.GONE
                } else {
                    binding.HomeListingWebView.goBack()
                    if (binding.HomeListingWebView.url == currentUrl) {
                        searchIsClick = false
                        binding.HomeBackButton.visibility = View.GONE
                    }
                }
            }

            // Opens notifications in fragment_container, passing the token as "token2", and resets
            // the stored count to 0.
            R.id.CountIconBtn -> {
                val notificationToken = preferenceManager.getToken
                val fragment: Fragment = NotificationsFragment()
                val fragmentManager: FragmentManager? = this.fragmentManager
                val arguments = Bundle()
                arguments.putString("token2", notificationToken)
                fragment.arguments = arguments
                fragmentManager!!.beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit()
                Log.d(
                    "--- Navigated NOTIFICATION---",
                    "token present: ${preferenceManager.getToken != null}"
                )
                preferenceManager.getToken?.let {
                    com.welrenia.kaprukamobile.util.Log.d("----FCM home----", "token length: ${it.length}")
                }
                preferenceManager.NotificationCount(0)
                Log.d(
                    "Shared Val 0?", "${
                        preferenceManager.getNotificationCount
                    }"
                )

            }
        }

    }


    // Refreshes the notification badge when a count update is broadcast
    private val receiver = object : BroadcastReceiver() {
        // Reads the stored count and ignores the intent's extras, so -1 leaves the badge
        // untouched. A 0 passes both checks: the first shows the badge and the second hides it, so
        // it ends hidden.
        override fun onReceive(context: Context?, intent: Intent?) {
            val counterValue = preferenceManager.getNotificationCount
            if (counterValue != -1) {
                binding.HomeListingCountText.visibility = View.VISIBLE
                preferenceManager.NotificationCount(counterValue)
                binding.HomeListingCountText.text = "$counterValue"
            }
            if (counterValue == 0) {
                binding.HomeListingCountText.visibility = View.GONE
                preferenceManager.NotificationCount(counterValue)
                binding.HomeListingCountText.text = "$counterValue"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so broadcasts sent while the fragment is
        // stopped are never delivered.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            receiver, IntentFilter("CountValue")
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

}

/**
 * Top-level, so there is one shared value for the whole process; it starts null.
 */
var categoryNameArray: JSONArray? = null
