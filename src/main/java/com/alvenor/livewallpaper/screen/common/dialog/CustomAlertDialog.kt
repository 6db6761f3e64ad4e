/*
 * Builds a styled alert dialog from a layout binding that has a plain-text layout and an HTML
 * layout, each with its own accept and cancel buttons. The resource-ID build resolves its strings
 * and passes them to the String build. That build inflates the view, chooses which message and
 * buttons are visible, wires the clicks and returns the dialog so show can be chained. build must
 * run before show, since it requests a window feature and sets the view.
 */
package com.alvenor.livewallpaper.screen.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Window
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alvenor.livewallpaper.databinding.LayoutCustomAlertDialogBinding

class CustomAlertDialog(context: Context) : AlertDialog(context) {

    /**
     * Assigned only inside build, so reading it before build has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutCustomAlertDialogBinding

    /**
     * Resolves each resource ID with context.getString; a null title stays null, so the String
     * overload hides the title.
     */
    fun build(
        @StringRes title: Int?,
        @StringRes message: Int,
        @StringRes acceptButtonText: Int = android.R.string.ok,
        acceptAction: ((AlertDialog) -> Unit)? = null,
        @StringRes cancelButtonText: Int = android.R.string.cancel,
        cancelAction: ((AlertDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        showCancelButton: Boolean = false,
        isHtml: Boolean = false
    ) = build(
        title = title?.let { context.getString(it) },
        message = context.getString(message),
        acceptButtonText = context.getString(acceptButtonText),
        acceptAction = acceptAction,
        cancelButtonText = context.getString(cancelButtonText),
        cancelAction = cancelAction,
        cancelable = cancelable,
        showCancelButton = showCancelButton,
        isHtml = isHtml
    )

    fun build(
        title: String?,
        message: String,
        acceptButtonText: String = context.getString(android.R.string.ok),
        acceptAction: ((AlertDialog) -> Unit)? = null,
        cancelButtonText: String = context.getString(android.R.string.cancel),
        cancelAction: ((AlertDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        showCancelButton: Boolean = false,
        isHtml: Boolean = false
    ): CustomAlertDialog {
        // Drops the framework title bar and clears the window background, so only the inflated
        // layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = LayoutCustomAlertDialogBinding.inflate(layoutInflater)
        setView(binding.root)

        // The HTML branch below hides the plain cancel again, so with showCancelButton and isHtml
        // both true, only the HTML cancel stays visible.
        binding.customAlertDialogButtonCancel.isVisible = showCancelButton
        binding.customAlertDialogButtonCancelHtml.isVisible = showCancelButton && isHtml

        // Without a title, both the title and its spacer are removed.
        if (title != null) {
            binding.customAlertDialogTitle.text = title
        } else {
            binding.customAlertDialogSpace.isGone = true
            binding.customAlertDialogTitle.isGone = true
        }

        // The message is parsed as HTML, and LinkMovementMethod lets its links respond to taps;
        // the plain message and buttons give way to the HTML ones.
        if (isHtml) {
            binding.customAlertDialogMessage.isGone = true
            binding.customAlertDialogMessageHtml.isVisible = true
            binding.customAlertDialogButtonAccept.isGone = true
            binding.customAlertDialogButtonCancel.isGone = true
            binding.customAlertDialogButtonAcceptHtml.isVisible = true
            binding.customAlertDialogMessageHtml.text = Html.fromHtml(message)
            binding.customAlertDialogMessageHtml.movementMethod = LinkMovementMethod()
        } else {
            binding.customAlertDialogMessage.isVisible = true
            binding.customAlertDialogMessage.text = message
            binding.customAlertDialogMessageHtml.isGone = true
        }

        binding.customAlertDialogButtonAccept.text = acceptButtonText
        binding.customAlertDialogButtonCancel.text = cancelButtonText

        binding.customAlertDialogButtonAcceptHtml.text = acceptButtonText
        binding.customAlertDialogButtonCancelHtml.text = cancelButtonText

        // Each button runs its optional action with this dialog first and then dismisses; a null
        // action just closes the dialog.
        binding.customAlertDialogButtonAccept.setOnClickListener {
            acceptAction?.invoke(this)
            dismiss()
        }
        binding.customAlertDialogButtonCancel.setOnClickListener {
            cancelAction?.invoke(this)
            dismiss()
        }

        binding.customAlertDialogButtonAcceptHtml.setOnClickListener {
            acceptAction?.invoke(this)
            dismiss()
        }
        binding.customAlertDialogButtonCancelHtml.setOnClickListener {
            cancelAction?.invoke(this)
            dismiss()
        }

        // Governs back-press and outside-tap dismissal; the cancel action does not run then,
        // because it is wired only to the buttons.
        setCancelable(cancelable)
        return this
    }

}
