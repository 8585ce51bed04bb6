package com.norneto.maximusflexi.billpayment.confirmation;

import android.content.DialogInterface;

/**
 * Negative button: it only dismisses the dialog and changes no data.
 */
class TashiCellConfirmationPostPaid$6 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
