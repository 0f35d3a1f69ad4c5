package com.welrenia.kaprukamobile.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.data.repositories.PreferenceManager
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.main.ReceiverCallback
import com.welrenia.kaprukamobile.util.InternetErrorActivity
import com.welrenia.kaprukamobile.util.ProgressDialog
import javax.inject.Inject

/**
 * Inflates the screen's view binding and gives every screen the shared preferences, the loading
 * dialog, the connection check and the navigation helpers.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), ReceiverCallback {

    /**
     * Hilt fills this field; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    val progressDialog = ProgressDialog()

    private var _binding: VB? = null
    /**
     * Throws NullPointerException when read before onCreateView has set _binding.
     */
    val binding: VB get() = _binding!!

    /**
     * Usually a generated Binding::inflate reference; it is always called with attachToParent
     * false.
     */
    abstract val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun onViewBindingCreated(view: View, binding: VB, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false, because the fragment attaches the returned view to its container itself.
        _binding = viewBinding(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so subclasses get the binding whose root is the created view.
        onViewBindingCreated(view, binding, savedInstanceState)
    }

    fun checkConnection(): Boolean {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as no connection.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        // Only Wi-Fi, cellular or Ethernet count; a network with none of these returns false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Opens the no-internet screen for [uri]; once Retry there finds a connection, this screen hears
     * it through internetAvailable and loads again.
     */
    fun noInternetScreen(uri: Uri) {
        // The host activity must be MainActivity, or this cast throws ClassCastException.
        val activity = requireActivity() as MainActivity
        // Registered before the launch, so the result can be delivered back to this screen.
        activity.receiverCallbackForInternet(this)
        activity.startForResult.launch(Intent(activity, InternetErrorActivity::class.java).setData(uri))
    }

    /** Opens [uri] as the only screen on the back stack, as MainActivity's navigation does. */
    fun navigation(uri: Uri) = findNavController().navigate(uri, navOptions {
        // Avoids a second copy of the destination when it is already on top.
        launchSingleTop = true
        // Inclusive pop of the whole graph clears every earlier entry, so back leaves the app.
        popUpTo(R.id.nav_graph) { inclusive = true }
    })

    /**
     * Delegates to MainActivity, so the same host rule applies as in noInternetScreen.
     */
    fun navigation(destination: Int, bundle: Bundle) = (requireActivity() as MainActivity).navigation(destination, bundle)

    /** Opens [uri] above this screen, so back returns here. */
    fun navigationWithBack(uri: Uri) = findNavController().navigate(uri)

    /**
     * Same as navigation(destination, bundle); both end in MainActivity's navigation.
     */
    fun navigationWithoutBack(destination: Int, bundle: Bundle) = navigation(destination, bundle)
}
