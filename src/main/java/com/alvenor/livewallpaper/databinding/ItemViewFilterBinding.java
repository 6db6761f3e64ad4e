/*
 * Inflates or wraps the item_view_filter layout and keeps final, typed references to its
 * ConstraintLayout root and three children: two ImageViews and a TextView. Both inflate overloads
 * end in bind, which finds each child by ID and builds an instance only when all three are
 * present. A caller holding an instance can therefore read every field without null checks, and
 * the fields are set once in the private constructor.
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

public final class ItemViewFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemViewFilterBorderSelected;

  @NonNull
  public final ImageView itemViewFilterImage;

  @NonNull
  public final TextView itemViewFilterName;

  private ItemViewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewFilterBorderSelected, @NonNull ImageView itemViewFilterImage,
      @NonNull TextView itemViewFilterName) {
    this.rootView = rootView;
    this.itemViewFilterBorderSelected = itemViewFilterBorderSelected;
    this.itemViewFilterImage = itemViewFilterImage;
    this.itemViewFilterName = itemViewFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit parent but does not attach
    // it; attaching is done below by hand, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_filter_border_selected;
      // Lookups run in field order, so when several children are missing only the first one's ID
      // appears in the error.
      ImageView itemViewFilterBorderSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterBorderSelected == null) {
        break missingId;
      }

      id = R.id.item_view_filter_image;
      ImageView itemViewFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterImage == null) {
        break missingId;
      }

      id = R.id.item_view_filter_name;
      TextView itemViewFilterName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFilterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // three lookups succeed.
      return new ItemViewFilterBinding((ConstraintLayout) rootView, itemViewFilterBorderSelected,
          itemViewFilterImage, itemViewFilterName);
    }
    // Reached only through a break; getResourceName turns the int ID left in id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
