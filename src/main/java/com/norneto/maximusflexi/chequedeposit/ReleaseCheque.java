/*
 * Lets the user pick one of their accounts and lists rows of reference, stop-payment number, start
 * and end cheque numbers and effective date returned for it. onCreate fills the account spinner
 * through SelectBankAccount. Choosing any entry other than the "From Account" placeholder sends a
 * request through ReleaseChequeListAsync. init reads the response that task leaves in its static
 * fields data and jsonObject1, then rebuilds the rows. It either binds them to the list view or
 * shows the server's message and closes, and it needs listLayout from onCreate and those static
 * fields filled first.
 */
package com.norneto.maximusflexi.chequedeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.ReleaseChequeAdapter;
import com.norneto.maximusflexi.backgroundservice.ReleaseChequeListAsync;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.getterandsetter.ReleaseChequeGS;
import com.norneto.maximusflexi.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReleaseCheque extends AppCompatActivity {

    ListView chequeBookList;
    ImageView backButton;
    TextView titleText;

    JSONObject releaseChequeJson;
    Spinner accountSpinner;
    LinearLayout listLayout;
    /**
     * Raw List of ReleaseChequeGS rows, reused across calls to init and handed to each new
     * adapter.
     */
    List releaseCheques = new ArrayList();

    public void getAccounts() {
        try {
            SelectBankAccount accountService = new SelectBankAccount();
            // SelectBankAccount fills the spinner, given RedirectTo.RELEASE_CHEQUE and this
            // activity.
            accountService.init(accountSpinner, RedirectTo.RELEASE_CHEQUE, ReleaseCheque.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getReleaseCheques() {
        try {
            // Repeats the placeholder check so a direct call while "From Account" is selected
            // shows a prompt instead of sending a request.
            if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                JSONObject object = new JSONObject();
                DatabaseHelper db = new DatabaseHelper(ReleaseCheque.this);
                object.put("DeviceID", Utility.getDeviceId(ReleaseCheque.this));
                object.put("MobileNumber", db.getPhoneNumber());
                object.put("ReferenceNumber", Utility.generateReferenceId());
                // CUST_AC_NO is the first locally stored account, while Accountnumber is the one
                // picked in the spinner; an empty stored list throws here and the catch below
                // means no request goes out.
                object.put("CUST_AC_NO", db.getAccountNumber().get(0));
                object.put("Accountnumber", accountSpinner.getSelectedItem().toString());
                object.put("accountType", Utility.getAccountType(accountSpinner.getSelectedItem().toString()));
                ReleaseChequeListAsync releaseListTask = new ReleaseChequeListAsync(ReleaseCheque.this, object);
                releaseListTask.execute();
            } else {
                Toast.makeText(this, "Please Select Account", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {

        try {
            // jsonObject1 is kept only to pass on to the adapter together with the rows.
            releaseChequeJson = ReleaseChequeListAsync.jsonObject1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        listLayout.setVisibility(View.VISIBLE);
        // Views are looked up again on each call, because onCreate finds only the spinner and the
        // list layout.
        chequeBookList = (ListView) findViewById(R.id.lv_cheque_book);
        accountSpinner = (Spinner) findViewById(R.id.release_cheque_spinner);
        backButton = (ImageView) findViewById(R.id.iv_go_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        JSONObject json = null;
        DatabaseHelper db = new DatabaseHelper(ReleaseCheque.this);
        titleText.setText(db.getAccountNumber().get(0));

        // An empty response string skips parsing entirely, leaving the current list and adapter as
        // they were.
        if (!ReleaseChequeListAsync.data.equalsIgnoreCase("")) {
            try {
                json = new JSONObject(ReleaseChequeListAsync.data);

                JSONArray jsonArray = json.optJSONArray("ChequeBookReleseList");
                // A missing array counts as empty, so a response without rows still reaches the
                // ResponseCode check.
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                // Rows are added before ResponseCode is checked; the previous account's rows are dropped first.
                releaseCheques.clear();
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws on any missing field, jumping to the catch below with the
                    // rows read so far left in the list and no adapter set.
                    ReleaseChequeGS releaseChequeGS = new ReleaseChequeGS(jsonObject.getString("TRN_REF_NO"),
                            jsonObject.getString("STOP_PAYMENT_NO"),
                            jsonObject.getString("START_CHECK_NO"),
                            jsonObject.getString("END_CHECK_NO"),
                            jsonObject.getString("EFFECTIVE_DATE")
                    );
                    releaseCheques.add(releaseChequeGS);
                }

                // Only a code of "00" (case ignored) binds the rows, with a new adapter replacing
                // any earlier one.
                if (json.getString("ResponseCode").equalsIgnoreCase("00")) {
                    ReleaseChequeAdapter releaseChequeAdapter = new ReleaseChequeAdapter(ReleaseCheque.this, releaseCheques, releaseChequeJson);
                    chequeBookList.setAdapter(releaseChequeAdapter);

                } else {
                    Toast.makeText(ReleaseCheque.this, json.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();

                    // Any other code closes the screen after showing the server's description.
                    finish();
                }

            } catch (Exception x) {
                x.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_cheque);
        GoBackButton.getInstance().setActivityForBackButton(ReleaseCheque.this);

        accountSpinner = (Spinner) findViewById(R.id.release_cheque_spinner);
        listLayout = (LinearLayout) findViewById(R.id.release_cheque_list_layout);

        getAccounts();

        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                if (!accountSpinner.getSelectedItem().toString().equalsIgnoreCase("From Account")) {
                    getReleaseCheques();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    @Override
    protected void onResume() {
        // Re-registers this screen with the GoBackButton singleton on each resume, so it points
        // here again after returning from another screen.
        GoBackButton.getInstance().setActivityForBackButton(ReleaseCheque.this);
        super.onResume();
    }
}
