/*
 * Binds the profile_main_header layout, a LinearLayout root with thirteen child views: three
 * action buttons, four navigation images, a circular profile picture, a TextSwitcher for the
 * account number and four text labels. inflate creates the view tree and delegates to bind. bind
 * resolves every child by id in declaration order and either returns a holder whose public final
 * fields point at those views or throws on the first id it cannot find. The holder keeps no other
 * state, so binding the same unchanged root again yields references to the same views.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileMainHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnViaBenficiary;

  @NonNull
  public final ImageView ivNavDrawer;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final CircleImageView ivProfilePic;

  /**
   * Typed as TextSwitcher rather than TextView, so the view found for ts_account_number must be a
   * TextSwitcher or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextSwitcher tsAccountNumber;

  @NonNull
  public final TextView tvBalanceHeader;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvMoreDetails;

  private ProfileMainHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnReceive,
      @NonNull Button btnSend, @NonNull Button btnViaBenficiary, @NonNull ImageView ivNavDrawer,
      @NonNull ImageView ivNavHome, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull CircleImageView ivProfilePic, @NonNull TextSwitcher tsAccountNumber,
      @NonNull TextView tvBalanceHeader, @NonNull TextView tvCurrency,
      @NonNull TextView tvHeaderName, @NonNull TextView tvMoreDetails) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.btnViaBenficiary = btnViaBenficiary;
    this.ivNavDrawer = ivNavDrawer;
    this.ivNavHome = ivNavHome;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivProfilePic = ivProfilePic;
    this.tsAccountNumber = tsAccountNumber;
    this.tvBalanceHeader = tvBalanceHeader;
    this.tvCurrency = tvCurrency;
    this.tvHeaderName = tvHeaderName;
    this.tvMoreDetails = tvMoreDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than through the inflater, so the value passed to
    // bind is the inflated layout itself and not the parent; a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.profile_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMainHeaderBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Thirteen lookups run in field order. A layout missing both btn_send and iv_next reports only
    // btn_send, because the first failure breaks out with id still set to it.
    missingId: {
      id = R.id.btn_receive;
      Button btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_via_benficiary;
      Button btnViaBenficiary = ViewBindings.findChildViewById(rootView, id);
      if (btnViaBenficiary == null) {
        break missingId;
      }

      id = R.id.iv_nav_drawer;
      ImageView ivNavDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivNavDrawer == null) {
        break missingId;
      }

      id = R.id.iv_nav_home;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_profile_pic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ts_account_number;
      // findChildViewById checks only the root's descendants, so each of these ids must sit below
      // the root, not on the root itself.
      TextSwitcher tsAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tsAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance_header;
      TextView tvBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceHeader == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // tv_more_details is the last lookup, so an exception naming this id means all twelve
      // earlier views were found.
      id = R.id.tv_more_details;
      TextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, which is why every field can be marked
      // @NonNull.
      return new ProfileMainHeaderBinding((LinearLayout) rootView, btnReceive, btnSend,
          btnViaBenficiary, ivNavDrawer, ivNavHome, ivNext, ivPrevious, ivProfilePic,
          tsAccountNumber, tvBalanceHeader, tvCurrency, tvHeaderName, tvMoreDetails);
    }
    // getResourceName turns the int id into package:type/name form. For example, a missing
    // tv_more_details gives "Missing required view with ID:
    // com.norneto.maximusflexi:id/tv_more_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
