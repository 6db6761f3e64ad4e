/*
 * Offers a contact dialog with three buttons: email, a link from `about_url_discord`, or cancel.
 * The email path builds a `mailto:` URI whose body starts with device, OS, app build, client id
 * and display size, then lets the user pick a mail app. `show` inflates a new binding and wires
 * each button, and both action buttons start their activity before dismissing the dialog.
 * `sendEmail` casts its context to `Activity`, so it needs an activity context.
 */
package com.alvenor.livewallpaper.screen.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.LayoutContactDialogBinding
import com.alvenor.livewallpaper.persistence.Preferences

@SuppressLint("SetTextI18n")
class ContactDialog(private val preferences: Preferences) {

    private lateinit var binding: LayoutContactDialogBinding

    fun sendEmail(context: Context) {
        // Uses "N/A" when no token is stored.
        val clientId = preferences.getString("PREF_FIREBASE_TOKEN", "N/A")
        // Filled next line with the full display size, system bars included; the cast there throws
        // when the context is not an Activity.
        val point = Point()
        (context as Activity).windowManager.defaultDisplay.getRealSize(point)
        val email = context.getString(R.string.contact_email)
        // Fills the `{appId}` placeholder in the subject text.
        val subject = context.getString(R.string.contact_subject).replace("{appId}", BuildConfig.APP_ID)
        // Everything after `body=` becomes the message body, so `suffix` supplies it.
        val prefix = "mailto:$email?subject=$subject&body="
        // Ends with a rule and blank lines so the user writes below the diagnostic block.
        val suffix =
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}" +
            "\nOS: ${System.getProperty("os.version")} - API${Build.VERSION.SDK_INT}" +
            "\nApp version: ${BuildConfig.APP_ID} v${BuildConfig.VERSION_NAME}(${BuildConfig.VERSION_CODE})" +
            "\nClient ID: $clientId" +
            "\nDisplay: ${point.x}x${point.y}" +
            "\n____________________________\n\n"

        // SENDTO with a `mailto:` URI limits handlers to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse(prefix + suffix)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact_using)))
    }

    fun show(context: Context) {
        binding = LayoutContactDialogBinding.inflate(LayoutInflater.from(context))
        // `show()` returns the dialog, and the transparent window background lets the layout's own
        // shape show.
        val alertDialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(true)
            .show()
            .apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Both action buttons dismiss only after starting their activity.
        binding.dialogContactButtonEmail.setOnClickListener {
            sendEmail(context)
            alertDialog.dismiss()
        }
        binding.dialogContactButtonDiscord.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.about_url_discord))))
            alertDialog.dismiss()
        }
        // Cancel just closes the dialog without starting anything.
        binding.dialogContactButtonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
