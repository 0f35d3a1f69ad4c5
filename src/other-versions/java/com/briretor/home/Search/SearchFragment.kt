/*
 * Shows a search page in a WebView and keeps the app's cart badge in step with it. On view
 * creation it shows a loading dialog for a fixed time and configures the WebView client. It then
 * loads the search URL if there is a connection, or shows the no-connection screen, and wires up
 * back handling. The search URL can carry the last page recorded by the cart web view through the
 * shared CURRENT_WEB_VIEW_URL value. A finished page whose URL holds a cartCount query parameter
 * updates the shared badge count, the stored preference and a local broadcast.
 */
package com.briretor.home.Search

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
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

import com.briretor.base.BaseFragment
import com.briretor.databinding.FragmentSearchBinding
import com.briretor.util.Constants.BANDAGE_COUNT_VALUE
import com.briretor.util.Constants.CURRENT_WEB_VIEW_URL
import com.briretor.util.Paths

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import kotlin.concurrent.schedule

@AndroidEntryPoint
class SearchFragment: BaseFragment<FragmentSearchBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentSearchBinding,
        savedInstanceState: Bundle?
    ) {
        // A timer dismisses the dialog after a fixed 3000 ms, on the timer's own thread, whether
        // or not the page has finished loading.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(3000) {
            progressDialog.dismissLoadingDialog()
        }
        // initialized must run before the first load so that JavaScript, DOM storage and the
        // custom WebView client are in place when loading starts.
        initialized()
        if (checkConnection()){
            loadUrl()
        }else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        setListener()

        // Opens the plain search URL outside this WebView through an ACTION_VIEW intent, without
        // the webViewUrl parameter that loadUrl adds.
        binding.SarchIconBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW,Uri.parse(Paths.SEARCH_FRAGMENT_URL))
            startActivity(intent)

        }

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

    private fun loadUrl() {
        var url: String = Paths.SEARCH_FRAGMENT_URL
        // Hand the last page seen in the cart web view over to the search page
        if (CURRENT_WEB_VIEW_URL !=""){
            // Only a non-empty value is appended, so the search URL is unchanged until the cart
            // web view has finished loading a page. The value is URL encoded, so an '&' or '#'
            // inside it stays part of the added parameter.
            url = "$url&webViewUrl="+ Uri.encode(CURRENT_WEB_VIEW_URL)
        }
        // The WebView cache, including disk files, and earlier history entries are cleared before
        // each load, so the page is fetched again rather than served from cache.
        binding.SearchWebView.clearCache(true)
        binding.SearchWebView.clearHistory()
        binding.SearchWebView.loadUrl(url)

    }

    private fun initialized() {
        binding.SearchWebView.settings.javaScriptEnabled = true
        binding.SearchWebView.settings.domStorageEnabled = true
        binding.SearchWebView.webViewClient = object :WebViewClient(){
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true

            }
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                kotlin.runCatching {
                    if (checkConnection()){
                        val url = request?.url.toString()
                        view?.loadUrl(url)
                    }else {
                        noInternetScreen(Paths.URI_HOME_LIST)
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
                    // Example: a finished URL with the query cartCount=3 yields "3", so the badge
                    // value becomes 3 and a CountValue broadcast carries countValue=3. A
                    // non-numeric value throws inside runCatching, which skips the remaining
                    // steps.
                    if (url.contains("cartCount")){
                        val uri = Uri.parse(url)
                        val countVal= uri.getQueryParameter("cartCount")
                        BANDAGE_COUNT_VALUE = countVal?.toInt()!!
                        // Every count, "0" included, sets the badge value, is written to
                        // preferences and is broadcast.
                        preferenceManager.countValue(countVal.toInt())
                        // Receivers registered with LocalBroadcastManager for the CountValue
                        // action get the new count within this app process.
                        val sharedIntent = Intent("CountValue")
                        sharedIntent.putExtra("countValue",countVal.toInt())
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(sharedIntent)
                    }
                }
                super.onPageFinished(view, url)
            }
        }
    }

    private fun setListener() {
        with(binding.SearchWebView){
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
        // through the WebView history; when none remains, it disables itself and finishes the
        // hosting activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.SearchWebView.canGoBack())
                    binding.SearchWebView.goBack()
                else {
                    this.isEnabled = false
                    requireActivity().finish()
                }
            }
        })
    }

    /**
     * Reloads through loadUrl, so the webViewUrl parameter reflects whatever CURRENT_WEB_VIEW_URL
     * holds at that moment.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        loadUrl()
    }

}
