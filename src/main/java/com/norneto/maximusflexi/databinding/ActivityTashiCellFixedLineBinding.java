/*
 * Binds the fixed-line layout, rooted in a DrawerLayout, to typed references: a confirm button, a
 * consumer-number field, two LinearLayout sections, a ListView and a Spinner. inflate builds the
 * tree from R.layout.activity_tashi_cell_fixed_line and hands it to bind. bind checks each
 * required child in order and constructs the binding only when all six exist. getRoot and the
 * drawerLayout field return the same root.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTashiCellFixedLineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same instance as rootView, exposed under the drawer's name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etConsumerNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  /**
   * Bound here only as a view; no adapter is set in this class.
   */
  @NonNull
  public final ListView lvRecentTashiFixedBill;

  @NonNull
  public final Spinner tashiCellLeasedLineSpinner;

  private ActivityTashiCellFixedLineBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etConsumerNumber, @NonNull LinearLayout llNoTransaction,
      @NonNull LinearLayout llTransaction, @NonNull ListView lvRecentTashiFixedBill,
      @NonNull Spinner tashiCellLeasedLineSpinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etConsumerNumber = etConsumerNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentTashiFixedBill = lvRecentTashiFixedBill;
    this.tashiCellLeasedLineSpinner = tashiCellLeasedLineSpinner;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTashiCellFixedLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTashiCellFixedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tashi_cell_fixed_line, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTashiCellFixedLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the first missing id. For example, id ends as
    // R.id.ll_transaction when et_consumer_number and ll_no_transaction were found but
    // ll_transaction was not.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root cast sits after the button lookup, so a missing btn_confirm is reported before a
      // wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_consumer_number;
      EditText etConsumerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etConsumerNumber == null) {
        break missingId;
      }

      id = R.id.ll_no_transaction;
      LinearLayout llNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransaction == null) {
        break missingId;
      }

      id = R.id.ll_transaction;
      LinearLayout llTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llTransaction == null) {
        break missingId;
      }

      id = R.id.lv_recent_tashi_fixed_bill;
      ListView lvRecentTashiFixedBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentTashiFixedBill == null) {
        break missingId;
      }

      id = R.id.tashi_cell_leased_line_spinner;
      Spinner tashiCellLeasedLineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tashiCellLeasedLineSpinner == null) {
        break missingId;
      }

      // All six lookups passed, so each field is non-null from here on.
      return new ActivityTashiCellFixedLineBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etConsumerNumber, llNoTransaction, llTransaction, lvRecentTashiFixedBill,
          tashiCellLeasedLineSpinner);
    }
    // The reported name carries package, type and entry, for example
    // "com.norneto.maximusflexi:id/btn_confirm" when the confirm button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
