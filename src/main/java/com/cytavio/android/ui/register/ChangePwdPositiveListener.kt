package com.cytavio.android.ui.register

import android.content.DialogInterface

/**
 * Positive button of the change-password dialog. The dialog's show listener puts its own click
 * handler on that button, which checks the fields before the dialog closes, so this one has
 * nothing to do.
 */
class ChangePwdPositiveListener : DialogInterface.OnClickListener {
    /**
     * Does nothing, because the show listener's own click handler replaces the call to this one.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
