/*
 * Binds the subscription-module layout to typed references: a RecyclerView, two buttons and a
 * nested header binding. inflate creates the tree from R.layout.activity_subscription_module and
 * passes it to bind. bind looks up the four children in order, wraps the header view in a
 * MainHeaderBinding, and builds the object only if all four are found. Otherwise it throws, naming
 * the first missing id.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySubscriptionModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView samuhRecyclerView;

  @NonNull
  public final Button samuhSubscription;

  @NonNull
  public final Button samuhWeekendMovies;

  /**
   * A binding for the included header, not the raw view; reach the header's widgets through that
   * object.
   */
  @NonNull
  public final MainHeaderBinding subscribtionModuleHeader;

  private ActivitySubscriptionModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView samuhRecyclerView, @NonNull Button samuhSubscription,
      @NonNull Button samuhWeekendMovies, @NonNull MainHeaderBinding subscribtionModuleHeader) {
    this.rootView = rootView;
    this.samuhRecyclerView = samuhRecyclerView;
    this.samuhSubscription = samuhSubscription;
    this.samuhWeekendMovies = samuhWeekendMovies;
    this.subscribtionModuleHeader = subscribtionModuleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_module, parent, false);
    // A null parent with attachToParent set throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a missing samuh_weekend_movies leaves id at R.id.samuh_weekend_movies after the
    // first two lookups pass.
    missingId: {
      id = R.id.samuh_recyclerView;
      RecyclerView samuhRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (samuhRecyclerView == null) {
        break missingId;
      }

      id = R.id.samuh_subscription;
      Button samuhSubscription = ViewBindings.findChildViewById(rootView, id);
      if (samuhSubscription == null) {
        break missingId;
      }

      id = R.id.samuh_weekend_movies;
      Button samuhWeekendMovies = ViewBindings.findChildViewById(rootView, id);
      if (samuhWeekendMovies == null) {
        break missingId;
      }

      id = R.id.subscribtion_module_header;
      View subscribtionModuleHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscribtionModuleHeader == null) {
        break missingId;
      }
      // Runs after the null check, so MainHeaderBinding.bind only receives a view that was found.
      MainHeaderBinding binding_subscribtionModuleHeader = MainHeaderBinding.bind(subscribtionModuleHeader);

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new ActivitySubscriptionModuleBinding((LinearLayout) rootView, samuhRecyclerView,
          samuhSubscription, samuhWeekendMovies, binding_subscribtionModuleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
