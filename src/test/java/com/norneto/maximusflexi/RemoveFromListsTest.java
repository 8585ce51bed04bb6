/*
 * Tests that the remove icon in two list adapters reaches the server and updates the list. Each
 * test seeds the database with the customer and builds the screen, which fills its ListView from
 * the server. It then removes rows through a rebuilt row view and the confirm dialog's "Yes".
 * Removed linked accounts are checked through a fresh GetCustomerAccounts request; removed recent
 * payees are checked by finding their records in the server's "recents". A removal the server
 * refuses must keep its row and show the reason.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.accountDeletion.DeleteAccount;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.database.DatabaseHelper;
import com.norneto.maximusflexi.getterandsetter.ElectricityModel;
import com.norneto.maximusflexi.getterandsetter.removeAccount;
import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The remove icons of the list adapters reaching the server: RemoveBankAccountAdapter on DeleteAccount
 * (GetMpayAccountsBlock) and RecentElectricityAdapter on Electricity (BillPaymentRecentTransactionRemove).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveFromListsTest {

    /**
     * Started before each test and stopped after it.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // Phone, account and customer/user ids for customer 100101, whose lists both screens load.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.setPhoneNumber("17111222", "100200301");
        db.setCustomerAndUserId("100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the remove icon of the row at position and answers "Yes". */
    private static void removeRow(ListView list, int position) {
        // Asks the adapter for a fresh row view (no view to reuse) so its remove icon can be
        // clicked, as the list's own row would be.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.iv_remove).performClick();
        // The icon only opens a confirm dialog; the removal starts on its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Linear search by account number; returns -1 when no row matches. Items must be
     * removeAccount, so this suits only the DeleteAccount list.
     */
    private static int positionOf(Adapter adapter, String accountNumber) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((removeAccount) adapter.getItem(i)).getAccountNumber().equals(accountNumber)) {
                return i;
            }
        }
        return -1;
    }

    private ListView linkedAccounts() {
        DeleteAccount screen = Robolectric.buildActivity(DeleteAccount.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_remove_bank_account);
        // The adapter is set only after the accounts arrive, so the await polls until it is
        // non-null.
        assertNotNull(AppRun.await(list::getAdapter));
        return list;
    }

    @Test
    public void removedAccountLeavesTheListAndTheServersAccountLists() throws Exception {
        ListView list = linkedAccounts();
        // Customer 100101 starts with four linked accounts.
        assertEquals(4, list.getAdapter().getCount());

        removeRow(list, positionOf(list.getAdapter(), "100200303"));

        // The count falls from 4 to 3 only after the server answers, so it is awaited.
        assertNotNull(AppRun.await(() -> list.getAdapter().getCount() == 3 ? true : null));
        assertEquals(-1, positionOf(list.getAdapter(), "100200303"));
        assertEquals("Account 100200303 removed successfully", ShadowToast.getTextOfLatestToast());
        // Asks the server directly for the customer's accounts with a new reference id,
        // independent of the screen's cached list.
        JSONObject request = new JSONObject().put("CustomerID", "100101").put("DeviceID", "any")
                .put("ReferenceNumber", Utility.generateReferenceId());
        String accounts = MakeServiceRequest.postRequest("GetCustomerAccounts", request);
        // The raw response is searched as text: the remaining account is still listed, the removed
        // one is gone.
        assertTrue(accounts.contains("100200301"));
        assertFalse(accounts.contains("100200303"));
    }

    @Test
    public void refusedRemovalKeepsTheRowAndShowsTheReason() {
        ListView list = linkedAccounts();
        // Moves the account to another customer on the server after the list was read, so the
        // removal is refused.
        bankstandin.Bank.set(server.state().account("100200302"), "CustomerID", "100102"); // moved away since the list was read

        removeRow(list, positionOf(list.getAdapter(), "100200302"));

        String reason = AppRun.await(ShadowToast::getTextOfLatestToast);
        assertEquals("Invalid account: 100200302 is not linked to customer 100101", reason);
        // The refused row stays: the count is still 4.
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void deletedRecentPayeesLeaveTheServerAndTheLastShowsTheEmptyView() {
        Electricity screen = Robolectric.buildActivity(Electricity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_recent_bpc_bill);
        assertNotNull(AppRun.await(list::getAdapter));
        // Two recent electricity payees; the first row belongs to customer 110045678.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("110045678", ((ElectricityModel) list.getAdapter().getItem(0)).getCustomer_id());

        removeRow(list, 0);
        assertNotNull(AppRun.await(() -> list.getAdapter().getCount() == 1 ? true : null));
        // Removing row 0 deleted recents record BPC-9001 and left BPC-9002.
        assertNull(server.state().find("recents", "ID", "BPC-9001"));
        assertNotNull(server.state().find("recents", "ID", "BPC-9002"));
        // With one payee left, the list area is still visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_transaction).getVisibility());

        removeRow(list, 0);
        assertNotNull(AppRun.await(() -> list.getAdapter().getCount() == 0 ? true : null));
        assertNull(server.state().find("recents", "ID", "BPC-9002"));
        // With no payee left, the list area is hidden and the empty view is shown instead.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_transaction).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_transaction).getVisibility());
    }
}
