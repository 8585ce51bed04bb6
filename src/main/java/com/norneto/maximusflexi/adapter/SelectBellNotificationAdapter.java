/*
 * Binds each received money request to a row and wires its three buttons to handlers that either
 * leave this screen or change the row in place. Pay and Decline build JSON payloads from the row's
 * fields. Pay hands its payload to the next activity and finishes this one, while Decline runs
 * RequestMoneyDeclineAsync once a dialog confirms it. Edit checks a new amount, stores it on the
 * row object and calls notifyDataSetChanged, so the list and a later Pay both see it. The shared
 * state is the requests list, read through getItem, and the amountFilter instance that every edit
 * dialog reuses.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyDeclineAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.BellNotificationGS;
import com.norneto.maximusflexi.request_money.RequestMoneyConfirmationNew;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Money requests received by this customer (RequestMoneyBellAsync, "RequestMoneyDashBoard"). Each
 * row offers the same three actions as the request rows of Reward.adapter.NotificationAdapter:
 * Pay opens RequestMoneyConfirmationNew (account + TPIN), Decline sends the refusal with a remark
 * through RequestMoneyDeclineAsync, and Edit changes the amount that Pay will offer.
 */
public class SelectBellNotificationAdapter extends BaseAdapter {

    /**
     * Serves as the Context for inflation, dialogs, toasts and intents, and pay finishes it, so it
     * must be the activity that hosts this list.
     */
    Activity activity;
    /**
     * Held by reference; each row is cast to BellNotificationGS when read. An edited amount is
     * written back into the row (setAmount), so Pay uses it.
     */
    List requests;

    /**
     * The list is stored as given, not copied, so outside changes to it appear after the next
     * notifyDataSetChanged.
     */
    public SelectBellNotificationAdapter(Activity activity, List<BellNotificationGS> requests) {
        this.activity = activity;
        this.requests = requests;
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with a request if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Views are looked up only for a new row; a recycled row reuses the ViewHolder kept in its
        // tag, which works because every row uses the same layout.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bell_notification_details, parent, false);

            holder = new ViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
            holder.requesterNameText = (TextView) convertView.findViewById(R.id.tv_requester_name);
            holder.requestedAmountText = (TextView) convertView.findViewById(R.id.tv_requested_amount);
            holder.validUptoText = (TextView) convertView.findViewById(R.id.tv_valid_upto);
            holder.mobileNumberText = (TextView) convertView.findViewById(R.id.tv_mobilenumber);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_benificiary_account);
            holder.referenceNumberText = (TextView) convertView.findViewById(R.id.tv_referencenumber);
            holder.remitterNameText = (TextView) convertView.findViewById(R.id.tv_remitter_name);
            holder.remarkLayout = (LinearLayout) convertView.findViewById(R.id.ll_remark);
            holder.remarkText = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.payButton = (Button) convertView.findViewById(R.id.btn_pay);
            holder.declineButton = (Button) convertView.findViewById(R.id.btn_decline);
            holder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below hold this row's object itself, not its
        // position, and an edit or payment acts on that object.
        final BellNotificationGS request = (BellNotificationGS) getItem(position);

        holder.dateText.setText(request.getDate());
        // The requester is the one to be paid, so the beneficiary fields describe them.
        holder.requesterNameText.setText(request.getName());
        // Only the display is formatted; Pay and Decline send the raw string from getAmount.
        holder.requestedAmountText.setText("Nu. " + Utility.rupeeFormat(request.getAmount()));
        holder.validUptoText.setText("Valid Upto " + request.getValidUpto());
        holder.mobileNumberText.setText(request.getMobileNumber());
        holder.accountText.setText(request.getBeneficaryAccount());
        holder.referenceNumberText.setText(request.getReferenceNumber());
        holder.remitterNameText.setText(request.getRemitterName());

        // The server sends the text "null" for a request made without a remark.
        String remark = request.getRemark();
        // For example, a remark of "  " or "NULL" hides the remark row. Both branches set
        // visibility explicitly because a recycled row may still carry the previous row's state.
        if (remark == null || remark.trim().isEmpty() || remark.equalsIgnoreCase("null")) {
            holder.remarkText.setText("");
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkText.setText(remark);
            holder.remarkLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are set on every bind because rows are recycled.
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(request);
            }
        });
        holder.declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDecline(request);
            }
        });
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAmount(request);
            }
        });
        return convertView;
    }

    /**
     * Opens the payment confirmation with the keys RequestMoneyConfirmationNew reads, and closes
     * this list.
     */
    private void pay(BellNotificationGS request) {
        // JSONObject.put can throw a checked JSONException; any failure here shows a toast and
        // leaves this list open.
        try {
            JSONObject payload = new JSONObject();
            payload.put("TXNAMT", request.getAmount());
            // The request's own reference number, which the payment settles.
            payload.put("ReferenceNumber", request.getReferenceNumber());
            payload.put("BenificiaryMobileNumber", request.getMobileNumber());
            payload.put("BENIFICIARYACC", request.getBeneficaryAccount());
            payload.put("BenificiaryNickName", request.getName());
            // Passed exactly as stored, including the text "null" that the row hides.
            payload.put("Remark", request.getRemark());

            Intent intent = new Intent(activity, RequestMoneyConfirmationNew.class);
            // SelectBankAccountAdapter routes this same value to
            // RequestedMoneyPaymentConfirmation.
            intent.putExtra("redirectTo", RedirectTo.BELL_NOTIFICATION);
            intent.putExtra("data", payload.toString());
            activity.startActivity(intent);
            // Finishing removes the list from the back stack, so Back from the confirmation does
            // not return here.
            activity.finish();
        } catch (Exception e) {
            Toast.makeText(activity, "Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for an optional remark, then sends the decline. RequestMoneyDeclineAsync opens the
     * notification screen on "00".
     */
    private void confirmDecline(final BellNotificationGS request) {
        View dialogView = View.inflate(activity, R.layout.dailog_edittext, null);
        // Read only when Yes is pressed, so whatever it holds then is sent as the remark, and it
        // may be empty.
        final EditText remarkInput = (EditText) dialogView.findViewById(R.id.etComments);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With cancelable false, only Yes or No closes the dialog; Back and outside taps do not.
        builder.setMessage("Do you want to Decline the Request ?").setCancelable(false);
        builder.setView(dialogView);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Dismissed before the network check, so when offline the user sees only the toast
                // and must tap Decline again.
                dialog.dismiss();
                if (!Utility.isNetworkConnected(activity)) {
                    Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject payload = new JSONObject();
                try {
                    // Same keys as the decline in NotificationAdapter: IsPayment "false" tells
                    // RequestMoneyPayment that this is a refusal, not a payment.
                    payload.put("IsPayment", "false");
                    payload.put("DeviceID", Utility.getDeviceId(activity));
                    payload.put("REFERENCENUMBER", request.getReferenceNumber());
                    payload.put("BENIFICIARYMOBILENUMBER", request.getMobileNumber());
                    payload.put("TXNAMT", request.getAmount());
                    payload.put("REMITTERNAME", Utility.getName(activity));
                    payload.put("BENIFICIARYACC", request.getBeneficaryAccount());
                    payload.put("Remark", remarkInput.getText().toString());
                    payload.put("BenificiaryNickName", request.getName());
                    // The payer's own number comes from the local database, not from the request.
                    payload.put("MobileNumber", new DatabaseHelper(activity).getPhoneNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new RequestMoneyDeclineAsync(activity, payload).execute();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Lets the payer change the amount before paying. A blank or zero amount is refused and the
     * dialog stays open.
     */
    private void editAmount(final BellNotificationGS request) {
        View dialogView = View.inflate(activity, R.layout.requested_amount, null);
        final EditText amountInput = (EditText) dialogView.findViewById(R.id.etComments);
        // The filter is set before setText, and EditText filters also apply to setText, so a
        // stored amount that breaks the pattern, such as one with a comma, would appear as an
        // empty field.
        amountInput.setFilters(new InputFilter[]{amountFilter});
        amountInput.setText(request.getAmount());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Edit Amount").setCancelable(false);
        builder.setView(dialogView);
        // The positive button is wired after show() so that a rejected amount keeps the dialog
        // open.
        builder.setPositiveButton("Yes", null);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.show();
        // Setting the listener on the button itself replaces the default handler, which would
        // always dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before any check; this trimmed text is what gets stored.
                String entered = amountInput.getText().toString().trim();
                if (entered.isEmpty()) {
                    Toast.makeText(activity, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The filter allows text such as "5." that still parses (to 5.0). A value that
                // fails to parse counts as 0 and is refused together with "0" or "0.00".
                double value;
                try {
                    value = Double.parseDouble(entered);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    Toast.makeText(activity, "Invalid Amount!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The typed string is stored, not the parsed double, so "5." stays "5.";
                // notifyDataSetChanged then redraws the rows with the new formatted amount.
                request.setAmount(entered);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Up to 9 digits before the point and 2 after, as in NotificationAdapter.
     */
    private final InputFilter amountFilter = new InputFilter() {
        // Builds the text as it would read after the edit by splicing the new characters into
        // dest. Returning null accepts the edit; returning the replaced range of dest rejects it.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // An empty result is allowed so the field can be cleared. Example: "123.4" plus "5"
            // gives "123.45", which matches and is accepted; one more "6" gives "123.456", which
            // is rejected.
            if (builder.length() == 0 || builder.toString().matches("[0-9]{1,9}(\\.[0-9]{0,2})?")) {
                return null;
            }
            // For a plain insertion this range is empty, so nothing is added; for a replacement or
            // deletion the old characters stay.
            return dest.subSequence(dstart, dend);
        }
    };

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView dateText, requesterNameText, requestedAmountText, validUptoText, mobileNumberText,
                accountText, referenceNumberText, remitterNameText, remarkText;
        LinearLayout remarkLayout;
        Button payButton, declineButton, editButton;
    }
}
