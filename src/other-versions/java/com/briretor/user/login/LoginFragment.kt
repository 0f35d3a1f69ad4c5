/*
 * Runs a login screen that offers email and password login, Google and Facebook sign-in, skipping
 * login, sign-up and password recovery. A click first passes a connection check, then fetches the
 * FCM token, which is stored in preferences or sent to the server. Social sign-in goes through the
 * provider, then a Firebase credential sign-in, then a fresh Firebase ID token, and ends in
 * viewModel.socialLogin. Either login path reports back through viewModel.stateFlow into handle,
 * which shows the loading dialog, saves the user and goes home, or shows an error dialog.
 * onViewBindingCreated must set callbackManager, mAuth and mGoogleSignInClient before setListener
 * and any click use them.
 */
package com.briretor.user.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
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
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.briretor.R
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginSocialRequest
import com.briretor.data.repositories.user.RepoUserDataSource
import com.briretor.databinding.FragmentLoginBinding
import com.briretor.util.AlertDialogs
import com.briretor.util.Log
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class LoginFragment : BaseFragment<FragmentLoginBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment; its stateFlow is the only route by which login results reach
     * handle.
     */
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set only after a successful Firebase credential sign-in, then passed straight to updateUI.
     */
    private var user: FirebaseUser? = null


    private var fcmToken = ""

    /**
     * Stays null until onViewBindingCreated runs.
     */
    private var mAuth: FirebaseAuth? = null
    /**
     * lateinit, so reading it before onViewBindingCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * One instance is shared by the callback registration in setListener and by
     * logInWithReadPermissions, so both must see the same object.
     */
    lateinit var callbackManager : CallbackManager

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; a result other than RESULT_OK, such as a cancelled picker,
     * is ignored without any message.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult throws ApiException when Google sign-in failed, so failures only get
                // logged and never reach Firebase.
                val account = task.getResult(ApiException::class.java)
                account?.let{
                android.util.Log.d("==========","${account}: ")}
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                Log.w(TAG, "Google sign in failed", e)
                android.util.Log.d("==========","${e.message}: ")
            }
        }

    }
    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate


    override fun onViewBindingCreated(
        view: View,
        binding: FragmentLoginBinding,
        savedInstanceState: Bundle?
    ) {

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewModel.stateFlow.onEach { state ->
            handle(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Firebase is initialized before FirebaseAuth.getInstance is called further down.
        FirebaseApp.initializeApp(requireContext())
        // Must exist before setListener registers the Facebook callback with it.
        callbackManager = CallbackManager.Factory.create()

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        mAuth = FirebaseAuth.getInstance()

        // Runs last because it needs callbackManager, and the click handlers need mAuth and
        // mGoogleSignInClient.
        setListener()
    }


    /**
     * The when takes the first true branch, so isLoading outranks isSuccess, which outranks
     * uiError; for example, a state with both isSuccess and uiError set only navigates home, and a
     * state with none of them does nothing.
     */
    private fun handle(state: LoginViewState) {
        when {
            state.isLoading -> {
                progressDialog.showLoadingDialog(requireActivity(), null)
            }
            state.isSuccess -> {
                progressDialog.dismissLoadingDialog()
                preferenceManager.changeLoginValue(true)
                // Profile fields are saved only when the response carries data; the login flag and
                // navigation happen either way.
                state.response?.data?.let {
                    preferenceManager.userData(
                        firstName  = it.firstName,
                        lastName = it.lastName,
                        email = it.email,
                        deviceId = it.deviceid
                    )
                }

                navigation(Paths.URI_HOME)
            }
            state.uiError != null -> {
                progressDialog.dismissLoadingDialog()
                showErrorMessage(state.uiError)
            }
        }
    }

    /**
     * Maps each known LoginError to a string resource, and any other value, such as UnknownError,
     * to the generic message, then shows it in an info dialog with one OK button.
     */
    private fun showErrorMessage(error: LoginError) {
        val uiErrorMessage = when (error) {
            InvalidEmail -> getString(R.string.empty_email)
            InvalidEmailFormat -> getString(R.string.login_invalid_email)
            InvalidPassword -> getString(R.string.login_invalid_password)
            NetworkError -> getString(R.string.network_connection)
            LoginCancel -> getString(R.string.login_cancel)
            LoginSuccess -> getString(R.string.success_login)
            InvalidUser -> getString(R.string.login_user_not_found_2)
            AuthenticationFailed -> getString(R.string.error_auth_failed)
            else -> getString(R.string.unknown_error)
        }
        AlertDialogs(
            requireContext(), getString(R.string.dialog_info), uiErrorMessage,
            true, false,  getString(R.string.ok),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickPositive() {
                    // When LoginSuccess is passed as the "error", home is reached only after the
                    // user presses OK.
                    if (error == LoginSuccess) { navigation(Paths.URI_HOME) }
                }
                override fun onClickClose() {}

            }).show()
    }

    private fun setListener() {
        binding.facebookLayout.setOnClickListener(this)
        binding.googleSingInLayout.setOnClickListener(this)
        binding.buttonLogin.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.skipSingInLayout.setOnClickListener(this)
        binding.btnForgotPassword.setOnClickListener(this)


        // Facebook sends its result through callbackManager; a successful result is turned into a
        // Firebase credential and a cancel is shown with the LoginCancel message.
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    handleFacebookAccessToken(result.accessToken);
                }
                override fun onCancel() {
                    showErrorMessage(LoginCancel)
                }
                override fun onError(error: FacebookException) {
                    // Falls back to an empty toast text when the exception has no message.
                    Toast.makeText(requireContext(),error.message?:"", Toast.LENGTH_SHORT).show()
                }
            })

        // Bound to this fragment's lifecycle, so while the fragment is active, back closes the
        // whole activity instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    /**
     * Every branch except forgot password checks the connection first; when offline,
     * noInternetScreen receives the login path to come back to.
     */
    override fun onClick(p0: View?) {

        when (p0?.id) {
            R.id.facebook_layout -> {
                if (checkConnection()) {

                    // Clears any current Firebase session so the Facebook credential sign-in
                    // starts from a signed-out state.
                    mAuth!!.signOut();
                     LoginManager.getInstance()
                        .logInWithReadPermissions(this, callbackManager, listOf("public_profile","email"))
                } else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }
            R.id.google_singIn_layout -> {
                if (checkConnection()) {
                // The Google picker opens only after the FCM token arrives; if fetching the token
                // fails, the click has no visible effect.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
                    preferenceManager.fcmToken(newToken)
                    signInGoogle()
                    preferenceManager.getToken?.let {
                        Log.d("---GoogleSignIn FCM---", it)} }
                }else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }
            R.id.buttonLogin -> {
                if (checkConnection()) {
                    // The trimmed username and password go to the view model together with the
                    // token; an empty token only logs a warning and sends nothing.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
                            if (!TextUtils.isEmpty(newToken)) {
                            with(binding) {
                                viewModel.login(LoginRequest(
                                    userNameEdittext.text.toString().trim(),
                                    passwordEdittext.text.toString().trim(),
                                    newToken))
                            }
                                Log.d("----FCM token----",newToken)
                            preferenceManager.fcmToken(newToken)
                            preferenceManager.getToken?.let { Log.d("----FCM----", it) }
                            }

                        else { android.util.Log.w("===========","token should not be null...") }}
                }else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }
            R.id.btn_signUp -> {
                if (checkConnection()) {
                    // The token is saved before going to registration, and the fields are cleared
                    // so the form is empty on return.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->

                        preferenceManager.fcmToken(token)
                        preferenceManager.getToken?.let {
                            Log.d("----SignUp FCM----", it)}
                        navigationWithBack(Paths.URI_REGISTER)
                        clearData()
                    }
                }else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }
            R.id.skip_singIn_layout -> {
                if (checkConnection()) {
                    // Skipping also waits for the token, so home opens only after a successful
                    // fetch.
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->

                        navigationWithBack(Paths.URI_HOME)
                        preferenceManager.fcmToken(newToken)
                        preferenceManager.getToken?.let
                        {Log.d("----SKIPPED FCM----", it)}
                    }
                }else {
                    noInternetScreen(Paths.URI_LOGIN)
                }
            }

            // Unlike the other branches, this one makes no connection check.
            R.id.btn_forgot_password->{
                navigationWithBack(Paths.URI_FORGOT_PASSWORD)
                clearData()
            }

        }
    }

    /**
     * Signs out of any cached Google account, then starts the sign-in intent through
     * resultLauncher, whose callback continues with firebaseAuthWithGoogle.
     */
    private  fun signInGoogle(){
        mGoogleSignInClient.signOut()
        val signInIntent = mGoogleSignInClient.signInIntent
        resultLauncher.launch(signInIntent)
    }




    //---------------AUTHENTICATION-------------


    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {

        // The ID token is there because the options in onViewBindingCreated called requestIdToken;
        // no access token is passed.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        // The listener is bound to the activity, so it is dropped if the activity stops before the
        // task finishes.
        mAuth?.signInWithCredential(credential)
            ?.addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    user = mAuth?.currentUser
                    updateUI(user,RepoUserDataSource.LoginType.GOOGLE)
                } else {
                    task.exception?.stackTrace
                    showErrorMessage(AuthenticationFailed)
                }
            }

    }

    /**
     * Swaps the Facebook access token for a Firebase credential and signs in; success goes on to
     * updateUI with the FACEBOOK login type.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        mAuth!!.signInWithCredential(credential).addOnCompleteListener(
            requireActivity()
        ) { task ->
            if (task.isSuccessful) {
                user = mAuth?.currentUser
                updateUI(user,RepoUserDataSource.LoginType.FACEBOOK)
            } else {
                showErrorMessage(AuthenticationFailed)
            }
        }
    }


    /**
     * Asks for a force-refreshed Firebase ID token, then the FCM token, and sends both with the
     * user's email, name and phone to socialLogin; a null firebaseUser shows UnknownError instead.
     */
    private fun updateUI(firebaseUser: FirebaseUser?, type:RepoUserDataSource.LoginType) {

        if (firebaseUser != null) {
            firebaseUser.getIdToken(true)
                .addOnCompleteListener(OnCompleteListener<GetTokenResult?> { task ->
                    if (task.isSuccessful) {
                        val idToken = task.result?.token.toString()
                        // Empty or null profile fields become empty strings; for example, a Google
                        // account with no phone number sends "" as phoneNumber.
                        val phoneNumber =
                            if (!TextUtils.isEmpty(firebaseUser.phoneNumber)) firebaseUser.phoneNumber.toString() else ""
                        val name =
                            if (!TextUtils.isEmpty(firebaseUser.displayName)) firebaseUser.displayName.toString() else ""
                        val email =
                            if (!TextUtils.isEmpty(firebaseUser.email)) firebaseUser.email.toString() else ""

                        FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
                            if (!TextUtils.isEmpty(newToken)) {
                                with(binding) {
                                    // type.type tells the server which provider the credential
                                    // came from, and the device type is always sent as ANDROID.
                                    viewModel.socialLogin( LoginSocialRequest(
                                        email, name, phoneNumber, newToken, idToken,
                                        RepoUserDataSource.LoginDeviceType.ANDROID.type,
                                        type.type))
                                }
                            } else { android.util.Log.w("===========","token should not be null...") }
                        }
                    } else { Log.e(TAG, "getIdToken ${task.exception?.stackTrace}")
                        // A failed ID-token refresh is logged and reported as
                        // AuthenticationFailed, and no server request is made.
                        showErrorMessage(AuthenticationFailed) }
                })
        } else {  showErrorMessage(UnknownError) }


    }


    /**
     * Used before navigating to sign-up or password recovery so the entered username and password
     * don't stay in the form.
     */
    private fun clearData() {
        with(binding) {
            userNameEdittext.editableText?.clear()
            passwordEdittext.editableText?.clear()
        }
    }

    /**
     * The base class hook is overridden with an empty body, so changes in connectivity cause no
     * reaction here.
     */
    override fun internetAvailable(url: String, status: Boolean) {
    }

}
