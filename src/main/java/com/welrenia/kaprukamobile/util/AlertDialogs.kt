/*
 * Shows a full-screen, non-cancelable custom dialog whose title, message and button labels come
 * from the constructor, and reports taps to an AlertDialogsListener. All setup happens in
 * onCreate, which binds the layout, shows or hides each button from its flag and wires clicks so
 * that every tap first dismisses the dialog and then calls the listener.
 */
package com.welrenia.kaprukamobile.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.welrenia.kaprukamobile.databinding.CustomAlertDialogDesignBinding

class AlertDialogs(context: Context,
                   private val dialogTitle:String,
                   private val dialogMessage:String="",
                   private val isPositiveButton:Boolean,
                   private val isCancelButton:Boolean,
                   private val positive_button_text:String="",
                   private val cancel_button_text:String="",
                   private val listener: AlertDialogsListener) : Dialog(context) {
    /**
     * Both the close icon and the cancel button call onClickClose, so the listener cannot tell
     * them apart.
     */
    interface AlertDialogsListener {
        fun onClickPositive()
        fun onClickClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)


        val binding = CustomAlertDialogDesignBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.dialogTitle.text = dialogTitle
        binding.inputLayoutTaskName.text = dialogMessage
        // With a transparent window background and a MATCH_PARENT layout, only the inflated layout
        // shows, stretched over the whole window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Back presses and outside touches do nothing, so the user can close the dialog only
        // through the three click handlers below.
        setCancelable(false)


        if (isPositiveButton) {
            binding.buttonPositive.visibility = View.VISIBLE
        } else {
            binding.buttonPositive.visibility = View.GONE
        }
        if (isCancelButton) {
            binding.buttonCancel.visibility = View.VISIBLE
        } else {
            binding.buttonCancel.visibility = View.GONE
        }
        binding.close.setOnClickListener {
            dismiss()
            listener.onClickClose()
        }

        binding.buttonPositive.setOnClickListener {
            dismiss()
            listener.onClickPositive()
        }
        binding.buttonCancel.setOnClickListener {
            dismiss()
            listener.onClickClose()
        }
        // With the empty-string defaults, a visible button shows no label.
        binding.buttonPositive.text = positive_button_text
        binding.buttonCancel.text = cancel_button_text
    }
}
