/*
 * Shows blocked contacts, one select_blocked_contact_list row per UnblockContactGS with its name
 * and phone number. The list is held by reference, so changes the caller makes appear once the
 * adapter is notified. Each row's text views are looked up once and cached in the view's tag.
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
import com.norneto.maximusflexi.getterandsetter.UnblockContactGS;

import java.util.List;

public class BlockedContactAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Raw reference to the caller's list. Items are cast back to UnblockContactGS when a row is
     * bound.
     */
    List contacts;

    public BlockedContactAdapter(Activity activity, List<UnblockContactGS> unblockContact) {
        this.activity = activity;
        this.contacts = unblockContact;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Filled and tagged only on first inflation. A recycled row gets its holder back from the
        // tag, and only its text is reset.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) activity.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.select_blocked_contact_list, null);
            viewHolder.phoneNumberView = convertView.findViewById(R.id.tv_mobile_number);
            viewHolder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UnblockContactGS unblockContactGS = (UnblockContactGS) getItem(position);
        viewHolder.nameView.setText(unblockContactGS.getName());
        viewHolder.phoneNumberView.setText(unblockContactGS.getPhoneNumber());
        return convertView;
    }

    private class ViewHolder {

        TextView phoneNumberView, nameView;
    }
}
