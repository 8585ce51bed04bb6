/*
 * Lists exchange rates, one row per ForexGS with the currency and its buying, selling and TT
 * buying values as supplied by the model. getView inflates forex_list_item only for new views and
 * caches its four TextViews in a ViewHolder tag. Recycled rows take that holder back from the tag.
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
import com.norneto.maximusflexi.getterandsetter.ForexGS;

import java.util.List;

public class ForexAdapter extends BaseAdapter {
    Activity activity;
    List rates;

    public ForexAdapter(Activity activity, List<ForexGS> rates)
    {
        this.activity=activity;
        this.rates = rates;
    }

    @Override
    public int getCount()
    {
        // The row count is the size of the list passed to the constructor.
        return rates.size();
    }

    @Override
    public Object getItem(int position)
    {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This holder is replaced by the stored tag when a recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if(convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.forex_list_item, null);

            holder.currencyView = (TextView)convertView.findViewById(R.id.tv_currency);

            holder.buyingView = (TextView)convertView.findViewById(R.id.tv_buying);
            holder.sellingView = (TextView)convertView.findViewById(R.id.tv_selling);
            // The TT buying column uses the id tt_buying, which has no tv_ prefix unlike the
            // others.
            holder.ttBuyingView = (TextView)convertView.findViewById(R.id.tt_buying);

            convertView.setTag(holder);
        }

        else{
            holder=(ViewHolder) convertView.getTag();
        }

        // All four columns are rewritten on every bind, so recycled rows never show an earlier
        // currency's values.
        ForexGS gs=(ForexGS)getItem(position);
        holder.currencyView.setText(gs.getCurrency());

        holder.buyingView.setText(gs.getBuying());
        holder.sellingView.setText(gs.getSelling());
        holder.ttBuyingView.setText(gs.getTTBuying());

        return convertView;
    }

    private class ViewHolder
    {
        TextView currencyView, buyingView, sellingView, ttBuyingView;
    }
}
