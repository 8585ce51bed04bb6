/*
 * Exercises the loyalty screens under Robolectric against a bank server restarted for each test.
 * The screens covered are points, rank and programs; redeeming points into an account; sharing the
 * referral link; and the referral bonus paid when a referred customer makes a first transaction.
 * setUp nulls the static MainDashBoard.MinPointRedeem and ReferEarnText, so dashboard() waits for
 * values sent during the current test rather than leftovers from an earlier one. Most tests reach
 * RewardActivity from the dashboard, follow started intents screen by screen with
 * FundTransferTest.open, and compare what the screens show with the server's loyalty, ledger and
 * referrals tables.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bankstandin.Bank;
import bankstandin.BankServer;

import com.norneto.maximusflexi.Reward.activity.RedeemConfirmationActivity;
import com.norneto.maximusflexi.Reward.activity.RedemptionSuccessActivity;
import com.norneto.maximusflexi.Reward.activity.ReferNEarnActivity;
import com.norneto.maximusflexi.Reward.activity.RewardActivity;
import com.norneto.maximusflexi.Reward.activity.TopUseRewardActivity;
import com.norneto.maximusflexi.Reward.activity.WayToEarnActivity;
import com.norneto.maximusflexi.Reward.activity.YearsInBankActivity;
import com.norneto.maximusflexi.backgroundservice.LoginAsync;
import com.norneto.maximusflexi.commonclasses.TransactionResultDisplayNew;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForBnb;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.signup.SignUp;
import com.norneto.maximusflexi.signup.SignUpOtp;
import com.norneto.maximusflexi.serverutility.ServerUtility;
import com.norneto.maximusflexi.utility.MakeServiceRequest;

import java.math.BigDecimal;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Rewards: the points, ranks and programs of RewardActivity, redeeming points to an account, sharing
 * the referral link, and the referrer's reward after a referred customer's first transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Replaced in every setUp, so each test starts from the server's initial points, balances and
     * referrals.
     */
    private BankServer server;
    private Bank bank;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        bank = server.state();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // These statics outlive a single test in the JVM. Nulling them makes the await in
        // dashboard() block until this run's reply fills MinPointRedeem again.
        MainDashBoard.MinPointRedeem = MainDashBoard.ReferEarnText = null;
    }

    @After
    public void tearDown() throws Exception {
        LogoutTest.stopIdleTimer();
        // Stopping the server here pairs with startServer in setUp.
        server.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dashboard as LOGIN opens it for Karma, its loyalty texts loaded. */
    private MainDashBoard dashboard() {
        // Signs in first, because the dashboard opened next acts for whoever is stored on the
        // device.
        FundTransferTest.signInAsKarma(bank);
        MainDashBoard dashboard = FundTransferTest.dashboard();
        // MinPointRedeem turning non-null shows the dashboard's loyalty texts have arrived. The
        // redeem checks later depend on that minimum.
        assertNotNull(AppRun.await(() -> MainDashBoard.MinPointRedeem));
        return dashboard;
    }

    /** RewardActivity from the dashboard's reward icon, once its points are shown. */
    private RewardActivity rewards() {
        MainDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.imgReward).performClick();
        RewardActivity rewards = FundTransferTest.open(RewardActivity.class, dashboard);
        // The points text ends with Points only once the loyalty reply has been rendered. Reading
        // it earlier could give a placeholder.
        assertNotNull(AppRun.await(() -> text(rewards, R.id.txtPoints).endsWith("Points") ? true : null));
        return rewards;
    }

    /** Types points on the Redeem tab for account 100200301 and taps Redeem. */
    private static void redeem(RewardActivity rewards, String points) {
        // The account spinner is awaited rather than read once, because the redeem tab may create
        // it after the screen opens.
        Spinner accounts = AppRun.await(() -> rewards.findViewById(R.id.customSpinner));
        FundTransferTest.select(accounts, "100200301");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        ((EditText) rewards.findViewById(R.id.etNoOfPoints)).setText(points);
        // Both the on-screen checks and the move to RedeemConfirmationActivity happen on this tap.
        rewards.findViewById(R.id.btnRedemption).performClick();
    }

    private static CharSequence pointsError(RewardActivity rewards) {
        return ((EditText) rewards.findViewById(R.id.etNoOfPoints)).getError();
    }

    // ---- points, rank and programs ----

    @Test
    public void rewardScreenShowsPointsRankHistoryAndProgramsFromTheLedger() throws Exception {
        // A Nu. 2550 transfer made directly on the server adds to the ledger the points come from.
        // 2550 / 100 = 25.5 counts as 25 points.
        bank.transfer("100200301", "100200411", new BigDecimal("2550"), "1357", "Fund transfer to 100200411", null);
        RewardActivity rewards = rewards();

        // 420 seeded points + 25 for the Nu. 2550 transfer (1 point per Nu. 100).
        assertEquals("445 Points", text(rewards, R.id.txtPoints));
        assertEquals("Gold! ", text(rewards, R.id.txtCategory)); // first account opened 2014: 7 years or more
        // The loyalty request carried the signed-in customer's id.
        assertEquals("100101", bank.lastRequest("LoyaltyProgram").optString("CustomerID"));

        ViewPager2 pager = rewards.findViewById(R.id.viewPager);
        // Page 1 is the history tab. Its RecyclerView exists only once the page is created, which
        // is why it is awaited below.
        pager.setCurrentItem(1, false);
        RecyclerView history = AppRun.await(() -> {
            RecyclerView list = rewards.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null ? list : null;
        });
        assertEquals(1, history.getAdapter().getItemCount());
        // The row is created and bound by hand, so its texts can be read without a layout pass.
        RecyclerView.ViewHolder row = history.getAdapter().onCreateViewHolder(history, 0);
        history.getAdapter().onBindViewHolder(row, 0);
        assertEquals("Earned: Fund transfer to 100200411", ((TextView) row.itemView.findViewById(R.id.textViewDescription)).getText().toString());
        // The single history entry is the transfer above, earning 25 points.
        assertEquals("25", ((TextView) row.itemView.findViewById(R.id.textViewPoints)).getText().toString());

        // Each tile opens its own activity, and all are opened one after another from the same
        // RewardActivity.
        rewards.findViewById(R.id.journeyLayout).performClick();
        YearsInBankActivity years = FundTransferTest.open(YearsInBankActivity.class, rewards);
        assertEquals("Gold", text(years, R.id.txtBronze));
        rewards.findViewById(R.id.monthlyRankLayout).performClick();
        TopUseRewardActivity top = FundTransferTest.open(TopUseRewardActivity.class, rewards);
        assertEquals("Rank 1", text(top, R.id.txtRank));
        rewards.findViewById(R.id.wayToEarnLayout).performClick();
        WayToEarnActivity ways = FundTransferTest.open(WayToEarnActivity.class, rewards);
        assertEquals("Ways to earn points", text(ways, R.id.header));
        assertEquals("Transactions: 1 point for every Nu. 100 paid or transferred in the app.", text(ways, R.id.txtProgramOne));
    }

    // ---- redeem points ----

    @Test
    public void redeemingPointsCreditsTheAccountAndLowersThePoints() {
        // The screen starts at the 420 seeded points, with nothing earned yet.
        RewardActivity rewards = rewards();
        assertEquals("420 Points", text(rewards, R.id.txtPoints));
        redeem(rewards, "150");

        RedeemConfirmationActivity confirm = FundTransferTest.open(RedeemConfirmationActivity.class, rewards);
        assertEquals("100200301", text(confirm, R.id.tvAccountNo));
        assertEquals("15.00", text(confirm, R.id.tvAmount)); // PerNuPoint 10: 10 points per Nu. 1
        ((TextView) confirm.findViewById(R.id.fcyTpinView)).setText("1357");
        CredentialRun.tap(confirm, R.id.btn_confirm);

        RedemptionSuccessActivity done = FundTransferTest.open(RedemptionSuccessActivity.class, confirm);
        // 150 points at 10 per Nu. 1 gives Nu. 15.00. That leaves 420 - 150 = 270 points.
        assertTrue(text(done, R.id.tvDesc), text(done, R.id.tvDesc).startsWith("150 points redeemed: Nu. 15.00 credited to account 100200301"));
        assertTrue(text(done, R.id.tvDesc).endsWith("You have 270 points left."));
        // The account goes from 48250.75 to 48250.75 + 15.00 = 48265.75, recorded as a CR ledger
        // entry.
        assertEquals("48265.75", Bank.money(bank.balance("100200301")));
        assertEquals("CR", FundTransferTest.lastOf(bank.ledgerOf("100200301")).optString("DRCR"));

        // A freshly opened rewards screen reads the lowered total back from the server.
        RewardActivity again = rewards();
        assertEquals("270 Points", text(again, R.id.txtPoints));
    }

    @Test
    public void redeemScreenChecksTheDefinitionsMinimumsAndThePointsHeld() {
        RewardActivity rewards = rewards();
        // The screen's checks fire one per tap, in this order: empty, below the 50 per-entry
        // minimum, and more than the 420 held.
        redeem(rewards, "");
        assertEquals("Points cannot be empty", pointsError(rewards).toString());
        redeem(rewards, "30");
        assertEquals("Entered points should be at least 50", pointsError(rewards).toString());
        redeem(rewards, "500");
        assertEquals("Entered points cannot exceed available points", pointsError(rewards).toString());
        // Overwriting the static LoyaltyPoints after loading drops the held points below
        // MinPointRedeem. Then even 50, which passes the per-entry minimum, is refused.
        RewardActivity.LoyaltyPoints = "60"; // fewer than MinPointRedeem (100)
        redeem(rewards, "50");
        assertEquals("You need at least 100 points to redeem.", pointsError(rewards).toString());
        // None of these attempts reached the server.
        assertEquals(null, bank.lastRequest("RedeemFundTransfer"));
    }

    @Test
    public void standInRefusesAWrongTpinAndMorePointsThanHeld() {
        RewardActivity rewards = rewards();
        // 400 is not more than the 420 held, so the screen lets it through, and the server checks
        // it again.
        redeem(rewards, "400");
        RedeemConfirmationActivity confirm = FundTransferTest.open(RedeemConfirmationActivity.class, rewards);

        ((TextView) confirm.findViewById(R.id.fcyTpinView)).setText("9999");
        // Toasts are reset before each tap, so the await cannot match the previous toast.
        ShadowToast.reset();
        CredentialRun.tap(confirm, R.id.btn_confirm);
        assertEquals("Invalid TPIN: the TPIN entered is wrong", AppRun.await(ShadowToast::getTextOfLatestToast));

        // Meanwhile 300 points were redeemed elsewhere: 120 are left.
        bank.table("loyalty").put(Bank.obj("CustomerID", "100101", "NoOfPoint", -300, "TransactionType", "Redeemed"));
        ((TextView) confirm.findViewById(R.id.fcyTpinView)).setText("1357");
        ShadowToast.reset();
        CredentialRun.tap(confirm, R.id.btn_confirm);
        // 420 - 300 = 120 points left, which is fewer than 400, so the redeem is refused and the
        // balance is unchanged.
        assertEquals("Insufficient points: you have 120 points and asked to redeem 400",
                AppRun.await(ShadowToast::getTextOfLatestToast));
        assertEquals("48250.75", Bank.money(bank.balance("100200301")));

        // The call gets no reply: nothing listens on port 1.
        String address = ServerUtility.SERVER_ADDRESS;
        // Pointing the app at a port nothing listens on makes the call fail. The finally block
        // restores the static address so later tests reach the server again.
        ServerUtility.SERVER_ADDRESS = "http://127.0.0.1:1/api/MobileBanking/";
        try {
            ((TextView) confirm.findViewById(R.id.fcyTpinView)).setText("1357");
            ShadowToast.reset();
            CredentialRun.tap(confirm, R.id.btn_confirm);
            assertEquals("No response from server", AppRun.await(ShadowToast::getTextOfLatestToast));
        } finally {
            ServerUtility.SERVER_ADDRESS = address;
        }
    }

    // ---- refer and earn ----

    @Test
    public void referAndEarnSharesTheCustomersCodeAndLink() {
        MainDashBoard dashboard = dashboard();
        dashboard.findViewById(R.id.bottom_referNEarn).performClick();
        ReferNEarnActivity refer = FundTransferTest.open(ReferNEarnActivity.class, dashboard);
        // The refer text comes from what the dashboard loaded, since ReferEarnText was nulled in
        // setUp.
        assertEquals("Refer a friend and earn 50 points when they register.", text(refer, R.id.referText));

        // Confirm starts a chooser that wraps an ACTION_SEND intent carrying the share text.
        CredentialRun.tap(refer, R.id.btn_confirm);
        // Drains started intents in order until the chooser appears. AppRun.await retries if it
        // has not been started yet.
        Intent chooser = AppRun.await(() -> {
            Intent started = shadowOf(refer).getNextStartedActivity();
            while (started != null && !Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = shadowOf(refer).getNextStartedActivity(); // the dashboard's permission requests
            }
            return started;
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join me on mobile banking and earn reward points.\n\nReferral Code: KW1357"
                + "\nReferral Link: https://mbanking.example.bt/refer?code=KW1357", send.getStringExtra(Intent.EXTRA_TEXT));
        // The referral link was requested for the signed-in user's account.
        assertEquals("100200301", bank.lastRequest("ReferAndEarnLink_Code").optString("AccountNumber"));
    }

    // ---- the referrer's reward ----

    /** Sonam Dorji signs up on this device with Karma's referral code. */
    private void signUpSonamReferredByKarma() {
        // Walks registration from the choice screen through terms, the sign-up form with the
        // referral code, the OTP and the password. Each step opens the activity the previous one
        // started.
        RegistrationChoice choice = Robolectric.buildActivity(RegistrationChoice.class).setup().get();
        FundTransferTest.fetchKey(choice);
        choice.findViewById(R.id.tv_sign_up).performClick();
        TermAndCondition terms = RegistrationTest.open(TermAndCondition.class, AppRun.awaitNextActivity(choice));
        terms.findViewById(R.id.btn_accept).performClick();
        SignUp signUp = RegistrationTest.open(SignUp.class, AppRun.awaitNextActivity(terms));
        RegistrationTest.type(signUp, R.id.et_account_number, "100200521");
        RegistrationTest.type(signUp, R.id.et_mobile_number, "17555666");
        RegistrationTest.type(signUp, R.id.et_referral_code, "KW1357");
        ((CheckBox) signUp.findViewById(R.id.cb_toMobile)).setChecked(true);
        SignUpOtp otp = RegistrationTest.open(SignUpOtp.class, RegistrationTest.submit(signUp));
        // The OTP is taken from what the server generated for that mobile.
        RegistrationTest.type(otp, R.id.pv_otp, bank.latestOtp("17555666"));
        SetupPassword setup = RegistrationTest.open(SetupPassword.class, RegistrationTest.submit(otp));
        RegistrationTest.setPassword(setup, "1470");
    }

    /** Sonam's first transaction: Nu. 100 to Pema by mobile number, from the dashboard's Send. */
    private TransactionResultDisplayNew sonamPaysPema() {
        // The static digit limit is copied from the server settings before the transfer form
        // opens.
        LoginAsync.AmountDigitLength = bank.settings().optString("AmountDigitLength");
        MainDashBoard dashboard = FundTransferTest.dashboard();
        dashboard.findViewById(R.id.btn_send).performClick();
        WithInBnbFundTransfer form = FundTransferTest.open(WithInBnbFundTransfer.class, dashboard);
        FundTransferTest.select(form.findViewById(R.id.with_in_ft_spinner), "100200521");
        ((Spinner) form.findViewById(R.id.sp_transfer_type)).setSelection(2); // To Mobile
        // Idling the main looper lets the transfer-type selection take effect before the fields
        // are typed.
        shadowOf(Looper.getMainLooper()).idle();
        FundTransferTest.type(form, R.id.et_to_account_number, "77333444");
        FundTransferTest.type(form, R.id.et_amount, "100");
        FundTransferTest.type(form, R.id.et_remark, "Tea");
        form.findViewById(R.id.btn_confirm).performClick();
        FundTransferConfirmationForBnb confirm = FundTransferTest.open(FundTransferConfirmationForBnb.class, form);
        // Waits for the payee name lookup to fill tv_name before the TPIN is entered.
        assertNotNull(AppRun.await(() -> FundTransferTest.text(confirm, R.id.tv_name).isEmpty() ? null : true));
        FundTransferTest.type(confirm, R.id.with_in_ft_mpin, "8642");
        confirm.findViewById(R.id.btn_confirm).performClick();
        return FundTransferTest.open(TransactionResultDisplayNew.class, confirm);
    }

    @Test
    public void firstTransactionOfAReferredCustomerRewardsTheReferrerOnce() throws Exception {
        signUpSonamReferredByKarma();
        TransactionResultDisplayNew result = sonamPaysPema();

        // The result screen sends the reward call on its own, so the test awaits that asynchronous
        // request.
        JSONObject payout = AppRun.await(() -> bank.lastRequest("ReferAndEarnFundTransfer"));
        assertNotNull("the result screen asked for the referral reward", payout);
        // The isReferAndEarnFundTransfer flag in MyPrefs records that the reward has been claimed
        // on this device.
        assertTrue(AppRun.await(() -> result.getSharedPreferences("MyPrefs", 0).getBoolean("isReferAndEarnFundTransfer", false) ? true : null));
        JSONObject bonus = bank.find("loyalty", "CustomerID", "100101");
        // The referrer gets 50 points, tied to the referrer's account and marked Paid in
        // referrals.
        assertEquals(50, bonus.optInt("NoOfPoint"));
        assertEquals("Referral bonus: Sonam Dorji", bonus.optString("TransactionType"));
        assertEquals("100200301", bonus.optString("AccountNumber")); // decrypted from BenificiaryAccountNumber
        assertTrue(bank.find("referrals", "RefereeCustomerID", "100103").optBoolean("Paid"));

        // A later result screen asks for nothing more, and the stand-in refuses the same referral again.
        Robolectric.buildActivity(TransactionResultDisplayNew.class, result.getIntent()).setup();
        // Idling runs anything the second result screen queued. assertSame then shows the last
        // request is the same object as before, so nothing new was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(payout, bank.lastRequest("ReferAndEarnFundTransfer"));
        // Posting the same payload directly gets ResponseCode 57, and the referrer still has a
        // single loyalty row.
        JSONObject again = new JSONObject(MakeServiceRequest.postRequest("ReferAndEarnFundTransfer", payout));
        assertEquals("57", again.getString("ResponseCode"));
        assertTrue(again.getString("ResponseDesc"), again.getString("ResponseDesc").startsWith("Referral reward for "));
        assertEquals(1, bank.findAll("loyalty", "CustomerID", "100101").size());
    }

    @Test
    public void fcyReceiptClaimsTheRewardUnderTheNamesTheStandInReads() {
        // What CREATEPASSWORD left for Sonam, referred by Karma, and her first (FCY) payment.
        bank.table("referrals").put(Bank.obj("ReferenceNumber", "REF2612160001", "Paid", false,
                "ReferrerCustomerID", "100101", "RefereeCustomerID", "100103", "LedgerSize", bank.table("ledger").length()));
        // The referee's first debit of Nu. 120.00 is posted after the referral row, whose
        // LedgerSize was captured before this entry.
        bank.post("100200521", "DR", new BigDecimal("120.00"), "FCY payment", null);
        CredentialRun.signIn("17555666", "100200521", "100103", "U100103");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // referrerUrl holds the referrer's account, mobile and referral reference joined by
        // underscores, for the receipt screen to claim the reward with.
        app.getSharedPreferences("MyPrefs", 0).edit().putString("referrerUrl", "100200301_17111222_REF2612160001").commit();

        Intent receipt = new Intent(app, com.norneto.maximusflexi.fundtransfer.FCYPaymentConfirmation.class)
                .putExtra("data", "{\"ResponseCode\":\"00\",\"Date\":\"16/12/2026\",\"Time\":\"10:00:00\"}")
                .putExtra("amount", "120.00").putExtra("fromAccount", "100200521");
        // Building the receipt with ResponseCode 00 is enough to make it claim the reward; nothing
        // is tapped.
        Robolectric.buildActivity(com.norneto.maximusflexi.fundtransfer.FCYPaymentConfirmation.class, receipt).setup();

        assertNotNull(AppRun.await(() -> app.getSharedPreferences("MyPrefs", 0).getBoolean("isReferAndEarnFundTransfer", false) ? true : null));
        // The referrer receives the same 50-point bonus through the FCY receipt path.
        assertEquals(50, bank.find("loyalty", "CustomerID", "100101").optInt("NoOfPoint"));
    }
}
