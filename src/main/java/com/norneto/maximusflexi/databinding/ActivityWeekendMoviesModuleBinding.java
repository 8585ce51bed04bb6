/*
 * Binds a LinearLayout root that holds a RecyclerView, a title text view and an included header
 * section. bind looks up each child by ID. The header section is first found as a plain View and
 * then wrapped by MainHeaderBinding.bind, so callers reach its inner views through a nested
 * binding rather than the raw view. Any absent child ends in an exception that names its ID.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWeekendMoviesModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView weekendMoviesList;

  /**
   * Holds the nested binding built from the view found under weekend_movies_subscribe_plan, not
   * that view itself.
   */
  @NonNull
  public final MainHeaderBinding weekendMoviesSubscribePlan;

  @NonNull
  public final TextView weekendMoviesTitle;

  private ActivityWeekendMoviesModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView weekendMoviesList,
      @NonNull MainHeaderBinding weekendMoviesSubscribePlan,
      @NonNull TextView weekendMoviesTitle) {
    this.rootView = rootView;
    this.weekendMoviesList = weekendMoviesList;
    this.weekendMoviesSubscribePlan = weekendMoviesSubscribePlan;
    this.weekendMoviesTitle = weekendMoviesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekendMoviesModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekendMoviesModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_weekend_movies_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekendMoviesModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.weekend_movies_list;
      RecyclerView weekendMoviesList = ViewBindings.findChildViewById(rootView, id);
      if (weekendMoviesList == null) {
        break missingId;
      }

      id = R.id.weekend_movies_subscribe_plan;
      // Typed as View because only its presence is checked here; the nested bind on the next step
      // runs only after this null check passes.
      View weekendMoviesSubscribePlan = ViewBindings.findChildViewById(rootView, id);
      if (weekendMoviesSubscribePlan == null) {
        break missingId;
      }
      MainHeaderBinding binding_weekendMoviesSubscribePlan = MainHeaderBinding.bind(weekendMoviesSubscribePlan);

      id = R.id.weekend_movies_title;
      TextView weekendMoviesTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekendMoviesTitle == null) {
        break missingId;
      }

      return new ActivityWeekendMoviesModuleBinding((LinearLayout) rootView, weekendMoviesList,
          binding_weekendMoviesSubscribePlan, weekendMoviesTitle);
    }
    // If weekend_movies_list is absent, for example, id still holds R.id.weekend_movies_list and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
