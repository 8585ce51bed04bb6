/*
 * Fetches activity history in the background and turns the reply into an expandable list.
 * onPreExecute shows a blocking progress dialog. doInBackground posts the request under the
 * GET_ACTIVITYHISTORY name and keeps the raw reply in a field. onPostExecute closes the dialog and
 * parses the reply into one group per card, each with its own list of entries. It then attaches an
 * ActivityHistoryExpandableAdapter to the list view and opens the first group. A non-success code
 * or any parse error shows a toast and finishes the host activity.
 */
package com.norneto.maximusflexi.ActivityHistory.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.norneto.maximusflexi.ActivityHistory.CustomAdapter.ActivityHistoryExpandableAdapter;
import com.norneto.maximusflexi.ActivityHistory.CustomAdapter.HistoryChildModel;
import com.norneto.maximusflexi.ActivityHistory.CustomAdapter.HistoryGroupModel;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityHistoryAsync extends AsyncTask<String, String, String> {
    private Activity activity;
    private ProgressDialog pDialog;
    private JSONObject requestParam;
    private ExpandableListView expandableListView;
    /**
     * Raw reply, written on the background thread and read in onPostExecute; the String result
     * parameter is always null and goes unused.
     */
    private String data;

    public ActivityHistoryAsync(Activity activity,JSONObject requestParam,ExpandableListView expandableListView){
        this.activity = activity;
        this.requestParam = requestParam;
        this.expandableListView = expandableListView;
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.Loading));
        // Not cancelable, so the user cannot dismiss it before onPostExecute closes it.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... param) {
        data = MakeServiceRequest.postRequest("GET_ACTIVITYHISTORY",requestParam);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (pDialog != null)
            pDialog.dismiss();
        List<HistoryGroupModel> listGroupModel = new ArrayList<HistoryGroupModel>();
        List<List<HistoryChildModel>> listChildModel = new ArrayList<List<HistoryChildModel>>();
        String key = Utility.getEncryptionKey(activity);
        try {
            // A null or empty reply skips everything: the list stays without an adapter, and the
            // screen stays open with no message.
            if(data != null && !data.equalsIgnoreCase("")){
                JSONObject response = new JSONObject(data);
                if(response.getString("ResponseCode").equalsIgnoreCase("00")){
                    String history = response.getString("ActivityHistory");
                    // Segments are separated by "^" and the loop starts at 1, so text before the
                    // first "^" is ignored. For example "H^C1?E1!E2^C2?E3" gives two cards, with
                    // two entries and one entry.
                    String [] historyList = history.split("\\^");
                    for(int i=1;i<historyList.length;i++){
                        HistoryGroupModel groupModel = new HistoryGroupModel();
                        String [] historyOfCard = historyList[i].split("\\?");

                        // Card info is split on "-"; field 0 is the encrypted card number,
                        // decrypted with the key bytes and then masked, and field 3 is the status.
                        String [] cardInfo = historyOfCard[0].split("-");
                        String cardNumber = Utility.maskAccountNumber(new String(Utility.decrypt(cardInfo[0],key.getBytes())));
                        groupModel.setCardNumber(cardNumber);
                        String status = cardInfo[3];
                        groupModel.setStatus(status);
                        listGroupModel.add(groupModel);

                        // Entries for one card are separated by "!", and each must have at least
                        // five "-" fields.
                        String []activityItems = historyOfCard[1].split("!");
                        List<HistoryChildModel> childModels = new ArrayList<>();
                        for(int j=0;j<activityItems.length;j++){
                            HistoryChildModel childModel = new HistoryChildModel();
                            String date = "";
                            String channel = "";
                            String activity = "";
                            String dailyLimit = "";

                            // Field 0 is skipped; fields 1 to 4 are date, channel, activity and
                            // daily limit, in that order.
                            String []item = activityItems[j].split("-");
                            date = item[1];
                            channel = item[2];
                            activity = item[3];
                            dailyLimit = item[4];
                            childModel.setDate(date);
                            childModel.setChannel(channel);
                            childModel.setActivity(activity);
                            childModel.setDailyLimit(dailyLimit);
                            childModels.add(childModel);
                        }
                        // listChildModel is index-aligned with listGroupModel: entry i holds the
                        // rows for card i.
                        listChildModel.add(childModels);

                    }
                    System.out.println("length=="+listChildModel.size());

                    // The adapter is built only after every card parses. One malformed segment
                    // throws into the catch below, which reports it and closes the screen.
                    ActivityHistoryExpandableAdapter expandableAdapter = new ActivityHistoryExpandableAdapter(activity.getApplicationContext(),listGroupModel,listChildModel,expandableListView);
                    // The group indicator is drawn between 0 and 20 pixels from the left edge.
                    expandableListView.setIndicatorBounds(0,20);
                    expandableListView.setAdapter(expandableAdapter);

                    // Opens the first card's group only when at least one card was parsed.
                    if(listGroupModel.size()>0){
                        expandableListView.expandGroup(0);
                    }


                }else {
                    // Any code other than "00" shows the server's ResponseDesc and closes the
                    // screen.
                    Toast.makeText(activity,response.getString("ResponseDesc"),Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

            }
        } catch (Exception e) {
            System.out.print("Exception is "+ e.getMessage());
            Toast.makeText(activity,"Unable to load activity history",Toast.LENGTH_SHORT).show();
            activity.finish();
        }

        super.onPostExecute(result);
    }
}
