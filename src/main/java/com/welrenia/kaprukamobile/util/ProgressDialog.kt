/*
 * Shows at most one non-cancelable loading dialog per instance and dismisses it on request. A new
 * show first dismisses the current dialog, and the dialog field is the only shared state.
 */
package com.welrenia.kaprukamobile.util

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.WindowManager

import com.welrenia.kaprukamobile.R

class ProgressDialog {
    private var dialog: Dialog? = null

    fun showLoadingDialog(context: Activity, message: String?) {
        var  message = message
        // A null or empty message becomes an empty title.
        if (message==null || message.isEmpty())
            message = ""
        // Dismissing first keeps the old dialog from staying on screen after its reference is
        // replaced.
        if(isDialogShowing()) dismissLoadingDialog()
        // After this check, a finishing activity gets no dialog, and the field stays null.
        if(context.isFinishing) return
        dialog = Dialog(context)
        dialog!!.setContentView(R.layout.dialog_loading);
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.setBackgroundDrawable(null)
        dialog!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog!!.setTitle(message)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    private fun isDialogShowing():Boolean {
        try {
          return dialog?.isShowing ==true
        }catch (e:Exception){ return false }

    }

    /**
     * Nulling the field makes repeated calls no-ops and makes isDialogShowing false. Exceptions
     * from dismiss are logged, not thrown.
     */
    fun dismissLoadingDialog() {
        try {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog = null

            }
        }catch (e:Exception){ Log.e("e","="+e)
        }
    }

}
