/*
 * Shows a list of rows, each with an optional icon and a label, where tapping a row toggles its
 * checkmark and reports every checked row. The checked state lives in the companion list `choices`
 * as adapter positions, not as entries of `choiceValues`, so every instance of this adapter reads
 * and writes the same set. Callers must set the callback through `onOptionClick` before the list
 * first binds, because `onBindViewHolder` reads the lateinit `onClick`. Each holder keeps the
 * callback from its latest bind and calls it from its own click handler.
 */
package com.alvenor.livewallpaper.screen.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvenor.livewallpaper.databinding.ItemViewPickerBinding

class CustomMultiPickerAdapter(
    private val choiceOptions: List<Pair<Int?, String>>,
    private val choiceValues: List<Int>
) : RecyclerView.Adapter<CustomMultiPickerAdapter.ViewHolder>() {

    private lateinit var binding: ItemViewPickerBinding
    lateinit var onClick: (List<Int>) -> Unit

    companion object {
        /**
         * Belongs to the class rather than an instance, so checked positions carry over to any
         * later adapter until a caller clears the list.
         */
        var choices: MutableList<Int> = mutableListOf()
    }

    override fun getItemCount(): Int {
        return choiceOptions.size
    }

    /**
     * Must run before the first bind; otherwise reading the uninitialized `onClick` throws.
     */
    fun onOptionClick(onClick: (List<Int>) -> Unit) {
        this.onClick = onClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(choiceOptions[position].first, choiceOptions[position].second, choiceValues, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Overwritten on every creation, so the field only refers to the most recently inflated
        // row.
        binding = ItemViewPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemViewPickerBinding) : RecyclerView.ViewHolder(binding.root),
        OnClickListener {
        private lateinit var choiceValues: List<Int>
        lateinit var onClick: (List<Int>) -> Unit

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(iconRes: Int?, option: String, choiceValues: List<Int>, onClick: (List<Int>) -> Unit) {
            this.choiceValues = choiceValues
            this.onClick = onClick
            // Only a positive resource id shows the icon; null or 0 hides it with GONE so the
            // label takes its space.
            if (iconRes != null && iconRes > 0) {
                binding.itemViewPickerIcon.setImageResource(iconRes)
                binding.itemViewPickerIcon.visibility = View.VISIBLE
            } else binding.itemViewPickerIcon.visibility = View.GONE
            binding.itemViewPickerName.text = option
            binding.itemViewPickerChecked.visibility =
                if (choices.contains(adapterPosition)) View.VISIBLE else View.INVISIBLE
        }

        override fun onClick(view: View?) {
            // Toggles the row: `remove` takes the element (the position value), not an index.
            if (choices.contains(adapterPosition)) {
                choices.remove(adapterPosition)
                binding.itemViewPickerChecked.visibility = View.INVISIBLE
            } else {
                choices.add(adapterPosition)
                binding.itemViewPickerChecked.visibility = View.VISIBLE
            }
            // Hands over the shared list itself, so the receiver sees any later toggles.
            onClick.invoke(choices)
        }
    }
}
