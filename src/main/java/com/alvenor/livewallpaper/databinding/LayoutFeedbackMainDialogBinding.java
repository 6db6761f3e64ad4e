/*
 * Binds the R.layout.layout_feedback_main_dialog tree to five typed fields: two Buttons and three
 * TextViews. inflate builds the tree from the layout and passes it to bind. bind verifies each
 * child in turn and constructs the binding only when all five are present. This class sets nothing
 * on the views; callers use the fields and show the ConstraintLayout returned by getRoot.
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

public final class LayoutFeedbackMainDialogBinding implements ViewBinding {
  /**
   * ConstraintLayout root of the dialog, exactly the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button feedbackButtonHappy;

  @NonNull
  public final Button feedbackButtonUnhappy;

  /**
   * The face TextViews are separate views from the buttons; nothing in this class links a face to
   * its button.
   */
  @NonNull
  public final TextView feedbackFaceHappy;

  @NonNull
  public final TextView feedbackFaceUnhappy;

  @NonNull
  public final TextView feedbackMainMessage;

  /**
   * Private, so every instance comes from bind with five views already checked against null.
   */
  private LayoutFeedbackMainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button feedbackButtonHappy, @NonNull Button feedbackButtonUnhappy,
      @NonNull TextView feedbackFaceHappy, @NonNull TextView feedbackFaceUnhappy,
      @NonNull TextView feedbackMainMessage) {
    this.rootView = rootView;
    this.feedbackButtonHappy = feedbackButtonHappy;
    this.feedbackButtonUnhappy = feedbackButtonUnhappy;
    this.feedbackFaceHappy = feedbackFaceHappy;
    this.feedbackFaceUnhappy = feedbackFaceUnhappy;
    this.feedbackMainMessage = feedbackMainMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackMainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackMainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog root, which bind needs.
    // Attaching is done by addView afterwards and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_feedback_main_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackMainDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id changes before each of the five lookups, so after a break it holds the id that came
      // back null. The order is happy button, unhappy button, happy face, unhappy face, main
      // message.
      id = R.id.feedback_button_happy;
      Button feedbackButtonHappy = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonHappy == null) {
        break missingId;
      }

      id = R.id.feedback_button_unhappy;
      Button feedbackButtonUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonUnhappy == null) {
        break missingId;
      }

      id = R.id.feedback_face_happy;
      TextView feedbackFaceHappy = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaceHappy == null) {
        break missingId;
      }

      id = R.id.feedback_face_unhappy;
      TextView feedbackFaceUnhappy = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFaceUnhappy == null) {
        break missingId;
      }

      id = R.id.feedback_main_message;
      TextView feedbackMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMainMessage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutFeedbackMainDialogBinding((ConstraintLayout) rootView, feedbackButtonHappy,
          feedbackButtonUnhappy, feedbackFaceHappy, feedbackFaceUnhappy, feedbackMainMessage);
    }
    // Example: if both face texts are missing, the happy face is checked first, so id is
    // R.id.feedback_face_happy and the message ends with id/feedback_face_happy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
