// The start command's launcher (README: "Start"). Robolectric is the app's host here: this starts the
// stub server, launches the manifest's launcher activity with the real application, lets the main
// looper run, and prints which screen shows and its visible texts. Run through surefire, which sets up
// Robolectric; the default test run leaves it out.
package launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Started before the activity is built, so requests made during setup find the server
        // already listening.
        StubServer.startForTests()
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // -Dlink=URL starts it as a link would (VIEW), -DpageURL=URL as a tapped notification does
        System.getProperty("link")?.let { launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)) }
        System.getProperty("pageURL")?.let { launch.putExtra("pageURL", it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // -Dseconds=N sets how long the app runs; the default is 5 seconds of wall time.
        val end = System.currentTimeMillis() + (System.getProperty("seconds") ?: "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            // Robolectric's main looper only runs posted work when idled; the sleep gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
        // A destination without a label falls back to the shown fragment's class name.
        println("== ${activity.javaClass.simpleName}: ${host?.navController?.currentDestination?.label
            ?: host?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName}")
        host?.childFragmentManager?.primaryNavigationFragment?.let { shown ->
            println("   screen: ${shown.javaClass.simpleName}" +
                shown.childFragmentManager.fragments.joinToString("") { " > " + it.javaClass.simpleName })
        }
        show(activity.window.decorView)
        StubServer.stopForTests()
    }

    private fun show(view: View) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        when (view) {
            is WebView -> println("   page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> view.text?.takeIf { it.isNotBlank() }?.let { println("   \"$it\"") }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
