package com.welrenia.kaprukamobile.callbacks

import androidx.fragment.app.Fragment

/**
 * Callback to reload the webview of the given fragment
 */
interface LoadWebViewListener {
    /**
     * isSearch tells the implementer whether the reload comes from a search.
     */
    fun reLoadWebView(fragment: Fragment, isSearch: Boolean)
}
