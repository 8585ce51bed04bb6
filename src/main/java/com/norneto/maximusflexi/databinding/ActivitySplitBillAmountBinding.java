/*
 * Wraps the split-bill amount layout, whose root is a LinearLayout, and exposes its two buttons,
 * amount field, contact container and contact list as typed, non-null fields. Both inflate
 * overloads end in bind, which looks up each required child by ID and builds the object only when
 * every one is found. Each field is set once in the private constructor, so a binding always holds
 * the views that were found when bind ran.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivitySplitBillAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEqually;

  @NonNull
  public final Button btnSplit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llContactSplitBill;

  @NonNull
  public final ListView lvContact;

  private ActivitySplitBillAmountBinding(@NonNull LinearLayout rootView, @NonNull Button btnEqually,
      @NonNull Button btnSplit, @NonNull EditText etAmount, @NonNull LinearLayout llContactSplitBill,
      @NonNull ListView lvContact) {
    this.rootView = rootView;
    this.btnEqually = btnEqually;
    this.btnSplit = btnSplit;
    this.etAmount = etAmount;
    this.llContactSplitBill = llContactSplitBill;
    this.lvContact = lvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitBillAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone shortcut: with no parent, the new root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitBillAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params but leaves
    // attaching to the explicit addView below, so the returned root is always the inflated layout
    // itself. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_split_bill_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitBillAmountBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_equally;
      Button btnEqually = ViewBindings.findChildViewById(rootView, id);
      if (btnEqually == null) {
        break missingId;
      }

      id = R.id.btn_split;
      Button btnSplit = ViewBindings.findChildViewById(rootView, id);
      if (btnSplit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_contact_split_bill;
      LinearLayout llContactSplitBill = ViewBindings.findChildViewById(rootView, id);
      if (llContactSplitBill == null) {
        break missingId;
      }

      id = R.id.lv_contact;
      ListView lvContact = ViewBindings.findChildViewById(rootView, id);
      if (lvContact == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySplitBillAmountBinding((LinearLayout) rootView, btnEqually, btnSplit,
          etAmount, llContactSplitBill, lvContact);
    }
    // id still holds the ID that was being looked up when the break happened. For example, if
    // et_amount and lv_contact are both absent, the message names et_amount because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
