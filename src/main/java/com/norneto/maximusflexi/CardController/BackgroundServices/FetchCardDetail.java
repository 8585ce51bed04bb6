/*
 * Loads a customer's cards and shows each card as a group with one child row in an expandable
 * list. doInBackground posts the request to "GET_CARDDETAILS". onPostExecute splits the
 * CardDetails string into caret-separated cards and each card into dash-separated fields. The
 * first field of each card is decrypted with the app's encryption key to give the group id, and
 * generateChild turns the later fields, most of them label*value pairs, into the child row. The
 * screen is closed on a failure code, an empty reply or a decrypt error.
 */
package com.norneto.maximusflexi.CardController.BackgroundServices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.norneto.maximusflexi.CardController.CustomAdapter.CardListExpandableAdapter;
import com.norneto.maximusflexi.CardController.GetterSetter.ChildInfo;
import com.norneto.maximusflexi.CardController.GetterSetter.GroupInfo;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCardDetail extends AsyncTask<String, String, String> {

    private Activity activity;
    private String data;
    private JSONObject requestParam;
    private ProgressDialog pDialog;
    private ExpandableListView listView;

    public FetchCardDetail(Activity activity, JSONObject jsonObject, ExpandableListView listView) {
        this.activity = activity;
        this.requestParam = jsonObject;
        this.listView = listView;
    }

    @Override
    protected String doInBackground(String... strings) {

        data = MakeServiceRequest.postRequest("GET_CARDDETAILS", requestParam);

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        if (pDialog != null) {
            pDialog.dismiss();
        }

        if (data != null && !data.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                    List<GroupInfo> list = new ArrayList<>();

                    // split takes a regex, so the caret is escaped. The loop starts at index 1, so
                    // the segment before the first caret is skipped; a value of the form "h^c1^c2"
                    // gives two cards, c1 and c2.
                    String[] cards = jsonObject.getString("CardDetails").split("\\^");
                    String keyForEncryption = Utility.getEncryptionKey(activity);
                    for (int i = 1; i < cards.length; i++) {
                        String card = cards[i];
                        String[] specificCardDetails = card.split("-");

                        GroupInfo groupInfo = null;
                        try {
                            // Field 0 is decrypted with the key's bytes to give the id. Fields 3
                            // and 1 become the group's other two constructor arguments.
                            String cId = new String(Utility.decrypt(specificCardDetails[0], keyForEncryption.getBytes()));
                            List<ChildInfo> childList = new ArrayList<>();
                            ChildInfo childInfo = generateChild(specificCardDetails);
                            childList.add(childInfo);
                            groupInfo = new GroupInfo(cId, specificCardDetails[3], specificCardDetails[1]);
                            groupInfo.setChildInfoList(childList);

                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.finish();
                        }

                        list.add(groupInfo);
                    }
                    // The adapter also receives the list view, and it is set even when no card was
                    // read.
                    CardListExpandableAdapter adapter = new CardListExpandableAdapter(activity, list, listView);
                    listView.setAdapter(adapter);
                    // Only the first group is expanded, and only when at least one card was read.
                    if (list.size() > 0) {
                        adapter.expandAndCollapse(0);
                    }
                } else {
                    // On a failure code, the service message is shown and the activity is closed.
                    Toast.makeText(activity, jsonObject.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Maps one card's dash-separated fields to a ChildInfo. Fields 4 and 5 are used as they are.
     * Fields 6 to 11 are label*value pairs, and only the part after the asterisk is kept; "A*B"
     * gives "B". A field without an asterisk throws ArrayIndexOutOfBoundsException, which the
     * caller's catch handles.
     */
    private ChildInfo generateChild(String[] cardDetails) {

        String cardId = cardDetails[4];
        String cardProdType = cardDetails[5];
        String resCode = cardDetails[6].split("\\*")[1];
        String cardHolderName = cardDetails[9].split("\\*")[1];
        String baseCurrencyCode = cardDetails[7].split("\\*")[1];
        String expiryDate = cardDetails[10].split("\\*")[1];
        String cardStatus = cardDetails[8].split("\\*")[1];
        String availableBalance = cardDetails[11].split("\\*")[1];

        // The arguments follow the ChildInfo constructor order, not the field order, so field 7 is
        // passed first and field 11 last.
        return new ChildInfo(baseCurrencyCode, expiryDate, cardId, cardProdType, resCode, cardHolderName, cardStatus, availableBalance);
    }

}
