/*
 * Gives typed access to the four TextViews of the browse_cheque_book_list layout. inflate builds
 * the tree and passes it to bind. bind resolves each id in order and returns a binding only when
 * all four are found; otherwise it throws, naming the first missing id.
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

public final class BrowseChequeBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvLeaves;

  /**
   * Held as a plain TextView, like the other three fields, so only TextView members are available
   * on it without a cast.
   */
  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStartChequeNumber;

  /**
   * Private: bind is the only way to create the object, so all four fields are non-null once it
   * exists.
   */
  private BrowseChequeBookListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIssueDate, @NonNull TextView tvLeaves, @NonNull TextView tvSelect,
      @NonNull TextView tvStartChequeNumber) {
    this.rootView = rootView;
    this.tvIssueDate = tvIssueDate;
    this.tvLeaves = tvLeaves;
    this.tvSelect = tvSelect;
    this.tvStartChequeNumber = tvStartChequeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseChequeBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseChequeBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The tree is added to parent only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.browse_cheque_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseChequeBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With tv_leaves and tv_start_cheque_number both missing,
      // only tv_leaves is reported.
      id = R.id.tv_issue_date;
      TextView tvIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_leaves;
      TextView tvLeaves = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaves == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start_cheque_number;
      TextView tvStartChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChequeNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException at this cast.
      return new BrowseChequeBookListBinding((LinearLayout) rootView, tvIssueDate, tvLeaves,
          tvSelect, tvStartChequeNumber);
    }
    // Reached only through a break. The id left from the failed lookup becomes the resource name
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
