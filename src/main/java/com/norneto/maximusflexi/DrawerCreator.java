/*
 * Builds and wires the navigation drawer for whichever activity calls createDrawer, through one
 * shared instance from getInstance(). createDrawer looks up that activity's drawer views, shows
 * the profile picture and name, fills a ten-slot menu of titles and icons, and sends each tapped
 * position to a screen, the rate dialog, or logout. The instance keeps the current activity and
 * its views in fields, so closeDrawer and isDrawerOpen act on the drawer last passed in and need
 * createDrawer to have run first. A lifecycle callback clears those fields when that activity is
 * destroyed, so the singleton does not keep holding it. The "isHardwareDetected" preference moves
 * Logout from slot 7 to slot 8 and puts a fingerprint icon in slot 7.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norneto.maximusflexi.adapter.DrawerLayoutAdapter;
import com.norneto.maximusflexi.calculator.Calculator;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.DrawerGS;
import com.norneto.maximusflexi.passwordmanagement.ChangeMpin;
import com.norneto.maximusflexi.passwordmanagement.ChangePassword;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinDashBoard;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.session.BaseApplication;
import com.norneto.maximusflexi.utility.Utility;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawerCreator {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance() as the
     * only source.
     */
    private static final DrawerCreator ourInstance = new DrawerCreator();

    /**
     * Read once, when the singleton is built, so later changes to the preference are not seen;
     * createDrawer and the click handler call equalsIgnoreCase on it, so it must not be null.
     */
    String hardwareDetectedFlag = BaseApplication.readPref("isHardwareDetected");

    /**
     * Reassigned on every createDrawer call.
     */
    SharedPreferences prefs;

    private DrawerCreator() {
    }

    private DrawerLayout drawerLayout;
    private ListView lvDrawer;
    private ImageView ivProfileImage;
    private ImageView ivDrawerNav;

    private TextView tvCustomerID;
    private TextView tvCustomerName;

    /**
     * The activity whose drawer is currently wired; set to null when that activity is destroyed.
     */
    private Activity activity;


    public static DrawerCreator getInstance() {
        return ourInstance;
    }

    /**
     * Needs a live drawer from createDrawer, since the fields are null before it runs and after
     * the activity is destroyed.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private void BhimQRGeneration() {
        JSONObject jsonObject = new JSONObject();
        try {
            DatabaseHelper db = new DatabaseHelper(activity);
            jsonObject.put("AccountNumber", db.getAccountNumber().get(0));
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            jsonObject.put("BankCode","1050");
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("BRANCH", "");
            jsonObject.put("CustomerName", Utility.getName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the drawer for the given activity, which must contain the drawer_layout, lv_drawer,
     * tv_customer_id, tv_customer_name and iv_profile_image views. It can be called again for the
     * same activity, for example from onResume.
     */
    public void createDrawer(final Activity activity) {
        // Registered once per activity in a row, so repeated calls from onResume add no more.
        if (this.activity != activity) activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // Each registration watches only the activity it was made for and ignores every
                // other activity's destruction.
                if (a != activity) {
                    return;
                }
                // The callback removes itself, so a destroyed activity leaves no registration
                // behind.
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Clears the fields only if the singleton still points at this activity; a newer
                // activity may already have replaced them, and clearing then would break its
                // drawer.
                if (DrawerCreator.this.activity == a) {
                    DrawerCreator.this.activity = null;
                    drawerLayout = null;
                    lvDrawer = null;
                    ivProfileImage = null;
                    ivDrawerNav = null;
                    tvCustomerID = null;
                    tvCustomerName = null;
                }
            }
        });
        // Assigned after the registration check, so the comparison above still sees the previous
        // activity.
        this.activity = activity;
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        // The menu icon is looked up inside the drawer layout, while the other views are looked up
        // in the whole activity.
        ivDrawerNav = drawerLayout.findViewById(R.id.iv_nav_drawer);
        lvDrawer = activity.findViewById(R.id.lv_drawer);
        tvCustomerID = activity.findViewById(R.id.tv_customer_id);
        tvCustomerName = activity.findViewById(R.id.tv_customer_name);
        ivProfileImage = activity.findViewById(R.id.iv_profile_image);

        ivDrawerNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // The profile picture path is read from the dashboard's preference file under "path"; with
        // no path the default drawable is shown, otherwise Glide loads it, and any exception
        // thrown during the call is printed.
        prefs = activity.getSharedPreferences(MainDashBoard.MYPREFERENCES,
                Context.MODE_PRIVATE);
        if (prefs.getString("path", null) == null) {
            ivProfileImage.setImageResource(R.drawable.profilepic);
        } else {
            String path = prefs.getString("path", null);
            try {
                Glide.with(activity).load(path).into(ivProfileImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvCustomerName.setText(Utility.getName(activity));

        // Ten slots, and slots that are never assigned stay null. Example: without the hardware
        // flag, titles 0–7 and icons 0–7 are set and slots 8 and 9 are null; with it, slot 7 gets
        // the fingerprint icon with no title and slot 8 holds Logout.
        String titles[] = new String[10];
        Bitmap[] imgs = new Bitmap[10];


        titles[0] = "Forgot TPIN";
        titles[1] = "Change TPIN";
        titles[2] = "Change Password";
        titles[3] = "Calculator";
        titles[4] = "QR Code";
        titles[5] = "About Us";
        titles[6] = "Rate Us";

        if (!hardwareDetectedFlag.equalsIgnoreCase("true")) {
            titles[7] = "Logout";
        } else {
            titles[8] = "Logout";
        }

        imgs[0] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.forgot_mpin);
        imgs[1] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.change_pin);
        imgs[2] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.change_password);
        imgs[3] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.calculator);
        imgs[4] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.qrcode);
        imgs[5] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.aboutus);
        imgs[6] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.rateus);

        if (!hardwareDetectedFlag.equalsIgnoreCase("true")) {
            imgs[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logout);
        } else {
            imgs[7] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fingerprint);
            imgs[8] = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logout);
        }

        List<DrawerGS> drawList = new ArrayList<>();

        // Always adds ten entries, null slots included, so list positions equal the array indices
        // the click handler tests.
        for (int i = 0; i < 10; i++)
            drawList.add(new DrawerGS(titles[i], imgs[i]));

        DrawerLayoutAdapter drawerLayoutAdapter = new DrawerLayoutAdapter(activity, drawList);
        lvDrawer.setAdapter(drawerLayoutAdapter);

        // Each branch closes the drawer and launches its screen. The calling activity finishes
        // unless it is MainDashBoard, so it is not kept under the new screen; the QR code entry
        // and the rate dialog leave the caller open.
        lvDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                closeDrawer();

                if (i == 0) {
                    closeDrawer();
                    Intent mpinmgmnt = new Intent(activity, ForgetMpinDashBoard.class);
                    activity.startActivity(mpinmgmnt);
                    if (!(activity instanceof MainDashBoard)) {
                        activity.finish();
                    }
                }

                if (i == 1) {
                    closeDrawer();
                    Intent mpinmgmnt = new Intent(activity, ChangeMpin.class);
                    activity.startActivity(mpinmgmnt);
                    if (!(activity instanceof MainDashBoard)) {
                        activity.finish();
                    }
                }
                if (i == 2) {
                    closeDrawer();
                    Intent changePassword = new Intent(activity, ChangePassword.class);
                    activity.startActivity(changePassword);
                    if (!(activity instanceof MainDashBoard)) {
                        activity.finish();
                    }
                }
                if (i == 3) {
                    closeDrawer();
                    Intent calculator = new Intent(activity, Calculator.class);
                    activity.startActivity(calculator);
                    if (!(activity instanceof MainDashBoard)) {
                        activity.finish();
                    }
                }
                if (i == 4) {
                    closeDrawer();
                    Intent intent = new Intent(activity, QRCodeGeneration.class);
                    activity.startActivity(intent);
                }
                if (i == 5) {
                    closeDrawer();
                    Intent aboutUs = new Intent(activity, AboutUs.class);
                    activity.startActivity(aboutUs);
                    if (!(activity instanceof MainDashBoard)) {
                        activity.finish();
                    }
                }
                if (i == 6) {
                    closeDrawer();
                    rateUsDialog();
                }

                // The logout slot follows the same flag as the menu; with the flag set, taps on
                // slot 7 and slot 9 do nothing here.
                if (!hardwareDetectedFlag.equalsIgnoreCase("true")) {
                    if (i == 7) {
                        closeDrawer();
                        Utility.logoutUser(activity);
                    }
                } else {
                    if (i == 8) {
                        closeDrawer();
                        Utility.logoutUser(activity);
                    }
                }
            }
        });

    }

    /**
     * Shows a dialog that cannot be cancelled by touching outside it. Rate first tries the store
     * app's market: URI and, if no app handles it, opens the store's web page, then finishes the
     * current activity; Cancel only dismisses.
     */
    private void rateUsDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setTitle("Rate Us").setMessage("Do you want to rate us on play store ?").setCancelable(false);
        alertDialogBuilder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                String appPackageName = activity.getPackageName();

                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                activity.finish();

            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        alertDialogBuilder.create();
        alertDialogBuilder.show();

    }

}
