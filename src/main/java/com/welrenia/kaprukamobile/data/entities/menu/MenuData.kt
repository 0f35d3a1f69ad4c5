/*
 * Holds one menu row, either a top-level entry built from a title, an int title flag and a url, or
 * a submenu entry built from its own title and url.
 */
package com.welrenia.kaprukamobile.data.entities.menu

class MenuData {
    var menuTitle: String? = null
    var submenuTitle: String? = null
    var isExpanded = false
    var url: String? = null
    var isTitle = 0

    constructor(menuTitle: String?, isTitle: Int, url: String?) {
        this.isTitle = isTitle
        this.menuTitle = menuTitle
        this.url = url
    }

    constructor(submenuTitle: String, url: String) {
        this.submenuTitle = submenuTitle
        this.url = url
    }
}
