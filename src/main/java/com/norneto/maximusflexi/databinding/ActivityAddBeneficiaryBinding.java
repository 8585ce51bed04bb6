/*
 * Gives typed access to the add-beneficiary screen: a confirm button, two text inputs, a contact
 * icon, a bank-list container, two spinners and a text view, under a drawer root. inflate builds
 * the view tree and hands it to bind. bind resolves the children one by one, then either builds
 * the binding through the private constructor or throws, naming the first child it could not find.
 * The drawerLayout field is the root view cast again, not a separate child.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityAddBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etAccountOrMobile;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivContactOpen;

  @NonNull
  public final LinearLayout llBankList;

  @NonNull
  public final Spinner spBankNameList;

  @NonNull
  public final Spinner spListBeneficiaryBy;

  @NonNull
  public final TextView tilAccountOrMobile;

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added to parent only on request, so the returned binding's
    // root is this layout's view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only path that builds an instance, and every field it receives has
   * passed a null check, apart from the cast root.
   */
  private ActivityAddBeneficiaryBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText etAccountOrMobile,
      @NonNull EditText etNickName, @NonNull ImageView ivContactOpen,
      @NonNull LinearLayout llBankList, @NonNull Spinner spBankNameList,
      @NonNull Spinner spListBeneficiaryBy, @NonNull TextView tilAccountOrMobile) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etAccountOrMobile = etAccountOrMobile;
    this.etNickName = etNickName;
    this.ivContactOpen = ivContactOpen;
    this.llBankList = llBankList;
    this.spBankNameList = spBankNameList;
    this.spListBeneficiaryBy = spListBeneficiaryBy;
    this.tilAccountOrMobile = tilAccountOrMobile;
  }

  @NonNull
  public static ActivityAddBeneficiaryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order. If, say, both et_nick_name and ll_bank_list are absent, the
    // block breaks at et_nick_name and only that name is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root doubles as the drawer, so a root that is not a DrawerLayout fails this cast with
      // ClassCastException before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_account_or_mobile;
      EditText etAccountOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etAccountOrMobile == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_contact_open;
      ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOpen == null) {
        break missingId;
      }

      id = R.id.ll_bank_list;
      LinearLayout llBankList = ViewBindings.findChildViewById(rootView, id);
      if (llBankList == null) {
        break missingId;
      }

      id = R.id.sp_bank_name_list;
      Spinner spBankNameList = ViewBindings.findChildViewById(rootView, id);
      if (spBankNameList == null) {
        break missingId;
      }

      id = R.id.sp_list_beneficiary_by;
      Spinner spListBeneficiaryBy = ViewBindings.findChildViewById(rootView, id);
      if (spListBeneficiaryBy == null) {
        break missingId;
      }

      id = R.id.til_account_or_mobile;
      TextView tilAccountOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountOrMobile == null) {
        break missingId;
      }

      return new ActivityAddBeneficiaryBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
          etAccountOrMobile, etNickName, ivContactOpen, llBankList, spBankNameList,
          spListBeneficiaryBy, tilAccountOrMobile);
    }
    // Reached only by a break; getResourceName turns the id left by the failing step into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
