package com.welrenia.kaprukamobile.home.menu

/**
 * One menu entry: its image path, a display title and the link passed on click.
 */
data class ChildData(var imagePath: String, var childTitle: String, var url: String)
