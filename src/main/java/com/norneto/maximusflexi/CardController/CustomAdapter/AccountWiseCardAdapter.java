/*
 * Feeds a list of card records to an AdapterView, inflating the cardlist_grid_view layout for each
 * row and reusing recycled rows through a holder stored in the view's tag. Each row gets a
 * background picked from the card's type and product, the card number masked by Utility, and a
 * customer name that Utility reads from the hosting activity.
 */
package com.norneto.maximusflexi.CardController.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norneto.maximusflexi.CardController.GetterSetter.AccountWiseCardGS;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.Utility;

import java.util.List;

public class AccountWiseCardAdapter extends BaseAdapter {
    /**
     * Kept by reference, so getCount and getView always read the caller's current list contents.
     */
    List cards;
    Activity context;
    public AccountWiseCardAdapter(Activity context, List<AccountWiseCardGS> cards) {
        this.context=context;
        this.cards=cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so row ids cannot tell items apart.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater li = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters declared on the layout root are
            // not applied.
            convertView = li.inflate(R.layout.cardlist_grid_view, null);

            holder.gridLayout = (LinearLayout) convertView.findViewById(R.id.ll_gridviewdata);
            holder.cardNumberView = (TextView) convertView.findViewById(R.id.tv_card_number);
            holder.customerNameView=(TextView)convertView.findViewById(R.id.tv_customer_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        AccountWiseCardGS cardlist = (AccountWiseCardGS) getItem(position);

        // Both fields are matched case-insensitively. For example, type "visa" with product
        // "credit" takes the third branch, while any unlisted pair, such as VISA with Prepaid,
        // falls to the rupay background. A null from either getter throws here.
        if( (cardlist.getTypeOfCard().equalsIgnoreCase("VISA") && (cardlist.getProduct().equalsIgnoreCase("Debit"))))
        {
            holder.gridLayout.setBackgroundResource(R.drawable.visa_debit);

        }else if((cardlist.getTypeOfCard().equalsIgnoreCase("RUPAY") && (cardlist.getProduct().equalsIgnoreCase("Debit")))){
            holder.gridLayout.setBackgroundResource(R.drawable.rupay);

        }else if((cardlist.getTypeOfCard().equalsIgnoreCase("VISA") && (cardlist.getProduct().equalsIgnoreCase("Credit")))){
            holder.gridLayout.setBackgroundResource(R.drawable.visa_credit);

        }else {
            holder.gridLayout.setBackgroundResource(R.drawable.rupay);
        }
        String maskedCardNumber= Utility.maskAccountNumber(cardlist.getPlainCardNumber());
        holder.cardNumberView.setText(maskedCardNumber);
        // The name comes from the context, not the card record, so every row shows the same name.
        String name=Utility.getName(context);
        holder.customerNameView.setText(name);

        return convertView;

    }

    /**
     * Caches the three child views found at inflation so recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {
        LinearLayout gridLayout;
        TextView cardNumberView;
        TextView customerNameView;
    }
}
