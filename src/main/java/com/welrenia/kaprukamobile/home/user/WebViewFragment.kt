/*
 * Hosts the account management page in a WebView, loading it only when a connectivity check passes
 * and otherwise showing an offline screen. The WebViewClient keeps every navigation inside the
 * view, reports a cart count found in finished URLs by local broadcast, and diverts main-frame
 * errors. The hardware back key, the arrow button and system back step through web history first;
 * the latter two then leave for home with ScreenType "user". A connectivity callback reloads the
 * page from scratch.
 */
package com.welrenia.kaprukamobile.home.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.ActivityWebViewBinding
import com.welrenia.kaprukamobile.util.Paths

class WebViewFragment: BaseFragment<ActivityWebViewBinding>(), View.OnClickListener {

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> ActivityWebViewBinding
        get() = ActivityWebViewBinding::inflate

    /**
     * Ignores url and status and always reloads, which also clears cache and history through
     * loadUrl.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        loadUrl()
    }

    override fun onViewBindingCreated(
        view: View,
        binding: ActivityWebViewBinding,
        savedInstanceState: Bundle?
    ) {
        // The icon stays hidden; onClick has no case for it even though a listener is set on it
        // below.
        binding.MenuWebSarchIconBtn.visibility = View.GONE
        binding.MenuWebView.settings.javaScriptEnabled = true
        binding.MenuWebView.webViewClient = object : WebViewClient() {
            // Returns true for every request, so the WebView never loads one on its own. This
            // method loads it only when online; otherwise it shows the offline screen for the home
            // list. Any exception is swallowed, and then nothing loads.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    if (checkConnection()) {
                        view?.loadUrl(request?.url.toString())
                    } else {
                        noInternetScreen(Paths.URI_HOME_LIST)
                    }
                } catch (_: Throwable) {
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // A finished page whose URL carries cartCount, for example "...?cartCount=3",
                    // broadcasts 3 as the int countValue on the local "CountValue" action, as the
                    // other pages do; a missing value throws and nothing is sent.
                    if (url.contains("cartCount")) {
                        val uri: Uri = Uri.parse(url)
                        val cartCount = uri.getQueryParameter("cartCount")
                        val broadCastSender = Intent("CountValue")
                        broadCastSender.putExtra("countValue", cartCount!!.toInt())
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadCastSender)
                    }
                } catch (_: Throwable) {
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only a failed page, not a failed subresource, replaces the page with the
                // offline screen.
                if (request?.isForMainFrame == true) noInternetScreen(Paths.URI_HOME_LIST)
            }

            // The older String overload loads the URL with no connectivity check.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // The first load offline uses URI_NO_INTERNET, while failures inside the page use
        // URI_HOME_LIST.
        if (checkConnection()) {
            loadUrl()
        } else {
            noInternetScreen(Paths.URI_NO_INTERNET)
        }
        binding.arrowButton.setOnClickListener(this)
        binding.MenuWebSarchIconBtn.setOnClickListener(this)
        binding.MenuWebView.canGoBack()
        // Handles only ACTION_UP, so each key press steps back once. Returning false when there is
        // no history lets the back press go on to other handlers.
        binding.MenuWebView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && binding.MenuWebView.canGoBack()) {
                binding.MenuWebView.goBack()
                return@OnKeyListener true
            }
            false
        })
        // Registered with the view lifecycle, so it is removed with this view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            })
    }

    /**
     * History is cleared before the load, so after a reload canGoBack stays false until the user
     * follows a link.
     */
    private fun loadUrl() {
        binding.MenuWebView.clearCache(true)
        binding.MenuWebView.clearHistory()
        binding.MenuWebView.loadUrl(Paths.MANAGE_USER_URL)
    }

    /**
     * Only arrowButton is handled; any other id falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.arrowButton -> {
                goBack()
            }
        }
    }

    /**
     * Shared by the arrow button and system back. At the start of the web history it leaves
     * through navigationWithoutBack to HOME_ID with ScreenType "user".
     */
    private fun goBack() {
        if (binding.MenuWebView.canGoBack()) {
            binding.MenuWebView.goBack()
        } else {
            navigationWithoutBack(Paths.HOME_ID, Bundle().apply {
                putString("ScreenType", "user")
            })
        }
    }
}
