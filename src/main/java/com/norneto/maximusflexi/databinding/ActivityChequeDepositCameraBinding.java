/*
 * Wraps the cheque-deposit camera layout and keeps direct references to its capture image and two
 * surface views, so callers need no repeated lookups. Both inflate methods build the view
 * hierarchy and then hand it to bind, and bind can also be called directly on a hierarchy the
 * caller already has. bind resolves each required child by ID in a fixed order and throws as soon
 * as one is absent. The constructor runs only after all three lookups succeed, so a returned
 * binding has every field set.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_cheque_deposit_camera.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityChequeDepositCameraBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it so a caller can place the whole hierarchy, and it is the
   * view every lookup in bind searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final SurfaceView svCameraViewHolder;

  @NonNull
  public final SurfaceView svCameraViewHolderWithRectangle;

  private ActivityChequeDepositCameraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCapture, @NonNull SurfaceView svCameraViewHolder,
      @NonNull SurfaceView svCameraViewHolderWithRectangle) {
    this.rootView = rootView;
    this.ivCapture = ivCapture;
    this.svCameraViewHolder = svCameraViewHolder;
    this.svCameraViewHolderWithRectangle = svCameraViewHolderWithRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChequeDepositCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChequeDepositCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. Attaching is done separately just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cheque_deposit_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChequeDepositCameraBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. When a lookup returns null, the break
    // skips the return and the message below names that view: a missing iv_capture gives a name
    // ending in id/iv_capture.
    missingId: {
      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.sv_camera_view_holder;
      SurfaceView svCameraViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (svCameraViewHolder == null) {
        break missingId;
      }

      id = R.id.sv_camera_view_holder_with_rectangle;
      SurfaceView svCameraViewHolderWithRectangle = ViewBindings.findChildViewById(rootView, id);
      if (svCameraViewHolderWithRectangle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type fails here
      // with ClassCastException, after all three children have been found.
      return new ActivityChequeDepositCameraBinding((LinearLayout) rootView, ivCapture,
          svCameraViewHolder, svCameraViewHolderWithRectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
