/*
 * Binds the activity_ppf_gf layout, rooted at a DrawerLayout, to public fields for two Spinners,
 * an EditText, two LinearLayouts, a ListView and a Button, plus the drawer itself. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the seven child ids in a
 * fixed order and throws NullPointerException naming the first one absent. The drawerLayout field
 * and the private root are the same object, obtained by casting rather than by lookup.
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

public final class ActivityPpfGfBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * One of two distinct Spinners; bind checks accSpinner first and selectPpfGf sixth, so a layout
   * missing both reports acc_spinner.
   */
  @NonNull
  public final Spinner accSpinner;

  /**
   * Same object as rootView; it has no id lookup of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etLoanaccountNumber;

  @NonNull
  public final LinearLayout llNoTransaction;

  @NonNull
  public final LinearLayout llTransaction;

  /**
   * A ListView, unlike the RecyclerView the pay-premium binding holds for its recent-bill list, so
   * adapter code for the two screens is not interchangeable.
   */
  @NonNull
  public final ListView lvRecentBpcBill;

  @NonNull
  public final Spinner selectPpfGf;

  @NonNull
  public final Button submitbtn;

  private ActivityPpfGfBinding(@NonNull DrawerLayout rootView, @NonNull Spinner accSpinner,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etLoanaccountNumber,
      @NonNull LinearLayout llNoTransaction, @NonNull LinearLayout llTransaction,
      @NonNull ListView lvRecentBpcBill, @NonNull Spinner selectPpfGf, @NonNull Button submitbtn) {
    this.rootView = rootView;
    this.accSpinner = accSpinner;
    this.drawerLayout = drawerLayout;
    this.etLoanaccountNumber = etLoanaccountNumber;
    this.llNoTransaction = llNoTransaction;
    this.llTransaction = llTransaction;
    this.lvRecentBpcBill = lvRecentBpcBill;
    this.selectPpfGf = selectPpfGf;
    this.submitbtn = submitbtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpfGfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpfGfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root; when attachToParent is
    // true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ppf_gf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpfGfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.acc_spinner;
      Spinner accSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accSpinner == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only its children, so it is
      // cast. This happens after the first lookup, so a wrong root type surfaces as
      // ClassCastException before the later ids are tried.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_loanaccount_number;
      EditText etLoanaccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoanaccountNumber == null) {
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

      id = R.id.lv_recent_bpc_bill;
      ListView lvRecentBpcBill = ViewBindings.findChildViewById(rootView, id);
      if (lvRecentBpcBill == null) {
        break missingId;
      }

      id = R.id.select_ppf_gf;
      Spinner selectPpfGf = ViewBindings.findChildViewById(rootView, id);
      if (selectPpfGf == null) {
        break missingId;
      }

      id = R.id.submitbtn;
      Button submitbtn = ViewBindings.findChildViewById(rootView, id);
      if (submitbtn == null) {
        break missingId;
      }

      // Reached only when every one of the seven lookups returned a view; rootView is cast again
      // for the private root field.
      return new ActivityPpfGfBinding((DrawerLayout) rootView, accSpinner, drawerLayout,
          etLoanaccountNumber, llNoTransaction, llTransaction, lvRecentBpcBill, selectPpfGf,
          submitbtn);
    }
    // For example, if only submitbtn is absent, six checks pass and id holds R.id.submitbtn when
    // the block exits, so that id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
