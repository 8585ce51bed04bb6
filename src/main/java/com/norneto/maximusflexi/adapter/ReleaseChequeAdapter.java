package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.ChequeBookReleaseAsync;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ReleaseChequeGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

import org.json.JSONObject;

/**
 * Stop-payment instructions that can be lifted (RELESECHEQUEPAYMENTLIST). Each row's Release
 * button asks for confirmation and sends CHEQUEBOOKRELESE through ChequeBookReleaseAsync, which
 * shows the server's answer and closes the ReleaseCheque screen.
 */
public class ReleaseChequeAdapter extends BaseAdapter {

    Activity activity;
    /**
     * Held by reference; each row is cast to ReleaseChequeGS when read.
     */
    List cheques;
    /**
     * The request that fetched this list (account chosen in ReleaseCheque's spinner and its
     * type). It is copied, never changed, when a release is built.
     */
    JSONObject listRequest;

    public ReleaseChequeAdapter(Activity activity, List cheques, JSONObject listRequest) {
        this.activity = activity;
        this.cheques = cheques;
        this.listRequest = listRequest;
    }

    @Override
    public int getCount() {
        return cheques.size();
    }

    @Override
    public Object getItem(int position) {
        return cheques.get(position);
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
            convertView = inflater.inflate(R.layout.release_cheque_list, parent, false);

            holder = new ViewHolder();
            holder.txnRefNoText = (TextView) convertView.findViewById(R.id.tv_txn_ref_no);
            holder.stopPaymentNoText = (TextView) convertView.findViewById(R.id.tv_stop_payment_no);
            holder.startChequeNoText = (TextView) convertView.findViewById(R.id.tv_start_cheque_number);
            holder.endChequeNoText = (TextView) convertView.findViewById(R.id.tv_end_cheque_no);
            holder.effectiveDateText = (TextView) convertView.findViewById(R.id.tv_effective_date);
            holder.releaseButton = (Button) convertView.findViewById(R.id.tv_release);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReleaseChequeGS cheque = (ReleaseChequeGS) getItem(position);

        holder.txnRefNoText.setText(cheque.getTxnRefNo());
        holder.stopPaymentNoText.setText(cheque.getStopPaymentNo());
        holder.startChequeNoText.setText(cheque.getStartChequeNo());
        holder.endChequeNoText.setText(cheque.getEndChequeNo());
        holder.effectiveDateText.setText(cheque.getEffectiveDate());
        // tv_expiry_date is left with the layout's text: the list reply carries no expiry date.

        // Set on every bind because rows are recycled.
        holder.releaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRelease(cheque);
            }
        });
        return convertView;
    }

    /**
     * Yes/No dialog before the release; offline only shows a toast.
     */
    private void confirmRelease(final ReleaseChequeGS cheque) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Release Cheque")
                .setMessage("Do you want to release cheque " + cheque.getStartChequeNo() + " - " + cheque.getEndChequeNo() + " ?")
                .setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (Utility.isNetworkConnected(activity)) {
                    release(cheque);
                } else {
                    Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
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
     * Builds the CHEQUEBOOKRELESE request: the list request's account fields, a fresh reference
     * number, and the stop instruction of the row under the key names StopCheque sends and the
     * list reply uses.
     */
    private void release(ReleaseChequeGS cheque) {
        JSONObject request = new JSONObject();
        try {
            if (listRequest != null) {
                request = new JSONObject(listRequest.toString());
            }
            DatabaseHelper db = new DatabaseHelper(activity);
            request.put("DeviceID", Utility.getDeviceId(activity));
            request.put("MobileNumber", db.getPhoneNumber());
            request.put("CUST_AC_NO", db.getAccountNumber().get(0));
            request.put("ReferenceNumber", Utility.generateReferenceId());

            request.put("stop_payment_no", cheque.getStopPaymentNo());
            request.put("ChequeStartNumber", cheque.getStartChequeNo());
            request.put("ChequeEndNumber", cheque.getEndChequeNo());
            request.put("TRN_REF_NO", cheque.getTxnRefNo());
            request.put("EFFECTIVE_DATE", cheque.getEffectiveDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ChequeBookReleaseAsync(activity, request).execute();
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        TextView txnRefNoText, stopPaymentNoText, startChequeNoText, endChequeNoText, effectiveDateText;
        Button releaseButton;
    }
}
