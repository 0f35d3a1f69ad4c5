/*
 * Callback contract that receives a URL and a boolean internet-availability status.
 */
package com.welrenia.kaprukamobile.main

interface ReceiverCallback {
    fun internetAvailable(url: String, status: Boolean);
}
