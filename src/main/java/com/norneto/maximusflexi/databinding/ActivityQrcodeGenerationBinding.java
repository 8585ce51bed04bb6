/*
 * Gathers the views of the activity_qrcode_generation layout, rooted in a DrawerLayout, into final
 * typed fields: a spinner, two buttons, five image views, three linear layouts and three text
 * views. The inflate methods build the view tree and hand it to bind. bind resolves each child by
 * id in declaration order and calls the private constructor only after every lookup succeeds. If
 * any lookup fails, bind throws instead of returning.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityQrcodeGenerationBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind stores this same view in drawerLayout as well.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final Button btnBhimQr;

  @NonNull
  public final Button btnSelfQr;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot refer to the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveQr;

  @NonNull
  public final ImageView ivSaveQrBhim;

  @NonNull
  public final ImageView ivShareQr;

  @NonNull
  public final ImageView ivShareQrBhim;

  @NonNull
  public final LinearLayout liniear1;

  @NonNull
  public final LinearLayout llBhim;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final TextView tvCurrentType;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvQrType;

  /**
   * Only bind calls this, after every reference has been checked, so each field is set once and
   * never holds null.
   */
  private ActivityQrcodeGenerationBinding(@NonNull DrawerLayout rootView,
      @NonNull Spinner accountSpinner, @NonNull Button btnBhimQr, @NonNull Button btnSelfQr,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSaveQr, @NonNull ImageView ivSaveQrBhim, @NonNull ImageView ivShareQr,
      @NonNull ImageView ivShareQrBhim, @NonNull LinearLayout liniear1,
      @NonNull LinearLayout llBhim, @NonNull LinearLayout llSelf, @NonNull TextView tvCurrentType,
      @NonNull TextView tvLable, @NonNull TextView tvQrType) {
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.btnBhimQr = btnBhimQr;
    this.btnSelfQr = btnSelfQr;
    this.drawerLayout = drawerLayout;
    this.ivQrCode = ivQrCode;
    this.ivSaveQr = ivSaveQr;
    this.ivSaveQrBhim = ivSaveQrBhim;
    this.ivShareQr = ivShareQr;
    this.ivShareQrBhim = ivShareQrBhim;
    this.liniear1 = liniear1;
    this.llBhim = llBhim;
    this.llSelf = llSelf;
    this.tvCurrentType = tvCurrentType;
    this.tvLable = tvLable;
    this.tvQrType = tvQrType;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned root is the layout's own top view;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_qrcode_generation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, because parent is used here without a
      // null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeGenerationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. A null result breaks out of the block with
    // that id still set, so the error message names the first missing view in this order. For
    // example, if iv_save_qr is absent, the spinner, both buttons and iv_qr_code are found and
    // discarded, and the message names iv_save_qr.
    missingId: {
      id = R.id.account_spinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.btn_bhim_qr;
      Button btnBhimQr = ViewBindings.findChildViewById(rootView, id);
      if (btnBhimQr == null) {
        break missingId;
      }

      id = R.id.btn_self_qr;
      Button btnSelfQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfQr == null) {
        break missingId;
      }

      // Uses the root directly, without a search, and leaves id unchanged; a root of any other
      // type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save_qr;
      ImageView ivSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQr == null) {
        break missingId;
      }

      id = R.id.iv_save_qr_bhim;
      ImageView ivSaveQrBhim = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveQrBhim == null) {
        break missingId;
      }

      id = R.id.iv_share_qr;
      ImageView ivShareQr = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQr == null) {
        break missingId;
      }

      id = R.id.iv_share_qr_bhim;
      ImageView ivShareQrBhim = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQrBhim == null) {
        break missingId;
      }

      id = R.id.liniear1;
      LinearLayout liniear1 = ViewBindings.findChildViewById(rootView, id);
      if (liniear1 == null) {
        break missingId;
      }

      id = R.id.ll_bhim;
      LinearLayout llBhim = ViewBindings.findChildViewById(rootView, id);
      if (llBhim == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = ViewBindings.findChildViewById(rootView, id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.tv_currentType;
      TextView tvCurrentType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentType == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_qr_type;
      TextView tvQrType = ViewBindings.findChildViewById(rootView, id);
      if (tvQrType == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point, so all sixteen constructor arguments are
      // non-null.
      return new ActivityQrcodeGenerationBinding((DrawerLayout) rootView, accountSpinner, btnBhimQr,
          btnSelfQr, drawerLayout, ivQrCode, ivSaveQr, ivSaveQrBhim, ivShareQr, ivShareQrBhim,
          liniear1, llBhim, llSelf, tvCurrentType, tvLable, tvQrType);
    }
    // Only reachable through a break, so id names the child whose lookup returned null; its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
