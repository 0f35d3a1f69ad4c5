/*
 * Hosts a web view for the account-management page, loading Paths.MANAGE_USER_URL only when
 * checkConnection reports a connection and otherwise sending the user to the no-internet screen. A
 * custom client keeps every link inside this web view, checks connectivity before following links
 * through the request-based overload, and sends the user to the home list when offline or when the
 * main frame fails. A finished page whose URL contains "cartCount" has that query value broadcast
 * locally under action "CountValue". The arrow button, the hardware back key and the activity
 * dispatcher all step back through web history first, and leave for the home destination only when
 * none remains.
 */
package com.briretor.home.user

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
import com.briretor.R
import com.briretor.base.BaseFragment
import com.briretor.databinding.ActivityWebViewBinding
import com.briretor.util.Paths

class WebViewFragment : BaseFragment<ActivityWebViewBinding>(), View.OnClickListener {
    override fun getViewBinding(): (LayoutInflater, ViewGroup, Boolean) -> ActivityWebViewBinding {
        return ActivityWebViewBinding::inflate
    }

    override fun internetAvailable(url: String, status: Boolean) {
        // Any connectivity callback reloads the start page, whatever url and status hold, and
        // clears web history, so back then leaves the fragment.
        loadUrl()
    }

    override fun onViewBindingCreated(
        view: View,
        binding: ActivityWebViewBinding,
        savedInstanceState: Bundle?
    ) {


        binding.MenuWebSarchIconBtn.visibility = View.GONE
        binding.MenuWebView.settings.javaScriptEnabled = true
        binding.MenuWebView.webViewClient = object : WebViewClient() {

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                try {
                    if (checkConnection()) {
                        view?.loadUrl(request?.url.toString()) //Setting the url given to WebView
                    } else {
                        noInternetScreen(Paths.URI_HOME_LIST)
                    }
                } catch (e: Throwable) {
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // The check matches the text anywhere in the URL. For example, "…?cartCount=3"
                    // broadcasts "3", while a URL with the text but no such parameter broadcasts
                    // null.
                    if (url.contains("cartCount")) {
                        val parsedUrl = Uri.parse(url)
                        val countValue = parsedUrl.getQueryParameter("cartCount")

                        val intent = Intent("CountValue")
                        intent.putExtra("countValue", countValue)
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    }
                } catch (e: Throwable) {
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only a load error of the main page sends the user to the no-internet screen; a
                // failed sub-resource leaves the page shown.
                if (request?.isForMainFrame == true) noInternetScreen(Paths.URI_HOME_LIST)
            }

            // This older overload also keeps links in the view, but it loads them with no
            // connectivity check.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                view.loadUrl(url)

                return true

            }

        }
        // An initial offline start goes to Paths.URI_NO_INTERNET, while failures inside the page
        // go to Paths.URI_HOME_LIST.
        if (checkConnection()) {
            loadUrl()
        } else {
            noInternetScreen(Paths.URI_NO_INTERNET)
        }


        binding.arrowButton.setOnClickListener(this)
        binding.MenuWebSarchIconBtn.setOnClickListener(this)


        binding.MenuWebView.canGoBack()
        // Only key-up is acted on. When there is no history the listener returns false, so the key
        // passes on to the dispatcher callback and goBack navigates home.
        binding.MenuWebView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (binding.MenuWebView.canGoBack()) {
                    binding.MenuWebView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }


        // The fragment itself, not its view lifecycle, is the owner here, so this callback lives
        // as long as the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })


    }

    /**
     * Cache (including disk files, from the true argument) and history are cleared before the
     * start URL loads, so every reload begins fresh.
     */
    private fun loadUrl() {
        binding.MenuWebView.apply {
            clearCache(true)
            clearHistory()
            loadUrl(Paths.MANAGE_USER_URL)
        }
    }

    override fun onClick(ids: View?) {
        when (ids?.id) {
            R.id.arrowButton -> {
                goBack()
            }
        }
    }


    //back
    private fun goBack() {
        // This method is shared by the arrow button and the dispatcher callback.
        if (binding.MenuWebView.canGoBack()) {
            binding.MenuWebView.goBack()
        } else {
            val bundle = Bundle()
            bundle.putString("ScreenType", "user")
            // Unlike the UserFragment routes, this one uses navigationWithoutBack with ScreenType
            // "user".
            navigationWithoutBack(Paths.HOME_ID, bundle)
        }
    }

}
