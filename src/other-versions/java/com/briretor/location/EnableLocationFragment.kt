/*
 * Decides whether to show a location prompt and then sends the user on to home or login. When the
 * view is created, it checks whether fine location permission is already granted; if so, it routes
 * at once and skips the prompt. The enable button asks for the permission. If granted, a toast
 * appears and the same routing runs; if denied, a snackbar offers to open this app's system
 * settings page. The skip button routes without asking. Routing always uses the inherited
 * preferenceManager.checkLogin flag to pick home or login.
 */
package com.briretor.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.briretor.R
import com.briretor.databinding.FragmentEnableLocationBinding
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnableLocationFragment : Hilt_EnableLocationFragment(),
    View.OnClickListener {
    private lateinit var fusedLocationProvider: FusedLocationProviderClient

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentEnableLocationBinding,
        savedInstanceState: Bundle?
    ) {
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(requireContext())
        // When permission is already granted, this routes immediately, but the listeners below are
        // still attached to the views.
        if (ContextCompat.checkSelfPermission(
                requireContext(), ACCESS_FINE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            screenHandle()
        }
        setListener()
    }

    private fun screenHandle() {
        // A true checkLogin goes to home and false goes to login; onClick repeats this same choice
        // for the skip button.
        if (preferenceManager.checkLogin) {
            goToHome()
        } else {
            goToLogin()
        }
    }

    override fun getViewBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnableLocationBinding {
        return FragmentEnableLocationBinding::inflate
    }

    /**
     * Registered as a property initializer so it runs at construction, which the Activity Result
     * API requires before the fragment is created; the callback receives true only when the user
     * grants the permission.
     */
    private val locationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permission ->
        if (permission) {
            Toast.makeText(
                requireContext(), getString(R.string.message_permission_grant), Toast.LENGTH_LONG
            ).show()
            screenHandle()
        } else {
            Snackbar.make(
                requireActivity().findViewById(android.R.id.content),
                getString(R.string.desc_location_permission),
                Snackbar.LENGTH_LONG
            )
                .setAction(getString(R.string.ok)) {
                    // The snackbar action opens this package's app-details settings screen, where
                    // the user can grant the permission by hand.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri =
                        Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    requireActivity().startActivity(intent)
                }.show()
        }
    }

    private fun setListener() {
        binding.locationSkipBtn.setOnClickListener(this)
        binding.enableLocationButtion.setOnClickListener(this)
    }

    /**
     * Views are matched by id, so a click on any other view, or a null view, does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.enableLocationButtion -> checkLocationPermission()
            R.id.location_skip_btn -> {
                if (preferenceManager.checkLogin) {
                    goToHome()
                } else {
                    goToLogin()
                }
            }
        }
    }

    override fun internetAvailable(url: String, status: Boolean) {

    }

    private fun goToLogin() {
        navigation(Paths.URI_LOGIN)
    }

    private fun goToHome() {
        navigation(Paths.URI_HOME)
    }

    /**
     * The result arrives asynchronously in the locationPermission callback, not in this method.
     */
    private fun checkLocationPermission() {
        locationPermission.launch(
            ACCESS_FINE_LOCATION
        )
    }
}
