/*
 * Binds the fragment_splash layout's root and its two required children, an ImageView and a
 * TextView, to final fields. inflate creates the tree and passes its root to bind, which builds
 * the binding only if both IDs are found and otherwise throws, naming the missing ID.
 */
package com.alvenor.livewallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenor.livewallpaper.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImgLogo;

  @NonNull
  public final TextView splashTextLoading;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splashImgLogo,
      @NonNull TextView splashTextLoading) {
    this.rootView = rootView;
    this.splashImgLogo = splashImgLogo;
    this.splashTextLoading = splashTextLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned to bind; parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // If splash_img_logo is missing, splash_text_loading is never looked up, so only the first
    // absent ID is reported.
    missingId: {
      id = R.id.splash_img_logo;
      ImageView splashImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashImgLogo == null) {
        break missingId;
      }

      id = R.id.splash_text_loading;
      TextView splashTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashTextLoading == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, splashImgLogo, splashTextLoading);
    }
    // id holds the failed lookup; for example, it is R.id.splash_text_loading when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
