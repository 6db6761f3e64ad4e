/*
 * Inflates or wraps the item_view_theme_group_group layout and holds final references to its
 * ConstraintLayout root and two ImageViews. The inflate overloads hand the new view to bind, which
 * finds the two images by ID in order and builds the binding only when both exist. If either is
 * missing, bind throws NullPointerException with that view's resource name, so a returned instance
 * never has a null field.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewThemeGroupGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemViewThemeGroupIconBg;

  @NonNull
  public final ImageView itemViewThemeGroupImage;

  private ItemViewThemeGroupGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewThemeGroupIconBg, @NonNull ImageView itemViewThemeGroupImage) {
    this.rootView = rootView;
    this.itemViewThemeGroupIconBg = itemViewThemeGroupIconBg;
    this.itemViewThemeGroupImage = itemViewThemeGroupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeGroupGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeGroupGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; with attachToParent true and parent null, the addView call
    // below throws.
    View root = inflater.inflate(R.layout.item_view_theme_group_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeGroupGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_theme_group_icon_bg;
      // Both children are ImageViews, so the IDs alone keep them apart; the icon_bg lookup runs
      // first and is the one reported if both are missing.
      ImageView itemViewThemeGroupIconBg = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeGroupIconBg == null) {
        break missingId;
      }

      id = R.id.item_view_theme_group_image;
      ImageView itemViewThemeGroupImage = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeGroupImage == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a ConstraintLayout.
      return new ItemViewThemeGroupGroupBinding((ConstraintLayout) rootView,
          itemViewThemeGroupIconBg, itemViewThemeGroupImage);
    }
    // id holds the ID of whichever lookup returned null before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
