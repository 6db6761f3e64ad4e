/*
 * Inflates or wraps the item_view_picker layout and holds final references to its ConstraintLayout
 * root, two ImageViews and a TextView. inflate creates the view tree and hands it to bind; bind
 * alone checks that the three children exist and are of the expected classes before calling the
 * private constructor. Any failure surfaces as an exception from bind, never as a null field.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemViewPickerChecked;

  @NonNull
  public final ImageView itemViewPickerIcon;

  @NonNull
  public final TextView itemViewPickerName;

  private ItemViewPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewPickerChecked, @NonNull ImageView itemViewPickerIcon,
      @NonNull TextView itemViewPickerName) {
    this.rootView = rootView;
    this.itemViewPickerChecked = itemViewPickerChecked;
    this.itemViewPickerIcon = itemViewPickerIcon;
    this.itemViewPickerName = itemViewPickerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params; the manual addView
    // below does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_picker_checked;
      // Lookups go checked, icon, name; if the checked view is found but the icon is not, id still
      // holds item_view_picker_icon when the break lands.
      ImageView itemViewPickerChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerChecked == null) {
        break missingId;
      }

      id = R.id.item_view_picker_icon;
      ImageView itemViewPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerIcon == null) {
        break missingId;
      }

      id = R.id.item_view_picker_name;
      TextView itemViewPickerName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPickerName == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a ConstraintLayout.
      return new ItemViewPickerBinding((ConstraintLayout) rootView, itemViewPickerChecked,
          itemViewPickerIcon, itemViewPickerName);
    }
    // The message names only the first missing child; later ones were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
