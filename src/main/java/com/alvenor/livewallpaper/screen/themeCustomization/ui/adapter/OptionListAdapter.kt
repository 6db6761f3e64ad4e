/*
 * Lists option labels in a RecyclerView and shows the active indicator only on the row whose
 * OptionType equals the selection fixed at construction. Each entry pairs the type reported on tap
 * with the label shown. The callback registered through onOptionSelected reaches rows at bind
 * time, and a tap hands the row's type back to it.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvenor.livewallpaper.databinding.ItemViewHorizontalMenuBinding
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.OptionType

class OptionListAdapter(
        private val entries: List<Pair<OptionType, String>>,
        private val selected: OptionType
) : RecyclerView.Adapter<OptionListAdapter.OptionsViewHolder>() {

    private lateinit var binding: ItemViewHorizontalMenuBinding
    /**
     * This must be set through onOptionSelected before the first bind, because reading an unset
     * lateinit throws.
     */
    private lateinit var onClick: (OptionType) -> Unit

    fun onOptionSelected(onClick: (OptionType) -> Unit) {
        this.onClick = onClick
    }

    fun currentSelection(): OptionType = selected

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        entries[position].let { holder.bind(it, selected, onClick) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        binding = ItemViewHorizontalMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsViewHolder(binding)
    }

    class OptionsViewHolder(
            val binding: ItemViewHorizontalMenuBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var option: Pair<OptionType, String>
        lateinit var selected: OptionType
        lateinit var onClick: (OptionType) -> Unit

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * If selected equals option.first, the indicator is VISIBLE; on every other row it is
         * GONE, so a recycled row never keeps a stale marker.
         */
        fun bind(option: Pair<OptionType, String>, selected: OptionType, onClick: (OptionType) -> Unit) {
            this.option = option
            this.onClick = onClick

            binding.itemViewHorizontalMenuName.setText(option.second)
            binding.itemViewHorizontalMenuActive.visibility =
                    if (selected == option.first) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View?) {
            onClick.invoke(option.first)
        }
    }
}
