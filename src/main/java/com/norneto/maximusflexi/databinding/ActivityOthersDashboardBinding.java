/*
 * Holds typed references to the four LinearLayout children of the activity_others_dashboard
 * layout, plus its DrawerLayout root. inflate builds the tree and passes it to bind. bind casts
 * the root, then looks up ll_donate, ll_miscelaneous, ll_saya_dakpo and ll_voting in that order.
 * The first one not found causes a NullPointerException naming its id.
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

public final class ActivityOthersDashboardBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final LinearLayout llMiscelaneous;

  @NonNull
  public final LinearLayout llSayaDakpo;

  @NonNull
  public final LinearLayout llVoting;

  /**
   * Only bind calls this, after every lookup succeeds.
   */
  private ActivityOthersDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llDonate,
      @NonNull LinearLayout llMiscelaneous, @NonNull LinearLayout llSayaDakpo,
      @NonNull LinearLayout llVoting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llDonate = llDonate;
    this.llMiscelaneous = llMiscelaneous;
    this.llSayaDakpo = llSayaDakpo;
    this.llVoting = llVoting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the root is added below instead. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_others_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a DrawerLayout throws ClassCastException
      // before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_donate;
      LinearLayout llDonate = ViewBindings.findChildViewById(rootView, id);
      if (llDonate == null) {
        break missingId;
      }

      id = R.id.ll_miscelaneous;
      LinearLayout llMiscelaneous = ViewBindings.findChildViewById(rootView, id);
      if (llMiscelaneous == null) {
        break missingId;
      }

      id = R.id.ll_saya_dakpo;
      LinearLayout llSayaDakpo = ViewBindings.findChildViewById(rootView, id);
      if (llSayaDakpo == null) {
        break missingId;
      }

      id = R.id.ll_voting;
      LinearLayout llVoting = ViewBindings.findChildViewById(rootView, id);
      if (llVoting == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout.
      return new ActivityOthersDashboardBinding((DrawerLayout) rootView, drawerLayout, llDonate,
          llMiscelaneous, llSayaDakpo, llVoting);
    }
    // Only the first missing id is named. If ll_saya_dakpo and ll_voting are both absent, the
    // block exits at ll_saya_dakpo, and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
