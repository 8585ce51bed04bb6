package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.backgroundservice.CreditAndInvestmentTransactionRemoveAsync;
import com.norneto.maximusflexi.getterandsetter.CreditAndInvestmentModel;

import java.util.List;

import org.json.JSONObject;

/**
 * Recent RICB credit and investment (loan repayment) accounts. A row shows the loan account and
 * name. Tapping a row is left to CreditAndPayment's OnItemClickListener, which copies the account
 * into its input.
 */
public class RecentCreditAndInvestmentAdapter extends RecentBillerAdapter {

    public RecentCreditAndInvestmentAdapter(Activity activity, List<CreditAndInvestmentModel> items, LinearLayout listLayout, LinearLayout emptyLayout) {
        super(activity, items, listLayout, emptyLayout);
    }

    @Override
    int layout() {
        return R.layout.recent_credit_investment_list_item;
    }

    @Override
    String customerId(Object item) {
        return ((CreditAndInvestmentModel) item).getCustomer_id();
    }

    @Override
    String id(Object item) {
        return ((CreditAndInvestmentModel) item).getID();
    }

    @Override
    String name(Object item) {
        return ((CreditAndInvestmentModel) item).getName();
    }

    @Override
    void remove(JSONObject request, int position) {
        new CreditAndInvestmentTransactionRemoveAsync(activity, request, position, this).execute();
    }
}
