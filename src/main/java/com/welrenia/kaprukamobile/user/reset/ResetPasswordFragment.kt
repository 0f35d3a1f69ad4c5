/*
 * Screen for requesting a password reset by e-mail. On the reset button it checks connectivity,
 * then passes the trimmed e-mail in a ForgotData to ResetViewModel, or routes to the no-internet
 * screen with the forgot-password path. It collects the view model's state flow for the view's
 * lifecycle. It shows a loading dialog while loading, and on success or error it dismisses that
 * dialog and opens an info dialog whose text comes from the ResetError case. Confirming a success
 * dialog clears the e-mail field.
 */
package com.welrenia.kaprukamobile.user.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.databinding.FragmentResetPasswordBinding
import com.welrenia.kaprukamobile.util.AlertDialogs
import com.welrenia.kaprukamobile.util.Paths

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(BaseFragment::class)
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment<FragmentResetPasswordBinding>(),
    View.OnClickListener {

    private val viewModel: ResetViewModel by viewModels()

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPasswordBinding
        get() = FragmentResetPasswordBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentResetPasswordBinding,
        savedInstanceState: Bundle?
    ) {
        // Collection is tied to the view's lifecycle, so it stops when this view is destroyed.
        viewModel.stateFlow.onEach(::handle).launchIn(viewLifecycleOwner.lifecycleScope)
        setListener()
    }

    private fun setListener() {
        binding.buttonReset.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_reset -> {
                when {
                    checkConnection() -> viewModel.reset(ForgotData(binding.inputLayoutEmail.text.toString().trim()))
                    else -> noInternetScreen(Paths.URI_FORGOT_PASSWORD)
                }
            }
            R.id.btn_back -> {
                navigation(Paths.URI_LOGIN)
            }
        }
    }

    private fun handle(state: ResetViewState) {
        // Order matters: a loading state keeps the dialog up even if isSuccess or uiError is also
        // set, success wins over an error, and a state with none of the three does nothing.
        when {
            state.isLoading -> progressDialog.showLoadingDialog(requireActivity(),null)
            state.isSuccess -> {
                progressDialog.dismissLoadingDialog()
                showErrorMessage(ForgotSuccess, true)

            }
            state.uiError != null -> {
                progressDialog.dismissLoadingDialog()
                showErrorMessage(state.uiError, false)

            }
        }
    }

    /**
     * A true status marks a success dialog, and only then does the positive button clear the
     * input.
     */
    private fun showErrorMessage(error: ResetError, status: Boolean) {
        // Any ResetError case not listed here gets the unknown-error text.
        val message = when(error) {
            is NetworkError -> getString(R.string.network_connection)
            is InvalidUser -> getString(R.string.error_user_not_exist)
            is InvalidEmail -> getString(R.string.empty_email)
            is ForgotSuccess -> getString(R.string.success_forgot_password)
            is InvalidEmailFormat -> getString(R.string.login_invalid_email)
            else -> getString(R.string.unknown_error)
        }

        AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            message,
            true,
            false,
            getString(R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickPositive() {
                    // Clear the entered e-mail once the reset request succeeded
                    if (status) {
                        binding.inputLayoutEmail.text.clear()
                    }
                }
                override fun onClickClose() {

                }
            }
        ).show()
    }

    override fun internetAvailable(url: String, status: Boolean) {
    }
}
