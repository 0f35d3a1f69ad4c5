package com.welrenia.kaprukamobile.callbacks

/**
 * Interface that contains callback method for sub menu click events
 */
interface SubMenuClickListener {
  /**
   * Receives the URL of the tapped sub menu item.
   */
  fun subMenuClick(url: String)
}
