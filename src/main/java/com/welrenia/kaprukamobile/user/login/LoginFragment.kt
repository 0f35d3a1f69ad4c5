/*
 * Runs the login screen, which accepts an email or phone number typed into one field, or a Google
 * or Facebook sign-in, and hands each to LoginViewModel. Typed input goes from onClick through an
 * FCM token fetch to viewModel.loginVerify, while social sign-ins go from a Firebase credential
 * sign-in through updateUI, a fresh ID token and an FCM token to viewModel.socialLogin. Results
 * come back on the view model's stateFlow, where handle() stores user data in preferenceManager
 * and navigates to the second login step, home or registration. onViewBindingCreated must build
 * callbackManager, the Google client and mAuth before setListener and any click use them.
 */
package com.welrenia.kaprukamobile.user.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.data.repositories.LoginType
import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSource
import com.welrenia.kaprukamobile.databinding.FragmentLoginBinding
import com.welrenia.kaprukamobile.util.AlertDialogs
import com.welrenia.kaprukamobile.util.Log
import com.welrenia.kaprukamobile.util.Paths
import com.briretor.data.entities.login.VerifyCustomer
import com.welrenia.kaprukamobile.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements View.OnClickListener itself, so the single onClick serves the Google layout, the
 * login button and the forgot-account link registered in setListener.
 */
@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment; its stateFlow is the only input to handle().
     */
    internal val viewModel: LoginViewModel by viewModels()
    /**
     * Created in onViewBindingCreated and registered with LoginManager in setListener; being
     * lateinit, reading it before onViewBindingCreated throws.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Assigned in onViewBindingCreated; the Google path reaches it through safe calls, so while it
     * is null that path does nothing.
     */
    private var mAuth: FirebaseAuth? = null
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Holds the Firebase user from the latest successful credential sign-in, which is then handed
     * to updateUI.
     */
    private var user: FirebaseUser? = null
    private var fcmToken: String = ""
    private val TAG = javaClass.simpleName

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, ahead of the STARTED state the Activity Result API requires; any result other
     * than RESULT_OK, such as the user backing out of the chooser, is ignored.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                Log.d("==========", "data: " + data)
                // getResult(ApiException) rethrows a failed sign-in as ApiException, which the
                // catch below logs without showing anything to the user.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(
                        ApiException::class.java
                    )
                    Log.d("==========", "account: " + account)
                    if (account != null) android.util.Log.d("==========", account.toString() + ": ")
                    firebaseAuthWithGoogle(account!!)
                } catch (e: ApiException) {
                    // Google Sign In failed, update UI appropriately
                    Log.w(TAG, "Google sign in failed", e)
                    android.util.Log.d("==========", e.message + ": ")
                }
            }
        }

    /**
     * Guess of whether the typed identifier is an email (true) or a phone number (false), updated
     * by the text watcher and by the login button; it starts true, matching an empty field.
     */
    private var isEmailRegister: Boolean = true


    /**
     * Supplies FragmentLoginBinding::inflate as the factory for the binding.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentLoginBinding,
        savedInstanceState: Bundle?
    ) {

        // Collected in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and handle() never touches a binding that no longer exists.
        viewModel.stateFlow
            .onEach {
                handle(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs before FirebaseAuth.getInstance() below, which needs an initialised Firebase app.
        FirebaseApp.initializeApp(requireContext())
        callbackManager = CallbackManager.Factory.create()
        // requestIdToken makes the returned account carry an ID token, which
        // firebaseAuthWithGoogle needs for GoogleAuthProvider.getCredential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mAuth = FirebaseAuth.getInstance()
        val spannableString = SpannableString("Forgot Email or Phone number?")
        // Underlines the whole label, from index 0 to its length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        binding.btnForgotAccount.text = spannableString

        // Later checks override earlier ones: "+1234567" is set to false by the "+" check and kept
        // false because it is digits with length 8, while "abc" is letters only and stays true.
        binding.EdtxEmailLogin.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(arg0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Checked in this order, so input holding both characters, such as "a+b@c", ends
                // up true.
                if (arg0?.contains("+") == true) isEmailRegister = false
                if (arg0?.contains("@") == true) isEmailRegister = true
                if (arg0?.matches("^[A-Za-z]+$".toRegex()) == true) isEmailRegister = true
            }

            // Runs after onTextChanged, and the blank check comes last, so clearing the field
            // always resets the flag to true.
            override fun afterTextChanged(s: Editable?) {
                val phoneRegStatus = isValidPhoneNumber(s.toString())
                if (phoneRegStatus) isEmailRegister = false
                val emailRegStatus = isValidEmail(s.toString())
                if (emailRegStatus) isEmailRegister = true
                val isBlank = s.toString().isEmpty()
                if (isBlank) isEmailRegister = true
            }
        })
        setListener()
    }

    private fun isValidEmail(input: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    /**
     * Allows an optional leading "+" then digits only, and the length count includes the "+":
     * "+123456" has length 7 and passes, while "123456" has length 6 and fails.
     */
    private fun isValidPhoneNumber(input: String): Boolean {
        val regex = "^\\+?[0-9]*$".toRegex()
        return input.matches(regex) && input.length in 7..15 // Adjust the length as needed
    }


    /**
     * Branches are checked in priority order, so a state with isLoading set shows only the loading
     * dialog whatever else it carries.
     */
    private fun handle(state: LoginViewState){

        if (state.isLoading){
            progressDialog.showLoadingDialog(requireActivity(), null)
        }else if (state.isSuccess){

            progressDialog.dismissLoadingDialog()

            if (state.response != null) {
                if (state.response.data != null) {

                    Log.d("------------user------------", state.response.data.toString())
                    // Matches the server message exactly; any other message does nothing beyond
                    // the dialog dismissal above.
                    when (state.response.message) {
                        "Customer not verified" -> {
                            showErrorMessage(InvalidUser)
                        }
                        "Customer verified",  -> {
                            // The OTP and phone number are saved only when the response carries
                            // them, so earlier stored values stay when they are absent.
                            if (state.response.data?.otp != null){
                                val otp = state.response.data?.otp ?: ""
                                preferenceManager.otp(otp)
                            }

                            if (state.response.data?.phone_no != null){
                                val phoneNumber = state.response.data?.phone_no ?: ""
                                Log.d("---PHONE---", phoneNumber)
                                preferenceManager.phoneNumber(state.response.data?.phone_no ?: "")
                            }

                            // User details are saved before navigating to step two.
                            state.response.data?.let { data ->
                                preferenceManager.userData(
                                    data.firstName,
                                    data.lastName,
                                    data.email,
                                    data.phone_no,
                                    data.deviceid,
                                    data.uid
                                )
                            }

                            Log.d("---UID ttttt---", preferenceManager.getUid.toString())

                            navigationWithBack(Paths.URI_LOGIN_STEP_TWO)

                        }

                        "Customer Logged In",  -> {
                            state.response.data?.let { data ->
                                progressDialog.dismissLoadingDialog()

                                preferenceManager.changeLoginValue(true)
                                preferenceManager.userData(
                                    data.firstName,
                                    data.lastName,
                                    data.email,
                                    data.phone_no,
                                    data.deviceid,
                                    data.uid
                                )

                                navigation(Paths.URI_HOME)
                            }
                        }
                    }

                } else {
                    // With no data, only "Customer verified" acts, moving to step two without
                    // storing anything.
                    if (state.response.message == "Customer verified"){
                        navigationWithBack(Paths.URI_LOGIN_STEP_TWO)
                    }
                }
            }  else {
                // A success state with no response at all is treated as an unknown user.
                showErrorMessage(InvalidUser)
            }
        }else if (state.uiError != null){

            progressDialog.dismissLoadingDialog()
            showErrorMessage(state.uiError)

        }

    }

    /**
     * Maps each LoginError to a string resource; UnknownError and any unlisted error fall to the
     * else branch.
     */
    private fun showErrorMessage(error: LoginError){
        val errorMessage = when(error){
            InvalidEmailFormat -> getString(R.string.login_invalid_email)
            InvalidEmail -> getString(R.string.empty_email)
            InvalidPassword -> getString(R.string.login_invalid_password)
            NetworkError -> getString(R.string.network_connection)
            InvalidUser -> getString(R.string.login_user_not_found_2)
            AuthenticationFailed -> getString(R.string.error_auth_failed)
            LoginCancel -> getString(R.string.login_cancel)
            LoginSuccess -> getString(R.string.success_login)
            else -> getString(R.string.unknown_error)
        }

        AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            errorMessage, true,
            false,
            getString(R.string.ok),
            "",
            object : AlertDialogs.AlertDialogsListener {
                // The OK button also acts on some errors: InvalidUser leads to registration and
                // LoginSuccess goes home, while both InvalidEmail and InvalidPassword refocus the
                // single identifier field.
                override fun onClickPositive() {
                    if (error == InvalidEmail) {
                        binding.EdtxEmailLogin.editText?.requestFocus()
                    } else if (error == InvalidPassword) {
                        binding.EdtxEmailLogin.editText?.requestFocus()
                    } else if (error == LoginSuccess) {
                        navigation(Paths.URI_HOME)
                    } else if (error == InvalidUser) {
                        navigationWithBack(Paths.URI_REGISTER)
                    }
                }

                // Closing the dialog takes no action for any error.
                override fun onClickClose() {

                }
            }).show()
    }

    /**
     * Called last in onViewBindingCreated, after callbackManager has been created.
     */
    private fun setListener() {

        binding.googleSingInLayout.setOnClickListener(this)
        binding.buttonLogin.setOnClickListener(this)
        binding.btnForgotAccount.setOnClickListener(this)

        // The callback is registered on the LoginManager singleton and tied to callbackManager; a
        // cancel shows the LoginCancel dialog and an error shows a toast.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookAccessToken(result.accessToken)
                }

                override fun onCancel() {
                    showErrorMessage(LoginCancel)
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(requireContext(), error.message ?: "", Toast.LENGTH_SHORT).show()
                }
            })

        // Bound to the fragment's own lifecycle, so while this fragment is active, back closes the
        // whole activity rather than returning to an earlier screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun onClick(p0: View?) {

        when (p0?.id) {
            R.id.google_singIn_layout -> {
                // The Google chooser opens only inside the FCM token success listener, so if the
                // token fetch fails, no sign-in starts.
                if (checkConnection()){
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        preferenceManager.fcmToken(token)
                        signInGoogle()

                        if (preferenceManager.getToken != null)
                            Log.d("---GoogleSignIn FCM---", preferenceManager.getToken!!)
                    }
                }else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }
            R.id.buttonLogin -> {
                val inputEmail = (binding.EdtxEmailLogin.editText?.text).toString().trim()
                // An empty field is not an error here; the user is offered registration as an
                // email login instead.
                if (inputEmail.isEmpty()){
                    val alertDialog = AlertDialog.Builder(requireContext())
                        .setMessage("Do you want to register?")
                        .setPositiveButton("Yes, I do") { _, _ ->
                            preferenceManager.loginType(LoginType.EMAIL_LOGIN)
                            navigationWithBack(Paths.URI_REGISTER)
                        }
                        .setNegativeButton("No", null).show()

                    return
                }

                if (checkConnection()){

                    // Both login branches need a non-empty FCM token, because it goes into the
                    // VerifyCustomer request.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        if (!TextUtils.isEmpty(token)) {
                            Log.d("----TOKEN----", token)
                            // The phone check runs first and also needs more than 5 characters:
                            // "12345" has length 5, fails the email check as well, and shows
                            // InvalidEmailFormat.
                            val isPhoneNumber = checkIsEmailIsRealPhoneNumber(inputEmail)
                            if (isPhoneNumber && inputEmail.length > 5) {
                                isEmailRegister = false
                                preferenceManager.loginType(LoginType.PHONE_LOGIN)
                                // The phone branch puts the input in the second VerifyCustomer
                                // slot and leaves the third empty; the email branch does the
                                // reverse, and the fourth slot is always the FCM token.
                                viewModel.loginVerify(VerifyCustomer(
                                    "phone",
                                    (binding.EdtxEmailLogin.editText?.text).toString().trim(),
                                    ""
                                    , token)
                                )

                                // The token is stored only after the request has been sent, and
                                // only on the two valid branches.
                                preferenceManager.fcmToken(token)
                            } else if (checkIsEmailIsRealEmail(inputEmail)) {
                                Log.d("----inpEmail----", inputEmail)
                                isEmailRegister = true
                                preferenceManager.loginType(LoginType.EMAIL_LOGIN)
                                preferenceManager.email(inputEmail)
                                viewModel.loginVerify(VerifyCustomer(
                                    "email",
                                    "",
                                    (binding.EdtxEmailLogin.editText?.text).toString().trim()
                                    , token)
                                )

                                preferenceManager.fcmToken(token)
                            } else {
                                showErrorMessage(InvalidEmailFormat)
                            }
                            if (preferenceManager.getToken != null)
                                Log.d("----FCM----", preferenceManager.getToken!!)
                        } else {
                            android.util.Log.w("===========", "token should not be null...")
                        }
                    }
                } else {
                    noInternetScreen(Paths.URI_LOGIN)
                }

            }
            // Navigates first, then empties the field, so returning to this screen shows a blank
            // identifier.
            R.id.btn_forgot_account -> {
                navigationWithBack(Paths.URI_FORGOT_PASSWORD)
                clearData()
            }
        }
    }

    private fun signInGoogle() {
        // signOut is not awaited; the sign-in intent is launched straight away.
        mGoogleSignInClient.signOut() // sign out already connected google account to choose another one

        val signInIntent = mGoogleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }

    /**
     * No access token is passed, only the ID token requested in onViewBindingCreated; the listener
     * is tied to the activity, so it is removed when the activity stops.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        val credential =
            GoogleAuthProvider.getCredential(acct.idToken, null)
        mAuth?.signInWithCredential(credential)?.addOnCompleteListener(requireActivity()) { task ->
            if (task.isSuccessful) {
                // Sign in success, update UI with the signed-in user's information
                user = mAuth?.currentUser
                updateUI(user, RepoUserDataSource.LoginType.GOOGLE) // Update UI for Google sign-in
            } else {
                // Sign in fails
                Log.e(TAG, "Google sign-in failed: " + task.exception?.message)
                showErrorMessage(AuthenticationFailed)

            }
        }
    }

    /**
     * Follows the same Firebase sign-in path as Google, using the Facebook access token string as
     * the credential, and ends in updateUI with the FACEBOOK type.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {

        val credential = FacebookAuthProvider.getCredential(token.token)
        mAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    user = mAuth?.currentUser
                    updateUI(user, RepoUserDataSource.LoginType.FACEBOOK) // Update UI for Facebook sign-in
                } else {
                    // If sign in fails, display a message to the user.
                    showErrorMessage(AuthenticationFailed)
                }
            }
    }

    /**
     * Forces an ID token refresh with getIdToken(true), then fetches an FCM token, and only then
     * calls socialLogin; a null user shows UnknownError.
     */
    private fun updateUI(user: FirebaseUser?, loginType: RepoUserDataSource.LoginType) {
        if (user != null) {
            // User is signed in
            user.getIdToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Get ID token and send it to your backend
                    val tokenResult = task.result
                    val idToken = tokenResult?.token.toString()

                    // Extract other user details
                    val phoneNumber =
                        if (!TextUtils.isEmpty(user.phoneNumber)) user.phoneNumber.toString() else ""
                    val displayName = if (!TextUtils.isEmpty(user.displayName)) user.displayName.toString() else ""
                    val email = if (!TextUtils.isEmpty(user.email)) user.email.toString() else ""

                    // call fcm token
                    FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener { token ->
                            if (!TextUtils.isEmpty(token)) {
                                binding
                                // Sends email, display name, phone, FCM token, Firebase ID token,
                                // the Android device type and the provider's login type, in that
                                // order.
                                viewModel.socialLogin(LoginSocialRequest(email, displayName, phoneNumber, token, idToken, RepoUserDataSource.LoginDeviceType.ANDROID.type, loginType.type))
                            } else {
                                android.util.Log.w("===========", "token should not be null...")
                            }
                        }


                } else {
                    Log.e(TAG, "getIdToken " + task.exception?.stackTrace.toString())
                    showErrorMessage(AuthenticationFailed)
                }
            }
        } else {
            // User is signed out
            showErrorMessage(UnknownError)
        }
    }

    /**
     * Clears only the identifier field; isEmailRegister is left unchanged.
     */
    private fun clearData(){
        binding.EdtxEmailLogin.editText?.text?.clear()
    }

    /**
     * Uses the same pattern as isValidEmail, so the watcher and the button agree on emails.
     */
    private fun checkIsEmailIsRealEmail(email: String) : Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Patterns.PHONE also accepts separators such as "-", so "123-4567" counts as a phone number
     * here even though isValidPhoneNumber rejects it in the watcher.
     */
    private fun checkIsEmailIsRealPhoneNumber(phoneNumber: String): Boolean{
        return android.util.Patterns.PHONE.matcher(phoneNumber).matches()
    }

    /**
     * This override does nothing for this screen.
     */
    override fun internetAvailable(url: String, status: Boolean) {
    }

}
