package com.welrenia.kaprukamobile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welrenia.kaprukamobile.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Starts the app as a device would and waits for it, for the tests. */
object TestApp {
    /**
     * Robolectric makes a new application for every test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The app's own settings file, named after the package; tests seed and read the keys the app
     * uses.
     */
    val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * setup() runs the activity through create, start and resume. The splash may still be showing
     * when it returns.
     */
    fun start(intent: Intent = Intent(context, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screen that the nav host shows. */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** Runs the main looper until [done] holds (or fails after [seconds]). */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Idles before each check, so work posted by the last action runs before done() is
            // asked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Throws IllegalStateException("timed out"); the default end is now plus 10 × 1000 ms.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives other threads, such as replies from the stub server, time to arrive between
            // idles.
            Thread.sleep(20)
        }
    }

    /** Starts the app and waits until the first screen after the splash shows. */
    fun startPastSplash(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        val activity = start(intent).get()
        waitUntil { nav(activity).currentDestination?.id != R.id.navigation_splash }
        return activity
    }

    /** The visible texts under [view], e.g. of a dialog's or the activity's window. */
    fun texts(view: View): List<String> = when {
        // isShown is false if this view or any ancestor is hidden, so hidden subtrees give no
        // text.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Starts the app for a user past the onboarding (logged in or not) and waits for its first screen. */
    fun startReturning(loggedIn: Boolean = false): MainActivity {
        // commit writes before the activity starts and reads these keys.
        prefs.edit().putBoolean("onboard_displayed", true).putBoolean("login_displayed", loggedIn).commit()
        return startPastSplash()
    }

    /** Waits for the app's own message dialog (util.AlertDialogs) and gives its texts. */
    fun dialog(): Dialog {
        var found: Dialog? = null
        // Only showing dialogs with dialog_title count, so platform AlertDialogs and dismissed
        // dialogs are passed over; the newest match wins.
        waitUntil { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_title) != null }; found != null }
        return found!!
    }

    /**
     * A TextInputLayout without an EditText falls through to the TextView cast and throws
     * ClassCastException.
     */
    fun type(view: View, text: String) {
        (view as? com.google.android.material.textfield.TextInputLayout)?.editText?.setText(text)
            ?: (view as TextView).setText(text)
    }
}
