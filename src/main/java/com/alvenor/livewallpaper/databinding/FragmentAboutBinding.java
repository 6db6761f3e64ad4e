/*
 * Gives typed, final references to the tracked views of the fragment_about layout, plus its
 * ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by ID in alphabetical ID order and either returns a holder with every field
 * set or throws on the first missing view. Callers read the public fields directly and get the
 * root through getRoot.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only view references, keeps no other state, and can be created only through bind.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutButtonBack;

  @NonNull
  public final Button aboutButtonChangelog;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView aboutButtonPrivacy;

  @NonNull
  public final ImageView aboutImgAppIcon;

  @NonNull
  public final ImageView aboutImgDiscord;

  @NonNull
  public final TextView aboutLabelAppName;

  @NonNull
  public final TextView aboutLabelAppVersion;

  @NonNull
  public final TextView aboutLabelCommunityTitle;

  @NonNull
  public final TextView aboutLabelLicensesDesc;

  @NonNull
  public final TextView aboutLabelLicensesTitle;

  @NonNull
  public final TextView aboutLabelTitle;

  @NonNull
  public final TextView aboutLabelTranslationDesc;

  @NonNull
  public final TextView aboutLabelTranslationTitle;

  /**
   * Looked up under the settings_background ID and typed with the same grid view class that the
   * settings screens use for their backgrounds.
   */
  @NonNull
  public final BackgroundGridMatrixView settingsBackground;

  /**
   * Private, so bind is the only caller. The arguments are positional and mostly TextViews, so
   * swapping two of them in the call below would still compile but wire each field to the other's
   * view.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutButtonBack, @NonNull Button aboutButtonChangelog,
      @NonNull TextView aboutButtonPrivacy, @NonNull ImageView aboutImgAppIcon,
      @NonNull ImageView aboutImgDiscord, @NonNull TextView aboutLabelAppName,
      @NonNull TextView aboutLabelAppVersion, @NonNull TextView aboutLabelCommunityTitle,
      @NonNull TextView aboutLabelLicensesDesc, @NonNull TextView aboutLabelLicensesTitle,
      @NonNull TextView aboutLabelTitle, @NonNull TextView aboutLabelTranslationDesc,
      @NonNull TextView aboutLabelTranslationTitle,
      @NonNull BackgroundGridMatrixView settingsBackground) {
    this.rootView = rootView;
    this.aboutButtonBack = aboutButtonBack;
    this.aboutButtonChangelog = aboutButtonChangelog;
    this.aboutButtonPrivacy = aboutButtonPrivacy;
    this.aboutImgAppIcon = aboutImgAppIcon;
    this.aboutImgDiscord = aboutImgDiscord;
    this.aboutLabelAppName = aboutLabelAppName;
    this.aboutLabelAppVersion = aboutLabelAppVersion;
    this.aboutLabelCommunityTitle = aboutLabelCommunityTitle;
    this.aboutLabelLicensesDesc = aboutLabelLicensesDesc;
    this.aboutLabelLicensesTitle = aboutLabelLicensesTitle;
    this.aboutLabelTitle = aboutLabelTitle;
    this.aboutLabelTranslationDesc = aboutLabelTranslationDesc;
    this.aboutLabelTranslationTitle = aboutLabelTranslationTitle;
    this.settingsBackground = settingsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes cannot be turned into layout params, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails the code after the labelled block can
    // name that view.
    int id;
    missingId: {
      id = R.id.about_button_back;
      // The result is cast to ImageView on assignment, so a view of another class under this ID
      // fails with a ClassCastException, not the missing-view error below.
      ImageView aboutButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonBack == null) {
        break missingId;
      }

      id = R.id.about_button_changelog;
      Button aboutButtonChangelog = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonChangelog == null) {
        break missingId;
      }

      id = R.id.about_button_privacy;
      TextView aboutButtonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonPrivacy == null) {
        break missingId;
      }

      id = R.id.about_img_app_icon;
      ImageView aboutImgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutImgAppIcon == null) {
        break missingId;
      }

      id = R.id.about_img_discord;
      ImageView aboutImgDiscord = ViewBindings.findChildViewById(rootView, id);
      if (aboutImgDiscord == null) {
        break missingId;
      }

      id = R.id.about_label_app_name;
      TextView aboutLabelAppName = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelAppName == null) {
        break missingId;
      }

      id = R.id.about_label_app_version;
      TextView aboutLabelAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelAppVersion == null) {
        break missingId;
      }

      id = R.id.about_label_community_title;
      TextView aboutLabelCommunityTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelCommunityTitle == null) {
        break missingId;
      }

      id = R.id.about_label_licenses_desc;
      TextView aboutLabelLicensesDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelLicensesDesc == null) {
        break missingId;
      }

      id = R.id.about_label_licenses_title;
      TextView aboutLabelLicensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelLicensesTitle == null) {
        break missingId;
      }

      id = R.id.about_label_title;
      TextView aboutLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelTitle == null) {
        break missingId;
      }

      id = R.id.about_label_translation_desc;
      TextView aboutLabelTranslationDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelTranslationDesc == null) {
        break missingId;
      }

      id = R.id.about_label_translation_title;
      TextView aboutLabelTranslationTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabelTranslationTitle == null) {
        break missingId;
      }

      id = R.id.settings_background;
      BackgroundGridMatrixView settingsBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingsBackground == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself must be a
      // ConstraintLayout or this cast throws.
      return new FragmentAboutBinding((ConstraintLayout) rootView, aboutButtonBack,
          aboutButtonChangelog, aboutButtonPrivacy, aboutImgAppIcon, aboutImgDiscord,
          aboutLabelAppName, aboutLabelAppVersion, aboutLabelCommunityTitle, aboutLabelLicensesDesc,
          aboutLabelLicensesTitle, aboutLabelTitle, aboutLabelTranslationDesc,
          aboutLabelTranslationTitle, settingsBackground);
    }
    // For example, if both about_img_discord and about_label_title are missing, only
    // about_img_discord is reported, since lookups stop at the first null. getResourceName gives
    // the full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
