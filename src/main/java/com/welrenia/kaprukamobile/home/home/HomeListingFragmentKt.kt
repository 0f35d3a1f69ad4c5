package com.welrenia.kaprukamobile.home.home

import org.json.JSONArray

/**
 * Top-level mutable array shared across the package, null until assigned.
 */
var categoryNameArray: JSONArray? = null
