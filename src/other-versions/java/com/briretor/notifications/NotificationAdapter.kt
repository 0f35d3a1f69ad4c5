/*
 * Shows a list of notifications as cards and lets the user dismiss each one. The list view calls
 * getCount and getView; getView builds a card, fills in the title and body, and wires up the close
 * icon. A click drops that entry from the shared arrayList, redraws the list and sends a Volley
 * request carrying the entry's token and id.
 */
package com.briretor.notifications

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.briretor.R

import org.json.JSONObject

/**
 * Endpoint the close button's request goes to; the token and id are added to it as query
 * parameters.
 */
val URL = "https://api.example/AppService/rest/notificationService/removeNotification"

class NotificationAdapter(var context: Context, var arrayList: ArrayList<NotificationList>) : BaseAdapter() {


    /**
     * The row count reads arrayList directly, so a removal in the click handler shrinks the list
     * on the next redraw.
     */
    override fun getCount(): Int {
        Log.d("arrayList COUNT", arrayList.size.toString())
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (arrayList.size == 0) {
            println(arrayList.size)
        }
        // A new card is inflated on every call and convertView is not reused, so each row gets its
        // own views and click listener.
        var view: View = View.inflate(context, R.layout.notification_card, null)

        var icon: ImageView = view.findViewById(R.id.notification_icon)
        var title: TextView = view.findViewById(R.id.notification_title)
        var body: TextView = view.findViewById(R.id.notification_body)
        var cancel: ImageView = view.findViewById(R.id.notification_close)


        // The position, token and id are read here once and captured by the click listener below.
        val item = arrayList[position]

        title.setText(item.title)

        body.setText(item.body)

        val token = item.token

        val id = item.id

        Log.d(TAG, "--- WORKING TITLE---" + item.title)
        Log.d(TAG, "--- WORKING BODY---" + item.body)
        Log.d(TAG, "--- WORKING TOKEN---" + item.token)
        Log.d(TAG, "--- WORKING PAYLOAD---" + item.pageURL)
        Log.d(TAG, "--- WORKING ID--" + item.id)


        // Removes the item locally and tells the server to drop it
        cancel.setOnClickListener {
            // For example, token abc and id 7 give URL?fcmtoken=abc&removeid=7; both values are
            // appended as they are.
            val value = URL + "?" + "fcmtoken=" + token + "&removeid=" + id

            // notifyDataSetChanged must follow the removal so the list view counts the rows again
            // and rebinds the remaining cards.
            arrayList.removeAt(position)
            notifyDataSetChanged()

            Toast.makeText(context, "Deleted", Toast.LENGTH_LONG).show()
            Log.d("ARRAY SIZE ===", arrayList.size.toString())

            Log.d("--- Adapter close ---", position.toString())
            Log.d("--- Adapter URL ---", value)

            val queue = Volley.newRequestQueue(context)

            // A success response is ignored and a failure is only logged, so the local removal
            // stays either way.
            val getRequest: StringRequest = object : StringRequest(Request.Method.GET, value,
                    Response.Listener {},
                    Response.ErrorListener { error ->
                        Log.i("This is the error", "Error :" + error.toString())
                    }
            ) {

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    // The body is a JSON object holding the full request URL, such as {"url":
                    // value}, encoded as UTF-8.
                    val bodyParams = HashMap<String, String>()
                    bodyParams["url"] = value
                    return JSONObject(bodyParams).toString().toByteArray(Charsets.UTF_8)
                }

                override fun getBodyContentType(): String {
                    return "application/json"
                }
            }
            queue.add(getRequest)
        }

        return view
    }
}
