/*
 * Shows a RecyclerView list in which each ThemeItemViewModel becomes either a group tile with a
 * thumbnail or a single-theme tile with a name, a preview and a new badge, chosen by whether
 * themeCodename is null. getItemViewType picks the view type id, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands the item and the shared onClick callback to the
 * holder. Each holder keeps the item it was last bound to and reports taps as the group codename
 * plus either the theme codename or null for groups. onThemeGroupClick has to be called before the
 * first bind, because onClick is lateinit.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvenor.livewallpaper.databinding.ItemViewThemeGroupGroupBinding
import com.alvenor.livewallpaper.databinding.ItemViewThemeGroupSingleBinding
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModel

class ThemeGroupListAdapter(private val groups: List<ThemeGroupListViewModel.ThemeItemViewModel>) :
    RecyclerView.Adapter<ThemeGroupListAdapter.BaseViewHolder>() {

    /**
     * Overwritten by every onCreateViewHolder call of its type, so it only refers to the most
     * recently inflated row; each holder keeps its own binding.
     */
    private lateinit var bindingGroup: ItemViewThemeGroupGroupBinding
    private lateinit var bindingSingle: ItemViewThemeGroupSingleBinding
    /**
     * Read on every bind; reading it before onThemeGroupClick has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: (groupName: String, themeName: String?) -> Unit

    override fun getItemCount(): Int {
        return groups.size
    }

    // Items without a theme codename represent whole groups
    override fun getItemViewType(position: Int): Int {
        // Returns Group.id (0) or Single.id (1), the same ids that onCreateViewHolder switches on.
        return when (groups[position].themeCodename) {
            null ->  ThemeGroupViewType.Group.id
            else -> ThemeGroupViewType.Single.id
        }
    }

    fun onThemeGroupClick(onClick: (groupName: String, themeName: String?) -> Unit) {
        this.onClick = onClick
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(groups[position], onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any viewType other than Group.id builds a SingleViewHolder.
        return when (viewType) {
            ThemeGroupViewType.Group.id -> {
                // attachToParent is false because RecyclerView attaches the row view itself.
                bindingGroup = ItemViewThemeGroupGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupViewHolder(bindingGroup)
            }
            else -> {
                bindingSingle = ItemViewThemeGroupSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SingleViewHolder(bindingSingle)
            }
        }
    }

    /**
     * Lets the adapter bind either holder type through one bind call; the binding's root becomes
     * the item view.
     */
    abstract class BaseViewHolder(val baseBinding: ViewBinding) : RecyclerView.ViewHolder(baseBinding.root) {
        abstract fun bind(
            themeGroup: ThemeGroupListViewModel.ThemeItemViewModel,
            onClick: (String, String?) -> Unit
        )
    }

    inner class GroupViewHolder(val binding: ItemViewThemeGroupGroupBinding) : BaseViewHolder(binding),
        View.OnClickListener {

        lateinit var onClick: (themeGroupCodeName: String, themeName: String?) -> Unit
        private var themeGroup: ThemeGroupListViewModel.ThemeItemViewModel? = null

        init {
            // The listener is set once per holder; because RecyclerView reuses holders, the click
            // reads whatever themeGroup the latest bind stored.
            binding.root.setOnClickListener(this)
        }

        override fun bind(
            themeGroup: ThemeGroupListViewModel.ThemeItemViewModel,
            onClick: (String, String?) -> Unit
        ) {
            this.themeGroup = themeGroup
            this.onClick = onClick
            // The thumbnail is chosen by groupCodename. DiskCacheStrategy.ALL keeps both the
            // source and the decoded image on disk. The system property "livewallpaper.images"
            // points the image host at another server, such as the stand-in in stubs/.
            Glide.with(binding.itemViewThemeGroupImage)
                .load(System.getProperty("livewallpaper.images", "https://cdn.example/") + "VLW/thumbnails/group_${themeGroup.groupCodename}.png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.itemViewThemeGroupImage)
        }

        override fun onClick(view: View?) {
            // Group taps pass null as the theme name so the receiver can tell them apart from
            // single-theme taps.
            onClick.invoke(themeGroup!!.groupCodename, null)
        }
    }

    inner class SingleViewHolder(val binding: ItemViewThemeGroupSingleBinding) :
        BaseViewHolder(binding), View.OnClickListener {

        lateinit var onClick: (themeGroupCodeName: String, themeName: String?) -> Unit
        private var themeGroup: ThemeGroupListViewModel.ThemeItemViewModel? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun bind(
            themeGroup: ThemeGroupListViewModel.ThemeItemViewModel,
            onClick: (String, String?) -> Unit
        ) {
            this.themeGroup = themeGroup
            this.onClick = onClick
            binding.itemViewThemeSingleLabelName.text = themeGroup.name
            // The preview path is built from themeCodename, so a codename aurora loads
            // VLW/previews/aurora.jpg under the configured image host.
            Glide.with(binding.itemViewThemeGroupSingleImage)
                .load(System.getProperty("livewallpaper.images", "https://cdn.example/") + "VLW/previews/${themeGroup.themeCodename}.jpg")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.itemViewThemeGroupSingleImage)
            // Both branches set visibility, so a reused holder does not keep the badge of an item
            // it showed earlier.
            binding.itemViewThemeSingleLabelNew.visibility = if (themeGroup.isNew) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View?) {
            // themeCodename is non-null here, since only items with a codename get the Single view
            // type.
            onClick.invoke(themeGroup!!.groupCodename, themeGroup!!.themeCodename)
        }
    }
}
