/*
 * Fetches and lists notifications for the token passed in the fragment arguments. On view creation
 * it shows a loading dialog, builds the request from the token, and binds an adapter to the same
 * list that the request fills later. Without a token it dismisses the dialog and shows the empty
 * layout at once. The response callback appends parsed entries, refreshes the adapter, dismisses
 * the dialog and calls notiCount. The back button, system back and shop-now button each swap in
 * HomeListingFragment, and tapping a row opens MainActivity with that entry's data.
 */
package com.welrenia.kaprukamobile.notifications

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.databinding.FragmentNotificationsBinding
import com.welrenia.kaprukamobile.home.home.HomeListingFragment
import com.welrenia.kaprukamobile.main.MainActivity
import com.welrenia.kaprukamobile.util.ProgressDialog
import org.json.JSONArray
import org.json.JSONObject

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(), AdapterView.OnItemClickListener {

    private var listView: ListView? = null
    private var arrayList: ArrayList<NotificationList>? = null
    /**
     * Shared by the adapter and the response callback. loadPage returns this same instance, so
     * items appended later appear once notifyDataSetChanged runs.
     */
    var notiItem: ArrayList<NotificationList> = ArrayList()
    val URL = "https://service.example/AppService/rest/notificationService/getAllNotifications"
    private var itemAdapter: NotificationAdapter? = null
    private var loadingDialog = ProgressDialog()

    override val viewBinding:  (LayoutInflater, (ViewGroup?), Boolean) -> FragmentNotificationsBinding
        get() = FragmentNotificationsBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentNotificationsBinding,
        savedInstanceState: Bundle?
    ) {
        val emptyLayout: LinearLayout = view.findViewById(R.id.empty_notification_layout)
        // Shown before the token check, so the else branch, each success branch and the error
        // listener all dismiss it.
        loadingDialog.showLoadingDialog(requireActivity(), null)

        val token2 = arguments?.getString("token2", null)
        Log.d("FCM====",token2.toString())
        if (!token2.isNullOrEmpty() && token2.toString() != null) {

            // The token goes in unencoded; for example, the token "abc" yields the base URL
            // followed by "?fcmtoken=abc".
            val fullURL  = "$URL?fcmtoken=$token2"

            Log.d("url====",fullURL)
            listView = view.findViewById(R.id.NotificationListView)
            arrayList = ArrayList()

            notiItem=loadPage(fullURL,token2)
            Log.d("=========", notiItem.size.toString())
            // Volley delivers responses on the main thread, so this adapter is already set when
            // the callback calls notifyDataSetChanged.
            itemAdapter = NotificationAdapter(requireActivity(), notiItem)
            listView?.adapter = itemAdapter
            listView?.onItemClickListener = this
        }
        else
        {
            loadingDialog.dismissLoadingDialog()
            emptyLayout.visibility= View.VISIBLE

        }



        binding.BackButton.setOnClickListener {

            val fragment: Fragment = HomeListingFragment()
            val fragmentManager: FragmentManager = getFragmentManager()!!
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()

        }

        activity?.let { activity ->
            activity.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment: Fragment = HomeListingFragment()
                    val fragmentManager: FragmentManager = getFragmentManager()!!
                    fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
                }
            })
        }

        binding.shopNowBtn.setOnClickListener {

            val fragment: Fragment = HomeListingFragment()
            val fragmentManager: FragmentManager = getFragmentManager()!!
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()

        }
    }

    /**
     * Only ever shows the empty layout, when the list has no entries; it never hides it.
     */
    fun notiCount(){

        val emptyLayout: LinearLayout = binding.emptyNotificationLayout

         if (notiItem.size==0){
            emptyLayout.visibility= View.VISIBLE
         }
        
    }

    // Returns the shared list right away; it is filled when the response arrives.
    private fun loadPage(URL: String, token2: String):ArrayList<NotificationList> {


        // Each call creates a new request queue.
        val queue = Volley.newRequestQueue(context)
        val stringRequest = StringRequest(
            Request.Method.GET, URL,

            { response ->


                val jsonResponse = JSONObject(response)

                // Compares the status as text, so both a numeric 200 and the string "200" pass.
                if (jsonResponse.get("STATUS").toString()== "200")
                {
                    val jsonData=JSONObject(jsonResponse.getJSONObject("DATA").toString())
                    // A DATA object whose text is exactly this string, with the list sent as the
                    // string "[]" rather than an array, is treated as having no notifications: it
                    // adds nothing and shows the empty layout.
                    if (jsonData.toString()== "{\"notificationlist\":\"[]\"}") {

                        Log.d("ARRAY====",jsonData.toString())
                        loadingDialog.dismissLoadingDialog()
                        notiCount()
                    }else{


                        val nestedData = JSONObject(jsonResponse.toString()).getJSONObject("DATA")
                        // A missing or non-array notificationlist becomes an empty array, so the
                        // loop adds nothing and notiCount shows the empty layout.
                        val notificationList =nestedData.optJSONArray("notificationlist") ?: JSONArray()
                        Log.d("ARRAY 2 ---",notificationList.toString())
                        for (i in 0 until notificationList.length()) {

                            val obj = notificationList.getJSONObject(i)
                            // Each object must carry all five keys read here, and any backslashes
                            // left in pageURL are removed.
                            notiItem.add(NotificationList(obj.getString("body"), obj.getString("title"),obj.getString("imageUrl"),token2,obj.getString("notificationID"),obj.getString("pageURL").replace("\\","")))

                        }

                        itemAdapter?.notifyDataSetChanged()
                        loadingDialog.dismissLoadingDialog()
                        notiCount()

                    }

                } else {



                    // A non-200 status adds nothing, so the empty layout appears unless earlier
                    // items exist.
                    itemAdapter?.notifyDataSetChanged()
                    loadingDialog.dismissLoadingDialog()
                    notiCount()
                }

            },
            { error ->

                loadingDialog.dismissLoadingDialog()
                // On a network or HTTP error, the empty layout is shown whatever the list holds.
                val  emptyLayout: LinearLayout = binding.emptyNotificationLayout

                emptyLayout.visibility= View.VISIBLE




            })
// Add the request to the RequestQueue.
        queue.add(stringRequest)

        return notiItem


    }

    /**
     * Intentionally does nothing for this fragment.
     */
    override fun internetAvailable(url:String, status: Boolean) {
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The position indexes notiItem directly, because the adapter was built on this same list.
        val item: NotificationList = notiItem.get(position)

        // The extras carry the entry's fields to MainActivity.
        val i = Intent(requireActivity(), MainActivity::class.java)
        i.putExtra("title", item.title)
        i.putExtra("body", item.body)
        i.putExtra("url", item.pageURL)
        i.putExtra("title", item.pageURL)
        startActivity(i)

    }

}
