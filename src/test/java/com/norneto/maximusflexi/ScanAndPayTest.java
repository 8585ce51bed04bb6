/*
 * Drives QR payment flows end to end under Robolectric against a local BankServer that is started
 * before each test and stopped after it. Most tests reach the QR scanner (NewQrActivity) from the
 * dashboard's scan tab, the login screen or the account picker. They feed it a generated QR
 * picture and follow the started intents through the payment form, the TPIN step and the receipt.
 * Assertions read both the app's screens and the server's state: the requests it received,
 * balances and ledger rows. The refusal tests check the toast text and that no screen opened and
 * no balance moved.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;
import bankstandin.QrPayments;

import com.google.android.material.navigation.NavigationBarView;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.enums.ComingFrom;
import com.norneto.maximusflexi.enums.RedirectTo;
import com.norneto.maximusflexi.qrcode.QuickPay;
import com.norneto.maximusflexi.qrcode.ScanAndPay;
import com.norneto.maximusflexi.utility.Utility;
import com.norneto.maximusflexi.wallettransfer.WalletScanAndPay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Paying a scanned merchant or wallet QR, from the dashboard, the login screen and the account picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndPayTest {

    /** The coffee house's printed QR: its account 100300801 of this bank. */
    private static final String CAFE_QR = QrPayments.qr(QrPayments.merchantId("01", "100300801"), "5814", null,
            "Druk Coffee House", "Thimphu", "17222333");

    /**
     * Started fresh in setUp and stopped in tearDown, so balances and recorded requests start over
     * for each test.
     */
    private BankServer server;
    /**
     * The server's state, read for balances, ledgers and the last request of each kind; some tests
     * also change it before acting, as tooLittleMoneyShowsReason does.
     */
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        // Every payment below debits account 100200301, and the customer id 100101 is what the
        // intra-bank transfer request must carry as CUSTOMERID.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        QrRun.installApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the scanner with the same intent the dashboard's scan tab starts, so it receives the
     * same extras as in real use.
     */
    private static NewQrActivity scannerFromDashboard() {
        return CredentialRun.open(NewQrActivity.class, scannerIntent());
    }

    /** What the dashboard's scan tab starts. */
    private static Intent scannerIntent() {
        MainDashBoard dashboard = CredentialRun.open(MainDashBoard.class);
        // Drains the activities the dashboard started on its own, so the next started activity
        // read after the tap is the scanner's.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        // Selects the scan item through the bar's menu, so the dashboard's own handler starts the
        // scanner.
        bottomBar(dashboard.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.nav_scan, 0);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NewQrActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Depth-first search of the view tree for the first NavigationBarView; it returns null when
     * there is none, and scannerIntent would then fail with a NullPointerException.
     */
    private static NavigationBarView bottomBar(android.view.View view) {
        if (view instanceof NavigationBarView) {
            return (NavigationBarView) view;
        }
        // The instanceof test in the loop condition gives plain views zero iterations, so only
        // view groups are descended into.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            NavigationBarView found = bottomBar(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the looper until a toast shows; its text. */
    private static String awaitToast() {
        // AppRun.await keeps polling until the supplier returns non-null, so callers reset
        // ShadowToast first or they could read an earlier toast.
        return AppRun.await(ShadowToast::getTextOfLatestToast);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Fills the payment form of ScanAndPay / WalletScanAndPay and confirms. */
    private static void confirm(Activity form, String amount, String tpin) {
        // Chooses the payer account in the form's spinner, then types the amount, a fixed remark
        // and the TPIN.
        QrRun.chooseAccount(form, R.id.qr_scan_acc_spinner, "100200301");
        CredentialRun.type(form, R.id.et_amount, amount);
        CredentialRun.type(form, R.id.et_remark, "Coffee");
        CredentialRun.type(form, R.id.qr_scan_mpin, tpin);
        // Clears earlier toasts so that awaitToast returns only a toast raised by this confirm
        // tap.
        ShadowToast.reset();
        CredentialRun.tap(form, R.id.scan_pay_confirm);
    }

    /** Pays from the form; the screen the payment leads to. */
    private static Intent pay(Activity form, String amount, String tpin) {
        confirm(form, amount, tpin);
        // Waits until the form starts its next screen; the refusal tests call confirm instead,
        // because no screen is started there.
        return AppRun.awaitNextActivity(form);
    }

    private ScanAndPay scanCafe() throws Exception {
        // Decodes the café QR from a picture chosen in the gallery; a merchant of this bank must
        // be forwarded to ScanAndPay.
        Intent next = QrRun.scanFromGallery(scannerFromDashboard(), QrRun.qrImage(CAFE_QR));
        assertEquals(ScanAndPay.class.getName(), next.getComponent().getClassName());
        return CredentialRun.open(ScanAndPay.class, next);
    }

    @Test
    public void scanAndPayMerchantFromDashboard() throws Exception {
        ScanAndPay form = scanCafe();

        // The form shows what the QR says; the stand-in verified the merchant identifier.
        assertEquals(QrPayments.merchantId("01", "100300801"), bank.lastRequest("QRCodeVerification").getString("Merchantidentifier"));
        assertEquals("Druk Coffee House", text(form, R.id.tv_customer_name));
        assertEquals(Utility.maskAccountNumber("97500001100300801"), text(form, R.id.tv_account_number));
        assertEquals("17222333", text(form, R.id.tv_mobile_number));
        assertEquals("Bhutan National Bank Ltd.", text(form, R.id.tv_bank_name));

        // Paying 750 from 48250.75 leaves 47500.75 on the payer and raises the merchant's 2500.00
        // to 3250.00; these starting figures are the ones wrongTpinShowsReasonAndMovesNothing
        // keeps.
        Intent result = pay(form, "750", "1357");
        assertEquals("100101", bank.lastRequest("NQRCIntraFundTransfer").getString("CUSTOMERID"));

        assertNotNull(result);
        assertEquals(TransactionResultDisplayNew.class.getName(), result.getComponent().getClassName());
        assertEquals("dashBoard", result.getStringExtra("ComingFrom"));
        assertEquals("Druk Coffee House", result.getStringExtra("MerchantName"));
        JSONObject receipt = new JSONObject(result.getStringExtra("data"));
        assertEquals("750.00", receipt.getString("TXNAMT"));
        assertEquals("47500.75", bank.balance("100200301").toPlainString());
        assertEquals("3250.00", bank.balance("100300801").toPlainString());
        // The receipt's XREF equals the Reference on the merchant's first ledger row, which ties
        // the receipt shown to the credit that was booked.
        assertEquals(receipt.getString("XREF"), bank.ledgerOf("100300801").get(0).getString("Reference"));
    }

    @Test
    public void scanAndPayFromLoginScreenReturnsToLogin() throws Exception {
        ApplicationLogin login = CredentialRun.open(ApplicationLogin.class);
        // The login screen's scan icon starts the PIN screen tagged as coming from Scan&Pay,
        // without a full sign-in.
        login.findViewById(R.id.iv_scanpay).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("Scan&Pay", next.getStringExtra("comingFrom"));
        LoginScanPayActivity pinScreen = CredentialRun.open(LoginScanPayActivity.class, next);

        // Typing the PIN alone leads on to the scanner, which is tagged comingFrom login.
        CredentialRun.type(pinScreen, R.id.et_password, "2580");
        next = AppRun.awaitNextActivity(pinScreen);
        assertEquals(NewQrActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("comingFrom"));
        next = QrRun.scanFromGallery(CredentialRun.open(NewQrActivity.class, next), QrRun.qrImage(CAFE_QR));
        Intent result = pay(CredentialRun.open(ScanAndPay.class, next), "200", "1357");

        assertEquals("login", result.getStringExtra("ComingFrom"));
        // 48250.75 - 200 = 48050.75.
        assertEquals("48050.75", bank.balance("100200301").toPlainString());
        TransactionResultDisplayNew receipt = CredentialRun.open(TransactionResultDisplayNew.class, result);
        assertEquals("Nu.200.00", text(receipt, R.id.tv_txnAmount));
        // Because the payment came from login, OK on the receipt goes back to ApplicationLogin.
        CredentialRun.tap(receipt, R.id.btnTransOK);
        assertEquals(ApplicationLogin.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payWalletQr() throws Exception {
        // This QR carries a fixed amount of 85.50, and the scanner routes it to WalletScanAndPay
        // instead of ScanAndPay.
        String walletQr = QrPayments.qr(QrPayments.merchantId("99", "800200077"), "5411", "85.50",
                "Chimi Vegetable Shop", "Paro", "17999888");
        Intent next = QrRun.scanFromGallery(scannerFromDashboard(), QrRun.qrImage(walletQr));
        assertEquals(WalletScanAndPay.class.getName(), next.getComponent().getClassName());
        WalletScanAndPay form = CredentialRun.open(WalletScanAndPay.class, next);
        // The amount comes from the QR and cannot be changed; the stand-in named the wallet.
        assertEquals("85.50", text(form, R.id.et_amount));
        assertEquals("Northwind Wallet", text(form, R.id.tv_bank_name));
        // The scanner keeps the resolved wallet id in the static NewQrActivity.walletId, and the
        // WalletQRFundTransfer request later carries that same value.
        assertEquals("W20077", NewQrActivity.walletId);

        Intent result = pay(form, "85.50", "1357");

        assertEquals(TransactionResultDisplayNew.class.getName(), result.getComponent().getClassName());
        // The receipt's merchant name is the QR's name followed by its mobile number.
        assertEquals("Chimi Vegetable Shop 17999888", result.getStringExtra("MerchantName"));
        // 48250.75 - 85.50 = 48165.25 on the payer; the second wallet in the server's list ends at
        // 205.50.
        assertEquals("48165.25", bank.balance("100200301").toPlainString());
        assertEquals("205.50", bank.list("wallets").getJSONObject(1).getString("Balance"));
        assertEquals("W20077", bank.lastRequest("WalletQRFundTransfer").getString("WalletID"));
    }

    @Test
    public void quickPayFromAccountPickerScan() throws Exception {
        // Opens the account picker as for a merchant payment, with the payer account preselected.
        Intent pickerIntent = new Intent(RuntimeEnvironment.getApplication(), SelectBankAccount.class)
                .putExtra("redirectTo", RedirectTo.MERCHANT_PAY).putExtra("accountNumber", "100200301");
        SelectBankAccount picker = CredentialRun.open(SelectBankAccount.class, pickerIntent);
        // Hands the picker a scan result directly, as the scanner would return it, so no camera is
        // involved.
        shadowOf(picker).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", CAFE_QR));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(QuickPay.class.getName(), next.getComponent().getClassName());
        QuickPay form = CredentialRun.open(QuickPay.class, next);
        // GetNQRCBankCodeDetails names the merchant's bank from the id in the QR.
        assertEquals("Bhutan National Bank Ltd.", AppRun.await(() -> {
            String name = text(form, R.id.tv_bank_name);
            // Returns null while the field is empty, so await keeps polling until the reply has
            // filled it.
            return name.isEmpty() ? null : name;
        }));

        CredentialRun.type(form, R.id.et_amount, "120");
        CredentialRun.type(form, R.id.et_remark, "Tea");
        // Pay opens the shared Mpin screen tagged ComingFrom.SCAN_PAY instead of taking the TPIN
        // on the form.
        CredentialRun.tap(form, R.id.btn_pay);
        next = shadowOf(form).getNextStartedActivity();
        assertEquals(ComingFrom.SCAN_PAY, next.getSerializableExtra("comingFrom"));
        Mpin pinScreen = CredentialRun.open(Mpin.class, next);
        CredentialRun.type(pinScreen, R.id.et_mpin, "1357");
        CredentialRun.tap(pinScreen, R.id.btn_Submit_Tpin);
        Intent result = AppRun.awaitNextActivity(pinScreen);

        assertEquals(TransactionResultDisplayNew.class.getName(), result.getComponent().getClassName());
        // 48250.75 - 120 = 48130.75 and 2500.00 + 120 = 2620.00; this route books the same
        // NQRCIntraFundTransfer as ScanAndPay.
        assertEquals("48130.75", bank.balance("100200301").toPlainString());
        assertEquals("2620.00", bank.balance("100300801").toPlainString());
        assertEquals("100101", bank.lastRequest("NQRCIntraFundTransfer").getString("CUSTOMERID"));
    }

    @Test
    public void aSavedQrPictureIsReadWhileTheMainThreadWaits() throws Exception {
        // Calls the static reader directly on the saved PNG's path; it must return exactly the
        // encoded text.
        assertEquals(CAFE_QR, NewQrActivity.readQRCodeFromGallery(QrRun.qrImage(CAFE_QR).getPath(), RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withTheCameraAllowedTheScannerAsksForNoPermission() {
        // A phone without all-files access, which the scanner's dialog cannot grant.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Sets MANAGE_EXTERNAL_STORAGE to MODE_ERRORED for this app's uid and package.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        // Opening the scanner in that state must not request any runtime permission.
        assertNull(shadowOf(scannerFromDashboard()).getLastRequestedPermission());
    }

    @Test
    public void aClosedScannerStopsListeningToTheOrientationSensor() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Without a registered sensor the scanner has nothing to listen to, and the first
        // assertion could not hold.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Built through an ActivityController so the test can drive pause, stop and destroy
        // itself.
        ActivityController<NewQrActivity> scanner = Robolectric.buildActivity(NewQrActivity.class, scannerIntent()).setup();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        scanner.pause().stop().destroy();
        // After destroy, every sensor listener is gone, so none outlives the scanner.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void wrongTpinShowsReasonAndMovesNothing() throws Exception {
        ScanAndPay form = scanCafe();

        // Calls confirm rather than pay, because a refused payment starts no screen to wait for.
        confirm(form, "750", "9999");

        assertEquals("Invalid TPIN: the TPIN entered is wrong", awaitToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The TPIN field is cleared after the refusal, so the user must type it again.
        assertEquals("", text(form, R.id.qr_scan_mpin));
        // Both balances stay at their starting values of 48250.75 and 2500.00.
        assertEquals("48250.75", bank.balance("100200301").toPlainString());
        assertEquals("2500.00", bank.balance("100300801").toPlainString());
    }

    @Test
    public void tooLittleMoneyShowsReason() throws Exception {
        // Set below the 750 the test pays, so the debit must be refused.
        bank.setBalance("100200301", "100.00");
        ScanAndPay form = scanCafe();

        confirm(form, "750", "1357");

        assertEquals("Insufficient balance: account 100200301 has BTN 100.00", awaitToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("2500.00", bank.balance("100300801").toPlainString());
    }

    @Test
    public void qrOfAnotherBanksMerchantIsRefused() throws Exception {
        // A merchant id built with a different first part than CAFE_QR's, which the scanner must
        // refuse with the toast below.
        String foreign = QrPayments.qr(QrPayments.merchantId("00", "201456789"), "5814", null, "Tshering Store", "Thimphu", "17888999");
        NewQrActivity scanner = scannerFromDashboard();
        ShadowToast.reset();

        // Picks the picture without expecting a next screen.
        QrRun.pick(scanner, QrRun.qrImage(foreign));

        assertEquals("Invalid QR code: the merchant 97500000201456789 does not bank with Bhutan National Bank", awaitToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        // On a refused QR the scanner closes itself rather than staying open.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void qrOfAnUnknownWalletIsRefused() throws Exception {
        // The same first part as the wallet QR in payWalletQr, but with an account the server does
        // not hold as a wallet.
        String unknown = QrPayments.qr(QrPayments.merchantId("99", "800999999"), "5411", null, "Closed Shop", "Paro", "17000111");
        NewQrActivity scanner = scannerFromDashboard();
        ShadowToast.reset();

        QrRun.pick(scanner, QrRun.qrImage(unknown));

        assertEquals("Invalid QR code: 97500099800999999 is not a MyPay wallet", awaitToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void pictureWithoutQrOrWithForeignTextSendsNothing() throws Exception {
        NewQrActivity scanner = scannerFromDashboard();
        // A plain white 200x200 bitmap holds no QR, so decoding finds nothing.
        android.graphics.Bitmap blank = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        ShadowToast.reset();
        QrRun.pick(scanner, QrRun.png(blank));
        assertEquals("No QR code detected", awaitToast());

        ShadowToast.reset();
        // A readable QR whose text is a link, not a payment code, must be refused before any
        // server call.
        QrRun.pick(scanner, QrRun.qrImage("https://example.org/menu"));
        assertEquals("Invalid QR code", awaitToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
        // Neither the merchant check nor the wallet check was sent for either picture.
        assertNull(bank.lastRequest("QRCodeVerification"));
        assertNull(bank.lastRequest("ValidateMyPayQR"));
    }
}
