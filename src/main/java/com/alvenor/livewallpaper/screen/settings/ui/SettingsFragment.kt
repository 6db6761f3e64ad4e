/*
 * Shows the settings screen as a list and carries out the actions the SettingsPresenter asks for.
 * Dependencies are injected in onCreate, and onViewCreated then attaches the fragment to the
 * presenter. After that the presenter's model reaches the screen through update, and its other
 * calls arrive through the public navigate, share, dialog and reload methods here. Taps on list
 * entries go back to presenter.onSettingClicked. The presenter is released in onDestroyView, so
 * its lifetime follows the view rather than the fragment.
 */
package com.alvenor.livewallpaper.screen.settings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentSettingsBinding
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.MainActivity
import com.alvenor.livewallpaper.screen.common.dialog.ContactDialog
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModel
import com.alvenor.livewallpaper.screen.settings.ui.adapter.SettingsListAdapter
import com.alvenor.livewallpaper.util.AdUtils
import javax.inject.Inject

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    @Inject
    lateinit var presenter: SettingsPresenter
    @Inject
    lateinit var contactDialog: ContactDialog
    @Inject
    lateinit var adUtils: AdUtils
    @Inject
    lateinit var preferences: Preferences

    override fun getViewBinding(): FragmentSettingsBinding {
        return FragmentSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads the lateinit presenter, or that
        // access throws.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching only after the view exists matters because the methods the presenter can reach
        // here all read binding.
        presenter.onAttach(this)
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in onViewCreated, so a recreated view attaches again.
        presenter.onDestroy()
    }

    private fun setListeners() {
        binding.settingsButtonBack.setOnClickListener { navigateUp() }
    }

    fun update(model: SettingsViewModel) {
        // A new adapter and layout manager are built on every update, so the whole list is rebound
        // from the model instead of being patched.
        val adapter = SettingsListAdapter(model.settings)
        binding.settingsList.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        binding.settingsList.adapter = adapter
        // The lambda's model shadows the parameter: it is the single clicked entry, not the whole
        // view model.
        adapter.onSettingClick { model -> presenter.onSettingClicked(model) }
    }

    fun toggleMenuAnimations() {
        binding.settingsBackgroundAnimation.checkAnimationSetting(true)
    }

    fun reloadApp() {
        // Starts a fresh MainActivity and then finishes the current one, so the app comes back up
        // from its main screen.
        startActivity(Intent(requireContext(), MainActivity::class.java))
        requireActivity().finish()
    }

    fun navigateToThemeShuffle() {
        navigate(R.id.action_settings_to_settingsThemeShuffle)
    }

    fun navigateToAbout() {
        navigate(R.id.action_settings_to_about)
    }

    fun navigateToBgm() {
        navigate(R.id.action_settings_to_settingsBgm)
    }

    fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
        // The chooser lets the user pick the receiving app, with the share_using string as its
        // title.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)))
    }

    fun showFAQDialog() {
        // The accept button leads on to the contact dialog, and cancelling does nothing.
        showAlertDialog(
            title = getString(R.string.faq_title),
            message = getString(R.string.faq_content),
            acceptButtonText = getString(R.string.contact_title),
            onAccept = { showContactDialog() },
            cancelable = true,
            onCancel = {},
        )
    }

    fun showContactDialog() {
        contactDialog.show(requireActivity())
    }

    fun showConsentForm() {
        // The completion callback is empty, so nothing happens after the consent form closes.
        adUtils.showConsentForm(requireActivity()) {}
    }

    fun showChooserDialog(
        title: String,
        desc: String,
        onAccept: (AlertDialog, Int) -> Unit,
        defaultChoice: Int,
        choiceOptions: List<Pair<Int, String>>,
        choiceValues: List<Int>,
    ) {
        // Passes defaultChoice on as selectedOption to the shared picker in BaseFragment.
        showPickerDialog(
            title, desc, onAccept = onAccept,
            selectedOption = defaultChoice,
            choiceOptions = choiceOptions,
            choiceValues = choiceValues
        )
    }

}
