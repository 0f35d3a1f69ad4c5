/*
 * Registers a new user from the form on this screen and reacts to the result. A sign-up click
 * checks connectivity, fetches a Firebase Cloud Messaging token, builds RegisterData from the
 * trimmed fields and hands it to the view model. handleState collects the view model's state to
 * show loading, save the login flag and profile, or open a dialog. On success, confirming the
 * dialog clears the form and navigates home. onViewBindingCreated starts collecting before it
 * attaches the click listeners, so the collector is already running before any click can start a
 * registration.
 */
package com.welrenia.kaprukamobile.user.register

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.databinding.FragmentRegisterBinding
import com.welrenia.kaprukamobile.util.AlertDialogs
import com.welrenia.kaprukamobile.util.Log
import com.welrenia.kaprukamobile.util.Paths
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_RegisterFragment as the superclass that performs injection, and the
 * annotation names BaseFragment as the class it extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class RegisterFragment : Hilt_RegisterFragment<FragmentRegisterBinding>(),
    View.OnClickListener {
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterBinding
        get() = FragmentRegisterBinding::inflate

    /**
     * viewModels() scopes the view model to this fragment, so the same instance and its state
     * survive configuration changes.
     */
    private val viewModel: RegisterViewModel by viewModels()

    override fun onViewBindingCreated(view: View, binding: FragmentRegisterBinding, savedInstanceState: Bundle?) {
        handleState()
        setListener()
    }

    private fun setListener() {
        binding.btnBack.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so the click is ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.welrenia.kaprukamobile.R.id.btn_back -> {
                requireActivity().onBackPressed()
            }

            com.welrenia.kaprukamobile.R.id.btn_sign_up -> {
                // When the check fails, no token is requested and nothing reaches the view model.
                if (checkConnection()) {
                    fcm()
                } else {
                    noInternetScreen(Paths.URI_REGISTER)
                }
            }
        }
    }

    private fun handleState() {
        // Branches are tested in order, so loading wins over success and success wins over an
        // error. A state with none of them changes nothing. Collection is tied to the view
        // lifecycle, so it stops once the view is destroyed and never touches a stale binding.
        viewModel.stateFlow.onEach {
            when {
                it.isLoading -> {
                    progressDialog.showLoadingDialog(requireActivity(), null)
                }

                // The login flag is set before the response is read. So a success with null data
                // still marks the user as logged in, but stores no profile.
                it.isSuccess -> {
                    progressDialog.dismissLoadingDialog()
                    preferenceManager.changeLoginValue(true)

                    it.response?.data?.let { data ->
                        preferenceManager.userData(
                            firstName = data.firstName,
                            lastName = data.lastName,
                            email = data.email,
                            phone = data.phone_no,
                            device_id = data.deviceid,
                            uid = data.uid
                        )
                    }

                    // Show success msg & navigate to home screen
                    showErrorMessage(RegisterSuccess)
                }

                it.uiError != null -> {
                    progressDialog.dismissLoadingDialog()
                    showErrorMessage(it.uiError)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Success messages also go through this method so they share the same dialog. Any value not
     * listed falls through to the unknown-error text.
     */
    private fun showErrorMessage(error: RegisterError) {
        // Map error code to a user-friendly message
        val errorMessage = when (error) {
            InvalidName -> getString(com.welrenia.kaprukamobile.R.string.error_empty_name)
            InvalidEmail -> getString(com.welrenia.kaprukamobile.R.string.empty_email)
            InvalidEmailFormat -> getString(com.welrenia.kaprukamobile.R.string.login_invalid_email)
            InvalidPassword -> getString(com.welrenia.kaprukamobile.R.string.login_invalid_password)
            WeakPassword -> getString(com.welrenia.kaprukamobile.R.string.register_password_weak)
            InvalidConfirmPassword -> getString(com.welrenia.kaprukamobile.R.string.login_invalid_confirm_password)
            PasswordMismatch -> getString(com.welrenia.kaprukamobile.R.string.register_password_match)
            NetworkError -> getString(com.welrenia.kaprukamobile.R.string.network_connection)
            AlreadyExist -> getString(com.welrenia.kaprukamobile.R.string.error_user_exist)
            RegisterSuccess -> getString(com.welrenia.kaprukamobile.R.string.success_desc_register)
            else -> getString(com.welrenia.kaprukamobile.R.string.unknown_error)
        }

        AlertDialogs(
            requireContext(),
            getString(com.welrenia.kaprukamobile.R.string.dialog_info),
            errorMessage,
            true,
            false,
            getString(com.welrenia.kaprukamobile.R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickClose() {
                }

                // Only the positive button acts. Closing the dialog another way leaves the fields
                // filled and stays on this screen.
                override fun onClickPositive() {
                    // After an error, nothing is cleared, so the user can correct their input.
                    if (error == RegisterSuccess) {
                        binding.textInputFname.editText?.text?.clear()
                        binding.textInputLname.editText?.text?.clear()
                        binding.textInputEmail.editText?.text?.clear()
                        binding.textInputLayoutPassword.editText?.text?.clear()
                        binding.textInputLayoutPasswordConfirm.editText?.text?.clear()
                        binding.textInputPhoneNumber.editText?.text?.clear()

                        // Navigate to home screen
                        navigation(Paths.URI_HOME)
                    }
                }
            }
        ).show()
    }

    override fun internetAvailable(url: String, status: Boolean) {
    }

    // Fetch the FCM token and register with it
    private fun fcm() {
        // The token arrives asynchronously, and only a success listener is attached. If the token
        // task does not succeed, no registration starts and no loading dialog appears.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (!TextUtils.isEmpty(token)) {

                // Field values are read when the token arrives, not at click time. Each is
                // trimmed, passwords included, so a password typed as " abc " is sent as "abc".
                val registerData = RegisterData(
                    firstName = binding.textInputFname.editText?.text.toString().trim(),
                    lastName = binding.textInputLname.editText?.text.toString().trim(),
                    email = binding.textInputEmail.editText?.text.toString().trim(),
                    phone_no = binding.textInputPhoneNumber.editText?.text.toString().trim(),
                    password = binding.textInputLayoutPassword.editText?.text.toString().trim(),
                    deviceid = token,
                    confirmPassword = binding.textInputLayoutPasswordConfirm.editText?.text.toString().trim()
                )
                viewModel.register(registerData)

                Log.w(
                    "-----", "token: $token, " +
                            binding.textInputFname.editText?.text.toString().trim() + " " +
                            binding.textInputLname.editText?.text.toString().trim() + " " +
                            binding.textInputEmail.editText?.text.toString().trim() + " " +
                            binding.textInputPhoneNumber.editText?.text.toString().trim()
                )
            } else {
                // An empty token only writes a log entry. The user sees no dialog or loading
                // indicator.
                android.util.Log.w(
                    "===========",
                    "token should not be null..."
                )
            }
        }
    }
}
