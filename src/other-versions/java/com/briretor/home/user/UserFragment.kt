/*
 * Shows the user's profile panel, filled from stored preferences when the login flag is set and
 * with guest placeholders otherwise. A loading dialog appears and is dismissed after a fixed
 * second. The single action button is labelled from the same login flag, and on click it reads the
 * flag again to choose between the home destination carrying "ProfileFragment" and the login
 * route. While the view exists, a back press is consumed and routed to the home destination with
 * "homeListingFragment" instead of popping the stack.
 */
package com.briretor.home.user

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.briretor.R
import com.briretor.base.BaseFragment
import com.briretor.databinding.FragmentUserBinding
import com.briretor.util.Log
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class UserFragment : BaseFragment<FragmentUserBinding>() {
    override fun internetAvailable(url: String, status: Boolean) {
    }

    override fun getViewBinding() = FragmentUserBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentUserBinding,
        savedInstanceState: Bundle?
    ) {
        // The dialog is dismissed by a fixed 1000 ms timer, so it closes on that timer and not
        // when any loading work finishes.
        getProgressDialog().showLoadingDialog(requireActivity(), null)
        val timer = Timer("SettingUp", false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                getProgressDialog().dismissLoadingDialog()
            }
        }, 1000)
        // The labels are set once here, so a later login change updates the click behaviour in
        // setListener but not these texts.
        if (getPreferenceManager().getCheckLogin()) {
            binding.profileValueText.text = getPreferenceManager().getFirstName()
            binding.LastNameValue.text = getPreferenceManager().getLastName()
            binding.ProfileEmailValue.text = getPreferenceManager().getEmail()
            binding.btnManageAccount.text =
                requireActivity().resources.getString(R.string.btn_manage_my_account)
        } else {
            binding.profileValueText.text =
                requireActivity().resources.getString(R.string.guest_user)
            binding.LastNameValue.text = requireActivity().resources.getString(R.string.none)
            binding.ProfileEmailValue.text = requireActivity().resources.getString(R.string.none)
            binding.btnManageAccount.text = requireActivity().resources.getString(R.string.login)
        }
        // The listener is set after the labels and does not depend on them, because it reads
        // getCheckLogin again at click time.
        setListener()
        Log.d("VERSION", "1.1.4")
        // The version shown is a literal that must match the logged one by hand.
        binding.version.text = "1.1.4"


        // Tying the callback to viewLifecycleOwner removes it with the view, and passing true
        // makes it consume every back press while registered.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val bundle = Bundle()
                    // Both this route and the manage-account route target Paths.HOME_ID and differ
                    // only in the ScreenType value.
                    bundle.putString("ScreenType", "homeListingFragment")
                    navigation(Paths.HOME_ID, bundle)
                }
            })
    }

    private fun setListener() {
        binding.btnManageAccount.setOnClickListener {
            if (getPreferenceManager().getCheckLogin()) {
                val bundle = Bundle()
                bundle.putString("ScreenType", "ProfileFragment")
                navigation(Paths.HOME_ID, bundle)
            } else {
                navigation(Paths.URI_LOGIN)
            }
        }
    }
}
