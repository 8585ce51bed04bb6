package com.norneto.maximusflexi.splitBill;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.ContactAdapter;
import com.norneto.maximusflexi.getterandsetter.ContactModel;

import java.util.ArrayList;

/**
 * First split-bill step: the user picks the people to split with from the device's contacts.
 * ContactAdapter lists them and asks the server (ContactExist) whether each number is a customer;
 * a number that is not is dropped from the list. Confirm hands the remaining contacts to
 * SplitBillAmount under "ContactDetail".
 */
public class SplitBillContact extends AppCompatActivity {

    /**
     * Request code of the contact picker, checked in onActivityResult.
     */
    private static final int PICK_CONTACT = 101;

    ImageView searchButton;
    Button confirmButton;
    RecyclerView selectedContactList;
    ContactAdapter contactAdapter;
    /**
     * The picked contacts, shared with ContactAdapter, which removes the rows the server does not
     * know.
     */
    ArrayList<ContactModel> contacts = new ArrayList<>();
    /**
     * The picked numbers, kept alongside contacts as ContactAdapter expects.
     */
    ArrayList<String> selectedNumbers = new ArrayList<>();
    private long mLastClickTime = 0;

    private void eventHandler() {
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the phone-number table returns one number together with its
                // contact's name.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, PICK_CONTACT);
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 2000 ms of the last accepted one.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (contacts.isEmpty()) {
                    Toast.makeText(SplitBillContact.this, "Please select at least one contact", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(SplitBillContact.this, SplitBillAmount.class);
                intent.putParcelableArrayListExtra("ContactDetail", new ArrayList<>(contacts));
                startActivity(intent);
                finish();
            }
        });
    }

    private void init() {
        searchButton = findViewById(R.id.iv_search);
        confirmButton = findViewById(R.id.btn_confirm);
        selectedContactList = findViewById(R.id.rv_selected_contact);

        selectedContactList.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(this, contacts, "SplitBill", selectedNumbers);
        selectedContactList.setAdapter(contactAdapter);

        eventHandler();
    }

    /**
     * Adds a picked contact unless its number is already in the list. Binding the new row starts
     * its ContactExist lookup.
     */
    private void addContact(String name, String number) {
        for (ContactModel contact : contacts) {
            if (contact.getNumber().equals(number)) {
                Toast.makeText(this, "Contact already added", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        contacts.add(new ContactModel(name, number, "0"));
        selectedNumbers.add(number);
        contactAdapter.notifyItemInserted(contacts.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_CONTACT) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String[] projection = {
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                };
                Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    @SuppressLint("Range")
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    @SuppressLint("Range")
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Non-digits are removed and the last 8 digits kept, so "+975 17 123 456"
                    // becomes "17123456".
                    String number = phoneNumber.replaceAll("\\D+", "");
                    if (number.length() > 8) {
                        number = number.substring(number.length() - 8);
                    }
                    addContact(name == null ? number : name, number);
                } else {
                    Toast.makeText(this, "No phone numbers found for this contact", Toast.LENGTH_SHORT).show();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Unable to load selected contact", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "No contact selected", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_bill_contact);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }

    @Override
    protected void onResume() {
        GoBackButton.getInstance().setActivityForBackButton(this);
        super.onResume();
    }
}
