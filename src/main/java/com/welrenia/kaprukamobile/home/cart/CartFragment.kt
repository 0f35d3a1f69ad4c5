/*
 * Shows the cart page in a WebView, loading Paths.CART_URL once a connection check passes and
 * again from internetAvailable, or showing the cart no-internet screen otherwise. Every finished
 * page is recorded in Constants.CURRENT_WEB_VIEW_URL, which the search screen forwards as a
 * parameter. A cartCount query value updates the shared badge count and a local CountValue
 * broadcast. Following the review trigger link starts the Play in-app review flow after that link
 * is loaded. Back presses step through WebView history, navigate home or finish the activity.
 */
package com.welrenia.kaprukamobile.home.cart

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentCartBinding
import com.welrenia.kaprukamobile.util.Constants
import com.welrenia.kaprukamobile.util.Paths
import java.util.Timer
import kotlin.concurrent.schedule

class CartFragment : BaseFragment<FragmentCartBinding>() {

    //region Life Cycle Method --------------------------------------------------------------------
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartBinding get() = FragmentCartBinding::inflate

    override fun onViewBindingCreated(
        view: View, binding: FragmentCartBinding, savedInstanceState: Bundle?
    ) {
        // The dialog closes after a fixed 2000 ms, whether or not the cart page has finished
        // loading.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(2000) {
            progressDialog.dismissLoadingDialog()

        }
        initialized()
        if (checkConnection()) {
            binding.CartWebView.loadUrl(Paths.CART_URL)
        } else {
            noInternetScreen(Paths.URI_CART)
        }
        setListener()

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val bundle = Bundle().apply {
                        putString("ScreenType", "homeListingFragment")
                    }
                    navigation(Paths.HOME_ID, bundle)
                }
            }
        )
    }
//endregion
    //region internet Check ---------------------------------------------------------------------------------
    override fun internetAvailable(url: String, status: Boolean) {
        // Both arguments are ignored; the cart URL is always reloaded.
        binding.CartWebView.loadUrl(Paths.CART_URL)
    }
    //endregion
    //region initialize ---------------------------------------------------------------------------------
    private fun initialized() {
        binding.CartWebView.settings.javaScriptEnabled = true
        binding.CartWebView.settings.domStorageEnabled = true
        binding.CartWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                try {
                    if (checkConnection()) {
                        val url = request?.url.toString()
                        view?.loadUrl(url)
                        // The trigger page is loaded first and the review is requested alongside
                        // it. The comparison is exact, so a query string or a trailing slash on
                        // that URL skips the review.
                        if (url == "https://shop.example/tools/review_trigger.jsp") {
                            activateInAppReview()
                        }
                    } else {
                        // Offline taps land on the cart no-internet screen, and the link is not
                        // loaded.
                        noInternetScreen(Paths.URI_CART)
                    }
                } catch (_: Throwable) {

                }
                return true
            }


            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // This is recorded before the cartCount check, so every page that finishes
                    // loading, with or without a count, becomes the value the search screen
                    // appends.
                    Constants.CURRENT_WEB_VIEW_URL = url
                    // Unlike on the search screen, the count is not written to preferences here. A
                    // missing or non-numeric cartCount throws and is swallowed, leaving the
                    // previous badge value. For ...?cartCount=0 the badge and the broadcast extra
                    // become 0.
                    if (url.contains("cartCount")) {

                        val parts = Uri.parse(url)
                        val cartCount = parts.getQueryParameter("cartCount")
                        Constants.BANDAGE_COUNT_VALUE = cartCount!!.toInt()
                        val intent = Intent("CountValue")
                        intent.putExtra("countValue", cartCount.toInt())
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    }
                } catch (_: Throwable) {

                }
                super.onPageFinished(view, url)
            }

            // The string-based overload loads every link in place, without checking the
            // connection.
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {

            }
        }
    }
    //endregion
    private fun activateInAppReview() {
        // Filled inside the completion listener; it holds the token that launchReviewFlow needs.
        var reviewInfo: ReviewInfo?
        val reviewManager = ReviewManagerFactory.create(requireContext())
        // requestReviewFlow and launchReviewFlow are both asynchronous. A failed request does
        // nothing. The launch completion fires whether or not the Play dialog was shown, so it
        // does not tell whether a review was left.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewInfo = request.result
                    Log.d("======", "APP REVIEW")
                    // A fragment that has left its activity before the asynchronous request
                    // finishes shows no review.
                    if (reviewInfo != null && isAdded) {
                        val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo!!)
                        flow.addOnCompleteListener { _ ->
                            Log.d("======", "show REVIEW")
                        }
                    }

            }
        }
    }

    private fun setListener() {
        binding.CartWebView.canGoBack()
        // The back key is consumed on release only when the WebView has history to go back
        // through; otherwise the event falls through.
        binding.CartWebView.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)) {
                if (binding.CartWebView.canGoBack()) {
                    binding.CartWebView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // Tied to the fragment lifecycle rather than the view's. When no WebView history remains,
        // it disables itself so it no longer handles back presses, then finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.CartWebView.canGoBack()) {
                        binding.CartWebView.goBack()
                    } else {
                        // Disable back button..............
                        // To close the app
                        isEnabled = false
                        requireActivity().finish()
                    }
                }
            })
    }


}
