/*
 * Binds the views of the activity_reward layout, whose root is a LinearLayout, into final fields
 * so callers can reach them without searching the tree again. Either inflate overload inflates the
 * layout and hands the root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind resolves thirteen children by ID in declaration order. It stops at the first one
 * that is absent and reports that view's resource name in a NullPointerException. The private
 * constructor runs only when every child is found, so each public field of a returned instance is
 * non-null. The TabLayout and the ViewPager2 come from the same tree, but nothing here links them
 * to each other.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norneto.maximusflexi.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRewardBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bronzeImageView;

  @NonNull
  public final ImageView coinImageView;

  @NonNull
  public final RelativeLayout journeyLayout;

  @NonNull
  public final RelativeLayout monthlyRankLayout;

  @NonNull
  public final ImageView montlyRankImageView;

  /**
   * Found in the same layout as viewPager. Any pairing of tabs with pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtBronze;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtMonthlyRank;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtWayToEarn;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView wayToEarnImageView;

  @NonNull
  public final RelativeLayout wayToEarnLayout;

  /**
   * Reached only from bind, after all thirteen lookups have passed their null checks.
   */
  private ActivityRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bronzeImageView, @NonNull ImageView coinImageView,
      @NonNull RelativeLayout journeyLayout, @NonNull RelativeLayout monthlyRankLayout,
      @NonNull ImageView montlyRankImageView, @NonNull TabLayout tabLayout,
      @NonNull TextView txtBronze, @NonNull TextView txtCategory, @NonNull TextView txtMonthlyRank,
      @NonNull TextView txtPoints, @NonNull TextView txtWayToEarn, @NonNull ViewPager2 viewPager,
      @NonNull ImageView wayToEarnImageView, @NonNull RelativeLayout wayToEarnLayout) {
    this.rootView = rootView;
    this.bronzeImageView = bronzeImageView;
    this.coinImageView = coinImageView;
    this.journeyLayout = journeyLayout;
    this.monthlyRankLayout = monthlyRankLayout;
    this.montlyRankImageView = montlyRankImageView;
    this.tabLayout = tabLayout;
    this.txtBronze = txtBronze;
    this.txtCategory = txtCategory;
    this.txtMonthlyRank = txtMonthlyRank;
    this.txtPoints = txtPoints;
    this.txtWayToEarn = txtWayToEarn;
    this.viewPager = viewPager;
    this.wayToEarnImageView = wayToEarnImageView;
    this.wayToEarnLayout = wayToEarnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied, so the caller is
    // responsible for attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching. When attachToParent is true, the root is
    // added afterwards, and addView throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. The order of
    // the lookups decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.bronzeImageView;
      // The generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException rather than being reported as missing.
      ImageView bronzeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bronzeImageView == null) {
        break missingId;
      }

      id = R.id.coinImageView;
      ImageView coinImageView = ViewBindings.findChildViewById(rootView, id);
      if (coinImageView == null) {
        break missingId;
      }

      id = R.id.journeyLayout;
      RelativeLayout journeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (journeyLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRankLayout;
      RelativeLayout monthlyRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRankLayout == null) {
        break missingId;
      }

      id = R.id.montlyRankImageView;
      ImageView montlyRankImageView = ViewBindings.findChildViewById(rootView, id);
      if (montlyRankImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtBronze;
      TextView txtBronze = ViewBindings.findChildViewById(rootView, id);
      if (txtBronze == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtMonthlyRank;
      TextView txtMonthlyRank = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyRank == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtWayToEarn;
      TextView txtWayToEarn = ViewBindings.findChildViewById(rootView, id);
      if (txtWayToEarn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wayToEarnImageView;
      ImageView wayToEarnImageView = ViewBindings.findChildViewById(rootView, id);
      if (wayToEarnImageView == null) {
        break missingId;
      }

      id = R.id.wayToEarnLayout;
      RelativeLayout wayToEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayToEarnLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups succeed, so a layout that
      // is missing a child reports that child before the root type is checked.
      return new ActivityRewardBinding((LinearLayout) rootView, bronzeImageView, coinImageView,
          journeyLayout, monthlyRankLayout, montlyRankImageView, tabLayout, txtBronze, txtCategory,
          txtMonthlyRank, txtPoints, txtWayToEarn, viewPager, wayToEarnImageView, wayToEarnLayout);
    }
    // id still holds the ID of the failed lookup. If txtPoints is the first absent view, for
    // example, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
