/*
 * Shows settings entries in a RecyclerView, using each entry type's ordinal as the view type to
 * choose a header holder or a setting holder. Both holders inflate the same item layout and show
 * or hide its parts. The click callback has to be given through onSettingClick before anything is
 * bound, because onBindViewHolder passes the lateinit onClick to every holder. Setting rows send
 * row taps and switch changes to that callback. Switch rows route a row tap through the switch, so
 * the callback fires only once.
 */
package com.alvenor.livewallpaper.screen.settings.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.databinding.ItemViewSettingEntryBinding
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModel

class SettingsListAdapter(private val entries: List<SettingsViewModel.SettingEntryViewModel>) : RecyclerView.Adapter<SettingsListAdapter.BaseViewHolder>() {

    private lateinit var onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit
    /**
     * Overwritten by each onCreateViewHolder call and only used to hand the new layout to its
     * holder, which keeps its own reference.
     */
    private lateinit var binding: ItemViewSettingEntryBinding

    override fun getItemCount() = entries.size

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder compares this value with HEADER.ordinal, and every other type gets a
        // SettingViewHolder.
        return entries[position].type.ordinal
    }

    fun onSettingClick(onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit) {
        this.onClick = onClick
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // True only when the entry just before is a header. For example, with [HEADER, SWITCH]
        // position 1 gives true, while position 0 always gives false.
        val afterHeader = position > 0 && entries[position - 1].type == SettingsViewModel.SettingType.HEADER
        val model = entries[position]
        // Reading the lateinit onClick throws if onSettingClick has not been called before the
        // first bind.
        holder.bind(model, afterHeader, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        binding = ItemViewSettingEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return if (viewType == SettingsViewModel.SettingType.HEADER.ordinal) {
            HeaderViewHolder(binding)
        } else {
            SettingViewHolder(binding)
        }
    }

    abstract class BaseViewHolder(protected val binding: ItemViewSettingEntryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These are reassigned on every bind, so a recycled holder's click handling reads the
         * entry it currently shows.
         */
        lateinit var settingEntry: SettingsViewModel.SettingEntryViewModel
        lateinit var onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit

        abstract fun bind(settingEntry: SettingsViewModel.SettingEntryViewModel, afterHeader: Boolean, onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit)
    }

    class HeaderViewHolder(binding: ItemViewSettingEntryBinding) : BaseViewHolder(binding) {

        override fun bind(settingEntry: SettingsViewModel.SettingEntryViewModel, afterHeader: Boolean, onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit) {
            this.settingEntry = settingEntry
            this.onClick = onClick
            binding.itemViewSettingEntryHeader.text = settingEntry.title
            binding.itemViewSettingEntryHeader.visibility = View.VISIBLE
            // A header shows only its title text, and the setting container and separator are
            // hidden.
            binding.itemViewSettingEntryContainer.visibility = View.GONE
            binding.itemViewSettingEntrySeparator.visibility= View.GONE
        }

    }

    class SettingViewHolder(binding: ItemViewSettingEntryBinding) : BaseViewHolder(binding), View.OnClickListener {

        init {
            // Registered once per holder, and onClick reads settingEntry when the tap happens, so
            // it still works after the holder is rebound.
            binding.root.setOnClickListener(this)
        }

        override fun bind(settingEntry: SettingsViewModel.SettingEntryViewModel, afterHeader: Boolean, onClick: (SettingsViewModel.SettingEntryViewModel) -> Unit) {
            this.settingEntry = settingEntry
            this.onClick = onClick

            binding.itemViewSettingEntryHeader.visibility = View.GONE

            // A non-null icon is used as a drawable resource id, and a null icon hides the image
            // view.
            settingEntry.icon?.let {
                binding.itemViewSettingEntryIcon.setImageResource(it)
                binding.itemViewSettingEntryIcon.visibility = View.VISIBLE
            } ?: run {
                binding.itemViewSettingEntryIcon.visibility = View.GONE
            }

            binding.itemViewSettingEntryLabelTitle.text = settingEntry.title

            // A CHOOSER always shows a description, which is replaced by choiceOptions at the
            // current choice. Either value being null throws because of the non-null assertions.
            if (settingEntry.desc == null && settingEntry.type != SettingsViewModel.SettingType.CHOOSER) {
                binding.itemViewSettingEntryLabelDesc.visibility = View.GONE
            } else {
                var desc = settingEntry.desc
                if (settingEntry.type == SettingsViewModel.SettingType.CHOOSER) {
                    desc = settingEntry.choiceOptions!![settingEntry.choice!!]
                }
                binding.itemViewSettingEntryLabelDesc.visibility = View.VISIBLE
                binding.itemViewSettingEntryLabelDesc.text = desc
            }

            binding.itemViewSettingEntryLabelTitle.text = settingEntry.title

            if (settingEntry.type == SettingsViewModel.SettingType.SWITCH) {
                binding.itemViewSettingEntrySwitch.visibility = View.VISIBLE
                // The listener is cleared first so that restoring isChecked on a recycled row does
                // not fire the previous entry's listener and report a change the user never made.
                binding.itemViewSettingEntrySwitch.setOnCheckedChangeListener(null)
                binding.itemViewSettingEntrySwitch.isChecked = settingEntry.checked!!
                binding.itemViewSettingEntrySwitch.setOnCheckedChangeListener { _, isChecked ->
                    settingEntry.checked = isChecked
                    onClick(settingEntry)
                }
            } else {
                binding.itemViewSettingEntrySwitch.visibility = View.GONE
            }

            // The separator is hidden directly under a header and shown everywhere else.
            binding.itemViewSettingEntrySeparator.visibility = if (afterHeader) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        override fun onClick(view: View?) {
            if (settingEntry.type == SettingsViewModel.SettingType.SWITCH) {
                // performClick toggles the switch, and its change listener then updates the entry
                // and calls onClick, so the callback is not called a second time here.
                binding.itemViewSettingEntrySwitch.performClick()
            } else {
                onClick(settingEntry)
            }
        }
    }

}
