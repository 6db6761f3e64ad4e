/*
 * Binds the R.layout.layout_custom_download_dialog tree to five typed fields: a stop Button, a
 * ProgressBar and three TextViews. inflate builds the tree and passes it to bind. bind checks each
 * id in turn and constructs the binding only when all five children exist. Updating the bar and
 * the texts is left to callers; this class only holds the references and returns the
 * ConstraintLayout root through getRoot.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class LayoutCustomDownloadDialogBinding implements ViewBinding {
  /**
   * Root view supplied to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button customDownloadDialogButtonStop;

  /**
   * The bar and the progress value text are separate views. Nothing here keeps them consistent, so
   * a caller that changes one has to change the other itself.
   */
  @NonNull
  public final ProgressBar customDownloadDialogProgress;

  @NonNull
  public final TextView customDownloadDialogProgressValue;

  @NonNull
  public final TextView customDownloadDialogSizeDownloaded;

  @NonNull
  public final TextView customDownloadDialogTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private LayoutCustomDownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button customDownloadDialogButtonStop,
      @NonNull ProgressBar customDownloadDialogProgress,
      @NonNull TextView customDownloadDialogProgressValue,
      @NonNull TextView customDownloadDialogSizeDownloaded,
      @NonNull TextView customDownloadDialogTitle) {
    this.rootView = rootView;
    this.customDownloadDialogButtonStop = customDownloadDialogButtonStop;
    this.customDownloadDialogProgress = customDownloadDialogProgress;
    this.customDownloadDialogProgressValue = customDownloadDialogProgressValue;
    this.customDownloadDialogSizeDownloaded = customDownloadDialogSizeDownloaded;
    this.customDownloadDialogTitle = customDownloadDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog view and not the parent. When
    // attachToParent is true, the separate addView call needs parent to be non-null or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDownloadDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the missing child. The
      // lookup order is stop, progress, progress value, size downloaded, title.
      id = R.id.custom_download_dialog_button_stop;
      Button customDownloadDialogButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (customDownloadDialogButtonStop == null) {
        break missingId;
      }

      id = R.id.custom_download_dialog_progress;
      ProgressBar customDownloadDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (customDownloadDialogProgress == null) {
        break missingId;
      }

      id = R.id.custom_download_dialog_progress_value;
      TextView customDownloadDialogProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (customDownloadDialogProgressValue == null) {
        break missingId;
      }

      id = R.id.custom_download_dialog_size_downloaded;
      TextView customDownloadDialogSizeDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (customDownloadDialogSizeDownloaded == null) {
        break missingId;
      }

      id = R.id.custom_download_dialog_title;
      TextView customDownloadDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDownloadDialogTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views. A root of any type other than
      // ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutCustomDownloadDialogBinding((ConstraintLayout) rootView,
          customDownloadDialogButtonStop, customDownloadDialogProgress,
          customDownloadDialogProgressValue, customDownloadDialogSizeDownloaded,
          customDownloadDialogTitle);
    }
    // Example: if the progress bar is absent, the stop button was found first and id is
    // R.id.custom_download_dialog_progress. The message then ends in
    // id/custom_download_dialog_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
