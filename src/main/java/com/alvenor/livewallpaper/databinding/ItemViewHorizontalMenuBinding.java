/*
 * Inflates or wraps the item_view_horizontal_menu layout and keeps final references to its
 * LinearLayout root, a plain View child and a TextView child. The inflate overloads delegate to
 * bind, which finds both children by ID and constructs the binding only when both exist; otherwise
 * it throws with the missing view's resource name. The first child is typed only as View, so any
 * view class under that ID satisfies the lookup.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvenor.livewallpaper.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHorizontalMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemViewHorizontalMenuActive;

  @NonNull
  public final TextView itemViewHorizontalMenuName;

  private ItemViewHorizontalMenuBinding(@NonNull LinearLayout rootView,
      @NonNull View itemViewHorizontalMenuActive,
      @NonNull TextView itemViewHorizontalMenuName) {
    this.rootView = rootView;
    this.itemViewHorizontalMenuActive = itemViewHorizontalMenuActive;
    this.itemViewHorizontalMenuName = itemViewHorizontalMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_view_horizontal_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHorizontalMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_horizontal_menu_active;
      // Typed as View, so this lookup fails only when the ID is absent, never on the view's class.
      View itemViewHorizontalMenuActive = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHorizontalMenuActive == null) {
        break missingId;
      }

      id = R.id.item_view_horizontal_menu_name;
      TextView itemViewHorizontalMenuName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewHorizontalMenuName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups have succeeded.
      return new ItemViewHorizontalMenuBinding((LinearLayout) rootView,
          itemViewHorizontalMenuActive, itemViewHorizontalMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
