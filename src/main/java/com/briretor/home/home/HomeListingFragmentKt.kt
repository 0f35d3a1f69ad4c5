package com.briretor.home.home

import org.json.JSONArray

/**
 * Top-level mutable array shared across the package, null until assigned.
 */
var CategoryNameArray: JSONArray? = null
