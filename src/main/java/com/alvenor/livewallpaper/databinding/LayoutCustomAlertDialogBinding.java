/*
 * Binds the R.layout.layout_custom_alert_dialog tree to eight typed fields: four Buttons, three
 * TextViews and a Space. The accept button, the cancel button and the message each come as a plain
 * view and a view with an Html suffix. This class exposes both members of each pair and leaves any
 * choice between them to its callers. inflate creates the tree and calls bind. bind resolves all
 * eight ids in a fixed order before the private constructor stores them, so no partially bound
 * instance can be built.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class LayoutCustomAlertDialogBinding implements ViewBinding {
  /**
   * The ConstraintLayout root that bind was given; getRoot returns it, and it is the view a caller
   * shows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customAlertDialogButtonAccept;

  @NonNull
  public final Button customAlertDialogButtonAcceptHtml;

  @NonNull
  public final Button customAlertDialogButtonCancel;

  @NonNull
  public final Button customAlertDialogButtonCancelHtml;

  @NonNull
  public final TextView customAlertDialogMessage;

  @NonNull
  public final TextView customAlertDialogMessageHtml;

  /**
   * A Space takes up room in the layout without drawing anything. bind still treats it as
   * required, so removing it from the XML makes every bind call throw.
   */
  @NonNull
  public final Space customAlertDialogSpace;

  @NonNull
  public final TextView customAlertDialogTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked against null.
   */
  private LayoutCustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customAlertDialogButtonAccept,
      @NonNull Button customAlertDialogButtonAcceptHtml,
      @NonNull Button customAlertDialogButtonCancel,
      @NonNull Button customAlertDialogButtonCancelHtml,
      @NonNull TextView customAlertDialogMessage, @NonNull TextView customAlertDialogMessageHtml,
      @NonNull Space customAlertDialogSpace, @NonNull TextView customAlertDialogTitle) {
    this.rootView = rootView;
    this.customAlertDialogButtonAccept = customAlertDialogButtonAccept;
    this.customAlertDialogButtonAcceptHtml = customAlertDialogButtonAcceptHtml;
    this.customAlertDialogButtonCancel = customAlertDialogButtonCancel;
    this.customAlertDialogButtonCancelHtml = customAlertDialogButtonCancelHtml;
    this.customAlertDialogMessage = customAlertDialogMessage;
    this.customAlertDialogMessageHtml = customAlertDialogMessageHtml;
    this.customAlertDialogSpace = customAlertDialogSpace;
    this.customAlertDialogTitle = customAlertDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (false), so root is the dialog's own top view. attachToParent then
    // adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is written before every lookup so that, on break, it still holds the id that failed.
      // The order is accept, accept Html, cancel, cancel Html, message, message Html, space,
      // title.
      id = R.id.custom_alert_dialog_button_accept;
      Button customAlertDialogButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogButtonAccept == null) {
        break missingId;
      }

      // The Html variants are required exactly like the plain ones. A layout that drops either
      // member of a pair fails here rather than producing a binding with a null field.
      id = R.id.custom_alert_dialog_button_accept_html;
      Button customAlertDialogButtonAcceptHtml = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogButtonAcceptHtml == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_button_cancel;
      Button customAlertDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_button_cancel_html;
      Button customAlertDialogButtonCancelHtml = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogButtonCancelHtml == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_message;
      TextView customAlertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogMessage == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_message_html;
      TextView customAlertDialogMessageHtml = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogMessageHtml == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_space;
      Space customAlertDialogSpace = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogSpace == null) {
        break missingId;
      }

      id = R.id.custom_alert_dialog_title;
      TextView customAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customAlertDialogTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. If rootView is not a ConstraintLayout, this
      // cast throws ClassCastException instead.
      return new LayoutCustomAlertDialogBinding((ConstraintLayout) rootView,
          customAlertDialogButtonAccept, customAlertDialogButtonAcceptHtml,
          customAlertDialogButtonCancel, customAlertDialogButtonCancelHtml, customAlertDialogMessage,
          customAlertDialogMessageHtml, customAlertDialogSpace, customAlertDialogTitle);
    }
    // Example: if the space and the title are both absent, the space is checked first, so id holds
    // R.id.custom_alert_dialog_space. The message then ends in id/custom_alert_dialog_space, and
    // the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
