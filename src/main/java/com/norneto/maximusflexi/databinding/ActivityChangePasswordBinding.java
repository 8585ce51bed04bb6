/*
 * Gives typed access to the views of the activity_change_password layout: cancel and confirm
 * buttons, three PinView entries and the DrawerLayout root. Both inflate overloads end in bind,
 * which looks up the five children in a fixed order and throws on the first missing one, so every
 * field of a returned object is non-null. getRoot and drawerLayout return the same root object.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    /**
     * Same object as rootView, because bind casts the root rather than looking up a child.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final PinView etNewPassword;
    @NonNull
    public final PinView etOldPassword;
    @NonNull
    public final PinView etReNewPassword;
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates without attaching so that bind gets the inflated view and not root; a true
        // attachToRoot then needs a non-null root, since addView is called on it.
        View view = inflater.inflate(R.layout.activity_change_password, root, false);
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
    private ActivityChangePasswordBinding(@NonNull DrawerLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull DrawerLayout drawerLayout, @NonNull PinView etNewPassword, @NonNull PinView etOldPassword, @NonNull PinView etReNewPassword) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.drawerLayout = drawerLayout;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etReNewPassword = etReNewPassword;
    }

    /**
     * Throws NullPointerException naming the first missing id, or ClassCastException if a matched
     * view is not of the declared type or the root is not a DrawerLayout.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        int id = R.id.btn_cancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                // The root cast runs only after both buttons are found, so with a missing button
                // that error is reported instead of the wrong root type.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                id = R.id.et_new_password;
                PinView etNewPassword = (PinView) ViewBindings.findChildViewById(rootView, id);
                if (etNewPassword != null) {
                    // et_new_password is searched before et_old_password by name order, so if both
                    // are missing, et_new_password is the id reported.
                    id = R.id.et_old_password;
                    PinView etOldPassword = (PinView) ViewBindings.findChildViewById(rootView, id);
                    if (etOldPassword != null) {
                        id = R.id.et_re_new_password;
                        PinView etReNewPassword = (PinView) ViewBindings.findChildViewById(rootView, id);
                        if (etReNewPassword != null) {
                            return new ActivityChangePasswordBinding((DrawerLayout) rootView, btnCancel, btnConfirm, drawerLayout, etNewPassword, etOldPassword, etReNewPassword);
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name is given, for example "com.norneto.maximusflexi:id/et_old_password".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
