/*
 * Exposes nine views of a layout whose root is a LinearLayout: a card, a header text, two
 * RecyclerViews and five text views. Callers get an instance from one of the inflate overloads, or
 * from bind on a view that already exists. Inflate always routes through bind, which looks up each
 * child by ID and fails fast if any is absent. The root is reachable only through getRoot, not
 * through a separate public field. The instance holds view references and no other state.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityWayToEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView advancedCardView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView programRecyclerView;

  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final TextView txtProgramOne;

  @NonNull
  public final TextView txtProgramThree;

  @NonNull
  public final TextView txtProgramTwo;

  @NonNull
  public final TextView txtTitleThree;

  @NonNull
  public final TextView txtTitleTwo;

  private ActivityWayToEarnBinding(@NonNull LinearLayout rootView,
      @NonNull CardView advancedCardView, @NonNull TextView header,
      @NonNull RecyclerView programRecyclerView, @NonNull RecyclerView rewardsRecyclerView,
      @NonNull TextView txtProgramOne, @NonNull TextView txtProgramThree,
      @NonNull TextView txtProgramTwo, @NonNull TextView txtTitleThree,
      @NonNull TextView txtTitleTwo) {
    this.rootView = rootView;
    this.advancedCardView = advancedCardView;
    this.header = header;
    this.programRecyclerView = programRecyclerView;
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.txtProgramOne = txtProgramOne;
    this.txtProgramThree = txtProgramThree;
    this.txtProgramTwo = txtProgramTwo;
    this.txtTitleThree = txtTitleThree;
    this.txtTitleTwo = txtTitleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWayToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWayToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root even though the inflater is told
    // not to attach; attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_way_to_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWayToEarnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in declaration order and each sets id first, so a break leaves id at
    // the first ID whose view was not found under the root.
    missingId: {
      id = R.id.advancedCardView;
      CardView advancedCardView = ViewBindings.findChildViewById(rootView, id);
      if (advancedCardView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.programRecyclerView;
      // This binding only finds the two lists; it sets no adapter or layout manager on either.
      RecyclerView programRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerView == null) {
        break missingId;
      }

      id = R.id.rewardsRecyclerView;
      RecyclerView rewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtProgramOne;
      TextView txtProgramOne = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramOne == null) {
        break missingId;
      }

      id = R.id.txtProgramThree;
      TextView txtProgramThree = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramThree == null) {
        break missingId;
      }

      id = R.id.txtProgramTwo;
      TextView txtProgramTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramTwo == null) {
        break missingId;
      }

      id = R.id.txtTitleThree;
      TextView txtTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleThree == null) {
        break missingId;
      }

      id = R.id.txtTitleTwo;
      TextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityWayToEarnBinding((LinearLayout) rootView, advancedCardView, header,
          programRecyclerView, rewardsRecyclerView, txtProgramOne, txtProgramThree, txtProgramTwo,
          txtTitleThree, txtTitleTwo);
    }
    // For example, if txtProgramThree is absent, id holds R.id.txtProgramThree and the
    // NullPointerException message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
