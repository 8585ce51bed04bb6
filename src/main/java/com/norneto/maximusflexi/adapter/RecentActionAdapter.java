/*
 * Shows a row of recent-action icons in a RecyclerView, one for each menu-name string in the
 * supplied list, and opens the matching screen when an icon is tapped. Binding and clicking read
 * the same list. onBindViewHolder hands the name to bindIcons, which picks a drawable by exact
 * string match. Each view holder's click handler reads the name again at its current adapter
 * position, turns it into a numeric id, and turns that id into an Intent for an activity, most of
 * them tagged with a redirectTo extra. Both switches are keyed by the same name strings, so a new
 * action needs a case in each of them.
 */
package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.SayaDakpo.TryYourLuck;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadband;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandline;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedLine;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTPostpaid;
import com.norneto.maximusflexi.billpayment.BTBillPayment.B_Ngul;
import com.norneto.maximusflexi.billpayment.CreditCard;
import com.norneto.maximusflexi.billpayment.DonationPayment;
import com.norneto.maximusflexi.billpayment.DrukCom;
import com.norneto.maximusflexi.billpayment.EMTV;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.billpayment.Miscellaneous;
import com.norneto.maximusflexi.billpayment.Norling;
import com.norneto.maximusflexi.billpayment.RICB.CreditAndPayment;
import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuity;
import com.norneto.maximusflexi.billpayment.RICB.LifeInsurance;
import com.norneto.maximusflexi.billpayment.RICB.RuralLifeInsurance;
import com.norneto.maximusflexi.billpayment.Recharge;
import com.norneto.maximusflexi.billpayment.TashiCellFixedLine;
import com.norneto.maximusflexi.billpayment.TashiCellPostPaid;
import com.norneto.maximusflexi.billpayment.TaxPayment;
import com.norneto.maximusflexi.billpayment.nppf.Nppf;
import com.norneto.maximusflexi.billpayment.nppf.NppfRent;
import com.norneto.maximusflexi.chequedeposit.ReleaseCheque;
import com.norneto.maximusflexi.chequedeposit.StopCheque;
import com.norneto.maximusflexi.eduPay.EduPay_FeePayment_Main;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.TourPayment;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.loananddeposit.Deposit.CreateRdTdAccount;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.more.voting.ShowDetails;
import com.norneto.maximusflexi.request_money.RequestMoneyDashboard;
import com.norneto.maximusflexi.samuhModule.mobileNumber;

import java.util.ArrayList;

/**
 * Adapter whose rows are keyed only by a menu-name string. The string decides both the icon and
 * the activity that opens. There is a single view type, so every row inflates the same layout.
 */
public class RecentActionAdapter extends RecyclerView.Adapter<RecentActionAdapter.MyViewHolder> {
    /**
     * Used to inflate rows, load drawables, show the failure Toast and start the activities that
     * are launched directly. Activity launches made through it add no FLAG_ACTIVITY_NEW_TASK, so
     * they expect an Activity context.
     */
    Context context;
    /**
     * A raw ArrayList that holds the constructor's list reference itself. Reads cast each element
     * to String, so a non-String element would fail the cast at bind or click time.
     */
    ArrayList items;

    /**
     * Stores the list reference without copying it. Later edits by the caller show up only after
     * the caller notifies the adapter, and getItemCount throws if the list is null.
     */
    public RecentActionAdapter(Context context, ArrayList<String> recentActionList) {
        this.context = context;
        this.items = recentActionList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recent_action_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Context.getDrawable(int) exists only from API 21, so both this method and bindIcons are
     * marked as needing Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The element is cast to String before the lookup. A non-String element throws
        // ClassCastException here, outside bindIcons' try block.
        bindIcons((String) items.get(position), holder);
    }

    /**
     * Sets the row's icon from its menu name. The match is exact and case-sensitive, so "recharge"
     * matches nothing while "Recharge" gets ic_recharge_mu. A name with no case leaves the
     * ImageView unchanged, so it keeps the layout's drawable or the one from an earlier bind of
     * this recycled holder.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindIcons(String menuName, MyViewHolder holder) {
        try {
            // Switching on a null string throws NullPointerException, which the catch below turns
            // into a Toast rather than a crash.
            switch (menuName) {
                // The order of cases here differs from the click handler's switch. Only the string
                // values have to agree between the two, never the order.
                case "Within Fund Transfer":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_within_bnb_mu));
                    break;

                case "Outward Fund Transfer":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_other_bank_transfer_mu));
                    break;

                case "FCY Fund Transfer":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.tour_payment));
                    break;

                case "DrukCom":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_drukcom_mu));
                    break;

                case "BT LandLine Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_fixed_line_bt_mu));
                    break;

                case "Samuh":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_samuh_mu));
                    break;

                case "RICB Annutity Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_life_annuity_mu));
                    break;

                case "Voting Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_voting_new));
                    break;

                case "BTPOSTPAIDPAYMENT":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_bt_postpaid_muu));
                    break;

                case "FDRD":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.open_fd_rd));
                    break;

                case "Tcell Postpaid":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_tcell_postpaid_muu));
                    break;

                case "Tax Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_income_tax_mu));
                    break;

                case "Scan & Pay":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_scan_pay_mu));
                    break;

                case "Recharge":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_recharge_mu));
                    break;

                case "RICB Credit Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_ricb_loan_payment_muu));
                    break;

                // "Edupay" and "EducationPayment" both show edu_pay, and in the click handler both
                // open the same fee-payment screen.
                case "Edupay":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.edu_pay));
                    break;

                case "CBSSTOPCHEQUEPAYMENT":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_stop_cheque_mu));
                    break;

                case "NPPF Rent Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_rent_payment_mu));
                    break;

                case "Loan Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_bnb_loan_payment_muu));
                    break;

                case "RICB Life Insurance Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_life_insurance_mu));
                    break;

                case "RICB_RURALINSURANCE":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_rural_life_insurance_old_mu));
                    break;

                case "BT Bngul Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_b_ngul_cash_in_mu));
                    break;

                case "Donation":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_donate));
                    break;

                case "Ethometho Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_etho_metho_digital_mu));
                    break;

                case "NPPF Loan Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_nppf_loan_payment_muu));
                    break;

                case "Request Money":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_request_money_mu));
                    break;

                case "BPC Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_electricity_mu));
                    break;

                case "Tcell LeaseLine":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_leased_line_tc_mu));
                    break;

                case "BT Leaseline Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_enterprise_leased_line_mu));
                    break;

                case "CBSRELESECHEQUEPAYMENT":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_release_cheque_mu));
                    break;

                case "Credit Card Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_credit_card_bill_pay_mu));
                    break;

                case "BT BroadBand Postpaid":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_broadband_mu));
                    break;

                case "Norling Payment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_norling_mu));
                    break;

                case "MIS":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_medium_miscellaneous));
                    break;

                // The try-your-luck icon has its own drawable meant for this recent-actions row.
                case "TryLuckPayment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_try_your_luck_for_recent));
                    break;

                case "EducationPayment":
                    holder.icon.setImageDrawable(context.getDrawable(R.drawable.edu_pay));
                    break;
            }
        } catch (Exception e) {
            // Any failure while binding, such as a drawable id that cannot be resolved, shows a
            // short Toast. The row stays in the list with whatever icon it already had.
            Toast.makeText(context, "Unable to bind view. Try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // One icon per list element. Duplicate names are not merged, so the same action can appear
        // more than once.
        return items.size();
    }

    /**
     * Inner, not static, so the click handler can read the adapter's items and context directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The image that bindIcons fills in for this row.
         */
        ImageView icon;
        /**
         * The clickable container inside the row. Only taps on this LinearLayout reach onClick.
         */
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.recent_action_img);
            layout = itemView.findViewById(R.id.recent_action_layout);

            // The holder listens to its own layout, so one listener object per row reads the
            // position at click time instead of keeping a name captured at bind time.
            layout.setOnClickListener(this);
        }

        /**
         * Opens the screen for the tapped row in two steps. The name is first mapped to an id from
         * 0 to 35, then the id is mapped to an Intent. Example: "Tax Payment" gives id 10, which
         * starts TaxPayment with no extras. An unknown name keeps id -1, matches no launch case,
         * and the tap does nothing.
         */
        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or a
                // layout is pending. items.get(-1) then throws IndexOutOfBoundsException, which
                // the catch only logs.
                String menuName=(String) items.get(getAdapterPosition());
                // -1 is the value for "no known action". No launch case handles it, so unknown
                // names fall through silently.
                int id=-1;
                // A null name throws NullPointerException on this switch. The outer catch prints
                // it and nothing opens.
                switch (menuName) {
                    case "Within Fund Transfer":
                        id=0;
                        break;

                    case "Outward Fund Transfer":
                        id=1;
                        break;

                    case "DrukCom":
                        id=2;
                        break;

                    case "BT LandLine Payment":
                        id=3;
                        break;

                    case "Samuh":
                        id=4;
                        break;

                    case "RICB Annutity Payment":
                        id=5;
                        break;

                    case "Voting Payment":
                        id=6;
                        break;

                    case "BTPOSTPAIDPAYMENT":
                        id=7;
                        break;

                    case "FDRD":
                        id=8;
                        break;

                    case "Tcell Postpaid":
                        id=9;
                        break;

                    case "Tax Payment":
                        id=10;
                        break;

                    case "Scan & Pay":
                        id=11;
                        break;

                    case "Recharge":
                        id=12;
                        break;

                    case "RICB Credit Payment":
                        id=13;
                        break;

                    case "CBSSTOPCHEQUEPAYMENT":
                        id=14;
                        break;

                    case "NPPF Rent Payment":
                        id=15;
                        break;

                    case "Loan Payment":
                        id=16;
                        break;

                    case "RICB Life Insurance Payment":
                        id=17;
                        break;

                    case "RICB_RURALINSURANCE":
                        id=18;
                        break;

                    case "BT Bngul Payment":
                        id=19;
                        break;

                    case "Donation":
                        id=20;
                        break;

                    case "Ethometho Payment":
                        id=21;
                        break;

                    case "NPPF Loan Payment":
                        id=22;
                        break;

                    case "Request Money":
                        id=23;
                        break;

                    case "BPC Payment":
                        id=24;
                        break;

                    case "Tcell LeaseLine":
                        id=25;
                        break;

                    case "BT Leaseline Payment":
                        id=26;
                        break;

                    case "CBSRELESECHEQUEPAYMENT":
                        id=27;
                        break;

                    case "Credit Card Payment":
                        id=28;
                        break;

                    case "BT BroadBand Postpaid":
                        id=29;
                        break;

                    case "Norling Payment":
                        id=30;
                        break;

                    case "MIS":
                        id=31;
                        break;

                    case "TryLuckPayment":
                        id=32;
                        break;

                    case "EducationPayment":
                        id=33;
                        break;

                    // Gets an id separate from "EducationPayment" (33), although both ids launch
                    // the same activity with the same extra.
                    case "Edupay":
                        id=34;
                        break;
                    // The FCY transfer is the last id added, 35, and it opens the tour-payment
                    // screen.
                    case "FCY Fund Transfer":
                        id=35;
                        break;
                }
                // Declared once and assigned in each case, because every branch builds its own
                // target and extras.
                Intent intent;
                // Some cases launch through context.startActivity and others through
                // ActivityUtils.startActivity, which starts from the library's tracked top
                // activity instead of this adapter's context. Ids 0, 1, 4, 6, 8, 10 and 12 add no
                // extra at all.
                switch (id) {
                    case 0:
                        intent = new Intent(context, WithInBnbFundTransfer.class);
                        context.startActivity(intent);
                        break;

                    case 1:
                        intent = new Intent(context, OtherBankFundTransfer.class);
                        context.startActivity(intent);
                        break;

                    case 2:
                        // putExtra returns the Intent, so the target and the redirectTo value are
                        // set in one expression. The RedirectTo enum value travels as a
                        // Serializable extra.
                        intent = new Intent(context, DrukCom.class).putExtra("redirectTo", RedirectTo.DRUK_COM);
                        context.startActivity(intent);
                        break;

                    case 3:
                        intent = new Intent(context, BTLandline.class);
                        // Here the extra is added in a separate statement, with the same effect as
                        // the chained form used in other cases.
                        intent.putExtra("redirectTo",RedirectTo.BT_LANDLINE);
                        // Launched through the helper, so it does not depend on the adapter's
                        // context being an Activity.
                        ActivityUtils.startActivity(intent);
                        break;

                    case 4:
                        intent = new Intent(context, mobileNumber.class);
                        context.startActivity(intent);
                        break;

                    case 5:
                        intent = new Intent(context, LifeAnnuity.class).putExtra("redirectTo", RedirectTo.LIFE_ANNUITY);
                        context.startActivity(intent);
                        break;

                    case 6:
                        intent = new Intent(context, ShowDetails.class);
                        context.startActivity(intent);
                        break;

                    case 7:
                        intent = new Intent(context, BTPostpaid.class);
                        intent.putExtra("redirectTo",RedirectTo.BT_POSTPAID);
                        ActivityUtils.startActivity(intent);
                        break;


                    case 8:
                        intent = new Intent(context, CreateRdTdAccount.class);
                        context.startActivity(intent);
                        break;

                    case 9:
                        intent = new Intent(context, TashiCellPostPaid.class).putExtra("redirectTo", RedirectTo.TASHI_CELL_POST_PAID);
                        context.startActivity(intent);
                        break;

                    case 10:
                        intent = new Intent(context, TaxPayment.class);
                        context.startActivity(intent);
                        break;

                    case 11:
                        // Scan & Pay tags its launch with "comingFrom" set to "mainDashboard"
                        // instead of a redirectTo value.
                        intent = new Intent(context, NewQrActivity.class).putExtra("comingFrom", "mainDashboard");
                        context.startActivity(intent);
                        break;

                    case 12:
                        // Recharge is started with no extras, so the target screen gets none of
                        // the routing values used by the bill-payment cases.
                        intent = new Intent(context, Recharge.class);
                        context.startActivity(intent);
                        break;
                    case 13:
                        // "RICB Credit Payment" is tagged CREDIT_INVESTMENT, the only case where
                        // the RedirectTo name does not echo the menu name.
                        intent = new Intent(context, CreditAndPayment.class).putExtra("redirectTo", RedirectTo.CREDIT_INVESTMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 14:
                        intent = new Intent(context, StopCheque.class).putExtra("redirectTo", RedirectTo.STOP_CHEQUE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 15:
                        intent = new Intent(context, NppfRent.class).putExtra("redirectTo", RedirectTo.NPPF_RENT_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 16:
                        intent = new Intent(context, LoanPaymentDetail.class).putExtra("redirectTo", RedirectTo.LOAN_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 17:
                        intent = new Intent(context, LifeInsurance.class).putExtra("redirectTo", RedirectTo.LIFE_INSURANCE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 18:
                        intent = new Intent(context, RuralLifeInsurance.class).putExtra("redirectTo", RedirectTo.RURAL_LIFE_INSURANCE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 19:
                        intent = new Intent(context, B_Ngul.class).putExtra("redirectTo", RedirectTo.B_NGUL);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 20:
                        intent = new Intent(context, DonationPayment.class).putExtra("redirectTo", RedirectTo.DONATION_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 21:
                        intent = new Intent(context, EMTV.class).putExtra("redirectTo", RedirectTo.EM_TV);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 22:
                        // Nppf receives RedirectTo.NPFF_LOAN_PAYMENT, spelled as the enum constant
                        // is declared.
                        intent = new Intent(context, Nppf.class).putExtra("redirectTo", RedirectTo.NPFF_LOAN_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 23:
                        // Passes an empty String under the redirectTo key rather than a RedirectTo
                        // value, so the receiving screen sees a different extra type from most
                        // other launches.
                        intent = new Intent(context, RequestMoneyDashboard.class).putExtra("redirectTo", "");
                        ActivityUtils.startActivity(intent);
                        break;

                    case 24:
                        intent = new Intent(context, Electricity.class).putExtra("redirectTo", RedirectTo.ELECTRICTY);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 25:
                        intent = new Intent(context, TashiCellFixedLine.class).putExtra("redirectTo", RedirectTo.TASHI_CELL_FIXED_LINE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 26:
                        intent = new Intent(context, BTLeasedLine.class).putExtra("redirectTo", RedirectTo.BT_LEASED_LINE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 27:
                        intent = new Intent(context, ReleaseCheque.class).putExtra("redirectTo", RedirectTo.RELEASE_CHEQUE);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 28:
                        intent = new Intent(context, CreditCard.class).putExtra("redirectTo", RedirectTo.CREDIT_CARD);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 29:
                        intent = new Intent(context, BTBroadband.class).putExtra("redirectTo", RedirectTo.BT_BROADBAND);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 30:
                        intent = new Intent(context, Norling.class).putExtra("redirectTo", RedirectTo.NORLING);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 31:
                        intent = new Intent(context, Miscellaneous.class).putExtra("redirectTo", RedirectTo.MISCELLANEOUS);
                        ActivityUtils.startActivity(intent);
                        break;

                    case 32:
                        // The try-your-luck screen lives in a separate module but is launched the
                        // same way, with its own RedirectTo tag.
                        intent = new Intent(context, TryYourLuck.class).putExtra("redirectTo", RedirectTo.TRYLUCKPAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;

                    // Ids 33 and 34 build identical Intents. Both education names end on the same
                    // screen with EDUPAY_PAYMENT.
                    case 33:
                        intent = new Intent(context, EduPay_FeePayment_Main.class).putExtra("redirectTo", RedirectTo.EDUPAY_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 34:
                        intent = new Intent(context, EduPay_FeePayment_Main.class).putExtra("redirectTo", RedirectTo.EDUPAY_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 35:
                        // Tour payment is the target for "FCY Fund Transfer" and carries
                        // TOUR_PAYMENT.
                        intent = new Intent(context, TourPayment.class).putExtra("redirectTo", RedirectTo.TOUR_PAYMENT);
                        ActivityUtils.startActivity(intent);
                        break;
                }


            } catch (Exception e) {
                // Any failure here, such as a bad position, a null name or a launch that throws,
                // is only printed to the log. The user sees nothing and no screen opens.
                e.printStackTrace();
            }
        }
    }
}
