/*
 * Shows the notifications for a token passed in the fragment arguments under "token2". On view
 * creation it shows a loading dialog, sends a GET request with the token as a query parameter, and
 * hands the shared notiItem list to the adapter at once. The Volley callback later fills that same
 * list, notifies the adapter and dismisses the dialog. Empty results and request errors reveal the
 * empty-state text and icon. Tapping a row opens MainActivity with that entry's fields, and both
 * the back button and system back replace this fragment with HomeListingFragment.
 */
package com.briretor.notifications

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.briretor.R
import com.briretor.base.BaseFragment
import com.briretor.databinding.FragmentNotificationsBinding
import com.briretor.home.home.HomeListingFragment
import com.briretor.main.MainActivity
import com.briretor.util.ProgressDialog

import java.util.ArrayList

import org.json.JSONObject

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(),
    AdapterView.OnItemClickListener {
    private var arrayList: ArrayList<NotificationList>? = null
    private var itemAdapter: NotificationAdapter? = null
    private var listView: ListView? = null
    /**
     * Shown in onViewBindingCreated and dismissed on the blank-token path and on every response
     * and error path of the request.
     */
    private var loadingDialog = ProgressDialog()
    /**
     * The single list shared by the adapter, the response callback and onItemClick; loadPage
     * returns this same reference, so rows added later show up in the adapter.
     */
    var notiItem = ArrayList<NotificationList>()
    val URL = "https://api.example/AppService/rest/notificationService/getAllNotifications"

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsBinding
        get() = FragmentNotificationsBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentNotificationsBinding,
        savedInstanceState: Bundle?
    ) {

        val emptyNoti = view.findViewById<View>(R.id.notification_empty) as TextView
        val emptyNotiIcon = view.findViewById<View>(R.id.notification_icon) as ImageView
        // The dialog goes up before the token is checked, so every branch below has to dismiss it.
        loadingDialog.showLoadingDialog(requireActivity(), null)
        val fcm = arguments?.getString("token2", null)
        Log.d("FCM====",fcm.toString())
        // fcm is null when the argument is missing, so the !! throws before the empty check; a
        // blank token closes the loading dialog and shows the empty state without any request.
        if (fcm!!.length == 0 || fcm.toString()==null){
            loadingDialog.dismissLoadingDialog()
            emptyNoti.visibility = View.VISIBLE
            emptyNotiIcon.visibility = View.VISIBLE
        }else {
            // The token is appended as is, so a token of abc gives URL + "?fcmtoken=abc".
            val url = URL + "?fcmtoken=" + fcm
            Log.d("url====", url)
            listView = view.findViewById<View>(R.id.NotificationListView) as ListView?
            arrayList = ArrayList()
            // loadPage returns before the response arrives, so the size logged next counts only
            // the items that were in the list before this request.
            notiItem = loadPage(url, fcm)
            Log.d("=========", notiItem.size.toString())
            // The adapter wraps notiItem itself, so rows the callback appends appear once
            // notifyDataSetChanged runs.
            itemAdapter = NotificationAdapter(requireActivity(), notiItem)
            listView?.adapter = itemAdapter
            listView?.onItemClickListener = this
        }
        binding.BackButton.setOnClickListener(View.OnClickListener {
            val fragment: Fragment = HomeListingFragment()
            fragmentManager!!.beginTransaction().replace(R.id.fragment_container, fragment)
                .commit()
        })
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. It is enabled from the start and takes over system back while the view
        // exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {

                    val fragment: Fragment = HomeListingFragment()
                    fragmentManager!!.beginTransaction().replace(R.id.fragment_container, fragment)
                        .commit()
                }
            })
    }

    /**
     * Only ever makes the empty-state views visible and never hides them, so when the list has
     * items they keep the visibility the layout gives them.
     */
    fun notiCount(){
        val emptyNoti = binding.notificationEmpty
        val emptyNotiIcon= binding.notificationIcon
        if (notiItem.size == 0) {
            emptyNoti.visibility = View.VISIBLE
            emptyNotiIcon.visibility = View.VISIBLE
        }

    }

    /**
     * Creates a new request queue on each call, enqueues one GET, and returns notiItem
     * immediately; all parsing happens later in the response callback.
     */
    private fun loadPage(url: String?, token: String): ArrayList<NotificationList> {
        val queue = Volley.newRequestQueue(context)
        val stringRequest = StringRequest(
            Request.Method.GET,
            url,
            { response ->
                val obj = JSONObject(response)

                // STATUS is compared through toString, so either a numeric 200 or the string "200"
                // passes.
                if (obj.get("STATUS").toString() == "200") {
                    val payload =obj.getJSONObject("DATA").toString()
                    val jsonData = JSONObject(payload)

                        // An empty result is matched on the exact serialized text, where the list
                        // is a string "[]" rather than a JSON array; on this branch the loading
                        // dialog is dismissed and notiCount shows the empty state.
                        if (jsonData.toString()=="{\"notificationlist\":\"[]\"}"){
                            Log.d("ARRAY====",jsonData.toString())
                            loadingDialog.dismissLoadingDialog()
                            notiCount()
                        }else {
                            // Parses the full response again to read DATA.notificationlist as a
                            // JSONArray.
                            val parentObject = JSONObject(obj.toString())
                            val notificationArray =
                                parentObject.getJSONObject("DATA")
                                    .getJSONArray("notificationlist")
                            Log.d("ARRAY 2 ---",notificationArray.toString() )
                            // Each element must carry body, title, imageUrl, notificationID and
                            // pageURL, because getString throws a JSONException for any missing
                            // key.
                            for (i in 0 until notificationArray.length()) {
                                val childObject = notificationArray.getJSONObject(i)
                                val notifi_body = childObject.getString("body")
                                val notifi_title = childObject.getString("title")
                                val notifi_url = childObject.getString("imageUrl")
                                val notifi_id = childObject.getString("notificationID")
                                val notifi_pageURL = childObject.getString("pageURL")
                                // For example, a pageURL of "a\/b" is stored as "a/b".
                                val pageURL =
                                    notifi_pageURL.replace("\\", "") //Strip backslashes from the page URL
                                // The request token is stored in every item alongside the parsed
                                // fields, in the constructor's argument order.
                                notiItem.add(
                                    NotificationList(
                                        notifi_body,
                                        notifi_title,
                                        notifi_url,
                                        token,
                                        notifi_id,
                                        pageURL
                                    )
                                )
                            }
                            // The adapter is refreshed after all rows are appended, then the
                            // dialog is dismissed, and only then is the list size checked.
                            itemAdapter?.notifyDataSetChanged()
                            loadingDialog.dismissLoadingDialog()
                            notiCount()
                        }
                    } else {
                    // Any STATUS other than 200 adds no rows, so notiCount shows the empty state
                    // when the list was already empty.
                    itemAdapter?.notifyDataSetChanged()
                    loadingDialog.dismissLoadingDialog()
                    notiCount()
                }
            }
        ) { _ -> //Handle error
            loadingDialog.dismissLoadingDialog()
            val emptyNoti = binding.notificationEmpty
            val emptyNotiIcon = binding.notificationIcon
                emptyNoti.visibility = View.VISIBLE
                emptyNotiIcon.visibility = View.VISIBLE
        }
        queue.add(stringRequest)

        return notiItem
    }

    override fun internetAvailable(url: String, status: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes notiItem directly, and that is the same list the adapter displays.
        val notiList= notiItem[position]

        // MainActivity receives the tapped entry's title, body and page URL as string extras.
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("title", notiList.title)
        intent.putExtra("body", notiList.body)
        intent.putExtra("url", notiList.pageURL)
        intent.putExtra("title", notiList.pageURL)
        startActivity(intent)

    }


}
