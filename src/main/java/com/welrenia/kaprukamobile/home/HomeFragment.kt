/*
 * Swaps child fragments into fragment_container when a bottom-navigation item is chosen, and keeps
 * the cart badge in step with a local broadcast. On first creation the SCREEN_TYPE argument picks
 * the starting screen; after recreation the restored child is kept.
 */
package com.welrenia.kaprukamobile.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentHome2Binding
import com.welrenia.kaprukamobile.home.Search.SearchFragment
import com.welrenia.kaprukamobile.home.cart.CartFragment
import com.welrenia.kaprukamobile.home.home.HomeListingFragment
import com.welrenia.kaprukamobile.home.menu.MenuFragment
import com.welrenia.kaprukamobile.home.user.UserFragment
import com.welrenia.kaprukamobile.home.user.WebViewFragment
import com.welrenia.kaprukamobile.util.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the home screens under the bottom navigation; the ScreenType argument picks the first one,
 * and a "url" argument goes on to the home listing.
 */
@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHome2Binding>() {

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHome2Binding
        get() = FragmentHome2Binding::inflate

    override fun onViewBindingCreated(view: View, binding: FragmentHome2Binding, savedInstanceState: Bundle?) {
        // Any unmatched item id shows a HomeListingFragment, and every selection builds a fresh
        // fragment.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            show(
                when (item.itemId) {
                    R.id.nav_Search -> SearchFragment()
                    R.id.nav_menu -> MenuFragment()
                    R.id.nav_cart -> CartFragment()
                    R.id.nav_user -> UserFragment()
                    else -> HomeListingFragment()
                }
            )
            // Returning true lets the bar mark the item as selected.
            true
        }
        // Gives the badge a starting value, since broadcasts arrive only while the fragment is
        // started.
        showCartCount(Constants.BANDAGE_COUNT_VALUE)
        // On recreation the child fragment manager restores the shown child, so this step does not
        // replace it again.
        if (savedInstanceState != null) return
        // For user, setting selectedItemId fires the listener, which shows UserFragment. Any other
        // value falls to the home listing, which gets this fragment's own arguments Bundle, url
        // included.
        when (arguments?.getString(Constants.SCREEN_TYPE)) {
            "user" -> binding.bottomNavigation.selectedItemId = R.id.nav_user
            "ProfileFragment" -> {
                // Checking the item directly does not fire the listener, so the user tab looks
                // selected while WebViewFragment is shown.
                binding.bottomNavigation.menu.findItem(R.id.nav_user).isChecked = true
                show(WebViewFragment())
            }
            else -> show(HomeListingFragment().apply { arguments = this@HomeFragment.arguments })
        }
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever child was in the container; commit is asynchronous, so the swap
        // runs on a later main-thread pass.
        childFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    private fun showCartCount(count: Int) {
        binding.bottomNavigation.getOrCreateBadge(R.id.nav_cart).apply {
            number = count
            // A count of 0 or less hides the badge; a count of 3 shows a badge reading 3.
            isVisible = count > 0
        }
    }

    // The pages report the cart size through this broadcast
    private val cartCountReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra both read as 0, which hides the badge.
            showCartCount(intent?.getIntExtra(Constants.COUNT_VALUE, 0) ?: 0)
        }
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(cartCountReceiver, IntentFilter(Constants.RECEIVER_TYPE_COUNT))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cartCountReceiver)
    }

    /**
     * Ignores the connectivity callback.
     */
    override fun internetAvailable(url: String, status: Boolean) {}
}
