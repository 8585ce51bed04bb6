/*
 * Feeds a list view with cheque book rows, one per BrowseChequeGS, each showing the start cheque
 * number, the leaves and the issue date. The caller's list is kept by reference as the live
 * backing data, so getCount and getItem read whatever that list holds now. A separate copy of the
 * items is taken at construction. getView inflates a row only when no recycled view is offered,
 * and stores its text views in a holder set as the view's tag, so reused rows skip the
 * findViewById lookups.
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
import com.norneto.maximusflexi.getterandsetter.BrowseChequeGS;

import java.util.ArrayList;
import java.util.List;

public class SelectBrowseChequeAdapter extends BaseAdapter {
    Activity activity;
    List browseCheques;
    /**
     * Filled once in the constructor with the same item references; items the caller later adds to
     * or removes from its list do not show up here.
     */
    List allCheques = new ArrayList();

    public SelectBrowseChequeAdapter(Activity activity, List<BrowseChequeGS> browseChequeGS) {
        this.activity = activity;
        this.browseCheques = browseChequeGS;
        allCheques.addAll(browseChequeGS);
    }

    @Override
    public int getCount() {
        return browseCheques.size();
    }

    @Override
    public Object getItem(int position) {
        return browseCheques.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.browse_cheque_book_list, null);
            holder.startChequeText = (TextView) convertView.findViewById(R.id.tv_start_cheque_number);
            holder.leavesText = (TextView) convertView.findViewById(R.id.tv_leaves);
            holder.issueDateText = (TextView) convertView.findViewById(R.id.tv_issue_date);
            convertView.setTag(holder);
        } else {
            // A recycled view always carries the holder that was tagged on it when it was
            // inflated, so its text views can be reused directly.
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns Object from the raw list, and this cast holds because the constructor
        // only accepts a list of BrowseChequeGS.
        BrowseChequeGS browseChequeGS = (BrowseChequeGS) getItem(position);
        holder.startChequeText.setText(browseChequeGS.getStartCheque());
        holder.leavesText.setText(browseChequeGS.getLeaves());
        holder.issueDateText.setText(browseChequeGS.getIssueDate());
        return convertView;
    }

    private class ViewHolder {
        TextView startChequeText, leavesText, issueDateText;
    }

}
