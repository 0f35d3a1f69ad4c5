/*
 * MainActivity hosts the navigation graph and starts the Play in-app update check. It fetches the
 * category XML on a worker thread and opens either a deep link or the screen chosen by the view
 * model. In onCreate, the update check and the XML thread start first, then navigation is set up
 * and finalUri is read from the launch intent. After that, every state the view model emits goes
 * through handle. The update type, MY_REQUEST_CODE and the listener connect the update flow,
 * onResume, onActivityResult and onDestroy. Fragment replacement and the connectivity callback are
 * reached through the LoadWebViewListener and public methods.
 */
package com.welrenia.kaprukamobile.main

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.callbacks.LoadWebViewListener
import com.welrenia.kaprukamobile.data.repositories.PreferenceManager
import com.welrenia.kaprukamobile.databinding.ActivityMainBinding
import com.welrenia.kaprukamobile.home.home.categoryNameArray
import com.welrenia.kaprukamobile.home.menu.subUrl
import com.welrenia.kaprukamobile.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), LoadWebViewListener {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var binding: ActivityMainBinding

    /**
     * Stays null until receiverCallbackForInternet is called, and a new call replaces it; while
     * null, startForResult notifies nobody.
     */
    private var receiverCallback: ReceiverCallback? = null
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Every update branch tests this value: with IMMEDIATE, onResume resumes a stalled update,
     * while the listener code in onCreate and onDestroy applies only to FLEXIBLE.
     */
    private val updateType: Int = AppUpdateType.IMMEDIATE
    private lateinit var navController: NavController

    private var bundle: Bundle? = null
    /**
     * Passed to startUpdateFlowForResult so onActivityResult can tell the update flow's result
     * from other results.
     */
    private val MY_REQUEST_CODE = 1234
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Registration is paired with the unregister in onDestroy under the same condition, so the
        // listener cannot outlive the activity.
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateUpdateListener)
        }
        // Returns at once; the update flow starts later from the success listener, if at all.
        checkForAppUpdates()
        savedInstanceState?.let {
            super.onSaveInstanceState(it)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load the navigation categories in the background, so a slow network doesn't hold the start
        try {
            // loadXML catches its own exceptions, so a failed download only logs and the thread
            // ends; the surrounding try covers just creating and starting the thread.
            val thread = Thread {
                loadXML()
            }
            thread.start()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Throws if the layout has no NavHostFragment under this id, so navController must come
        // from this lookup before any navigate call.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(destinationChangeListener)

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "notification_name",
                    NotificationManager.IMPORTANCE_LOW,
                )
            )
        }
        var finalUri: Uri? = null
        (intent.extras ?: Bundle()).let { bundle ->
            val action: String? = intent.action
            val data: Uri? = intent.data
            if (Intent.ACTION_VIEW == action && data != null) {
                finalUri = data
            } else {
                Log.d("FireB Link-----", bundle.keySet().joinToString())
                var deepLink = ""
                for (key in bundle.keySet()) {
                    val value = intent.extras?.get(key)
                    // Once a value is found, later keys are ignored; an empty or null value leaves
                    // deepLink empty so a later matching key can still fill it.
                    if (deepLink.isEmpty()) {
                        if (key == "pageURL" || key == "title") {
                            deepLink = (value as String?) ?: ""
                        }
                    }
                }
                if (deepLink.isNotEmpty()) {
                    finalUri = deepLink.toUri()
                }
            }
        }

        // Asks the view model to work out the screen; the collection below routes each resulting
        // state through handle.
        viewModel.screenHandler()

        // Collected in lifecycleScope, so it stops when the activity is destroyed; finalUri is
        // captured once, so while it is set, each emission reopens the link instead of the state's
        // screen.
        viewModel.stateFlow.onEach { state ->
            handle(state,finalUri)
        }.launchIn(lifecycleScope)

    }
    private fun loadXML() {
        try {
            // openStream blocks on the network, which is why this runs only on the worker thread.
            val connection = URL("https://shop.example/main_navigation.xml")
            val inputStream = connection.openStream()
            val reader = BufferedReader(InputStreamReader(inputStream))

            val xmlContentBuilder = StringBuilder()
            val buffer = CharArray(8192)
            var read: Int

            // read returns the number of chars filled or -1 at end, and appendRange copies only
            // those chars, so a short final read adds no stale buffer data.
            while (reader.read(buffer, 0, buffer.size).also { read = it } != -1) {
                xmlContentBuilder.appendRange(buffer, 0, read)
            }

            reader.close()
            inputStream.close()

            val xmlContent = xmlContentBuilder.toString()

            val xmlMapper = XmlMapper()
            val mapper = ObjectMapper()

            // The XML is turned into a tree, then a Map, then a JSON string, so that org.json can
            // read the "category" array.
            val tree = xmlMapper.readTree(ByteArrayInputStream(xmlContent.toByteArray()))
            val map = mapper.convertValue(tree, Map::class.java)

            val jsonString = mapper.writeValueAsString(map)
            val jsonObj = JSONObject(jsonString)
            // Throws if "category" is missing or not an array; the last catch logs it and
            // categoryNameArray keeps its earlier value.
            val catArray = jsonObj.getJSONArray("category")

            // Written from the worker thread with no waiting on the UI side, so readers may see
            // the earlier value until this runs.
            categoryNameArray = catArray

        } catch (e: UnknownHostException) {
            Log.e("loadXML", "Unable to resolve host: ${e.message}")
        } catch (e: IOException) {
            Log.e("loadXML", "I/O Error: ${e.message}")
        } catch (e: Exception) {
            Log.e("loadXML", "Error: ${e.message}")
        }
    }

    /*Review Controller*/
    private fun activateInAppReview() {
        // Two asynchronous steps: first obtain a ReviewInfo, then launch the flow with it. Nothing
        // happens if the request fails or returns null.
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { taskResultInfo ->
            if (taskResultInfo.isSuccessful) {
                val reviewInfo: ReviewInfo? = taskResultInfo.result
                Log.d(
                    "======",
                    "APP REVIEW"
                )
                if (reviewInfo != null) {
                    val launchReviewFlow =
                        manager.launchReviewFlow(this@MainActivity, reviewInfo)
                    // Completion only means the flow ended; the Play review API does not report
                    // whether a review was left.
                    launchReviewFlow.addOnCompleteListener { reviewTask ->
                        Log.d(
                            "======",
                            "show REVIEW--- $reviewTask"
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered in onCreate but ignores every change.
     */
    private val destinationChangeListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ -> }

    /**
     * A deep link takes precedence on every state; a null mainNavigation leaves the current screen
     * unchanged.
     */
    private fun handle(state: MainViewState,finalUri : Uri?) {
        finalUri?.let { deepLinkUri ->
            activateDeeplink(deepLinkUri)
        } ?: run {
            when (state.mainNavigation) {
                Onboard -> navigate(Paths.URI_ONBOARD)
                Location -> navigate(Paths.URI_LOCATION)
                Login -> navigate(Paths.URI_LOGIN)
                ForgotPassword -> navigate(Paths.URI_FORGOT_PASSWORD)
                Home -> navigate(Paths.URI_HOME)
                null -> Unit
            }
        }
    }

    override fun onNavigateUp() = navController.navigateUp()

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * The transaction is committed asynchronously, so the new fragment is not in place when this
     * returns.
     */
    override fun reLoadWebView(fragment: Fragment, isSearch: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment);
            commit()
        }
    }

    /* Register Internet Connectivity Callback*/
    fun receiverCallbackForInternet(receiverCallback: ReceiverCallback) {
        this.receiverCallback = receiverCallback
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK notifies the callback, with an empty string
     * and true.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            receiverCallback?.internetAvailable("", true)
        }
    }

    /* Navigation Method*/
    fun navigation(destination: Int, bundle: Bundle) {
        // Shares navigationOptionsBlock with navigate, so both clear the back stack.
        navController.navigate(destination, bundle, navOptions(navigationOptionsBlock))
    }

    private fun navigate(uri: Uri) {
        navController.navigate(uri, navOptions(navigationOptionsBlock))
    }

    /**
     * The link is stored in the shared subUrl and also passed as "url" in the bundle before the
     * home destination opens. An exact match on the review URL also starts the in-app review.
     */
    private fun activateDeeplink(uri: Uri) {
        try {
            uri.toString().let {
                if (it.isNotEmpty()) {
                    subUrl = it
                    val bundle = Bundle().apply {
                        putString("url", it)
                        putString("ScreenType", "menuFragment")
                    }
                    navigation(Paths.HOME_ID, bundle)
                    if (it == "https://shop.example/tools/review_trigger.jsp") {
                        activateInAppReview()
                        Log.d("MainActivity URL", it)
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * launchSingleTop keeps a second copy of the top destination off the stack. popUpTo the graph
     * with inclusive removes every earlier entry, so the destination becomes the only one on the
     * back stack.
     */
    private val navigationOptionsBlock: NavOptionsBuilder.() -> Unit = {
        launchSingleTop = true
        popUpTo(R.id.nav_graph) {
            inclusive = true
        }
    }

    private fun checkForAppUpdates() {
        // An asynchronous Play task; if it fails, no listener runs and no update is offered.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(updateType)
            val isAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            // Both checks are needed: an update can be available but not allowed as IMMEDIATE.
            if (isUpdateAllowed && isAvailable) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, updateType, this@MainActivity, MY_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * DOWNLOADED shows a notice and then completes the update after a delay; INSTALLED only shows
     * a notice.
     */
    private val installStateUpdateListener = InstallStateUpdatedListener { installState: InstallState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(
                applicationContext,
                "Download successful. Restarting app in 5 seconds.",
                Toast.LENGTH_LONG
            ).show()
            lifecycleScope.launch {
                restartAppAfterUpdate(this@MainActivity)
            }
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            Toast.makeText(applicationContext, "App update installed", Toast.LENGTH_SHORT).show()
        }
    }

    /* Completes a downloaded flexible update, which restarts the app */
    private suspend fun restartAppAfterUpdate(activity: MainActivity) {
        // 5000 ms, matching the five seconds announced in the toast; completeUpdate then installs
        // the update and restarts the app.
        delay(5000)
        activity.appUpdateManager.completeUpdate()
    }

    override fun onResume() {
        super.onResume()
        // An immediate update that was left unfinished, for example because the user left the app,
        // reports DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS and is resumed here.
        if (updateType == AppUpdateType.IMMEDIATE) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, updateType, this@MainActivity, MY_REQUEST_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        // Rethrowing makes a failed resume crash the activity instead of being
                        // logged.
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == MY_REQUEST_CODE) {
            // Any result other than OK, cancellation included, shows a message and runs the check
            // again, so the immediate flow reappears while an update is still available.
            if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    "Update failed. Please try again.",
                    Toast.LENGTH_LONG
                ).show()

                checkForAppUpdates()
            }
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val path = intent.data?.path
        if (path == "/getapp") {
            // data is non-null here because its path matched "/getapp".
            val uri = intent.data!!.buildUpon()
                .path("/")
                .build()
            activateDeeplink(uri)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the listener does not hold this activity after
        // it is destroyed.
        if (updateType == AppUpdateType.FLEXIBLE)
            appUpdateManager.unregisterListener(installStateUpdateListener)
    }
}
