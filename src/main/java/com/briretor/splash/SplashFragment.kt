package com.briretor.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briretor.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup, Boolean) -> FragmentSplashBinding get() = FragmentSplashBinding::inflate

    /**
     * The splash screen binds no views and sets no listeners here.
     */
    override fun onViewBindingCreated(view: View, binding: FragmentSplashBinding, savedInstanceState: Bundle?) {
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun internetAvailable(url: String, status: Boolean) {

    }

}
