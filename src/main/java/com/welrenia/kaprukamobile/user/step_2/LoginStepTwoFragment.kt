/*
 * Runs the second login step, showing either a password form or a four-box one-time-code entry
 * according to the login type stored in preferences. View-model states flow into handle(), which
 * saves user data and any returned code to preferences. onClick either sends the password login or
 * compares the typed code with the stored one. showErrorMessage shows a one-button dialog whose OK
 * action can request a new code, which also restarts the countdown. The running and seconds
 * fields, shared between startTimer, handle, showErrorMessage and onDestroyView, drive a
 * once-per-second main-thread countdown.
 */
package com.welrenia.kaprukamobile.user.step_2

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DEL
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.repositories.LoginType
import com.welrenia.kaprukamobile.databinding.FragmentLoginStepTwoBinding
import com.welrenia.kaprukamobile.util.AlertDialogs
import com.welrenia.kaprukamobile.util.Log
import com.welrenia.kaprukamobile.util.Paths.URI_FORGOT_PASSWORD
import com.welrenia.kaprukamobile.util.Paths.URI_HOME
import com.welrenia.kaprukamobile.util.Paths.URI_LOGIN
import com.welrenia.kaprukamobile.util.Paths.URI_NO_INTERNET
import com.welrenia.kaprukamobile.util.Paths.URI_REGISTER
import com.briretor.data.entities.login.VerifyCustomer
import com.briretor.user.step_2.AuthenticationFailed
import com.briretor.user.step_2.InvalidEmail
import com.briretor.user.step_2.InvalidEmailFormat
import com.briretor.user.step_2.InvalidPassword
import com.briretor.user.step_2.InvalidUser
import com.briretor.user.step_2.LoginCancel
import com.briretor.user.step_2.LoginStepTwoError
import com.briretor.user.step_2.LoginStepTwoViewState
import com.briretor.user.step_2.LoginSuccess
import com.briretor.user.step_2.NetworkError
import com.briretor.user.step_2.ReSendOTP
import com.briretor.user.step_2.UnknownError
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(BaseFragment::class)
class LoginStepTwoFragment :
    Hilt_LoginStepTwoFragment<FragmentLoginStepTwoBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance() = LoginStepTwoFragment()
    }

    /**
     * Set once when the view is built; it chooses which layout is shown, which request the login
     * button sends and which branch handle() takes on success.
     */
    private var isEmailLogin = false
    private var failedCount = 0

    /**
     * Gate for the timer runnable, checked on every tick; setting it to false ends the chain the
     * next time the runnable runs. It is set on the code screen and on resend, and cleared on
     * expiry and in onDestroyView.
     */
    internal var running = false
    /**
     * Bound to the main looper so the timer runnable can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Minutes; the countdown starts from 5 * 60 = 300 seconds.
     */
    internal val EXPIRE_TIME = 5 // minutes

    /**
     * Assigned only in the code-entry branch, so startTimer must not run in email mode, where this
     * is never set.
     */
    private lateinit var timeTextView: TextView
    /**
     * Remaining seconds. Each tick decrements before displaying, so the first value shown is
     * 04:59.
     */
    internal var seconds = EXPIRE_TIME * 60

    private val viewModel: LoginStepTwoViewModel by viewModels()

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginStepTwoBinding
        get() = FragmentLoginStepTwoBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentLoginStepTwoBinding,
        savedInstanceState: Bundle?
    ) {
        // Collected in the view lifecycle scope, so collection ends with the view; every emitted
        // state goes to handle().
        with(viewModel) {
            stateFlow.onEach { state -> handle(state) }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        //Step 2 of Login
        isEmailLogin = preferenceManager.getLoginType == LoginType.EMAIL_LOGIN.toString()

        //OTP Changes Listener
        val inputs = listOf(
            binding.inpOtp1, binding.inpOtp2,
            binding.inpOtp3, binding.inpOtp4
        )

        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        for (editText in inputs) {
            // A long press on any code box offers to paste the clipboard into all four boxes.
            editText.setOnLongClickListener {
                val clipData = clipboardManager.primaryClip
                // With an empty clipboard no dialog appears, but the long press is still consumed
                // below.
                if (clipData != null && clipData.itemCount > 0) {
                    // An item without text becomes "", which fails the length check and shows the
                    // invalid message.
                    val clipboardText = clipData.getItemAt(0).text?.toString() ?: ""
                    // Only the length is checked, so any four characters, for example "12ab", are
                    // offered and split one per box.
                    val message = if (clipboardText.length == 4) {
                        "Do you want to paste this OTP: $clipboardText?"
                    } else {
                        "Clipboard content is not a valid OTP."
                    }

                    AlertDialog.Builder(requireContext())
                        .setMessage(message)
                        .setPositiveButton("Paste") { _, _ ->
                            if (clipboardText.length == 4) {
                                // Each setText fires that box's TextWatcher, so focus moves
                                // forward and, after the fourth box, the login button is shown.
                                binding.inpOtp1.setText(clipboardText[0].toString())
                                binding.inpOtp2.setText(clipboardText[1].toString())
                                binding.inpOtp3.setText(clipboardText[2].toString())
                                binding.inpOtp4.setText(clipboardText[3].toString())
                            } else {
                                // Pressing Paste on invalid content shows the generic
                                // unknown-error dialog.
                                showErrorMessage(UnknownError)
                            }
                        }
                        .setNegativeButton("Cancel", null)
                        .show()
                }
                // Returning true consumes the long click, so the field's default long-press
                // behaviour does not run.
                true
            }
        }

        // The index of each box in this list drives the focus moves in the listeners below.
        val boxes = listOf(binding.inpOtp1, binding.inpOtp2, binding.inpOtp3, binding.inpOtp4)

        boxes.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // One character moves focus to the next box; the last box, index 3, keeps
                    // focus.
                    if (s?.length == 1) {
                        // Moving forward when typing
                        if (index < boxes.size - 1) {
                            boxes[index + 1].requestFocus()
                        }
                    } else if (s?.isEmpty() == true && before == 1) {
                        // Moving backward when deleting
                        if (index > 0) {
                            // Emptied by deleting one character (before == 1), so focus steps
                            // back; the first box has no previous box.
                            boxes[index - 1].requestFocus()
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 1 && index < boxes.size - 1) {
                        boxes[index + 1].requestFocus()
                    }

                    // Check if all digits are filled
                    val allFilled = boxes.all { it.text.isNotEmpty() }

                    // The login button is shown only while all four boxes hold text; clearing any
                    // box hides it again.
                    if (allFilled) {
                        binding.btnLoginStep2.isEnabled = true
                        binding.btnLoginStep2.visibility = VISIBLE
                    } else {
                        binding.btnLoginStep2.isEnabled = false
                        binding.btnLoginStep2.visibility = GONE
                    }
                }
            })

            // Handle delete key press manually (backspace handling)
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace in an already empty box changes no text, so the watcher never
                    // fires; this clears the previous box and focuses it instead.
                    if (editText.text.isEmpty() && index > 0) {
                        boxes[index - 1].setText("")
                        boxes[index - 1].requestFocus()
                    }
                }
                // Returning false lets the field still handle the delete key itself.
                false
            }
        }


        //Screen Setup
        if (isEmailLogin) {
            // Email mode shows the password form and the login button at once, and starts no
            // timer.
            binding.loginPasswordLayout.visibility = VISIBLE
            binding.loginOtpLayout.visibility = GONE

            binding.btnLoginStep2.visibility = VISIBLE
            binding.txtEmail.text = "Your email is ${preferenceManager.getEmail}"
        } else {
            // Must be assigned before startTimer, whose first run writes to this view.
            timeTextView = binding.countDown
            // Set before startTimer, because the runnable returns immediately while running is
            // false.
            running = true
            startTimer()

            binding.loginPasswordLayout.visibility = GONE
            binding.loginOtpLayout.visibility = VISIBLE
            // Stays hidden until all four code boxes are filled (see afterTextChanged).
            binding.btnLoginStep2.visibility = GONE
            binding.txtPhone.text = "Your phone number is ${preferenceManager.getPhoneNumber}"
        }

        setListener()
    }

    /**
     * Checks loading, then success, then error, in that order; a state with none of these set
     * changes nothing. Every non-loading path dismisses the progress dialog.
     */
    private fun handle(state: LoginStepTwoViewState) {
        if (state.isLoading) {
            progressDialog.showLoadingDialog(requireActivity(), null)
        } else if (state.isSuccess) {
            //Login with Email&&Password
            if (isEmailLogin) {
                // Email success marks the user logged in, but stores the profile and navigates
                // home only when the response carries data.
                progressDialog.dismissLoadingDialog()
                preferenceManager.changeLoginValue(true)

                //---------------Store data---------------
                val loginRes = state.response?.data

                loginRes?.let { res ->
                    preferenceManager.userData(
                        firstName = res.firstName,
                        lastName = res.lastName,
                        email = res.email,
                        phone = res.phone_no,
                        device_id = res.deviceid,
                        uid = res.uid
                    )
                    navigation(URI_HOME)
                }

                //OTP Login
            } else {
                // Success in code mode is the reply to loginVerify from the resend path. Its data
                // is stored only if the connection check passes.
                val otpRes = state.response?.data

                otpRes?.let { res ->
                    if (checkConnection()) {
                        preferenceManager.userData(
                            firstName = res.firstName,
                            lastName = res.lastName,
                            email = res.email,
                            phone = res.phone_no,
                            device_id = res.deviceid,
                            uid = res.uid
                        )
                        Log.d("--- FCM resend---", res.deviceid ?: "")
                        Log.d("--- UID resend---", res.uid ?: "")


                        // Stores the new code that the login button compares against and resets
                        // the countdown to 300 seconds.
                        res.otp?.let { it ->
                            preferenceManager.otp(it)
                            seconds = EXPIRE_TIME * 60
                            running = true
                        }
                    }
                }

            }
            progressDialog.dismissLoadingDialog()

        } else if (state.uiError != null) {
            progressDialog.dismissLoadingDialog()
            showErrorMessage(state.uiError)
        }
    }

    /**
     * Maps the error to a string resource, with any unlisted value falling back to unknown_error,
     * then shows a dialog with only an OK button. The OK handler performs follow-up actions for
     * ReSendOTP and InvalidUser.
     */
    private fun showErrorMessage(error: LoginStepTwoError) {
        val errorMessage = when (error) {
            InvalidEmail -> getString(R.string.empty_email)
            InvalidEmailFormat -> getString(R.string.login_invalid_email)
            InvalidPassword -> getString(R.string.login_invalid_password)
            NetworkError -> getString(R.string.network_connection)
            InvalidUser -> getString(R.string.error_invalid_otp_password)
            AuthenticationFailed -> getString(R.string.error_auth_failed)
            LoginCancel -> getString(R.string.login_cancel)
            LoginSuccess -> getString(R.string.success_login)
            ReSendOTP -> getString(R.string.resend_otp)
            else -> getString(R.string.unknown_error)
        }

        AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            errorMessage,
            isPositiveButton = true,
            isCancelButton = false,
            positive_button_text = getString(R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickPositive() {
                    if (error == LoginSuccess) {
                    }

                    // The new code is requested only after the user presses OK. The current FCM
                    // token is fetched and stored, then sent with the stored phone number, and the
                    // reply arrives in handle()'s code branch.
                    if (error == ReSendOTP) {
                        if (checkConnection()) {
                            //New GeneratedFCM And Then Call
                            FirebaseMessaging.getInstance().token.addOnSuccessListener { fcmTokenNew ->
                                preferenceManager.fcmToken(fcmTokenNew)

                                binding.apply {
                                    viewModel.loginVerify(
                                        VerifyCustomer(
                                            type = "phone",
                                            phone_no = preferenceManager.getPhoneNumber,
                                            email = "",
                                            deviceId = fcmTokenNew
                                        )
                                    )

                                    preferenceManager.getToken?.let {
                                        Log.d(
                                            "---GoogleSignIn FCM---",
                                            it
                                        )
                                    }
                                }

                                // The countdown restarts from 300 seconds as soon as the request
                                // is sent, without waiting for the reply.
                                running = true
                                seconds = EXPIRE_TIME * 60

                                startTimer()
                            }
                        } else {
                            // Without a connection, opens the no-internet screen with the login
                            // path.
                            noInternetScreen(URI_LOGIN)
                        }
                    }

                    // Pressing OK on an unknown-user message leads to registration.
                    if (error == InvalidUser) {
                        navigation(URI_REGISTER)
                    }

                }

                override fun onClickClose() {}
            }
        ).show()
    }

    override fun internetAvailable(url: String, status: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer from touching views after they are gone. The pending callback is not
        // removed; it runs once more and returns early.
        running = false
    }

    /**
     * Routes every button on this screen to onClick.
     */
    private fun setListener() {
        binding.btnBack.setOnClickListener(this)
        binding.btnReSendOtp.setOnClickListener(this)
        binding.btnChangeNumber.setOnClickListener(this)
        binding.btnForgotPassword.setOnClickListener(this)
        binding.btnLoginStep2.setOnClickListener(this)
        binding.btnClearOtp.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clears the stored code, email and phone before returning to the first login step.
            R.id.btn_back -> {
                //Remove Data & Change Screen
                preferenceManager.otp("")
                preferenceManager.email("")
                preferenceManager.phoneNumber("")
                navigation(URI_LOGIN)
            }

            R.id.btn_re_send_otp -> {
                // Only opens the confirmation dialog; the request is sent from its OK handler, but
                // the boxes are cleared right away.
                showErrorMessage(ReSendOTP)
                binding.inpOtp1.setText("")
                binding.inpOtp2.setText("")
                binding.inpOtp3.setText("")
                binding.inpOtp4.setText("")

                // focus first box again
                binding.inpOtp1.requestFocus()
            }

            R.id.btn_change_number -> {
                // Clears the stored login data before returning to the first step.
                preferenceManager.clearDataClickOnLogout()
                navigation(URI_LOGIN)
            }

            R.id.btn_forgot_password -> {
                // Forgot-password keeps the back stack when connected; otherwise the no-internet
                // screen opens.
                if (checkConnection()) {
                    navigationWithBack(URI_FORGOT_PASSWORD)
                } else {
                    noInternetScreen(URI_NO_INTERNET)
                }
            }

            R.id.btn_login_step_2 -> {
                // Uses the stored FCM token as the device id, or "" when none is stored.
                val token = preferenceManager.getToken ?: ""
                // Without a connection, pressing this button does nothing.
                if (checkConnection()) {
                    if (isEmailLogin) {
                        // Password login; the outcome returns through stateFlow to handle().
                        viewModel.login(
                            LoginRequest(
                                email = preferenceManager.getEmail,
                                password = binding.textInputLayoutPassword.editText?.text.toString(),
                                deviceId = token
                            )
                        )
                    } else {
                        val otp1 = binding.inpOtp1.text
                        val otp2 = binding.inpOtp2.text
                        val otp3 = binding.inpOtp3.text
                        val otp4 = binding.inpOtp4.text

                        // Joins the boxes in order, for example "1","2","3","4" becoming "1234".
                        val gettedOtp = "$otp1" + "$otp2" + "$otp3" + "$otp4"
                        val savedOtp = preferenceManager.getOtp
                        if (savedOtp == null) {
                            Log.d("---OTP jonasss---", "null")
                        }

                        // After expiry the stored code is "", and a null code never matches
                        // either, so four filled boxes always fail here and show
                        // AuthenticationFailed.
                        if (gettedOtp == savedOtp) {
                            // A match marks the user logged in without any further request.
                            progressDialog.dismissLoadingDialog()
                            preferenceManager.changeLoginValue(true)

                            navigation(URI_HOME)

                        } else {
                            showErrorMessage(AuthenticationFailed)
                        }
                    }
                }
            }

            R.id.btn_clear_otp -> {
                // Clearing each box fires its watcher, which hides the login button again.
                binding.inpOtp1.setText("")
                binding.inpOtp2.setText("")
                binding.inpOtp3.setText("")
                binding.inpOtp4.setText("")

                // focus first box again
                binding.inpOtp1.requestFocus()
            }

        }
    }

    //Handle Timer
    internal fun startTimer() {
        // Posts a runnable that decrements once and reposts itself one second later. At zero it
        // shows the resend and change-number buttons, stops the chain and clears the stored code,
        // so later comparisons fail.
        handler.post(object : Runnable {
            override fun run() {
                // Ends the chain once running is false, whether from expiry or onDestroyView.
                if (!running) return

                if (seconds <= 0) {
                    binding.btnReSendOtp.visibility = VISIBLE
                    binding.btnChangeNumber.visibility = VISIBLE
                    timeTextView.text = "OTP expired"
                    running = false
                    preferenceManager.otp("")
                } else {
                    // For example 300 becomes 299 and shows 04:59. The first run happens at once,
                    // so expiry appears about 300 seconds after start.
                    seconds--
                    timeTextView.text = formatTime(seconds)
                    binding.btnReSendOtp.visibility = GONE
                    binding.btnChangeNumber.visibility = GONE
                    handler.postDelayed(this, 1000)
                }
            }
        })
    }

    /**
     * For example 299 gives 4 and 59, shown as "04:59", and 65 gives "01:05".
     */
    private fun formatTime(seconds: Int): String {
        val mins = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", mins, secs)
    }

}
