/*
 * Registration screen: the register button checks connectivity, fetches the Firebase Messaging
 * token, reads the five form fields and passes them with the token to the view model as
 * RegisterData. The view model's state flow is collected on the view lifecycle, and handle turns
 * each state into a loading dialog, a stored login with user data, or a message. Every message,
 * success included, goes through showErrorMessage into an info dialog, and confirming the success
 * dialog clears the form and navigates home.
 */
package com.briretor.user.register

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.briretor.R
import com.briretor.data.entities.createUser.RegisterData
import com.briretor.databinding.FragmentRegisterBinding
import com.briretor.util.AlertDialogs
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RegisterFragment : BaseFragment<FragmentRegisterBinding>(R.layout.fragment_register),
    View.OnClickListener {

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment lives.
     */
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Inflater the base class uses to create the binding used throughout as binding.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterBinding
        get() = FragmentRegisterBinding::inflate

    /**
     * Empty, so this screen does nothing on this callback.
     */
    override fun internetAvailable(url: String, status: Boolean) {}

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentRegisterBinding,
        savedInstanceState: Bundle?
    ) {
        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed,
        // before binding goes away.
        viewModel.stateFlow
            .onEach { handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        setListener()
    }

    private fun setListener() {
        binding.btnBack.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so the click is ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_back -> requireActivity().onBackPressed()
            R.id.btn_register -> {
                // Without a connection the no-internet screen opens with the register path instead
                // of requesting a token.
                if (checkConnection())
                    fcm()
                else
                    noInternetScreen(Paths.URI_REGISTER)
            }
        }
    }

    /**
     * Branches are checked in order, so a loading state only shows the dialog even if success or
     * error fields are also set; a state with none of the three does nothing.
     */
    private fun handle(state: RegisterViewState) {
        when {
            state.isLoading -> progressDialog.showLoadingDialog(requireActivity(), null)
            state.isSuccess -> {
                progressDialog.dismissLoadingDialog()
                // The login flag is set before the user data is saved and whether or not the
                // response has data.
                preferenceManager.changeLoginValue(true)
                // User details are stored only when the response carries data.
                if (state.response?.data != null) {
                    if (state.response?.data != null) {
                        state.response?.data?.let { loginData ->
                            preferenceManager.userData(
                                loginData.firstName,
                                loginData.lastName,
                                loginData.email,
                                loginData.deviceid
                            )
                        }
                    }
                }
                // Success goes through the same dialog as errors, with RegisterSuccess as the
                // message key.
                showErrorMessage(RegisterSuccess)
            }
            state.uiError != null -> {
                progressDialog.dismissLoadingDialog()
                // The !! relies on the branch condition having just checked uiError for null.
                showErrorMessage(state.uiError!!)
            }
        }
    }

    private fun showErrorMessage(error: RegisterError) {
        // Maps each known case to a string resource, and any other RegisterError subclass falls
        // back to unknown_error.
        val msg: String = when (error) {
            InvalidName -> getString(R.string.error_empty_name)
            InvalidEmail -> getString(R.string.empty_email)
            InvalidEmailFormat -> getString(R.string.login_invalid_email)
            InvalidPassword -> getString(R.string.login_invalid_password)
            WeakPassword -> getString(R.string.register_password_weak)
            InvalidConfirmPassword -> getString(R.string.login_invalid_confirm_password)
            PasswordMismatch -> getString(R.string.register_password_match)
            NetworkError -> getString(R.string.network_connection)
            AlreadyExist -> getString(R.string.error_user_exist)
            RegisterSuccess -> getString(R.string.success_desc_register)
            else -> getString(R.string.unknown_error)
        }

        // Only the positive button has behaviour; closing does nothing.
        val alertDialogs = AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            msg,
            true,
            false,
            getString(R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickPositive() {
                    // Only a successful registration clears the form and goes home; for errors,
                    // pressing OK leaves the typed input in place.
                    if (error == RegisterSuccess) {
                        binding.inputLayoutFirstName.editText?.text?.clear()
                        binding.inputLayoutLastName.editText?.text?.clear()
                        binding.inputLayoutEmail.editText?.text?.clear()
                        binding.inputLayoutPassword.editText?.text?.clear()
                        binding.inputLayoutConfrimPassword.editText?.text?.clear()
                        navigation(Paths.URI_HOME)
                    }
                }

                override fun onClickClose() {

                }

            })
        alertDialogs.show()
    }

    private fun fcm() {
        // The form is read inside the success callback, so the values are those present when the
        // token arrives, not at the click; if the token task fails, this listener never runs and
        // nothing is sent.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            // An empty or null token stops registration and only logs a warning.
            if (!TextUtils.isEmpty(it)) {
                val firstName = binding.inputLayoutFirstName.editText?.text.toString().trim()
                val lastName = binding.inputLayoutLastName.editText?.text.toString().trim()
                val email = binding.inputLayoutEmail.editText?.text.toString().trim()
                val password = binding.inputLayoutPassword.editText?.text.toString().trim()
                val deviceId = it
                val confirm = binding.inputLayoutConfrimPassword.editText?.text.toString().trim()

                // The fields are trimmed but not checked here, and their order follows the
                // RegisterData constructor parameters.
                viewModel.register(
                    RegisterData(
                        firstName,
                        lastName,
                        email,
                        password,
                        deviceId,
                        confirm
                    )
                )

            } else {
                Log.w("===========", "token should not be null...")
            }
        }
    }
}
