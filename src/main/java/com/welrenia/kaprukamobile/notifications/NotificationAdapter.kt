/*
 * Backs a list view with notification cards built from a mutable list, one card per entry. Each
 * card shows the entry's title and body. Its close button removes the entry from the list and
 * refreshes the view. It then sends a GET request to the removal endpoint, with the entry's token
 * and id as query parameters. The request's result is only logged, so the local removal stays in
 * place whether or not the server call succeeds.
 */
package com.welrenia.kaprukamobile.notifications

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.welrenia.kaprukamobile.R
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Base endpoint; the close handler appends fcmtoken and removeid query parameters to it.
 */
val URL = "https://notifications.example/AppService/rest/notificationService/removeNotification"

class NotificationAdapter(var context: Context, var arrayList: ArrayList<NotificationList>) :
        BaseAdapter() {

    override fun getCount(): Int {
        Log.d("arrayList COUNT", arrayList.size.toString())
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * Item ids are just positions, so they shift when an entry is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder", "SetTextI18n")
    override fun getView(position: Int, p1: View?, p2: ViewGroup?): View {
        if (arrayList.size == 0) {
            println(arrayList.size)
        }
        // A new card view is inflated on every call; the view passed in as p1 is not reused.
        val view: View = View.inflate(context, R.layout.notification_card, null)
        val icon: ImageView = view.findViewById(R.id.notification_icon)
        val title: TextView = view.findViewById(R.id.notification_title)
        val body: TextView = view.findViewById(R.id.notification_body)
        val close: ImageView = view.findViewById(R.id.notification_close)
        val notifyData = arrayList[position]
        title.text = notifyData.title
        body.text = notifyData.body
        val token  = notifyData.token
        val postURL = notifyData.pageURL
        val nfId = notifyData.id
        Log.d(ContentValues.TAG, "--- WORKING TITLE---${notifyData.title}")
        Log.d(ContentValues.TAG, "--- WORKING BODY---${notifyData.body}")
        Log.d(ContentValues.TAG, "--- WORKING TOKEN---${notifyData.token}")
        Log.d(ContentValues.TAG, "--- WORKING PAYLOAD---${notifyData.pageURL}")
        Log.d(ContentValues.TAG, "--- WORKING ID--${notifyData.id}")
        close.setOnClickListener {
            // Example: token abc and id 7 give URL + "?fcmtoken=abc&removeid=7"; the values are
            // inserted as they are, without URL encoding.
            val finalUrl = URL+"?fcmtoken=$token&removeid=${nfId}"
            // The position is captured when the card is built, so removal uses the index the card
            // had at that time.
            arrayList.removeAt(position)
            notifyDataSetChanged()
            Toast.makeText(context, "Deleted", Toast.LENGTH_LONG).show()
            Log.d("ARRAY SIZE ===", arrayList.size.toString())
            Log.d("--- Adapter close ---", position.toString())
            Log.d("--- Adapter URL ---", finalUrl)
            // A new request queue is created on each click.
            val queue = Volley.newRequestQueue(context)
            // Sends the removal request with the full URL as a JSON body
            val req = object : StringRequest(Request.Method.GET, finalUrl,
                    Response.Listener<String> { _ -> },
                    Response.ErrorListener { error ->
                        Log.i("This is the error", "Error :" + error.toString())
                    }) {
                override fun getBody(): ByteArray {
                    val bodyParams = HashMap<String, String>()
                    bodyParams["url"] = finalUrl
                    return JSONObject(bodyParams).toString().toByteArray()
                }

                override fun getBodyContentType(): String {
                    return "application/json"
                }
            }
            // Enqueuing sends the request asynchronously; a successful response is ignored and
            // errors are only logged.
            queue.add(req)
        }
        return view
    }
}
