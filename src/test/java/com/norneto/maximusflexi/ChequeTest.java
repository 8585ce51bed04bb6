/*
 * Tests the cheque features against a local bank server that each test starts and stops. The
 * features are requesting a cheque book at a branch, depositing a cheque with front and back
 * images, stopping a range of cheques taken from the customer's books, and releasing a stopped
 * cheque. Every test reaches its screen the way a user would, through the dashboard and its
 * submenus. Some tests first seed the server's tables with a book or a stopped cheque. Results are
 * checked both on screen (toasts, result screens, dialogs) and in the server's tables. The class
 * runs in native graphics mode so that the Bitmaps built for the cheque images become real PNG
 * bytes with a non-zero size.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.Spinner;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.chequedeposit.BrowseChequeDetails;
import com.norneto.maximusflexi.chequedeposit.ChequeDashboard;
import com.norneto.maximusflexi.chequedeposit.ChequeDeposit;
import com.norneto.maximusflexi.chequedeposit.ChequeDepositConfirmation;
import com.norneto.maximusflexi.chequedeposit.ChequeDepositTermAndCondition;
import com.norneto.maximusflexi.chequedeposit.ReleaseCheque;
import com.norneto.maximusflexi.chequedeposit.StopCheque;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplay;
import com.norneto.maximusflexi.offlineRequest.BranchForChequeBook;
import com.norneto.maximusflexi.offlineRequest.OfflineDashBoard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cheques: a cheque book request from the offline requests, a mobile cheque deposit with the
 * front and back images, stopping cheques of a book and releasing a stopped cheque, from the dashboard's cheque menu,
 * against the stand-in's chequeBooks, stoppedCheques and chequeDeposits tables.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChequeTest {

    /**
     * The signed-in customer's account; every table lookup below filters on this value.
     */
    private static final String ACCOUNT = "100200301";
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // One server per test, so rows seeded or created in one test never leak into another;
        // signIn needs it running to fetch the device's key.
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", ACCOUNT, "100101", "U100101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Shorthand for the server's live state; reads through it see rows the app has just created.
     */
    private Bank bank() {
        return server.state();
    }

    /** Opens the dashboard and taps one of its icons; the screen it starts. */
    private static Activity fromDashboard(int icon) {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // getNextStartedActivity pops each intent, so this loop empties the queue of screens the
        // dashboard opened on its own; the next started activity is then the one the icon starts.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(icon).performClick();
        return BillRun.next(dashboard);
    }

    /** Taps a view (after the double-tap guard) and waits for the toast that follows. */
    private static String tapForToast(Activity screen, int view) {
        // Clears earlier toasts first, so the await below returns only the toast this tap causes
        // and not a stale one.
        ShadowToast.reset();
        CredentialRun.tap(screen, view);
        return AppRun.await(ShadowToast::getTextOfLatestToast);
    }

    // ---- cheque book request ----

    private BranchForChequeBook chequeBookForm() {
        OfflineDashBoard offline = (OfflineDashBoard) fromDashboard(R.id.iv_offline_request);
        // This screen is reached through the offline requests menu, not directly from the
        // dashboard.
        BranchForChequeBook form = (BranchForChequeBook) BillRun.tapAndOpen(offline, R.id.ll_cheque_book_request);
        BillRun.pickAccount(form, R.id.branch_cheque_book_spinner, ACCOUNT);
        Spinner branches = form.findViewById(R.id.sp_branch_name);
        // The branch list loads from the server, so the wait must end before setSelection is
        // called, or there would be no adapter to select from.
        assertNotNull("branches not loaded", AppRun.await(branches::getAdapter));
        // Position 2 is the branch the request test expects to be saved, Phuentsholing.
        branches.setSelection(2); // branches only: Thimphu Main, Phuentsholing, Paro
        return form;
    }

    @Test
    public void chequeBookIsRequestedAtABranchWithTheTpin() {
        BranchForChequeBook form = chequeBookForm();
        CredentialRun.type(form, R.id.cheque_book_mpin, "1357");
        CredentialRun.tap(form, R.id.cheque_book_btn_confirm);

        Intent result = AppRun.awaitNextActivity(form);
        assertEquals(TransactionResultDisplay.class.getName(), result.getComponent().getClassName());
        // Index 1 is the newly issued book; the account's first book runs 100001 to 100025, so the
        // next book starts at 100026, and with 25 leaves it ends at 100050, as the result text
        // shows.
        JSONObject book = bank().findAll("chequeBooks", "AccountNumber", ACCOUNT).get(1);
        assertEquals("100026", book.optString("FIRST_CHECK_NO"));
        assertEquals("Phuentsholing Branch, Zangdopelri", bank().find("chequeBookRequests", "AccountNumber", ACCOUNT).optString("Branch"));
        assertTrue(result.getStringExtra("data").contains("Cheques: 100026 - 100050"));
    }

    @Test
    public void wrongTpinRequestsNoChequeBook() {
        BranchForChequeBook form = chequeBookForm();
        CredentialRun.type(form, R.id.cheque_book_mpin, "1111");
        assertEquals("Invalid TPIN: the TPIN entered is wrong", tapForToast(form, R.id.cheque_book_btn_confirm));
        // A refused TPIN clears the TPIN field, and no chequeBookRequests row is written.
        assertEquals("", BillRun.text(form, R.id.cheque_book_mpin));
        assertEquals(0, bank().table("chequeBookRequests").length());
    }

    // ---- mobile cheque deposit ----

    private static byte[] png(int color) {
        // A 120x60 image filled with one colour; PNG is lossless, so the quality argument of 100
        // has no effect.
        Bitmap image = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Taps an image of the form, chooses the camera (0) or the gallery (1), and hands back the picture. */
    private static void pickImage(ChequeDeposit form, int imageView, int source) {
        form.findViewById(imageView).performClick();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the source dialog is the camera and item 1 is the gallery, matching the source
        // argument.
        shadowOf(choice.getListView()).performItemClick(source);
        IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        Intent picture = new Intent();
        if (source == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
            Bitmap photo = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.GRAY);
            // A camera intent with no output location returns its picture as a Bitmap in the
            // "data" extra, so the fake result carries a grey Bitmap there.
            picture.putExtra("data", photo);
        } else {
            assertEquals(Intent.ACTION_PICK, started.intent.getAction());
            Uri picked = Uri.parse("content://media/external/images/media/7");
            byte[] image = png(Color.WHITE);
            // Registers the PNG bytes behind the content URI, so the form can open the gallery
            // pick as a stream and get a real image.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
            picture.setData(picked);
        }
        // Hands the result back to the form with the request intent it started, as if the camera
        // or gallery had returned.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, picture);
    }

    /** The deposit form as the cheque menu opens it after the terms are agreed, filled in but for the images. */
    private ChequeDeposit depositForm() {
        ChequeDashboard menu = (ChequeDashboard) fromDashboard(R.id.iv_cheque_deposit);
        ChequeDepositTermAndCondition terms = (ChequeDepositTermAndCondition) BillRun.tapAndOpen(menu, R.id.ll_cheque_deposit);
        // The deposit form opens only after the terms screen's accept button is tapped.
        ChequeDeposit form = (ChequeDeposit) BillRun.tapAndOpen(terms, R.id.btn_accept);
        BillRun.pickAccount(form, R.id.sp_account_number, ACCOUNT);
        CredentialRun.type(form, R.id.et_amount, "5000");
        CredentialRun.type(form, R.id.et_cheque_account_number, "100200411");
        CredentialRun.type(form, R.id.et_cheque_no, "300017");
        // All fields except the two images are filled, so each test decides which images to
        // supply.
        CredentialRun.type(form, R.id.et_cheque_date, "10/12/2026");
        return form;
    }

    @Test
    public void chequeIsDepositedWithBothImagesAndWaitsForClearing() {
        ChequeDeposit form = depositForm();
        pickImage(form, R.id.iv_cheque_front, 1);
        pickImage(form, R.id.iv_cheque_back, 0);
        // Submitting the form opens a confirmation screen, and that screen sends the deposit once
        // a TPIN is entered.
        ChequeDepositConfirmation confirm = (ChequeDepositConfirmation) BillRun.tapAndOpen(form, R.id.btn_submit);
        assertEquals("300017", BillRun.text(confirm, R.id.tv_cheque_number));
        CredentialRun.type(confirm, R.id.cheque_deposite_mpin, "1357");
        CredentialRun.tap(confirm, R.id.btn_submit);

        // Waits until the server has actually recorded the ChequeDeposit request before the tests
        // check its tables or the dialog.
        assertNotNull(AppRun.await(() -> bank().lastRequest("ChequeDeposit")));
        AlertDialog status = AppRun.awaitDialogSaying("Reference ");
        JSONObject deposit = bank().find("chequeDeposits", "AccountNumber", ACCOUNT);
        assertEquals("PENDING CLEARING", deposit.optString("Status"));
        assertEquals("5000.00", deposit.optString("Amount"));
        assertTrue(deposit.optJSONObject("FrontImage").optLong("Size") > 0);
        assertTrue(deposit.optJSONObject("BackImage").optLong("Size") > 0);
        // The balance is still the untouched 48250.75: a deposit waits for clearing and does not
        // credit the account yet.
        assertEquals("48250.75", Bank.money(bank().balance(ACCOUNT)));
        // The dialog quotes the same reference that the server stored with the deposit.
        assertTrue(shadowOf(status).getMessage().toString().contains("Reference " + deposit.optString("Reference")));
        while (shadowOf(confirm).getNextStartedActivity() != null) {
            // the camera and the gallery the form asked
        }
        // The dialog's positive button leads back to the main dashboard, and the next assertion
        // checks that it does.
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainDashBoard.class.getName(), AppRun.awaitNextActivity(confirm).getComponent().getClassName());
    }

    @Test
    public void depositNeedsTheFrontImageOnTheFormAndTheBackImageAtTheBank() {
        ChequeDeposit form = depositForm();
        // The front image is checked on the form itself: a toast appears and no confirmation
        // screen is started.
        assertEquals("Please capture the front image of the cheque", tapForToast(form, R.id.btn_submit));
        assertNull(shadowOf(form).getNextStartedActivity());

        pickImage(form, R.id.iv_cheque_front, 1);
        ChequeDepositConfirmation confirm = (ChequeDepositConfirmation) BillRun.tapAndOpen(form, R.id.btn_submit);
        CredentialRun.type(confirm, R.id.cheque_deposite_mpin, "1357");
        // With only the front image, the form lets the user through, and it is the server that
        // refuses the missing back image when the TPIN is submitted.
        assertEquals("The back image of the cheque is missing or empty", tapForToast(confirm, R.id.btn_submit));
        // A refused deposit leaves the chequeDeposits table empty.
        assertEquals(0, bank().table("chequeDeposits").length());
    }

    // ---- stop cheques ----

    private StopCheque stopChequeScreen() {
        ChequeDashboard menu = (ChequeDashboard) fromDashboard(R.id.iv_cheque_deposit);
        StopCheque screen = (StopCheque) BillRun.tapAndOpen(menu, R.id.ll_stop_cheque);
        BillRun.pickAccount(screen, R.id.stop_cheque_spinner, ACCOUNT);
        // Picking the account makes the screen send STOPCHEQUEPAYMENT; the wait ensures that
        // request has been answered before a test goes on.
        assertNotNull(AppRun.await(() -> bank().lastRequest("STOPCHEQUEPAYMENT")));
        return screen;
    }

    /** Browses the account's cheque books from the stop screen and picks one. */
    private static void pickBook(StopCheque screen, int book) {
        screen.findViewById(R.id.tv_browse_cheque).performClick();
        // Other activities may start first, so the await keeps polling until it finds the browse
        // screen among those started for a result.
        IntentForResult browse = AppRun.await(() -> {
            IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            return started != null && BrowseChequeDetails.class.getName().equals(started.intent.getComponent().getClassName()) ? started : null;
        });
        // Builds the browse screen from the intent the stop screen sent, so it lists the books for
        // that screen's account.
        BrowseChequeDetails books = Robolectric.buildActivity(BrowseChequeDetails.class, browse.intent).setup().get();
        // Clicking a row makes the browse screen set its result; that code and intent are then fed
        // back to the stop screen.
        shadowOf((ListView) books.findViewById(R.id.lv_cheque_book)).performItemClick(book);
        shadowOf(screen).receiveResult(browse.intent, shadowOf(books).getResultCode(), shadowOf(books).getResultIntent());
    }

    @Test
    public void chequesOfABookPickedFromTheCustomersBooksAreStopped() {
        // Adds a second book to the account, 000101 with 50 leaves, so the browse list has two
        // rows: index 0 is the existing 100001 book and index 1 is this one.
        bank().table("chequeBooks").put(Bank.obj("AccountNumber", ACCOUNT, "FIRST_CHECK_NO", "000101", "CHECK_LEAVES", "50", "ISSUE_DATE", "01/12/2026"));
        StopCheque screen = stopChequeScreen();
        screen.findViewById(R.id.rb_cheque_book).performClick();
        pickBook(screen, 1);
        // For the second book the end number is the first number plus the leaves minus one: 101 +
        // 50 - 1 = 150, kept at six digits as 000150.
        assertEquals("000150", BillRun.text(screen, R.id.et_end_number));
        pickBook(screen, 0);
        assertEquals("100001", BillRun.text(screen, R.id.et_start_number));
        // Picking another book replaces both the start and the end numbers; nothing stays from the
        // earlier pick.
        assertEquals("100025", BillRun.text(screen, R.id.et_end_number));
        CredentialRun.type(screen, R.id.et_reason, "Book lost");
        assertTrue(tapForToast(screen, R.id.btn_block).startsWith("Cheque 100001 - 100025 of account 100200301 stopped"));
        // A successful stop closes the screen.
        assertTrue(screen.isFinishing());
        JSONObject stop = bank().find("stoppedCheques", "AccountNumber", ACCOUNT);
        assertEquals("100025", stop.optString("END_CHECK_NO"));
        assertEquals("Book lost", stop.optString("Remark"));
    }

    @Test
    public void aChequeNotInTheCustomersBooksIsNotStopped() {
        StopCheque screen = stopChequeScreen();
        screen.findViewById(R.id.rb_single_cheque).performClick();
        CredentialRun.type(screen, R.id.et_cheque_number, "200001");
        CredentialRun.type(screen, R.id.et_single_cheque_reason, "Lost");
        // 200001 is outside the only book the account has (100001 to 100025), so the server
        // refuses to stop it and writes no stoppedCheques row.
        assertEquals("Cheque 200001 is not in the cheque books of account 100200301", tapForToast(screen, R.id.btn_block));
        assertEquals(0, bank().table("stoppedCheques").length());
    }

    // ---- release a stopped cheque ----

    private ReleaseCheque releaseScreen() {
        ChequeDashboard menu = (ChequeDashboard) fromDashboard(R.id.iv_cheque_deposit);
        ReleaseCheque screen = (ReleaseCheque) BillRun.tapAndOpen(menu, R.id.ll_release_cheque);
        BillRun.pickAccount(screen, R.id.release_cheque_spinner, ACCOUNT);
        return screen;
    }

    private ListView stoppedList(ReleaseCheque screen, int rows) {
        ListView list = screen.findViewById(R.id.lv_cheque_book);
        // Waits until the list's adapter holds exactly the given number of rows; tests also pass 0
        // to check that the list has emptied.
        assertNotNull(rows + " row(s) expected", AppRun.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows ? true : null));
        return list;
    }

    private void stopChequeSeven() {
        // Seeds one stopped range covering the single cheque 100007, with the stop-payment number
        // that the release toast must quote.
        bank().table("stoppedCheques").put(Bank.obj("AccountNumber", ACCOUNT, "TRN_REF_NO", "TX261201000009",
                "STOP_PAYMENT_NO", "SP000001", "START_CHECK_NO", "100007", "END_CHECK_NO", "100007", "EFFECTIVE_DATE", "01/12/2026"));
    }

    @Test
    public void aReleasedChequeLeavesTheStoppedList() {
        stopChequeSeven();
        ReleaseCheque screen = releaseScreen();
        ListView list = stoppedList(screen, 1);
        // populateItems lays out the rows, so getChildAt(0) can return a real row view.
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.tv_release).performClick();
        // Clears toasts just before confirming, so the await below sees only the release toast.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Cheque 100007 - 100007 of account 100200301 released (SP000001)", AppRun.await(ShadowToast::getTextOfLatestToast));
        assertTrue(screen.isFinishing());
        // Releasing deletes the stopped row from the server's table.
        assertEquals(0, bank().table("stoppedCheques").length());

        // Opening a fresh release screen shows the list is now empty, which proves the server no
        // longer returns the cheque.
        stoppedList(releaseScreen(), 0);
    }

    @Test
    public void anotherAccountShowsOnlyItsOwnStoppedCheques() {
        stopChequeSeven();
        ReleaseCheque screen = releaseScreen();
        stoppedList(screen, 1);
        BillRun.pickAccount(screen, R.id.release_cheque_spinner, "100200302");
        // Waits until the last list request the server received carries the other account, using
        // the "Accountnumber" key as spelled in the request, so that the empty list below belongs
        // to that account.
        assertNotNull(AppRun.await(() -> "100200302".equals(bank().lastRequest("RELESECHEQUEPAYMENTLIST").optString("Accountnumber")) ? true : null));
        stoppedList(screen, 0);
    }
}
