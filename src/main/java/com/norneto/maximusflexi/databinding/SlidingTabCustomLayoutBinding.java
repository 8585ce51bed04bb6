/*
 * Binds the sliding_tab_custom_layout layout, a LinearLayout root with an icon image view and a
 * title text view. inflate builds the tree and passes it to bind. bind finds both children and
 * throws a NullPointerException with the resource name of the first one missing. Otherwise it
 * returns a holder with fixed fields.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class SlidingTabCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Only bind constructs instances, after both children have been found.
   */
  private SlidingTabCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabIcon, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingTabCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. The parent, if any,
    // only supplies layout parameters until addView attaches it below.
    View root = inflater.inflate(R.layout.sliding_tab_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingTabCustomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is checked first: if tab_icon is missing, tv_tab_title is never looked up and the
      // error names tab_icon.
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws a ClassCastException
      // here.
      return new SlidingTabCustomLayoutBinding((LinearLayout) rootView, tabIcon, tvTabTitle);
    }
    // id is the id of the failed lookup, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
