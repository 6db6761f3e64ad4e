/*
 * Shows an ordered list of themes with up, down and remove buttons on each row and passes every
 * press to callbacks the owner installs. Each entry is a pair: the move callbacks receive its
 * first string, and its second string is a one-character marker followed by the label to show. The
 * adapter never changes the list itself, so any reordering or removal happens in the callbacks.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.databinding.ItemViewThemeShuffleItemBinding

class ThemeShuffleEditListAdapter(
    private val themes: List<Pair<String, String>>
) : RecyclerView.Adapter<ThemeShuffleEditListAdapter.ViewHolder>() {

    private lateinit var binding: ItemViewThemeShuffleItemBinding
    /**
     * All three callbacks are read in onBindViewHolder whether or not a button is ever pressed. If
     * any of them is unset when the first row binds, an UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var onUpClick: (themeName: String, position: Int) -> Unit
    lateinit var onDownClick: (themeName: String, position: Int) -> Unit
    lateinit var onRemoveClick: (position: Int) -> Unit

    fun onUpClick(onClick: (themeName: String, position: Int) -> Unit) {
        this.onUpClick = onClick
    }

    fun onDownClick(onClick: (themeName: String, position: Int) -> Unit) {
        this.onDownClick = onClick
    }

    fun onRemoveClick(onClick: (position: Int) -> Unit) {
        this.onRemoveClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemViewThemeShuffleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.themes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(themes[position], position, itemCount, onUpClick, onDownClick, onRemoveClick)
    }

    class ViewHolder(val binding: ItemViewThemeShuffleItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var theme: Pair<String, String>? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // empty
        }

        fun bind(
            theme: Pair<String, String>,
            position: Int,
            count: Int,
            onUpClick: (themeName: String, position: Int) -> Unit,
            onDownClick: (themeName: String, position: Int) -> Unit,
            onRemoveClick: (position: Int) -> Unit
        ) {
            this.theme = theme

            // The first character is a marker and is dropped from the label, so "-Ocean" shows as
            // "Ocean". An empty second string would make substring throw here.
            binding.itemViewThemeShuffleName.text = theme.second.substring(1)

            // A leading "-" colours the label with errorColor, and any other first character gives
            // white.
            if (theme.second.substring(0, 1) == "-") {
                binding.itemViewThemeShuffleName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.errorColor
                    )
                )
            } else {
                binding.itemViewThemeShuffleName.setTextColor(Color.WHITE)
            }

            // With count 3, row 0 shows only Down, row 1 shows both and row 2 shows only Up. A
            // single row shows neither button.
            binding.itemViewThemeShuffleButtonUp.visibility = if (position > 0 && count > 1) View.VISIBLE else View.GONE
            binding.itemViewThemeShuffleButtonDown.visibility = if (position < count - 1) View.VISIBLE else View.GONE

            // Each listener captures the position from bind time. After items move, the rows must
            // be rebound so that presses carry the current indices.
            binding.itemViewThemeShuffleButtonUp.setOnClickListener {
                onUpClick(theme.first, position)
            }
            binding.itemViewThemeShuffleButtonDown.setOnClickListener {
                onDownClick(theme.first, position)
            }
            binding.itemViewThemeShuffleButtonRemove.setOnClickListener {
                onRemoveClick(position)
            }

        }
    }
}
