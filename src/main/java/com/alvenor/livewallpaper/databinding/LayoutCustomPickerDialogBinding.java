/*
 * Gives typed access to the R.layout.layout_custom_picker_dialog tree: two Buttons, a CheckBox,
 * two TextViews and a RecyclerView. inflate builds the tree and defers to bind. bind looks up all
 * six children by id and creates the instance only when none is missing. The class sets no state
 * on the views it finds, so checkbox state, list content and texts are entirely in the callers'
 * hands.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class LayoutCustomPickerDialogBinding implements ViewBinding {
  /**
   * ConstraintLayout root passed to bind; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customPickerDialogButtonAccept;

  @NonNull
  public final Button customPickerDialogButtonCancel;

  @NonNull
  public final CheckBox customPickerDialogCheckbox;

  @NonNull
  public final TextView customPickerDialogMessage;

  /**
   * The RecyclerView is handed over as found in the tree. This class sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView customPickerDialogOptionList;

  @NonNull
  public final TextView customPickerDialogTitle;

  /**
   * Only bind calls this, and it passes six views already checked against null.
   */
  private LayoutCustomPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customPickerDialogButtonAccept,
      @NonNull Button customPickerDialogButtonCancel, @NonNull CheckBox customPickerDialogCheckbox,
      @NonNull TextView customPickerDialogMessage,
      @NonNull RecyclerView customPickerDialogOptionList,
      @NonNull TextView customPickerDialogTitle) {
    this.rootView = rootView;
    this.customPickerDialogButtonAccept = customPickerDialogButtonAccept;
    this.customPickerDialogButtonCancel = customPickerDialogButtonCancel;
    this.customPickerDialogCheckbox = customPickerDialogCheckbox;
    this.customPickerDialogMessage = customPickerDialogMessage;
    this.customPickerDialogOptionList = customPickerDialogOptionList;
    this.customPickerDialogTitle = customPickerDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; a caller placing the view into a container
    // must do so itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the value returned is the dialog root that bind
    // expects. Attachment is a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPickerDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each of the six lookups, so whichever lookup breaks out leaves its
      // own id behind. The order is accept, cancel, checkbox, message, option list, title.
      id = R.id.custom_picker_dialog_button_accept;
      Button customPickerDialogButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogButtonAccept == null) {
        break missingId;
      }

      id = R.id.custom_picker_dialog_button_cancel;
      Button customPickerDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.custom_picker_dialog_checkbox;
      CheckBox customPickerDialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.custom_picker_dialog_message;
      TextView customPickerDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogMessage == null) {
        break missingId;
      }

      // This lookup only requires a view with this id to exist; its generic return is assigned to
      // a RecyclerView local, so a view of another type under this id would fail with
      // ClassCastException.
      id = R.id.custom_picker_dialog_option_list;
      RecyclerView customPickerDialogOptionList = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogOptionList == null) {
        break missingId;
      }

      id = R.id.custom_picker_dialog_title;
      TextView customPickerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPickerDialogTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new LayoutCustomPickerDialogBinding((ConstraintLayout) rootView,
          customPickerDialogButtonAccept, customPickerDialogButtonCancel,
          customPickerDialogCheckbox, customPickerDialogMessage, customPickerDialogOptionList,
          customPickerDialogTitle);
    }
    // Example: if the option list is missing but everything before it exists, id equals
    // R.id.custom_picker_dialog_option_list and the message ends with
    // id/custom_picker_dialog_option_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
