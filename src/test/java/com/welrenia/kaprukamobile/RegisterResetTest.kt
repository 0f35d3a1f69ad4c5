/*
 * Registers accounts and requests password-reset links through the real screens, with StubServer
 * holding one seeded account before each test. open reaches a screen by deep-link URI, and
 * register fills every field in form order and then presses sign up. message gathers the latest
 * dialog's texts, so each check reads the dialog and then dismisses it with its positive button.
 */
package com.welrenia.kaprukamobile

import android.view.View
import com.welrenia.kaprukamobile.TestApp.dialog
import com.welrenia.kaprukamobile.TestApp.nav
import com.welrenia.kaprukamobile.TestApp.prefs
import com.welrenia.kaprukamobile.TestApp.startReturning
import com.welrenia.kaprukamobile.TestApp.texts
import com.welrenia.kaprukamobile.TestApp.type
import com.welrenia.kaprukamobile.TestApp.waitUntil
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.util.Paths
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class RegisterResetTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = StubServer.startForTests()
        @JvmStatic @AfterClass fun stop() = StubServer.stopForTests()
    }

    @Before fun accounts() {
        StubServer.reset()
        // This seeded email makes the duplicate case fail with the user-exists message and lets
        // the reset case succeed.
        StubServer.addAccount("Ann", "Perera", "ann@mail.example", "0771234567", "secret12")
    }

    private fun MainActivity.at(destination: Int) = waitUntil { nav(this).currentDestination?.id == destination }

    private fun open(uri: android.net.Uri) = startReturning().apply {
        nav(this).navigate(uri)
        // Waits only for login to be left, not for a set destination, so the same helper serves
        // both the register and the reset URI.
        waitUntil { nav(this).currentDestination?.id != R.id.navigation_login }
    }

    private fun MainActivity.register(first: String, email: String, password: String, confirm: String) {
        type(findViewById(R.id.text_input_fname), first)
        type(findViewById(R.id.text_input_lname), "Silva")
        type(findViewById(R.id.text_input_email), email)
        type(findViewById(R.id.text_input_phone_number), "0711111111")
        type(findViewById(R.id.text_input_layout_password), password)
        type(findViewById(R.id.text_input_layout_password_confirm), confirm)
        findViewById<View>(R.id.btn_sign_up).performClick()
    }

    private fun message() = texts(dialog().window!!.decorView)

    @Test
    fun registeringCreatesTheAccountAndLogsIn() {
        val activity = open(Paths.URI_REGISTER)
        activity.register("Nimal", "nimal@mail.example", "secret34", "secret34")
        assertTrue(message().contains(activity.getString(R.string.success_desc_register)))
        dialog().findViewById<View>(R.id.button_positive).performClick()
        activity.at(R.id.navigation_home)
        assertTrue(prefs.getBoolean("login_displayed", false))
        assertEquals("Nimal", StubServer.account("nimal@mail.example")!!.firstName)
    }

    @Test
    fun eachRegisterErrorIsShown() {
        val activity = open(Paths.URI_REGISTER)
        // Each case changes one input of an otherwise valid form, and the dialog is dismissed
        // before the next case; the screen is expected to stay on register throughout.
        val cases = listOf(
            listOf("", "x@mail.example", "secret34", "secret34") to R.string.error_empty_name,
            listOf("Nimal", "not-an-email", "secret34", "secret34") to R.string.login_invalid_email,
            listOf("Nimal", "x@mail.example", "abc", "abc") to R.string.register_password_weak,
            listOf("Nimal", "x@mail.example", "secret34", "secret35") to R.string.register_password_match,
            listOf("Nimal", "ann@mail.example", "secret34", "secret34") to R.string.error_user_exist,
        )
        for ((input, error) in cases) {
            activity.register(input[0], input[1], input[2], input[3])
            // Passing the string as the message makes a failing case name the text it expected.
            assertTrue(activity.getString(error), message().contains(activity.getString(error)))
            dialog().findViewById<View>(R.id.button_positive).performClick()
        }
        assertEquals(R.id.navigation_register, nav(activity).currentDestination?.id)
    }

    @Test
    fun resetSendsTheLinkAndShowsEachError() {
        val activity = open(Paths.URI_FORGOT_PASSWORD)
        val reset = TestApp.screen(activity)
        // Detaching and reattaching rebuilds the view on the same fragment; the count below then
        // expects each reset click to show exactly one titled dialog.
        reset.parentFragmentManager.beginTransaction().detach(reset).commitNow()
        reset.parentFragmentManager.beginTransaction().attach(reset).commitNow()
        val email = activity.findViewById<android.widget.EditText>(R.id.input_layout_email)
        // The cases run in order: an unknown email, a bad format, and then the seeded email, which
        // is the only one expected to send a link.
        for ((input, shown) in listOf("nobody@mail.example" to R.string.error_user_not_exist,
                "ann@" to R.string.login_invalid_email, "ann@mail.example" to R.string.success_forgot_password)) {
            email.setText(input)
            activity.findViewById<View>(R.id.button_reset).performClick()
            assertTrue(activity.getString(shown), message().contains(activity.getString(shown)))
            assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.dialog_title) != null })
            dialog().findViewById<View>(R.id.button_positive).performClick()
        }
        assertEquals(listOf("ann@mail.example"), StubServer.resetLinksSent())
        // A successful send is expected to clear the email field.
        assertEquals("", email.text.toString())
        activity.findViewById<View>(R.id.btn_back).performClick()
        activity.at(R.id.navigation_login)
    }
}
