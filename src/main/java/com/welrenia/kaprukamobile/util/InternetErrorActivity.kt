/*
 * Shows a no-connection screen whose retry button checks connectivity. Once a usable network
 * exists, the activity finishes with RESULT_OK so the launching screen can go on. While the device
 * is offline, retry taps leave the screen open, and a back press finishes it with the default
 * canceled result.
 */
package com.welrenia.kaprukamobile.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welrenia.kaprukamobile.databinding.FragmentNoInterNetConnectionBinding

class InternetErrorActivity : AppCompatActivity() {
    private lateinit var binding: FragmentNoInterNetConnectionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNoInterNetConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
    }
    private fun setListener() {
        binding.RetryEnableNotificationButton.setOnClickListener {
            if (checkConnection()) {
                val conData = Intent()
                setResult(RESULT_OK, conData)
                finish()
            }
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. Any
     * other transport, no active network or an exception gives false.
     */
    fun checkConnection(): Boolean {
        try {
            val conManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and later this reads the capabilities of the active network; older
            // versions fall back to NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = conManager.activeNetwork ?: return false
                val activeNetwork = conManager.getNetworkCapabilities(network) ?: return false
                return when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                return try {
                    conManager.activeNetworkInfo?.isConnected ?: false
                } catch (e: Exception) {
                    false
                }
            }
        } catch (ed: Exception) {
            // This is the app's own Log, which writes only in debug builds, so in release builds
            // this failure is silent.
            Log.e("Error", "Error in getting network status")
        }
        return false
    }
}
