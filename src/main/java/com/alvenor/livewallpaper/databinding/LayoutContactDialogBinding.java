/*
 * Maps the R.layout.layout_contact_dialog tree onto four typed fields: a Button, two ImageButtons
 * and a title TextView. inflate builds the tree and delegates to bind, and bind can also be
 * applied to an existing tree. bind finds every child before calling the private constructor, so
 * each public field is non-null once an instance exists. getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class LayoutContactDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to ConstraintLayout; this is the object getRoot
   * hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogContactButtonCancel;

  @NonNull
  public final ImageButton dialogContactButtonDiscord;

  @NonNull
  public final ImageButton dialogContactButtonEmail;

  @NonNull
  public final TextView dialogContactTitle;

  private LayoutContactDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogContactButtonCancel, @NonNull ImageButton dialogContactButtonDiscord,
      @NonNull ImageButton dialogContactButtonEmail, @NonNull TextView dialogContactTitle) {
    this.rootView = rootView;
    this.dialogContactButtonCancel = dialogContactButtonCancel;
    this.dialogContactButtonDiscord = dialogContactButtonDiscord;
    this.dialogContactButtonEmail = dialogContactButtonEmail;
    this.dialogContactTitle = dialogContactTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the dialog root itself.
    // Attachment, if requested, happens in the next step, and a null parent there causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run cancel, then the two image buttons, then the title. id is updated before
      // each lookup, so after a break it identifies the first absent view in that order.
      id = R.id.dialog_contact_button_cancel;
      Button dialogContactButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogContactButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_contact_button_discord;
      ImageButton dialogContactButtonDiscord = ViewBindings.findChildViewById(rootView, id);
      if (dialogContactButtonDiscord == null) {
        break missingId;
      }

      id = R.id.dialog_contact_button_email;
      ImageButton dialogContactButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogContactButtonEmail == null) {
        break missingId;
      }

      id = R.id.dialog_contact_title;
      TextView dialogContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogContactTitle == null) {
        break missingId;
      }

      // Only runs when all four children were found. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new LayoutContactDialogBinding((ConstraintLayout) rootView, dialogContactButtonCancel,
          dialogContactButtonDiscord, dialogContactButtonEmail, dialogContactTitle);
    }
    // Example: if only the title is missing, the first three lookups succeed and id equals
    // R.id.dialog_contact_title. The exception text then ends with id/dialog_contact_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
