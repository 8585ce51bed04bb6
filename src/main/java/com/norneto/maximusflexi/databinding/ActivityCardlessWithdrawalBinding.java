/*
 * Gives typed access to the views of the activity_cardless_withdrawal layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and callers can also pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order, casts it to its declared type and passes them all to the private constructor, so every
 * public field of a returned object is non-null. The layout root must be a DrawerLayout, and it is
 * stored both as the private root returned by getRoot and as the public drawerLayout field.
 */
package com.norneto.maximusflexi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norneto.maximusflexi.R;
import com.chaos.view.PinView;

/**
 * Instances cannot change once built: every field is final and set only by the private
 * constructor, and each public field is a direct handle to one looked-up child.
 */
public final class ActivityCardlessWithdrawalBinding implements ViewBinding {
    @NonNull
    public final Button btn100;
    @NonNull
    public final Button btn1000;
    @NonNull
    public final Button btn10000;
    @NonNull
    public final Button btn1500;
    @NonNull
    public final Button btn2000;
    @NonNull
    public final Button btn3000;
    @NonNull
    public final Button btn4000;
    @NonNull
    public final Button btn500;
    @NonNull
    public final Button btn5000;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnOtherAmount;
    @NonNull
    public final Spinner cardlessAccSpinner;
    @NonNull
    public final Button cardlessBtnCancel;
    @NonNull
    public final Button cardlessBtnConfirm;
    @NonNull
    public final PinView cardlessPinview;
    @NonNull
    public final CheckBox cbSendOtpToOtherMobile;
    /**
     * Holds the same object as rootView, because bind casts the root itself instead of looking up
     * a child, so any change made through one is seen through the other.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final EditText etMobileNumber;
    @NonNull
    public final EditText etWithdrawalAmount;
    @NonNull
    public final ImageView ivContactOpen;
    @NonNull
    public final LinearLayout llMobileNumber;
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final TextView tvAvailableBalance;

    /**
     * Inflates with no parent, so the top-level view gets no layout params from a parent and
     * nothing is attached; the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityCardlessWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardlessWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes false even when the caller asks to attach, so root only supplies layout params
        // here. With true, LayoutInflater would return root instead of the inflated view, and bind
        // would then be searching the wrong tree.
        View view = inflater.inflate(R.layout.activity_cardless_withdrawal, root, false);
        // A true attachToRoot requires a non-null root, because addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the inflated layout root, which is the same DrawerLayout instance that drawerLayout
     * holds.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the root comes first, and the remaining parameters follow the alphabetical field
     * order.
     */
    private ActivityCardlessWithdrawalBinding(@NonNull DrawerLayout rootView, @NonNull Button btn100, @NonNull Button btn1000, @NonNull Button btn10000, @NonNull Button btn1500, @NonNull Button btn2000, @NonNull Button btn3000, @NonNull Button btn4000, @NonNull Button btn500, @NonNull Button btn5000, @NonNull Button btnConfirm, @NonNull Button btnOtherAmount, @NonNull Spinner cardlessAccSpinner, @NonNull Button cardlessBtnCancel, @NonNull Button cardlessBtnConfirm, @NonNull PinView cardlessPinview, @NonNull CheckBox cbSendOtpToOtherMobile, @NonNull DrawerLayout drawerLayout, @NonNull EditText etMobileNumber, @NonNull EditText etWithdrawalAmount, @NonNull ImageView ivContactOpen, @NonNull LinearLayout llMobileNumber, @NonNull TextView tvAvailableBalance) {
        this.rootView = rootView;
        this.btn100 = btn100;
        this.btn1000 = btn1000;
        this.btn10000 = btn10000;
        this.btn1500 = btn1500;
        this.btn2000 = btn2000;
        this.btn3000 = btn3000;
        this.btn4000 = btn4000;
        this.btn500 = btn500;
        this.btn5000 = btn5000;
        this.btnConfirm = btnConfirm;
        this.btnOtherAmount = btnOtherAmount;
        this.cardlessAccSpinner = cardlessAccSpinner;
        this.cardlessBtnCancel = cardlessBtnCancel;
        this.cardlessBtnConfirm = cardlessBtnConfirm;
        this.cardlessPinview = cardlessPinview;
        this.cbSendOtpToOtherMobile = cbSendOtpToOtherMobile;
        this.drawerLayout = drawerLayout;
        this.etMobileNumber = etMobileNumber;
        this.etWithdrawalAmount = etWithdrawalAmount;
        this.ivContactOpen = ivContactOpen;
        this.llMobileNumber = llMobileNumber;
        this.tvAvailableBalance = tvAvailableBalance;
    }

    /**
     * Accepts a root from inflate or from any other inflation of the same layout. It throws
     * NullPointerException naming the first required id that cannot be found, and
     * ClassCastException if a view with a matching id has another type or if the root is not a
     * DrawerLayout.
     */
    @NonNull
    public static ActivityCardlessWithdrawalBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nesting, it still holds the id that failed, ready for the error message.
        int id = R.id.btn_100;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself. A null result skips every remaining lookup.
        Button btn100 = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btn100 != null) {
            id = R.id.btn_1000;
            Button btn1000 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn1000 != null) {
                id = R.id.btn_10000;
                Button btn10000 = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btn10000 != null) {
                    id = R.id.btn_1500;
                    Button btn1500 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btn1500 != null) {
                        id = R.id.btn_2000;
                        Button btn2000 = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (btn2000 != null) {
                            id = R.id.btn_3000;
                            Button btn3000 = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (btn3000 != null) {
                                id = R.id.btn_4000;
                                Button btn4000 = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (btn4000 != null) {
                                    // Lookups follow the lexical order of the id names, so btn_500
                                    // comes after btn_4000, and btn_10000 comes before btn_1500.
                                    // That order decides which id is reported when several are
                                    // missing; for example, with both btn_1500 and btn_500 absent,
                                    // btn_1500 is named.
                                    id = R.id.btn_500;
                                    Button btn500 = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (btn500 != null) {
                                        id = R.id.btn_5000;
                                        Button btn5000 = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (btn5000 != null) {
                                            id = R.id.btn_confirm;
                                            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (btnConfirm != null) {
                                                id = R.id.btn_other_amount;
                                                Button btnOtherAmount = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (btnOtherAmount != null) {
                                                    id = R.id.cardless_acc_spinner;
                                                    Spinner cardlessAccSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                    if (cardlessAccSpinner != null) {
                                                        id = R.id.cardless_btn_cancel;
                                                        Button cardlessBtnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
                                                        if (cardlessBtnCancel != null) {
                                                            id = R.id.cardless_btn_confirm;
                                                            Button cardlessBtnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
                                                            if (cardlessBtnConfirm != null) {
                                                                id = R.id.cardless_pinview;
                                                                // PinView comes from the com.chaos.view library, and
                                                                // the layout must give this id to a view of that
                                                                // class or a subclass, or the cast throws
                                                                // ClassCastException.
                                                                PinView cardlessPinview = (PinView) ViewBindings.findChildViewById(rootView, id);
                                                                if (cardlessPinview != null) {
                                                                    id = R.id.cb_send_otp_to_other_mobile;
                                                                    CheckBox cbSendOtpToOtherMobile = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                                                    if (cbSendOtpToOtherMobile != null) {
                                                                        // The drawer is the root itself, so there is no
                                                                        // lookup or null check here. Because the cast runs
                                                                        // only after the sixteen lookups above succeed, a
                                                                        // root of the wrong type that is also missing one of
                                                                        // those views reports the missing view first.
                                                                        DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                                                        id = R.id.et_mobile_number;
                                                                        EditText etMobileNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                        if (etMobileNumber != null) {
                                                                            id = R.id.et_withdrawal_amount;
                                                                            EditText etWithdrawalAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                            if (etWithdrawalAmount != null) {
                                                                                id = R.id.iv_contact_open;
                                                                                ImageView ivContactOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivContactOpen != null) {
                                                                                    id = R.id.ll_mobile_number;
                                                                                    LinearLayout llMobileNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llMobileNumber != null) {
                                                                                        id = R.id.tv_available_balance;
                                                                                        TextView tvAvailableBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvAvailableBalance != null) {
                                                                                            // Reached only when all 21 looked-up views exist.
                                                                                            // The root is cast again for the rootView parameter,
                                                                                            // which yields the same object as drawerLayout.
                                                                                            return new ActivityCardlessWithdrawalBinding((DrawerLayout) rootView, btn100, btn1000, btn10000, btn1500, btn2000, btn3000, btn4000, btn500, btn5000, btnConfirm, btnOtherAmount, cardlessAccSpinner, cardlessBtnCancel, cardlessBtnConfirm, cardlessPinview, cbSendOtpToOtherMobile, drawerLayout, etMobileNumber, etWithdrawalAmount, ivContactOpen, llMobileNumber, tvAvailableBalance);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the first missing view. For example, if btn_500 is
        // absent the message ends with "com.norneto.maximusflexi:id/btn_500", and later lookups are
        // never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
