/*
 * Base class for the app's screens: it holds a view binding only while the fragment's view exists,
 * sets the activity's orientation before inflating, and puts navigation, dialogs and external
 * pickers behind attachment checks. Results from the live wallpaper chooser and the audio document
 * picker come back through launchers registered at construction. Those launchers pass each result
 * to a callback property that a subclass assigns before launching. Subclasses supply
 * getViewBinding and may set forcedPortrait, which takes effect only if set before onCreateView
 * runs. The resource-ID picker overload resolves its strings and delegates to the string overload.
 */
package com.alvenor.livewallpaper.screen.common

import android.app.Activity.RESULT_OK
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdSize
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.screen.common.dialog.CustomAlertDialog
import com.alvenor.livewallpaper.screen.common.dialog.CustomPickerDialog
import com.alvenor.livewallpaper.service.LiveWallpaperService
import com.alvenor.livewallpaper.util.logNavigation
import com.alvenor.livewallpaper.util.navigateSafely

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding reads it with !!, so touching
     * binding outside that window throws.
     */
    private var _binding: VB? = null

    /**
     * Read only in onCreateView: true locks the activity to portrait and false sets unspecified
     * orientation, so a later change waits for the next view creation.
     */
    protected var forcedPortrait: Boolean = false

    abstract fun getViewBinding(): VB

    protected val binding: VB get() = _binding!!

    /**
     * Tracks only whether the fragment is attached; the dialog methods check the activity's own
     * isFinishing separately.
     */
    protected val isFinishing: Boolean get() = !isAdded

    /**
     * Both callbacks default to no-ops, so a screen that never assigns them ignores the wallpaper
     * result.
     */
    protected var onWallpaperSet: (() -> Unit) = {}
    protected var onWallpaperNotSet: (() -> Unit) = {}
    /**
     * Registered in a property initializer, during construction, which is before the fragment is
     * created, as registerForActivityResult requires. Any result other than RESULT_OK, including a
     * cancel, goes to onWallpaperNotSet.
     */
    private val wallpaperPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onWallpaperSet()
            } else {
                onWallpaperNotSet()
            }
        }

    /**
     * Recomputed on every read from the current display, so it follows rotation. Example: 1080 px
     * wide at density 2.75 gives 392 dp, since 392.7 is truncated.
     */
    protected val adSize: AdSize
        get() {
            // Determine the screen width (less decorations) to use for the ad width.
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val widthPixels = outMetrics.widthPixels.toFloat()
            val density = outMetrics.density

            val adWidth = (widthPixels / density).toInt()

            // Get the adaptive banner size for the current orientation and that width.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext().applicationContext, adWidth)
        }

    /**
     * Receives the URI of the chosen audio document; it is not called on cancel or when the result
     * carries no data URI.
     */
    protected var onAudioFilePicked: ((Uri) -> Unit) = {}
    val audioPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) result.data?.data?.let(onAudioFilePicked)
        }

    /**
     * Reads the live configuration, so it throws through requireActivity when detached; square or
     * undefined orientations count as not portrait.
     */
    val isOnPortrait: Boolean
        get() =
            requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the concrete subclass, so each screen is logged under its own name.
        LiveWallpaperApplication.analytics.logNavigation(javaClass.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Applied on every view creation, so a screen that is not forced releases any portrait
        // lock a previous screen left on the host activity.
        requireActivity().requestedOrientation =
            if (forcedPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // getViewBinding gets no inflater or container, so subclasses must inflate from their own
        // source.
        _binding = getViewBinding()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the view reference is dropped; the fragment instance itself may outlive its view,
        // for example on the back stack.
        _binding = null
    }

    protected fun navigate(destinationId: Int) {
        // Skips navigation for callbacks that arrive after detachment, where findNavController
        // would throw.
        if (!isAdded) return
        findNavController().navigateSafely(destinationId)
    }

    fun navigateUp() {
        if (!isAdded) return
        findNavController().navigateUp()
    }

    fun finish() {
        // Closes the whole activity and removes its task, not just this screen; it does nothing
        // when detached.
        activity?.finishAndRemoveTask()
    }

    fun launchUrl(url: String?) {
        if (url == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    fun launchWallpaperPicker() {
        // Returns early when detached because requireActivity below would throw.
        if (activity == null) return
        try {
            // First opens the preview for this app's own service; only this path reports back
            // through wallpaperPickerLauncher.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(requireActivity(), LiveWallpaperService::class.java)
            )
            intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true)
            wallpaperPickerLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                // Fallback list of all live wallpapers, started without a result, so neither
                // wallpaper callback fires on this path.
                val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                startActivity(intent)
            } catch (ee: ActivityNotFoundException) {
                // Reached only when neither wallpaper screen can be resolved on the device.
                showAlertDialog(
                    title = null,
                    messageRes = R.string.dialog_wallpaper_not_supported_msg,
                )
            }
        }
    }

    fun launchAudioFilePicker() {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and the
        // type matches any audio subtype.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "audio/*"
        // EXTRA_INITIAL_URI exists only from API 26, so older versions start the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        }
        audioPickerLauncher.launch(intent)
    }

    /**
     * OPTION 1:
     * Shows  simple dialog box with content from arguments passed (Resource IDs)
     */
    fun showAlertDialog(
        @StringRes title: Int?,
        @StringRes messageRes: Int,
        @StringRes acceptButtonTextRes: Int = android.R.string.ok,
        onAccept: ((dialog: AlertDialog) -> Unit)? = null,
        @StringRes cancelButtonTextRes: Int = android.R.string.cancel,
        onCancel: ((dialog: AlertDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = false,
        showAsHtml: Boolean = false
    ) {
        val dialog = CustomAlertDialog(requireContext())
        // Resource IDs go to build unresolved, and the cancel button appears only when onCancel is
        // given, so cancelButtonTextRes has no visible effect without it.
        dialog.build(
            title = title,
            message = messageRes,
            acceptButtonText = acceptButtonTextRes,
            acceptAction = onAccept,
            cancelButtonText = cancelButtonTextRes,
            cancelAction = onCancel,
            cancelable = cancelable,
            showCancelButton = onCancel != null,
            isHtml = showAsHtml
        )
        // Defaults to false, so an outside tap does not dismiss the dialog even when back-press
        // cancelling is allowed.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)

        // Showing a dialog on a finishing activity is skipped; requireActivity still throws if the
        // fragment is detached.
        if (!requireActivity().isFinishing) dialog.show()
    }

    /**
     * OPTION 2:
     * Shows simple dialog box with content from arguments passed (Strings)
     */
    fun showAlertDialog(
        title: String?,
        message: String,
        acceptButtonText: String = getString(android.R.string.ok),
        onAccept: ((dialog: AlertDialog) -> Unit)? = null,
        cancelButtonText: String = getString(android.R.string.cancel),
        onCancel: ((dialog: AlertDialog) -> Unit)? = null,
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = false,
        showAsHtml: Boolean = false
    ) {
        val dialog = CustomAlertDialog(requireContext())
        // Same as the resource overload with ready-made strings; again the cancel button depends
        // on onCancel being non-null.
        dialog.build(
            title = title,
            message = message,
            acceptButtonText = acceptButtonText,
            acceptAction = onAccept,
            cancelButtonText = cancelButtonText,
            cancelAction = onCancel,
            cancelable = cancelable,
            showCancelButton = onCancel != null,
            isHtml = showAsHtml
        )
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)

        if (!requireActivity().isFinishing) dialog.show()
    }

    fun showPickerDialog(
        title: String?,
        message: String?,
        acceptButtonText: String = getString(android.R.string.ok),
        onAccept: ((dialog: AlertDialog, choiceIndex: Int) -> Unit)? = null,
        onAcceptMulti: ((dialog: AlertDialog, choicesIndex: List<Int>) -> Unit)? = null,
        selectedOption: Int,
        choiceOptions: List<Pair<Int, String>>,
        choiceValues: List<Int>,
        multiPick: Boolean = false,
        checkboxText: String? = null,
        onCheckboxChanged: ((dialog: AlertDialog, checked: Boolean) -> Unit)? = null,
        checkboxChecked: Boolean = false,
    ) {
        val dialog = CustomPickerDialog(requireContext())
        // Every argument is forwarded unchanged; each choiceOptions entry pairs a key with its
        // label text.
        dialog.build(
            title = title,
            message = message,
            acceptButtonText = acceptButtonText,
            onAccept = onAccept,
            onAcceptMulti = onAcceptMulti,
            selectedOption = selectedOption,
            choiceOptions = choiceOptions,
            choiceValues = choiceValues,
            multiPick = multiPick,
            checkboxText = checkboxText,
            onCheckboxChanged = onCheckboxChanged,
            checkboxChecked = checkboxChecked
        )

        // Unlike the alert dialogs, no outside-touch setting is applied before showing.
        if (!requireActivity().isFinishing) dialog.show()
    }

    /**
     * OPTION 1:
     * Shows complex dialog box with content from arguments passed (Resource IDs)
     */
    fun showPickerDialog(
        @StringRes title: Int?,
        @StringRes message: Int?,
        @StringRes acceptButtonText: Int = android.R.string.ok,
        onAccept: ((dialog: AlertDialog, choiceIndex: Int) -> Unit)? = null,
        onAcceptMulti: ((dialog: AlertDialog, choicesIndex: List<Int>) -> Unit)? = null,
        selectedOption: Int,
        choiceOptions: List<Pair<Int, Int>>,
        choiceValues: List<Int>,
        multiPick: Boolean = false,
        @StringRes checkboxText: Int? = null,
        onCheckboxChanged: ((dialog: AlertDialog, checked: Boolean) -> Unit)? = null,
        checkboxChecked: Boolean = false,
    ) {
        // Resolves every resource ID to a string and delegates. Option keys are kept unchanged,
        // and selectedOption is passed through unresolved.
        showPickerDialog(
            title = title?.let { getString(it) },
            message = message?.let { getString(it) },
            acceptButtonText = getString(acceptButtonText),
            onAccept = onAccept,
            onAcceptMulti = onAcceptMulti,
            selectedOption = selectedOption,
            choiceOptions = choiceOptions.map {
                // For example, an entry of key 3 with a label resource becomes key 3 with that
                // label's text, in the same list position.
                it.first to getString(it.second)
            },
            choiceValues = choiceValues,
            multiPick = multiPick,
            checkboxText = checkboxText?.let { getString(it) },
            onCheckboxChanged = onCheckboxChanged,
            checkboxChecked = checkboxChecked,
        )
    }

    protected fun navigate(action: NavDirections) {
        // Same detach guard as the ID overload; both go through navigateSafely.
        if (!isAdded) return
        findNavController().navigateSafely(action)
    }

}
