/*
 * Binds the grid_single layout: a RelativeLayout root holding a LinearLayout, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up the three children in a
 * fixed order and either returns a binding holding them or throws, naming the first id it could
 * not find.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class GridSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gridviewdata;

  @NonNull
  public final ImageView ivShowImages;

  @NonNull
  public final TextView tvShow;

  private GridSingleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout gridviewdata,
      @NonNull ImageView ivShowImages, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.gridviewdata = gridviewdata;
    this.ivShowImages = ivShowImages;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by hand below when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.grid_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSingleBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    // Lookups go gridviewdata, iv_show_images, then tv_show. If iv_show_images is absent, id is
    // R.id.iv_show_images at the break and tv_show is never tried.
    missingId: {
      id = R.id.gridviewdata;
      LinearLayout gridviewdata = ViewBindings.findChildViewById(rootView, id);
      if (gridviewdata == null) {
        break missingId;
      }

      id = R.id.iv_show_images;
      ImageView ivShowImages = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImages == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GridSingleBinding((RelativeLayout) rootView, gridviewdata, ivShowImages, tvShow);
    }
    // Turns the int id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
