/*
 * Shows a loan repayment schedule, one row per EmiGS with month, installment, principal paid,
 * interest paid and balance. Values are displayed exactly as the model returns them, with no
 * formatting here. getView inflates the row once per new view and caches its five TextViews in a
 * ViewHolder tag. Recycled rows take that holder back from the tag.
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
import com.norneto.maximusflexi.getterandsetter.EmiGS;

import java.util.List;

public class EmiAdapter extends BaseAdapter {
    Activity activity;
    List items;

    public EmiAdapter(Activity activity, List<EmiGS> items)
    {
        this.activity=activity;
        this.items=items;
    }

    @Override
    public int getCount()
    {
        // One row per schedule entry, in the order the list holds them.
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids cannot tell months apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The new holder is replaced by the stored tag when a recycled view is passed in.
        ViewHolder holder=new ViewHolder();
        if(convertView==null)
        {
            LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the row root's layout parameters are not resolved
            // against the list.
            convertView=inflater.inflate(R.layout.emi_calculator_layout, null);

            holder.monthView=(TextView)convertView.findViewById(R.id.tv_month);
            holder.balanceView=(TextView)convertView.findViewById(R.id.tv_balance);
            holder.interestView=(TextView)convertView.findViewById(R.id.tv_interest_paid);
            holder.principleView=(TextView)convertView.findViewById(R.id.tv_principle_paid);
            holder.installmentView=(TextView)convertView.findViewById(R.id.tv_installment);

            convertView.setTag(holder);
        }

        else{
            holder=(ViewHolder) convertView.getTag();
        }

        // Every column is set on every bind, so a recycled row shows no values left over from its
        // earlier entry.
        EmiGS gs=(EmiGS)getItem(position);
        holder.installmentView.setText(gs.getInstallment());
        holder.principleView.setText(gs.getPrinciplePaid());
        holder.interestView.setText(gs.getInterestPaid());
        holder.balanceView.setText(gs.getBalance());
        holder.monthView.setText(gs.getMonth());

        return convertView;
    }

    private class ViewHolder
    {
        TextView monthView, balanceView, interestView, principleView, installmentView;
    }
}
