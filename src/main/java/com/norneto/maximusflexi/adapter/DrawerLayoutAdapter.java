/*
 * Adapter for the navigation drawer, where each row shows a DrawerGS title and bitmap icon. On API
 * 23 and above, when the "isHardwareDetected" preference is "true", the row at position 7 becomes
 * a fingerprint toggle. Its switch state and title text come from the "finger_print_enabled"
 * preference. Toggling the switch writes that preference back through BaseApplication and relabels
 * the row. Rows at other positions hide their switch.
 */
package com.norneto.maximusflexi.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.getterandsetter.DrawerGS;
import com.norneto.maximusflexi.session.BaseApplication;

import java.util.List;

public class DrawerLayoutAdapter extends BaseAdapter {
    private Activity activity;
    private List<DrawerGS> gsList;

    public DrawerLayoutAdapter(Activity activity, List<DrawerGS> gsList)
    {
        this.activity=activity;
        this.gsList=gsList;
    }

    @Override
    public int getCount()
    {
        return gsList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return gsList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This holder is replaced by the stored tag when the view is recycled.
        ViewHolder holder=new ViewHolder();
        if(convertView==null)
        {
            LayoutInflater layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=layoutInflater.inflate(R.layout.drawer_list_item, null);
            holder.titleView=(TextView)convertView.findViewById(R.id.tv_drawer_title);
            holder.iconView=(ImageView)convertView.findViewById(R.id.iv_drawer_image);
            holder.switchView = (Switch)convertView.findViewById(R.id.sw_fingerprint_enable_disable);
            convertView.setTag(holder);
        }

        else{
            holder=(ViewHolder) convertView.getTag();
        }

        DrawerGS gs=(DrawerGS)getItem(position);
        // The title is set from the model first, and position 7 may override it further down.
        holder.titleView.setText(gs.getTitle());
        holder.iconView.setImageBitmap(gs.getImage());

        /*
         *  BELOW CODE HANDLES SWITCH BUTTON ENABLING AND DISABLING FOR FINGERPRINT LOGIN
         * */

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Check for Version
            // This check ignores case, while the "finger_print_enabled" comparison on the next
            // line does not. Below API 23, or when the flag is not "true", none of the switch
            // handling runs.
            if (BaseApplication.readPref("isHardwareDetected").equalsIgnoreCase("true")) { // Check for Valid Hardware
                // Comparing first and then passing the result through String.valueOf leaves
                // isEnable as exactly "true" or "false".
                String isEnable = String.valueOf(BaseApplication.readPref("finger_print_enabled").equals("true")); // Switch status
                // The fingerprint toggle is tied to drawer position 7, so reordering the drawer
                // list moves it.
                if (position == 7 && isEnable.equals("true")) {
                    holder.titleView.setText("  Disable Fingerprint");
                    holder.switchView.setVisibility(View.VISIBLE);
                    holder.switchView.setChecked(true);
                } else if (position == 7 && isEnable == "false"){
                    holder.titleView.setText("  Enable Fingerprint");
                    holder.switchView.setVisibility(View.VISIBLE);
                    holder.switchView.setChecked(false);
                } else {
                    // Every row that is not the fingerprint row hides its switch.
                    holder.switchView.setVisibility(View.GONE);
                }
                // The anonymous listener can capture only a final variable, so the holder is
                // copied here.
                final ViewHolder switchHolder = holder;
                // A listener is attached on every bind, even to hidden switches, and it replaces
                // the one set on this recycled view before.
                holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        String fingerPrintStatus;
                        if (isChecked) {
                            switchHolder.titleView.setText("  Disable Fingerprint");
                            fingerPrintStatus = "true";
                        } else {
                            switchHolder.titleView.setText("  Enable Fingerprint");
                            fingerPrintStatus = "false";
                        }
                        // The stored values are "true" or "false", the same form read back above.
                        BaseApplication.writePref("finger_print_enabled", fingerPrintStatus);
                    }
                });
            }
        }
        return convertView;
    }

    private class ViewHolder
    {
        TextView titleView;
        ImageView iconView;
        Switch switchView;
    }
}
