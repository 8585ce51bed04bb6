package com.norneto.maximusflexi.billpayment.confirmation;

import android.content.DialogInterface;
import android.content.Intent;

import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.enums.ComingFrom;

import org.json.JSONException;

/**
 * Positive button of a dialog. activity must be set before the dialog can be clicked.
 */
class TashiCellConfirmationPostPaid$5 implements DialogInterface.OnClickListener {
    TashiCellConfirmationPostPaid activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        try {
            // Stores the currently typed amount as TXNAMT.
            activity.previousData.put("TXNAMT", activity.amountField.getText().toString());
            Intent intent = new Intent(activity, Mpin.class);
            intent.putExtra("comingFrom", ComingFrom.TASHI_CELL_POST_PAID);
            intent.putExtra("data", activity.previousData.toString());
            activity.startActivity(intent);
            // Finishing here means going back from the Mpin screen skips this confirmation.
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
