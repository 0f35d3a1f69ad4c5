@file:JvmName("MenuFragmentKt")

package com.welrenia.kaprukamobile.home.menu

/**
 * This holds a fixed 100 slots, each starting as a single space, and loadXML fills one slot per
 * category by index.
 */
var parentDataTest = Array<String>(100) { " " }

 var listData: MutableList<ParentData> = ArrayList()

var BulkArray: MutableList<ChildData> = ArrayList()
