/*
 * Inflates or wraps the item_view_theme_group_single layout and keeps final references to its
 * ConstraintLayout root, an ImageView, a plain View and two TextViews. inflate creates the tree
 * and passes it to bind, which resolves the four children by ID in field order and calls the
 * private constructor only when all are found. A missing child ends the lookup at once with
 * NullPointerException naming its resource, so every public field of a returned instance is
 * non-null.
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

public final class ItemViewThemeGroupSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemViewThemeGroupSingleImage;

  @NonNull
  public final View itemViewThemeGroupSingleShadow;

  @NonNull
  public final TextView itemViewThemeSingleLabelName;

  @NonNull
  public final TextView itemViewThemeSingleLabelNew;

  private ItemViewThemeGroupSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemViewThemeGroupSingleImage,
      @NonNull View itemViewThemeGroupSingleShadow,
      @NonNull TextView itemViewThemeSingleLabelName,
      @NonNull TextView itemViewThemeSingleLabelNew) {
    this.rootView = rootView;
    this.itemViewThemeGroupSingleImage = itemViewThemeGroupSingleImage;
    this.itemViewThemeGroupSingleShadow = itemViewThemeGroupSingleShadow;
    this.itemViewThemeSingleLabelName = itemViewThemeSingleLabelName;
    this.itemViewThemeSingleLabelNew = itemViewThemeSingleLabelNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeGroupSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeGroupSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_view_theme_group_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeGroupSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_theme_group_single_image;
      ImageView itemViewThemeGroupSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeGroupSingleImage == null) {
        break missingId;
      }

      id = R.id.item_view_theme_group_single_shadow;
      // Typed as plain View, so any view class under this ID passes.
      View itemViewThemeGroupSingleShadow = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeGroupSingleShadow == null) {
        break missingId;
      }

      id = R.id.item_view_theme_single_label_name;
      // The two label fields use the itemViewThemeSingle prefix while the image and the plain View
      // use itemViewThemeGroupSingle, matching the IDs they are read from.
      TextView itemViewThemeSingleLabelName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeSingleLabelName == null) {
        break missingId;
      }

      id = R.id.item_view_theme_single_label_new;
      // Last lookup; if only this label is missing, three lookups succeed and id still holds
      // item_view_theme_single_label_new when the break lands.
      TextView itemViewThemeSingleLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (itemViewThemeSingleLabelNew == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemViewThemeGroupSingleBinding((ConstraintLayout) rootView,
          itemViewThemeGroupSingleImage, itemViewThemeGroupSingleShadow,
          itemViewThemeSingleLabelName, itemViewThemeSingleLabelNew);
    }
    // Resolves the int ID left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
