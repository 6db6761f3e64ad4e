/*
 * Gives typed, final references to the four tracked views of the fragment_settings layout (a grid
 * background, a back image, a title and a RecyclerView list), plus the ConstraintLayout root.
 * inflate builds the layout and passes its root to bind. bind resolves the children by ID in
 * alphabetical order and either returns a complete holder or throws, naming the first missing
 * view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundGridMatrixView settingsBackgroundAnimation;

  @NonNull
  public final ImageView settingsButtonBack;

  @NonNull
  public final TextView settingsLabelTitle;

  /**
   * bind gives a RecyclerView nothing beyond the reference; callers must set its adapter and
   * layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView settingsList;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundGridMatrixView settingsBackgroundAnimation,
      @NonNull ImageView settingsButtonBack, @NonNull TextView settingsLabelTitle,
      @NonNull RecyclerView settingsList) {
    this.rootView = rootView;
    this.settingsBackgroundAnimation = settingsBackgroundAnimation;
    this.settingsButtonBack = settingsButtonBack;
    this.settingsLabelTitle = settingsLabelTitle;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent then needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_background_animation;
      // Cast to BackgroundGridMatrixView on assignment, so another class under this ID throws a
      // ClassCastException instead of reaching the missing-view error.
      BackgroundGridMatrixView settingsBackgroundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackgroundAnimation == null) {
        break missingId;
      }

      id = R.id.settings_button_back;
      ImageView settingsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonBack == null) {
        break missingId;
      }

      id = R.id.settings_label_title;
      TextView settingsLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabelTitle == null) {
        break missingId;
      }

      id = R.id.settings_list;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, settingsBackgroundAnimation,
          settingsButtonBack, settingsLabelTitle, settingsList);
    }
    // id is still set to the failed lookup. For example, when only settings_list is missing, the
    // message reads "Missing required view with ID: package:id/settings_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
