/*
 * Screen for creating or editing a theme shuffle. It reads an optional shuffle name from the
 * navigation arguments, attaches a presenter with it, and redraws every widget from whatever view
 * model is passed to update. All user input from the text fields, spinners, switch and buttons
 * goes straight to presenter methods; the fragment itself keeps only the edit-mode flag and the
 * banner view. Injection in onCreate must come before onViewCreated calls onAttach, and
 * onDestroyView releases the banner and detaches the presenter.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.FragmentSettingsThemeShuffleEditBinding
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.ThemeShuffleEditSettingsPresenter
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModel
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.adapter.ThemeShuffleEditListAdapter
import com.alvenor.livewallpaper.util.AdUtils
import com.alvenor.livewallpaper.util.bind
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

/**
 * Suppresses the lint warning for setting text that is not a string resource; update puts the name
 * and time values from the model straight into the inputs.
 */
@SuppressLint("SetTextI18n")
class ThemeShuffleEditSettingsFragment : BaseFragment<FragmentSettingsThemeShuffleEditBinding>() {
    /**
     * Filled by the injection in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ThemeShuffleEditSettingsPresenter
    lateinit var adUtils: AdUtils
    /**
     * The shuffleName argument is nullable, and null means a new shuffle is being created.
     */
    val args: ThemeShuffleEditSettingsFragmentArgs by navArgs()
    /**
     * Set once per view in onViewCreated. It decides whether the action button deletes or saves,
     * and whether back saves or simply navigates up.
     */
    private var isEditMode = false
    /**
     * Lives from onViewCreated to onDestroyView, so each new view gets its own banner instance.
     */
    var adView: AdView? = null

    override fun getViewBinding(): FragmentSettingsThemeShuffleEditBinding =
        FragmentSettingsThemeShuffleEditBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before any view callback, guarantees presenter and adUtils are ready
        // when onViewCreated uses them.
        LiveWallpaperApplication.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // The ad is detached from its container, then destroyed, then the reference is dropped, so
        // the next onViewCreated starts from a fresh AdView.
        binding.themeShuffleEditBannerContainer.removeView(adView)
        adView?.destroy()
        adView = null
        // Pairs with the onAttach call in onViewCreated, so every created view is attached once
        // and detached once.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val themeShuffleName = args.shuffleName
        // For example, a shuffleName of "Evening" gives edit mode, while a null name gives create
        // mode.
        isEditMode = themeShuffleName != null

        // The name is passed under the key "shuffleName" even when it is null, so the presenter
        // can tell create mode from edit mode.
        presenter.onAttach(
            fragment = this,
            params = mapOf(
                "shuffleName" to themeShuffleName
            )
        )

        setListeners()
        // Built on the application context so the ad view holds no reference to the activity.
        adView = AdView(requireContext().applicationContext)
        // The non-null assertion cannot fail because adView was assigned on the previous line; the
        // custom banner view is passed in as the fallback.
        adUtils.loadBanner(
            adUnitId = getString(R.string.admob_banner_rotation),
            adView = adView!!,
            adSize = adSize,
            bannerContainer = binding.themeShuffleEditBannerContainer,
            fallbackBanner = binding.themeShuffleEditBannerCustom,
        )
    }

    /**
     * Chains four steps under the sequence id "ONBOARDING_SHUFFLE_EDIT", and each step also has
     * its own singleUse id. The library remembers shown ids, so each step appears only once per
     * install, each after a 400 ms delay.
     */
    fun showOnboardingOverlay() {
        val config = ShowcaseConfig().apply {
            delay = 400
        }

        val sequence = MaterialShowcaseSequence(requireActivity(), "ONBOARDING_SHUFFLE_EDIT")
        sequence.setConfig(config)

        val showcaseName = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleEditInputName)
            .setContentText(R.string.onboarding_theme_shuffle_edit_name)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .setTargetTouchable(true)
            .singleUse("ONBOARDING_SHUFFLE_EDIT_NAME")
            .build()

        // This type-spinner step is the only one of the four that does not call
        // setTargetTouchable(true).
        val showcaseType = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleEditSpinnerType)
            .setContentText(R.string.onboarding_theme_shuffle_edit_type)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .singleUse("ONBOARDING_SHUFFLE_EDIT_TYPE")
            .build()

        val showcaseThemes = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleEditButtonAdd)
            .setContentText(R.string.onboarding_theme_shuffle_edit_themes)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .setTargetTouchable(true)
            .singleUse("ONBOARDING_SHUFFLE_EDIT_THEMES")
            .build()

        val showcaseAction = MaterialShowcaseView.Builder(requireActivity())
            .setTarget(binding.themeShuffleEditButtonAction)
            .setContentText(R.string.onboarding_theme_shuffle_edit_create)
            .setContentTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            .setDismissText(R.string.onboarding_button_next)
            .setDismissTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboardingDismissText
                )
            )
            .setDismissOnTouch(true)
            .setMaskColour(ContextCompat.getColor(requireContext(), R.color.onboardingMask))
            .setDelay(400)
            .setTargetTouchable(true)
            .singleUse("ONBOARDING_SHUFFLE_EDIT_CREATE")
            .build()

        // The order of addSequenceItem calls is the order shown: name, type, add button, then
        // action button.
        sequence.addSequenceItem(showcaseName)
        sequence.addSequenceItem(showcaseType)
        sequence.addSequenceItem(showcaseThemes)
        sequence.addSequenceItem(showcaseAction)
        sequence.start()
    }

    /**
     * Redraws the whole screen from the model. The title and the three spinner adapters are built
     * only when isFirstTime is true; later calls change only selections, visibility, texts and the
     * theme list. It returns early while isFinishing holds.
     */
    fun update(model: ThemeShuffleEditSettingsViewModel, isFirstTime: Boolean = false) {
        if (isFinishing) {
            return
        }

        if (isFirstTime) {
            binding.themeShuffleEditLabelTitle.text =
                getString(if (model.isNew) R.string.theme_shuffle_new else R.string.theme_shuffle_edit)
            // Each spinner lists the display names in the same order as the model's list, so a
            // spinner position equals the list index. The selection listeners rely on this when
            // they pass a raw position to the presenter.
            binding.themeShuffleEditSpinnerType.let { spinner ->
                spinner.adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_view_spinner,
                    model.typeList.map { getString(it.displayName) }
                ).apply {
                    setDropDownViewResource(R.layout.item_view_spinner_dropdown)
                }
            }
            binding.themeShuffleEditSpinnerGesture.let { spinner ->
                spinner.adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_view_spinner,
                    model.gestureList.map { getString(it.displayName) }
                ).apply {
                    setDropDownViewResource(R.layout.item_view_spinner_dropdown)
                }
            }
            binding.themeShuffleEditSpinnerTime.let { spinner ->
                spinner.adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_view_spinner,
                    model.timeList.map { getString(it.displayName) }
                ).apply {
                    setDropDownViewResource(R.layout.item_view_spinner_dropdown)
                }
            }
        }

        // Selections come from indexOf on the same lists the adapters were built from. For
        // example, if model.type sits at index 2 of typeList, row 2 is selected.
        binding.themeShuffleEditSpinnerType.setSelection(model.typeList.indexOf(model.type))
        // The gesture spinner is shown only for the GESTURE type, and the timed container only for
        // TIMED. Any other type hides both.
        binding.themeShuffleEditSpinnerGesture.visibility =
            if (model.type == ThemeShuffleEditSettingsViewModel.Type.GESTURE) View.VISIBLE else View.GONE
        binding.themeShuffleEditSpinnerGesture.setSelection(model.gestureList.indexOf(model.gesture))
        binding.themeShuffleEditContainerTimed.visibility =
            if (model.type == ThemeShuffleEditSettingsViewModel.Type.TIMED) View.VISIBLE else View.GONE
        binding.themeShuffleEditSpinnerTime.setSelection(model.timeList.indexOf(model.timeType))
        binding.themeShuffleLabelTypeInfo.setText(model.typeInfo)
        // Detach the listener so setting the state from the model does not report a change back
        binding.themeShuffleEditSwitchRandom.setOnCheckedChangeListener(null)
        binding.themeShuffleEditSwitchRandom.isChecked = model.random

        if (isFirstTime) {
            // Only on the first render, this snaps the switch to its final state so it does not
            // animate from its default position.
            binding.themeShuffleEditSwitchRandom.jumpDrawablesToCurrentState()
        }

        // Reattaches the same handler that setListeners installs, now that the model value is in
        // place.
        binding.themeShuffleEditSwitchRandom.setOnCheckedChangeListener { _, isChecked ->
            presenter.onRandomSwitchChanged(isChecked)
        }

        // An existing shuffle shows either the select button (not yet selected) or the selected
        // label (already selected); a new shuffle shows neither.
        binding.themeShuffleEditButtonSelect.visibility =
            if (!model.isNew && !model.selected) View.VISIBLE else View.GONE
        binding.themeShuffleEditLabelSelected.visibility =
            if (!model.isNew && model.selected) View.VISIBLE else View.GONE
        binding.themeShuffleEditButtonAction.bind(model.actionButton)

        // setText fires the name TextWatcher, so each update sends the name back through
        // onNameUpdated. The field can be edited only while the shuffle is new.
        binding.themeShuffleEditInputName.setText(model.name)
        binding.themeShuffleEditInputName.isEnabled = model.isNew

        // This also fires the time TextWatcher, which calls onTimeUpdated with the same value.
        binding.themeShuffleEditInputTime.setText(model.timeValue)

        // The warning label appears only while the model carries a warning text resource.
        if (model.warningText != null) {
            binding.themeShuffleEditLabelWarning.setText(model.warningText)
            binding.themeShuffleEditLabelWarning.visibility = View.VISIBLE
        } else {
            binding.themeShuffleEditLabelWarning.visibility = View.GONE
        }

        // A new layout manager and adapter are created on every update, so the list always shows
        // model.themeList in full. The row callbacks forward the theme id and row position to the
        // presenter.
        binding.themeShuffleEditListThemes.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = ThemeShuffleEditListAdapter(model.themeList).apply {
                onUpClick { id, position ->
                    presenter.onUpClick(id, position)
                }
                onDownClick { id, position ->
                    presenter.onDownClick(id, position)
                }
                onRemoveClick { position ->
                    presenter.onRemoveClick(position)
                }
            }
        }
    }

    /**
     * Wires every control to the presenter once per view; update later swaps only the switch
     * listener.
     */
    private fun setListeners() {
        binding.themeShuffleEditButtonBack.setOnClickListener {
            onBackPressed()
        }

        // After telling the presenter, the button is hidden at once and the back path runs, which
        // in edit mode also saves.
        binding.themeShuffleEditButtonSelect.setOnClickListener {
            presenter.onSelectClick()
            binding.themeShuffleEditButtonSelect.visibility = View.GONE
            onBackPressed()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Because it is
        // created enabled, system back always goes through onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )

        binding.themeShuffleEditButtonAdd.setOnClickListener {
            presenter.onAddClick()
        }

        // In edit mode this button deletes the shuffle; in create mode it saves the new one.
        binding.themeShuffleEditButtonAction.setOnClickListener {
            if (isEditMode) {
                presenter.onDeleteClick()
            } else {
                presenter.saveShuffleData()
            }
        }

        binding.themeShuffleEditSwitchRandom.setOnCheckedChangeListener { _, isChecked ->
            presenter.onRandomSwitchChanged(isChecked)
        }

        // Only onTextChanged is used, so every keystroke sends the full current text to the
        // presenter.
        binding.themeShuffleEditInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNameUpdated(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.themeShuffleEditInputTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onTimeUpdated(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The position is forwarded unchanged and maps to an index in the model's typeList, as
        // built in update.
        binding.themeShuffleEditSpinnerType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onTypeChange(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The position maps to an index in gestureList.
        binding.themeShuffleEditSpinnerGesture.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onGestureChange(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The position maps to an index in timeList.
        binding.themeShuffleEditSpinnerTime.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                presenter.onTimeTypeChange(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Shared by the back button, system back and the select button. Edit mode calls
     * saveShuffleData and does not navigate here; create mode calls navigateUp without saving.
     */
    fun onBackPressed() {
        if (isEditMode) {
            presenter.saveShuffleData()
        } else {
            navigateUp()
        }
    }
}
