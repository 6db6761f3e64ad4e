/*
 * Shows a fixed list of theme shuffle items as RecyclerView rows. Each row shows the item's name
 * and type description, plus either a "selected" marker or a select button, and a separator on
 * every row except the last. Both callbacks are lateinit and are read in onBindViewHolder, so
 * onShuffleClick and onSelectClick must be called before the first bind. Tapping a row passes the
 * item name to onClick, and tapping the select button passes it to onSelectClick.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvenor.livewallpaper.databinding.ItemViewThemeShuffleBinding
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel.ThemeShuffleSettingsViewModel

class ThemeShuffleListAdapter(
    private val shuffleItems : List<ThemeShuffleSettingsViewModel.ShuffleItem>
) : RecyclerView.Adapter<ThemeShuffleListAdapter.ViewHolder>() {

    private lateinit var binding : ItemViewThemeShuffleBinding
    lateinit var onClick : (name:String)->Unit
    lateinit var onSelectClick : (name:String)->Unit

    //region Methods

    override fun getItemCount(): Int {
        return shuffleItems.size
    }

    fun onShuffleClick(onClick: (name:String)->Unit){
        this.onClick = onClick
    }

    fun onSelectClick(onClick: (name: String) -> Unit){
        this.onSelectClick = onClick
    }
    //endregion

    //region Events
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 items the range is 0..1, so rows 0 and 1 get a separator and row 2 does not. With
        // 1 item the range is 0..-1, which is empty.
        val hasSeparator = position in 0..shuffleItems.size-2
        holder.bind(shuffleItems[position],hasSeparator,onClick,onSelectClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new row replaces this field, and the holder keeps its own reference to its binding.
        binding = ItemViewThemeShuffleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding : ItemViewThemeShuffleBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        /**
         * Assigned in bind and dereferenced with !! in onClick, so the holder must be bound before
         * a row tap.
         */
        private var shuffleItem : ThemeShuffleSettingsViewModel.ShuffleItem? = null

        lateinit var onClick : (itemName:String)->Unit

        init {
            // The listener is registered once per holder, and because holders are reused it
            // reports whatever item and callback were set by the latest bind.
            binding.root.setOnClickListener(this)
        }

        fun bind(shuffleItem: ThemeShuffleSettingsViewModel.ShuffleItem,hasSeparator: Boolean,onClick:(itemName:String)->Unit,onSelectClick:((itemName:String)->Unit)){
            this.shuffleItem = shuffleItem
            this.onClick = onClick

            binding.itemViewThemeShuffleTitle.text = shuffleItem.name
            binding.itemViewThemeShuffleSelected.visibility = if(shuffleItem.selected) View.VISIBLE else View.GONE
            binding.itemViewThemeShuffleButtonSelect.visibility = if(shuffleItem.selected) View.GONE else View.VISIBLE
            binding.itemViewThemeShuffleType.text = shuffleItem.typeDescription
            binding.itemViewThemeShuffleSeparator.visibility = if(hasSeparator) View.VISIBLE else View.GONE

            // The select listener is attached only when the button is visible, that is, for
            // unselected items.
            if (!shuffleItem.selected)
                binding.itemViewThemeShuffleButtonSelect.setOnClickListener { onSelectClick(shuffleItem.name) }
        }

        override fun onClick(view: View?) {
            onClick(shuffleItem!!.name)
        }
    }
    //endregion
}
