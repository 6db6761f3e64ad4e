/*
 * Shows a single-choice list of rows, each with an optional icon and a label, and reports the
 * chosen option on tap. `choice` is an index into `choiceValues`, and each entry of `choiceValues`
 * is the row position that index maps to. A row is checked when its position equals
 * `choiceValues[choice]`. The callback set through `onOptionClick` must exist before binding,
 * since `onBindViewHolder` passes the lateinit `onClick` to every holder.
 */
package com.alvenor.livewallpaper.screen.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvenor.livewallpaper.databinding.ItemViewPickerBinding

class CustomPickerAdapter(
    private val choiceOptions: List<Pair<Int?, String>>,
    private val choiceValues: List<Int>,
    private val choice: Int
) : RecyclerView.Adapter<CustomPickerAdapter.ViewHolder>() {

    private lateinit var binding: ItemViewPickerBinding
    /**
     * Set through `onOptionClick`; reading it before then throws.
     */
    lateinit var onClick: (Int) -> Unit

    override fun getItemCount(): Int {
        return choiceOptions.size
    }

    fun onOptionClick(onClick: (Int) -> Unit) {
        this.onClick = onClick
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(choiceOptions[position].first, choiceOptions[position].second, choice, choiceValues, onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemViewPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemViewPickerBinding) : RecyclerView.ViewHolder(binding.root),
        OnClickListener {
        /**
         * Index into `choiceValues`, replaced on each bind and tap.
         */
        private var choice: Int = 0
        private lateinit var choiceValues: List<Int>
        lateinit var onClick: (Int) -> Unit

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(iconRes: Int?, option: String, choice: Int, choiceValues: List<Int>, onClick: (Int) -> Unit) {
            this.choice = choice
            this.choiceValues = choiceValues
            this.onClick = onClick
            // Only a positive resource id shows the icon; null or 0 hides it with GONE.
            if (iconRes != null && iconRes > 0) {
                binding.itemViewPickerIcon.setImageResource(iconRes)
                binding.itemViewPickerIcon.visibility = View.VISIBLE
            } else binding.itemViewPickerIcon.visibility = View.GONE
            binding.itemViewPickerName.text = option
            binding.itemViewPickerChecked.visibility =
                if (adapterPosition == choiceValues[choice]) View.VISIBLE else View.INVISIBLE
        }

        override fun onClick(view: View?) {
            // Maps the tapped position back to its index; with [3, 0, 1], tapping row 3 gives 0.
            choice = choiceValues.indexOf(adapterPosition)
            binding.itemViewPickerChecked.visibility =
                if (adapterPosition == choiceValues[choice]) View.VISIBLE else View.INVISIBLE
            // Passes the choice whose mapped value is the tapped row, as bind reads it.
            onClick.invoke(choice)
        }
    }
}
