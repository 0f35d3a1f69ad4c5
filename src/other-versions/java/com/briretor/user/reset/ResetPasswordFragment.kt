/*
 * Lets the user ask for a password reset by email and reports the outcome in a dialog. A click on
 * the reset button reads the email field and, if checkConnection passes, sends it to
 * ResetViewModel.reset wrapped in ForgotData; otherwise it opens the no-internet screen for the
 * forgot-password path. The view model's stateFlow drives handle, which shows or dismisses the
 * loading dialog and passes success or a ResetError to showErrorMessage. That method turns the
 * outcome into a string and shows it in an AlertDialogs box whose OK button clears the email field
 * only after success.
 */
package com.briretor.user.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.briretor.R
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.databinding.FragmentResetPasswordBinding
import com.briretor.util.AlertDialogs
import com.briretor.util.Paths

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ResetPasswordFragment : BaseNetworkFragment<FragmentResetPasswordBinding>() ,
    View.OnClickListener {

    private val viewModel: ResetViewModel by viewModels()

    override val viewBinding: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentResetPasswordBinding
        get() = FragmentResetPasswordBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentResetPasswordBinding,
        savedInstanceState: Bundle?
    ) {
        // Collected in the view's lifecycleScope, so updates stop when this view is destroyed and
        // a recreated view starts a single new collector.
        viewModel.stateFlow.onEach { handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setListener()
    }

    private fun setListener() {
        binding.buttonReset.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_reset -> {
                if (checkConnection()) {
                    // Trimmed so that spaces around the address are not sent with it.
                    val email = binding.inputLayoutEmail.text.toString().trim()
                    viewModel.reset(ForgotData(email))
                } else {
                    noInternetScreen(Paths.URI_FORGOT_PASSWORD)
                }
            }
            R.id.btn_back -> {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun handle(state: ResetViewState) {
        // Checks run in this order, so a loading state never shows a dialog even if it also
        // carries success or an error; a state with none of the three changes nothing and leaves
        // any open loading dialog in place.
        when {
            state.isLoading -> progressDialog.showLoadingDialog(requireActivity(), null)

            state.isSuccess -> {
                progressDialog.dismissLoadingDialog()
                // Success reuses the message dialog with status true, so pressing OK clears the
                // email field.
                showErrorMessage(ForgotSuccess, true)
            }

            state.uiError != null -> {
                progressDialog.dismissLoadingDialog()
                showErrorMessage(state.uiError!!, false)
            }
        }
    }

    private fun showErrorMessage(error: ResetError, status: Boolean) {
        val errorMessage = when (error) {
            ForgotSuccess -> getString(R.string.success_forgot_password)
            InvalidUser -> getString(R.string.error_user_not_exist)
            InvalidEmail -> getString(R.string.empty_email)
            InvalidEmailFormat -> getString(R.string.login_invalid_email)
            NetworkError -> getString(R.string.network_connection)
            else -> getString(R.string.unknown_error)
        }
        val alertDialog = AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            errorMessage,
            cancelable = true,
            showNegativeMessage = false,
            getString(R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener{
                override fun onClickPositive() {
                    // Only the success dialog clears the input; after an error the typed email
                    // stays so it can be corrected.
                    if (status){
                        binding.inputLayoutEmail.text?.clear()
                    }
                }

                override fun onClickClose() {

                }
            }
        )
        alertDialog.show()
    }

    /**
     * Connectivity callback from the base fragment; nothing to do here.
     */
    override fun internetAvailable(url: String, status: Boolean) {
    }
}
