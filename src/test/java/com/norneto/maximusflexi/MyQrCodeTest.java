/*
 * Drives the customer's own QR screen, QRCodeGeneration, under Robolectric against a bank server
 * started for each test, signed in as customer 100101 with account 100200301. openMyQr opens the
 * screen from the drawer and hands the screen back the reordering intent it launches, after which
 * polling helpers read the shown bitmap and account. The first test routes the saved and shared
 * images into temp files by registering content-resolver output streams for MediaStore entries 1
 * and 2. It decodes both with ZXing and scans the saved one through NewQrActivity into ScanAndPay.
 * The second test switches to the UPI QR and decodes the image written under DCIM.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import bankstandin.Bank;
import bankstandin.BankServer;
import bankstandin.QrPayments;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.qrcode.ScanAndPay;
import com.norneto.maximusflexi.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The drawer's QR Code screen draws the customer's own QR, and saves and shares it and the BHIM QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrCodeTest {

    /**
     * Started in setUp and stopped in tearDown; bank is its state, read after the screens act to
     * see what requests reached it.
     */
    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        // The order matters: the server comes up first, then the stored sign-in, then
        // QrRun.installApp, and the screens opened later rely on all three.
        server = AppRun.startServer();
        bank = server.state();
        // Phone, account, customer and user IDs; the account 100200301 is what selfQrAccount and
        // the decoded merchant ID are later checked against.
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        QrRun.installApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The drawer's QR Code screen, once SelfNQRCGeneration answered and the screen was brought back with the value. */
    private static ActivityController<QRCodeGeneration> openMyQr() {
        // Drawer position 4 must resolve to QRCodeGeneration, so a reordered drawer fails here,
        // before the screen is built.
        Intent intent = CredentialRun.fromDrawer(4);
        assertEquals(QRCodeGeneration.class.getName(), intent.getComponent().getClassName());
        ActivityController<QRCodeGeneration> screen = Robolectric.buildActivity(QRCodeGeneration.class, intent).setup();
        // After setup the screen starts a second intent aimed at itself, carrying the generated QR
        // value; the test captures it instead of letting it launch.
        Intent withQr = AppRun.awaitNextActivity(screen.get());
        assertEquals(QRCodeGeneration.class.getName(), withQr.getComponent().getClassName());
        // REORDER_TO_FRONT asks for the existing instance, so the intent is delivered with
        // newIntent rather than by building a second activity.
        assertTrue((withQr.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        screen.newIntent(withQr);
        return screen;
    }

    private static Bitmap shownQr(QRCodeGeneration screen) {
        ImageView view = screen.findViewById(R.id.iv_qr_code);
        // Yields null until the ImageView holds a BitmapDrawable, so a placeholder drawable of
        // another type is never taken for the QR.
        return AppRun.await(() -> view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null);
    }

    /** The account the self QR stands for, shown once the QR replaced the layout's placeholder (both are set together). */
    private static String selfQrAccount(QRCodeGeneration screen) {
        TextView account = screen.findViewById(R.id.tv_currentType);
        // Empty text counts as not shown yet and yields null.
        return AppRun.await(() -> account.getText().length() > 0 ? account.getText().toString() : null);
    }

    private static String decode(Bitmap picture) {
        // Pixels are read row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            // HybridBinarizer turns the luminance into black and white before MultiFormatReader
            // tries every format it supports.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.NotFoundException e) {
            // No code found gives the empty string, so a comparison against a real payload fails
            // as a plain mismatch rather than an exception.
            return "";
        }
    }

    /** A file that receives what the screen writes to the gallery entry numbered entry (the stand-in MediaStore numbers from 1). */
    private static File galleryEntry(QRCodeGeneration screen, int entry) throws Exception {
        File picture = File.createTempFile("gallery", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // The shadow resolver hands this stream to whoever opens an output stream on that URI, so
        // the bytes the screen writes for the entry land in the temp file.
        shadowOf(screen.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + entry), new FileOutputStream(picture));
        return picture;
    }

    @Test
    public void myQrIsSavedAndSharedAndScansBackToMyAccount() throws Exception {
        QRCodeGeneration screen = openMyQr().get();
        assertEquals("100200301", selfQrAccount(screen));
        assertNotNull(shownQr(screen));
        // Pins the IDs of inserted rows so the save and the share map to entries 1 and 2, as
        // registered just below.
        shadowOf(screen.getContentResolver()).setNextDatabaseIdForInserts(0);
        File saved = galleryEntry(screen, 1);
        File shared = galleryEntry(screen, 2);

        // Saving inserts the first image, entry 1, whose bytes go to saved.
        CredentialRun.tap(screen, R.id.iv_save_qr);
        assertEquals("QR code saved successfully to DCIM/QR Wallet", ShadowToast.getTextOfLatestToast());
        // Sharing inserts its own image, entry 2, and opens a chooser around the send intent.
        CredentialRun.tap(screen, R.id.iv_share_qr);
        Intent chooser = AppRun.awaitNextActivity(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        String qr = decode(BitmapFactory.decodeFile(saved.getPath()));
        // Only the merchant identifier inside the payload is compared, built from code 01 and the
        // account.
        assertEquals(QrPayments.merchantId("01", "100200301"), QrPayments.merchantIdOf(qr));
        // The shared image must carry exactly the same payload as the saved one.
        assertEquals(qr, decode(BitmapFactory.decodeFile(shared.getPath())));

        // Someone scans the saved picture: the scanner verifies it and the payment form shows this account.
        Intent toScanner = new Intent(RuntimeEnvironment.getApplication(), NewQrActivity.class).putExtra("comingFrom", "mainDashboard");
        Intent next = QrRun.scanFromGallery(CredentialRun.open(NewQrActivity.class, toScanner), saved);

        assertEquals(ScanAndPay.class.getName(), next.getComponent().getClassName());
        // The scan reached the bank: its QRCodeVerification request carried this account's
        // merchant identifier.
        assertEquals(QrPayments.merchantId("01", "100200301"), bank.lastRequest("QRCodeVerification").getString("Merchantidentifier"));
        ScanAndPay form = CredentialRun.open(ScanAndPay.class, next);
        // The form shows the merchant ID masked the way Utility.maskAccountNumber masks it.
        assertEquals(Utility.maskAccountNumber(QrPayments.merchantId("01", "100200301")),
                ((TextView) form.findViewById(R.id.tv_account_number)).getText().toString());
        assertEquals("KARMA WANGCHUK", ((TextView) form.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals("17111222", ((TextView) form.findViewById(R.id.tv_mobile_number)).getText().toString());
    }

    @Test
    public void bhimQrIsSavedAndShared() throws Exception {
        QRCodeGeneration screen = openMyQr().get();
        // Waits for the self QR to finish loading before the button is pressed; the returned
        // account is not needed here.
        selfQrAccount(screen);
        // The phone's camera folder, and the user let the app write there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CredentialRun.tap(screen, R.id.btn_bhim_qr);
        // Keeps decoding until the payload starts with upi:, so the self QR still shown just after
        // the tap is passed over.
        String bhim = AppRun.await(() -> {
            String shown = decode(shownQr(screen));
            return shown.startsWith("upi:") ? shown : null;
        });
        // The payee is the account at the bnbl handle, the currency INR and the name URL-encoded.
        assertEquals("upi://pay?pa=100200301@bnbl&pn=Karma%20Wangchuk&cu=INR", bhim);
        assertEquals("Bhim QR", ((TextView) screen.findViewById(R.id.tv_lable)).getText().toString());
        CredentialRun.tap(screen, R.id.iv_share_qr_bhim);
        Intent chooser = AppRun.awaitNextActivity(screen);

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // This share goes through the app's own file-provider authority, not a MediaStore entry as
        // with the self QR.
        assertEquals("com.norneto.maximusflexi.provider", image.getAuthority());
        // The shared picture is the QR of the value the stand-in made for this account.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "BNB mPay Bhim/100200301.jpg");
        // The file is named after the account inside its folder under DCIM.
        assertEquals(bhim, decode(BitmapFactory.decodeFile(saved.getPath())));
    }
}
