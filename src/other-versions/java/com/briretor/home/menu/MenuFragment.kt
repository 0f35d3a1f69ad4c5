/*
 * Shows the app menu by turning the categoryNameArray JSON into header rows in listData, giving
 * them to MenuAdapter, and handling the login/logout button. On view creation it loads the menu
 * only when a connection is available and otherwise shows the no-internet screen. It then fetches
 * FirebaseAuth and labels the button from preferenceManager.checkLogin. Tapped menu entries come
 * back through subMenuClick and navigate to the home destination with the entry's link.
 */
package com.briretor.home.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.briretor.R
import com.briretor.callbacks.SubMenuClickListener
import com.briretor.databinding.FragmentMenuBinding
import com.welrenia.kaprukamobile.home.home.categoryNameArray
import com.briretor.util.AlertDialogs
import com.briretor.util.Constants
import com.briretor.util.Paths
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import java.util.ArrayList

/**
 * Top-level, so it outlives any one fragment instance. It holds one category name per index, with
 * room for 30; a 31st category makes loadXML throw, and the catch keeps only the rows added before
 * it.
 */
var parentDataTest: Array<String> = Array(30) { " " }
/**
 * This list is passed to the adapter and shared with it: loadXML clears and refills it, and
 * expanding a header inserts child rows into it.
 */
var listData: MutableList<ParentData> = ArrayList()
var BulkArray: MutableList<ChildData> = ArrayList()

@AndroidEntryPoint
class MenuFragment : BaseFragment<FragmentMenuBinding>(), SubMenuClickListener, View.OnClickListener {
    private var mAuth: FirebaseAuth? = null

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate


    // loadXML runs before the adapter is attached, so the adapter's first layout already sees the
    // filled list.
    override fun onViewBindingCreated(view: View, binding: FragmentMenuBinding, savedInstanceState: Bundle?) {
        if (checkConnection()) {
            loadXML()
        } else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        mAuth = FirebaseAuth.getInstance()
        //init listener  view click
        setListener()
        mAuth?.signOut()
        if (preferenceManager.checkLogin) {
            binding.buttonLogout.text = getString(R.string.logout)
        } else {
            binding.buttonLogout.text = getString(R.string.login)
        }

        //To init the views
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )

            adapter = MenuAdapter(this@MenuFragment, requireContext(), listData)

        }

    }

    // Each category needs "name" and a "sub_category" array whose items carry "title" and "link".
    // A missing key throws, and the exception is printed, leaving the headers built so far. For
    // example, two categories with three entries and one entry give two header rows; the second
    // header opens its link directly.
    private fun loadXML() {
        try {
            listData.clear()
            if (categoryNameArray != null) {
                val length: Int = categoryNameArray!!.length()
                for (j in 0 until length) {
                    val mainCategory = categoryNameArray!!.getJSONObject(j)
                    val mainName = mainCategory.getString("name")
                    parentDataTest[j] = mainName
                    val parentCategory: JSONArray = mainCategory.getJSONArray("sub_category")
                    val itemList = ArrayList<ChildData>()
                    itemList.clear()
                    for (pc in 0 until parentCategory.length()) {
                        val childCategory = parentCategory.getJSONObject(pc)
                        val childName = childCategory.getString("title")
                        val link = childCategory.getString("link")
                        itemList.add(ChildData(childName, link))
                    }
                    BulkArray.clear()
                    listData.add(
                        ParentData(
                            parentDataTest[j],
                            0,
                            itemList,
                            false,
                            null
                        )
                    )
                }
            }
        } catch (e: Exception) {
            println("exception" + e.message)
            println(e)
        }
    }


    private fun setListener() {
        binding.buttonLogout.setOnClickListener(this)
    }

    // Only the logout button is handled. A logged-in user first gets a confirmation dialog, and
    // anyone else goes straight to login.
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.buttonLogout -> {
                if (preferenceManager.checkLogin) {
                    showErrorMessage()
                } else {

                    navigation(Paths.URI_LOGIN)
                }

            }
        }
    }

    private fun showErrorMessage() {
        AlertDialogs(requireContext(),
            getString(R.string.dialog_info),
            getString(R.string.logout_msg),
            true,
            false,
            getString(R.string.yes),
            null,
            object : AlertDialogs.AlertDialogsListener {
                // Stored data, the badge count and the Firebase session are all cleared, and the
                // back stack is emptied before going to login, so Back cannot return to signed-in
                // screens.
                override fun onClickPositive() {
                    preferenceManager.clearDataClickOnLogout()
                    Constants.BANDAGE_COUNT_VALUE = 0
                    mAuth?.signOut()
                    findNavController().getBackStack().clear()
                    navigation(Paths.URI_LOGIN)
                }

                override fun onClickClose() {}

            }).show()
    }

    override fun internetAvailable(url: String, status: Boolean) {
    }

    // The tapped link travels under the key "url", together with "ScreenType" naming this menu as
    // the source.
    override fun subMenuClick(url: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("ScreenType", "menuFragment")
        navigation(Paths.HOME_ID, bundle)
    }
}
