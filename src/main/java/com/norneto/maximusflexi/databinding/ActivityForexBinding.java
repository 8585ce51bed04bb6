/*
 * Inflates or wraps the activity_forex layout and exposes its LinearLayout root and a ListView,
 * named lvForex, as final fields. bind looks up the one required child and throws if it is
 * missing. Both inflate overloads delegate to bind after inflating.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityForexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field is the same LinearLayout as rootView, because bind passes the
   * cast root in for both.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ListView lvForex;

  private ActivityForexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
      @NonNull ListView lvForex) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.lvForex = lvForex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so attachment happens only through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForexBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root of any other type fails with
    // ClassCastException before lv_forex is searched for.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.lv_forex;
      ListView lvForex = ViewBindings.findChildViewById(rootView, id);
      if (lvForex == null) {
        break missingId;
      }

      return new ActivityForexBinding((LinearLayout) rootView, linearLayout, lvForex);
    }
    // Reached only when lv_forex is not found among the root's children. The resource name of that
    // ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
