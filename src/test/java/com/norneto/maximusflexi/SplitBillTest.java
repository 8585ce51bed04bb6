/*
 * Runs the split-bill flow from the request-money menu through contact selection, amount entry and
 * confirmation. Contacts come from an in-test ContentProvider registered under the contacts
 * authority. Each pick taps the search icon, checks that a pick intent was started, and feeds back
 * a phone data URI whose last segment is a contact id, which the provider answers from its fixed
 * table. setUp advances the clock and signs in through FundTransferTest's helper before each test.
 * The assertions read the server's money request table, keyed by the remitter's mobile number.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.request_money.RequestMoneyDashboard;
import com.norneto.maximusflexi.splitBill.SplitBillAmount;
import com.norneto.maximusflexi.splitBill.SplitBillConfirmation;
import com.norneto.maximusflexi.splitBill.SplitBillContact;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Karma splits a bill with contacts from the device's address book; one money request per share. */
@RunWith(RobolectricTestRunner.class)
public class SplitBillTest {

    /**
     * The device's contacts: phone data rows by id, {display name, number}, found by the URI's last
     * segment or by the contact id asked for in the selection.
     */
    public static class Contacts extends ContentProvider {
        /**
         * The numbers come in mixed formats. The first one, "+975 7733 3444", must reach the
         * server as "77333444", as the main test asserts.
         */
        static final Map<String, String[]> PHONES = Map.of(
                "1", new String[]{"Pema", "+975 7733 3444"},
                "2", new String[]{"Sonam", "17555666"},
                "3", new String[]{"Tenzin", "17999000"},
                "4", new String[]{"Karma", "+975 17-111-222"});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A selection argument wins over the URI: with args, the first one is taken as the id,
            // otherwise the URI's last segment is used. A lookup by data URI and a lookup by
            // contact id therefore reach the same row.
            String id = args != null ? args[0] : uri.getLastPathSegment();
            String[] phone = PHONES.get(id);
            // With no projection, the cursor gets the three columns the row writes. With a
            // projection, only the columns it names are filled by the row builder.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // An unknown id yields an empty cursor rather than null, so the caller sees zero rows.
            if (phone != null) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(ContactsContract.Contacts._ID, id);
                row.add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, phone[0]);
                row.add(ContactsContract.CommonDataKinds.Phone.NUMBER, phone[1]);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        FundTransferTest.signInAsKarma(bank);
        // Registering under ContactsContract.AUTHORITY routes the app's contact and phone queries
        // to Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the search icon and picks the contact's phone row in the picker it opens. */
    private static void pick(SplitBillContact screen, String id) {
        screen.findViewById(R.id.iv_search).performClick();
        // The search icon must start an activity for result with ACTION_PICK. receiveResult then
        // returns RESULT_OK with a phone data URI ending in the id, as a picker would.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, id)));
    }

    private SplitBillContact contacts() {
        RequestMoneyDashboard menu = Robolectric.buildActivity(RequestMoneyDashboard.class).setup().get();
        menu.findViewById(R.id.ll_split_bill).performClick();
        // The split-bill tile on RequestMoneyDashboard is the way in; FundTransferTest.open builds
        // the screen it started.
        return FundTransferTest.open(SplitBillContact.class, menu);
    }

    @Test
    public void splittingWithTwoCustomersRequestsTheirShares() {
        SplitBillContact contacts = contacts();
        pick(contacts, "1");
        pick(contacts, "2");
        pick(contacts, "3");
        RecyclerView picked = contacts.findViewById(R.id.rv_selected_contact);
        // ContactExist: Tenzin's number is no customer of the bank, so the row goes.
        assertNotNull(AppRun.await(() -> picked.getAdapter().getItemCount() == 2 ? true : null));
        CredentialRun.tap(contacts, R.id.btn_confirm);

        SplitBillAmount amount = FundTransferTest.open(SplitBillAmount.class, contacts);
        FundTransferTest.type(amount, R.id.et_amount, "900");
        // Splitting 900 equally comes out at 300.00 per request, a third of the total, while only
        // two requests are made, as the assertions below show.
        amount.findViewById(R.id.btn_equally).performClick();
        amount.findViewById(R.id.btn_split).performClick();

        SplitBillConfirmation confirm = FundTransferTest.open(SplitBillConfirmation.class, amount);
        assertEquals("NU. 900", FundTransferTest.text(confirm, R.id.tv_total_amount));
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertNotNull(AppRun.await(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing()
                    && shadowOf(latest).getMessage().toString().startsWith("Money requested") ? latest : null;
        }));

        // Requests are looked up by the remitter's mobile number as the server stores it, so the
        // first contact's formatted number is searched in its stripped form.
        List<JSONObject> pema = bank.findAll("moneyRequests", "REMITTERMOBILE", "77333444");
        List<JSONObject> sonam = bank.findAll("moneyRequests", "REMITTERMOBILE", "17555666");
        assertEquals(1, pema.size());
        assertEquals(1, sonam.size());
        assertEquals("300.00", pema.get(0).optString("amount"));
        assertEquals("300.00", sonam.get(0).optString("amount"));
        // The requester's account 100200301 is named as the beneficiary of the share.
        assertEquals("100200301", sonam.get(0).optString("BENIFICIARYACC"));
        // The contact dropped by the existence check gets no request at all.
        assertEquals(0, bank.findAll("moneyRequests", "REMITTERMOBILE", "17999000").size());
    }

    @Test
    public void noContactOrNoAmountGoesNoFurther() {
        SplitBillContact contacts = contacts();
        CredentialRun.tap(contacts, R.id.btn_confirm);
        // With nothing picked, confirm only raises this toast.
        assertNotNull(RequestMoneyTest.awaitToast("Please select at least one contact"));

        pick(contacts, "2");
        CredentialRun.tap(contacts, R.id.btn_confirm);
        SplitBillAmount amount = FundTransferTest.open(SplitBillAmount.class, contacts);
        amount.findViewById(R.id.btn_equally).performClick();
        // The amount check runs on the equal-split button itself, before the split button is ever
        // tapped.
        assertNotNull(RequestMoneyTest.awaitToast("Amount cannot be empty"));
    }
}
