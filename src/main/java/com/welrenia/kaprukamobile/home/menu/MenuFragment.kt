/*
 * Builds an expandable category menu from the shared categoryNameArray JSON, with a login/logout
 * button above it. When the view is created, a passing connection check makes loadXML rebuild the
 * top-level listData, and a failing one shows the no-internet screen. The stored login flag sets
 * the button label and icon and decides whether Firebase is signed out. The adapter receives this
 * fragment as its SubMenuClickListener, so sub-item taps return through subMenuClick.
 */
package com.welrenia.kaprukamobile.home.menu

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
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.base.BaseFragment
import com.welrenia.kaprukamobile.callbacks.SubMenuClickListener
import com.welrenia.kaprukamobile.databinding.FragmentMenuBinding
import com.welrenia.kaprukamobile.home.home.categoryNameArray
import com.welrenia.kaprukamobile.util.AlertDialogs
import com.welrenia.kaprukamobile.util.Constants
import com.welrenia.kaprukamobile.util.Paths
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class MenuFragment :
    Hilt_MenuFragment<FragmentMenuBinding>(),
    SubMenuClickListener, View.OnClickListener {

    /**
     * Stays null until onViewBindingCreated runs, so every use goes through a safe call.
     */
    private var mAuth: FirebaseAuth? = null

    override val viewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding
        get() = FragmentMenuBinding::inflate

    override fun onViewBindingCreated(
        view: View,
        binding: FragmentMenuBinding,
        savedInstanceState: Bundle?) {
        if (checkConnection()) {
            loadXML()
        } else {
            noInternetScreen(Paths.URI_HOME_LIST)
        }
        mAuth = FirebaseAuth.getInstance()
        setListener()
        // Keeps the Firebase session in line with the stored flag: when preferences say logged
        // out, any remaining Firebase user is signed out.
        if (!preferenceManager.getCheckLogin()) mAuth?.signOut()
        if (preferenceManager.getCheckLogin()) {
            binding.buttonLogout.text = getString(R.string.logout)
            binding.messageIcon.setImageResource(R.mipmap.user_logged_in)
        } else {
            binding.buttonLogout.text = getString(R.string.login)
            binding.messageIcon.setImageResource(R.mipmap.user_logged_out)
        }

        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerview.itemAnimator = DefaultItemAnimator()
        binding.recyclerview.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The adapter is given the top-level listData, so it shows whatever loadXML left there,
        // including a list left empty when there was no connection.
        binding.recyclerview.adapter = MenuAdapter(
            this,
            requireContext(),
            listData,
            binding.recyclerview
        )
    }

    private fun loadXML() {
        try {
            // listData is top-level and outlives the fragment, so clearing it stops entries from
            // being duplicated each time the view is recreated.
            listData.clear()

            categoryNameArray?.let { categories ->
                for (i in 0 until categories.length()) {
                    val categoryObj = categories.getJSONObject(i)

                    // Missing keys give empty strings, so a category is never skipped for lacking
                    // a field.
                    val categoryName = categoryObj.optString("name", "")
                    val categoryLink = categoryObj.optString("link", "")
                    // Only 100 slots exist, so a category at index 100 or more throws here and the
                    // catch below leaves listData holding the first 100.
                    parentDataTest[i] = categoryName

                    val imagePath = categoryObj.optString("imagePath", "")
                    // Null when the key is missing or is not an array, and the category then gets
                    // an empty subList.
                    val subCategories = categoryObj.optJSONArray("subCategory")

                    val subList = mutableListOf<ChildData>()
                    subCategories?.let { subCat ->
                        for (j in 0 until subCat.length()) {
                            val subObj = subCat.getJSONObject(j)

                            val subImagePath = subObj.optString("imagePath", "")
                            val subName = subObj.optString("name", "")
                            val subLink = subObj.optString("link", "")

                            subList.add(ChildData(subImagePath, subName, subLink))
                        }
                    }
                    listData.add(
                        ParentData(
                            categoryimagePath = imagePath,
                            parentTitle = categoryName,
                            subList = subList,
                            categoryUrl = categoryLink
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any parsing failure stops the loop, and entries added before it are kept.
            println("Error processing categories: ${e.message}")
        }
    }

    private fun setListener() {
        binding.buttonLogout.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonLogout -> {
                // The same button means logout when logged in, which asks for confirmation first,
                // and login otherwise.
                if (preferenceManager.getCheckLogin()) {
                    showErrorMessage()
                } else {
                    navigation(Paths.URI_LOGIN)
                }
            }
        }
    }

    private fun showErrorMessage() {
        val message = getString(R.string.logout_msg)
        val completeDialog = AlertDialogs(
            requireContext(),
            getString(R.string.dialog_info),
            message,
            isPositiveButton = true,
            isCancelButton = false,
            positive_button_text = getString(R.string.yes),
            listener = object : AlertDialogs.AlertDialogsListener {
                override fun onClickPositive() {
                    // Clears stored data, resets the badge count and signs out before navigating,
                    // so the login screen starts with no session left.
                    preferenceManager.clearDataClickOnLogout()
                    Constants.BANDAGE_COUNT_VALUE = 0
                    mAuth?.signOut()
                    findNavController().navigate(Paths.URI_LOGIN)
                }
                override fun onClickClose() {}
            }
        )
        completeDialog.show()
    }

    override fun subMenuClick(url: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        // The receiving screen gets the tapped link under "url" and "menuFragment" under
        // "ScreenType".
        bundle.putString("ScreenType", "menuFragment")
        navigation(Paths.HOME_ID, bundle)
    }

    override fun internetAvailable(url: String, status: Boolean) {}
}

/**
 * This holds a fixed 100 slots, each starting as a single space, and loadXML fills one slot per
 * category by index.
 */
var parentDataTest = Array<String>(100) { " " }

 /**
  * Shared across the package and filled only by loadXML here.
  */
 var listData: MutableList<ParentData> = ArrayList()

var BulkArray: MutableList<ChildData> = ArrayList()
