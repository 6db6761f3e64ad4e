/*
 * Gathers the views of the fragment_theme_customization layout into one object, so callers reach
 * each control through a typed field instead of looking ids up themselves. Both inflate methods
 * end in bind, and a caller that already holds the inflated view can call bind directly. bind
 * looks up every required child by id in a fixed order and builds the object only once all 36 are
 * found; the first one that is absent stops the lookup and raises an exception naming its id. The
 * finished instance never changes, and getRoot hands back the ConstraintLayout at the top of the
 * layout.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

import org.rajawali3d.view.SurfaceView;

/**
 * Instances come only from bind, because the constructor is private. Each bind call performs fresh
 * lookups and returns a new object, so two bindings of the same root are separate objects that
 * refer to the same views.
 */
public final class FragmentThemeCustomizationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. It is private and reachable only
   * through getRoot, so the public fields are the only way to reach the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is assigned once in the constructor from a lookup in bind that has
   * already rejected null. So it is non-null for the whole life of this object and points at a
   * view found under rootView.
   */
  @NonNull
  public final Button themeCustomizationButtonApply;

  @NonNull
  public final Button themeCustomizationButtonBgmClear;

  @NonNull
  public final Button themeCustomizationButtonBgmSet;

  @NonNull
  public final Button themeCustomizationButtonCancel;

  @NonNull
  public final ImageButton themeCustomizationButtonLockVertical;

  @NonNull
  public final CheckBox themeCustomizationCheckboxBgm;

  @NonNull
  public final CheckBox themeCustomizationCheckboxGyroscope;

  @NonNull
  public final CheckBox themeCustomizationCheckboxScrolling;

  /**
   * Typed as ConstraintLayout while the other containers are LinearLayout. The view with this id
   * must really be that class, or bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout themeCustomizationContainerBgm;

  @NonNull
  public final LinearLayout themeCustomizationContainerFilters;

  @NonNull
  public final LinearLayout themeCustomizationContainerOther;

  @NonNull
  public final LinearLayout themeCustomizationContainerPosition;

  @NonNull
  public final TextView themeCustomizationDebugPosition;

  /**
   * One of the two RecyclerView fields, with themeCustomizationListOptions. This class only holds
   * the reference; any adapter or layout manager must be attached by the caller.
   */
  @NonNull
  public final RecyclerView themeCustomizationFilterList;

  @NonNull
  public final SeekBar themeCustomizationFilterSliderIntensity;

  @NonNull
  public final TextView themeCustomizationFilterSliderIntensityName;

  @NonNull
  public final TextView themeCustomizationFilterSliderIntensityValue;

  @NonNull
  public final SeekBar themeCustomizationFilterSliderOpacity;

  @NonNull
  public final TextView themeCustomizationFilterSliderOpacityName;

  @NonNull
  public final TextView themeCustomizationFilterSliderOpacityValue;

  @NonNull
  public final ImageView themeCustomizationImgBgmSettings;

  @NonNull
  public final TextView themeCustomizationLabelBgmInfo;

  @NonNull
  public final TextView themeCustomizationLabelCurrentBgm;

  @NonNull
  public final TextView themeCustomizationLabelFilename;

  @NonNull
  public final TextView themeCustomizationLabelPositionInfo;

  @NonNull
  public final RecyclerView themeCustomizationListOptions;

  @NonNull
  public final CheckBox themeCustomizationOtherCheckboxFlip;

  @NonNull
  public final TextView themeCustomizationOtherLabelStretchPercent;

  @NonNull
  public final SeekBar themeCustomizationOtherSliderStretch;

  @NonNull
  public final Button themeCustomizationPositionButtonReset;

  @NonNull
  public final LinearLayout themeCustomizationPositionContainerScrollCoverage;

  @NonNull
  public final TextView themeCustomizationPositionLabelCoveragePercent;

  @NonNull
  public final TextView themeCustomizationPositionLabelRotation;

  @NonNull
  public final SeekBar themeCustomizationPositionSliderRotation;

  @NonNull
  public final SeekBar themeCustomizationPositionSliderScrollCoverage;

  /**
   * This is the Rajawali SurfaceView from org.rajawali3d.view, not android.view.SurfaceView. The
   * layout's view with this id must be that class, or the assignment in bind throws.
   */
  @NonNull
  public final SurfaceView themeCustomizationSurface;

  /**
   * Receives references that bind has already found and checked, and does no checks of its own.
   * Many parameters share a type, for example eleven TextView and six SeekBar. A swapped pair in
   * bind's call would still compile and would quietly wire a field to the wrong view, so the
   * argument order there must match this list.
   */
  private FragmentThemeCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button themeCustomizationButtonApply, @NonNull Button themeCustomizationButtonBgmClear,
      @NonNull Button themeCustomizationButtonBgmSet, @NonNull Button themeCustomizationButtonCancel,
      @NonNull ImageButton themeCustomizationButtonLockVertical,
      @NonNull CheckBox themeCustomizationCheckboxBgm,
      @NonNull CheckBox themeCustomizationCheckboxGyroscope,
      @NonNull CheckBox themeCustomizationCheckboxScrolling,
      @NonNull ConstraintLayout themeCustomizationContainerBgm,
      @NonNull LinearLayout themeCustomizationContainerFilters,
      @NonNull LinearLayout themeCustomizationContainerOther,
      @NonNull LinearLayout themeCustomizationContainerPosition,
      @NonNull TextView themeCustomizationDebugPosition,
      @NonNull RecyclerView themeCustomizationFilterList,
      @NonNull SeekBar themeCustomizationFilterSliderIntensity,
      @NonNull TextView themeCustomizationFilterSliderIntensityName,
      @NonNull TextView themeCustomizationFilterSliderIntensityValue,
      @NonNull SeekBar themeCustomizationFilterSliderOpacity,
      @NonNull TextView themeCustomizationFilterSliderOpacityName,
      @NonNull TextView themeCustomizationFilterSliderOpacityValue,
      @NonNull ImageView themeCustomizationImgBgmSettings,
      @NonNull TextView themeCustomizationLabelBgmInfo,
      @NonNull TextView themeCustomizationLabelCurrentBgm,
      @NonNull TextView themeCustomizationLabelFilename,
      @NonNull TextView themeCustomizationLabelPositionInfo,
      @NonNull RecyclerView themeCustomizationListOptions,
      @NonNull CheckBox themeCustomizationOtherCheckboxFlip,
      @NonNull TextView themeCustomizationOtherLabelStretchPercent,
      @NonNull SeekBar themeCustomizationOtherSliderStretch,
      @NonNull Button themeCustomizationPositionButtonReset,
      @NonNull LinearLayout themeCustomizationPositionContainerScrollCoverage,
      @NonNull TextView themeCustomizationPositionLabelCoveragePercent,
      @NonNull TextView themeCustomizationPositionLabelRotation,
      @NonNull SeekBar themeCustomizationPositionSliderRotation,
      @NonNull SeekBar themeCustomizationPositionSliderScrollCoverage,
      @NonNull SurfaceView themeCustomizationSurface) {
    // Plain field assignments with no logic. A new view needs a field, a parameter here, an
    // assignment here, a lookup in bind and a matching argument in bind's call.
    this.rootView = rootView;
    this.themeCustomizationButtonApply = themeCustomizationButtonApply;
    this.themeCustomizationButtonBgmClear = themeCustomizationButtonBgmClear;
    this.themeCustomizationButtonBgmSet = themeCustomizationButtonBgmSet;
    this.themeCustomizationButtonCancel = themeCustomizationButtonCancel;
    this.themeCustomizationButtonLockVertical = themeCustomizationButtonLockVertical;
    this.themeCustomizationCheckboxBgm = themeCustomizationCheckboxBgm;
    this.themeCustomizationCheckboxGyroscope = themeCustomizationCheckboxGyroscope;
    this.themeCustomizationCheckboxScrolling = themeCustomizationCheckboxScrolling;
    this.themeCustomizationContainerBgm = themeCustomizationContainerBgm;
    this.themeCustomizationContainerFilters = themeCustomizationContainerFilters;
    this.themeCustomizationContainerOther = themeCustomizationContainerOther;
    this.themeCustomizationContainerPosition = themeCustomizationContainerPosition;
    this.themeCustomizationDebugPosition = themeCustomizationDebugPosition;
    this.themeCustomizationFilterList = themeCustomizationFilterList;
    this.themeCustomizationFilterSliderIntensity = themeCustomizationFilterSliderIntensity;
    this.themeCustomizationFilterSliderIntensityName = themeCustomizationFilterSliderIntensityName;
    this.themeCustomizationFilterSliderIntensityValue = themeCustomizationFilterSliderIntensityValue;
    this.themeCustomizationFilterSliderOpacity = themeCustomizationFilterSliderOpacity;
    this.themeCustomizationFilterSliderOpacityName = themeCustomizationFilterSliderOpacityName;
    this.themeCustomizationFilterSliderOpacityValue = themeCustomizationFilterSliderOpacityValue;
    this.themeCustomizationImgBgmSettings = themeCustomizationImgBgmSettings;
    this.themeCustomizationLabelBgmInfo = themeCustomizationLabelBgmInfo;
    this.themeCustomizationLabelCurrentBgm = themeCustomizationLabelCurrentBgm;
    this.themeCustomizationLabelFilename = themeCustomizationLabelFilename;
    this.themeCustomizationLabelPositionInfo = themeCustomizationLabelPositionInfo;
    this.themeCustomizationListOptions = themeCustomizationListOptions;
    this.themeCustomizationOtherCheckboxFlip = themeCustomizationOtherCheckboxFlip;
    this.themeCustomizationOtherLabelStretchPercent = themeCustomizationOtherLabelStretchPercent;
    this.themeCustomizationOtherSliderStretch = themeCustomizationOtherSliderStretch;
    this.themeCustomizationPositionButtonReset = themeCustomizationPositionButtonReset;
    this.themeCustomizationPositionContainerScrollCoverage = themeCustomizationPositionContainerScrollCoverage;
    this.themeCustomizationPositionLabelCoveragePercent = themeCustomizationPositionLabelCoveragePercent;
    this.themeCustomizationPositionLabelRotation = themeCustomizationPositionLabelRotation;
    this.themeCustomizationPositionSliderRotation = themeCustomizationPositionSliderRotation;
    this.themeCustomizationPositionSliderScrollCoverage = themeCustomizationPositionSliderScrollCoverage;
    this.themeCustomizationSurface = themeCustomizationSurface;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type. Callers
   * therefore get layout-specific methods without a cast, while code that sees only ViewBinding
   * still gets a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * cannot build layout params for the root, so its layout_* attributes have no effect until the
   * view is added to some container.
   */
  @NonNull
  public static FragmentThemeCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether the new root is added to parent. The parent is always
   * passed to the inflater, so the root gets layout params made by that parent either way.
   */
  @NonNull
  public static FragmentThemeCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root. With true
    // it would return parent, and bind would then search the wrong view and cast parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_theme_customization, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. Adding here, after inflation, keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a child is reported by bind, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Takes a view that is already inflated, for example the view a fragment received, and wraps it
   * without inflating anything. rootView must be the ConstraintLayout at the top of this layout,
   * because it is cast to that type at the end.
   */
  @NonNull
  public static FragmentThemeCustomizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A labelled block stands in for 36 nested ifs. Any failed lookup jumps out to the error code
    // after the block, and the only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.theme_customization_button_apply;
      // ViewBindings.findChildViewById searches under rootView and returns null when nothing there
      // has the id. The result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException instead of breaking out.
      Button themeCustomizationButtonApply = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationButtonApply == null) {
        break missingId;
      }

      id = R.id.theme_customization_button_bgm_clear;
      Button themeCustomizationButtonBgmClear = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationButtonBgmClear == null) {
        break missingId;
      }

      id = R.id.theme_customization_button_bgm_set;
      Button themeCustomizationButtonBgmSet = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationButtonBgmSet == null) {
        break missingId;
      }

      id = R.id.theme_customization_button_cancel;
      Button themeCustomizationButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationButtonCancel == null) {
        break missingId;
      }

      id = R.id.theme_customization_button_lock_vertical;
      // The lock control is an ImageButton, not a Button, so swapping the two classes in the
      // layout would fail this cast.
      ImageButton themeCustomizationButtonLockVertical = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationButtonLockVertical == null) {
        break missingId;
      }

      id = R.id.theme_customization_checkbox_bgm;
      CheckBox themeCustomizationCheckboxBgm = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationCheckboxBgm == null) {
        break missingId;
      }

      id = R.id.theme_customization_checkbox_gyroscope;
      CheckBox themeCustomizationCheckboxGyroscope = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationCheckboxGyroscope == null) {
        break missingId;
      }

      id = R.id.theme_customization_checkbox_scrolling;
      CheckBox themeCustomizationCheckboxScrolling = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationCheckboxScrolling == null) {
        break missingId;
      }

      id = R.id.theme_customization_container_bgm;
      ConstraintLayout themeCustomizationContainerBgm = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationContainerBgm == null) {
        break missingId;
      }

      id = R.id.theme_customization_container_filters;
      LinearLayout themeCustomizationContainerFilters = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationContainerFilters == null) {
        break missingId;
      }

      id = R.id.theme_customization_container_other;
      LinearLayout themeCustomizationContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationContainerOther == null) {
        break missingId;
      }

      id = R.id.theme_customization_container_position;
      LinearLayout themeCustomizationContainerPosition = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationContainerPosition == null) {
        break missingId;
      }

      id = R.id.theme_customization_debug_position;
      TextView themeCustomizationDebugPosition = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationDebugPosition == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_list;
      // A RecyclerView lookup works like any other. Whether its items exist yet is not checked,
      // only that the list view itself is present.
      RecyclerView themeCustomizationFilterList = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterList == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_intensity;
      SeekBar themeCustomizationFilterSliderIntensity = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderIntensity == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_intensity_name;
      TextView themeCustomizationFilterSliderIntensityName = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderIntensityName == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_intensity_value;
      TextView themeCustomizationFilterSliderIntensityValue = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderIntensityValue == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_opacity;
      SeekBar themeCustomizationFilterSliderOpacity = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderOpacity == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_opacity_name;
      TextView themeCustomizationFilterSliderOpacityName = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderOpacityName == null) {
        break missingId;
      }

      id = R.id.theme_customization_filter_slider_opacity_value;
      TextView themeCustomizationFilterSliderOpacityValue = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationFilterSliderOpacityValue == null) {
        break missingId;
      }

      id = R.id.theme_customization_img_bgm_settings;
      ImageView themeCustomizationImgBgmSettings = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationImgBgmSettings == null) {
        break missingId;
      }

      id = R.id.theme_customization_label_bgm_info;
      TextView themeCustomizationLabelBgmInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationLabelBgmInfo == null) {
        break missingId;
      }

      id = R.id.theme_customization_label_current_bgm;
      TextView themeCustomizationLabelCurrentBgm = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationLabelCurrentBgm == null) {
        break missingId;
      }

      id = R.id.theme_customization_label_filename;
      TextView themeCustomizationLabelFilename = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationLabelFilename == null) {
        break missingId;
      }

      id = R.id.theme_customization_label_position_info;
      TextView themeCustomizationLabelPositionInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationLabelPositionInfo == null) {
        break missingId;
      }

      id = R.id.theme_customization_list_options;
      RecyclerView themeCustomizationListOptions = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationListOptions == null) {
        break missingId;
      }

      id = R.id.theme_customization_other_checkbox_flip;
      CheckBox themeCustomizationOtherCheckboxFlip = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationOtherCheckboxFlip == null) {
        break missingId;
      }

      id = R.id.theme_customization_other_label_stretch_percent;
      TextView themeCustomizationOtherLabelStretchPercent = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationOtherLabelStretchPercent == null) {
        break missingId;
      }

      id = R.id.theme_customization_other_slider_stretch;
      SeekBar themeCustomizationOtherSliderStretch = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationOtherSliderStretch == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_button_reset;
      Button themeCustomizationPositionButtonReset = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionButtonReset == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_container_scroll_coverage;
      LinearLayout themeCustomizationPositionContainerScrollCoverage = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionContainerScrollCoverage == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_label_coverage_percent;
      TextView themeCustomizationPositionLabelCoveragePercent = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionLabelCoveragePercent == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_label_rotation;
      TextView themeCustomizationPositionLabelRotation = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionLabelRotation == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_slider_rotation;
      SeekBar themeCustomizationPositionSliderRotation = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionSliderRotation == null) {
        break missingId;
      }

      id = R.id.theme_customization_position_slider_scroll_coverage;
      SeekBar themeCustomizationPositionSliderScrollCoverage = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationPositionSliderScrollCoverage == null) {
        break missingId;
      }

      id = R.id.theme_customization_surface;
      // The surface is looked up last. If it alone is missing, every earlier lookup has already
      // run, and the error names theme_customization_surface.
      SurfaceView themeCustomizationSurface = ViewBindings.findChildViewById(rootView, id);
      if (themeCustomizationSurface == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed, so no null reaches the constructor. The cast to
      // ConstraintLayout is not checked earlier, so a root of another type throws
      // ClassCastException here, after the children were found.
      return new FragmentThemeCustomizationBinding((ConstraintLayout) rootView,
          themeCustomizationButtonApply, themeCustomizationButtonBgmClear,
          themeCustomizationButtonBgmSet, themeCustomizationButtonCancel,
          themeCustomizationButtonLockVertical, themeCustomizationCheckboxBgm,
          themeCustomizationCheckboxGyroscope, themeCustomizationCheckboxScrolling,
          themeCustomizationContainerBgm, themeCustomizationContainerFilters,
          themeCustomizationContainerOther, themeCustomizationContainerPosition,
          themeCustomizationDebugPosition, themeCustomizationFilterList,
          themeCustomizationFilterSliderIntensity, themeCustomizationFilterSliderIntensityName,
          themeCustomizationFilterSliderIntensityValue, themeCustomizationFilterSliderOpacity,
          themeCustomizationFilterSliderOpacityName, themeCustomizationFilterSliderOpacityValue,
          themeCustomizationImgBgmSettings, themeCustomizationLabelBgmInfo,
          themeCustomizationLabelCurrentBgm, themeCustomizationLabelFilename,
          themeCustomizationLabelPositionInfo, themeCustomizationListOptions,
          themeCustomizationOtherCheckboxFlip, themeCustomizationOtherLabelStretchPercent,
          themeCustomizationOtherSliderStretch, themeCustomizationPositionButtonReset,
          themeCustomizationPositionContainerScrollCoverage,
          themeCustomizationPositionLabelCoveragePercent, themeCustomizationPositionLabelRotation,
          themeCustomizationPositionSliderRotation, themeCustomizationPositionSliderScrollCoverage,
          themeCustomizationSurface);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup, so
    // it names the first missing view, and later ids are never tried. getResourceName turns the
    // number into a readable name of the form package:id/entry, for example one ending in
    // id/theme_customization_debug_position.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not IllegalStateException, so callers
    // that catch failures must catch this type. The message joins the fixed text with the resource
    // name, for example "Missing required view with ID: " followed by the name ending in
    // id/theme_customization_debug_position.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
