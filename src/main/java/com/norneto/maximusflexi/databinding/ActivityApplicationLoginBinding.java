/*
 * Gives typed access to the login screen: a PIN entry, a submit image, several icon images, a
 * fingerprint container, a logo, a forgot-password text and a notification icon, all under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which resolves each child in
 * order and throws on the first missing one. The notification icon is held as a
 * NotificationIconBinding built from the found view, so callers get that binding instead of a
 * plain view.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityApplicationLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSubmit;

  /**
   * Holds the same RelativeLayout object as rootView; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final PinView etPassword;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFingerPrint;

  /**
   * A nested binding, not a view, built by NotificationIconBinding.bind from the view found under
   * iv_notify.
   */
  @NonNull
  public final NotificationIconBinding ivNotify;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public static ActivityApplicationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards when requested, so bind always receives this
    // layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityApplicationLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSubmit, @NonNull RelativeLayout drawerLayout,
      @NonNull PinView etPassword, @NonNull ImageView ivContactUs, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivFingerPrint, @NonNull NotificationIconBinding ivNotify,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout llFingerprint, @NonNull ImageView logo,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.drawerLayout = drawerLayout;
    this.etPassword = etPassword;
    this.ivContactUs = ivContactUs;
    this.ivFeedback = ivFeedback;
    this.ivFingerPrint = ivFingerPrint;
    this.ivNotify = ivNotify;
    this.ivWhatsapp = ivWhatsapp;
    this.llFingerprint = llFingerprint;
    this.logo = logo;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static ActivityApplicationLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after btn_submit has already been found.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.et_password;
      PinView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      // Looked up as a plain View because it is handed to NotificationIconBinding.bind rather than
      // used directly; a null here breaks out like any other missing child, before the nested bind
      // is called.
      View ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // passes straight out of this method.
      NotificationIconBinding binding_ivNotify = NotificationIconBinding.bind(ivNotify);

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new ActivityApplicationLoginBinding((RelativeLayout) rootView, btnSubmit, drawerLayout,
          etPassword, ivContactUs, ivFeedback, ivFingerPrint, binding_ivNotify, ivWhatsapp,
          llFingerprint, logo, tvForgotPassword);
    }
    // Shared by every failed lookup, including iv_notify; the name in the message comes from the
    // id assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
