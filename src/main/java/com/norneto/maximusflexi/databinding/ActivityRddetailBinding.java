/*
 * Holds typed references to the views of the activity_rddetail layout, whose root must be a
 * DrawerLayout and which holds nine TextViews. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each required child by id, stops at the first one it cannot find and throws, and
 * otherwise passes every reference to the private constructor. As a result, an instance exists
 * only once all the views have been found, and callers then read the public final fields.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRddetailBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This is the same object as rootView: bind casts the root once for this field and again for
     * the constructor's first argument, so the layout's root must itself be the DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAccountOpenDate;

    @NonNull
    public final TextView tvCurrentBalance;

    @NonNull
    public final TextView tvInstallmentAmount;

    @NonNull
    public final TextView tvInterestRate;

    @NonNull
    public final TextView tvMaturityAmount;

    @NonNull
    public final TextView tvMaturityDate;

    @NonNull
    public final TextView tvNextPaymentDate;

    @NonNull
    public final TextView tvTitle;

    private ActivityRddetailBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountOpenDate,
            @NonNull TextView tvCurrentBalance, @NonNull TextView tvInstallmentAmount,
            @NonNull TextView tvInterestRate, @NonNull TextView tvMaturityAmount,
            @NonNull TextView tvMaturityDate, @NonNull TextView tvNextPaymentDate,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAccountOpenDate = tvAccountOpenDate;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvInstallmentAmount = tvInstallmentAmount;
        this.tvInterestRate = tvInterestRate;
        this.tvMaturityAmount = tvMaturityAmount;
        this.tvMaturityDate = tvMaturityDate;
        this.tvNextPaymentDate = tvNextPaymentDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRddetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRddetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which bind needs because it casts that root. A non-null parent only supplies
        // LayoutParams, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_rddetail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRddetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before a missing child is ever reported.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // Lookups run in field order and only the first missing id is reported. For example,
            // if tv_account_number and tv_title were both absent, the message would name
            // tv_account_number.
            id = R.id.tv_account_number;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_account_open_date;
            TextView tvAccountOpenDate = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountOpenDate == null) {
                break missingId;
            }

            id = R.id.tv_current_balance;
            TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tv_installment_amount;
            TextView tvInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentAmount == null) {
                break missingId;
            }

            id = R.id.tv_interest_rate;
            TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestRate == null) {
                break missingId;
            }

            id = R.id.tv_maturity_amount;
            TextView tvMaturityAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityAmount == null) {
                break missingId;
            }

            id = R.id.tv_maturity_date;
            TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMaturityDate == null) {
                break missingId;
            }

            id = R.id.tv_next_payment_date;
            TextView tvNextPaymentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNextPaymentDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only when all nine lookups succeeded. rootView goes in twice: once
            // as the private root and once, through the earlier cast, as drawerLayout.
            return new ActivityRddetailBinding((DrawerLayout) rootView, drawerLayout, tvAccountNumber,
                    tvAccountOpenDate, tvCurrentBalance, tvInstallmentAmount, tvInterestRate,
                    tvMaturityAmount, tvMaturityDate, tvNextPaymentDate, tvTitle);
        }
        // getResourceName gives the package:type/entry form, so the message names the id rather
        // than a raw integer. For example: "Missing required view with ID:
        // com.norneto.maximusflexi:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent view surfaces as this exception when bind runs, rather than as a null field
        // read later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
