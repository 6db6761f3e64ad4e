/*
 * Asks the user once, after a configured number of days from first use, whether they are happy,
 * then leads to a store rating or an email form. show keeps its state in the PREF_INSTALL_TIME
 * preference: 0 means nothing is recorded yet, a timestamp starts the countdown, and -1 marks the
 * prompt as already shown. The main dialog's two buttons each close it and open a second dialog
 * built from the shared action layout. The happy path leads to the rating, and the unhappy path
 * leads to sendFeedback, which can also be called directly.
 */
package com.alvenor.livewallpaper.screen.common.dialog

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.LayoutFeedbackActionDialogBinding
import com.alvenor.livewallpaper.databinding.LayoutFeedbackMainDialogBinding
import com.alvenor.livewallpaper.persistence.AppDatabase
import com.alvenor.livewallpaper.persistence.Preferences

@SuppressLint("SetTextI18n")
class FeedbackDialog(private val preferences: Preferences, private val appDatabase: AppDatabase) {
    private lateinit var bindingMain: LayoutFeedbackMainDialogBinding
    private lateinit var bindingAction: LayoutFeedbackActionDialogBinding

    /**
     * The dialog cannot be cancelled, so it closes only through its pass button, which shows a
     * toast, or its rating button.
     */
    private fun showHappyDialog(context: Context) {
        bindingAction = LayoutFeedbackActionDialogBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context)

        bindingAction.feedbackFaceResult.text = "\uD83E\uDD70"
        bindingAction.feedbackMessageAction.text = context.getString(R.string.feedback_happy_message)
        bindingAction.feedbackButtonAction.text = context.getString(R.string.feedback_rate)

        dialogBuilder.setView(bindingAction.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindingAction.feedbackButtonPass.setOnClickListener {
            alertDialog.dismiss()
            Toast.makeText(context, R.string.feedback_pass_response, Toast.LENGTH_LONG).show()
        }
        bindingAction.feedbackButtonAction.setOnClickListener {
            alertDialog.dismiss()
            // Opens the store listing for this app's own package name, in a browser when no store
            // app is installed.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
            }
        }
    }

    /**
     * Same steps as showHappyDialog with different text, but its action button opens the email
     * form through sendFeedback.
     */
    private fun showUnhappyDialog(context: Context) {
        bindingAction = LayoutFeedbackActionDialogBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context)

        bindingAction.feedbackFaceResult.text = "\uD83D\uDE30"
        bindingAction.feedbackMessageAction.text = context.getString(R.string.feedback_unhappy_message)
        bindingAction.feedbackButtonAction.text = context.getString(R.string.contact_title)

        dialogBuilder.setView(bindingAction.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindingAction.feedbackButtonPass.setOnClickListener {
            alertDialog.dismiss()
            Toast.makeText(context, R.string.feedback_pass_response, Toast.LENGTH_LONG).show()
        }
        bindingAction.feedbackButtonAction.setOnClickListener {
            alertDialog.dismiss()
            sendFeedback(context)
        }
    }

    fun sendFeedback(context: Context) {
        // Falls back to "N/A" when no token is stored, and that value then appears as the Client
        // ID in the body.
        val firebaseToken = preferences.getString("PREF_FIREBASE_TOKEN", "N/A")
        val address = context.getString(R.string.contact_email)
        // The {appId} placeholder in the subject resource is replaced with the build's APP_ID.
        val subject = context.getString(R.string.feedback_subject).replace("{appId}", BuildConfig.APP_ID)

        // Builds a mailto URI whose body lists the device, OS, app version and client id, and ends
        // with a separator line under which the user writes.
        val emailMessage = StringBuilder().apply {
            append("mailto:").append(address).append("?")
            append("subject=").append(subject).append("&")
            append("body=")

            append("Device: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n")
            append("OS: ").append(System.getProperty("os.version")).append(" - API").append(Build.VERSION.SDK_INT).append("\n")
            append("App version: ${BuildConfig.APP_ID} v${BuildConfig.VERSION_NAME}(${BuildConfig.VERSION_CODE})\n")
            append("Client ID: ").append(firebaseToken).append("\n")
            append("____________________________\n\n")
        }.toString()

        // ACTION_SENDTO with a mailto data URI, wrapped in a chooser titled by contact_using.
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(emailMessage)
        }, context.getString(R.string.contact_using)))
    }

    fun show(context: Context) {
        // The default of 0 means the preference was never written.
        val installTime = preferences.getLong("PREF_INSTALL_TIME", 0)

        // -1 is written once the prompt has been shown, so every later call stops here.
        if (installTime == -1L)
            return

        // The first call only records the current time and shows nothing.
        if (installTime == 0L) {
            preferences.putLong("PREF_INSTALL_TIME", System.currentTimeMillis())
            return
        }

        // Configured delay is in days
        val feedbackDelay = 24L * 60 * 60 * 1000 * appDatabase.appConfigDao().getByKey("feedback_time")!!.value.toInt()
        // While still inside the delay, return without changing state, so a later call checks
        // again.
        if (installTime + feedbackDelay > System.currentTimeMillis())
            return

        // Set before the dialog appears, so the prompt never returns even if the user closes the
        // app without choosing.
        preferences.putLong("PREF_INSTALL_TIME", -1L)
        bindingMain = LayoutFeedbackMainDialogBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(bindingMain.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Each choice closes the main dialog before opening its follow-up dialog.
        bindingMain.feedbackButtonHappy.setOnClickListener {
            alertDialog.dismiss()
            showHappyDialog(context)
        }
        bindingMain.feedbackButtonUnhappy.setOnClickListener {
            alertDialog.dismiss()
            showUnhappyDialog(context)
        }
    }
}
