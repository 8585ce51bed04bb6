/*
 * Binds the activity_recharge_confirmation layout, a DrawerLayout root holding two buttons, a
 * PinView and six TextViews, to typed public fields. The inflate overloads parse the layout and
 * pass its root to bind, which also accepts a tree inflated elsewhere. bind resolves children by
 * id in a fixed order and throws on the first one absent, so instances are only built with every
 * view found. getRoot() and drawerLayout refer to the same root object.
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

public final class ActivityRechargeConfirmationBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final PinView rechargeMpin;

    @NonNull
    public final TextView tvAccountType;

    @NonNull
    public final TextView tvFromAccount;

    @NonNull
    public final TextView tvMobileNumber;

    @NonNull
    public final TextView tvOperator;

    @NonNull
    public final TextView tvRechargeAmount;

    @NonNull
    public final TextView tvTransactionId;

    /**
     * The constructor is private, so bind is its only caller. bind passes rootView once as the
     * private root and, through its earlier cast, again as drawerLayout.
     */
    private ActivityRechargeConfirmationBinding(@NonNull DrawerLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull DrawerLayout drawerLayout, @NonNull PinView rechargeMpin,
            @NonNull TextView tvAccountType, @NonNull TextView tvFromAccount,
            @NonNull TextView tvMobileNumber, @NonNull TextView tvOperator,
            @NonNull TextView tvRechargeAmount, @NonNull TextView tvTransactionId) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.drawerLayout = drawerLayout;
        this.rechargeMpin = rechargeMpin;
        this.tvAccountType = tvAccountType;
        this.tvFromAccount = tvFromAccount;
        this.tvMobileNumber = tvMobileNumber;
        this.tvOperator = tvOperator;
        this.tvRechargeAmount = tvRechargeAmount;
        this.tvTransactionId = tvTransactionId;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from a container and is left for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root rather than parent.
        // Attaching is then done explicitly, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_recharge_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeConfirmationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
            // The two buttons are checked before the DrawerLayout cast below, so a tree missing
            // btn_cancel reports that id even if its root is of another type.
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

            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.recharge_mpin;
            // The result is cast to PinView on assignment, so a view under recharge_mpin of a
            // different class throws ClassCastException instead of the missing-id message.
            PinView rechargeMpin = ViewBindings.findChildViewById(rootView, id);
            if (rechargeMpin == null) {
                break missingId;
            }

            id = R.id.tv_account_type;
            TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }

            id = R.id.tv_from_account;
            TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvFromAccount == null) {
                break missingId;
            }

            id = R.id.tv_mobile_number;
            TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingId;
            }

            id = R.id.tv_operator;
            TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
            if (tvOperator == null) {
                break missingId;
            }

            id = R.id.tv_recharge_amount;
            TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }

            // tv_transaction_id is looked up last, so it is reported only if all eight earlier
            // children were found.
            id = R.id.tv_transaction_id;
            TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionId == null) {
                break missingId;
            }

            return new ActivityRechargeConfirmationBinding((DrawerLayout) rootView, btnCancel,
                    btnConfirm, drawerLayout, rechargeMpin, tvAccountType, tvFromAccount,
                    tvMobileNumber, tvOperator, tvRechargeAmount, tvTransactionId);
        }
        // The message carries the resource name in package:type/entry form. For example: "Missing
        // required view with ID: com.norneto.maximusflexi:id/tv_operator".
        String missingId = rootView.getResources().getResourceName(id);
        // The absence surfaces as a NullPointerException from bind, and therefore from either
        // inflate overload, at creation time rather than on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
