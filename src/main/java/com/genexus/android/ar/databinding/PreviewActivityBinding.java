/*
 * Binds the preview screen's layout to typed fields. The inflate methods build the view tree from
 * the layout resource and pass its root to bind. bind looks up the AR scene view, flash overlay,
 * shutter button and plane toggle by id, then hands them to the private constructor. Callers read
 * the public fields and use getRoot as the screen's content.
 */
package com.genexus.android.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.genexus.android.ar.R;

import io.github.sceneview.ar.ARSceneView;

public final class PreviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ARSceneView arSceneView;

  @NonNull
  public final FrameLayout flash;

  @NonNull
  public final ImageButton shutter;

  @NonNull
  public final ImageButton togglePlanes;

  private PreviewActivityBinding(@NonNull FrameLayout rootView, @NonNull ARSceneView arSceneView,
      @NonNull FrameLayout flash, @NonNull ImageButton shutter, @NonNull ImageButton togglePlanes) {
    this.rootView = rootView;
    this.arSceneView = arSceneView;
    this.flash = flash;
    this.shutter = shutter;
    this.togglePlanes = togglePlanes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added here only on request, so when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ar_scene_view;
      ARSceneView arSceneView = ViewBindings.findChildViewById(rootView, id);
      if (arSceneView == null) {
        break missingId;
      }

      id = R.id.flash;
      FrameLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.shutter;
      ImageButton shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.toggle_planes;
      ImageButton togglePlanes = ViewBindings.findChildViewById(rootView, id);
      if (togglePlanes == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so bind accepts only a view whose top element is a
      // FrameLayout.
      return new PreviewActivityBinding((FrameLayout) rootView, arSceneView, flash, shutter,
          togglePlanes);
    }
    // Reached only through a break, this turns the numeric id into its resource name so the
    // message names the view. For example, a missing shutter gives a name ending in "id/shutter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
