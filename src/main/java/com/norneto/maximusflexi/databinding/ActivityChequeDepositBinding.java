/*
 * Gives typed access to the views of the activity_cheque_deposit layout: a submit button, four
 * EditText fields, two ImageView slots, an account Spinner and the DrawerLayout root. Both inflate
 * overloads end in bind, which looks up the eight children by id in a fixed order, casts each one
 * and stops at the first that is absent, so every field of a returned object is non-null. The root
 * is stored both as the private value returned by getRoot and as drawerLayout.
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

/**
 * Instances cannot change once built: every field is final and assigned only by the private
 * constructor.
 */
public final class ActivityChequeDepositBinding implements ViewBinding {
    @NonNull
    public final Button btnSubmit;
    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etChequeAccountNumber;
    @NonNull
    public final EditText etChequeDate;
    @NonNull
    public final EditText etChequeNo;
    @NonNull
    public final ImageView ivChequeBack;
    @NonNull
    public final ImageView ivChequeFront;
    @NonNull
    public final Spinner spAccountNumber;
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public static ActivityChequeDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChequeDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false even when attaching is requested, because with true LayoutInflater returns
        // root rather than the inflated view and bind would search the wrong tree.
        View view = inflater.inflate(R.layout.activity_cheque_deposit, root, false);
        // A true attachToRoot requires a non-null root, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that objects come only from bind after every view has been null-checked; the root
     * comes first, then the fields in alphabetical order.
     */
    private ActivityChequeDepositBinding(@NonNull DrawerLayout rootView, @NonNull Button btnSubmit, @NonNull DrawerLayout drawerLayout, @NonNull EditText etAmount, @NonNull EditText etChequeAccountNumber, @NonNull EditText etChequeDate, @NonNull EditText etChequeNo, @NonNull ImageView ivChequeBack, @NonNull ImageView ivChequeFront, @NonNull Spinner spAccountNumber) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.drawerLayout = drawerLayout;
        this.etAmount = etAmount;
        this.etChequeAccountNumber = etChequeAccountNumber;
        this.etChequeDate = etChequeDate;
        this.etChequeNo = etChequeNo;
        this.ivChequeBack = ivChequeBack;
        this.ivChequeFront = ivChequeFront;
        this.spAccountNumber = spAccountNumber;
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if a view
     * with a matching id has another type or the root is not a DrawerLayout.
     */
    @NonNull
    public static ActivityChequeDepositBinding bind(@NonNull View rootView) {
        int id = R.id.btn_submit;
        Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            // The root cast runs only after btn_submit is found, so a missing button is reported
            // ahead of a wrong root type.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.et_amount;
            EditText etAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etAmount != null) {
                // The three et_cheque ids are searched as account number, date, then number, so
                // the earliest missing one in that order is the one named.
                id = R.id.et_cheque_account_number;
                EditText etChequeAccountNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etChequeAccountNumber != null) {
                    id = R.id.et_cheque_date;
                    EditText etChequeDate = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (etChequeDate != null) {
                        id = R.id.et_cheque_no;
                        EditText etChequeNo = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (etChequeNo != null) {
                            // The back image is searched before the front one by name order, so if
                            // both are missing, iv_cheque_back is reported.
                            id = R.id.iv_cheque_back;
                            ImageView ivChequeBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivChequeBack != null) {
                                id = R.id.iv_cheque_front;
                                ImageView ivChequeFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivChequeFront != null) {
                                    id = R.id.sp_account_number;
                                    // The account selector is checked last, so its absence is
                                    // reported only when every other view exists.
                                    Spinner spAccountNumber = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                    if (spAccountNumber != null) {
                                        // Reached only when all eight looked-up views exist; the
                                        // second cast of the root yields the same object as
                                        // drawerLayout.
                                        return new ActivityChequeDepositBinding((DrawerLayout) rootView, btnSubmit, drawerLayout, etAmount, etChequeAccountNumber, etChequeDate, etChequeNo, ivChequeBack, ivChequeFront, spAccountNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the spinner is absent the message ends with
        // "com.norneto.maximusflexi:id/sp_account_number".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
