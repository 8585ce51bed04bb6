/*
 * Gives typed access to the views of the activity_mcams_payment_details layout: amount labels,
 * cancel and confirm buttons, identifying text fields and a PinView, with a DrawerLayout as the
 * root. The inflate overloads inflate the layout and hand the result to bind. bind resolves each
 * child in a fixed order and builds the object only when all nine lookups succeed. The first child
 * that cannot be found ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityMcamsPaymentDetailsBinding implements ViewBinding {
  /**
   * This is the same object as the public drawerLayout field; it is returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView amountCurrency;

  @NonNull
  public final TextView amountNuConverted;

  @NonNull
  public final TextView amountTxtLabel;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView cdCode;

  @NonNull
  public final TextView cid;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PinView mcamsMpin;

  @NonNull
  public final TextView name;

  private ActivityMcamsPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView amountCurrency, @NonNull TextView amountNuConverted,
      @NonNull TextView amountTxtLabel, @NonNull Button btnCancel, @NonNull Button btnConfirm,
      @NonNull TextView cdCode, @NonNull TextView cid, @NonNull DrawerLayout drawerLayout,
      @NonNull PinView mcamsMpin, @NonNull TextView name) {
    this.rootView = rootView;
    this.amountCurrency = amountCurrency;
    this.amountNuConverted = amountNuConverted;
    this.amountTxtLabel = amountTxtLabel;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cdCode = cdCode;
    this.cid = cid;
    this.drawerLayout = drawerLayout;
    this.mcamsMpin = mcamsMpin;
    this.name = name;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcamsPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityMcamsPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout parameters for the root, while false leaves the
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_mcams_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root itself to be a DrawerLayout; the cast inside throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static ActivityMcamsPaymentDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.amount_currency;
      TextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = R.id.amount_nu_converted;
      TextView amountNuConverted = ViewBindings.findChildViewById(rootView, id);
      if (amountNuConverted == null) {
        break missingId;
      }

      id = R.id.amount_txt_label;
      TextView amountTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountTxtLabel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cd_code;
      TextView cdCode = ViewBindings.findChildViewById(rootView, id);
      if (cdCode == null) {
        break missingId;
      }

      id = R.id.cid;
      TextView cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      // The root doubles as the drawer, so nothing is looked up. A wrong root type surfaces as
      // ClassCastException only after the first seven lookups pass.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mcams_mpin;
      // The PinView is located exactly like the plain widgets, by id among the root's children.
      PinView mcamsMpin = ViewBindings.findChildViewById(rootView, id);
      if (mcamsMpin == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, and the root is passed both
      // as rootView and as drawerLayout.
      return new ActivityMcamsPaymentDetailsBinding((DrawerLayout) rootView, amountCurrency,
          amountNuConverted, amountTxtLabel, btnCancel, btnConfirm, cdCode, cid, drawerLayout,
          mcamsMpin, name);
    }
    // id holds the value set before the failed lookup. For example, a missing btn_cancel is
    // reported even if name is missing too, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
