/*
 * Feeds a RecyclerView with filter entries. Each row shows a name and an image, and a border
 * appears only on the entry whose type equals the selection given at construction. The click
 * callback set through onFilterSelected is handed to each view holder when it is bound, and a tap
 * on a row passes that row's filter type back to it.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvenor.livewallpaper.databinding.ItemViewFilterBinding
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterType
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModel.FilterViewModel.FilterTypeViewModel

class FilterListAdapter(
        private val entries: List<FilterTypeViewModel>,
        private val selected: FilterType
) : RecyclerView.Adapter<FilterListAdapter.FiltersViewHolder>() {

    private lateinit var binding: ItemViewFilterBinding
    /**
     * This is read during every bind, so onFilterSelected must be called before the list is first
     * bound, or the lateinit access throws.
     */
    private lateinit var onClick: (FilterType) -> Unit

    fun onFilterSelected(onClick: (FilterType) -> Unit) {
        this.onClick = onClick
    }

    /**
     * Returns the constructor value, which taps never change, so showing a new selection needs a
     * new adapter.
     */
    fun currentSelection(): FilterType = selected

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: FiltersViewHolder, position: Int) {
        entries[position].let { holder.bind(it, selected, onClick) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersViewHolder {
        binding = ItemViewFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FiltersViewHolder(binding)
    }

    class FiltersViewHolder(
            val binding: ItemViewFilterBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var filter: FilterTypeViewModel
        lateinit var onClick: (FilterType) -> Unit

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Rebinding a recycled holder replaces its filter and callback, so a later tap reports the
         * entry the row currently shows.
         */
        fun bind(filter: FilterTypeViewModel, selected: FilterType, onClick: (FilterType) -> Unit) {
            this.filter = filter
            this.onClick = onClick

            binding.itemViewFilterName.setText(filter.name)
            binding.itemViewFilterImage.setImageResource(filter.image)
            binding.itemViewFilterBorderSelected.visibility =
                    if (filter.type == selected) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View?) {
            onClick.invoke(filter.type)
        }
    }
}
