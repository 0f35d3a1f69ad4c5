/*
 * Shows one screen whose button sends the user to the onboarding destination with an empty
 * argument Bundle; the Hilt-generated base class does the view inflation and provides the
 * navigation helper.
 */
package com.welrenia.kaprukamobile.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentSuccessBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * First screen of a new install; its button opens the onboarding pages.
 */
@AndroidEntryPoint(BaseFragment::class)
class SuccessFragment : Hilt_SuccessFragment<FragmentSuccessBinding>() {

    /**
     * The base class inflates the layout through this reference, so it must match the generated
     * inflate signature of parent and attach flag.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding
        get() = FragmentSuccessBinding::inflate

    override fun onViewBindingCreated(view: View, binding: FragmentSuccessBinding, savedInstanceState: Bundle?) {
        binding.btnSuccess.setOnClickListener { navigation(R.id.navigation_onboarding, Bundle()) }
    }

    /**
     * Left empty: this screen takes no action on connectivity reports.
     */
    override fun internetAvailable(url: String, status: Boolean) {}
}
