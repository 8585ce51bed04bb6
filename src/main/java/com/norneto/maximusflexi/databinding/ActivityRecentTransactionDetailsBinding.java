/*
 * Binds the activity_recent_transaction_details layout, a LinearLayout root with a RecyclerView
 * and a title TextView, to typed fields. inflate parses the layout and defers to bind, which finds
 * both children by id and throws on the first one absent. A constructed instance therefore always
 * has both views.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;

public final class ActivityRecentTransactionDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recentTransactionList;

    @NonNull
    public final TextView tvTitle;

    private ActivityRecentTransactionDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recentTransactionList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recentTransactionList = recentTransactionList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecentTransactionDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecentTransactionDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here, and attaching happens in the next step so that
        // the returned view is the layout's root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_recent_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecentTransactionDetailsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in 'id'.
        int id;
        missingId: {
            // recent_transaction_list is checked before tv_title, so when both are missing only
            // recent_transaction_list is named.
            id = R.id.recent_transaction_list;
            RecyclerView recentTransactionList = ViewBindings.findChildViewById(rootView, id);
            if (recentTransactionList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed, so a missing child is
            // reported before a root of the wrong type.
            return new ActivityRecentTransactionDetailsBinding((LinearLayout) rootView,
                    recentTransactionList, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
