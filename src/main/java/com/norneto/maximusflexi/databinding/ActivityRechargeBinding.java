/*
 * Binds the activity_recharge layout, whose root must be a DrawerLayout, to typed references for
 * one button, two EditTexts, an ImageView and two Spinners. Both inflate overloads parse the
 * layout resource and defer to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves each child by id in a fixed order and throws on the first one it cannot find. The
 * private constructor therefore only ever receives a complete set, and every public field is
 * non-null.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * This is not a child view: bind sets it to the root itself, so it is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etMobileNumber;

    @NonNull
    public final ImageView ivContactOpen;

    @NonNull
    public final Spinner rechargeSpinner;

    @NonNull
    public final Spinner spOperator;

    private ActivityRechargeBinding(@NonNull DrawerLayout rootView, @NonNull Button btnConfirm,
            @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount,
            @NonNull EditText etMobileNumber, @NonNull ImageView ivContactOpen,
            @NonNull Spinner rechargeSpinner, @NonNull Spinner spOperator) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.drawerLayout = drawerLayout;
        this.etAmount = etAmount;
        this.etMobileNumber = etMobileNumber;
        this.ivContactOpen = ivContactOpen;
        this.rechargeSpinner = rechargeSpinner;
        this.spOperator = spOperator;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's root, and
        // parent, if given, only lends LayoutParams. The explicit addView below needs parent to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Unlike the child lookups, this cast cannot produce the missing-id message. A root
            // that is not a DrawerLayout throws ClassCastException, but only after btn_confirm has
            // been found, so a root lacking that button reports the missing id first.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_mobile_number;
            EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.iv_contact_open;
            ImageView ivContactOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivContactOpen == null) {
                break missingId;
            }

            id = R.id.recharge_spinner;
            Spinner rechargeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rechargeSpinner == null) {
                break missingId;
            }

            // sp_operator is the last lookup, so it is named only when every earlier view was
            // present.
            id = R.id.sp_operator;
            Spinner spOperator = ViewBindings.findChildViewById(rootView, id);
            if (spOperator == null) {
                break missingId;
            }

            return new ActivityRechargeBinding((DrawerLayout) rootView, btnConfirm, drawerLayout,
                    etAmount, etMobileNumber, ivContactOpen, rechargeSpinner, spOperator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
