/*
 * Binds a release_cheque_list view tree to seven typed child fields, six TextViews and one Button,
 * kept alongside its LinearLayout root. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, then calls bind, the single place where the
 * fields are resolved. bind either returns a fully populated holder or throws, so a returned
 * instance never has a null field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ReleaseChequeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvEndChequeNo;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * This field is a Button, so the view with id tv_release in the layout must be a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button tvRelease;

  @NonNull
  public final TextView tvStartChequeNumber;

  @NonNull
  public final TextView tvStopPaymentNo;

  @NonNull
  public final TextView tvTxnRefNo;

  private ReleaseChequeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvEndChequeNo,
      @NonNull TextView tvExpiryDate, @NonNull Button tvRelease,
      @NonNull TextView tvStartChequeNumber, @NonNull TextView tvStopPaymentNo,
      @NonNull TextView tvTxnRefNo) {
    this.rootView = rootView;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvEndChequeNo = tvEndChequeNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvRelease = tvRelease;
    this.tvStartChequeNumber = tvStartChequeNumber;
    this.tvStopPaymentNo = tvStopPaymentNo;
    this.tvTxnRefNo = tvTxnRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseChequeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout width and height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseChequeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the view is added just after,
    // so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.release_cheque_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseChequeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The seven lookups run in field order and stop at the first null; with tv_effective_date and
    // tv_end_cheque_no present but tv_expiry_date absent, id is left as R.id.tv_expiry_date and
    // the message names it.
    missingId: {
      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_end_cheque_no;
      TextView tvEndChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndChequeNo == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_release;
      // Assigning the generic lookup result to a Button inserts a cast, so a view with this id of
      // another type throws ClassCastException instead of reaching the null check.
      Button tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_start_cheque_number;
      TextView tvStartChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChequeNumber == null) {
        break missingId;
      }

      id = R.id.tv_stop_payment_no;
      TextView tvStopPaymentNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopPaymentNo == null) {
        break missingId;
      }

      id = R.id.tv_txn_ref_no;
      TextView tvTxnRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnRefNo == null) {
        break missingId;
      }

      return new ReleaseChequeListBinding((LinearLayout) rootView, tvEffectiveDate, tvEndChequeNo,
          tvExpiryDate, tvRelease, tvStartChequeNumber, tvStopPaymentNo, tvTxnRefNo);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
