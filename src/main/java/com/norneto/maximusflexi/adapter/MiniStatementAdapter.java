/*
 * Binds mini-statement entries to list rows. The first time a row is needed, getView inflates the
 * row layout, finds its four TextViews and keeps them in a ViewHolder stored as the row's tag. A
 * recycled row gets its holder back from that tag instead. Either way the row's date, transaction
 * type, amount and debit/credit text are then filled from the entry at that position. The list
 * given to the constructor is held as given, so getCount and getItem read its current contents.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.MiniStatementGS;

import java.util.List;

public class MiniStatementAdapter extends BaseAdapter {

	private Activity activity;
	private List<MiniStatementGS> statementGS;

	public MiniStatementAdapter(Activity activity,
			List<MiniStatementGS> statementGS) {
		this.activity = activity;
		this.statementGS = statementGS;
	}

	@Override
	public int getCount() {
		return statementGS.size();
	}

	@Override
	public Object getItem(int position) {
		return statementGS.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// A null row means no view is available for reuse, so a new row is inflated and its
		// lookups are cached in the holder.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(R.layout.ministatement_detail_list_item,
					null);

			viewHolder.date = (TextView) row
					.findViewById(R.id.tv_mini_statement_date);
			viewHolder.transactionType = (TextView) row
					.findViewById(R.id.tv_mini_statement_transaction_type);
			viewHolder.amount = (TextView) row
					.findViewById(R.id.tv_mini_statement_amount);
			viewHolder.debitCredit = (TextView) row
					.findViewById(R.id.tv_mini_statement_debit_credit);
			row.setTag(viewHolder);
		} else {
			// A recycled row was built by the branch above, whose setTag left its ViewHolder as
			// the tag.
			viewHolder = (ViewHolder) row.getTag();
		}

		MiniStatementGS data = (MiniStatementGS) getItem(position);

		viewHolder.date.setText(data.getDate());
		viewHolder.transactionType.setText(data.getTractionType());
		viewHolder.amount.setText(data.getTransactionAmount());
		viewHolder.debitCredit.setText(data.getDebitCredit());

		return row;
	}

	private class ViewHolder {
		TextView date, transactionType, amount, debitCredit;

	}

}
