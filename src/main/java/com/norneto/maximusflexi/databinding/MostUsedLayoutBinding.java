/*
 * Gives typed access to the most_used_layout: a cancel image, a nested header RelativeLayout and a
 * RecyclerView, all under a RelativeLayout root. The inflate overloads create the tree and pass it
 * to bind. bind finds each child once and keeps them in final fields. mostUsedHeader is a child
 * view distinct from the root, even though both are RelativeLayouts.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class MostUsedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mostUsedCancel;

  @NonNull
  public final RelativeLayout mostUsedHeader;

  @NonNull
  public final RecyclerView mostUsedRecycler;

  @NonNull
  public static MostUsedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MostUsedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and addView below attaches it when asked. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.most_used_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private MostUsedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mostUsedCancel, @NonNull RelativeLayout mostUsedHeader,
      @NonNull RecyclerView mostUsedRecycler) {
    this.rootView = rootView;
    this.mostUsedCancel = mostUsedCancel;
    this.mostUsedHeader = mostUsedHeader;
    this.mostUsedRecycler = mostUsedRecycler;
  }

  @NonNull
  public static MostUsedLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so the error names the missing view.
    int id;
    missingId: {
      // The first absent id in the order cancel, header, recycler is the one reported.
      id = R.id.most_used_cancel;
      ImageView mostUsedCancel = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedCancel == null) {
        break missingId;
      }

      id = R.id.most_used_header;
      // The generic lookup takes its type from this variable. A view with this id that is not a
      // RelativeLayout would throw ClassCastException on assignment instead of reaching the
      // missing-view error.
      RelativeLayout mostUsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedHeader == null) {
        break missingId;
      }

      id = R.id.most_used_recycler;
      RecyclerView mostUsedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mostUsedRecycler == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; otherwise ClassCastException is thrown.
      return new MostUsedLayoutBinding((RelativeLayout) rootView, mostUsedCancel, mostUsedHeader,
          mostUsedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
