/*
 * Binds the contact-us layout, whose LinearLayout root is exposed both through getRoot and as the
 * field drawerLayout, along with one text view. inflate builds the hierarchy and calls bind, which
 * checks the single child and throws with its name if absent.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

/**
 * A view binding class for the layout `activity_contact_us.xml`.
 *
 * Use the static `inflate` functions to get a binding object.
 *
 * See View binding.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView tvCallTollFree;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull TextView tvCallTollFree) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvCallTollFree = tvCallTollFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. The view is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before tv_call_toll_free is checked.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.tv_call_toll_free;
      TextView tvCallTollFree = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTollFree == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, drawerLayout, tvCallTollFree);
    }
    // Reached only when tv_call_toll_free is absent, since id is set just once. The message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
