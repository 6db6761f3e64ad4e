/*
 * Binds the R.layout.layout_feedback_action_dialog tree to two Buttons and two TextViews. inflate
 * creates the tree and calls bind, or bind is used on a tree that already exists. All four
 * children must be present before the private constructor runs, so every field of a returned
 * instance is non-null. getRoot returns the ConstraintLayout root that bind received.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class LayoutFeedbackActionDialogBinding implements ViewBinding {
  /**
   * The bound ConstraintLayout root; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button feedbackButtonAction;

  @NonNull
  public final Button feedbackButtonPass;

  @NonNull
  public final TextView feedbackFaceResult;

  @NonNull
  public final TextView feedbackMessageAction;

  /**
   * Private, so bind is the only creator and supplies views it has already confirmed are present.
   */
  private LayoutFeedbackActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button feedbackButtonAction, @NonNull Button feedbackButtonPass,
      @NonNull TextView feedbackFaceResult, @NonNull TextView feedbackMessageAction) {
    this.rootView = rootView;
    this.feedbackButtonAction = feedbackButtonAction;
    this.feedbackButtonPass = feedbackButtonPass;
    this.feedbackFaceResult = feedbackFaceResult;
    this.feedbackMessageAction = feedbackMessageAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the dialog view itself. A true attachToParent
    // adds it afterwards, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_feedback_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackActionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run action, pass, face result, message action. id is set before each one, so a
      // break leaves it on the first view not found.
      id = R.id.feedback_button_action;
      Button feedbackButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonAction == null) {
        break missingId;
      }

      id = R.id.feedback_button_pass;
      Button feedbackButtonPass = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonPass == null) {
        break missingId;
      }

      id = R.id.feedback_face_result;
      TextView feedbackFaceResult = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaceResult == null) {
        break missingId;
      }

      id = R.id.feedback_message_action;
      TextView feedbackMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessageAction == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. A root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new LayoutFeedbackActionDialogBinding((ConstraintLayout) rootView,
          feedbackButtonAction, feedbackButtonPass, feedbackFaceResult, feedbackMessageAction);
    }
    // Example: if the face result text is absent, id equals R.id.feedback_face_result and the
    // thrown message ends in id/feedback_face_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
