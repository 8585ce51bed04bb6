package com.norneto.maximusflexi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDetails;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadbandPostpaidDetails;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandlineDetails;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedlineDetails;
import com.norneto.maximusflexi.getterandsetter.BTPostpaidOutstanding;

import java.util.List;

/**
 * Outstanding BT bills (postpaid, landline, leased line, broadband postpaid) with a tick box per
 * bill. The tick is stored in the bill itself (BTPostpaidOutstanding.setChecked), which is what
 * the host's confirm button reads. The host owns a "select all" box: it ticks every bill itself
 * and then calls setIsAllSelected; unticking a single bill here unticks that box again through
 * the host's setAllSelectedFalse().
 */
public class SelectBTPostpaidOutstandingAdapter extends BaseAdapter {

    AppCompatActivity activity;
    /**
     * Held by reference, so ticks made here are seen by the host's own list.
     */
    List bills;
    /**
     * Mirrors the host's select-all box.
     */
    private boolean isAllSelected = false;

    public SelectBTPostpaidOutstandingAdapter(AppCompatActivity activity, List bills) {
        this.activity = activity;
        this.bills = bills;
    }

    /**
     * Called by the host after its select-all box changed. The bills' own flags have already been
     * set by the host, so the following notifyDataSetChanged redraws every tick box from them.
     */
    public void setIsAllSelected(boolean isAllSelected) {
        this.isAllSelected = isAllSelected;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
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
            convertView = inflater.inflate(R.layout.select_bt_bill_payment_details, parent, false);

            holder = new ViewHolder();
            holder.selectBox = (CheckBox) convertView.findViewById(R.id.cb_pay_selection);
            holder.billNumberText = (TextView) convertView.findViewById(R.id.tv_bill_number);
            holder.dueDateText = (TextView) convertView.findViewById(R.id.tv_due_date);
            holder.billAmountText = (TextView) convertView.findViewById(R.id.tv_bill_amount);
            holder.outstandingAmountText = (TextView) convertView.findViewById(R.id.tv_outstanding_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BTPostpaidOutstanding bill = (BTPostpaidOutstanding) getItem(position);

        holder.billNumberText.setText(bill.getBillNumber());
        holder.dueDateText.setText(bill.getDueDate());
        holder.billAmountText.setText(bill.getBillAmount());
        holder.outstandingAmountText.setText(bill.getOutstandingAmount());
        // The box always shows the bill's own flag, so a recycled row never keeps another bill's
        // tick.
        holder.selectBox.setChecked(bill.isChecked());

        // A click listener rather than OnCheckedChangeListener: setChecked above must not count as
        // a user tick.
        holder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                bill.setChecked(checked);
                if (!checked && isAllSelected) {
                    isAllSelected = false;
                    untickSelectAll();
                }
            }
        });
        return convertView;
    }

    /**
     * Unticks the host's select-all box. The four hosts share no supertype for it, so each is
     * named.
     */
    private void untickSelectAll() {
        if (activity instanceof BTBillPaymentDetails) {
            ((BTBillPaymentDetails) activity).setAllSelectedFalse();
        } else if (activity instanceof BTLandlineDetails) {
            ((BTLandlineDetails) activity).setAllSelectedFalse();
        } else if (activity instanceof BTLeasedlineDetails) {
            ((BTLeasedlineDetails) activity).setAllSelectedFalse();
        } else if (activity instanceof BTBroadbandPostpaidDetails) {
            ((BTBroadbandPostpaidDetails) activity).setAllSelectedFalse();
        }
    }

    /**
     * Holds the views of a list item
     */
    private static class ViewHolder {
        CheckBox selectBox;
        TextView billNumberText, dueDateText, billAmountText, outstandingAmountText;
    }
}
