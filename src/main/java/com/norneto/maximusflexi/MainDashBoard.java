/*
 * Runs the home dashboard of an app offering fund transfer, payments, loans, deposits and cards.
 * onCreate sets the layout, and init binds the views, asks once about biometrics, restores the
 * saved profile picture and wires every tile through eventHandling; onCreate then starts the
 * version, account-list and loyalty-text requests. Background tasks report back through the views
 * they are handed, through onLoyaltyDefintionReceived, and through public static fields that other
 * code can read. A local broadcast receiver, registered in onCreate and removed in onDestroy,
 * keeps the notification badge current, and onResume rereads the stored count. Runtime permissions
 * decide, through the permissionGranted flag, whether a profile-picture tap opens the picker.
 */
package com.norneto.maximusflexi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norneto.maximusflexi.CardController.CardManagementDashboard;
import com.norneto.maximusflexi.ImageCropper.CropImage;
import com.norneto.maximusflexi.ImageCropper.CropImageView;
import com.norneto.maximusflexi.Others.OthersDashboard;
import com.norneto.maximusflexi.Reward.activity.RewardActivity;
import com.norneto.maximusflexi.Reward.async.LoyaltyDefinitionAsync;
import com.norneto.maximusflexi.Reward.async.OnLoyaltyDefintionReceived;
import com.norneto.maximusflexi.Reward.model.ProgramItem;
import com.norneto.maximusflexi.Reward.model.ProgramResponse;
import com.norneto.maximusflexi.SayaDakpo.SayaDakpoDashboard;
import com.norneto.maximusflexi.add_fund.Add_Fund_MainActivity;
import com.norneto.maximusflexi.backgroundservice.FetchBeneficiaryListForFundTransfer;
import com.norneto.maximusflexi.backgroundservice.GetApplicationVersionAsync;
import com.norneto.maximusflexi.backgroundservice.RequestMoneyDashBoardAsync;
import com.norneto.maximusflexi.backgroundservice.SubscriptionModuleAsync;
import com.norneto.maximusflexi.bil.Screen.BIL_Dashboard;
import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.billpayment.RICB.RicbDashBoard;
import com.norneto.maximusflexi.billpayment.nppf.NppfDashBoard;
import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.chequedeposit.ChequeDashboard;
import com.norneto.maximusflexi.chequedeposit.ChequeDeposit;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.eduPay.EduPay_FeePayment_Main;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.firebase.MyInstanceIDListenerService;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.getterandsetter.BankNameGS;
import com.norneto.maximusflexi.loananddeposit.Deposit.CreateRdTdAccount;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.more.greenpin.GreenPIN;
import com.norneto.maximusflexi.offlineRequest.OfflineDashBoard;
import com.norneto.maximusflexi.request_money.RequestMoneyDashboard;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.session.AppManager;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.splitBill.SplitBillContact;
import com.norneto.maximusflexi.utility.ImagePickerActivity;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLoyaltyDefintionReceived so that LoyaltyDefinitionAsync, started from apiCall, can
 * hand its parsed ProgramResponse back to this activity.
 */
public class MainDashBoard extends AppCompatActivity implements OnLoyaltyDefintionReceived {
    /**
     * Request code shared by launchCameraIntent and launchGalleryIntent; onActivityResult uses it
     * to read the picked image's URI from the "path" extra.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Name of the private SharedPreferences file. init reads the "path" key from it and
     * saveToInternalStorage writes that key, so both must use this same name.
     */
    public static String MYPREFERENCES = "MyPrefs";
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Customer IDs filled by getCustomerID from the server response. The list is cleared before
     * each fill, so repeated taps on the account tile don't pile up entries.
     */
    public static ArrayList<String> custID = new ArrayList<>();
    public static ArrayList<String> customerAccounts = new ArrayList<>();
    public static ArrayList<String> customerAccountType = new ArrayList<>();
    /**
     * Static so the static setupdatedValue can reach the badge. It stays null until init binds it,
     * so setupdatedValue must not run before this activity's init.
     */
    static TextView notificationCountText;
    public static int count;
    /**
     * Set in onCreate. The cardless tile uses it in place of MainDashBoard.this, so it must point
     * at a live dashboard when that tile is tapped.
     */
    static Activity currentActivity;
    /**
     * Loyalty texts that onLoyaltyDefintionReceived fills from the program list by matching
     * titles. Each stays null until an item with a matching title arrives.
     */
    public static String WayToEarn, Greeting, Above25, Upto25,Greeting2,ReferalMsg;
    /**
     * Further loyalty texts from the response's static-text list, matched the same way.
     * ReferEarnText receives the same value as ReferEarn.
     */
    public static String NoYearMessage,NoYear,MinPointRedeemAtTimeMsg,MinPointRedeem,MinPointRedeemAtTime,
            MultipleOfPointMsg,MultipleOfPoint,ReferEarn,YearInBankFulldiscription,YearOfCustomerHeading,YearOfcustomerShortMsg,
            NoOneYearMessage,NoOneYear,MinRedeempointmsg,ReferEarnText;
    /**
     * Read from the launching intent's extras in onCreate and passed on to the Saya Dakpo screen.
     * Because it is static, it keeps its previous value when a later launch has no extras.
     */
    public static String comingFromFP;
    ImageView ricbImage;
    ImageView offlineRequestImage;
    ImageView eduPayImage;
    ImageView othersImage;
    ImageView cardlessImage;
    ImageView sayaDakpoImage;
    ImageView rewardImage;
    ImageView greenPinImage;
    ImageView logoutImage;
    ImageView subscriptionImage;
    ImageView addFundImage;
    ImageView bilImage;
    Button sendButton;
    Button receiveButton;
    Button beneficiaryButton;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    CircleImageView profileImage;
    Uri cropUri;
    Intent cropIntent;
    SharedPreferences prefs;
    TextSwitcher accountNumberSwitcher;
    ImageView previousButton;
    ImageView nextButton;
    BiometricManager biometricManager;
    ComingFrom comingFrom;
    /**
     * Maps a permission request code to the string resource shown when that request is refused.
     * requestAppPermissions fills it and onRequestPermissionsResult reads it.
     */
    SparseIntArray permissionMessages;
    ImageView creditCardImage;
    ImageView accountImage;
    ImageView fundTransferImage;
    ImageView paymentsImage;
    ImageView requestMoneyImage;
    ImageView bellImage;
    ImageView loansImage;
    ImageView depositImage;
    ImageView splitBillImage;
    DrawerLayout drawerLayout;
    DrawerCreator drawerCreator;
    TextView headerName;
    TextView currencyText;
    TextView balanceText;
    TextView moreDetailsText;
    ImageView cardControlImage;
    ImageView nppfImage;
    /**
     * Raw list handed to FetchAccountNumberMainDashBoardAsync in listofAccount, which fills it
     * along with the account switcher and balance views.
     */
    List accountList = new ArrayList<>();
    /**
     * Works as a flag: 0 until the runtime permissions are known to be granted, then 1. The
     * profile-picture tap checks it to choose between asking again and opening the picker.
     */
    int permissionGranted = 0;
    private int REQUEST_FRONT_CHEQUE = 0;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    ImageView chequeDepositImage;
    /**
     * Updates the badge when a local "NOTIFICATION_COUNT_UPDATED" broadcast arrives. A missing
     * "count" extra reads as 0, which hides the badge.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int count = intent.getIntExtra("count", 0);
            Log.d("MainDashBoard", "Broadcast received with count: " + count);
            updateNotificationCount(count);
        }
    };

    /**
     * Starts a crop of cropUri, but only through Google Photos. It lists the activities that
     * handle the crop action and starts the first one whose package is Google Photos, granting
     * read and write access on the URI so the result can be written back to it. If no listed
     * handler matches, nothing is started. When Google Photos is not installed, it opens the Play
     * Store entry instead.
     */
    private void ImageCrop(int REQUEST_CODE_CAMERA_CROP) {
        try {
            if (Utility.isGooglePhotosInstalled(this)) {
                cropIntent = new Intent("com.android.camera.action.CROP");
                cropIntent.setDataAndType(cropUri, "image/*");
                cropIntent.putExtra("crop", true);
                cropIntent.putExtra("returnData", true);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
                List<ResolveInfo> list = getPackageManager().queryIntentActivities(cropIntent, 0);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        String packageName = list.get(i).activityInfo.packageName;
                        // Only an exact package match is accepted; any other cropping app in the
                        // list is skipped.
                        if ("com.google.android.apps.photos".equals(packageName)) {
                            String className = list.get(i).activityInfo.name;
                            cropIntent.setComponent(new ComponentName(packageName, className));
                            startActivityForResult(cropIntent, REQUEST_CODE_CAMERA_CROP);
                            break;
                        }
                    }
                }
            } else {
                try {
                    // The market scheme needs a store app. When none handles it,
                    // ActivityNotFoundException switches to the store's web page in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.photos")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.photos")));
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the loyalty texts, which arrive later in onLoyaltyDefintionReceived. A
     * failure to add the reference number is only logged, so the request still goes out without
     * it.
     */
    private void apiCall() {
        JSONObject object = new JSONObject();
        try {
            object.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utility.isNetworkConnected(MainDashBoard.this)) {
            LoyaltyDefinitionAsync task = new LoyaltyDefinitionAsync(MainDashBoard.this, object, this);
            task.execute();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Internet Required")
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);
            // Offline, Ok also finishes the activity, and the dialog can't be dismissed any other
            // way.
            alertDialogBuilder.setPositiveButton("Ok", (dialog, id) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Asks once per install, on API 28 and later, whether biometrics may be used. The flag is
     * written as soon as the dialog is shown, not when a button is pressed, so the question
     * doesn't return even if the app closes with the dialog open. Only Yes writes
     * finger_print_enabled. No leaves it as isBiometricCompatibleDevice last set it.
     */
    private void checkForFaceAuth() {
        if (!BaseApplication.readPref("hasAskedForFingerPrint").equalsIgnoreCase("true")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("Allow app for Biometric authentication");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    BaseApplication.writePref("finger_print_enabled", "true");
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            BaseApplication.writePref("hasAskedForFingerPrint", "true");
        }
    }


    /**
     * Counterpart of checkForFaceAuth for API 23 to 27, used when FingerprintManager reports
     * hardware. It shares the hasAskedForFingerPrint flag, so whichever of the two runs first is
     * the only one shown. Yes hands over to Utility.showFingerPrintDialog instead of writing a
     * preference here.
     */
    private void checkForFingerprintAuth() {
        if (!BaseApplication.readPref("hasAskedForFingerPrint").equalsIgnoreCase("true")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage("Allow app for fingerprint authentication");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Utility.showFingerPrintDialog(MainDashBoard.this);
                }
            });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            BaseApplication.writePref("hasAskedForFingerPrint", "true");
        }
    }

    /**
     * Attaches the dashboard's click handlers. It must run after init has bound every view it
     * touches, because a view not yet found is null and setOnClickListener on it throws. Many
     * tiles that need the server check connectivity first and show a short toast instead of
     * opening their screen.
     */
    private void eventHandling() {
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without granted permissions, the tap reruns the permission request. The picker
                // opens only on a later tap, once permissionGranted has become 1.
                if(permissionGranted==0)runtimepermission();
                else showImagePickerOption();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each transfer button passes a RedirectTo value so the target screen knows which
                // flow it was opened for.
                Intent switchActivityIntent = new Intent(MainDashBoard.this, WithInBnbFundTransfer.class);
                switchActivityIntent.putExtra("redirectTo", RedirectTo.WITHIN_BNB_TRANSFER);
                startActivity(switchActivityIntent);
            }
        });
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, OtherBankFundTransfer.class);
                switchActivityIntent.putExtra("redirectTo", RedirectTo.OTHER_BANK_TRANSFER);
                startActivity(switchActivityIntent);
            }
        });
        beneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the beneficiary-list request and lets FetchBeneficiaryListForFundTransfer
                // take over. A JSONException while filling fields is only logged, so the request
                // is still sent with the fields added before the failure.
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                        jsonObject.put("DeviceID", Utility.getDeviceId(MainDashBoard.this));
                        jsonObject.put("CustomerID", new DatabaseHelper(MainDashBoard.this).getCustomerId());
                        jsonObject.put("UserID", new DatabaseHelper(MainDashBoard.this).getUserId());
                        jsonObject.put("IsAccountReg", "false");
                        jsonObject.put("IsMobileReg", "false");
                        jsonObject.put("allbenificiarydetails", "false");
                        jsonObject.put("IsWithinBank", "true");
                        jsonObject.put("IsOtherBank", "true");
                        jsonObject.put("IsAllBankReg", "true");
                        jsonObject.put("comingFrom", "ViaBeneficiary");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    FetchBeneficiaryListForFundTransfer fetchBeneficiaryListForFundTransfer = new FetchBeneficiaryListForFundTransfer(MainDashBoard.this,
                            jsonObject);
                    fetchBeneficiaryListForFundTransfer.execute();
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        logoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout goes through Utility, the same path the back button takes when the drawer
                // is closed.
                Utility.logoutUser(MainDashBoard.this);
            }
        });

        rewardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, RewardActivity.class);
                startActivity(switchActivityIntent);
            }
        });
        accountImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the customer ID list for the first stored account through
                // getCustomerID, which opens AccountDetails on success. Any failure while building
                // the request is swallowed and the tap does nothing; for example, get(0) throws on
                // an empty account list.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("DeviceID", Utility.getDeviceId(MainDashBoard.this));
                    jsonObject.put("MobileNumber", new DatabaseHelper(MainDashBoard.this).getPhoneNumber());
                    jsonObject.put("CUST_AC_NO", new DatabaseHelper(MainDashBoard.this).getAccountNumber().get(0));
                    jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
                    jsonObject.put("USERID", new DatabaseHelper(MainDashBoard.this).getUserId());
                    jsonObject.put("CUSTOMERID", new DatabaseHelper(MainDashBoard.this).getCustomerId());
                    new getCustomerID(MainDashBoard.this, jsonObject).execute();
                } catch (Exception e) {

                }
            }
        });

        fundTransferImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, FundTransferDashBoard.class);
                startActivity(switchActivityIntent);
            }
        });

        cardControlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, CardManagementDashboard.class);
                startActivity(switchActivityIntent);
            }
        });

        bilImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, BIL_Dashboard.class);
                startActivity(switchActivityIntent);
            }
        });

        paymentsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, BillPaymentDashBoard.class);
                startActivity(switchActivityIntent);
            }
        });

        // Clears the shared unread counter in RequestMoneyDashBoardAsync before opening the
        // notification list. The badge view itself changes only on a broadcast or on resume.
        bellImage.setOnClickListener(view -> {
            RequestMoneyDashBoardAsync.tvcount = 0;
            Intent switchActivityIntent = new Intent(MainDashBoard.this, NotificationActivity.class);
            startActivity(switchActivityIntent);
        });

        requestMoneyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, RequestMoneyDashboard.class);
                startActivity(switchActivityIntent);
            }
        });

        chequeDepositImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, ChequeDashboard.class);
                startActivity(switchActivityIntent);
            }
        });

        loansImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, LoanPaymentDetail.class);
                    // Like the other server-backed tiles, the loan screen opens only when a
                    // network is available, and it receives a RedirectTo value naming the
                    // loan-payment flow.
                    switchActivityIntent.putExtra("redirectTo", RedirectTo.LOAN_PAYMENT);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        depositImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, CreateRdTdAccount.class);
                startActivity(switchActivityIntent);
            }
        });

        cardControlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchActivityIntent = new Intent(MainDashBoard.this, CardManagementDashboard.class);
                startActivity(switchActivityIntent);
            }
        });

        nppfImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, NppfDashBoard.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        ricbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, RicbDashBoard.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        offlineRequestImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, OfflineDashBoard.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        eduPayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, EduPay_FeePayment_Main.class);
                    switchActivityIntent.putExtra("redirectTo", RedirectTo.EDUPAY_PAYMENT);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

            }
        });

        othersImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, OthersDashboard.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        cardlessImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the static currentActivity set in onCreate rather than this activity's own
                // reference.
                if (Utility.isNetworkConnected(currentActivity)) {
                    Intent switchActivityIntent = new Intent(currentActivity, CardlessWithdrawal.class);
                    switchActivityIntent.putExtra("redirectTo", RedirectTo.CARDLESS_WITHDRAWAL);
                    currentActivity.startActivity(switchActivityIntent);
                } else
                    Toast.makeText(currentActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        sayaDakpoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, SayaDakpoDashboard.class);
                    // Forwards the value read from the launching intent in onCreate. It is null if
                    // no launch has supplied that extra.
                    switchActivityIntent.putExtra("comingFromFP",comingFromFP);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        greenPinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, GreenPIN.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        splitBillImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    Intent switchActivityIntent = new Intent(MainDashBoard.this, SplitBillContact.class);
                    startActivity(switchActivityIntent);
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        subscriptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isNetworkConnected(MainDashBoard.this)) {
                    // Connectivity is checked here, so subscribedModule itself does no network
                    // check.
                    subscribedModule();
                } else
                    Toast.makeText(MainDashBoard.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });

        addFundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the add-fund screen from the application context rather than from the
                // activity, and without a connectivity check.
                Intent switchActivityIntent = new Intent(getApplicationContext(), Add_Fund_MainActivity.class);
                startActivity(switchActivityIntent);
            }
        });

    }

    /**
     * Wraps BiometricManager.from. It is marked for API 28 because isBiometricCompatibleDevice,
     * its only shown caller, is reached only there.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private BiometricManager getBiometricManager() {
        return BiometricManager.from(this);
    }

    /**
     * Binds the views, shows the stored notification count, formats the header name, runs the
     * one-time biometric question for the API level and restores the profile picture, and wires
     * the click handlers last. onCreate calls it right after setContentView, which the
     * findViewById calls depend on.
     */
    private void init() {
        permissionMessages = new SparseIntArray();
        prefs = getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);
        appBar = findViewById(R.id.appbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        logoutImage = findViewById(R.id.iv_logout);
        rewardImage = findViewById(R.id.imgReward);
        drawerLayout = findViewById(R.id.drawer_layout);
        creditCardImage = findViewById(R.id.iv_credit_card);
        accountImage = findViewById(R.id.iv_account);
        fundTransferImage = findViewById(R.id.iv_fund_transfer);
        paymentsImage = findViewById(R.id.iv_payments);
        profileImage = findViewById(R.id.iv_profile_pic);
        requestMoneyImage = findViewById(R.id.iv_request_money);
        bellImage = findViewById(R.id.iv_bell);
        notificationCountText = findViewById(R.id.notification_count);
        loansImage = findViewById(R.id.iv_loans);
        depositImage = findViewById(R.id.iv_deposit);
        splitBillImage = findViewById(R.id.iv_split_bill);
        headerName = findViewById(R.id.tv_header_name);
        accountNumberSwitcher = findViewById(R.id.ts_account_number);
        balanceText = findViewById(R.id.tv_balance_header);
        currencyText = findViewById(R.id.tv_currency);
        moreDetailsText = findViewById(R.id.tv_more_details);
        chequeDepositImage = findViewById(R.id.iv_cheque_deposit);

        // Seeds the badge from the stored count so it is correct before any broadcast arrives.
        int count = MyInstanceIDListenerService.getNotificationCount(this);
        updateNotificationCount(count);

        String name = Utility.getName(this);

        // Capitalises each word. For example, "  aBC   dEF" splits into "", "aBC" and "dEF"; the
        // empty part is skipped, and after trimming the trailing space the header reads "Abc Def".
        // A null or empty name leaves the header blank.
        if (name != null && !name.isEmpty()) {
            String[] parts = name.split("\\s+"); // Split by one or more spaces

            StringBuilder formattedName = new StringBuilder();
            for (String part : parts) {
                if (!part.isEmpty()) {
                    formattedName.append(part.substring(0, 1).toUpperCase())
                            .append(part.substring(1).toLowerCase())
                            .append(" ");
                }
            }
            headerName.setText(formattedName.toString().trim());
        } else {
            headerName.setText("");
        }


        DatabaseHelper dh = new DatabaseHelper(MainDashBoard.this);

        cardControlImage = findViewById(R.id.iv_card_control);
        bilImage = findViewById(R.id.iv_bil);
        othersImage = findViewById(R.id.iv_others);
        cardlessImage = findViewById(R.id.iv_cardless);
        nppfImage = findViewById(R.id.iv_nppf);
        ricbImage = findViewById(R.id.iv_ricb);
        offlineRequestImage = findViewById(R.id.iv_offline_request);
        eduPayImage = findViewById(R.id.iv_eduPay);
        sayaDakpoImage = findViewById(R.id.iv_saya_dakpo);
        greenPinImage = findViewById(R.id.iv_green_pin);
        receiveButton = findViewById(R.id.btn_receive);
        beneficiaryButton = findViewById(R.id.btn_via_benficiary);
        sendButton = findViewById(R.id.btn_send);
        previousButton = findViewById(R.id.iv_previous);
        nextButton = findViewById(R.id.iv_next);
        subscriptionImage=findViewById(R.id.iv_subscription);
        addFundImage=findViewById(R.id.iv_addFund);
        // API 23 to 27 use FingerprintManager, and API 28 and above use the AndroidX
        // BiometricManager. Below 23 neither path runs and no biometric preference is written
        // here. An exception on either path is only logged, so startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    // The biometric check runs before the prompt, so finger_print_enabled can be
                    // reset to "false", and the user is only asked on a compatible device.
                    if (isBiometricCompatibleDevice()) {
                        checkForFaceAuth();
                    }
                } else {
                    FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                    // Records isHardwareDetected as "true" before asking. With no service or no
                    // hardware, no preference is written and no question is asked.
                    if (fingerprintManager != null && Boolean.valueOf(fingerprintManager.isHardwareDetected()).equals(Boolean.TRUE)) {
                        BaseApplication.writePref("isHardwareDetected", "true");
                        checkForFingerprintAuth();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restores the picture whose URI loadProfile saved under "path". With no saved entry, null
        // is passed to the loader.
        if (prefs == null) profileImage.setImageResource(R.drawable.profilepic);
        else loadImageFromStorage(prefs.getString("path", null));
        eventHandling();
    }

    /**
     * Returns true only when biometrics can be used right now. Any result other than
     * HW_UNAVAILABLE marks hardware as detected, but unless the result is BIOMETRIC_SUCCESS the
     * code falls through and writes "false" to both preferences. For example,
     * BIOMETRIC_ERROR_NONE_ENROLLED first writes isHardwareDetected "true", then "false", and also
     * turns finger_print_enabled off.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private boolean isBiometricCompatibleDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getBiometricManager().canAuthenticate()
                    != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                BaseApplication.writePref("isHardwareDetected", "true");

                if (getBiometricManager().canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    BaseApplication.writePref("isHardwareDetected", "true");
                    return true;
                }
            }
            BaseApplication.writePref("finger_print_enabled", "false");
            BaseApplication.writePref("isHardwareDetected", "false");
        }
        return false;
    }

    /**
     * Opens ImagePickerActivity in camera mode (option 0) with a locked 1:1 crop and the bitmap
     * capped at 1000 by 1000. The picked URI comes back through onActivityResult under
     * REQUEST_IMAGE.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(MainDashBoard.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Same as launchCameraIntent but in gallery mode (option 1) and with no size cap, so only the
     * square crop limits the image.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Requests the customer's accounts for the dashboard header. Only IsBLQ and IsDashBoardAcc are
     * true, and IsDashBoardAcc is sent as a boolean while the other flags are strings.
     * FetchAccountNumberMainDashBoardAsync receives the views it fills, so the header is updated
     * there rather than here.
     */
    private void listofAccount() {
        DatabaseHelper dh = new DatabaseHelper(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerID", dh.getCustomerId());
            jsonObject.put("UserID", dh.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(MainDashBoard.this));
            jsonObject.put("IsFundTrasfer", "false");
            jsonObject.put("IsManageAccount", "false");
            jsonObject.put("IsBLQ", "true");
            jsonObject.put("IsMini", "false");
            jsonObject.put("IsPayment", "false");
            jsonObject.put("IsCreditCard", "false");
            jsonObject.put("IsCardless", "false");
            jsonObject.put("IsDashBoardAcc", true);
            FetchAccountNumberMainDashBoardAsync fetchAccountNumberMainDashBoardAsync = new FetchAccountNumberMainDashBoardAsync(this, jsonObject,
                    accountList, accountNumberSwitcher, previousButton, nextButton, balanceText, moreDetailsText, currencyText);

            fetchAccountNumberMainDashBoardAsync.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors raised while starting the load are only logged, and the view keeps whatever image it
     * had.
     */
    private void loadImageFromStorage(String path) {
        try {
            Glide.with(this).load(path).into(profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the picked image as a circle, falling back to the default picture if loading fails. It
     * also saves the URI so init shows the same picture on the next launch. A transparent colour
     * filter is set on the view after the load starts.
     */
    private void loadProfile(String url) {
        Glide.with(this).load(url)
                .error(R.drawable.profilepic)
                .transform(new CircleCrop())
                .into(profileImage);
        profileImage.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent));
        saveToInternalStorage(url);
    }

    /**
     * Opens this app's system details page, where permissions can be changed. Any result comes
     * back with request code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Starts the cropping library's own picker and crop screen. The result arrives in
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void pickFromGallery() {
        CropImage.activity()
                .start(this);
    }

    /**
     * Records which message belongs to requestCode, then adds up the check results of all
     * requested permissions. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0
     * only when all are granted: {0, 0} gives 0 and {0, -1} gives -1. If any permission is
     * missing, a rationale snackbar appears when the system suggests one; otherwise the system
     * dialog opens at once.
     */
    private void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        permissionMessages.put(requestCode,stringId);
        boolean shouldShowRequestPermissionRationale = false;
        final Activity thisActivity = this;
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (String aRequestedPermission : requestedPermissions) {
            permissionCheck = permissionCheck + ActivityCompat.checkSelfPermission(thisActivity, aRequestedPermission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(thisActivity, aRequestedPermission);
        }

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                // The snackbar stays until GRANT is tapped, which opens the system request dialog
                // with the same request code.
                Snackbar mSnackbar = Snackbar.make(findViewById(android.R.id.content), stringId, Snackbar.LENGTH_INDEFINITE);
                mSnackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.white));
                mSnackbar.setAction("GRANT", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(thisActivity, requestedPermissions, requestCode);
                    }
                }).show();
            } else {
                ActivityCompat.requestPermissions(thisActivity, requestedPermissions, requestCode);
            }
        } else {
            // Everything is already granted, so no dialog is shown and the profile-picture tap
            // opens the picker from now on.
            permissionGranted=1;
        }
    }

    /**
     * Stores only the URI string, not the image. commit writes synchronously, so the value is
     * saved before the method returns the same URI unchanged.
     */
    private String saveToInternalStorage(String imageUri) {
        SharedPreferences.Editor editor = getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString("path", imageUri);
        editor.commit();
        return imageUri;
    }

    /**
     * Fetches request-money notifications. RequestMoneyDashBoardAsync is handed the bell and badge
     * views so it can update them itself. onCreate calls this only for a launch with
     * ComingFrom.MAIN_DASHBOARD.
     */
    private void setNotification() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MobileNumber", new DatabaseHelper(MainDashBoard.this).getPhoneNumber());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(MainDashBoard.this));
            new RequestMoneyDashBoardAsync(MainDashBoard.this, jsonObject, bellImage, notificationCountText).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Static hook that shows a positive count on the badge. Unlike updateNotificationCount, it
     * never hides the badge, so a size of 0 leaves the previous number showing.
     */
    public static void setupdatedValue(int size) {
        if (size > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText(String.valueOf(size));
        }
    }

    /**
     * Both picker choices start the same crop flow. They differ only in the value stored in
     * ChequeDeposit.getFrom: 0 for camera, 1 for gallery.
     */
    private void showImagePickerOption() {
        ImagePickerActivity.showImagePickerOptions(MainDashBoard.this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                pickFromGallery();
                ChequeDeposit.getFrom=0;
            }

            @Override
            public void onChooseGallerySelected() {
                pickFromGallery();
                ChequeDeposit.getFrom=1;
            }
        });
    }

    /**
     * Dialog offering to open the app's settings page through openSettings; Cancel only closes it.
     */
    private void showSetting() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Grant Permission");
        alertBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertBuilder.setPositiveButton("GO TO SETTING", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });

        alertBuilder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    /**
     * Sends the customer and user IDs to SubscriptionModuleAsync, which handles the response. If
     * building the request throws, the exception is logged and nothing is sent.
     */
    private void subscribedModule() {
        JSONObject jsonObject = new JSONObject();
        DatabaseHelper db = new DatabaseHelper(this);
        try {
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("UserID", db.getUserId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            SubscriptionModuleAsync module = new SubscriptionModuleAsync(this, jsonObject);
            module.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks AppManager to enable the default app lock if available and records a touch. It runs
     * once during onCreate and again on every user interaction.
     */
    private void touch(){
        AppManager manager = AppManager.getInstance();
        manager.enableDefaultAppLockIfAvailable(getApp());
        manager.updateTouch();
    }

    /**
     * Shows the badge with the count when it is positive and hides it otherwise, so a count of 0
     * or less removes the badge.
     */
    private void updateNotificationCount(int count) {
        Log.d("MainDashBoard", "Updating notification count: " + count);
        if (count > 0) {
            notificationCountText.setVisibility(View.VISIBLE);
            notificationCountText.setText(String.valueOf(count));
        } else {
            notificationCountText.setVisibility(View.GONE);
        }
    }
    /**
     * The cast throws unless the manifest declares BaseApplication, or a subclass of it, as the
     * application class.
     */
    public BaseApplication getApp() {
        return (BaseApplication) this.getApplication();
    }

    /**
     * Returns false at the first permission not granted. Below API 23, or when context or
     * permissions is null, it returns true without checking; an empty array also gives true.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles two independent results in separate try blocks: the picker started with
     * REQUEST_IMAGE and the cropping library's screen. Failures in either are swallowed, and the
     * profile picture stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    // A null data intent throws here and lands in the outer catch. If the URI
                    // can't be read as a bitmap, the IOException skips loadProfile, so nothing is
                    // shown or saved.
                    Uri uri = data.getParcelableExtra("path");
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        loadProfile(uri.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

        }
        try {
            // result of the crop screen started by pickFromGallery()
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The result is read before resultCode is checked; it is used only on RESULT_OK,
                // and a null URI there is caught below.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    loadProfile(result.getUri().toString());
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it logs the user out instead of just
        // finishing the activity.
        if (drawerCreator.isDrawerOpen()) drawerCreator.closeDrawer();
        else Utility.logoutUser(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getCurrentFocus();
        setContentView(R.layout.activity_main_dash_board);
        // Kept in a static field for the cardless tile's handler.
        currentActivity=this;
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(notificationReceiver, new IntentFilter("NOTIFICATION_COUNT_UPDATED"));

        init();
        runtimepermission();
        drawerCreator = DrawerCreator.getInstance();
        drawerCreator.createDrawer(this);
        Utility.bottomSheetWork(this);
        touch();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, a non-cancelable dialog replaces the version check, and its Ok button finishes
        // the activity. The account and loyalty requests below still run, and apiCall shows its
        // own offline dialog.
        if (Utility.isNetworkConnected(MainDashBoard.this)) {
            GetApplicationVersionAsync versionAsync = new GetApplicationVersionAsync(MainDashBoard.this, jsonObject, "DashboardScreen");
            versionAsync.execute();
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Internet Required")
                    .setMessage(R.string.no_internet_connection)
                    .setCancelable(false);
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        try {
            // With no extras, getExtras() returns null and the call throws. The catch then leaves
            // comingFrom null, keeps comingFromFP at its earlier static value, and skips fetching
            // notifications.
            comingFrom = (ComingFrom) getIntent().getExtras().get("comingFrom");
            comingFromFP = (String) getIntent().getExtras().get("comingFromFP");
            if (comingFrom == ComingFrom.MAIN_DASHBOARD) {
                setNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listofAccount();
        apiCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops calling
        // updateNotificationCount once the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }


    @Override
    public void onLoyaltyDefintionReceived(ProgramResponse data) {
        try {
            List<ProgramItem> programs = data.getProgram4();
            for (int i = 0; i < programs.size(); i++) {
                if ("Way To Earn".equalsIgnoreCase(programs.get(i).getTitle()))
                    WayToEarn = programs.get(i).getProgram();
                else if ("Greeting".equalsIgnoreCase(programs.get(i).getTitle()))
                    Greeting = programs.get(i).getProgram();
                else if ("Above25".equalsIgnoreCase(programs.get(i).getTitle()))
                    Above25 = programs.get(i).getProgram();
                else if ("Upto25".equalsIgnoreCase(programs.get(i).getTitle()))
                    Upto25 = programs.get(i).getProgram();
                else if ("Greeting2".equalsIgnoreCase(programs.get(i).getTitle()))
                    Greeting2 = programs.get(i).getProgram();
                else if ("ReferalMsg".equalsIgnoreCase(programs.get(i).getTitle()))
                    ReferalMsg = programs.get(i).getProgram();
            }

            List<ProgramItem> staticTexts = data.getStaticText();
            for (int i = 0; i < data.getStaticText().size(); i++) {
                if ("YearOfcustomerShortMsg".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    YearOfcustomerShortMsg = staticTexts.get(i).getProgram();
                else if ("YearInBankFulldiscription".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    YearInBankFulldiscription = staticTexts.get(i).getProgram();
                else if ("YearOfcustomerShortMsg".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    YearOfcustomerShortMsg = staticTexts.get(i).getProgram();
                else if ("YearOfCustomerHeading".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    YearOfCustomerHeading = staticTexts.get(i).getProgram();
                else if ("MinRedeempointmsg".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MinRedeempointmsg = staticTexts.get(i).getProgram();
                else if ("ReferEarn".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    ReferEarn = staticTexts.get(i).getProgram();
                else if ("MultipleOfPoint".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MultipleOfPoint = staticTexts.get(i).getProgram();
                else if ("MinPointRedeemAtTime".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MinPointRedeemAtTime = staticTexts.get(i).getProgram();
                else if ("MinPointRedeem".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MinPointRedeem = staticTexts.get(i).getProgram();
                else if ("NoYear".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    NoYear = staticTexts.get(i).getProgram();
                else if ("NoYearMessage".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    NoYearMessage = staticTexts.get(i).getProgram();
                else if ("MinPointRedeemAtTimeMsg".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MinPointRedeemAtTimeMsg = staticTexts.get(i).getProgram();
                else if ("MultipleOfPointMsg".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    MultipleOfPointMsg = staticTexts.get(i).getProgram();
                else if ("NoOneYearMessage".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    NoOneYearMessage = staticTexts.get(i).getProgram();
                else if ("NoOneYear".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    NoOneYear = staticTexts.get(i).getProgram();
                // A separate if, outside the chain above, so a "ReferEarn" item fills both
                // ReferEarn and ReferEarnText.
                if ("ReferEarn".equalsIgnoreCase(staticTexts.get(i).getTitle()))
                    ReferEarnText = staticTexts.get(i).getProgram();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int matchCounter = 0;
        // Same summing rule as in requestAppPermissions, except that a POST_NOTIFICATIONS result
        // is left out: results {0, 0} sum to 0 and count as granted, while {0, -1} sum to -1 and
        // count as refused.
        for (int i = 0; i < grantResults.length; i++) {
            // The index check keeps a grantResults array longer than permissions from reading past
            // the end of permissions.
            if (i < permissions.length && Manifest.permission.POST_NOTIFICATIONS.equals(permissions[i])) continue;
            matchCounter = matchCounter + grantResults[i];
        }
        // An empty results array, which occurs when the request is interrupted, never counts as
        // granted.
        if (grantResults.length > 0 && matchCounter == PackageManager.PERMISSION_GRANTED) {
            permissionGranted=1;
        } else if(permissionGranted==0){
            int stringID = permissionMessages.get(requestCode);
            String message=stringID != 0 ? getString(stringID) : "Unknown error";
           if(!message.equals("Unknown error")){
               Snackbar mSnackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
               mSnackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.white));
               // ENABLE opens the app's system details page in a new task that stays out of the
               // back stack and recents.
               mSnackbar.setAction("ENABLE", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + MainDashBoard.this.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        MainDashBoard.this.startActivity(intent);
                    }
                }).show();
            }

        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the drawer and rereads the stored notification count each time the dashboard
        // returns to the front.
        drawerCreator.createDrawer(this);
        int count = MyInstanceIDListenerService.getNotificationCount(this);
        updateNotificationCount(count);
        super.onResume();
    }

    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        touch();
    }


    /**
     * Chooses permissions by API level: 23 to 32 ask for CAMERA and WRITE_EXTERNAL_STORAGE, and 33
     * and above ask for CAMERA and POST_NOTIFICATIONS. Below 23 the array stays empty,
     * hasPermissions returns true, and permissionGranted becomes 1. Both requests use code 1 with
     * the same message, which onRequestPermissionsResult looks up.
     */
    public void runtimepermission() {
        String[] requiredPermissions = new String[0];
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
       }
       else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requiredPermissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS};
        }
        if (hasPermissions(this, requiredPermissions)) {
            permissionGranted=1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestAppPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, R.string.runtime_permissions_txt, 1);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestAppPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.POST_NOTIFICATIONS}, R.string.runtime_permissions_txt, 1);
        }
    }

    /**
     * Fetches the customer ID list for the account tile and opens AccountDetails with it. As an
     * inner class, it can start the activity through MainDashBoard.this and fill the outer static
     * custID.
     */
    @SuppressLint("StaticFieldLeak")
    public class getCustomerID extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;
        private List<BankNameGS> accountList = new ArrayList<>();
        private String data;
        private JSONObject jsonObject;
        private Activity activity;

        getCustomerID(Activity activity, JSONObject jsonObject) {
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable progress dialog, dismissed in onPostExecute whatever the outcome.
            pDialog = new ProgressDialog(activity);
            pDialog.setCancelable(false);
            pDialog.setMessage("" + "Loading...");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only stores the raw response. Parsing happens on the main thread in onPostExecute,
            // and the returned value is not used.
            data = MakeServiceRequest.postRequest("GetListofCustomerid", jsonObject);
            data.equalsIgnoreCase("");
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pDialog != null) pDialog.dismiss();
            JSONObject response;
            try {
                response = new JSONObject(data);
                // Response code "00" means success. Any other code shows ResponseDesc and finishes
                // the activity passed in, which for the account tile is the dashboard itself.
                if (response.getString("ResponseCode").equalsIgnoreCase("00")) {
                    JSONArray jsonArray = response.getJSONArray("ListOfCustomerID");
                    BankNameGS bankName = new BankNameGS("Select Customer ID", (-1));
                    accountList.add(bankName);
                    custID.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject customer = jsonArray.getJSONObject(i);
                        custID.add(customer.getString("CUSTOMERID"));
                    }

                    Intent intent = new Intent(MainDashBoard.this, AccountDetails.class);
                    // Sent in the list's toString form, so IDs "11" and "22" arrive as "[11, 22]".
                    intent.putExtra("custID", custID.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(activity, response.getString("ResponseDesc"), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
            } catch (Exception e) {
                // An unparseable or incomplete response also finishes the activity.
                e.printStackTrace();
                activity.finish();
            }

        }

    }


}
