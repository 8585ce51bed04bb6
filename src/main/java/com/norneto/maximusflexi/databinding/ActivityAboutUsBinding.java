/*
 * Binds the activity_about_us layout. inflate builds the view tree, and bind looks up its one
 * required child, tv_about_us, under a root that must be a LinearLayout.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the binding decides on its own whether to add root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull TextView tvAboutUs) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tvAboutUs = tvAboutUs;
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // drawerLayout is the root itself cast to LinearLayout, so this field and getRoot return the
    // same object. A root of any other type throws ClassCastException.
    LinearLayout drawerLayout = (LinearLayout) rootView;

    int id = R.id.tv_about_us;
    TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
    // A missing child fails here with its resource name, rather than later as a null field.
    if (tvAboutUs == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ActivityAboutUsBinding((LinearLayout) rootView, drawerLayout, tvAboutUs);
  }
}
