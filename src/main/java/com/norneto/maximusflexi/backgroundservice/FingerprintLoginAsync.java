/*
 * Logs a user in by fingerprint through the LOGINBYSENSOR service, then either stores the returned
 * customer and configuration values and sends the user on, or shows the server's error in an
 * alert. onPreExecute shows a progress dialog that the user cannot cancel. doInBackground posts
 * the caller's JSON and keeps the raw reply in a field, and onPostExecute parses that reply on the
 * UI thread. Many results go into public static fields here and in LoginAsync, so other screens
 * read them after this task ends.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.norneto.maximusflexi.ApplicationLogin;
import com.norneto.maximusflexi.InstantPayScreen;
import com.norneto.maximusflexi.LoginScanPayActivity;
import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.NewQrActivity;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.passwordmanagement.ChangeMpin;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintLoginAsync extends
        AsyncTask<String, String, String> {

    /**
     * Created in onPreExecute and dismissed in onPostExecute only while the host activity is still
     * alive.
     */
    private ProgressDialog pDialog;
    private Activity activity;
    /**
     * Raw reply text, written by doInBackground and read by onPostExecute; the AsyncTask result
     * argument is always null.
     */
    private String data;
    private JSONObject jsonObject;
    /**
     * Static, so when a reply lacks ChangeTpin the flag keeps whatever an earlier login in this
     * process set, and that old value then decides whether the change-PIN screen opens.
     */
    public static String changeTPInFlag;
    /**
     * Each is copied from the login reply on success and read elsewhere as a plain string; all
     * stay null until the first successful login in the process.
     */
    public static String SaydakpoTryluckCharges, SaydakpoQuizCharges, SayadakpoAuditVoteCount, tryLuckCount, SayadakpoAuditMaxAMT, SaydakpoWildCardEntryCharges, SayadakpoWildCardEntryVoteCount, WildCardEntryAuditMaxAMT;
    /**
     * TryluckDisableMsg starts as an empty string, while TryluckEnableDisable starts as null.
     */
    public static String TryluckEnableDisable, TryluckDisableMsg = "";
    public static String minimumFDAmount, FDMinDays, WildcardPaymentDisable, WildcardPaymentDisableMsg;
    /**
     * Sent as the comingFromFP extra when the dashboard is opened.
     */
    public static String comingFromFPrint = "LoginFingerPrint";
    public static String invalidMessage;
    public static String Accountclass;
    /**
     * Chooses the redirect after a successful login; it must be non-null because equalsIgnoreCase
     * is called on it directly.
     */
    private String comingFrom;

    @Override
    protected String doInBackground(String... args) {

        // Runs on a worker thread; the reply is stored in data instead of being returned.
        data = MakeServiceRequest.postRequest("LOGINBYSENSOR", jsonObject);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        // When the activity is gone or finishing, everything below is skipped, including parsing,
        // so no dialog or screen change is tried on a closed window.
        if (activity != null && !activity.isFinishing()) {
            if (activity != null && !activity.isFinishing())
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();

            // The input field on either login screen is cleared whatever the outcome.
            if (activity instanceof ApplicationLogin)
                ((ApplicationLogin) activity).resetEdittext();
            else if (activity instanceof LoginScanPayActivity)
                ((LoginScanPayActivity) activity).resetEdittext();

            try {

                // This local jsonObject hides the request field; from here on it holds the server
                // reply.
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.getString("ResponseCode")
                        .equalsIgnoreCase("00")) {

                    if (jsonObject.has("FCYMsgCrossCurrency"))
                        Utility.saveFCYMsgCrossCurrency(activity, jsonObject.getString("FCYMsgCrossCurrency"));

                    if (jsonObject.has("FCYMsgDOT"))
                        Utility.saveFCYDotMsg(activity, jsonObject.getString("FCYMsgDOT"));

                    // getString throws JSONException for a missing key, so if MobileNumber were
                    // absent, the name saved here stays saved while every later step is skipped
                    // and the no-internet toast appears.
                    Utility.saveName(activity,
                            jsonObject.getString("CustomerName"));

                    String usedaccountNumber = jsonObject.getString("AccountNumber");
                    String phoneNumberFromAPI = jsonObject.getString("MobileNumber");

                    SaydakpoTryluckCharges = jsonObject.getString("SaydakpoTryluckCharges");
                    SaydakpoQuizCharges = jsonObject.getString("SaydakpoQuizCharges");
                    SayadakpoAuditVoteCount = jsonObject.getString("SayadakpoAuditVoteCount");
                    SayadakpoAuditMaxAMT = jsonObject.getString("SayadakpoAuditMaxAMT");
                    tryLuckCount = jsonObject.getString("Tryluckdigitcount");
                    SaydakpoWildCardEntryCharges = jsonObject.getString("SaydakpoWildCardEntryCharges");
                    SayadakpoWildCardEntryVoteCount = jsonObject.getString("SayadakpoWildCardEntryVoteCount");
                    WildCardEntryAuditMaxAMT = jsonObject.getString("WildCardEntryAuditMaxAMT");
                    TryluckEnableDisable = jsonObject.getString("TryluckEnableDisable");
                    TryluckDisableMsg = jsonObject.getString("TryluckDisableMsg");
                    minimumFDAmount = jsonObject.getString("FDMinAmount");
                    FDMinDays = jsonObject.getString("FDMinDays");
                    WildcardPaymentDisable = jsonObject.getString("WildcardPaymentDisable");
                    WildcardPaymentDisableMsg = jsonObject.getString("WildcardPaymentDisableMsg");
                    invalidMessage = jsonObject.getString("InvalidAccountMsg");
                    // These are LoginAsync's static fields, so this task and LoginAsync write to
                    // the same values.
                    LoginAsync.Intra_maxlimit_validation = jsonObject.getString("Intra_maxlimit_validation");
                    LoginAsync.Intra_minlimit_validation = jsonObject.getString("Intra_minlimit_validation");
                    LoginAsync.Intra_maxlimit_validation_MSG = jsonObject.getString("Intra_maxlimit_validation_MSG");
                    LoginAsync.Intra_maxlimit_error_MSG = jsonObject.getString("Intra_maxlimit_error_MSG");
                    LoginAsync.AmountDigitLength = jsonObject.getString("AmountDigitLength");

                    // The session is marked as logged in only after every required key above has
                    // been read without error.
                    LoginAsync.IS_LOGIN = true;

                    // A "null" text value, which org.json's getString also returns for a JSON
                    // null, is stored as an empty string instead.
                    if (jsonObject.getString("RSEBLRecieptTO").equalsIgnoreCase("null"))
                        Utility.saveRSEBLACCOUNT_TO(activity, "");
                    else
                        Utility.saveRSEBLACCOUNT_TO(activity, jsonObject.getString("RSEBLRecieptTO"));

                    // The stored phone number and account are rewritten only when the server's
                    // number differs from the stored one.
                    if (!new DatabaseHelper(activity).getPhoneNumber().equals(phoneNumberFromAPI))
                        new DatabaseHelper(activity).setPhoneNumber(phoneNumberFromAPI, usedaccountNumber);

                    if (jsonObject.has("ChangeTpin"))
                        changeTPInFlag = jsonObject.getString("ChangeTpin");

                    // A flag of "0" opens the change-PIN screen and skips every other redirect;
                    // the login activity is not finished on this path.
                    if (changeTPInFlag != null && changeTPInFlag.equalsIgnoreCase("0")) {

                        Intent i1 = new Intent(activity, ChangeMpin.class);
                        i1.putExtra("comingFrom", "LOGIN");
                        ActivityUtils.startActivity(i1);

                    } else {

                        // Order matters: Scan&Pay wins over a pending notification, which wins
                        // over instantPay; anything else opens the dashboard.
                        if (comingFrom.equalsIgnoreCase("Scan&Pay")) {
                            // ViaQR is set to "true" here and "false" on the dashboard path; the
                            // other redirects leave it unchanged.
                            BaseApplication.writePref("ViaQR", "true");
                            Intent i = new Intent(activity,
                                    NewQrActivity.class);
                            i.putExtra("comingFrom", "login");
                            i.putExtra("redirectTo", RedirectTo.MERCHANT_PAY);
                            ActivityUtils.startActivity(i);

                        } else if ("notification".equalsIgnoreCase(MyInstanceIDListenerService.COMING_FROM)) {
                            Intent intent = new Intent(activity, NotificationActivity.class);
                            intent.putExtra("type", MyInstanceIDListenerService.TYPE);
                            intent.putExtra("comingFrom", MyInstanceIDListenerService.COMING_FROM);
                            // The static notification values are cleared after being copied into
                            // the intent, so the next login does not redirect to the notification
                            // screen again.
                            MyInstanceIDListenerService.TYPE = null;
                            MyInstanceIDListenerService.COMING_FROM = null;
                            activity.startActivity(intent);
                            // Only this branch and the dashboard branch finish the login activity.
                            activity.finish();
                        } else if (comingFrom.equalsIgnoreCase("instantPay")) {
                            Intent i = new Intent(activity,
                                    InstantPayScreen.class);
                            ActivityUtils.startActivity(i);
                        } else {
                            BaseApplication.writePref("ViaQR", "false");
                            Intent intent = new Intent(activity, MainDashBoard.class);
                            intent.putExtra("comingFrom", ComingFrom.MAIN_DASHBOARD);
                            intent.putExtra("comingFromFP", comingFromFPrint);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }

                } else {

                    // For any code other than "00", the server's ResponseDesc is shown in an alert
                    // and the user stays on the login screen with the field already cleared.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    alertDialog.setMessage(jsonObject
                            .getString("ResponseDesc"));
                    alertDialog.setTitle("Alert !");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    });

                    AlertDialog alert = alertDialog.create();
                    alert.show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An unreadable or incomplete reply is reported with the no-internet message.
                Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * jsonObject is the request body, posted as given in doInBackground.
     */
    public FingerprintLoginAsync(Activity activity,
                                 JSONObject jsonObject, String comingFrom) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom = comingFrom;
    }

    /**
     * Runs on the UI thread before the request; the dialog cannot be cancelled, so the user cannot
     * act until the reply is handled.
     */
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

}
