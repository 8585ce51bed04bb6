/*
 * Gives typed access to the views of the activity_change_mpin layout: two buttons, three PinView
 * entries and the DrawerLayout root. Both inflate overloads end in bind, which looks up the five
 * children by id in order and stops at the first one that is absent, so every field of a returned
 * object is non-null. The root doubles as drawerLayout, so getRoot and that field return the same
 * object.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

public final class ActivityChangeMpinBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    /**
     * Same instance as rootView; bind casts the root instead of searching for a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final PinView etNewMpin;
    @NonNull
    public final PinView etOldMpin;
    @NonNull
    public final PinView etReNewMpin;
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching, so the inflated view, not root, reaches bind; a true
        // attachToRoot then needs a non-null root for the addView call.
        View view = inflater.inflate(R.layout.activity_change_mpin, root, false);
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
     * Private, so objects exist only after bind has checked every view for null.
     */
    private ActivityChangeMpinBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull PinView etNewMpin, @NonNull PinView etOldMpin, @NonNull PinView etReNewMpin) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.drawerLayout = drawerLayout;
        this.etNewMpin = etNewMpin;
        this.etOldMpin = etOldMpin;
        this.etReNewMpin = etReNewMpin;
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if a matched
     * view or the root has the wrong type.
     */
    @NonNull
    public static ActivityChangeMpinBinding bind(@NonNull View rootView) {
        int id = R.id.btn_cancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                // This cast runs after both buttons are found, so a root that is not a
                // DrawerLayout fails here before the PinView lookups.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                id = R.id.et_new_mpin;
                // The three PinView ids are searched as et_new_mpin, et_old_mpin, et_re_new_mpin;
                // if several are missing, the earliest in this order is reported.
                PinView etNewMpin = (PinView) ViewBindings.findChildViewById(rootView, id);
                if (etNewMpin != null) {
                    id = R.id.et_old_mpin;
                    PinView etOldMpin = (PinView) ViewBindings.findChildViewById(rootView, id);
                    if (etOldMpin != null) {
                        id = R.id.et_re_new_mpin;
                        PinView etReNewMpin = (PinView) ViewBindings.findChildViewById(rootView, id);
                        if (etReNewMpin != null) {
                            // Reached only when all five lookups returned a view.
                            return new ActivityChangeMpinBinding((DrawerLayout) rootView, btnCancel, btnConfirm, drawerLayout, etNewMpin, etOldMpin, etReNewMpin);
                        }
                    }
                }
            }
        }
        // For example, if the repeat entry is missing the message names
        // "com.norneto.maximusflexi:id/et_re_new_mpin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
