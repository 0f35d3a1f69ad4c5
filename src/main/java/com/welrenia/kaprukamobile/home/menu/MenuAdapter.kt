/*
 * Drives a two-level, expandable menu in a RecyclerView backed by one flat list of ParentData
 * rows, where each row's type picks either a header layout or a child layout. Tapping a header
 * that has several entries inserts one CHILD row per entry directly below it, or removes them
 * again. It does this by changing the shared list in place and then redrawing everything with
 * notifyDataSetChanged. Headers with exactly one entry, and all child rows, instead hand their url
 * to subMenuClickListener.
 */
package com.welrenia.kaprukamobile.home.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrenia.kaprukamobile.R
import com.welrenia.kaprukamobile.callbacks.SubMenuClickListener
import com.welrenia.kaprukamobile.util.Constants

/**
 * Top-level value that is overwritten with the url of each tapped child row; it starts as a single
 * space.
 */
var subUrl : String = " "

@Suppress("PropertyName")
class MenuAdapter(
    var subMenuClickListener: SubMenuClickListener?,
    var mContext: Context,
    val list: MutableList<ParentData>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type comes from getItemViewType, so a PARENT row always gets the header layout with
     * a GroupViewHolder, and every other type gets the child layout with a ChildViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var vh: RecyclerView.ViewHolder

        val v: View = if (viewType == Constants.PARENT) {
            LayoutInflater.from(mContext).inflate(R.layout.menu_title_layout, parent, false)
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.submenu_title_layout, parent, false)
        }

        vh = if (viewType == Constants.PARENT) {
            GroupViewHolder(v)
        } else {
            ChildViewHolder(v)
        }

        return vh
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]

        // PARENT rows are group headers; any other type is an expanded child row holding one
        // entry.
        if (data.type == Constants.PARENT) {
            val gvh = holder as GroupViewHolder
            gvh.parentTV?.text = data.parentTitle
            // A header with a single entry acts as a direct link: its arrow is hidden and a tap
            // skips expansion.
            if (data.subList.size == 1) {
                gvh.arrow?.visibility = View.GONE
                gvh.parentTV?.setOnClickListener {
                    val url = data.subList.first().url
                    subMenuClickListener?.subMenuClick(url)
                }
            } else {
                gvh.arrow?.visibility = View.VISIBLE
                gvh.parentTV?.setOnClickListener {
                    expandOrCollapseParentItem(data, position)
                }
            }


        } else {
            val cvh = holder as ChildViewHolder
            // Child rows built by expandParentRow wrap exactly one ChildData, so first() is that
            // row's own entry.
            val childTitle = data.subList.first()
            cvh.childTV?.text = childTitle.childTitle
            cvh.childTV?.setOnClickListener {
                val url = childTitle.url
                subMenuClickListener?.subMenuClick(url)
                subUrl = url
                println(subUrl)
            }
        }
    }

    private fun expandOrCollapseParentItem(parentData: ParentData, position: Int) {
        if (parentData.isExpanded) {
            collapseParentRow(position)
        } else {
            expandParentRow(position)
        }
    }

    /**
     * For example, a header at position 2 with three entries gets children at positions 3, 4 and
     * 5, and every later row moves down by three. isExpanded is set before the type check.
     */
    private fun expandParentRow(position: Int) {
        val parentData = list[position]
        val subList = parentData.subList
        parentData.isExpanded = true
        var nextPosition = position
        if (parentData.type == Constants.PARENT) {
            for (i in subList) {
                val data = ParentData()
                data.type = Constants.CHILD
                val mutableList = mutableListOf<ChildData>()
                mutableList.add(i)
                data.subList = mutableList
                // The pre-increment places the first child straight after the header and each next
                // one after the previous child.
                list.add(++nextPosition, data)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Each removeAt(position + 1) shifts the next child into that slot, so removing subList.size
     * times clears exactly the rows that expansion inserted, as long as they still sit directly
     * under the header.
     */
    private fun collapseParentRow(position: Int) {
        val subList = list[position].subList
        list[position].isExpanded = false
        if (list[position].type == Constants.PARENT) {
            subList.indices.forEach { i ->
                list.removeAt((position + 1))
            }
            notifyDataSetChanged()
        }
    }


    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows above it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The views are nullable and accessed with ?., so a layout without these ids leaves the row
     * blank instead of throwing.
     */
    class GroupViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val parentTV: TextView? = row.findViewById(R.id.item_menu_title_text)
        val arrow:ImageView?=row.findViewById(R.id.arrow)
    }

    class ChildViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val childTV: TextView? = row.findViewById(R.id.menu_item_text)
    }

}
