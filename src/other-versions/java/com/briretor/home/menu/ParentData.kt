/*
 * Mutable holder of optional strings, an Int type, ChildData children and an expanded flag.
 */
package com.briretor.home.menu

data class ParentData(
    var parentTitle : String?= null ,
    var type : Int = 0,
    var subList: MutableList<ChildData> = ArrayList(),
    var isExpanded :Boolean = false,
    var arrow  : String?=null,
    var url : String? = null
    
)
