/*
 * Holds typed references to the views of the tour payment layout, so callers can reach them
 * without repeated lookups. An instance is only ever created through bind: both inflate overloads
 * inflate R.layout.activity_tour_payment and pass the result to bind, which finds each child by ID
 * and hands them all to the private constructor. The root must be a DrawerLayout, and it is stored
 * twice, as rootView and as drawerLayout. If any required child is missing, bind throws rather
 * than returning a partly filled binding, so every public field is non-null once an instance
 * exists.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityTourPaymentBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; it is the same object as
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it always refers to the same
   * DrawerLayout as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etToAccountNumber;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout llToAccountEdittext;

  @NonNull
  public final LinearLayout llToAccountSpinner;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final Spinner spFromAccount;

  @NonNull
  public final Spinner spPaymentCategory;

  @NonNull
  public final Spinner spToAccount;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, and only after every lookup has succeeded; each argument is stored as
   * given, so the fields hold the exact view instances found in the tree.
   */
  private ActivityTourPaymentBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etName,
      @NonNull EditText etRemark, @NonNull EditText etToAccountNumber, @NonNull TextView header,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout llToAccountEdittext, @NonNull LinearLayout llToAccountSpinner,
      @NonNull RelativeLayout relative1, @NonNull Spinner spFromAccount,
      @NonNull Spinner spPaymentCategory, @NonNull Spinner spToAccount, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etRemark = etRemark;
    this.etToAccountNumber = etToAccountNumber;
    this.header = header;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.llToAccountEdittext = llToAccountEdittext;
    this.llToAccountSpinner = llToAccountSpinner;
    this.relative1 = relative1;
    this.spFromAccount = spFromAccount;
    this.spPaymentCategory = spPaymentCategory;
    this.spToAccount = spToAccount;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Returns the outermost view of the bound hierarchy, the DrawerLayout the layout was inflated
   * into.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityTourPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so LayoutInflater can build layout
    // parameters suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tour_payment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // tried, and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // checked is named; for example, if btn_confirm and et_amount are both absent, the error
      // reports btn_confirm.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup is needed; a root that is not a DrawerLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_to_account_number;
      EditText etToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etToAccountNumber == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      // Both to-account containers, ll_toAccountEdittext and ll_toAccountSpinner, are required
      // like every other child, so the layout must define each of them.
      id = R.id.ll_toAccountEdittext;
      LinearLayout llToAccountEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llToAccountEdittext == null) {
        break missingId;
      }

      id = R.id.ll_toAccountSpinner;
      LinearLayout llToAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llToAccountSpinner == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.sp_from_account;
      Spinner spFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (spFromAccount == null) {
        break missingId;
      }

      id = R.id.sp_payment_category;
      Spinner spPaymentCategory = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentCategory == null) {
        break missingId;
      }

      id = R.id.sp_to_Account;
      Spinner spToAccount = ViewBindings.findChildViewById(rootView, id);
      if (spToAccount == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root is cast again for the
      // rootView argument and passed once more as drawerLayout.
      return new ActivityTourPaymentBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etAmount, etName, etRemark, etToAccountNumber, header, linear1, linear2,
          llToAccountEdittext, llToAccountSpinner, relative1, spFromAccount, spPaymentCategory,
          spToAccount, textView1, textView2, textView3);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, so a missing et_amount yields a message ending in id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
