/*
 * Inflates or wraps the activity_search_beneficiary_for_fund_transfer layout, whose root is a
 * CoordinatorLayout. It holds typed references to a FloatingActionButton, a Button, an EditText, a
 * TextView, a ListView and a NestedScrollView inside that root. The root has no separate public
 * field here; callers reach it through getRoot. bind checks all six ids in order and throws a
 * NullPointerException naming the first missing one; otherwise it builds the binding.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivitySearchBeneficiaryForFundTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addBeneficiary;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearchBeneficiary;

  @NonNull
  public final TextView headerSearch;

  @NonNull
  public final ListView lvBeneficiaryList;

  /**
   * Looked up by its own id like the other children, so the layout must give it the id
   * nestedScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private ActivitySearchBeneficiaryForFundTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addBeneficiary, @NonNull Button btnCancel,
      @NonNull EditText etSearchBeneficiary, @NonNull TextView headerSearch,
      @NonNull ListView lvBeneficiaryList, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.addBeneficiary = addBeneficiary;
    this.btnCancel = btnCancel;
    this.etSearchBeneficiary = etSearchBeneficiary;
    this.headerSearch = headerSearch;
    this.lvBeneficiaryList = lvBeneficiaryList;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBeneficiaryForFundTransferBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBeneficiaryForFundTransferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater call; the conditional addView below does it, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_beneficiary_for_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBeneficiaryForFundTransferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If headerSearch and lv_beneficiary_list are both absent, control leaves with id set to
    // R.id.headerSearch, because that check runs first.
    missingId: {
      id = R.id.addBeneficiary;
      // findChildViewById returns null when no descendant of rootView has the id.
      FloatingActionButton addBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (addBeneficiary == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search_beneficiary;
      EditText etSearchBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBeneficiary == null) {
        break missingId;
      }

      id = R.id.headerSearch;
      TextView headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }

      id = R.id.lv_beneficiary_list;
      ListView lvBeneficiaryList = ViewBindings.findChildViewById(rootView, id);
      if (lvBeneficiaryList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after all lookups, so a root of another type
      // with every child present fails with ClassCastException instead of the missing-view
      // message.
      return new ActivitySearchBeneficiaryForFundTransferBinding((CoordinatorLayout) rootView,
          addBeneficiary, btnCancel, etSearchBeneficiary, headerSearch, lvBeneficiaryList,
          nestedScrollView);
    }
    // Uses the id left by the failing check to build a name such as
    // com.norneto.maximusflexi:id/addBeneficiary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
