/*
 * Wires the search bar layout's views into typed fields. inflate adds the layout's contents to a
 * given parent, then bind looks up the three required children under that parent. If any child is
 * absent, bind fails with that view's resource name. The binding holds the root plus a close icon,
 * a search icon and a text input, all looked up once and never reassigned.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView themeGroupListTopBarIconClose;

  @NonNull
  public final ImageView themeGroupListTopBarIconSearch;

  @NonNull
  public final EditText themeGroupListTopBarInputSearch;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * non-null.
   */
  private ViewSearchBarBinding(@NonNull View rootView,
      @NonNull ImageView themeGroupListTopBarIconClose,
      @NonNull ImageView themeGroupListTopBarIconSearch,
      @NonNull EditText themeGroupListTopBarInputSearch) {
    this.rootView = rootView;
    this.themeGroupListTopBarIconClose = themeGroupListTopBarIconClose;
    this.themeGroupListTopBarIconSearch = themeGroupListTopBarIconSearch;
    this.themeGroupListTopBarInputSearch = themeGroupListTopBarInputSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException named "parent" before inflating, because the layout
    // is attached straight into this parent and has no other root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent acts as the root
    // and bind searches its descendants.
    inflater.inflate(R.layout.view_search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id set to the
    // first missing view, which the message below reports by resource name.
    missingId: {
      id = R.id.theme_group_list_top_bar_icon_close;
      ImageView themeGroupListTopBarIconClose = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarIconClose == null) {
        break missingId;
      }

      id = R.id.theme_group_list_top_bar_icon_search;
      ImageView themeGroupListTopBarIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarIconSearch == null) {
        break missingId;
      }

      id = R.id.theme_group_list_top_bar_input_search;
      EditText themeGroupListTopBarInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarInputSearch == null) {
        break missingId;
      }

      return new ViewSearchBarBinding(rootView, themeGroupListTopBarIconClose,
          themeGroupListTopBarIconSearch, themeGroupListTopBarInputSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
