/*
 * Shows the cart page in a WebView, records each finished page for other screens and reacts to
 * special URLs. On view creation it shows a loading dialog for a fixed time and configures the
 * WebView client. It then loads the cart URL if there is a connection, or shows the no-connection
 * screen, and wires up back handling. Every finished page is stored in the shared
 * CURRENT_WEB_VIEW_URL, and a cartCount query parameter updates the shared badge value and a local
 * broadcast. Navigating to one fixed review address also starts the in-app review flow.
 */
package com.briretor.home.cart

import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.briretor.base.BaseFragment
import com.briretor.databinding.FragmentCartBinding
import com.briretor.util.Constants.BANDAGE_COUNT_VALUE
import com.briretor.util.Constants.CURRENT_WEB_VIEW_URL
import com.briretor.util.Paths

import java.util.Timer
import kotlin.concurrent.schedule

class CartFragment: BaseFragment<FragmentCartBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup, Boolean) -> FragmentCartBinding
        get() = FragmentCartBinding::inflate
    override fun onViewBindingCreated(
        view: View,
        binding: FragmentCartBinding,
        savedInstanceState: Bundle?
    ) {
        // A timer dismisses the dialog after a fixed 2000 ms, on the timer's own thread, whether
        // or not the cart page has finished loading.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(2000) {
            progressDialog.dismissLoadingDialog()
        }
        // initialized runs before the first load so that the WebView client below sees the very
        // first page finish and records it.
        initialized()
        if (checkConnection()){
            binding.CartWebView.loadUrl(Paths.CART_URL)
        }else {
            noInternetScreen(Paths.URI_CART)
        }
        setListener()

        // This callback is added after the one from setListener, and the dispatcher tries the most
        // recently added enabled callback first. So back presses reach this one, which navigates
        // home with ScreenType set to homeListingFragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                val bundle = Bundle()
                bundle.putString("ScreenType","homeListingFragment")
                navigation(Paths.HOME_ID,bundle)
            }
        })
    }

    private fun initialized() {
        binding.CartWebView.settings.javaScriptEnabled = true
        binding.CartWebView.settings.domStorageEnabled = true
        binding.CartWebView.webViewClient = object :WebViewClient(){
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Used on older API levels: every link is reloaded into this same WebView, and
                // returning true stops the WebView from also loading it itself.
                view.loadUrl(url)
                return true

            }
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // On API 24 and up, the connection is checked before each navigation. Without a
                // connection the no-connection screen for the cart is shown instead and the link
                // is not loaded. Exceptions inside runCatching are discarded, and true is still
                // returned.
                kotlin.runCatching {
                    if (checkConnection()){
                        val url = request?.url.toString()
                        view?.loadUrl(url)

                        val reviewUrl ="https://shop.example/tools/review_trigger.jsp"

                        // Only an exact string match triggers the review; the same address with an
                        // extra query or trailing slash does not. The page is still loaded first.
                        if (url == reviewUrl){
                            activateInAppReview()
                        }

                    }else {
                        noInternetScreen(Paths.URI_CART)
                    }
                }
                return true
            }
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }
            override fun onPageFinished(view: WebView, url: String) {
                kotlin.runCatching {
                    // This is set before the cartCount check, so every finished page is recorded,
                    // whether or not it carries a count.
                    CURRENT_WEB_VIEW_URL = url
                    // Example: a finished URL with the query cartCount=2 sets the badge value to 2
                    // and broadcasts CountValue with countValue=2. Unlike the search screen, the
                    // count is not written to preferences here.
                    if (url.contains("cartCount")){
                        val uri = Uri.parse(url)
                        val countVal= uri.getQueryParameter("cartCount")
                        BANDAGE_COUNT_VALUE = countVal?.toInt()!!
                        val sharedIntent = Intent("CountValue")
                        sharedIntent.putExtra("countValue",countVal.toInt())
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(sharedIntent)
                    }
                }
                super.onPageFinished(view, url)
            }
        }
    }

    private fun activateInAppReview() {
        // The review request runs asynchronously. If it fails, nothing further happens, and no
        // dialog or error is shown.
        val reviewManager = ReviewManagerFactory.create(requireContext())
        var reviewInfo: ReviewInfo? = null
        val manageRequest: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        manageRequest.addOnCompleteListener {result ->
            if (result.isSuccessful){
                reviewInfo = result.result
                Log.d("======","APP REVIEW")
                if (reviewInfo!= null){
                   // The flow needs the ReviewInfo from a successful request and the hosting
                   // activity. Its completion listener only logs and does not act on any result.
                   val flowRequest = reviewManager.launchReviewFlow(requireActivity(),reviewInfo!!)
                    flowRequest.addOnCompleteListener {
                        Log.d("======","show REVIEW")

                    }
                }
            }

        }
    }

    private fun setListener() {
        with(binding.CartWebView){
            canGoBack()
            // MotionEvent.ACTION_UP has the same value as KeyEvent.ACTION_UP, so this reacts to
            // the key release. Returning false leaves any key it does not consume to other
            // handlers.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == MotionEvent.ACTION_UP && this.canGoBack()) {
                    this.goBack()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        // This callback is tied to the fragment's lifecycle rather than the view's. It steps back
        // through the cart WebView history; when none remains, it disables itself and finishes the
        // hosting activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.CartWebView.canGoBack())
                    binding.CartWebView.goBack()
                else {
                    this.isEnabled = false
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * Reloads the cart page from its base URL, not from the last page recorded in
     * CURRENT_WEB_VIEW_URL.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        binding.CartWebView.loadUrl(Paths.CART_URL)
    }
}
