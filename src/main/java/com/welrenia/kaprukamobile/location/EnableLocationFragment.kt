/*
 * Shows a screen asking for precise location access before the app moves on to home or login. When
 * the view is bound and fine location is already granted, the user is sent on at once. Otherwise
 * the enable button starts the permission request and the skip button moves on without it. In
 * every case the destination depends only on the stored login flag: home when it is set, login
 * otherwise.
 */
package com.welrenia.kaprukamobile.location

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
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
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.databinding.FragmentEnableLocationBinding
import com.welrenia.kaprukamobile.util.Paths
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class EnableLocationFragment : Hilt_EnableLocationFragment<FragmentEnableLocationBinding>(),
    View.OnClickListener {
    private lateinit var fusedLocationProvider: FusedLocationProviderClient

    /**
     * Routes by the saved login flag, not by location state, so granting and the already-granted
     * path end on the same two destinations.
     */
    private fun screenHandle() {
        if (preferenceManager.getCheckLogin()) {
            goToHome()
        } else {
            goToLogin()
        }
    }

    override fun internetAvailable(url: String, status: Boolean) {}

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment is created; registering later, such as in a click handler, throws. A
     * grant shows a toast and moves on, while a denial keeps the user on this screen.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Toast.makeText(
                    this.requireContext(),
                    getString(R.string.message_permission_grant),
                    Toast.LENGTH_LONG
                ).show()
                screenHandle()
            } else {
                Snackbar.make(
                    requireActivity().findViewById<View>(android.R.id.content),
                    getString(R.string.desc_location_permission),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.ok)) {
                    // The snackbar action opens this app's system details page, addressed by a
                    // package URI built from the app's own package name, so the user can still
                    // grant location there after a denial.
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", requireActivity().packageName, null)
                    intent.data = uri
                    requireActivity().startActivity(intent)
                }.show()
            }
        }


    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnableLocationBinding
        get() = FragmentEnableLocationBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentEnableLocationBinding,
        savedInstanceState: Bundle?
    ) {
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(requireContext())
        // An existing grant skips the screen entirely; the listeners below are attached either
        // way.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            screenHandle()
        }
        setListener()
    }

    private fun setListener() {
        binding.locationSkipBtn.setOnClickListener(this)
        binding.enableLocationButtion.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.enableLocationButtion -> checkLocationPermission()
            // Skip moves on without asking, using the same login-flag rule as screenHandle.
            R.id.location_skip_btn -> if (preferenceManager.getCheckLogin()) goToHome() else goToLogin()
        }
    }

    private fun goToLogin() {
        navigation(Paths.URI_LOGIN)
    }

    private fun goToHome() {
        navigation(Paths.URI_HOME)
    }

    private fun checkLocationPermission() {
        locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }


}
