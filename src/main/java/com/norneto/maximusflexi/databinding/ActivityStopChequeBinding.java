/*
 * Binds the stop-cheque layout, whose root is a DrawerLayout, to fifteen typed fields: a block
 * button, a spinner, a browse text, a radio group with two radio buttons, two LinearLayout
 * containers and six EditText fields. The inflate overloads build the view tree and pass it to
 * bind, which can also be called on a view the caller already holds. bind looks up each required
 * child by ID in a fixed order, breaks out at the first null and reports that ID in a
 * NullPointerException. Otherwise it passes every view to the private constructor, which sets each
 * public field exactly once. The drawerLayout field is the root itself, so getRoot and
 * drawerLayout return the same instance.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityStopChequeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnBlock;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etChequeNumber;

  @NonNull
  public final EditText etChequeNumberEnd;

  @NonNull
  public final EditText etEndNumber;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etSingleChequeReason;

  @NonNull
  public final EditText etStartNumber;

  @NonNull
  public final LinearLayout llChequeBook;

  @NonNull
  public final LinearLayout llSingleCheque;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbChequeBook;

  @NonNull
  public final RadioButton rbSingleCheque;

  @NonNull
  public final Spinner stopChequeSpinner;

  @NonNull
  public final TextView tvBrowseCheque;

  /**
   * Parameter order must match the argument order used in bind. Six parameters are EditText and
   * two are LinearLayout, so reordering either list compiles silently but wires fields to the
   * wrong views.
   */
  private ActivityStopChequeBinding(@NonNull DrawerLayout rootView, @NonNull Button btnBlock,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etChequeNumber,
      @NonNull EditText etChequeNumberEnd, @NonNull EditText etEndNumber, @NonNull EditText etReason,
      @NonNull EditText etSingleChequeReason, @NonNull EditText etStartNumber,
      @NonNull LinearLayout llChequeBook, @NonNull LinearLayout llSingleCheque,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbChequeBook,
      @NonNull RadioButton rbSingleCheque, @NonNull Spinner stopChequeSpinner,
      @NonNull TextView tvBrowseCheque) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.drawerLayout = drawerLayout;
    this.etChequeNumber = etChequeNumber;
    this.etChequeNumberEnd = etChequeNumberEnd;
    this.etEndNumber = etEndNumber;
    this.etReason = etReason;
    this.etSingleChequeReason = etSingleChequeReason;
    this.etStartNumber = etStartNumber;
    this.llChequeBook = llChequeBook;
    this.llSingleCheque = llSingleCheque;
    this.radioGroup = radioGroup;
    this.rbChequeBook = rbChequeBook;
    this.rbSingleCheque = rbSingleCheque;
    this.stopChequeSpinner = stopChequeSpinner;
    this.tvBrowseCheque = tvBrowseCheque;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStopChequeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStopChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root. A non-null
    // parent only contributes layout params, and attaching waits for addView below.
    View root = inflater.inflate(R.layout.activity_stop_cheque, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null because addView
      // is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStopChequeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_block;
      Button btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      // The drawer is not searched for by ID, because it is the root; this step therefore never
      // breaks to the error. A root that is not a DrawerLayout fails the cast with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_cheque_number;
      EditText etChequeNumber = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNumber == null) {
        break missingId;
      }

      id = R.id.et_cheque_number_end;
      EditText etChequeNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNumberEnd == null) {
        break missingId;
      }

      id = R.id.et_end_number;
      EditText etEndNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEndNumber == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_single_cheque_reason;
      EditText etSingleChequeReason = ViewBindings.findChildViewById(rootView, id);
      if (etSingleChequeReason == null) {
        break missingId;
      }

      id = R.id.et_start_number;
      EditText etStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStartNumber == null) {
        break missingId;
      }

      // The ID is used exactly as it is spelled in R.id; renaming the view's ID in the layout
      // requires updating this reference too.
      id = R.id.ll_Cheque_book;
      LinearLayout llChequeBook = ViewBindings.findChildViewById(rootView, id);
      if (llChequeBook == null) {
        break missingId;
      }

      id = R.id.ll_single_cheque;
      LinearLayout llSingleCheque = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCheque == null) {
        break missingId;
      }

      // The radio group and both radio buttons are looked up independently by ID from the root, so
      // finding the group does not guarantee that either button is present.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_cheque_book;
      RadioButton rbChequeBook = ViewBindings.findChildViewById(rootView, id);
      if (rbChequeBook == null) {
        break missingId;
      }

      id = R.id.rb_single_cheque;
      RadioButton rbSingleCheque = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleCheque == null) {
        break missingId;
      }

      id = R.id.stop_cheque_spinner;
      Spinner stopChequeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stopChequeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_browse_cheque;
      TextView tvBrowseCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCheque == null) {
        break missingId;
      }

      // The root is cast again here, and the drawerLayout argument is that same view. Both the
      // private root and the public drawer field refer to one object.
      return new ActivityStopChequeBinding((DrawerLayout) rootView, btnBlock, drawerLayout,
          etChequeNumber, etChequeNumberEnd, etEndNumber, etReason, etSingleChequeReason,
          etStartNumber, llChequeBook, llSingleCheque, radioGroup, rbChequeBook, rbSingleCheque,
          stopChequeSpinner, tvBrowseCheque);
    }
    // id still holds the last ID assigned before the break. For example, with et_reason and
    // tv_browse_cheque both missing, the loop of checks stops at et_reason, so the message names
    // it and tv_browse_cheque is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
