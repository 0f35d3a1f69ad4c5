package com.briretor.home.menu

/**
 * One menu entry: a display title and the link passed on click.
 */
data class ChildData(var childTitle: String, var url: String)
