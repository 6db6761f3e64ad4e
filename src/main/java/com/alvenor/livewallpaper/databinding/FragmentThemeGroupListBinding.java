/*
 * Wraps the theme group list layout in an object that holds its root and 15 required child views.
 * The two inflate methods inflate the layout and hand its root to bind, and bind can also be
 * called directly on a view that was already inflated. bind looks up each child by id in a fixed
 * order and builds the object only when all of them are found. The first id that cannot be found
 * ends the search and is named by its resource name in a NullPointerException. The root is
 * returned by getRoot and each child is a public final field.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.themeGroupList.ui.view.SearchBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is set once, in the private constructor, and bind makes the only call to it, so an
 * instance never holds a null view. Holding an instance keeps all of these views reachable.
 */
public final class FragmentThemeGroupListBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the view passed in to ConstraintLayout, so a
   * root of any other class throws ClassCastException instead of producing an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order by name, and the constructor parameters and the lookups in
   * bind use the same order; keep all three in step when adding a view.
   */
  @NonNull
  public final FrameLayout themeGroupListBannerContainer;

  @NonNull
  public final ImageView themeGroupListBannerCustom;

  @NonNull
  public final Button themeGroupListButtonInfo;

  @NonNull
  public final TextView themeGroupListLabelInfo;

  @NonNull
  public final LinearLayout themeGroupListLabelInfoContainer;

  @NonNull
  public final RecyclerView themeGroupListList;

  @NonNull
  public final TextView themeGroupListNoResults;

  @NonNull
  public final SearchBarView themeGroupListSearchBar;

  @NonNull
  public final TextView themeGroupListSelected;

  @NonNull
  public final TextView themeGroupListSelectedLabel;

  @NonNull
  public final ImageView themeGroupListSortingButton;

  @NonNull
  public final ImageView themeGroupListTopBarIconInfo;

  @NonNull
  public final ImageView themeGroupListTopBarIconInfoGlow;

  @NonNull
  public final ImageView themeGroupListTopBarIconSettings;

  @NonNull
  public final ConstraintLayout themeGroupListViewTopBar;

  /**
   * Arguments are positional and several share a type (five ImageView, four TextView, two
   * ConstraintLayout), so swapping two of the same type still compiles; the call in bind must
   * match this order exactly.
   */
  private FragmentThemeGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout themeGroupListBannerContainer,
      @NonNull ImageView themeGroupListBannerCustom, @NonNull Button themeGroupListButtonInfo,
      @NonNull TextView themeGroupListLabelInfo,
      @NonNull LinearLayout themeGroupListLabelInfoContainer, @NonNull RecyclerView themeGroupListList,
      @NonNull TextView themeGroupListNoResults, @NonNull SearchBarView themeGroupListSearchBar,
      @NonNull TextView themeGroupListSelected, @NonNull TextView themeGroupListSelectedLabel,
      @NonNull ImageView themeGroupListSortingButton,
      @NonNull ImageView themeGroupListTopBarIconInfo,
      @NonNull ImageView themeGroupListTopBarIconInfoGlow,
      @NonNull ImageView themeGroupListTopBarIconSettings,
      @NonNull ConstraintLayout themeGroupListViewTopBar) {
    this.rootView = rootView;
    this.themeGroupListBannerContainer = themeGroupListBannerContainer;
    this.themeGroupListBannerCustom = themeGroupListBannerCustom;
    this.themeGroupListButtonInfo = themeGroupListButtonInfo;
    this.themeGroupListLabelInfo = themeGroupListLabelInfo;
    this.themeGroupListLabelInfoContainer = themeGroupListLabelInfoContainer;
    this.themeGroupListList = themeGroupListList;
    this.themeGroupListNoResults = themeGroupListNoResults;
    this.themeGroupListSearchBar = themeGroupListSearchBar;
    this.themeGroupListSelected = themeGroupListSelected;
    this.themeGroupListSelectedLabel = themeGroupListSelectedLabel;
    this.themeGroupListSortingButton = themeGroupListSortingButton;
    this.themeGroupListTopBarIconInfo = themeGroupListTopBarIconInfo;
    this.themeGroupListTopBarIconInfoGlow = themeGroupListTopBarIconInfoGlow;
    this.themeGroupListTopBarIconSettings = themeGroupListTopBarIconSettings;
    this.themeGroupListViewTopBar = themeGroupListViewTopBar;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the layout root is left unattached, and its layout_ attributes produce no
   * LayoutParams until it is added to a parent.
   */
  @NonNull
  public static FragmentThemeGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when the flag
   * is true.
   */
  @NonNull
  public static FragmentThemeGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root and not parent, and
    // bind needs that root; parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_theme_group_list, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it just as attachToRoot true would, while root
      // still refers to the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the required ids, not only one built by inflate.
   * When every lookup succeeds, the method returns from inside the labeled block, so the throw at
   * the end runs only on failure.
   */
  @NonNull
  public static FragmentThemeGroupListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each break missingId jumps to the first statement after this block, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.theme_group_list_banner_container;
      // findChildViewById searches the views under rootView and returns null if none has the id.
      // Assigning the result to a FrameLayout local is a checked cast, so a view with this id but
      // a different class throws ClassCastException instead of returning null.
      FrameLayout themeGroupListBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListBannerContainer == null) {
        break missingId;
      }

      id = R.id.theme_group_list_banner_custom;
      ImageView themeGroupListBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListBannerCustom == null) {
        break missingId;
      }

      id = R.id.theme_group_list_button_info;
      Button themeGroupListButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListButtonInfo == null) {
        break missingId;
      }

      id = R.id.theme_group_list_label_info;
      TextView themeGroupListLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListLabelInfo == null) {
        break missingId;
      }

      id = R.id.theme_group_list_label_info_container;
      LinearLayout themeGroupListLabelInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListLabelInfoContainer == null) {
        break missingId;
      }

      id = R.id.theme_group_list_list;
      RecyclerView themeGroupListList = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListList == null) {
        break missingId;
      }

      id = R.id.theme_group_list_no_results;
      TextView themeGroupListNoResults = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListNoResults == null) {
        break missingId;
      }

      id = R.id.theme_group_list_search_bar;
      SearchBarView themeGroupListSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListSearchBar == null) {
        break missingId;
      }

      id = R.id.theme_group_list_selected;
      TextView themeGroupListSelected = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListSelected == null) {
        break missingId;
      }

      id = R.id.theme_group_list_selected_label;
      TextView themeGroupListSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListSelectedLabel == null) {
        break missingId;
      }

      id = R.id.theme_group_list_sorting_button;
      ImageView themeGroupListSortingButton = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListSortingButton == null) {
        break missingId;
      }

      id = R.id.theme_group_list_top_bar_icon_info;
      ImageView themeGroupListTopBarIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarIconInfo == null) {
        break missingId;
      }

      id = R.id.theme_group_list_top_bar_icon_info_glow;
      ImageView themeGroupListTopBarIconInfoGlow = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarIconInfoGlow == null) {
        break missingId;
      }

      id = R.id.theme_group_list_top_bar_icon_settings;
      ImageView themeGroupListTopBarIconSettings = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListTopBarIconSettings == null) {
        break missingId;
      }

      id = R.id.theme_group_list_view_top_bar;
      ConstraintLayout themeGroupListViewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (themeGroupListViewTopBar == null) {
        break missingId;
      }

      // Reached only after all 15 lookups have succeeded; the root's class is checked only at this
      // cast.
      return new FragmentThemeGroupListBinding((ConstraintLayout) rootView,
          themeGroupListBannerContainer, themeGroupListBannerCustom, themeGroupListButtonInfo,
          themeGroupListLabelInfo, themeGroupListLabelInfoContainer, themeGroupListList,
          themeGroupListNoResults, themeGroupListSearchBar, themeGroupListSelected,
          themeGroupListSelectedLabel, themeGroupListSortingButton, themeGroupListTopBarIconInfo,
          themeGroupListTopBarIconInfoGlow, themeGroupListTopBarIconSettings,
          themeGroupListViewTopBar);
    }
    // Example: if theme_group_list_list is the first id not found, id still equals
    // R.id.theme_group_list_list, and the message ends with that id's full resource name. Ids
    // later in the order are never checked, so only one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
