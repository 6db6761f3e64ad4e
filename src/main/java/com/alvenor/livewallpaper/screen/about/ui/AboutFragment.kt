/*
 * Shows the about screen: a version label built from build constants, HTML-rendered translation
 * and license texts, and buttons that go back or open external pages. Preferences are injected in
 * onCreate, which runs before onViewCreated, so the long-click handler can read them once the view
 * exists. onViewCreated attaches the listeners, then fills in the texts.
 */
package com.alvenor.livewallpaper.screen.about.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentAboutBinding
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.BaseFragment
import java.util.Calendar
import javax.inject.Inject

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    @Inject
    lateinit var preferences: Preferences


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // BUILD_TIME is taken as epoch milliseconds and split into fields in the device's default
        // time zone.
        Calendar.getInstance().also {
            it.timeInMillis = BuildConfig.BUILD_TIME

            // Calendar months are zero-based, hence the +1: month index 2 is shown as 3. Month and
            // day are not zero-padded.
            binding.aboutLabelAppVersion.text = "v${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}) - " +
                    "${it.get(Calendar.YEAR)}/${it.get(Calendar.MONTH) + 1}/${it.get(Calendar.DAY_OF_MONTH)}"
        }

        binding.aboutLabelTranslationDesc.text = Html.fromHtml(getString(R.string.about_translation_desc))
        // The {appName} and {year} placeholders are replaced before HTML parsing, and the year
        // comes from the current clock, not from the build time.
        binding.aboutLabelLicensesDesc.text = Html.fromHtml(
            getString(R.string.about_licenses_desc).replace("{appName}", getString(R.string.app_name))
                .replace("{year}", Calendar.getInstance().get(Calendar.YEAR).toString())
        )
    }


    private fun setListeners() {
        binding.aboutButtonBack.setOnClickListener {
            navigateUp()
        }

        // A long press copies the value stored under that preference key, with N/A passed as the
        // default, and returns true so the press is consumed.
        binding.aboutImgAppIcon.setOnLongClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "Client ID",
                preferences.getString("PREF_FIREBASE_TOKEN", "N/A")
            )

            clipboard.setPrimaryClip(clip)

            Toast.makeText(
                requireContext(),
                "Client ID copied to clipboard",
                Toast.LENGTH_LONG
            ).show()

            return@setOnLongClickListener true
        }

        binding.aboutImgDiscord.setOnClickListener {
            launchUrl(getString(R.string.about_url_discord))
        }

        binding.aboutButtonChangelog.setOnClickListener {
            // The dialog message is rendered as HTML, and the cancel button, labelled as changelog
            // history, hands the changelog page to launchUrl.
            showAlertDialog(
                title = R.string.changelog,
                messageRes = R.string.changelog_content,
                cancelButtonTextRes = R.string.changelog_history,
                onCancel = {
                    launchUrl("https://www.vendor.example/changelog.php?appid=APP_ID")
                },
                showAsHtml = true,
                cancelable = true
            )
        }

        binding.aboutButtonPrivacy.setOnClickListener {
            launchUrl("https://www.vendor.example/privacy.php?appid=APP_ID")
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before any listener runs, because reading the lateinit
        // preferences before it is set throws UninitializedPropertyAccessException.
        LiveWallpaperApplication.appComponent.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setListeners()
        initViews()
    }


    override fun getViewBinding() = FragmentAboutBinding.inflate(layoutInflater)
}
