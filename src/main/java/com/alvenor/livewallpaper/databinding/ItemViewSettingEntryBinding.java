/*
 * Inflates or wraps the item_view_setting_entry layout and keeps final references to its
 * LinearLayout root and seven children: a nested ConstraintLayout, three TextViews, an ImageView,
 * a SeparatorView from the app's own view package and a SwitchCompat. Both inflate overloads end
 * in bind, which looks the seven children up by ID one after another and stops at the first that
 * is missing, throwing NullPointerException with that ID's resource name. Only when all seven are
 * found does it cast the root and call the private constructor, so every public field of a
 * returned instance is non-null.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvenor.livewallpaper.R;
import com.alvenor.livewallpaper.screen.common.view.SeparatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewSettingEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemViewSettingEntryContainer;

  @NonNull
  public final TextView itemViewSettingEntryHeader;

  @NonNull
  public final ImageView itemViewSettingEntryIcon;

  @NonNull
  public final TextView itemViewSettingEntryLabelDesc;

  @NonNull
  public final TextView itemViewSettingEntryLabelTitle;

  @NonNull
  public final SeparatorView itemViewSettingEntrySeparator;

  @NonNull
  public final SwitchCompat itemViewSettingEntrySwitch;

  private ItemViewSettingEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemViewSettingEntryContainer,
      @NonNull TextView itemViewSettingEntryHeader, @NonNull ImageView itemViewSettingEntryIcon,
      @NonNull TextView itemViewSettingEntryLabelDesc,
      @NonNull TextView itemViewSettingEntryLabelTitle,
      @NonNull SeparatorView itemViewSettingEntrySeparator,
      @NonNull SwitchCompat itemViewSettingEntrySwitch) {
    this.rootView = rootView;
    this.itemViewSettingEntryContainer = itemViewSettingEntryContainer;
    this.itemViewSettingEntryHeader = itemViewSettingEntryHeader;
    this.itemViewSettingEntryIcon = itemViewSettingEntryIcon;
    this.itemViewSettingEntryLabelDesc = itemViewSettingEntryLabelDesc;
    this.itemViewSettingEntryLabelTitle = itemViewSettingEntryLabelTitle;
    this.itemViewSettingEntrySeparator = itemViewSettingEntrySeparator;
    this.itemViewSettingEntrySwitch = itemViewSettingEntrySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached with parent only providing layout params; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_view_setting_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSettingEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_view_setting_entry_container;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID that is not a ConstraintLayout throws ClassCastException here rather
      // than taking the missing-view path.
      ConstraintLayout itemViewSettingEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntryContainer == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_header;
      TextView itemViewSettingEntryHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntryHeader == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_icon;
      ImageView itemViewSettingEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntryIcon == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_label_desc;
      // The title and desc labels are both TextViews, so their IDs alone tell them apart; swapping
      // the two IDs would still bind without error.
      TextView itemViewSettingEntryLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntryLabelDesc == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_label_title;
      TextView itemViewSettingEntryLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntryLabelTitle == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_separator;
      // SeparatorView is an app class, so a view under this ID must be that class or a subclass of
      // it.
      SeparatorView itemViewSettingEntrySeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntrySeparator == null) {
        break missingId;
      }

      id = R.id.item_view_setting_entry_switch;
      // Last lookup; if, for example, only the switch is absent, six lookups succeed and id still
      // holds item_view_setting_entry_switch when the break lands.
      SwitchCompat itemViewSettingEntrySwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSettingEntrySwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // with all children found.
      return new ItemViewSettingEntryBinding((LinearLayout) rootView,
          itemViewSettingEntryContainer, itemViewSettingEntryHeader, itemViewSettingEntryIcon,
          itemViewSettingEntryLabelDesc, itemViewSettingEntryLabelTitle,
          itemViewSettingEntrySeparator, itemViewSettingEntrySwitch);
    }
    // Resolves the int ID to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
