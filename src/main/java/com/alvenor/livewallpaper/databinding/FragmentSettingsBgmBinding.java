/*
 * Gives typed, final references to the twenty-two tracked views of the fragment_settings_bgm
 * layout, plus its ConstraintLayout root. These include a grid background, a banner area, an
 * enable switch, a default-file section with two buttons, an options checkbox and a volume section
 * with a slider. The inflate overloads build the layout and pass its root to bind. bind resolves
 * each child by ID in alphabetical ID order and either returns a fully populated holder or throws
 * on the first miss, so callers use the fields without null checks.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView;
import com.alvenor.livewallpaper.screen.common.view.SeparatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only view references and keeps no state of its own; the only way to get an instance is
 * bind, since the constructor is private.
 */
public final class FragmentSettingsBgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundGridMatrixView bgmBackground;

  /**
   * Typed as FrameLayout, a ViewGroup, so callers can place child views inside it.
   */
  @NonNull
  public final FrameLayout bgmBannerContainer;

  @NonNull
  public final ImageView bgmBannerCustom;

  @NonNull
  public final ImageView bgmButtonBack;

  @NonNull
  public final Button bgmDefaultButtonClear;

  @NonNull
  public final Button bgmDefaultButtonSet;

  @NonNull
  public final TextView bgmDefaultFileName;

  @NonNull
  public final TextView bgmDefaultHeader;

  @NonNull
  public final TextView bgmDefaultInfo;

  @NonNull
  public final TextView bgmDefaultLabelFile;

  /**
   * SeparatorView is a view class from this app's own package; three fields in this binding share
   * it.
   */
  @NonNull
  public final SeparatorView bgmDefaultSeparator;

  @NonNull
  public final TextView bgmLabelEnable;

  @NonNull
  public final TextView bgmLabelTitle;

  /**
   * A CheckBox, so its checked state and listener come from CompoundButton, like the SwitchCompat
   * below.
   */
  @NonNull
  public final CheckBox bgmOptionsCheckboxDoubletap;

  @NonNull
  public final TextView bgmOptionsHeader;

  /**
   * Typed as SwitchCompat from AppCompat rather than the platform Switch, so callers use the
   * AppCompat API for its checked state.
   */
  @NonNull
  public final SwitchCompat bgmSwitchEnable;

  @NonNull
  public final SeparatorView bgmTopSeparator;

  @NonNull
  public final TextView bgmVolumeHeader;

  /**
   * A plain TextView; bind does not touch its visibility or text, so whether it shows is up to
   * callers.
   */
  @NonNull
  public final TextView bgmVolumeLabelWarning;

  @NonNull
  public final SeparatorView bgmVolumeSeparator;

  /**
   * A platform SeekBar, so its progress is an int within the bar's own range; turning that into a
   * volume is left to callers.
   */
  @NonNull
  public final SeekBar bgmVolumeSlider;

  @NonNull
  public final TextView bgmVolumeValue;

  /**
   * Private, so bind is the only caller. The twenty-two arguments are positional and many share a
   * type (eleven TextViews, three SeparatorViews), so swapping two in the call below would compile
   * but bind each field to the other's view.
   */
  private FragmentSettingsBgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundGridMatrixView bgmBackground, @NonNull FrameLayout bgmBannerContainer,
      @NonNull ImageView bgmBannerCustom, @NonNull ImageView bgmButtonBack,
      @NonNull Button bgmDefaultButtonClear, @NonNull Button bgmDefaultButtonSet,
      @NonNull TextView bgmDefaultFileName, @NonNull TextView bgmDefaultHeader,
      @NonNull TextView bgmDefaultInfo, @NonNull TextView bgmDefaultLabelFile,
      @NonNull SeparatorView bgmDefaultSeparator, @NonNull TextView bgmLabelEnable,
      @NonNull TextView bgmLabelTitle, @NonNull CheckBox bgmOptionsCheckboxDoubletap,
      @NonNull TextView bgmOptionsHeader, @NonNull SwitchCompat bgmSwitchEnable,
      @NonNull SeparatorView bgmTopSeparator, @NonNull TextView bgmVolumeHeader,
      @NonNull TextView bgmVolumeLabelWarning, @NonNull SeparatorView bgmVolumeSeparator,
      @NonNull SeekBar bgmVolumeSlider, @NonNull TextView bgmVolumeValue) {
    this.rootView = rootView;
    this.bgmBackground = bgmBackground;
    this.bgmBannerContainer = bgmBannerContainer;
    this.bgmBannerCustom = bgmBannerCustom;
    this.bgmButtonBack = bgmButtonBack;
    this.bgmDefaultButtonClear = bgmDefaultButtonClear;
    this.bgmDefaultButtonSet = bgmDefaultButtonSet;
    this.bgmDefaultFileName = bgmDefaultFileName;
    this.bgmDefaultHeader = bgmDefaultHeader;
    this.bgmDefaultInfo = bgmDefaultInfo;
    this.bgmDefaultLabelFile = bgmDefaultLabelFile;
    this.bgmDefaultSeparator = bgmDefaultSeparator;
    this.bgmLabelEnable = bgmLabelEnable;
    this.bgmLabelTitle = bgmLabelTitle;
    this.bgmOptionsCheckboxDoubletap = bgmOptionsCheckboxDoubletap;
    this.bgmOptionsHeader = bgmOptionsHeader;
    this.bgmSwitchEnable = bgmSwitchEnable;
    this.bgmTopSeparator = bgmTopSeparator;
    this.bgmVolumeHeader = bgmVolumeHeader;
    this.bgmVolumeLabelWarning = bgmVolumeLabelWarning;
    this.bgmVolumeSeparator = bgmVolumeSeparator;
    this.bgmVolumeSlider = bgmVolumeSlider;
    this.bgmVolumeValue = bgmVolumeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_settings_bgm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind only finds views; it changes no view's text, state or visibility.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBgmBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails the code after the labelled block can
    // name that view.
    int id;
    missingId: {
      id = R.id.bgm_background;
      // The result is cast to BackgroundGridMatrixView on assignment, so a view of another class
      // under this ID fails with a ClassCastException, not the missing-view error below.
      BackgroundGridMatrixView bgmBackground = ViewBindings.findChildViewById(rootView, id);
      if (bgmBackground == null) {
        break missingId;
      }

      id = R.id.bgm_banner_container;
      FrameLayout bgmBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgmBannerContainer == null) {
        break missingId;
      }

      id = R.id.bgm_banner_custom;
      ImageView bgmBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (bgmBannerCustom == null) {
        break missingId;
      }

      id = R.id.bgm_button_back;
      ImageView bgmButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (bgmButtonBack == null) {
        break missingId;
      }

      id = R.id.bgm_default_button_clear;
      Button bgmDefaultButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultButtonClear == null) {
        break missingId;
      }

      id = R.id.bgm_default_button_set;
      Button bgmDefaultButtonSet = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultButtonSet == null) {
        break missingId;
      }

      id = R.id.bgm_default_file_name;
      TextView bgmDefaultFileName = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultFileName == null) {
        break missingId;
      }

      id = R.id.bgm_default_header;
      TextView bgmDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultHeader == null) {
        break missingId;
      }

      id = R.id.bgm_default_info;
      TextView bgmDefaultInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultInfo == null) {
        break missingId;
      }

      id = R.id.bgm_default_label_file;
      TextView bgmDefaultLabelFile = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultLabelFile == null) {
        break missingId;
      }

      id = R.id.bgm_default_separator;
      SeparatorView bgmDefaultSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bgmDefaultSeparator == null) {
        break missingId;
      }

      id = R.id.bgm_label_enable;
      TextView bgmLabelEnable = ViewBindings.findChildViewById(rootView, id);
      if (bgmLabelEnable == null) {
        break missingId;
      }

      id = R.id.bgm_label_title;
      TextView bgmLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgmLabelTitle == null) {
        break missingId;
      }

      id = R.id.bgm_options_checkbox_doubletap;
      CheckBox bgmOptionsCheckboxDoubletap = ViewBindings.findChildViewById(rootView, id);
      if (bgmOptionsCheckboxDoubletap == null) {
        break missingId;
      }

      id = R.id.bgm_options_header;
      TextView bgmOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgmOptionsHeader == null) {
        break missingId;
      }

      id = R.id.bgm_switch_enable;
      // If this ID holds a platform Switch instead of a SwitchCompat, the assignment fails with a
      // ClassCastException, since neither class extends the other.
      SwitchCompat bgmSwitchEnable = ViewBindings.findChildViewById(rootView, id);
      if (bgmSwitchEnable == null) {
        break missingId;
      }

      id = R.id.bgm_top_separator;
      SeparatorView bgmTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bgmTopSeparator == null) {
        break missingId;
      }

      id = R.id.bgm_volume_header;
      TextView bgmVolumeHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgmVolumeHeader == null) {
        break missingId;
      }

      id = R.id.bgm_volume_label_warning;
      TextView bgmVolumeLabelWarning = ViewBindings.findChildViewById(rootView, id);
      if (bgmVolumeLabelWarning == null) {
        break missingId;
      }

      id = R.id.bgm_volume_separator;
      SeparatorView bgmVolumeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bgmVolumeSeparator == null) {
        break missingId;
      }

      id = R.id.bgm_volume_slider;
      SeekBar bgmVolumeSlider = ViewBindings.findChildViewById(rootView, id);
      if (bgmVolumeSlider == null) {
        break missingId;
      }

      id = R.id.bgm_volume_value;
      TextView bgmVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (bgmVolumeValue == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; a root that is not a ConstraintLayout
      // makes this cast throw a ClassCastException.
      return new FragmentSettingsBgmBinding((ConstraintLayout) rootView, bgmBackground,
          bgmBannerContainer, bgmBannerCustom, bgmButtonBack, bgmDefaultButtonClear,
          bgmDefaultButtonSet, bgmDefaultFileName, bgmDefaultHeader, bgmDefaultInfo,
          bgmDefaultLabelFile, bgmDefaultSeparator, bgmLabelEnable, bgmLabelTitle,
          bgmOptionsCheckboxDoubletap, bgmOptionsHeader, bgmSwitchEnable, bgmTopSeparator,
          bgmVolumeHeader, bgmVolumeLabelWarning, bgmVolumeSeparator, bgmVolumeSlider,
          bgmVolumeValue);
    }
    // For example, with both bgm_volume_slider and bgm_volume_value missing, the lookups stop at
    // bgm_volume_slider, so only that name appears in the message, as
    // package:id/bgm_volume_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
