/*
 * Declares one drawer-opening action for implementers.
 */
package com.cytavio.android.ui.main.uiManager

interface ToolBarManager {
    fun openDrawer()
}
