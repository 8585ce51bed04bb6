/*
 * Gives typed access to the three LinearLayout entries and the DrawerLayout root of the
 * activity_cheque_dashboard layout. Both inflate overloads end in bind, which checks the root type
 * first and then looks up each entry by id, throwing on the first one that is absent. getRoot and
 * drawerLayout return the same root object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityChequeDashboardBinding implements ViewBinding {
    /**
     * Same instance as rootView; bind casts the root rather than searching for a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout llChequeDeposit;
    @NonNull
    public final LinearLayout llReleaseCheque;
    @NonNull
    public final LinearLayout llStopCheque;
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public static ActivityChequeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChequeDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that bind receives the inflated view; a true attachToRoot
        // then needs a non-null root for addView.
        View view = inflater.inflate(R.layout.activity_cheque_dashboard, root, false);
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

    private ActivityChequeDashboardBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llChequeDeposit, @NonNull LinearLayout llReleaseCheque, @NonNull LinearLayout llStopCheque) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.llChequeDeposit = llChequeDeposit;
        this.llReleaseCheque = llReleaseCheque;
        this.llStopCheque = llStopCheque;
    }

    /**
     * Throws NullPointerException naming the first missing entry, or ClassCastException for a root
     * that is not a DrawerLayout or a matched view that is not a LinearLayout.
     */
    @NonNull
    public static ActivityChequeDashboardBinding bind(@NonNull View rootView) {
        // Unlike the other lookups, this cast comes first, so a root of the wrong type fails with
        // ClassCastException before any child is searched.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id = R.id.ll_cheque_deposit;
        // Entries are searched in the order deposit, release, stop; if release and stop are both
        // missing, ll_release_cheque is reported.
        LinearLayout llChequeDeposit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llChequeDeposit != null) {
            id = R.id.ll_release_cheque;
            LinearLayout llReleaseCheque = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReleaseCheque != null) {
                id = R.id.ll_stop_cheque;
                LinearLayout llStopCheque = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llStopCheque != null) {
                    // Reached only when all three entries exist.
                    return new ActivityChequeDashboardBinding((DrawerLayout) rootView, drawerLayout, llChequeDeposit, llReleaseCheque, llStopCheque);
                }
            }
        }
        // For example, if the stop entry is absent the message ends with
        // "com.norneto.maximusflexi:id/ll_stop_cheque".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
