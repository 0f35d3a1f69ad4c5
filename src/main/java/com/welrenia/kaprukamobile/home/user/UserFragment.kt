/*
 * Shows the user tab: a short loading dialog, then either the stored profile fields or placeholder
 * text, chosen by the saved login flag. The same flag picks the label and target of the manage
 * button. A view-scoped back handler sends the user to the home listing instead of popping this
 * screen.
 */
package com.welrenia.kaprukamobile.home.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentUserBinding
import com.welrenia.kaprukamobile.util.Log
import com.welrenia.kaprukamobile.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint(BaseFragment::class)
class UserFragment : Hilt_UserFragment<FragmentUserBinding>() {

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserBinding
        get() = FragmentUserBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentUserBinding,
        savedInstanceState: Bundle?
    ) {
        // Shown before the login branch runs; a Timer thread dismisses it a fixed 1000 ms later,
        // however long setup takes.
        progressDialog.showLoadingDialog(requireActivity(), null)
        val timer = Timer("SettingUp", false)
        timer.schedule(object : TimerTask() {
            override fun run() = progressDialog.dismissLoadingDialog()
        }, 1000)

        // The flag is read once, when the view is created; each branch shows one of the two
        // layouts and fills the four profile fields, with the "none" string when logged out.
        if (preferenceManager.getCheckLogin()) {
            binding.lnemptyUser.visibility = View.GONE
            binding.lnuserData.visibility = View.VISIBLE
            binding.profileIcon.setImageResource(R.mipmap.user_logged_in)
            binding.profileValueText.text = preferenceManager.getFirstName
            binding.LastNameValue.text = preferenceManager.getLastName
            binding.ProfileEmailValue.text = preferenceManager.getEmail
            binding.PhoneValue.text = preferenceManager.getPhoneNumber
            binding.btnManageAccount.text = requireActivity().resources.getString(R.string.btn_manage_my_account)
        } else {
            binding.lnemptyUser.visibility = View.VISIBLE
            binding.lnuserData.visibility = View.GONE
            binding.profileIcon.setImageResource(R.mipmap.user_logged_out)
            binding.profileValueText.text = requireActivity().resources.getString(R.string.none)
            binding.LastNameValue.text = requireActivity().resources.getString(R.string.none)
            binding.ProfileEmailValue.text = requireActivity().resources.getString(R.string.none)
            binding.PhoneValue.text =  requireActivity().resources.getString(R.string.none)
            binding.btnManageAccount.text = requireActivity().resources.getString(R.string.login)
        }

        setListener()
        Log.d("VERSION", "1.2.2")
        binding.version.text = "1.2.2"

        // Tied to viewLifecycleOwner, so the callback is removed with the view; back goes to
        // HOME_ID with ScreenType "homeListingFragment" rather than to the previous screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigation(Paths.HOME_ID, Bundle().apply {
                    putString("ScreenType", "homeListingFragment")
                })
            }
        })
    }

    /**
     * The manage button reads the login flag again at click time, so it acts on the current state
     * even if the label was set under the old state; btnLogin always opens the login screen.
     */
    private fun setListener() {
        binding.btnManageAccount.setOnClickListener {
            if (preferenceManager.getCheckLogin()) {
                navigation(Paths.HOME_ID, Bundle().apply {
                    putString("ScreenType", "ProfileFragment")
                })
            } else {
                navigation(Paths.URI_LOGIN)
            }
        }
        binding.btnLogin.setOnClickListener {
            navigation(Paths.URI_LOGIN)
        }
    }

    /**
     * Connectivity changes are ignored here.
     */
    override fun internetAvailable(url: String, status: Boolean) {}
}
