/*
 * Binds the announcement screen: a bell icon, a LinearLayout for the no-messages state and a
 * RecyclerView, all under a LinearLayout root. Inflation goes through bind, which finds the three
 * views in order and throws with the resource name of the first missing one. Any instance that is
 * returned has all three views present.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBellIcon;

  @NonNull
  public final LinearLayout linearNoMessages;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBellIcon,
      @NonNull LinearLayout linearNoMessages, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBellIcon = ivBellIcon;
    this.linearNoMessages = linearNoMessages;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. Only a true attachToParent adds it, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix snake_case and camelCase, such as iv_bell_icon versus linearNoMessages. These
    // must match the layout exactly, or the lookup returns null and bind throws.
    missingId: {
      id = R.id.iv_bell_icon;
      ImageView ivBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBellIcon == null) {
        break missingId;
      }

      id = R.id.linearNoMessages;
      LinearLayout linearNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (linearNoMessages == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here after all three
      // lookups succeed.
      return new FragmentAnnouncementBinding((LinearLayout) rootView, ivBellIcon, linearNoMessages,
          recyclerView);
    }
    // Converts the failing numeric id back to its resource name, so the exception names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
