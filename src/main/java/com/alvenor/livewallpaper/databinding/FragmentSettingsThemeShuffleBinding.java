/*
 * Binds the views of the fragment_settings_theme_shuffle layout to typed final fields so callers
 * don't have to look them up themselves. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds each required child by ID and calls the private constructor only
 * when all eleven are present; otherwise it throws and names the first ID it could not find.
 * getRoot exposes the ConstraintLayout root that bind received, and no field changes after
 * construction.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView;
import com.alvenor.livewallpaper.screen.common.view.SeparatorView;

public final class FragmentSettingsThemeShuffleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundGridMatrixView themeShuffleBackground;

  @NonNull
  public final FrameLayout themeShuffleBannerContainer;

  @NonNull
  public final ImageView themeShuffleBannerCustom;

  @NonNull
  public final ImageView themeShuffleButtonBack;

  @NonNull
  public final Button themeShuffleButtonNew;

  @NonNull
  public final TextView themeShuffleLabelEnable;

  @NonNull
  public final TextView themeShuffleLabelTitle;

  @NonNull
  public final TextView themeShuffleLabelWarning;

  @NonNull
  public final RecyclerView themeShuffleList;

  @NonNull
  public final SwitchCompat themeShuffleSwitchEnable;

  @NonNull
  public final SeparatorView themeShuffleTopSeparator;

  /**
   * Private so that every instance comes from bind, which passes only views it has already checked
   * for null.
   */
  private FragmentSettingsThemeShuffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundGridMatrixView themeShuffleBackground,
      @NonNull FrameLayout themeShuffleBannerContainer,
      @NonNull ImageView themeShuffleBannerCustom, @NonNull ImageView themeShuffleButtonBack,
      @NonNull Button themeShuffleButtonNew, @NonNull TextView themeShuffleLabelEnable,
      @NonNull TextView themeShuffleLabelTitle, @NonNull TextView themeShuffleLabelWarning,
      @NonNull RecyclerView themeShuffleList, @NonNull SwitchCompat themeShuffleSwitchEnable,
      @NonNull SeparatorView themeShuffleTopSeparator) {
    this.rootView = rootView;
    this.themeShuffleBackground = themeShuffleBackground;
    this.themeShuffleBannerContainer = themeShuffleBannerContainer;
    this.themeShuffleBannerCustom = themeShuffleBannerCustom;
    this.themeShuffleButtonBack = themeShuffleButtonBack;
    this.themeShuffleButtonNew = themeShuffleButtonNew;
    this.themeShuffleLabelEnable = themeShuffleLabelEnable;
    this.themeShuffleLabelTitle = themeShuffleLabelTitle;
    this.themeShuffleLabelWarning = themeShuffleLabelWarning;
    this.themeShuffleList = themeShuffleList;
    this.themeShuffleSwitchEnable = themeShuffleSwitchEnable;
    this.themeShuffleTopSeparator = themeShuffleTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
   * caller adds the root to a container.
   */
  @NonNull
  public static FragmentSettingsThemeShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsThemeShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. With true, the inflater
    // would return parent instead of the layout root, and bind needs the layout root. Passing
    // parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_settings_theme_shuffle, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsThemeShuffleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Only the
    // path where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.theme_shuffle_background;
      // findChildViewById returns null when no view with this ID is found under rootView, and null
      // is the only value that takes the break.
      BackgroundGridMatrixView themeShuffleBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleBackground == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_banner_container;
      FrameLayout themeShuffleBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleBannerContainer == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_banner_custom;
      ImageView themeShuffleBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleBannerCustom == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_button_back;
      ImageView themeShuffleButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleButtonBack == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_button_new;
      Button themeShuffleButtonNew = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleButtonNew == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_label_enable;
      TextView themeShuffleLabelEnable = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleLabelEnable == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_label_title;
      TextView themeShuffleLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleLabelTitle == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_label_warning;
      TextView themeShuffleLabelWarning = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleLabelWarning == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_list;
      RecyclerView themeShuffleList = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleList == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_switch_enable;
      SwitchCompat themeShuffleSwitchEnable = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleSwitchEnable == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_top_separator;
      SeparatorView themeShuffleTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleTopSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. Arguments must
      // follow the constructor's parameter order: the three TextViews and two ImageViews share
      // types, so a swap among them would still compile but bind the wrong views.
      return new FragmentSettingsThemeShuffleBinding((ConstraintLayout) rootView,
          themeShuffleBackground, themeShuffleBannerContainer, themeShuffleBannerCustom,
          themeShuffleButtonBack, themeShuffleButtonNew, themeShuffleLabelEnable,
          themeShuffleLabelTitle, themeShuffleLabelWarning, themeShuffleList,
          themeShuffleSwitchEnable, themeShuffleTopSeparator);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, if
    // theme_shuffle_list is absent, the eight lookups before it succeed and id equals
    // R.id.theme_shuffle_list. The message then ends with that ID's resource name in
    // package:type/entry form. When several views are missing, only the first in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
