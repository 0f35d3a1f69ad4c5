/*
 * Hosts the search page in a WebView: once the client is configured, it loads the search URL if a
 * connection check passes, or shows the no-internet screen otherwise, and internetAvailable
 * reloads that URL later. The URL may carry the page last recorded in
 * Constants.CURRENT_WEB_VIEW_URL. Each finished page whose URL holds a cartCount value updates the
 * shared badge count, the stored preference and a local CountValue broadcast. Back presses step
 * back through WebView history, navigate home or finish the activity.
 */
package com.welrenia.kaprukamobile.home.Search

import android.content.Intent
import android.net.Uri
import android.os.Build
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
import androidx.annotation.RequiresApi
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrenia.kaprukamobile.databinding.FragmentSearchBinding
import com.welrenia.kaprukamobile.util.Constants
import com.welrenia.kaprukamobile.util.Paths
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import kotlin.concurrent.schedule

@AndroidEntryPoint(BaseFragment::class)
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    /**
     * Both arguments are ignored; the search page is rebuilt and reloaded from scratch.
     */
    override fun internetAvailable(url: String, status: Boolean) {
        loadUrl()
    }

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentSearchBinding,
        savedInstanceState: Bundle?
    ) {
        // The dialog closes after a fixed 3000 ms on the Timer's own thread, not when the page
        // finishes, so a slow page may still be loading when it goes away.
        progressDialog.showLoadingDialog(requireActivity(), null)
        Timer("SettingUp", false).schedule(3000) {
            progressDialog.dismissLoadingDialog()

        }
        // The client and settings are installed before the first load, so JavaScript, DOM storage
        // and in-place link handling apply to that page too.
        initialized()
        if (checkConnection()) {
            loadUrl()
        } else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        setListener()
        binding.apply {
            this.SarchIconBtn.setOnClickListener{
                // Opens the search URL outside this WebView, in whatever app the system resolves
                // for ACTION_VIEW.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(Paths.SEARCH_FRAGMENT_URL)
                startActivity(intent)
            }
        }

        // Bound to the view lifecycle, so it is removed with the view; a back press opens the home
        // destination with ScreenType set to homeListingFragment.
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

    private fun loadUrl(){
        var mainUrl = Paths.SEARCH_FRAGMENT_URL

        // When another screen has recorded a page in CURRENT_WEB_VIEW_URL, it is appended as the
        // webViewUrl query parameter, encoded, so the search page can refer to it.
        if(Constants.CURRENT_WEB_VIEW_URL != ""){
            mainUrl = "$mainUrl&webViewUrl=${Uri.encode(Constants.CURRENT_WEB_VIEW_URL)}"
        }

        binding.SearchWebView.apply {
            // Clearing history before the load means WebView back navigation cannot return to
            // pages from an earlier load.
            clearCache(true)
            clearHistory()
            loadUrl(mainUrl)
        }

    }
    private fun initialized() {
        binding.SearchWebView.settings.javaScriptEnabled = true
        binding.SearchWebView.settings.domStorageEnabled = true
        binding.SearchWebView.webViewClient = object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Any exception is swallowed and true is still returned, so the WebView never
                // loads the link by itself.
                try {
                    if (checkConnection()) {
                        val url = request?.url.toString()
                        view?.loadUrl(url)
                    } else {
                        noInternetScreen(Paths.URI_HOME_LIST)
                    }
                } catch (_: Throwable) {

                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // contains matches cartCount anywhere in the URL. If it is not a query
                    // parameter, the !! throws, and a non-numeric value throws in toInt. Both are
                    // caught with nothing updated. For ...?cartCount=3 the badge value, the
                    // preference and the broadcast extra all become 3.
                    if (url.contains("cartCount")) {
                        val parts = Uri.parse(url)
                        val cartCount = parts.getQueryParameter("cartCount")
                        Constants.BANDAGE_COUNT_VALUE=cartCount!!.toInt()
                        // The count is stored in preferences, zero included, as the badge value
                        // and broadcast carry it.
                        preferenceManager.countValue(cartCount.toInt())
                        val intent = Intent("CountValue")
                        intent.putExtra("countValue", cartCount.toInt())
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    }
                } catch (e: Throwable) {
                }
                super.onPageFinished(view, url)
            }

            // The string-based callback loads every link in this same WebView, without the
            // connection check.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }
        }
    }

    private fun setListener() {
        binding.SearchWebView.canGoBack()
        // Reacts only on key release; when there is no WebView history the event is not consumed.
        binding.SearchWebView.setOnKeyListener { v, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)) {
                if (binding.SearchWebView.canGoBack()) {
                    binding.SearchWebView.goBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        // Tied to the fragment's lifecycle; with no WebView history left it disables itself and
        // finishes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.SearchWebView.canGoBack()) {
                        binding.SearchWebView.goBack()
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
