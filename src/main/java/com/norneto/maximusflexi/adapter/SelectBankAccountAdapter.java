package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.BalanceEnquiry;
import com.norneto.maximusflexi.MiniStatement;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.Statement;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadband;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandline;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedLine;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTPostpaid;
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
import com.norneto.maximusflexi.billpayment.TashiCellPostPaid;
import com.norneto.maximusflexi.billpayment.TaxPayment;
import com.norneto.maximusflexi.billpayment.WaterBillPayment;
import com.norneto.maximusflexi.billpayment.nppf.Nppf;
import com.norneto.maximusflexi.billpayment.nppf.NppfRent;
import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositConfirmation;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.more.voting.VotingConfirmation;
import com.norneto.maximusflexi.offlineRequest.BranchForChequeBook;
import com.norneto.maximusflexi.offlineRequest.DebitCardSelectType;
import com.norneto.maximusflexi.request_money.RequestedMoneyPaymentConfirmation;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Account rows (number, status, type, currency) of an account picker.
 *
 * FDAccountNumber, RDAccountNumber and LoanAccount set it on their own list and handle taps
 * themselves, reading getItem/their list. For the shared picker SelectBankAccount the adapter is
 * also the router: SelectBankAccount creates it without keeping it, so the adapter puts itself on
 * the picker's lv_select_bank_account, and a tap opens the screen named by the picker's
 * "redirectTo" extra with the chosen account (the same destinations and extras as
 * RequestMoneySelectBankAccount).
 */
public class SelectBankAccountAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to SelectAccount when read.
     */
    List accounts;

    public SelectBankAccountAdapter(Activity activity, List<SelectAccount> accounts) {
        this.activity = activity;
        this.accounts = accounts;

        if (activity instanceof SelectBankAccount) {
            attachToPicker();
        }
    }

    /**
     * Shows this adapter in SelectBankAccount's list and routes its taps. A SelectBankAccount made
     * with "new" only to call init() has no window, so there is nothing to attach to.
     */
    private void attachToPicker() {
        ListView listView;
        try {
            listView = (ListView) activity.findViewById(R.id.lv_select_bank_account);
        } catch (RuntimeException noWindow) {
            return;
        }
        if (listView == null) {
            return;
        }
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                route((SelectAccount) getItem(position));
            }
        });
    }

    /**
     * Opens the next screen of the picker's flow for the chosen account and closes the picker.
     * Offline, only a toast is shown and the picker stays open.
     */
    private void route(SelectAccount account) {
        if (!Utility.isNetworkConnected(activity)) {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            return;
        }
        Intent hostIntent = activity.getIntent();
        RedirectTo redirectTo = hostIntent == null ? null : (RedirectTo) hostIntent.getSerializableExtra("redirectTo");
        // A picker opened without "redirectTo" has nowhere to go.
        if (redirectTo == null) {
            return;
        }

        // Flows that carry the earlier screen's request in the "data" extra get the chosen account
        // added to it as REMITTERACC, which is what their confirmation screens read.
        switch (redirectTo) {
            case FIXED_DEPOSIT:
                // FixedDepositConfirmation reads "data".
                forwardWithRemitter(account, FixedDepositConfirmation.class, "data");
                return;
            case RECURRING_DEPOSIT:
                // RecurringDepositConfirmation reads "previousData".
                forwardWithRemitter(account, RecurringDepositConfirmation.class, "previousData");
                return;
            case BELL_NOTIFICATION:
                forwardWithRemitter(account, RequestedMoneyPaymentConfirmation.class, "previousData");
                return;
            case VOTING:
                forwardWithRemitter(account, VotingConfirmation.class, "data");
                return;
            default:
                break;
        }

        Class<?> target = screenFor(redirectTo);
        // A target without a screen here (e.g. MERCHANT_PAY) leaves the tap without effect.
        if (target == null) {
            return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("accountNumber", account.getAccountNumber());
        intent.putExtra("accountType", account.getAccountType());
        // BalanceEnquiry reads its mode from "redirectTo"; the others ignore it.
        intent.putExtra("redirectTo", redirectTo);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Screen that continues each flow taking the account as "accountNumber"/"accountType" extras.
     */
    private static Class<?> screenFor(RedirectTo redirectTo) {
        switch (redirectTo) {
            case BALANCE_ENQUIRY:
                return BalanceEnquiry.class;
            case MINI_STATEMENT:
                return MiniStatement.class;
            case STATEMENT:
                return Statement.class;
            case ELECTRICTY:
                return Electricity.class;
            case WATER_BILL:
                return WaterBillPayment.class;
            case DRUK_COM:
                return DrukCom.class;
            case EM_TV:
                return EMTV.class;
            case NORLING:
                return Norling.class;
            case TASHI_CELL_POST_PAID:
                return TashiCellPostPaid.class;
            case DONATION_PAYMENT:
                return DonationPayment.class;
            case TAX_PAYMENT:
                return TaxPayment.class;
            case MISCELLANEOUS:
                return Miscellaneous.class;
            case LOAN_PAYMENT:
                return LoanPaymentDetail.class;
            case CARDLESS_WITHDRAWAL:
                return CardlessWithdrawal.class;
            case CHEQUE_BOOK_REQUEST:
                return BranchForChequeBook.class;
            case DEBIT_CARD_REQUEST:
                return DebitCardSelectType.class;
            case OTHER_BANK_TRANSFER:
                return OtherBankFundTransfer.class;
            case WITHIN_BNB_TRANSFER:
                return WithInBnbFundTransfer.class;
            case NPFF_LOAN_PAYMENT:
                return Nppf.class;
            case NPPF_RENT_PAYMENT:
                return NppfRent.class;
            case CREDIT_CARD:
                return CreditCard.class;
            case CREDIT_INVESTMENT:
                return CreditAndPayment.class;
            case LIFE_INSURANCE:
                return LifeInsurance.class;
            case LIFE_ANNUITY:
                return LifeAnnuity.class;
            case RURAL_LIFE_INSURANCE:
                return RuralLifeInsurance.class;
            case BT_POSTPAID:
                return BTPostpaid.class;
            case BT_BROADBAND:
                return BTBroadband.class;
            case BT_LEASED_LINE:
                return BTLeasedLine.class;
            case BT_LANDLINE:
                return BTLandline.class;
            default:
                return null;
        }
    }

    /**
     * Adds the chosen account as REMITTERACC to the picker's "data" JSON and hands it on under
     * extraKey. A missing or malformed "data" extra shows "Error Occurred" and keeps the picker
     * open.
     */
    private void forwardWithRemitter(SelectAccount account, Class<?> target, String extraKey) {
        try {
            JSONObject data = new JSONObject(activity.getIntent().getStringExtra("data"));
            data.put("REMITTERACC", account.getAccountNumber());
            Intent intent = new Intent(activity, target);
            intent.putExtra(extraKey, data.toString());
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity, "Error Occurred", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    /**
     * The SelectAccount itself; the hosts' own click listeners read it back.
     */
    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.select_bank_account_list_item, parent, false);

            holder = new ViewHolder();
            holder.accountNumberText = (TextView) convertView.findViewById(R.id.tv_account_number);
            holder.accountStatusText = (TextView) convertView.findViewById(R.id.tv_account_status);
            holder.accountTypeText = (TextView) convertView.findViewById(R.id.tv_account_type);
            holder.currencyCodeText = (TextView) convertView.findViewById(R.id.tv_currency_code);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectAccount account = (SelectAccount) getItem(position);

        holder.accountNumberText.setText(account.getAccountNumber());
        holder.accountStatusText.setText(account.getStatus());
        holder.accountTypeText.setText(account.getAccountType());
        holder.currencyCodeText.setText(account.getCurrencyCode());
        return convertView;
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView accountNumberText, accountStatusText, accountTypeText, currencyCodeText;
    }
}
