/*
 * Drives MainActivity's sign-in screens under Robolectric against StubServer. Each test starts the
 * app as a returning, logged-out user, types into the login screen and clicks, then waits on the
 * nav controller's destination. It then checks the message dialog, shared preferences or what the
 * server recorded. The server runs once for the class and is reset before every test with one
 * seeded account, reachable by email or by phone. Email input leads to a password on step two and
 * phone input to a four-digit OTP. Google and Facebook results are fed in through the activity
 * shadow or the login fragment's callback manager.
 */
package com.welrenia.kaprukamobile

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.welrenia.kaprukamobile.TestApp.dialog
import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.prefs
import com.welrenia.kaprukamobile.TestApp.screen
import com.welrenia.kaprukamobile.TestApp.startReturning
import com.welrenia.kaprukamobile.TestApp.texts
import com.welrenia.kaprukamobile.TestApp.type
import com.welrenia.kaprukamobile.TestApp.waitUntil
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.user.login.LoginFragment
import com.welrenia.kaprukamobile.user.step_2.LoginStepTwoFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        /**
         * One server serves the whole class; it is started before the first test and stopped after
         * the last.
         */
        @JvmStatic @BeforeClass fun server() = StubServer.startForTests()
        @JvmStatic @AfterClass fun stop() = StubServer.stopForTests()
    }

    /**
     * Runs before every test, so each one sees the reset server holding only this account, whose
     * email and phone the tests log in with.
     */
    @Before fun accounts() {
        StubServer.reset()
        StubServer.addAccount("Ann", "Perera", "ann@mail.example", "0771234567", "secret12")
    }

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Blocks, idling the main looper, until the nav controller reaches the destination, or fails
     * with "timed out" after waitUntil's default 10 seconds.
     */
    private fun MainActivity.at(destination: Int) = waitUntil { nav(this).currentDestination?.id == destination }

    /**
     * The same field takes an email or a phone number; the returned activity sits wherever the
     * login click led.
     */
    private fun loginWith(input: String) = startReturning().apply {
        type(findViewById(R.id.EdtxEmailLogin), input)
        click(R.id.buttonLogin)
    }

    @Test
    fun emailAccountLogsInWithItsPasswordOnStepTwo() {
        val activity = loginWith("ann@mail.example")
        activity.at(R.id.navigation_login_step_two)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login_password_layout).visibility)
        type(activity.findViewById(R.id.text_input_layout_password), "secret12")
        activity.click(R.id.btn_login_step_2)
        activity.at(R.id.navigation_home)
        assertTrue(prefs.getBoolean("login_displayed", false))
        assertEquals("Ann", prefs.getString("first_name_displayed", null))
        // The FCM token kept on the device must equal the device id the server stored for the
        // account at login.
        assertEquals(prefs.getString("fcm_token", null), StubServer.account("ann@mail.example")!!.deviceId)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = loginWith("ann@mail.example")
        activity.at(R.id.navigation_login_step_two)
        type(activity.findViewById(R.id.text_input_layout_password), "wrong-one")
        activity.click(R.id.btn_login_step_2)
        // dialog() waits for the app's own dialog (the one with a dialog_title view); texts()
        // gathers every shown TextView under its window.
        assertTrue(texts(dialog().window!!.decorView).contains(activity.getString(R.string.error_invalid_otp_password)))
        // Read once without waiting: after the refusal the app must still be on step two.
        assertEquals(R.id.navigation_login_step_two, nav(activity).currentDestination?.id)
    }

    @Test
    fun phoneAccountLogsInWithTheOtpItWasSent() {
        val activity = loginWith("0771234567")
        activity.at(R.id.navigation_login_step_two)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login_otp_layout).visibility)
        // The OTP is read back from the server's record of the account, and its four characters go
        // one per input box.
        val otp = StubServer.accountByPhone("0771234567")!!.otp!!
        listOf(R.id.inpOtp1, R.id.inpOtp2, R.id.inpOtp3, R.id.inpOtp4).forEachIndexed { i, id ->
            type(activity.findViewById(id), otp[i].toString())
        }
        activity.click(R.id.btn_login_step_2)
        activity.at(R.id.navigation_home)
        assertTrue(prefs.getBoolean("login_displayed", false))
    }

    @Test
    fun wrongOtpIsRefusedAndResendSendsANewOne() {
        val activity = loginWith("0771234567")
        activity.at(R.id.navigation_login_step_two)
        val first = StubServer.accountByPhone("0771234567")!!.otp!!
        // Adds one and wraps within four digits so the code always differs yet keeps its length,
        // e.g. "0042" gives "0043" and "9999" gives 10000 mod 10000 = 0, padded to "0000".
        val wrong = (first.toInt() + 1).mod(10000).toString().padStart(4, '0')
        listOf(R.id.inpOtp1, R.id.inpOtp2, R.id.inpOtp3, R.id.inpOtp4).forEachIndexed { i, id ->
            type(activity.findViewById(id), wrong[i].toString())
        }
        activity.click(R.id.btn_login_step_2)
        assertTrue(texts(dialog().window!!.decorView).contains(activity.getString(R.string.error_auth_failed)))
        // The error dialog is dismissed first, so that the next dialog() call finds the resend
        // confirmation rather than this one.
        dialog().findViewById<View>(R.id.button_positive).performClick()

        activity.click(R.id.btn_re_send_otp)
        dialog().findViewById<View>(R.id.button_positive).performClick()
        // Passes only once the stored OTP has moved off the first one and matches the server's new
        // code, proving the resend reached both sides.
        waitUntil { prefs.getString("otp", null) != first && prefs.getString("otp", null) == StubServer.accountByPhone("0771234567")!!.otp }
        assertEquals(R.id.navigation_login_step_two, nav(activity).currentDestination?.id)
    }

    @Test
    fun anExpiredOtpIsRefused() {
        val activity = loginWith("0771234567")
        activity.at(R.id.navigation_login_step_two)
        val otp = StubServer.accountByPhone("0771234567")!!.otp!!
        (screen(activity) as LoginStepTwoFragment).seconds = 2
        // With the countdown cut to 2 seconds, idling 5 seconds of looper time runs it past zero.
        // This should show the expiry text and the resend button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("OTP expired", activity.findViewById<TextView>(R.id.count_down).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_re_send_otp).visibility)
        // The correct, unexpired-at-send code is typed, yet it must be refused because the
        // countdown ran out.
        listOf(R.id.inpOtp1, R.id.inpOtp2, R.id.inpOtp3, R.id.inpOtp4).forEachIndexed { i, id ->
            type(activity.findViewById(id), otp[i].toString())
        }
        activity.click(R.id.btn_login_step_2)
        assertTrue(texts(dialog().window!!.decorView).contains(activity.getString(R.string.error_auth_failed)))
    }

    @Test
    fun changeNumberClearsTheLoginAndGoesBack() {
        val activity = loginWith("0771234567")
        activity.at(R.id.navigation_login_step_two)
        activity.click(R.id.btn_change_number)
        activity.at(R.id.navigation_login)
        // An empty default reads the same whether phone_number was cleared or removed, while otp
        // must be gone entirely.
        assertEquals("", prefs.getString("phone_number", ""))
        assertEquals(null, prefs.getString("otp", null))
    }

    @Test
    fun unknownOrEmptyInputOffersRegistering() {
        val activity = loginWith("nobody@mail.example")
        // For an account the server does not know, the dialog's positive button leads to
        // registration.
        dialog().findViewById<View>(R.id.button_positive).performClick()
        activity.at(R.id.navigation_register)

        // Empty input is met with a platform AlertDialog rather than the app's own, so it is found
        // through ShadowAlertDialog and its standard positive button.
        val again = loginWith("")
        val prompt = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        again.at(R.id.navigation_register)
    }

    @Test
    fun forgotLinkOpensTheResetScreen() {
        val activity = startReturning()
        activity.click(R.id.btn_forgot_account)
        activity.at(R.id.navigation_reset_password)
    }

    @Test
    fun googleSignInSendsTheIdTokenAndLogsIn() {
        val activity = startReturning()
        activity.click(R.id.google_singIn_layout)
        // The click starts the sign-in intent for a result; the test answers as the user would,
        // with an email and display name, from which GoogleSignIn builds the ID token.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "gina@mail.example").putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Gina Silva"))
        activity.at(R.id.navigation_home)
        // The server's new account takes its first name from the first word of the display name.
        assertEquals("Gina", StubServer.account("gina@mail.example")!!.firstName)
        assertEquals("gina@mail.example", prefs.getString("email_displayed", null))
        // Opening the menu tab and waiting for its logout button shows the app now treats the user
        // as logged in.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_menu
        waitUntil { activity.findViewById<View>(R.id.buttonLogout) != null }
        assertEquals("gina@mail.example", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun facebookCallbackSendsTheIdTokenAndLogsIn() {
        val activity = startReturning()
        val login = screen(activity) as LoginFragment
        // No button is clicked: the result goes straight to the fragment's callback manager under
        // REQUEST_CODE_LOGIN, where LoginManager turns it into an access token.
        login.callbackManager.onActivityResult(LoginManager.REQUEST_CODE_LOGIN, Activity.RESULT_OK,
            Intent().putExtra(LoginManager.EXTRA_EMAIL, "finn@mail.example").putExtra(LoginManager.EXTRA_NAME, "Finn Fox"))
        activity.at(R.id.navigation_home)
        // StubServer.requests is searched for a verifyWithIDToken call whose body names the token
        // type as facebook.
        assertTrue(StubServer.requests.any { "verifyWithIDToken" in it && "\"tokenType\":\"facebook\"" in it })
    }
}
