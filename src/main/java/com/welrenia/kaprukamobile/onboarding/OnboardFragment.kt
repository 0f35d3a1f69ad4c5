/*
 * Runs the onboarding pager screen: it binds OnboardAdapter to the ViewPager2, attaches the dots
 * indicator to that pager, and watches page changes to relabel the single button. Pressing that
 * button stores that onboarding was displayed and then navigates to Paths.URI_LOCATION. The button
 * does the same thing whichever label it shows.
 */
package com.welrenia.kaprukamobile.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.databinding.FragmentOnboardingBinding
import com.welrenia.kaprukamobile.util.Paths
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class OnboardFragment : Hilt_OnboardFragment<FragmentOnboardingBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding get() = FragmentOnboardingBinding::inflate

    private var currentPage: Int = 0

    override fun onViewBindingCreated(view: View, binding: FragmentOnboardingBinding, savedInstanceState: Bundle?) {
        binding.apply {
            viewpagerOnboarding.adapter = OnboardAdapter()
            dotsIndicator.setViewPager2(viewpagerOnboarding)
            viewpagerOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    // Page index 8 gets the btn_next label, and every other index gets btn_skip.
                    // Swiping back off that page therefore restores the skip label.
                    if (position == 8){
                        binding.btnSkip.text = getString(R.string.btn_next)
                    }else{
                        binding.btnSkip.text = getString(R.string.btn_skip)
                    }
                }
            })
        }
        setListener()
    }

    private fun setListener() {
        binding.btnSkip.setOnClickListener {
            // The flag is written before navigation starts, and it is written on every press no
            // matter which page is current.
            preferenceManager.setOnboardDisplayed(true)
            navigation(Paths.URI_LOCATION)
        }
    }

    override fun internetAvailable(url: String, status: Boolean) {

    }

}
