/*
 * Binds the activity_recurring_deposit_confirmation layout to typed fields: a DrawerLayout root,
 * two buttons, a PinView and eight TextViews. inflate parses the layout and hands its root to
 * bind, which also wraps a tree inflated elsewhere. bind walks the required ids in a fixed order,
 * stopping at the first one it cannot find and throwing with that id's resource name. The private
 * constructor is therefore reached only with all eleven child views in hand. drawerLayout is not
 * looked up but is obtained by casting the root.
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

public final class ActivityRecurringDepositConfirmationBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * This is the same object as the private root that getRoot() returns, and no id lookup backs
     * it.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final PinView openCloseAccMpin;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCustomerId;

    @NonNull
    public final TextView tvDebitAccount;

    @NonNull
    public final TextView tvMaturityDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvTenureDay;

    @NonNull
    public final TextView tvTotalInterest;

    /**
     * Takes references already validated by bind, and being private means no instance exists with
     * a missing view.
     */
    private ActivityRecurringDepositConfirmationBinding(@NonNull DrawerLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull DrawerLayout drawerLayout, @NonNull PinView openCloseAccMpin,
            @NonNull TextView tvAmount, @NonNull TextView tvCustomerId,
            @NonNull TextView tvDebitAccount, @NonNull TextView tvMaturityDate,
            @NonNull TextView tvName, @NonNull TextView tvProduct, @NonNull TextView tvTenureDay,
            @NonNull TextView tvTotalInterest) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.drawerLayout = drawerLayout;
        this.openCloseAccMpin = openCloseAccMpin;
        this.tvAmount = tvAmount;
        this.tvCustomerId = tvCustomerId;
        this.tvDebitAccount = tvDebitAccount;
        this.tvMaturityDate = tvMaturityDate;
        this.tvName = tvName;
        this.tvProduct = tvProduct;
        this.tvTenureDay = tvTenureDay;
        this.tvTotalInterest = tvTotalInterest;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecurringDepositConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no LayoutParams come from a container and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecurringDepositConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root even when parent is
        // given. bind needs this because it casts that root to DrawerLayout, and parent then only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_recurring_deposit_confirmation, parent, false);
        // addView runs before bind, so if a child is missing, the root is already attached to
        // parent when bind throws. parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecurringDepositConfirmationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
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

            // The root cast sits after both button lookups, so a missing btn_cancel or btn_confirm
            // is reported ahead of a root of the wrong type, which raises ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Each result is cast to its field's declared type on assignment, so a view found
            // under this id but of another class throws ClassCastException, not the missing-id
            // message.
            id = R.id.open_close_acc_mpin;
            PinView openCloseAccMpin = ViewBindings.findChildViewById(rootView, id);
            if (openCloseAccMpin == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_customer_id;
            TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerId == null) {
                break missingId;
            }

            id = R.id.tv_debit_account;
            TextView tvDebitAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDebitAccount == null) {
                break missingId;
            }

            id = R.id.tv_maturity_date;
            TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_tenure_day;
            TextView tvTenureDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTenureDay == null) {
                break missingId;
            }

            // tv_total_interest is the last of eleven lookups, so the message names it only when
            // the ten earlier ones all succeeded.
            id = R.id.tv_total_interest;
            TextView tvTotalInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalInterest == null) {
                break missingId;
            }

            return new ActivityRecurringDepositConfirmationBinding((DrawerLayout) rootView,
                    btnCancel, btnConfirm, drawerLayout, openCloseAccMpin, tvAmount, tvCustomerId,
                    tvDebitAccount, tvMaturityDate, tvName, tvProduct, tvTenureDay, tvTotalInterest);
        }
        // getResourceName returns the package:type/entry form, so the message names the id instead
        // of a raw integer. For example: "Missing required view with ID:
        // com.norneto.maximusflexi:id/tv_total_interest".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
