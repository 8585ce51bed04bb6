/*
 * Splits an amount the user types among the contacts passed in the intent plus the user, and shows
 * the shares in a list. amountFilter restricts typing to a positive amount with up to seven
 * integer and two decimal digits. The equally button checks the network and that an amount is
 * present, then showContact locks the input and builds splitContacts with the user's own share
 * first. The split button forwards the amount and that list to SplitBillConfirmation and closes
 * this screen.
 */
package com.norneto.maximusflexi.splitBill;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norneto.maximusflexi.GoBackButton;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.adapter.SplitBillAmountAdapter;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ContactModel;
import com.norneto.maximusflexi.utility.Utility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SplitBillAmount extends AppCompatActivity {

    ListView contactListView;
    Button equallyButton, splitButton;
    EditText amountEdit;

    /**
     * Raw lists of ContactModel; splitContacts is built in showContact and read by the split
     * button.
     */
    ArrayList contactDetails, splitContacts;

    SplitBillAmountAdapter adapter;

    LinearLayout contactLayout;
    Intent intent;

    InputFilter amountFilter = new InputFilter() {
        final int integerDigits = 7;
        final int decimalDigits = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // The filter tests the text as it would look after the edit, not just the inserted
            // characters.
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source
                    .subSequence(start, end).toString());
            // The first digit must be 1-9: "1234567.89" passes, while "0.5", ".5", "12345678" and
            // "1.234" are rejected.
            if (builder.length() > 0 && !builder.toString().matches(
                    "(([1-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)(\\.[0-9]{0,"
                            + decimalDigits + "})?"
            )) {

                // Returning the replaced text leaves the field as it was, so deletions are blocked
                // like insertions. The field can still be cleared.
                return dest.subSequence(dstart, dend);
            }
            // Null accepts the edit unchanged.
            return null;
        }
    };

    private void eventHandler() {
        equallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process();
            }
        });
    }

    private void init() {
        amountEdit = (EditText) findViewById(R.id.et_amount);
        contactListView = (ListView) findViewById(R.id.lv_contact);
        equallyButton = (Button) findViewById(R.id.btn_equally);
        contactLayout = (LinearLayout) findViewById(R.id.ll_contact_split_bill);
        splitButton = (Button) findViewById(R.id.btn_split);
        amountEdit.setFilters(new InputFilter[]{amountFilter});

        intent = getIntent();
        // Replaced in showContact by the same extra read as a parcelable list.
        contactDetails = (ArrayList) intent.getSerializableExtra("ContactDetail");

        splitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendMoney = new Intent(SplitBillAmount.this, SplitBillConfirmation.class);
                // The amount is sent as the typed text, not the computed shares.
                sendMoney.putExtra("TotalAmount", amountEdit.getText().toString());
                sendMoney.putParcelableArrayListExtra("ContactDetail", splitContacts);
                startActivity(sendMoney);
                finish();
            }
        });

        eventHandler();
    }

    private void process() {
        if (Utility.isNetworkConnected(this)) {
            if (validated()) {
                contactLayout.setVisibility(View.VISIBLE);
                showContact();
            }
        } else {
            Toast.makeText(SplitBillAmount.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
        }
    }

    private void showContact() {

        // The amount and the button are locked so the shares cannot drift from the total once
        // shown.
        equallyButton.setClickable(false);
        amountEdit.setEnabled(false);

        contactDetails = intent.getParcelableArrayListExtra("ContactDetail");

        // The +1 counts the user. 100 split with 3 contacts gives 25.00 each. 100 with 2 contacts
        // gives 33.33 to each contact and 33.34 to the user, so the shares sum to the total.
        int memberCount = contactDetails.size() + 1;
        BigDecimal total = new BigDecimal(amountEdit.getText().toString());
        // Rounding down keeps each contact share at or below the exact share; the remainder goes
        // to the user.
        BigDecimal each = total.divide(BigDecimal.valueOf(memberCount), 2, RoundingMode.DOWN);
        String eachAmount = each.toPlainString();
        // The user's share is the total minus all contact shares, for example 100 - 2 × 33.33 =
        // 33.34.
        String selfAmount = total.subtract(each.multiply(BigDecimal.valueOf(memberCount - 1))).toPlainString();
        splitContacts = new ArrayList();
        DatabaseHelper helper = new DatabaseHelper(SplitBillAmount.this);
        ContactModel self = new ContactModel(Utility.getName(SplitBillAmount.this), helper.getPhoneNumber(), selfAmount);
        // The user's entry stays at index 0, ahead of the contacts in their intent order.
        splitContacts.add(0, self);
        for (int i = 0; i < contactDetails.size(); i++) {
            ContactModel contact = new ContactModel(((ContactModel) contactDetails.get(i)).getCustomerName(), ((ContactModel) contactDetails.get(i)).getNumber(),
                    eachAmount);
            splitContacts.add(contact);
        }

        // With no contacts the list gets no adapter, though splitContacts still holds the user's
        // entry.
        if (contactDetails.size() > 0) {
            adapter = new SplitBillAmountAdapter(amountEdit.getText().toString(), splitContacts, SplitBillAmount.this);
            contactListView.setAdapter(adapter);
        }
    }

    private boolean validated() {
        boolean value;
        String amount;
        amount = amountEdit.getText().toString();
        // Only emptiness is checked here; the format is enforced while typing by amountFilter.
        if (!amount.equalsIgnoreCase("")) value = true;
        else {
            Toast.makeText(SplitBillAmount.this, "Amount cannot be empty", Toast.LENGTH_SHORT).show();
            value = false;
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_bill_amount);
        GoBackButton.getInstance().setActivityForBackButton(this);
        init();
    }
}
