/*
 * Binds the views of the fragment_settings_theme_shuffle_edit layout to typed final fields. The
 * inflate overloads create the view tree from that layout and pass its root to bind. bind looks up
 * twenty-three required children by ID in a fixed order and constructs the binding only when every
 * one is found; otherwise a NullPointerException names the first missing ID. getRoot returns the
 * ConstraintLayout root, and the private constructor sets every field once.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public final class FragmentSettingsThemeShuffleEditBinding implements ViewBinding {
  /**
   * Set from the View passed to bind after the ConstraintLayout cast; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.theme_shuffle_background, the same ID constant that
   * FragmentSettingsThemeShuffleBinding uses. Each lookup searches only under its own root, so the
   * two layouts can share it.
   */
  @NonNull
  public final BackgroundGridMatrixView themeShuffleBackground;

  @NonNull
  public final FrameLayout themeShuffleEditBannerContainer;

  @NonNull
  public final ImageView themeShuffleEditBannerCustom;

  @NonNull
  public final Button themeShuffleEditButtonAction;

  @NonNull
  public final Button themeShuffleEditButtonAdd;

  @NonNull
  public final ImageView themeShuffleEditButtonBack;

  @NonNull
  public final Button themeShuffleEditButtonSelect;

  @NonNull
  public final LinearLayout themeShuffleEditContainerTimed;

  @NonNull
  public final EditText themeShuffleEditInputName;

  @NonNull
  public final EditText themeShuffleEditInputTime;

  @NonNull
  public final TextView themeShuffleEditLabelName;

  @NonNull
  public final TextView themeShuffleEditLabelSelected;

  @NonNull
  public final TextView themeShuffleEditLabelTitle;

  @NonNull
  public final TextView themeShuffleEditLabelWarning;

  @NonNull
  public final RecyclerView themeShuffleEditListThemes;

  /**
   * The three separators have distinct IDs, theme_shuffle_edit_separator_1 through _3, and each
   * one must be present or bind throws.
   */
  @NonNull
  public final SeparatorView themeShuffleEditSeparator1;

  @NonNull
  public final SeparatorView themeShuffleEditSeparator2;

  @NonNull
  public final SeparatorView themeShuffleEditSeparator3;

  @NonNull
  public final Spinner themeShuffleEditSpinnerGesture;

  @NonNull
  public final Spinner themeShuffleEditSpinnerTime;

  @NonNull
  public final Spinner themeShuffleEditSpinnerType;

  @NonNull
  public final SwitchCompat themeShuffleEditSwitchRandom;

  /**
   * Its ID, theme_shuffle_label_type_info, has no edit segment, unlike the other edit fields; the
   * layout must use exactly that ID or bind throws.
   */
  @NonNull
  public final TextView themeShuffleLabelTypeInfo;

  /**
   * Private, so instances exist only through bind, which passes only non-null views. Several
   * parameters share a type, so the order here and in bind's call must match exactly.
   */
  private FragmentSettingsThemeShuffleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundGridMatrixView themeShuffleBackground,
      @NonNull FrameLayout themeShuffleEditBannerContainer,
      @NonNull ImageView themeShuffleEditBannerCustom, @NonNull Button themeShuffleEditButtonAction,
      @NonNull Button themeShuffleEditButtonAdd, @NonNull ImageView themeShuffleEditButtonBack,
      @NonNull Button themeShuffleEditButtonSelect,
      @NonNull LinearLayout themeShuffleEditContainerTimed,
      @NonNull EditText themeShuffleEditInputName, @NonNull EditText themeShuffleEditInputTime,
      @NonNull TextView themeShuffleEditLabelName,
      @NonNull TextView themeShuffleEditLabelSelected, @NonNull TextView themeShuffleEditLabelTitle,
      @NonNull TextView themeShuffleEditLabelWarning,
      @NonNull RecyclerView themeShuffleEditListThemes,
      @NonNull SeparatorView themeShuffleEditSeparator1,
      @NonNull SeparatorView themeShuffleEditSeparator2,
      @NonNull SeparatorView themeShuffleEditSeparator3,
      @NonNull Spinner themeShuffleEditSpinnerGesture,
      @NonNull Spinner themeShuffleEditSpinnerTime, @NonNull Spinner themeShuffleEditSpinnerType,
      @NonNull SwitchCompat themeShuffleEditSwitchRandom,
      @NonNull TextView themeShuffleLabelTypeInfo) {
    this.rootView = rootView;
    this.themeShuffleBackground = themeShuffleBackground;
    this.themeShuffleEditBannerContainer = themeShuffleEditBannerContainer;
    this.themeShuffleEditBannerCustom = themeShuffleEditBannerCustom;
    this.themeShuffleEditButtonAction = themeShuffleEditButtonAction;
    this.themeShuffleEditButtonAdd = themeShuffleEditButtonAdd;
    this.themeShuffleEditButtonBack = themeShuffleEditButtonBack;
    this.themeShuffleEditButtonSelect = themeShuffleEditButtonSelect;
    this.themeShuffleEditContainerTimed = themeShuffleEditContainerTimed;
    this.themeShuffleEditInputName = themeShuffleEditInputName;
    this.themeShuffleEditInputTime = themeShuffleEditInputTime;
    this.themeShuffleEditLabelName = themeShuffleEditLabelName;
    this.themeShuffleEditLabelSelected = themeShuffleEditLabelSelected;
    this.themeShuffleEditLabelTitle = themeShuffleEditLabelTitle;
    this.themeShuffleEditLabelWarning = themeShuffleEditLabelWarning;
    this.themeShuffleEditListThemes = themeShuffleEditListThemes;
    this.themeShuffleEditSeparator1 = themeShuffleEditSeparator1;
    this.themeShuffleEditSeparator2 = themeShuffleEditSeparator2;
    this.themeShuffleEditSeparator3 = themeShuffleEditSeparator3;
    this.themeShuffleEditSpinnerGesture = themeShuffleEditSpinnerGesture;
    this.themeShuffleEditSpinnerTime = themeShuffleEditSpinnerTime;
    this.themeShuffleEditSpinnerType = themeShuffleEditSpinnerType;
    this.themeShuffleEditSwitchRandom = themeShuffleEditSwitchRandom;
    this.themeShuffleLabelTypeInfo = themeShuffleLabelTypeInfo;
  }

  /**
   * Returns the root that bind received; when inflate attached it, this view already sits inside
   * parent.
   */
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
  public static FragmentSettingsThemeShuffleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsThemeShuffleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root; with true it would
    // return parent, which bind cannot use as this layout's root. Passing parent still lets the
    // inflater derive LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_settings_theme_shuffle_edit, parent, false);
    // Attaching is a separate step. A true flag with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsThemeShuffleEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.theme_shuffle_background;
      // findChildViewById returns null when the ID is not found under rootView, and null is the
      // only value that takes the break.
      BackgroundGridMatrixView themeShuffleBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleBackground == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_banner_container;
      FrameLayout themeShuffleEditBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditBannerContainer == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_banner_custom;
      ImageView themeShuffleEditBannerCustom = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditBannerCustom == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_button_action;
      Button themeShuffleEditButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditButtonAction == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_button_add;
      Button themeShuffleEditButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditButtonAdd == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_button_back;
      ImageView themeShuffleEditButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditButtonBack == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_button_select;
      Button themeShuffleEditButtonSelect = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditButtonSelect == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_container_timed;
      LinearLayout themeShuffleEditContainerTimed = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditContainerTimed == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_input_name;
      EditText themeShuffleEditInputName = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditInputName == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_input_time;
      // Declared as EditText, so the view under this ID must be an EditText or a subclass. The
      // generic result of findChildViewById is cast on assignment, so a view of any other type
      // fails here with ClassCastException.
      EditText themeShuffleEditInputTime = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditInputTime == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_label_name;
      TextView themeShuffleEditLabelName = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditLabelName == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_label_selected;
      TextView themeShuffleEditLabelSelected = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditLabelSelected == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_label_title;
      TextView themeShuffleEditLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditLabelTitle == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_label_warning;
      TextView themeShuffleEditLabelWarning = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditLabelWarning == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_list_themes;
      RecyclerView themeShuffleEditListThemes = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditListThemes == null) {
        break missingId;
      }

      // The three SeparatorView lookups differ only in their IDs; pairing an ID with the wrong
      // variable would compile and bind the wrong separator without any error.
      id = R.id.theme_shuffle_edit_separator_1;
      SeparatorView themeShuffleEditSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSeparator1 == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_separator_2;
      SeparatorView themeShuffleEditSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSeparator2 == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_separator_3;
      SeparatorView themeShuffleEditSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSeparator3 == null) {
        break missingId;
      }

      // The three Spinners share a type, so the compiler cannot catch a mismatch between an ID and
      // the variable it fills.
      id = R.id.theme_shuffle_edit_spinner_gesture;
      Spinner themeShuffleEditSpinnerGesture = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSpinnerGesture == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_spinner_time;
      Spinner themeShuffleEditSpinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSpinnerTime == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_spinner_type;
      Spinner themeShuffleEditSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSpinnerType == null) {
        break missingId;
      }

      id = R.id.theme_shuffle_edit_switch_random;
      SwitchCompat themeShuffleEditSwitchRandom = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleEditSwitchRandom == null) {
        break missingId;
      }

      // Last lookup: if every earlier view exists and this one does not, the message names
      // theme_shuffle_label_type_info.
      id = R.id.theme_shuffle_label_type_info;
      TextView themeShuffleLabelTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (themeShuffleLabelTypeInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. Repeated types
      // such as the three Spinners, three SeparatorViews and three Buttons mean a swapped argument
      // still compiles but binds the wrong view.
      return new FragmentSettingsThemeShuffleEditBinding((ConstraintLayout) rootView,
          themeShuffleBackground, themeShuffleEditBannerContainer, themeShuffleEditBannerCustom,
          themeShuffleEditButtonAction, themeShuffleEditButtonAdd, themeShuffleEditButtonBack,
          themeShuffleEditButtonSelect, themeShuffleEditContainerTimed, themeShuffleEditInputName,
          themeShuffleEditInputTime, themeShuffleEditLabelName, themeShuffleEditLabelSelected,
          themeShuffleEditLabelTitle, themeShuffleEditLabelWarning, themeShuffleEditListThemes,
          themeShuffleEditSeparator1, themeShuffleEditSeparator2, themeShuffleEditSeparator3,
          themeShuffleEditSpinnerGesture, themeShuffleEditSpinnerTime, themeShuffleEditSpinnerType,
          themeShuffleEditSwitchRandom, themeShuffleLabelTypeInfo);
    }
    // Runs only after a break, with id holding the failed lookup. For example, if
    // theme_shuffle_edit_input_time is missing, the first nine lookups succeed and the tenth sets
    // id to R.id.theme_shuffle_edit_input_time. The message then gives that ID's resource name in
    // package:type/entry form. Later lookups never run, so any other missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException carrying the ID's name, so a
    // caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
