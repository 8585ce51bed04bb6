/*
 * Gives typed access to the activity_saya_dakpo_dashboard layout, whose root is a DrawerLayout
 * holding three LinearLayout children. inflate creates the hierarchy and passes it to bind, which
 * looks up each child by id and builds the instance. If a child is missing, bind throws a
 * NullPointerException naming the first id not found instead of returning.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySayaDakpoDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root; it is exposed under its own name because the layout's root is itself
   * the drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llSayaDakpoQuiz;

  @NonNull
  public final LinearLayout llTryYourLuck;

  @NonNull
  public final LinearLayout llWildCardEntry;

  private ActivitySayaDakpoDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llSayaDakpoQuiz,
      @NonNull LinearLayout llTryYourLuck, @NonNull LinearLayout llWildCardEntry) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llSayaDakpoQuiz = llSayaDakpoQuiz;
    this.llTryYourLuck = llTryYourLuck;
    this.llWildCardEntry = llWildCardEntry;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySayaDakpoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySayaDakpoDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching waits for attachToParent, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_saya_dakpo_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySayaDakpoDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not lookup: this line sets no id, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id naming the missing
      // view for the message below.
      id = R.id.ll_saya_dakpo_quiz;
      LinearLayout llSayaDakpoQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llSayaDakpoQuiz == null) {
        break missingId;
      }

      id = R.id.ll_try_your_luck;
      LinearLayout llTryYourLuck = ViewBindings.findChildViewById(rootView, id);
      if (llTryYourLuck == null) {
        break missingId;
      }

      id = R.id.ll_wild_card_entry;
      LinearLayout llWildCardEntry = ViewBindings.findChildViewById(rootView, id);
      if (llWildCardEntry == null) {
        break missingId;
      }

      return new ActivitySayaDakpoDashboardBinding((DrawerLayout) rootView, drawerLayout,
          llSayaDakpoQuiz, llTryYourLuck, llWildCardEntry);
    }
    // Resolves the recorded id to its resource name, so the exception names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
