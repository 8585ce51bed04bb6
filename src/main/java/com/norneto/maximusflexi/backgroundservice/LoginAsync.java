/*
 * Logs the user in on a background thread, then turns the reply into app-wide settings and picks
 * the next screen. The constructor stores the activity, the request body and a comingFrom tag.
 * onPreExecute shows a blocking progress dialog, doInBackground posts the body under the "LOGIN"
 * service name into data, and onPostExecute parses data on the UI thread. A success code saves
 * profile values through Utility and DatabaseHelper, fills the public static fields that other
 * screens read, and routes by a change-PIN flag, the comingFrom tag and a pending notification.
 * Any other code shows the server's description in an alert.
 */
package com.norneto.maximusflexi.backgroundservice;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class LoginAsync extends AsyncTask<String, String, String> {
    /**
     * The static fields assigned in onPostExecute are overwritten on each successful login and
     * last for the process, so any screen can read them without a reference to this task.
     */
    public static String tryLuckCount;
    public static String SaydakpoTryluckCharges;
    public static String SaydakpoQuizCharges;
    public static String SayadakpoAuditVoteCount;
    public static String SayadakpoAuditMaxAMT;
    public static String SaydakpoWildCardEntryCharges;
    public static String SayadakpoWildCardEntryVoteCount;
    public ArrayList<String> recentTransIcon = new ArrayList<>();
    public static String WildCardEntryAuditMaxAMT;
    public static String TryluckEnableDisable;
    /**
     * Starts as an empty string, so a read before the first login gets "" rather than null.
     */
    public static String TryluckDisableMsg = "";
    public static String WildcardPaymentDisable;
    public static String WildcardPaymentDisableMsg;
    public static String Intra_maxlimit_validation;
    public static String Intra_minlimit_validation;
    public static String Intra_maxlimit_validation_MSG;
    public static String Intra_maxlimit_error_MSG;
    public static String AmountDigitLength;
    /**
     * Holds its own name as its value and is sent as an extra to the dashboard on the "login"
     * route only.
     */
    public static String comingFromFP="comingFromFP";
    public static String minimumFDAmount;
    public static String FDMinDays;
    public static String RSEBLRecieptTO;
    /**
     * Set to false after a Scan&Pay or instantPay login and to true after any other successful
     * login.
     */
    public static boolean IS_LOGIN;
    public static String invalidMessage;
    /**
     * Assigned only when the reply carries ChangeTpin, so a value from an earlier login in the
     * same process stays when the key is absent; "0" sends the user to ChangeMpin.
     */
    public static String changeTPInFlag;
    public static String Accountclass;
    public static String limitMsg;
    private Activity activity;
    private JSONObject jsonObject;
    /**
     * data is the raw reply written on the worker thread and read in onPostExecute; comingFrom
     * chooses the route and which screen's fields are reset.
     */
    private String data,comingFrom;
    private ProgressDialog pDialog;

    @Override
    protected String doInBackground(String... params) {
        // The body goes into a field rather than being returned, so the result argument of
        // onPostExecute is always null.
        data = MakeServiceRequest.postRequest("LOGIN", jsonObject);
        return null;
    }

    /**
     * comingFromPara must not be null, since it is compared case-insensitively with "Scan&Pay",
     * "instantPay" and "login"; any other value falls through to the plain dashboard route.
     */
    public LoginAsync(final Activity activity, final JSONObject jsonObject, String comingFromPara) {
        this.activity = activity;
        this.jsonObject = jsonObject;
        this.comingFrom=comingFromPara;
    }

    @Override
    protected void onPreExecute() {

        // Not cancelable, so the back key cannot dismiss it while the request is running.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected void onPostExecute(String result) {
        // If the activity is gone or finishing, nothing else runs: no dismiss, no reset and no
        // navigation.
        if (activity == null || activity.isFinishing())
            return;
        if (activity != null && !activity.isFinishing())
            if(pDialog!=null)
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        // The input fields of either login screen are cleared before the reply is read, whatever
        // the outcome.
        if(activity instanceof ApplicationLogin){
            ((ApplicationLogin) activity).resetEdittext();
        }
        else if(activity instanceof LoginScanPayActivity){
            ((LoginScanPayActivity) activity).resetEdittext();
        }
        try {
            final JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.getString("ResponseCode").equalsIgnoreCase("00")){
                // Keys checked with has() are optional. Each key read with getString alone is
                // required, and a missing one throws JSONException into the catch below, which
                // stops before any navigation and leaves the static fields partly updated.
                if (jsonObject.has("FCYMsgCrossCurrency"))
                    Utility.saveFCYMsgCrossCurrency(activity, jsonObject.getString("FCYMsgCrossCurrency"));
                if (jsonObject.has("FCYMsgDOT")){
                    Utility.saveFCYDotMsg(activity, jsonObject.getString("FCYMsgDOT"));
                }
                Utility.saveName(activity, jsonObject.getString("CustomerName"));
                final String ACCOUNTNo = jsonObject.getString("AccountNumber");
                final String mobileNo=jsonObject.getString("MobileNumber");

                SaydakpoTryluckCharges=jsonObject.getString("SaydakpoTryluckCharges");
                SaydakpoQuizCharges=jsonObject.getString("SaydakpoQuizCharges");
                SayadakpoAuditVoteCount=jsonObject.getString("SayadakpoAuditVoteCount");
                SayadakpoAuditMaxAMT=jsonObject.getString("SayadakpoAuditMaxAMT");
                tryLuckCount = jsonObject.getString("Tryluckdigitcount");
                SaydakpoWildCardEntryCharges=jsonObject.getString("SaydakpoWildCardEntryCharges");
                SayadakpoWildCardEntryVoteCount=jsonObject.getString("SayadakpoWildCardEntryVoteCount");
                WildCardEntryAuditMaxAMT=jsonObject.getString("WildCardEntryAuditMaxAMT");
                TryluckEnableDisable=jsonObject.getString("TryluckEnableDisable");
                TryluckDisableMsg=jsonObject.getString("TryluckDisableMsg");
                minimumFDAmount=jsonObject.getString("FDMinAmount");
                FDMinDays=jsonObject.getString("FDMinDays");
                WildcardPaymentDisable=jsonObject.getString("WildcardPaymentDisable");
                WildcardPaymentDisableMsg=jsonObject.getString("WildcardPaymentDisableMsg");
                invalidMessage=jsonObject.getString("InvalidAccountMsg");
                Intra_maxlimit_validation = jsonObject.getString("Intra_maxlimit_validation");
                Intra_minlimit_validation = jsonObject.getString("Intra_minlimit_validation");
                Intra_maxlimit_validation_MSG = jsonObject.getString("Intra_maxlimit_validation_MSG");
                Intra_maxlimit_error_MSG = jsonObject.getString("Intra_maxlimit_error_MSG");
                AmountDigitLength=jsonObject.getString("AmountDigitLength");
                // For example, a comingFrom of "instantpay" matches case-insensitively and sets
                // IS_LOGIN to false, while "login" sets it to true.
                if(comingFrom.equalsIgnoreCase("Scan&Pay") || comingFrom.equalsIgnoreCase("instantPay"))
                    IS_LOGIN=false;
                else
                    IS_LOGIN=true;
                // The server can send the literal text "null", which is stored as an empty string.
                if(jsonObject.getString("RSEBLRecieptTO").equalsIgnoreCase("null")){
                    Utility.saveRSEBLACCOUNT_TO(activity, "");
                }
                else{
                    Utility.saveRSEBLACCOUNT_TO(activity, jsonObject.getString("RSEBLRecieptTO"));
                }


                final DatabaseHelper databaseHelper = new DatabaseHelper(activity);
                // The number and account are written only when the reply's mobile number differs
                // from the stored one, so a re-login with the same number keeps the stored account
                // as it is.
                if (!databaseHelper.getPhoneNumber().equals(mobileNo))
                    databaseHelper.setPhoneNumber(mobileNo, ACCOUNTNo);
                if (pDialog != null)
                    if (pDialog.isShowing())
                        if (!activity.isFinishing())
                            pDialog.dismiss();
                if (jsonObject.has("ChangeTpin")) {
                    changeTPInFlag = jsonObject.getString("ChangeTpin");
                }
                // Routes are tried in this order: change PIN, Scan&Pay, pending notification,
                // login, instantPay, then the dashboard. A Scan&Pay login with the flag "0"
                // therefore goes to ChangeMpin, and this activity is not finished.
                if (changeTPInFlag != null && changeTPInFlag.equalsIgnoreCase("0")) {
                    final Intent changeTpin_intennt = new Intent(activity, ChangeMpin.class);
                    changeTpin_intennt.putExtra("comingFrom", "LOGIN");
                    ActivityUtils.startActivity(changeTpin_intennt);


                } else if(comingFrom.equalsIgnoreCase("Scan&Pay")){

                    // ViaQR is "true" only on this route; every other route below writes "false".
                    BaseApplication.writePref("ViaQR","true");
                    Intent intent = new Intent(activity, NewQrActivity.class);
                    intent.putExtra("comingFrom","login");
                    intent.putExtra("redirectTo",RedirectTo.MERCHANT_PAY);
                    ActivityUtils.startActivity(intent);
                    activity.finish();
                }
                else if ("notification".equalsIgnoreCase(MyInstanceIDListenerService.COMING_FROM)){
                    Intent intent = new Intent(activity, NotificationActivity.class);
                    intent.putExtra("type",MyInstanceIDListenerService.TYPE);
                    intent.putExtra("comingFrom",MyInstanceIDListenerService.COMING_FROM);
                    MyInstanceIDListenerService.TYPE= null;
                    MyInstanceIDListenerService.COMING_FROM = null;
                    activity.startActivity(intent);
                    activity.finish();
                }
                else if(comingFrom.equalsIgnoreCase("login")){
                    BaseApplication.writePref("ViaQR","false");


                    Intent dashboardIntent = new Intent (activity,MainDashBoard.class);
                    dashboardIntent.putExtra("comingFrom", ComingFrom.MAIN_DASHBOARD);
                    dashboardIntent.putExtra("comingFromFP",comingFromFP);
                    // Only this route opens the dashboard with the slide-in and slide-out
                    // animations.
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.startActivity(dashboardIntent,options.toBundle());
                    activity.finish();
                }
                else if(comingFrom.equalsIgnoreCase("instantPay")){
                    BaseApplication.writePref("ViaQR","false");
                    ActivityUtils.startActivity(new Intent(activity, InstantPayScreen.class));
                    activity.finish();
                }
                else{
                    BaseApplication.writePref("ViaQR","false");
                    final Intent dashboardIntent = new Intent(activity, MainDashBoard.class);
                    dashboardIntent.putExtra("comingFrom", ComingFrom.MAIN_DASHBOARD);
                    activity.startActivity(dashboardIntent);
                    activity.finish();
                }
            }
            else {
                // A non-"00" code reaches here: the fields are reset again for the matching screen
                // and the server's ResponseDesc is shown.
                if (pDialog != null)
                    if (pDialog.isShowing())
                        if (!activity.isFinishing())
                            pDialog.dismiss();
                //pin set back and focus
                if(comingFrom.equalsIgnoreCase("login")){
                    ((ApplicationLogin) activity).resetEdittext();
                }
                else if(comingFrom.equalsIgnoreCase("Scan&Pay")){
                    ((LoginScanPayActivity) activity).resetEdittext();
                }
                else if(comingFrom.equalsIgnoreCase("instantPay")){
                    ((LoginScanPayActivity) activity).resetEdittext();
                }
                // The alert cannot be cancelled, so only the OK button closes it.
                AlertDialog.Builder adb = new AlertDialog.Builder(activity);
                adb.setMessage(jsonObject.getString("ResponseDesc"));
                adb.setTitle("Alert !");
                adb.setCancelable(false);
                adb.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                final AlertDialog alertDialog = adb.create();
                alertDialog.show();
            }
        } catch (final JSONException e) {
            // A parse failure only closes the dialog; no message is shown and the user stays on
            // the login screen with cleared fields.
            if (pDialog != null)
                if (pDialog.isShowing())
                    if (!activity.isFinishing())
                        pDialog.dismiss();
            e.printStackTrace();
        }
    }


}
