/*
 * Callback contract that receives a URL together with a boolean status for internet availability.
 */
package com.briretor.main

interface ReceiverCallback
{
    fun internetAvailable(url: String, status:Boolean)
}
