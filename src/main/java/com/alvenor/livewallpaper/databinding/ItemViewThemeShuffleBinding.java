/*
 * Inflates or wraps the item_view_theme_shuffle layout and keeps final references to its
 * ConstraintLayout root and five children: a Button, three TextViews and a SeparatorView from the
 * app's own view package. Both inflate overloads end in bind, which looks up the five children by
 * ID one after another and stops at the first that is missing, throwing NullPointerException with
 * that ID's resource name. Only after all five are found is the root cast and the private
 * constructor called, so callers can use every field without null checks.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.SeparatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewThemeShuffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemViewThemeShuffleButtonSelect;

  @NonNull
  public final TextView itemViewThemeShuffleSelected;

  @NonNull
  public final SeparatorView itemViewThemeShuffleSeparator;

  @NonNull
  public final TextView itemViewThemeShuffleTitle;

  @NonNull
  public final TextView itemViewThemeShuffleType;

  private ItemViewThemeShuffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemViewThemeShuffleButtonSelect,
      @NonNull TextView itemViewThemeShuffleSelected,
      @NonNull SeparatorView itemViewThemeShuffleSeparator,
      @NonNull TextView itemViewThemeShuffleTitle, @NonNull TextView itemViewThemeShuffleType) {
    this.rootView = rootView;
    this.itemViewThemeShuffleButtonSelect = itemViewThemeShuffleButtonSelect;
    this.itemViewThemeShuffleSelected = itemViewThemeShuffleSelected;
    this.itemViewThemeShuffleSeparator = itemViewThemeShuffleSeparator;
    this.itemViewThemeShuffleTitle = itemViewThemeShuffleTitle;
    this.itemViewThemeShuffleType = itemViewThemeShuffleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the view is attached by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_theme_shuffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeShuffleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_theme_shuffle_button_select;
      // The generic lookup casts to the declared type on assignment, so a view under this ID that
      // is not a Button throws ClassCastException instead of taking the missing-view path.
      Button itemViewThemeShuffleButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleButtonSelect == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_selected;
      TextView itemViewThemeShuffleSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleSelected == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_separator;
      // SeparatorView is an app class; the view found under this ID must be that class or a
      // subclass.
      SeparatorView itemViewThemeShuffleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleSeparator == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_title;
      // Three children are TextViews, so only their IDs separate selected, title and type;
      // swapping two of those IDs would still bind without error.
      TextView itemViewThemeShuffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleTitle == null) {
        break missingId;
      }

      id = R.id.item_view_theme_shuffle_type;
      // Fifth lookup; if, for example, only the type label is absent, four lookups succeed and id
      // still holds item_view_theme_shuffle_type when the break lands.
      TextView itemViewThemeShuffleType = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeShuffleType == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a ConstraintLayout, even when all children
      // were found.
      return new ItemViewThemeShuffleBinding((ConstraintLayout) rootView,
          itemViewThemeShuffleButtonSelect, itemViewThemeShuffleSelected,
          itemViewThemeShuffleSeparator, itemViewThemeShuffleTitle, itemViewThemeShuffleType);
    }
    // The message names only the first missing child, since later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
