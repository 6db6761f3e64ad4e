/*
 * Wraps an AlertDialog around an inflated download-progress layout that shows a title, a bar, a
 * percentage, an optional size line and a stop button. A caller calls build first, then optionally
 * canCancel and onDismiss, and then feeds setProgress. Calling setProgress before build fails
 * because the binding is still lateinit. Reaching 100% closes the dialog without notifying anyone,
 * while a dismissal from the stop button still reaches the stored callback.
 */
package com.alvenor.livewallpaper.screen.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.LayoutCustomDownloadDialogBinding

class CustomProgressDialog(context: Context) : AlertDialog(context) {
    /**
     * Assigned only in build and read by setProgress.
     */
    private lateinit var binding: LayoutCustomDownloadDialogBinding
    /**
     * Kept so that setProgress can reinstall the listener after its silent dismiss at 100%.
     */
    private var dismissCallback: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int, downloaded: String? = null) {
        binding.customDownloadDialogProgress.progress = progress
        binding.customDownloadDialogProgressValue.text = "$progress%"

        if (downloaded != null) {
            binding.customDownloadDialogSizeDownloaded.visibility = View.VISIBLE
            binding.customDownloadDialogSizeDownloaded.text = downloaded
        } else {
            binding.customDownloadDialogSizeDownloaded.visibility = View.GONE
        }

        // Values above 100 act like 100, so 120 also dismisses the dialog.
        if (progress >= 100) {
            // Dismiss without firing the callback, then restore the listener
            setOnDismissListener(null)
            try {
                dismiss()
            } catch (e: Exception) {
            }
            setOnDismissListener { dismissCallback?.invoke() }
        }
    }

    fun canCancel(canCancel: Boolean): CustomProgressDialog {
        setCancelable(canCancel)
        setCanceledOnTouchOutside(canCancel)
        return this
    }

    fun onDismiss(callback: () -> Unit) {
        dismissCallback = callback
        setOnDismissListener { callback() }
    }

    fun build(@StringRes textResId: Int, onClickListener: ((AlertDialog) -> Unit)? = null): CustomProgressDialog {
        return build(context.getString(textResId), onClickListener)
    }

    fun build(title: String, onClickListener: ((AlertDialog) -> Unit)? = null): CustomProgressDialog {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = LayoutCustomDownloadDialogBinding.inflate(layoutInflater)
        setView(binding.root)

        binding.customDownloadDialogTitle.text = title
        binding.customDownloadDialogProgress.progress = 0
        binding.customDownloadDialogProgressValue.text = "0%"
        binding.customDownloadDialogButtonStop.text = context.getString(R.string.dialog_download_button_stop)

        // The caller's handler runs before dismiss, so a callback registered with onDismiss fires
        // after it.
        binding.customDownloadDialogButtonStop.setOnClickListener {
            onClickListener?.invoke(this)
            dismiss()
        }

        // This overrides an earlier canCancel, so canCancel must come after build to take effect.
        setCancelable(false)

        return this
    }
}
