/*
 * Turns the contestant_grid_single layout into a binding with a RelativeLayout root, a
 * LinearLayout, an ImageView and two TextViews. inflate builds the view tree and then calls bind;
 * bind can also wrap a tree that already exists. bind checks the four child IDs one after another,
 * and the constructor runs only once all four are found. The binding therefore never exposes a
 * null view, and a layout without one of the IDs raises an exception that names that ID.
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

public final class ContestantGridSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gridviewdata;

  @NonNull
  public final ImageView ivShowImages;

  @NonNull
  public final TextView tvContestantsNo;

  @NonNull
  public final TextView tvShow;

  @SuppressWarnings("unused")
  @NonNull
  public static ContestantGridSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view; the caller adds the result of getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ContestantGridSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, while attaching is left to the
    // check below so that the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.contestant_grid_single, parent, false);
    if (attachToParent) {
      // A true flag with a null parent is not guarded here; it fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ContestantGridSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gridviewdata, @NonNull ImageView ivShowImages,
      @NonNull TextView tvContestantsNo, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.gridviewdata = gridviewdata;
    this.ivShowImages = ivShowImages;
    this.tvContestantsNo = tvContestantsNo;
    this.tvShow = tvShow;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static ContestantGridSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return inside
    // it is reached only when all four children were found.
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

      id = R.id.tv_contestants_no;
      TextView tvContestantsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContestantsNo == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root; a different root type throws
      // ClassCastException.
      return new ContestantGridSingleBinding((RelativeLayout) rootView, gridviewdata,
          ivShowImages, tvContestantsNo, tvShow);
    }
    // id names the first lookup that failed; e.g. a missing iv_show_images gives a message ending
    // in id/iv_show_images, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
