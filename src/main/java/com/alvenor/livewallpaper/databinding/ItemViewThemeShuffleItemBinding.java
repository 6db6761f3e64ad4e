/*
 * Wraps the view tree of R.layout.item_view_theme_shuffle_item and exposes typed references to
 * four of its children: three ImageViews and one TextView. Callers either call inflate, which
 * builds the tree and hands it to bind, or call bind on a tree they already hold. bind resolves
 * every child by id before the private constructor runs, so an instance exists only when all four
 * views were found. The fields are final and are never reassigned after that.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class ItemViewThemeShuffleItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemViewThemeShuffleButtonDown;

  @NonNull
  public final ImageView itemViewThemeShuffleButtonRemove;

  @NonNull
  public final ImageView itemViewThemeShuffleButtonUp;

  @NonNull
  public final TextView itemViewThemeShuffleName;

  private ItemViewThemeShuffleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemViewThemeShuffleButtonDown,
      @NonNull ImageView itemViewThemeShuffleButtonRemove,
      @NonNull ImageView itemViewThemeShuffleButtonUp, @NonNull TextView itemViewThemeShuffleName) {
    this.rootView = rootView;
    this.itemViewThemeShuffleButtonDown = itemViewThemeShuffleButtonDown;
    this.itemViewThemeShuffleButtonRemove = itemViewThemeShuffleButtonRemove;
    this.itemViewThemeShuffleButtonUp = itemViewThemeShuffleButtonUp;
    this.itemViewThemeShuffleName = itemViewThemeShuffleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeShuffleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeShuffleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attachment, because with true the
    // inflater would return the parent rather than the row root that bind needs. The parent still
    // shapes the root's layout params. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_view_theme_shuffle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeShuffleItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was absent.
      // The lookups run in the order down, remove, up, name, so when several are missing only the
      // first one found absent is reported.
      id = R.id.item_view_theme_shuffle_button_down;
      ImageView itemViewThemeShuffleButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleButtonDown == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_button_remove;
      ImageView itemViewThemeShuffleButtonRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleButtonRemove == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_button_up;
      ImageView itemViewThemeShuffleButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleButtonUp == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_name;
      TextView itemViewThemeShuffleName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleName == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast throws ClassCastException if
      // the root given to bind is not a LinearLayout.
      return new ItemViewThemeShuffleItemBinding((LinearLayout) rootView,
          itemViewThemeShuffleButtonDown, itemViewThemeShuffleButtonRemove,
          itemViewThemeShuffleButtonUp, itemViewThemeShuffleName);
    }
    // Example: if only the remove button is absent, the down lookup succeeds and id holds
    // R.id.item_view_theme_shuffle_button_remove, so the message ends in
    // id/item_view_theme_shuffle_button_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
