package com.briretor.home.menu

/**
 * Holds one expandable menu entry; subList and isExpanded are var so the entry can be changed in
 * place without being copied.
 */
data class ParentData(
    val parentTitle: String? = null,
    var type : Int = 0,
    var subList : MutableList<ChildData> = mutableListOf(),
    var isExpanded : Boolean = false,
    var url : String? = null
)
