/*
 * Wraps the theme list layout in an object that holds its root and 34 required child views. Both
 * inflate methods inflate the layout without attaching it, add it to the parent if asked, and pass
 * the root to bind. bind can also be called on its own with a view that was already inflated. bind
 * looks up each child by id in alphabetical field order and stops at the first id it cannot find,
 * throwing a NullPointerException that names that id. Otherwise it builds the instance through the
 * private constructor, so an instance never holds a null view reference. The root is returned by
 * getRoot and the children are public final fields.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView;
import com.alvenor.livewallpaper.screen.common.view.CachedExoPlayerView;
import com.alvenor.livewallpaper.screen.common.view.SeparatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each reference is fixed once in the private constructor, and bind makes the only call to it; the
 * views themselves stay mutable. Holding an instance keeps every one of these views reachable.
 */
public final class FragmentThemeListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout after all
   * lookups, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order by name; the constructor parameters and the lookups in bind
   * follow the same order, so a new view needs a matching entry in all three places.
   */
  @NonNull
  public final TextView themeListAnimationName;

  @NonNull
  public final TextView themeListAnimationNameLabel;

  @NonNull
  public final TextView themeListArtworkName;

  @NonNull
  public final TextView themeListArtworkNameLabel;

  @NonNull
  public final FrameLayout themeListBannerContainer;

  @NonNull
  public final ImageView themeListBannerCustom;

  @NonNull
  public final ImageView themeListButtonBack;

  /**
   * These three fields share the type AnimatedButtonView, and bind's checked cast requires that
   * exact class or a subclass under each id.
   */
  @NonNull
  public final AnimatedButtonView themeListButtonCustomize;

  @NonNull
  public final AnimatedButtonView themeListButtonDelete;

  @NonNull
  public final AnimatedButtonView themeListButtonDownloadSelect;

  @NonNull
  public final ImageView themeListButtonNext;

  @NonNull
  public final ImageView themeListButtonPrevious;

  @NonNull
  public final TextView themeListGroup;

  /**
   * The border and image previews are both typed as ImageView, so an ImageButton under either id
   * would also pass the cast in bind, because ImageButton extends ImageView.
   */
  @NonNull
  public final ImageView themeListImgPreviewBorder;

  @NonNull
  public final ImageView themeListImgPreviewImage;

  @NonNull
  public final ProgressBar themeListImgPreviewLoading;

  @NonNull
  public final TextView themeListName;

  @NonNull
  public final CachedExoPlayerView themeListPreviewVideo;

  @NonNull
  public final TextView themeListResolutionNameLabel;

  @NonNull
  public final TextView themeListResolutionValue;

  @NonNull
  public final ScrollView themeListScrollview;

  /**
   * Twelve fields from here through themeListSeparatorThemeArtwork share the type SeparatorView,
   * so the compiler cannot catch two of them swapped in the constructor call; only the parameter
   * order keeps each reference on its own id.
   */
  @NonNull
  public final SeparatorView themeListSeparatorAnimationResolution;

  @NonNull
  public final SeparatorView themeListSeparatorCustomizeBottom;

  @NonNull
  public final SeparatorView themeListSeparatorCustomizeTop;

  @NonNull
  public final SeparatorView themeListSeparatorDeleteBottom;

  @NonNull
  public final SeparatorView themeListSeparatorDeleteTop;

  @NonNull
  public final SeparatorView themeListSeparatorDownloadSelectBottom;

  @NonNull
  public final SeparatorView themeListSeparatorDownloadSelectTop;

  @NonNull
  public final SeparatorView themeListSeparatorGroupPreview;

  @NonNull
  public final SeparatorView themeListSeparatorPreviewLeft;

  @NonNull
  public final SeparatorView themeListSeparatorPreviewName;

  @NonNull
  public final SeparatorView themeListSeparatorPreviewRight;

  @NonNull
  public final SeparatorView themeListSeparatorThemeArtwork;

  /**
   * Declared as ImageButton, not ImageView, so the cast in bind is stricter here: a plain
   * ImageView under this id throws ClassCastException, while the ImageView fields above would
   * accept an ImageButton.
   */
  @NonNull
  public final ImageButton themeListToggleQuality;

  /**
   * Arguments are positional and many share a type (12 SeparatorView, 8 TextView, 7 ImageView, 3
   * AnimatedButtonView), so a swapped pair compiles without complaint. The call in bind must list
   * them in exactly this order.
   */
  private FragmentThemeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView themeListAnimationName, @NonNull TextView themeListAnimationNameLabel,
      @NonNull TextView themeListArtworkName, @NonNull TextView themeListArtworkNameLabel,
      @NonNull FrameLayout themeListBannerContainer, @NonNull ImageView themeListBannerCustom,
      @NonNull ImageView themeListButtonBack, @NonNull AnimatedButtonView themeListButtonCustomize,
      @NonNull AnimatedButtonView themeListButtonDelete,
      @NonNull AnimatedButtonView themeListButtonDownloadSelect,
      @NonNull ImageView themeListButtonNext, @NonNull ImageView themeListButtonPrevious,
      @NonNull TextView themeListGroup, @NonNull ImageView themeListImgPreviewBorder,
      @NonNull ImageView themeListImgPreviewImage, @NonNull ProgressBar themeListImgPreviewLoading,
      @NonNull TextView themeListName, @NonNull CachedExoPlayerView themeListPreviewVideo,
      @NonNull TextView themeListResolutionNameLabel, @NonNull TextView themeListResolutionValue,
      @NonNull ScrollView themeListScrollview,
      @NonNull SeparatorView themeListSeparatorAnimationResolution,
      @NonNull SeparatorView themeListSeparatorCustomizeBottom,
      @NonNull SeparatorView themeListSeparatorCustomizeTop,
      @NonNull SeparatorView themeListSeparatorDeleteBottom,
      @NonNull SeparatorView themeListSeparatorDeleteTop,
      @NonNull SeparatorView themeListSeparatorDownloadSelectBottom,
      @NonNull SeparatorView themeListSeparatorDownloadSelectTop,
      @NonNull SeparatorView themeListSeparatorGroupPreview,
      @NonNull SeparatorView themeListSeparatorPreviewLeft,
      @NonNull SeparatorView themeListSeparatorPreviewName,
      @NonNull SeparatorView themeListSeparatorPreviewRight,
      @NonNull SeparatorView themeListSeparatorThemeArtwork,
      @NonNull ImageButton themeListToggleQuality) {
    this.rootView = rootView;
    this.themeListAnimationName = themeListAnimationName;
    this.themeListAnimationNameLabel = themeListAnimationNameLabel;
    this.themeListArtworkName = themeListArtworkName;
    this.themeListArtworkNameLabel = themeListArtworkNameLabel;
    this.themeListBannerContainer = themeListBannerContainer;
    this.themeListBannerCustom = themeListBannerCustom;
    this.themeListButtonBack = themeListButtonBack;
    this.themeListButtonCustomize = themeListButtonCustomize;
    this.themeListButtonDelete = themeListButtonDelete;
    this.themeListButtonDownloadSelect = themeListButtonDownloadSelect;
    this.themeListButtonNext = themeListButtonNext;
    this.themeListButtonPrevious = themeListButtonPrevious;
    this.themeListGroup = themeListGroup;
    this.themeListImgPreviewBorder = themeListImgPreviewBorder;
    this.themeListImgPreviewImage = themeListImgPreviewImage;
    this.themeListImgPreviewLoading = themeListImgPreviewLoading;
    this.themeListName = themeListName;
    this.themeListPreviewVideo = themeListPreviewVideo;
    this.themeListResolutionNameLabel = themeListResolutionNameLabel;
    this.themeListResolutionValue = themeListResolutionValue;
    this.themeListScrollview = themeListScrollview;
    this.themeListSeparatorAnimationResolution = themeListSeparatorAnimationResolution;
    this.themeListSeparatorCustomizeBottom = themeListSeparatorCustomizeBottom;
    this.themeListSeparatorCustomizeTop = themeListSeparatorCustomizeTop;
    this.themeListSeparatorDeleteBottom = themeListSeparatorDeleteBottom;
    this.themeListSeparatorDeleteTop = themeListSeparatorDeleteTop;
    this.themeListSeparatorDownloadSelectBottom = themeListSeparatorDownloadSelectBottom;
    this.themeListSeparatorDownloadSelectTop = themeListSeparatorDownloadSelectTop;
    this.themeListSeparatorGroupPreview = themeListSeparatorGroupPreview;
    this.themeListSeparatorPreviewLeft = themeListSeparatorPreviewLeft;
    this.themeListSeparatorPreviewName = themeListSeparatorPreviewName;
    this.themeListSeparatorPreviewRight = themeListSeparatorPreviewRight;
    this.themeListSeparatorThemeArtwork = themeListSeparatorThemeArtwork;
    this.themeListToggleQuality = themeListToggleQuality;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to ConstraintLayout, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached, and its layout_ attributes yield no LayoutParams
   * until some container adds it.
   */
  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so it must be non-null in
   * that case; null is accepted only with false.
   */
  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent, which
    // is what bind needs; a non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_theme_list, parent, false);
    if (attachToParent) {
      // Adding the view by hand attaches it just as attachToRoot true would, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 34 ids, whether or not inflate produced it.
   * Lookups run in field order and bind returns from inside the labeled block once all succeed, so
   * the throw below runs only after a lookup has returned null.
   */
  @NonNull
  public static FragmentThemeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // break missingId leaves this block and goes to the name lookup and throw after it, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.theme_list_animation_name;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Assigning the result to a TextView local is a checked cast, so a view found under
      // this id with an unrelated class throws ClassCastException instead of being reported as
      // missing.
      TextView themeListAnimationName = ViewBindings.findChildViewById(rootView, id);
      if (themeListAnimationName == null) {
        break missingId;
      }

      id = R.id.theme_list_animation_name_label;
      TextView themeListAnimationNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeListAnimationNameLabel == null) {
        break missingId;
      }

      id = R.id.theme_list_artwork_name;
      TextView themeListArtworkName = ViewBindings.findChildViewById(rootView, id);
      if (themeListArtworkName == null) {
        break missingId;
      }

      id = R.id.theme_list_artwork_name_label;
      TextView themeListArtworkNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeListArtworkNameLabel == null) {
        break missingId;
      }

      id = R.id.theme_list_banner_container;
      FrameLayout themeListBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeListBannerContainer == null) {
        break missingId;
      }

      id = R.id.theme_list_banner_custom;
      ImageView themeListBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (themeListBannerCustom == null) {
        break missingId;
      }

      id = R.id.theme_list_button_back;
      ImageView themeListButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonBack == null) {
        break missingId;
      }

      id = R.id.theme_list_button_customize;
      // A custom view class is checked the same way: the found view must be an AnimatedButtonView
      // or a subclass of it.
      AnimatedButtonView themeListButtonCustomize = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonCustomize == null) {
        break missingId;
      }

      id = R.id.theme_list_button_delete;
      AnimatedButtonView themeListButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonDelete == null) {
        break missingId;
      }

      id = R.id.theme_list_button_download_select;
      AnimatedButtonView themeListButtonDownloadSelect = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonDownloadSelect == null) {
        break missingId;
      }

      id = R.id.theme_list_button_next;
      ImageView themeListButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonNext == null) {
        break missingId;
      }

      id = R.id.theme_list_button_previous;
      ImageView themeListButtonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (themeListButtonPrevious == null) {
        break missingId;
      }

      id = R.id.theme_list_group;
      TextView themeListGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeListGroup == null) {
        break missingId;
      }

      id = R.id.theme_list_img_preview_border;
      ImageView themeListImgPreviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (themeListImgPreviewBorder == null) {
        break missingId;
      }

      id = R.id.theme_list_img_preview_image;
      ImageView themeListImgPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (themeListImgPreviewImage == null) {
        break missingId;
      }

      id = R.id.theme_list_img_preview_loading;
      // ProgressBar is the required type here, so another kind of view under this id fails the
      // cast.
      ProgressBar themeListImgPreviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (themeListImgPreviewLoading == null) {
        break missingId;
      }

      id = R.id.theme_list_name;
      TextView themeListName = ViewBindings.findChildViewById(rootView, id);
      if (themeListName == null) {
        break missingId;
      }

      id = R.id.theme_list_preview_video;
      // A CachedExoPlayerView is required under this id; a view of any other class fails the
      // assignment's cast.
      CachedExoPlayerView themeListPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (themeListPreviewVideo == null) {
        break missingId;
      }

      id = R.id.theme_list_resolution_name_label;
      TextView themeListResolutionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (themeListResolutionNameLabel == null) {
        break missingId;
      }

      id = R.id.theme_list_resolution_value;
      TextView themeListResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (themeListResolutionValue == null) {
        break missingId;
      }

      id = R.id.theme_list_scrollview;
      // ScrollView is required here; a view of another class under this id fails the cast.
      ScrollView themeListScrollview = ViewBindings.findChildViewById(rootView, id);
      if (themeListScrollview == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_animation_resolution;
      // The separator lookups run in alphabetical order, so when several separators are absent the
      // one reported is the first in that order, not the first in the layout.
      SeparatorView themeListSeparatorAnimationResolution = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorAnimationResolution == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_customize_bottom;
      SeparatorView themeListSeparatorCustomizeBottom = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorCustomizeBottom == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_customize_top;
      SeparatorView themeListSeparatorCustomizeTop = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorCustomizeTop == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_delete_bottom;
      SeparatorView themeListSeparatorDeleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorDeleteBottom == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_delete_top;
      SeparatorView themeListSeparatorDeleteTop = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorDeleteTop == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_download_select_bottom;
      SeparatorView themeListSeparatorDownloadSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorDownloadSelectBottom == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_download_select_top;
      SeparatorView themeListSeparatorDownloadSelectTop = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorDownloadSelectTop == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_group_preview;
      SeparatorView themeListSeparatorGroupPreview = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorGroupPreview == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_preview_left;
      SeparatorView themeListSeparatorPreviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorPreviewLeft == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_preview_name;
      SeparatorView themeListSeparatorPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorPreviewName == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_preview_right;
      SeparatorView themeListSeparatorPreviewRight = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorPreviewRight == null) {
        break missingId;
      }

      id = R.id.theme_list_separator_theme_artwork;
      SeparatorView themeListSeparatorThemeArtwork = ViewBindings.findChildViewById(rootView, id);
      if (themeListSeparatorThemeArtwork == null) {
        break missingId;
      }

      id = R.id.theme_list_toggle_quality;
      // Last lookup, and it uses the only ImageButton type in this class. If it passes, every
      // required id has been found.
      ImageButton themeListToggleQuality = ViewBindings.findChildViewById(rootView, id);
      if (themeListToggleQuality == null) {
        break missingId;
      }

      // Reached only when all 34 lookups have succeeded. The ConstraintLayout cast of rootView
      // happens here, so a root of the wrong class fails only after every child has been found.
      return new FragmentThemeListBinding((ConstraintLayout) rootView, themeListAnimationName,
          themeListAnimationNameLabel, themeListArtworkName, themeListArtworkNameLabel,
          themeListBannerContainer, themeListBannerCustom, themeListButtonBack,
          themeListButtonCustomize, themeListButtonDelete, themeListButtonDownloadSelect,
          themeListButtonNext, themeListButtonPrevious, themeListGroup,
          themeListImgPreviewBorder, themeListImgPreviewImage, themeListImgPreviewLoading,
          themeListName, themeListPreviewVideo, themeListResolutionNameLabel,
          themeListResolutionValue, themeListScrollview, themeListSeparatorAnimationResolution,
          themeListSeparatorCustomizeBottom, themeListSeparatorCustomizeTop,
          themeListSeparatorDeleteBottom, themeListSeparatorDeleteTop,
          themeListSeparatorDownloadSelectBottom, themeListSeparatorDownloadSelectTop,
          themeListSeparatorGroupPreview, themeListSeparatorPreviewLeft,
          themeListSeparatorPreviewName, themeListSeparatorPreviewRight,
          themeListSeparatorThemeArtwork, themeListToggleQuality);
    }
    // Example: if theme_list_scrollview is the first id not found, id still equals
    // R.id.theme_list_scrollview, and the message ends with that id's full resource name. Later
    // ids such as the separators are never checked, so each call reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
