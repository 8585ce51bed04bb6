/*
 * Callback interface a caller implements to receive the results of fund-transfer account lookups,
 * with one method per kind of result: account lists, payment categories, a verified name or a
 * beneficiary verification object.
 */
package com.norneto.maximusflexi.fundtransfer;

import com.norneto.maximusflexi.fundtransfer.model.FCYAccount;
import com.norneto.maximusflexi.fundtransfer.model.FCYCategory;
import com.norneto.maximusflexi.fundtransfer.model.FCYToAccountList;
import com.norneto.maximusflexi.fundtransfer.model.FCYVerifyAccount;

import java.util.ArrayList;

public interface AccountNumberCallback {
    void onAccountNumberReceived(ArrayList<FCYAccount> accountNumbers);

    void onToAccountNumberReceived(ArrayList<FCYToAccountList> toAccountLists);
    void onPaymentCategoryReceived(ArrayList<FCYCategory> fcyCategories);
    void onNameVerified(String name);
    void onBeneficiaryFCYAccountVerify(FCYVerifyAccount fcyVerifyAccount);
}
