/*
 * Collects a cheque deposit from the user and passes it to the confirmation screen. onCreate lays
 * out the form, fills the account list from the launch extra and wires the listeners; nothing
 * leaves the screen until a submit passes every check. Each image tap offers camera or gallery.
 * The chosen source is kept in the static getFrom and the cheque side travels as the request code,
 * so onActivityResult knows both how to decode the picture and which bitmap field to fill. Submit
 * is debounced, checks the form, builds the JSON request from the database values and the form
 * fields, and writes the bitmaps to cache files before starting the next screen.
 */
package com.norneto.maximusflexi.chequedeposit;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.SelectAccount;
import com.norneto.maximusflexi.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cheque deposit form. GetCustomerAccountsAsync opens it with its GetCustomerAccounts reply as the
 * "data" extra, whose CustomerDetails fill the deposit-to account list. The front (required) and
 * back (optional) images of the cheque come from the camera or the gallery. Submit saves both
 * images to the cache and opens ChequeDepositConfirmation with the request as "data" and the
 * image files as "frontImage" / "backImage".
 */
public class ChequeDeposit extends AppCompatActivity {

    /**
     * Where the image being picked comes from: 0 the camera, 1 the gallery. Set when the user
     * chooses, read when the picture comes back.
     */
    public static int getFrom;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the sides apart
     * and ignores any other code.
     */
    private static final int FRONT_IMAGE = 1;
    private static final int BACK_IMAGE = 2;
    /**
     * Gallery pictures are scaled down to about this many pixels a side.
     */
    private static final int MAX_IMAGE_SIDE = 1024;
    /**
     * Inclusive upper bound: an amount of 1000000 passes, 1000000.01 is refused.
     */
    private static final double MAX_AMOUNT = 1000000;

    ImageView frontImageView, backImageView;
    EditText amountField, chequeAccountField, chequeNumberField, chequeDateField;
    Spinner accountSpinner;
    Button submitButton;
    /**
     * Null until a picture is picked; each new pick replaces the earlier bitmap of that side, and
     * only the front one must be set before submit.
     */
    Bitmap frontImage, backImage;
    /**
     * Starts at 0; elapsedRealtime counts from boot, so a first tap more than 2000 ms after boot
     * is accepted.
     */
    private long mLastClickTime = 0;

    private void eventHandling() {
        frontImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePickerOptions(FRONT_IMAGE);
            }
        });
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePickerOptions(BACK_IMAGE);
            }
        });

        chequeDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePicker = new DatePickerDialog(ChequeDeposit.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1: day 5 with month index 2
                        // becomes "05/03/" followed by the year.
                        chequeDateField.setText(String.format("%02d/%02d/%d", dayOfMonth, month + 1, year));
                        // Drops any error left on the field so the picked date clears it.
                        chequeDateField.setError(null);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Post-dated cheques are not accepted.
                datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                // The picker opens on today, which is also the latest date it allows.
                datePicker.show();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Only accepted taps move the mark: taps at 10000 and 11500 ms let the second be
                // ignored, while one at 12100 ms gets through.
                mLastClickTime = SystemClock.elapsedRealtime();
                process();
            }
        });
    }

    private void init() {
        frontImageView = findViewById(R.id.iv_cheque_front);
        backImageView = findViewById(R.id.iv_cheque_back);
        amountField = findViewById(R.id.et_amount);
        chequeAccountField = findViewById(R.id.et_cheque_account_number);
        chequeNumberField = findViewById(R.id.et_cheque_no);
        chequeDateField = findViewById(R.id.et_cheque_date);
        accountSpinner = findViewById(R.id.sp_account_number);
        submitButton = findViewById(R.id.btn_submit);

        // The date is only picked, never typed, so a tap opens the picker at once.
        chequeDateField.setFocusable(false);

        // Runs after every view has been looked up, since setAccounts fills the spinner and
        // eventHandling sets listeners on the views.
        setAccounts();
        eventHandling();
    }

    /**
     * Position 0 is the "Deposit To Account" prompt; positions 1.. are the CustomerDetails entries
     * in reply order.
     */
    private void setAccounts() {
        List<String> accountNumbers = new ArrayList<>();
        List<SelectAccount> accountList = new ArrayList<>();
        // The prompt goes into both lists so that index i of accountNumbers and of accountList
        // describe the same entry.
        accountNumbers.add("Deposit To Account");
        accountList.add(new SelectAccount("Deposit To Account", "", "", "", "", ""));
        try {
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("data"));
            JSONArray accounts = jsonObject.getJSONArray("CustomerDetails");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject account = accounts.getJSONObject(i);
                // ACCOUNTNUMBER is read before anything is added, so a record without it throws
                // before either list grows and the two stay the same length; the other keys fall
                // back to "".
                accountList.add(new SelectAccount(account.getString("ACCOUNTNUMBER"),
                        account.optString("STATUS", ""),
                        account.optString("ACCOUNTTYPE", ""),
                        account.optString("CCY", ""),
                        account.optString("ACC_TYPE", ""),
                        account.optString("MOBILENUMBER", "")));
                accountNumbers.add(account.getString("ACCOUNTNUMBER"));
            }
        } catch (JSONException e) {
            // On a parse failure the spinner still gets the prompt plus every account added before
            // the failure.
            e.printStackTrace();
        }
        Utility.setCustomSpinner(this, accountSpinner, accountNumbers, accountList);
    }

    /**
     * Lets the user take the picture with the camera or choose one from the gallery. The answer
     * comes back in onActivityResult with the side as request code.
     */
    private void showImagePickerOptions(final int side) {
        String[] options = {"Take Photo", "Choose from Gallery"};
        new AlertDialog.Builder(this)
                .setTitle(side == FRONT_IMAGE ? "Front of Cheque" : "Back of Cheque")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        if (which == 0) {
                            // getFrom is shared by both sides, so the last choice made decides how
                            // the next result is decoded.
                            getFrom = 0;
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        } else {
                            getFrom = 1;
                            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        }
                        try {
                            // The side doubles as the request code and comes back unchanged in
                            // onActivityResult.
                            startActivityForResult(intent, side);
                        } catch (ActivityNotFoundException | SecurityException e) {
                            Toast.makeText(ChequeDeposit.this, "Unable to open " + (which == 0 ? "camera" : "gallery"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply keeps the image already shown.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (getFrom == 0) {
                // The camera returns the picture itself in the "data" extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else {
                // The gallery returns only a content Uri, which is decoded at reduced size here.
                bitmap = decodeFromGallery(data.getData());
            }
        } catch (Exception e) {
            // Missing camera extras or an unreadable Uri land here and leave bitmap null, which
            // the check below reports.
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "Unable to read the image, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        if (requestCode == FRONT_IMAGE) {
            frontImage = bitmap;
            frontImageView.setImageBitmap(bitmap);
        } else if (requestCode == BACK_IMAGE) {
            backImage = bitmap;
            backImageView.setImageBitmap(bitmap);
        }
    }

    private Bitmap decodeFromGallery(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: with inJustDecodeBounds only the picture's width and height are read into
        // options, and no pixels are decoded.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // The sample size is computed from those bounds against MAX_IMAGE_SIDE on both axes.
        options.inSampleSize = Utility.calculateInSampleSize(options, MAX_IMAGE_SIDE, MAX_IMAGE_SIDE);
        options.inJustDecodeBounds = false;
        // The stream is opened again because the first decode has read the first one through; this
        // pass returns the pixels, or null when the content is not an image.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void process() {
        // validated shows its own message, so a failed check just ends the submit.
        if (!validated()) {
            return;
        }
        try {
            DatabaseHelper db = new DatabaseHelper(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ReferenceNumber", Utility.generateReferenceId());
            jsonObject.put("DeviceID", Utility.getDeviceId(this));
            jsonObject.put("CustomerID", db.getCustomerId());
            jsonObject.put("UserID", db.getUserId());
            jsonObject.put("MobileNumber", db.getPhoneNumber());
            // The first stored account number goes as the customer's account, separate from the
            // credit account below.
            jsonObject.put("CUST_AC_NO", db.getAccountNumber().get(0));
            // The account the cheque is credited to.
            jsonObject.put("AccountNumber", accountSpinner.getSelectedItem().toString());
            // The amount goes as typed text, for example "500.50", not as the parsed number
            // checked in validated.
            jsonObject.put("TXNAMT", amountField.getText().toString());
            jsonObject.put("ChequeAccountNumber", chequeAccountField.getText().toString());
            jsonObject.put("ChequeNumber", chequeNumberField.getText().toString());
            jsonObject.put("ChequeDate", chequeDateField.getText().toString());

            Intent intent = new Intent(this, ChequeDepositConfirmation.class);
            intent.putExtra("data", jsonObject.toString());
            // Fixed file names, so each submit overwrites the files of the previous one.
            intent.putExtra("frontImage", saveImage(frontImage, "cheque_front.jpg"));
            if (backImage != null) {
                // With no back image the extra is left out, and the confirmation screen reads it
                // as null.
                intent.putExtra("backImage", saveImage(backImage, "cheque_back.jpg"));
            }
            startActivity(intent);
        } catch (JSONException | IOException e) {
            // A failed JSON put or image write stops the submit before the next screen starts;
            // only the toast tells the user.
            e.printStackTrace();
            Toast.makeText(this, "Error occurred, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the image as a JPEG into the app's cache and returns the file's path. The images are
     * too large to travel inside an Intent.
     */
    private String saveImage(Bitmap bitmap, String name) throws IOException {
        File file = new File(getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; the bitmap field itself is left unchanged.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Stops at the first problem and says what it is. The front image is required, the back one
     * is not; the amount must be above 0 and at most 1,000,000.
     */
    private boolean validated() {
        if (frontImage == null) {
            Toast.makeText(this, "Please capture the front image of the cheque", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Position 0 is the prompt entry, and a negative position means nothing is selected; both
        // are refused.
        if (accountSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Please select the account to deposit to", Toast.LENGTH_SHORT).show();
            return false;
        }
        String amount = amountField.getText().toString();
        if (amount.equalsIgnoreCase("")) {
            amountField.requestFocus();
            amountField.setError("Amount cannot be empty");
            return false;
        }
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Text that does not parse counts as 0, so "abc" gets the same "valid amount" message
            // as "0" or "-5".
            value = 0;
        }
        if (value <= 0) {
            amountField.requestFocus();
            amountField.setError("Please enter a valid amount");
            return false;
        }
        // With the check above, amounts from just over 0 up to 1000000 pass; "1000001" is refused
        // here.
        if (value > MAX_AMOUNT) {
            amountField.requestFocus();
            amountField.setError("Cheques above 1,000,000 cannot be deposited here");
            return false;
        }
        if (chequeAccountField.getText().toString().equalsIgnoreCase("")) {
            chequeAccountField.requestFocus();
            chequeAccountField.setError("Cheque account number cannot be empty");
            return false;
        }
        if (chequeNumberField.getText().toString().equalsIgnoreCase("")) {
            chequeNumberField.requestFocus();
            chequeNumberField.setError("Cheque number cannot be empty");
            return false;
        }
        if (chequeDateField.getText().toString().equalsIgnoreCase("")) {
            // A toast instead of setError, since the date field cannot take focus.
            Toast.makeText(this, "Please select the cheque date", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Reached only when every check has passed, in the order front image, account, amount,
        // cheque account, cheque number, date.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, whose findViewById calls look up views in it.
        setContentView(R.layout.activity_cheque_deposit);
        // The activity is registered with GoBackButton before the form is built.
        GoBackButton.getInstance().setActivityForBackButton(this);
        Utility.setupUI(this, null);
        init();
    }

    @Override
    protected void onResume() {
        // Repeated on every resume, so the registration points at this screen again whenever it
        // returns to the front.
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
