/*
 * Splash screen fragment that only supplies the FragmentSplashBinding inflater to its superclass.
 * Its onViewBindingCreated and internetAvailable overrides have empty bodies, so this class adds
 * no behaviour of its own.
 */
package com.welrenia.kaprukamobile.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrenia.kaprukamobile.databinding.FragmentSplashBinding
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding get() = FragmentSplashBinding::inflate

    override fun onViewBindingCreated(view: View, binding: FragmentSplashBinding, savedInstanceState: Bundle?) {
    }

    override fun internetAvailable(url: String, status: Boolean) {

    }

}
