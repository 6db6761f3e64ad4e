/*
 * Builds a picker dialog that lists options in a RecyclerView in single- or multi-choice mode,
 * with an optional title, message and checkbox. build sets up the view, resets the multi-pick
 * adapter's shared choices and hands the options to createAdapter. The click callbacks of the
 * adapter keep the current selection in this dialog's fields. Accept reports that selection
 * through onAccept or onAcceptMulti, depending on the mode, while cancel dismisses without calling
 * either. build must run before show.
 */
package com.alvenor.livewallpaper.screen.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.databinding.LayoutCustomPickerDialogBinding
import com.alvenor.livewallpaper.screen.common.adapter.CustomMultiPickerAdapter
import com.alvenor.livewallpaper.screen.common.adapter.CustomPickerAdapter

class CustomPickerDialog(context: Context) : AlertDialog(context) {

    private lateinit var binding: LayoutCustomPickerDialogBinding

    /**
     * Current single choice, seeded by build and replaced on each option click.
     */
    private var selectedOption: Int = 0
    /**
     * Latest list reported by the multi-pick adapter; it stays empty until the user picks.
     */
    private var selectedOptions: List<Int> = emptyList()

    fun build(
        title: String?,
        message: String?,
        acceptButtonText: String,
        onAccept: ((AlertDialog, Int) -> Unit)? = null,
        onAcceptMulti: ((AlertDialog, List<Int>) -> Unit)? = null,
        selectedOption: Int,
        choiceOptions: List<Pair<Int, String>>,
        choiceValues: List<Int>,
        multiPick: Boolean,
        checkboxText: String? = null,
        onCheckboxChanged: ((AlertDialog, Boolean) -> Unit)? = null,
        checkboxChecked: Boolean
    ): CustomPickerDialog {

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = LayoutCustomPickerDialogBinding.inflate(layoutInflater)
        setView(binding.root)

        if (title != null) {
            binding.customPickerDialogTitle.text = title
        } else {
            binding.customPickerDialogTitle.isGone = true
        }

        if (message != null) {
            binding.customPickerDialogMessage.text = message
        } else {
            binding.customPickerDialogMessage.isGone = true
        }

        // The checkbox is shown only when both its text and its callback are given; otherwise it
        // is hidden and checkboxChecked is ignored.
        if (checkboxText != null && onCheckboxChanged != null) {
            binding.customPickerDialogCheckbox.isChecked = checkboxChecked
            binding.customPickerDialogCheckbox.text = checkboxText
            binding.customPickerDialogCheckbox.setOnCheckedChangeListener { _, isChecked ->
                onCheckboxChanged(this, isChecked)
            }
        } else {
            binding.customPickerDialogCheckbox.isGone = true
        }

        this.selectedOption = selectedOption
        // choices is set on the adapter class, not on an instance, so it is shared across dialogs
        // and is reset before each new adapter is created.
        CustomMultiPickerAdapter.choices = mutableListOf()
        createAdapter(choiceOptions, choiceValues, multiPick)

        binding.customPickerDialogButtonAccept.text = acceptButtonText
        binding.customPickerDialogButtonCancel.text = context.getString(android.R.string.cancel)

        binding.customPickerDialogButtonAccept.setOnClickListener {
            if (!multiPick) {
                onAccept?.invoke(this, this.selectedOption)
            } else {
                onAcceptMulti?.invoke(this, selectedOptions)
            }
            dismiss()
        }
        // In multi-pick mode, accept starts disabled and is enabled by the adapter callback only
        // once at least one option is selected.
        if (multiPick) {
            binding.customPickerDialogButtonAccept.isEnabled = false
        }
        binding.customPickerDialogButtonCancel.setOnClickListener {
            dismiss()
        }

        return this
    }

    /**
     * Creates a new adapter on each call, attaches it to the list and registers the callback that
     * records the user's choice.
     */
    private fun createAdapter(
        choiceOptions: List<Pair<Int, String>>,
        choiceValues: List<Int>,
        multiPick: Boolean
    ) {
        val adapter = if (!multiPick) {
            CustomPickerAdapter(choiceOptions, choiceValues, selectedOption)
        } else {
            CustomMultiPickerAdapter(choiceOptions, choiceValues)
        }

        binding.customPickerDialogOptionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.customPickerDialogOptionList.adapter = adapter

        if (!multiPick) {
            adapter as CustomPickerAdapter
            // Single pick: rebuild the adapter so the new selection is shown
            adapter.onOptionClick {
                // For example, starting from selectedOption 2, a click reporting 5 stores 5 and
                // rebuilds the list with 5 as the selected option.
                selectedOption = it
                createAdapter(choiceOptions, choiceValues, multiPick)
            }
        } else {
            adapter as CustomMultiPickerAdapter
            adapter.onOptionClick {
                selectedOptions = it
                // An empty list, for example after every option is deselected, disables accept
                // again.
                binding.customPickerDialogButtonAccept.isEnabled = selectedOptions.isNotEmpty()
            }
        }
    }

}
