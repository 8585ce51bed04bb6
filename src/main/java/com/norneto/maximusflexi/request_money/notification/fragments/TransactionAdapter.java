/*
 * Binds transaction notification records to RecyclerView rows, turning each record's raw fields
 * into display text for amount, date and time, from and to accounts, journal number, remark, RRN,
 * a Paid or Received label and the transaction type. The record's column1 decides direction: "DR"
 * in any case is a debit, and anything else, including null, is shown as a credit for most fields.
 * onBindViewHolder first fills every view with default text. When the transaction type has the
 * form "<type>:<detail>" or is a known type, it then overwrites the account views with
 * type-specific text. TransactionViewHolder looks up the nine row views once per holder, and the
 * holder is reused across rows.
 */
package com.norneto.maximusflexi.request_money.notification.fragments;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.request_money.notification.model.TransactionNotification;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;
import java.util.Objects;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter;
     * getItemCount and onBindViewHolder read it directly.
     */
    private List<TransactionNotification> transactions;

    public TransactionAdapter(List<TransactionNotification> transactions) {
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction,
                parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {

        TransactionNotification transaction = transactions.get(position);

        // Handle null safely
        if (transaction == null) {
            // Every view is cleared because holders are recycled; without this a null entry would
            // still show the previous row's text.
            holder.amountText.setText("");
            holder.dateTimeText.setText("");
            holder.fromAccountText.setText("");
            holder.toAccountText.setText("");
            holder.txnDetailsText.setText("");
            holder.remarksText.setText("");
            holder.rrnText.setText("");
            holder.crDrText.setText("");
            holder.txnTypeText.setText("");
            return;
        }


        // A null column1 becomes "", which fails every "DR" and "CR" test below, so a null
        // direction is shown as a credit (plus sign, green, Received), except in the Inward QR
        // Payment branches, which test for "CR" explicitly and so take the other path.
        String column1 = transaction.column1 != null ? transaction.column1 : "";


        // Amount
        String sign = column1.equalsIgnoreCase("DR") ? "- " : "+ ";
        // A null amount shows as zero; e.g. a DR record with amount "150.00" reads "- Nu. 150.00"
        // in red, and a CR record reads "+ Nu. 150.00" in green rgb(0,128,0).
        String amount = "Nu. " + (transaction.transactionAmount != null ?
                transaction.transactionAmount : "0");
        holder.amountText.setText(sign + amount);
        holder.amountText.setTextColor(column1.equalsIgnoreCase("DR") ? Color.RED : Color.rgb(0,128,0));

        // Date + Time
        String date = transaction.tXNDATE != null ? transaction.tXNDATE : "";
        // Missing parts become empty, so a record with neither date nor time still shows ", ".
        String time = transaction.tXNTIME != null ? transaction.tXNTIME : "";
        holder.dateTimeText.setText(date + ", " + time);

        // Account Logic
        String fromText;
        // Default account text: debits show the masked source account as from and the beneficiary
        // plus bank name as to; credits show the remitter plus bank as from and the masked
        // destination account as to; null fields become "" through Objects.toString.
        String toText;

        if (column1.equalsIgnoreCase("DR")) {
            fromText = Utility.maskAccountNumberForAddBeneficiary(
                    Objects.toString(transaction.fROMACCOUNT, ""));
            toText = Objects.toString(transaction.bENEFICIARYNAME, "") + ", "
                    + Objects.toString(transaction.BANKNAME, "");
        } else {
            fromText = Objects.toString(transaction.rEMITTER_NAME, "") + ", "
                    + Objects.toString(transaction.BANKNAME, "");
            toText = Utility.maskAccountNumberForAddBeneficiary(
                    Objects.toString(transaction.tOACCOUNT, ""));
        }

        holder.fromAccountText.setText(fromText);
        holder.toAccountText.setText(toText);

        // Journal & Remark
        holder.txnDetailsText.setText(Objects.toString(transaction.jrnlNo, ""));
        holder.remarksText.setText(Objects.toString(transaction.remark, ""));

        // RRN
        holder.rrnText.setText(Objects.toString(transaction.rRNo, ""));

        // CR/DR Label
        holder.crDrText.setText(column1.equalsIgnoreCase("DR") ? "Paid" : "Received");

        // Transaction Type
        String txnType = (transaction.tRANSACTIONTYPE != null)
                ? transaction.tRANSACTIONTYPE
                : "";

        // The raw type is shown first; the colon branch below may replace it with just the part
        // before the colon.
        holder.txnTypeText.setText(txnType);

        // Type given as "<type>:<detail>"
        if (!txnType.isEmpty() && txnType.contains(":")) {

            // Limit 2 splits only at the first colon, e.g. "Open RD:12 Months:X" gives "Open RD"
            // and "12 Months:X"; since the string contains a colon the array always has two
            // entries, and part2 may be empty, e.g. "Open RD:" gives "".
            String[] txnParts = txnType.split(":", 2);
            String part1 = txnParts[0].trim();
            String part2 = txnParts.length > 1 ? txnParts[1].trim() : "";

            if (txnParts.length == 2) {

                if (!part1.isEmpty()) {
                    // A blank prefix such as ":detail" keeps the full raw type text.
                    holder.txnTypeText.setText(part1);
                }


                // Generic detail handling: for debits the detail replaces the bank name after the
                // beneficiary; for credits the to text is reset to the masked destination account.
                // The type checks below can overwrite this.
                if (!part2.isEmpty()) {
                    if (column1.equalsIgnoreCase("DR")) {
                        holder.toAccountText.setText(
                                Objects.toString(transaction.bENEFICIARYNAME, "") + ", " + part2);
                    } else {
                        holder.toAccountText.setText(
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.tOACCOUNT, "")
                                ));
                    }
                }

                if (!part1.isEmpty()) {

                    // Two if-chains run one after the other on part1; for Loan Payment both match,
                    // and the second chain sets the to text last, so its value is the one shown.
                    if (part1.equalsIgnoreCase("Loan Payment")) {

                        String finalValue = column1.equalsIgnoreCase("DR")
                                ? Objects.toString(transaction.tOACCOUNT, "") + ", " + part2
                                : "";

                        holder.toAccountText.setText(finalValue);

                    } else if (part1.equalsIgnoreCase("QR Payment") && column1.equalsIgnoreCase("DR")) {

                        // QR Payment debits prefer the beneficiary name and fall back to the
                        // masked destination account when it is empty, then append the bank name;
                        // QR Payment credits keep the text set above.
                        String beneficiary = Objects.toString(transaction.bENEFICIARYNAME, "");

                        String finalValue = (!beneficiary.isEmpty() ? beneficiary : Utility.maskAccountNumberForAddBeneficiary(Objects.toString(transaction.tOACCOUNT, ""))) + ", " + Objects.toString(transaction.BANKNAME, "");

                        holder.toAccountText.setText(finalValue);


                    } else if (part1.equalsIgnoreCase("Open RD")) {

                        // Open RD applies to both directions and shows the masked destination
                        // account plus the detail; Open FD does the same only for debits.
                        String finalValue =
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.tOACCOUNT, ""))
                                        + ", " + part2;

                        holder.toAccountText.setText(finalValue);

                    } else if (part1.equalsIgnoreCase("Open FD") && column1.equalsIgnoreCase("DR")) {

                        String finalValue =
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.tOACCOUNT, ""))
                                        + ", " + part2;

                        holder.toAccountText.setText(finalValue);


                    } else if (part1.equalsIgnoreCase("FundTransfer")) {

                        // The names are crossed: fromValue is written to the to view and toValue
                        // to the from view, so a debit shows the masked destination plus bank as
                        // to and the masked source as from.
                        String fromValue, toValue;

                        if (column1.equalsIgnoreCase("DR")) {
                            // DR → to = account + bank
                            fromValue = Utility.maskAccountNumberForAddBeneficiary(
                                    Objects.toString(transaction.tOACCOUNT, ""))
                                    + ", " + Objects.toString(transaction.BANKNAME, "");

                            // FROM → masked source account
                            toValue =
                                    Utility.maskAccountNumberForAddBeneficiary(
                                            Objects.toString(transaction.fROMACCOUNT, "")
                                    );

                        } else {
                            // CR → to = masked account, from = account + bank

                            fromValue =
                                    Utility.maskAccountNumberForAddBeneficiary(
                                            Objects.toString(transaction.tOACCOUNT, "")
                                    );
                            toValue = Utility.maskAccountNumberForAddBeneficiary(
                                    Objects.toString(transaction.fROMACCOUNT, ""))
                                    + ", " + Objects.toString(transaction.BANKNAME, "");

                        }

                        // For a credit this shows the masked destination account as to, and the
                        // masked source account plus bank name as from.
                        holder.toAccountText.setText(fromValue);
                        holder.fromAccountText.setText(toValue);
                    }

                    if (part1.equalsIgnoreCase("Loan Payment")) {
                        // Final Loan Payment text: debits show the destination account unmasked
                        // with no detail, and credits show the masked destination account.
                        String finalValue = column1.equalsIgnoreCase("DR")
                                ? Objects.toString(transaction.tOACCOUNT, "")
                                : Utility.maskAccountNumberForAddBeneficiary(Objects.toString(transaction.tOACCOUNT, ""));
                        holder.toAccountText.setText(finalValue);
                    } else if (part1.equalsIgnoreCase("Inward QR Payment")) {
                        // Inward QR Payment matches only in this second chain. With column1 "CR",
                        // the from view gets the masked source plus detail and the to view the
                        // masked destination. With any other direction, the to view gets the
                        // masked source plus detail and the from view the masked destination.
                        String fromValue, toValue;

                        if (column1.equalsIgnoreCase("CR")) {
                            // CR → from = account + detail
                            fromValue =
                                    Utility.maskAccountNumberForAddBeneficiary(
                                            Objects.toString(transaction.tOACCOUNT, "")
                                    );
                            toValue = Utility.maskAccountNumberForAddBeneficiary(
                                    Objects.toString(transaction.fROMACCOUNT, ""))
                                    + ", " + part2;

                        } else {

                            // to = account + detail
                            fromValue =
                                    Utility.maskAccountNumberForAddBeneficiary(
                                            Objects.toString(transaction.fROMACCOUNT, "")
                                    ) + ", " + part2;
                            toValue =
                                    Utility.maskAccountNumberForAddBeneficiary(
                                            Objects.toString(transaction.tOACCOUNT, "")
                                    );

                        }

                        holder.toAccountText.setText(fromValue);
                        holder.fromAccountText.setText(toValue);
                    }
                }

            }

        } else {

            // Without a colon, only Loan Payment and Inward QR Payment change the account text, by
            // the same rules as the colon branch but with no detail to append; other types keep
            // the defaults.
            if (!txnType.isEmpty()) {
                if (txnType.equalsIgnoreCase("Loan Payment")) {
                    String finalValue = column1.equalsIgnoreCase("DR")
                            ? Objects.toString(transaction.tOACCOUNT, "")
                            : Utility.maskAccountNumberForAddBeneficiary(Objects.toString(transaction.tOACCOUNT, ""));
                    holder.toAccountText.setText(finalValue);
                } else if (txnType.equalsIgnoreCase("Inward QR Payment")) {
                    String fromValue, toValue;

                    if (column1.equalsIgnoreCase("CR")) {
                        fromValue =
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.tOACCOUNT, "")
                                );
                        toValue = Utility.maskAccountNumberForAddBeneficiary(
                                Objects.toString(transaction.fROMACCOUNT, ""));

                    } else {

                        fromValue =
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.fROMACCOUNT, "")
                                );
                        toValue =
                                Utility.maskAccountNumberForAddBeneficiary(
                                        Objects.toString(transaction.tOACCOUNT, "")
                                );

                    }

                    // Names are crossed here too: for "CR" the to view shows the masked
                    // destination and the from view the masked source, and otherwise the two are
                    // swapped.
                    holder.toAccountText.setText(fromValue);
                    holder.fromAccountText.setText(toValue);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count follows in-place changes once the
        // adapter is notified.
        return transactions.size();
    }


    // ================= ViewHolder =================
    static class TransactionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row views are looked up once in the constructor, so binding does no findViewById per
         * row.
         */
        TextView amountText, dateTimeText, fromAccountText, toAccountText,
                txnDetailsText, remarksText, rrnText, crDrText, txnTypeText;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids must exist in the item_transaction layout that onCreateViewHolder
            // inflates.
            amountText = itemView.findViewById(R.id.tvAmount);
            dateTimeText = itemView.findViewById(R.id.tvDateTime);
            fromAccountText = itemView.findViewById(R.id.tvFromAcc);
            toAccountText = itemView.findViewById(R.id.tvToAcc);
            txnDetailsText = itemView.findViewById(R.id.tvTxnDetails);
            remarksText = itemView.findViewById(R.id.tvRemarks);
            rrnText = itemView.findViewById(R.id.tvRrn);
            crDrText = itemView.findViewById(R.id.tvCrDr);
            txnTypeText = itemView.findViewById(R.id.tvtxnType);
        }
    }
}
