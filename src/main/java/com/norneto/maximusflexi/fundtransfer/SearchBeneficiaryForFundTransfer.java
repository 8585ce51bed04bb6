/*
 * Shows a searchable list of saved beneficiaries parsed from a JSON payload in the launching
 * intent. It either returns the chosen beneficiary to the caller or, when started with the
 * "ViaBeneficiary" extra, starts an account check for it. Records in "AccountDetails" are split on
 * "|" and then on ",", wrapped in beneficiary objects and handed to an adapter whose filter
 * follows the search box. In the "ViaBeneficiary" mode, bank code 1020 runs
 * RemitterAddAccountDetailsAsync, while any other code sends an "AccountVerification" request
 * through the inner BipsVerificationAsync, which opens ViaBeneficiaryActivity on response code
 * "00". Cancel, back and setup failures end with RESULT_CANCELED and an empty "data" extra.
 */
package com.norneto.maximusflexi.fundtransfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.BeneficiaryListForFundTransferAdapter;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryListForFundTransfer;
import com.norneto.maximusflexi.backgroundservice.RemitterAddAccountDetailsAsync;
import com.norneto.maximusflexi.beneficiarymanagement.AddBeneficiary;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.BeneficiaryDetailForFundTransferGS;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchBeneficiaryForFundTransfer extends AppCompatActivity {
    EditText searchInput;
    ListView beneficiaryList;
    Button cancelButton;
    FloatingActionButton addBeneficiaryButton;
    /**
     * Raw list of BeneficiaryDetailForFundTransferGS items, created empty in init so onCreate can
     * fill it before the adapter is built over it.
     */
    List beneficiaries;
    BeneficiaryListForFundTransferAdapter beneficiaryAdapter;
    /**
     * Null means selection mode, where a click returns the beneficiary as the result.
     * "ViaBeneficiary" in any case means verification mode. Any other value makes a click do
     * nothing.
     */
    String viaBeneficiaryExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_beneficiary_for_fund_transfer);
        setFinishOnTouchOutside(false);
        // Must run before parsing, because parsing adds to the list and touches the views that
        // init looks up.
        init();
        try {
            // If there are no extras or no "data" string, this throws. The outer catch then
            // cancels and finishes the screen.
            JSONObject intentData = new JSONObject(getIntent().getExtras().getString("data"));
            viaBeneficiaryExtra = getIntent().getStringExtra("ViaBeneficiary");
            String accountDetails = intentData.getString("AccountDetails");
            // A literal "null" string is treated like a missing value. The server's ResponseDesc
            // is shown, and the list and cancel button are hidden.
            if (accountDetails == null || "null".equalsIgnoreCase(accountDetails)) {
                openDailog(intentData.getString("ResponseDesc"));
                beneficiaryList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            } else {
                // For example "A,B,C,D,E,F|G,H,I,J,K,L" gives two records. Fields 0, 1 and 2 are
                // passed first, then field 5 and then field 4, so each record needs at least six
                // comma-separated parts. A shorter record throws an index error that reaches the
                // outer catch.
                String[] details = accountDetails.split("\\|");
                for (int i = 0; i < details.length; i++) {
                    String[] detailSplited = details[i].split(",");
                    BeneficiaryDetailForFundTransferGS beneficiaryDetailsGS = new BeneficiaryDetailForFundTransferGS(detailSplited[0],
                            detailSplited[1],
                            detailSplited[2],
                            detailSplited[5],
                            detailSplited[4]);
                    beneficiaries.add(beneficiaryDetailsGS);
                }
            }
            if (beneficiaries.size() < 0) {
                openDailog(intentData.getString("ResponseDesc"));
                beneficiaryList.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
            } else {
                // The adapter is built over the same list that was just filled, and it must be set
                // before the height helper runs, since that helper reads the rows back from the
                // adapter.
                beneficiaryAdapter = new BeneficiaryListForFundTransferAdapter(this, beneficiaries);
                beneficiaryList.setAdapter(beneficiaryAdapter);
                // Gives the ListView a fixed height equal to all its rows, so every row is laid
                // out at once.
                setListViewHeightBasedOnChildren(beneficiaryList);
                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit re-filters with the whole current text, not just the changed
                        // characters.
                        String text = searchInput.getText().toString();
                        beneficiaryAdapter.filter(text);

                    }
                });


                beneficiaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item comes from the adapter at the clicked position, so it matches
                        // the row as currently displayed.
                        BeneficiaryDetailForFundTransferGS selectedBeneficiary = (BeneficiaryDetailForFundTransferGS) parent.getItemAtPosition(position);
                        if (viaBeneficiaryExtra == null) {
                            Intent intent = new Intent();
                            // These three extras are the result the calling screen receives with
                            // RESULT_OK.
                            intent.putExtra("accountNumber", selectedBeneficiary.getAccountNumber());
                            intent.putExtra("bankName", selectedBeneficiary.getBankName());
                            intent.putExtra("beneficiary_bankCode", selectedBeneficiary.getBankcode());
                            setResult(RESULT_OK, intent);
                            finish();//finishing activity
                        } else if (viaBeneficiaryExtra != null && viaBeneficiaryExtra.equalsIgnoreCase("ViaBeneficiary")) {
                            DatabaseHelper databaseHelper = new DatabaseHelper(SearchBeneficiaryForFundTransfer.this);
                            // The first stored account number serves as the remitter account in
                            // both branches below.
                            String accountNumber = databaseHelper.getAccountNumber().get(0);
                            if (selectedBeneficiary.getBankcode().equalsIgnoreCase("1020")) {  //On us
                                try {
                                    JSONObject obj = new JSONObject();
                                    if (Utility.isNetworkConnected(SearchBeneficiaryForFundTransfer.this)) {
                                        obj.put("ReferenceNumber", Utility.generateReferenceId());
                                        obj.put("REMITTERNAME", Utility.getName(SearchBeneficiaryForFundTransfer.this));
                                        obj.put("AccountNumber", accountNumber);
                                        obj.put("BenificiaryAccountNumber", selectedBeneficiary.getAccountNumber());
                                        obj.put("beneficiary_bankCode", selectedBeneficiary.getBankcode());
                                        obj.put("accountType", selectedBeneficiary.getAccountType());
                                        // The async task gets the built request and both account
                                        // numbers. It also gets the "viaBeneficiary" marker, the
                                        // transfer type and the bank name and code. The two empty
                                        // strings fill positional parameters.
                                        RemitterAddAccountDetailsAsync async = new RemitterAddAccountDetailsAsync(SearchBeneficiaryForFundTransfer.this, obj, accountNumber, selectedBeneficiary.getAccountNumber().toString(), "", "", "viaBeneficiary", "To Account", selectedBeneficiary.getBankName(), selectedBeneficiary.getBankcode());
                                        async.execute();
                                    } else {
                                        Toast.makeText(SearchBeneficiaryForFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {       //off us
                                // Other banks need the beneficiary account verified first; the
                                // result arrives in BipsVerificationAsync.onPostExecute.
                                if (Utility.isNetworkConnected(SearchBeneficiaryForFundTransfer.this)) {
                                    JSONObject request = new JSONObject();
                                    try {
                                        request.put("CustomerID", databaseHelper.getCustomerId());
                                        request.put("MobileNumber", databaseHelper.getPhoneNumber());
                                        // The amount and beneficiary name are sent empty. On
                                        // success the name comes back in the response as BENFNAME.
                                        request.put("TXNAMT", "");
                                        request.put("DeviceID", Utility.getDeviceId(SearchBeneficiaryForFundTransfer.this));
                                        request.put("Remark", "Account Verification");
                                        request.put("AcquirerBankID", selectedBeneficiary.getBankcode());
                                        request.put("REMITTERNAME", Utility.getName(SearchBeneficiaryForFundTransfer.this));
                                        request.put("BENIFICIARYACC", selectedBeneficiary.getAccountNumber());
                                        request.put("BeneficiaryBankCode", selectedBeneficiary.getBankcode());
                                        request.put("ReferenceNumber", Utility.generateReferenceId());
                                        request.put("REMITTERACC", databaseHelper.getAccountNumber().get(0));
                                        request.put("IsAccountFT", "true");
                                        request.put("IsMobileFT", "false");
                                        request.put("IsMerchant", "");
                                        // The same code that picks the on-us branch above is sent
                                        // here as the remitter's own bank.
                                        request.put("BankCode", "1020");
                                        request.put("BENIFICIARYNAME", "");
                                        request.put("IsAccountVerification", "true");
                                        request.put("IsQRCodeVerification", "false");
                                        System.out.println("print request==" + request.optString("ReferenceNumber"));
                                        // The selected beneficiary is passed along so the response
                                        // handler can fill the next screen's extras.
                                        new BipsVerificationAsync(SearchBeneficiaryForFundTransfer.this, request, selectedBeneficiary).execute();


                                    } catch (Exception ex) {
                                        // verification is silently skipped if the request cannot be built
                                    }
                                } else {
                                    // The catch covers a missing string resource for the toast.
                                    try {
                                        Toast.makeText(SearchBeneficiaryForFundTransfer.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                                    } catch (Resources.NotFoundException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }

                    }
                });


            }
        } catch (Exception ex) {
            // Any setup failure, such as malformed JSON or a short record, closes the screen as
            // cancelled with an empty "data" extra.
            Intent intent = new Intent();
            intent.putExtra("data", "");
            setResult(RESULT_CANCELED, intent);
            finish();//finishing activity
        }
    }

    @Override
    public void onBackPressed() {
        // The same cancelled result as the cancel button. It is set before super so it is in place
        // when the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("data", "");
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    /**
     * Called from init and again from the dialog's Close button. Setting a click listener replaces
     * the earlier one, so repeated calls do not stack handlers.
     */
    private void eventHandling() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data", "");
                setResult(RESULT_CANCELED, intent);
                finish();

            }
        });
        addBeneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchBeneficiaryForFundTransfer.this, AddBeneficiary.class);
                // Request code 101 is matched in onActivityResult to refresh the list.
                startActivityForResult(intent, 101);
            }
        });
    }

    private void init() {
        beneficiaries = new ArrayList();
        searchInput = findViewById(R.id.et_search_beneficiary);
        beneficiaryList = findViewById(R.id.lv_beneficiary_list);
        addBeneficiaryButton = findViewById(R.id.addBeneficiary);
        cancelButton = findViewById(R.id.btn_cancel);
        eventHandling();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, including a cancelled add, and the returned intent is not
        // read.
        if (requestCode == 101) {
            if (Utility.isNetworkConnected(this)) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("ReferenceNumber", Utility.generateReferenceId());
                    obj.put("DeviceID", Utility.getDeviceId(this));
                    obj.put("CustomerID", new DatabaseHelper(this).getCustomerId());
                    obj.put("UserID", new DatabaseHelper(this).getUserId());
                    obj.put("IsAccountReg", "false");
                    obj.put("IsMobileReg", "false");
                    // The flags and the "comingFrom" marker tell the list fetch which beneficiary
                    // groups to include.
                    obj.put("allbenificiarydetails", "false");
                    obj.put("IsWithinBank", "true");
                    obj.put("IsOtherBank", "true");
                    obj.put("IsAllBankReg", "true");
                    obj.put("comingFrom", "ViaBeneficiary");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The refresh is done by FetchBeneficiaryListForFundTransfer; this method does not
                // rebuild the list itself.
                FetchBeneficiaryListForFundTransfer fetch = new FetchBeneficiaryListForFundTransfer(this, obj);
                fetch.execute();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Sends the account verification request off the UI thread. A non-cancelable progress dialog
     * blocks the screen until the response is handled.
     */
    public class BipsVerificationAsync extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private Activity activity;
        private JSONObject jsonObject;
        /**
         * The response body is written in doInBackground and read in onPostExecute. AsyncTask runs
         * these in order, so the value is there when read.
         */
        private String data;
        private BeneficiaryDetailForFundTransferGS gs;

        public BipsVerificationAsync(Activity activity, JSONObject jsonObject, BeneficiaryDetailForFundTransferGS gs) {
            this.activity = activity;
            this.jsonObject = jsonObject;
            this.gs = gs;
        }

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            data = MakeServiceRequest.postRequest("AccountVerification", jsonObject);
            // The return value is not used; the response travels through the data field instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The dialog is dismissed only while the activity is still alive and the dialog is
            // showing.
            if (activity != null && !activity.isFinishing() && pDialog != null && pDialog.isShowing())
                pDialog.dismiss();

            try {
                JSONObject responseData = new JSONObject(data);
                // "00" counts as success. The static flag on OtherBankFundTransfer is set, the
                // verified name is saved to preferences, and the next screen gets the
                // beneficiary's bank, account and type.
                if (responseData.getString("ResponseCode").equalsIgnoreCase("00")) {
                    OtherBankFundTransfer.isAccountVerify = true;
                    BaseApplication.writePref("beneficiaryAddAccountName", responseData.getString("BENFNAME"));
                    Intent intent = new Intent(SearchBeneficiaryForFundTransfer.this, ViaBeneficiaryActivity.class);
                    intent.putExtra("typeOfTransfer", "To Account");
                    intent.putExtra("bankName", gs.getBankName());
                    intent.putExtra("bankCode", gs.getBankcode());
                    intent.putExtra("toAccountNumber", gs.getAccountNumber());
                    intent.putExtra("accountType", gs.getAccountType());
                    startActivity(intent);

                } else {
                    // On any other code the flag is cleared and the server's description is shown.
                    OtherBankFundTransfer.isAccountVerify = false;
                    Toast.makeText(activity, "" + responseData.getString("ResponseDesc"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a message that can only be closed with the Close button. Closing it also re-registers
     * the button handlers through eventHandling.
     */
    public void openDailog(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SearchBeneficiaryForFundTransfer.this.eventHandling();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Sums the measured height of every row, then adds the dividers between rows. For example,
     * three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();

        // With no adapter set there is nothing to measure, so the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing a null convertView makes the adapter create a new view for each row while
            // measuring.
            View view = listAdapter.getView(i, null, listView);
            // The width uses UNSPECIFIED mode, so each row is measured at its natural size rather
            // than constrained.
            view.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // Asks for a new layout pass so the new height takes effect.
        listView.requestLayout();
    }


}
