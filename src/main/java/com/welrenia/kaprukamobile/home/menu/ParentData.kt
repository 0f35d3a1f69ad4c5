/*
 * One expandable menu row: category image, title and link, a type that defaults to parent, its
 * child entries and an expanded flag.
 */
package com.welrenia.kaprukamobile.home.menu

import com.welrenia.kaprukamobile.util.Constants

data class ParentData(
    var categoryimagePath: String? = null,
    val parentTitle: String? = null,
    var type: Int = Constants.PARENT,
    var subList: List<ChildData> = ArrayList(),
    var isExpanded: Boolean = false,
    var categoryUrl: String? = null
)
