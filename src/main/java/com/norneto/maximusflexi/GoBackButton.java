/*
 * Wires the shared toolbar of each screen and builds that screen's help page. A screen passes
 * itself to setActivityForBackButton on the one shared instance. init then looks up four optional
 * image buttons in that screen's layout and attaches listeners that close the screen, open
 * MainDashBoard, log out through Utility, or open help. The help listener briefly puts its own
 * screen back into the shared activity field, so createHelpText can pick a header and an
 * HTML-tagged body by the screen's type and pass both to HelpActivity. Outside those two calls the
 * field is set back to null.
 */
package com.norneto.maximusflexi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.norneto.maximusflexi.ActivityHistory.ActHistory;
import com.norneto.maximusflexi.CardController.AccountWiseCard;
import com.norneto.maximusflexi.CardController.CardList;
import com.norneto.maximusflexi.CardController.CardManagementDashboard;
import com.norneto.maximusflexi.CardController.CountryBlock;
import com.norneto.maximusflexi.beneficiarymanagement.AddBeneficiary;
import com.norneto.maximusflexi.beneficiarymanagement.ConfirmBeneficiaryDisplayForBnb;
import com.norneto.maximusflexi.beneficiarymanagement.ConfirmationBeneficiaryDisplayForOtherBank;
import com.norneto.maximusflexi.beneficiarymanagement.DisplayBeneficiaryList;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBillPaymentDashboard;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTBroadband;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLandline;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTLeasedLine;
import com.norneto.maximusflexi.billpayment.BTBillPayment.BTPostpaid;
import com.norneto.maximusflexi.billpayment.BillPaymentDashBoard;
import com.norneto.maximusflexi.billpayment.CreditCard;
import com.norneto.maximusflexi.billpayment.DrukCom;
import com.norneto.maximusflexi.billpayment.EMTV;
import com.norneto.maximusflexi.billpayment.Electricity;
import com.norneto.maximusflexi.billpayment.Norling;
import com.norneto.maximusflexi.billpayment.OtherPaymentDashBoard;
import com.norneto.maximusflexi.billpayment.RICB.CreditAndPayment;
import com.norneto.maximusflexi.billpayment.RICB.LifeAnnuity;
import com.norneto.maximusflexi.billpayment.RICB.LifeInsurance;
import com.norneto.maximusflexi.billpayment.RICB.RicbDashBoard;
import com.norneto.maximusflexi.billpayment.Recharge;
import com.norneto.maximusflexi.billpayment.TashiCellDashBoard;
import com.norneto.maximusflexi.billpayment.TaxPayment;
import com.norneto.maximusflexi.billpayment.TvRechargeDashBoard;
import com.norneto.maximusflexi.billpayment.confirmation.TashiCellConfirmationFixedLine;
import com.norneto.maximusflexi.billpayment.confirmation.TashiCellConfirmationPostPaid;
import com.norneto.maximusflexi.billpayment.nppf.NppLoanAccount;
import com.norneto.maximusflexi.billpayment.nppf.NppRentAccount;
import com.norneto.maximusflexi.billpayment.nppf.Nppf;
import com.norneto.maximusflexi.billpayment.nppf.NppfDashBoard;
import com.norneto.maximusflexi.billpayment.nppf.NppfRent;
import com.norneto.maximusflexi.cardlesswithdrawal.CardlessWithdrawal;
import com.norneto.maximusflexi.chequedeposit.ChequeDashboard;
import com.norneto.maximusflexi.chequedeposit.ChequeDeposit;
import com.norneto.maximusflexi.commonclasses.Mpin;
import com.norneto.maximusflexi.commonclasses.SelectBankAccount;
import com.norneto.maximusflexi.fundtransfer.FundTransferConfirmationForBnb;
import com.norneto.maximusflexi.fundtransfer.FundTransferDashBoard;
import com.norneto.maximusflexi.fundtransfer.OtherBankFundTransfer;
import com.norneto.maximusflexi.fundtransfer.SetLimitControl;
import com.norneto.maximusflexi.fundtransfer.ToOwnAccountTransfer;
import com.norneto.maximusflexi.fundtransfer.WithInBnbFundTransfer;
import com.norneto.maximusflexi.loananddeposit.Deposit.Deposit;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.CreateFixedDeposit;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.FixedDepositOption;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDAccountNumber;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.FDDetail;
import com.norneto.maximusflexi.loananddeposit.Deposit.fixed.view.ViewFD;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.CreateRecurringDeposit;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.RecurringDepositOption;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDAccountNumber;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.RDDetail;
import com.norneto.maximusflexi.loananddeposit.Deposit.recurring.view.ViewRD;
import com.norneto.maximusflexi.loananddeposit.Loan.DisplayLoanDetail;
import com.norneto.maximusflexi.loananddeposit.Loan.Loan;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanAccount;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanDetail;
import com.norneto.maximusflexi.loananddeposit.Loan.LoanPaymentDetail;
import com.norneto.maximusflexi.more.greenpin.GreenPIN;
import com.norneto.maximusflexi.more.voting.VotingDetails;
import com.norneto.maximusflexi.offlineRequest.OfflineDashBoard;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpin;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinDashBoard;
import com.norneto.maximusflexi.passwordmanagement.ForgetMpinWithoutAtmCard;
import com.norneto.maximusflexi.qrcode.QRCodeGeneration;
import com.norneto.maximusflexi.request_money.RequestMoney;
import com.norneto.maximusflexi.request_money.RequestMoneyDashboard;
import com.norneto.maximusflexi.request_money.RequestMoneySelectBankAccount;
import com.norneto.maximusflexi.utility.Utility;

/**
 * One instance serves every screen, so it keeps no lasting per-screen state of its own. Each
 * screen's identity lives in the listeners attached to that screen's views, not in this object.
 */
public class GoBackButton {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no locking
     * for creation.
     */
    private static final GoBackButton ourInstance = new GoBackButton();
    /**
     * Read by init and createHelpText instead of being passed as a parameter. It is null at rest
     * and is set again during a help click, which is why the help listener restores it and clears
     * it in a finally block.
     */
    private Activity activity;

    /**
     * Private, so the eager instance in ourInstance stays the only one and callers reach it
     * through getInstance.
     */
    private GoBackButton() {
    }

    /**
     * Chooses the help page for the screen in activity and opens it. Each test below is a separate
     * if, not else-if, so every test runs and the last one that matches wins. A screen that is an
     * instance of two listed classes therefore gets the later text. When nothing matches, the
     * defaults set next are sent. Needs activity to be non-null: with null, every instanceof test
     * is false and activity.startActivity throws NullPointerException.
     */
    private void createHelpText(){
        // Fallback values for screens with no entry below. A matching block overwrites them, so
        // supporting a new screen means adding a block, not changing these.
        String help = " No Help Available", header="Help";
        // The header shown to users differs from the class name, so match what users see to this
        // code by searching for the header string.
        if(activity instanceof CardManagementDashboard){
            header = "Card Control";
            help = "<br>" +
                    "<strong>Manage Card</strong>: You can block/unblock your card and you can also set the limit for ATM and POS.<br><br>" +
                    "<strong>Manage Country</strong>: You can enable and disable your card based on the country.<br><br>" +
                    "<strong>Activity History</strong>: You can view 10 recent ATM Card transactions done in the manage card.";
        }
        // The daily limit figure is only text. Nothing in this class checks or derives it, so
        // changing a limit means editing this string by hand.
        if(activity instanceof CardList){
            header = "Manage Card";
            help = "<br>" +
                    "<strong>Manage Cards</strong>:<br>" +
                    "Turn on/off the button to temporarily block/unblock your ATM card(s). <br>" +
                    "Click on the drop down to block your ATM card in ATM or POS. <br>" +
                    "You can set daily limit for ATM/POS. Maximum daily limit is 40,000.";
        }
        // Card selection step before country blocking: a one-sentence body after a leading line
        // break, the same layout as the card screens around it.
        if (activity instanceof AccountWiseCard){
            header = "Select Card";
            help ="<br>" +
                    "You can select card to disable or enable for a particular country.";
        }
        // The a./b. lettering and blank lines are literal text and <br> tags, not a list widget.
        // New options must be lettered and spaced by hand inside the string.
        if(activity instanceof CountryBlock){
            header = "Select Country";
            help = "<br>" +
                    "You can use this option to<br><br>" +
                    "a. <strong>Enable Card</strong>:" +
                    " This activates your card for international use.<br><br>" +
                    "b. <strong>Disable Card</strong>:" +
                    " This deactivates your card for international use to prevent card fraud.";
        }
        // Unlike its neighbours, this body has no leading <br>. The count of 10 and the Green/Red
        // legend are plain text, and nothing here ties them to what the history screen shows.
        if(activity instanceof ActHistory){
            header = "Activity History";
            help = "Using this option, you can view your card activity history up to past 10 transactions.<br><br><strong>Green</strong>: card is unblocked. <br><br><strong>Red</strong>: card is blocked.";
        }
        // The header Fund Transfer is reused by three transfer screens below, so only the body
        // tells which one matched. The body lists five options, each separated by two line breaks.
        if(activity instanceof FundTransferDashBoard){
            header = "Fund Transfer";
            help =  "This page contains following options for transferring fund, manage limit and manage beneficiary.:<br><br><strong>Own Account</strong>: With this option, you can transfer funds between your own accounts.<br><br>" +
                    "<strong>Within BNB</strong>: This option allows you to transfer funds to other BNB account holders.<br><br>" +
                    "<strong>Other Bank</strong>: This option allows you to transfer funds to other bank account holders.<br><br>" +
                    "<strong>Manage Limit</strong>: This option allows you to manage limit for fund transfer.<br><br>" +
                    "<strong>Manage Beneficiary</strong>: You can manage your beneficiary details using account and/or mobile number. You can add beneficiary, view beneficiary details or delete beneficiary. You can transfer fund easily using beneficiary.";
        }
        // The limit categories are lettered by hand in the text, so the string must be extended if
        // more limit types are offered.
        if(activity instanceof SetLimitControl){
            header = "Manage Limit";
            help = "You can manage limit for<br>" +
                    "a. Fund Transfer within BNB.<br>" +
                    "b. Fund Transfer to other bank-BIPS.<br>";
        }
        // Here, as in a few later blocks, help is assigned before header. The order inside a block
        // does not matter, because both are read only when the Intent is filled in at the end.
        if(activity instanceof WithInBnbFundTransfer){
            help = "Click on Select payment method:<br>" +
                    "           -Select Account to transfer fund using account number.<br>" +
                    "           -Select Mobile to transfer fund using mobile number. <br>" +
                    "Click on search icon to select beneficiary from the list of beneficiaries.<br>" +
                    "Click on QR code icon to scan the QR code of the beneficiary. On Scanning" +
                    " beneficiary’s information such as name, account number, mobile number and " +
                    "bank name will be displayed.<br><br><strong>" +
                    "Amount</strong>: <br>Enter the amount you want to transfer.<br><br>" +
                    "<strong>Remarks</strong>:  <br>Enter the reason for transferring the money. <br>" +
                    "Click on Submit to transfer fund";
            header = "Fund Transfer";
        }
        // Confirm-or-cancel wording with no formatting tags, so it shows as a single run of text.
        if(activity instanceof FundTransferConfirmationForBnb){
            header = "Fund Transfer Confirmation";
            help = "This is the transaction confirmation page. You can either confirm or cancel the transaction";
        }
        // The Amount and Remarks paragraphs are copied into each transfer body rather than shared,
        // so a wording change must be made in every copy.
        if(activity instanceof ToOwnAccountTransfer){
            help = "From Account:<br>Select your account from which you want to transfer fund. <br><br>" +
                    "<strong>To Account</strong>: <br>Select your account to which you want to transfer fund.<br><br>" +
                    "<strong>Amount</strong>: <br>Enter the amount you want to transfer.<br><br>" +
                    "<strong>Remarks</strong>:  <br>Enter the reason for transferring the money. <br>" +
                    "Click on Submit to transfer fund.";
            header = "Fund Transfer";
        }
        // Other-bank transfer, the last screen titled Fund Transfer. Its body describes entering
        // an account number and then choosing the bank, or picking a saved beneficiary.
        if(activity instanceof OtherBankFundTransfer){
            help = "Enter the account number of the beneficiary and click on Select Bank Name to select " +
                    "the name of the beneficiary’s bank or Click on search icon to select beneficiary " +
                    "from the list of beneficiaries. <br><br><strong>Amount</strong>: <br>Enter the amount you want to transfer.<br><br>" +
                    "<strong>Remarks</strong>:  <br>Enter the reason for transferring the money. <br>" +
                    "Click on Submit to transfer fund";
            header = "Fund Transfer";
        }
        // The same header and body are set again for RequestMoneySelectBankAccount near the end,
        // so both copies must be edited together.
        if(activity instanceof SelectBankAccount){
            help = "All of your BNB accounts will be listed here. You can select the source account from which you want to do the transaction.";
            header = "Source Account";
        }
        // The class is named Mpin, but the header and body say TPIN. Only the text is what users
        // see.
        if(activity instanceof Mpin){
            help = "Enter TPIN";
            header = "TPIN";
        }
        // The body announces four options and then lists them. If an option is added or removed on
        // that screen, the count in the first sentence must change too.
        if(activity instanceof AccountDetails){
            help = "This page contains four options:<br><br><strong>Balance Enquiry</strong>: With this option you can check the balance of your account(s).<br><br><strong>Mini Statement</strong>: " +
                    " With this option you can view your last five transactions.<br><br><strong>Add Account</strong>: You can add your other BNB accounts with this option." +
                    "<br><br><strong>Remove Account</strong>: With this option, you can remove account.";
            header = "Accounts";
        }
        // Explains the two balance figures on the balance screen. The body opens with a line break
        // and then goes straight into bold field names.
        if (activity instanceof BalanceEnquiry){
            help = "<br><strong>Available balance</strong>: is the amount available for you to spend/withdraw/transfer. <br><br><strong>Current balance</strong>: is the total amount of funds in your account. It may include funds not yet cleared.";
            header = "Balance Enquiry";
        }
        // Defines the Cr and Dr markers in words only; no data is read here.
        if(activity instanceof MiniStatement){
            help = "<br><strong>Credit (Cr)</strong>: reflects money deposited into your account. <br><br><strong>Debit (Dr)</strong>: reflects money deducted from your account.";
            header = "Mini Statement";
        }
        // The body points users to the plus icon for adding an entry. The blank line before the
        // closing brace has no effect.
        if(activity instanceof DisplayBeneficiaryList){
            header = "Manage Beneficiary";
            help = "Add beneficiary and make transfer of funds easy. " +
                    "You can view beneficiary details or delete beneficiary if " +
                    "it is not required.<br><br><strong>View Beneficiary</strong>:<br>" +
                    "You can view beneficiary by account number or mobile number.<br><br>" +
                    "<strong>Add beneficiary</strong>:<br>Use plus (+) icon to add beneficiary.";

        }
        // One block covers two confirmation screens through ||, so both get the same header and
        // body. Split it if they ever need different text.
        if(activity instanceof ConfirmationBeneficiaryDisplayForOtherBank
                || activity instanceof ConfirmBeneficiaryDisplayForBnb){
            header = "Beneficiary Confirmation";
            help = "Confirmation details of beneficiary. Add or go back to cancel";
        }
        // The account and mobile choices are written as dash-prefixed lines after <br>, the same
        // style used in the within-bank transfer body.
        if(activity instanceof AddBeneficiary){
            header = "Add Beneficiary";
            help = "You can register beneficiary by account number and mobile number (only for BNB account holders).<br><br><strong>Click on Select Payment Method</strong>:<br>-Select Account to add beneficiaries’ account number.<br>-Select Mobile to add beneficiaries’ mobile number.";
        }
        // The header is sent with the capitalised MY exactly as written, since headers pass
        // through unchanged.
        if(activity instanceof QRCodeGeneration){
            header = "MY QR Code";
            help = "The QR code contains your name, account number and bank name.<br><br><strong>Save Button</strong>: to save your QR code. <br><br><strong>Share Button</strong>: to share your QR code to others.";
        }
        // for Bill Payment
        if(activity instanceof BillPaymentDashBoard){
            // Its body summarises the bill sub-screens matched further down, so renaming a section
            // there should be mirrored in this summary.
            header = "Bill Payments";
            help = "<strong>Payments:</strong><br>With this feature you can recharge your prepaid phone, pay your postpaid, electricity and TV bills. You can also pay taxes immediately through mPAY.<br>" +
                    "<strong>BT Bill Pay:</strong><br>Select this option to pay your Bhutan Telecom’s Postpaid, Landline and Broadband bill. <br>" +
                    "<strong>TashiCell Bill Pay:</strong><br>Select this option to pay your TashiCell’s Postpaid and Leased line bill.<br>" +
                    "<strong>Electricity:</strong><br>Select this option to pay your BPC electricity bill.<br>" +
                    "<strong>RRCO Tax Payment:</strong><br>Select this option to pay your RRCO tax.<br>" +
                    "<strong>TV Bill Payment:</strong><br>Select this option to pay your DrukCom,  Etho Metho and Norling TV bills.<br>";
        }
        // This header keeps a trailing colon, as do several bill screens below and the tax screen.
        // Headers are sent verbatim, so the colon reaches the help page.
        if(activity instanceof BTBillPaymentDashboard){
            header = "BT Bill Pay:";
            help = "<strong>Postpaid Bill Pay:</strong><br>Click on Postpaid Bill Pay to make payment for your Bhutan Telecom’s Postpaid bill.<br>" +
                    "<strong>Broadband Bill Pay:</strong><br>Click on Broadband Bill Pay to make payment for your Bhutan Telecom’s Broadband bill.<br>" +
                    "<strong>Landline Bill Pay:</strong><br>Click on Landline Bill Pay to make payment for your Bhutan Telecom’s Land line bill.<br>" +
                    "<strong>Enterprise Leased Line:</strong><br>Click on Enterprise Leased Line to make payment for your Bhutan Telecom’s leased line bill.<br>"+
                    "<strong>B-Ngul Cash-In:</strong><br>With this option, you can transfer money from your bank account to your or other's registered Bhutan Telecom's wallet.";
        }
        // The closing warning sentence is repeated word for word in the landline block, so keep
        // the two copies in step.
        if (activity instanceof BTPostpaid){
            header = "Postpaid Bill Pay:";
            help = "Enter your Postpaid mobile number or click on the Phonebook Icon to select mobile number from your contact list.<br>" +
                    "Click on Submit to make the payment. <br>" +
                    "**Please bear in mind that you cannot make payment without clearing previous "+
                    "month’s outstanding amount**<br>";
        }
        // One body covers both the prepaid and postpaid modes of this single broadband screen.
        if (activity instanceof BTBroadband){
            header = "Broadband Bill Pay:";
            help = "Select Prepaid to recharge your Broadband number.  <br>" +
                    "Select Postpaid to pay your Broadband bill.<br>" +
                    "Enter your Broadband Number and click on Submit to make the payment. <br>";
        }
        // Shares the outstanding-amount warning with the postpaid block above.
        if (activity instanceof BTLandline){
            header = "Landline Bill Pay:";
            help = "Enter your Landline number and click on Submit to make the payment.  <br>" +
                    "**Please bear in mind that you cannot make payment without clearing previous "+
                    "month’s outstanding amount**<br>";
        }
        // Describes a query step that comes before payment. Unlike its siblings, the body ends
        // without a trailing <br>.
        if (activity instanceof BTLeasedLine){
            header = "Enterprise Leased line Bill Pay:";
            help = "Enter your Enterprise Leased line service number to query your outstanding bill amount. " +
                    "Click on Submit to make the payment.";
        }
        // The body ends with a trailing space and no closing tag. All text is passed through
        // unchanged, so this is what the help page receives.
        if(activity instanceof Recharge){
            header = "Recharge";
            help = "<strong>Recharge Details </strong><br>Enter the mobile number that you want to "+
                    "top up. OR<br>Use the <strong>Phone Directory icon</strong> to select the number "+
                    "from your contact lists. <br>Select your mobile number <strong>Operator</strong> " +
                    "from the list.<br>Then Enter the amount that you want to recharge. ";
        }
        // The header differs from the class name. The Recent section describes the last five
        // payments and auto-filling the consumer number, as text only.
        if(activity instanceof Electricity){
            header = "BPC Bill Payment";
            help = "<strong>Consumer details:</strong><br>Enter you BPC consumer number and enter submit.<br>On submission your " +
                    "outstanding amount will be displayed. <br><strong>Recent:</strong><br>Here you can " +
                    "view your last five electricity bill payment details. <br>" +
                    "Click on one of this to Auto fill your consumer number.";
        }
        // This dashboard's header is the generic Help, the same as the default, so on the help
        // page only the body shows that a match happened.
        if (activity instanceof TashiCellDashBoard){
            header = "Help";
            help = "You can pay your postpaid and leased line bills for Tashi Cell.<br>" +
                    "Click on <strong>PostPaid </strong> to pay your postpaid bills.<br>" +
                    "Click on <strong>Leased Line</strong> to pay your leased line bills.";
        }
        // This and the next confirmation screen share one template that differs only in service
        // name. Both note that a partial amount is allowed.
        if (activity instanceof TashiCellConfirmationPostPaid){
            header = "TashiCell PostPaid";
            help = "<strong>Consumer details:</strong><br>Enter your TashiCell postpaid service number and click submit. <br>" +
                    "On submission your outstanding amount will be displayed. " +
                    "<strong>Note:</strong> Partial amount is allowed.<br>" +
                    "<strong>Recent:</strong><br>You can view your last five postpaid bill payments.";
        }
        // The class name says FixedLine while the header says Leased Line; users see only the
        // header.
        if (activity instanceof TashiCellConfirmationFixedLine){
            header = "Leased Line";
            help = "<strong>Consumer details:</strong><br>Enter your TashiCell Leased Line service number " +
                    "and Click submit.<br>On submission your outstanding amount will be displayed. " +
                    "<strong>Note:</strong> Partial amount is allowed.<br>" +
                    "<strong>Recent:</strong><br>You can view your last five Leased Line bill payments.";
        }
        // Lists the three TV screens matched next, so its entries must track those three blocks.
        if (activity instanceof TvRechargeDashBoard){
            header = "TV Recharge";
            help = "<strong>TV Recharge:</strong><br>With this feature you can make payments for the following TV bills.<br>" +
                    "<strong>DrukCom:</strong><br>Select this option to pay your DrukCom TV bills. <br>" +
                    "<strong>Etho Metho:</strong><br>Select this option to pay your Etho Metho TV bills. <br>" +
                    "<strong>Norling:</strong><br>Select this option to pay your Norling TV bills.<br>";
        }
        // The three TV blocks use one template that differs only in provider name and header, so a
        // wording change must be applied to all three.
        if (activity instanceof DrukCom){
            header = "DrukCom";
            help = "Pay your Drukcom TV bills.<br>" +
                    "<strong>Consumer Details:</strong><br>Enter your Drukcom Customer ID number.<br>" +
                    "Enter your name and the amount to be paid. <br><strong>Recent:</strong><br>" +
                    "You can view your last five TV Bill payments.";
        }
        // Second copy of the TV template; only the provider name changes.
        if (activity instanceof Norling){
            header = "Norling";
            help = "Pay your Norling TV bills.<br>" +
                    "<strong>Consumer Details:</strong><br>Enter your Norling Customer ID number.<br>" +
                    "Enter your name and the amount to be paid. <br><strong>Recent:</strong><br>" +
                    "You can view your last five TV Bill payments.";
        }
        // Third TV copy. The class name is short, but the header spells the name out as in the
        // body.
        if (activity instanceof EMTV){
            header = "Etho Metho TV";
            help = "Pay your Etho Metho TV bills.<br>" +
                    "<strong>Consumer Details:</strong><br>Enter your Etho Metho Customer ID number.<br>" +
                    "Enter your name and the amount to be paid. <br><strong>Recent:</strong><br>" +
                    "You can view your last five TV Bill payments.";
        }
        // The body notes that a partial amount is allowed, in the same wording as the confirmation
        // screens above.
        if (activity instanceof CreditCard){
            header = "Credit Card";
            help = "Pay your credit card bills.<br>" +
                    "<strong>Payment Details:</strong><br>Enter the account number associated with your credit card(s). <br>On submission your bill amount will be displayed. <br>" +
                    "Enter the amount you want to pay (<strong>Note:</strong> partial amount is allowed) and click confirm to pay your bills.";
        }
        // Lists three requests and ends with a note about an SMS, all as text with no link to the
        // request logic.
        if(activity instanceof OfflineDashBoard){
            header = "Offline Request";
            help = "This option allows you to avail our offline requests.<br>Click on <strong>Check Deposit Request</strong> to avail new cheque book for your account.<br>" +
                    "Click on <strong>Debit Card Request</strong> to avail debit card facility. <br>" +
                    "<strong>Account Statement</strong>: With this option you can request for account statement.<br>" +
                    "Note: An SMS will be sent to your registered mobile number when the cheque book is ready.";
        }
        // A one-sentence body about choosing the statement start date.
        if(activity instanceof Statement){
            header = "Statement";
            help = "Select the start date from which you want your account statement.";
        }
        // The multiples-of-100 rule is only stated here; this class does no checking of amounts.
        if(activity instanceof CardlessWithdrawal){
            header = "Cardless Withdrawal";
            help = "Withdrawal Details:<br>" +
                    "Enter the Amount you would like to withdraw. <strong>Withdrawal Amount</strong> should match the amount that you enter at the ATM. " +
                    " <strong>Note:</strong> Amount should be in multiples of 100.<br>" +
                    "To send the OTP (one-time password) to another mobile number, click on “send OTP to other mobile”  <br>" +
                    "Use the Phone Directory icon to select the mobile number from your contact list.";
        }
        // Deposit hub. It names the two deposit kinds whose option screens follow and calls the
        // fixed kind Term Deposit.
        if (activity instanceof Deposit){
            header = "Deposit";
            help = "With this feature you can create and view your deposit accounts.<br>" +
                    "<strong>Recurring Deposit:</strong><br>Click on Recurring Deposit to create new Recurring Deposit (RD) account or to View existing RD account details.<br>" +
                    "<strong>Term Deposit:</strong><br>Click on Term Deposit to create new Term Deposit (TD) account or to View existing TD account details.";
        }
        // The RD group uses the headers View Account and Create Account, which the TD group below
        // reuses, so headers alone do not tell RD and TD apart.
        if (activity instanceof RecurringDepositOption){
            header = "Recurring Deposit";
            help = "<strong>View Account:</strong><br>Use this feature to view your Recurring Deposit Account(s) details such as balance, interest rate, maturity amount, interest amount and maturity date.<br>" +
                    "<strong>Create Account:</strong> <br>Use this feature to create new Recurring Deposit (RD) Account(s).";
        }
        // First step of the RD view flow: pick a customer ID.
        if (activity instanceof ViewRD){
            header = "View Account";
            help = "<strong>Customer Details:</strong><br>Select your Customer ID from the drop down list for which you want to view your RD details.";
        }
        // Second step of the RD view flow: pick one RD account.
        if (activity instanceof RDAccountNumber){
            header = "RD Accounts";
            help = "<strong>Account(s):</strong><br>Select your Recurring Deposit Account to view its details.";
        }
        // Third step: one line for each detail field. Maturity Amount is described as interest
        // plus installments, in words only.
        if (activity instanceof RDDetail){
            header = "RD Detail";
            help = "<strong>Account No:</strong> Your RD account number.<br>" +
                    "<strong>Current Balance:</strong> Displays the total amount in your RD account.<br>" +
                    "<strong>Installment Amount:</strong> Displays your monthly installment amount.<br>" +
                    "<strong>Interest Rate:</strong> Displays the interest rate applicable for your RD.<br>" +
                    "<strong>Next payment Date:</strong> Displays your next installment payment date.<br>" +
                    "<strong>Maturity Amount:</strong> Displays the total amount (interest + installment amount) receivable at maturity. <br>" +
                    "<strong>Account Open Date:</strong> Displays the opening date of the RD account.<br>" +
                    "<strong>Maturity Date:</strong> Displays the maturity date of the RD.";
        }
        // RD creation text. It states that the period is entered in days.
        if (activity instanceof CreateRecurringDeposit){
            header = "Create Account";
            help = "<strong>Customer Details:</strong><br>Select Customer ID from the drop down list. <br>" +
                    "Select the Product Type (Type of Recurring Deposit account) from the drop down list.<br>" +
                    "Enter the RD period (tenure) in days.<br>" +
                    "Enter the Monthly installment amount and click Submit to create RD account.";
        }
        // Counterpart of the RD option block, with the same View and Create layout.
        if (activity instanceof FixedDepositOption){
            header = "Term Deposit";
            help = "<strong>View Account:</strong><br>Use this feature to view your Term Deposit Account(s) details such as balance, interest rate, maturity amount and maturity date.<br>" +
                    "<strong>Create Account:</strong><br>Use this feature to create new Term Deposit (TD) Account(s).";
        }
        // First step of the TD view flow, with the same header as the RD step.
        if (activity instanceof ViewFD){
            header = "View Account";
            help = "<strong>Customer Details:</strong><br>Select your Customer ID from the drop down list for which you want to view your TD detail.";
        }
        // Second step of the TD view flow: pick a TD account.
        if (activity instanceof FDAccountNumber){
            header = "TD Account(s)";
            help = "<strong>Account(s):</strong><br>Select your Term Deposit Account to view its details";
        }
        // TD detail field list. Unlike the RD detail text, it has no installment or next-payment
        // lines.
        if (activity instanceof FDDetail){
            header = "TD Details";
            help = "<strong>Account No:</strong> Your TD account number.<br>" +
                    "<strong>Current Balance:</strong> Displays the total amount in your TD account.<br>" +
                    "<strong>Interest Rate:</strong> Displays the interest rate applicable for your TD.<br>" +
                    "<strong>Maturity Amount:</strong> Displays the total amount (interest + principle amount) receivable at maturity.<br>" +
                    "<strong>Account Open Date:</strong> Displays the opening date of the TD account.<br>" +
                    "<strong>Maturity Date:</strong> Displays the maturity date of the TD.";
        }
        // TD creation adds a product step that depends on the chosen product type, plus a period
        // in days.
        if(activity instanceof CreateFixedDeposit){
            header = "Create Account";
            help = "<strong>Customer Details:</strong><br>Select Customer ID from the drop down list. <br>" +
                    "Select the Product Type i.e type of Term Deposit account (Fixed Deposit or Fixed Deposit + scheme) from the drop down list.<br>" +
                    "Select the Product from the drop down list. Product selection depends on the Product Type.<br>" +
                    "Enter the TD period (tenure) in days.<br>" +
                    "Enter the principle amount and click Submit to create TD account.";
        }
        // The section list in this body is text only and is not checked against the blocks that
        // follow.
        if (activity instanceof OtherPaymentDashBoard){
            header = "Others";
            help = "<strong>Others:</strong><br>With this feature, you can pay your NPPF loan EMI and Rent. " +
                    "Pay your TV bills, donate to registered organizations and do other payments.<br>" +
                    "<strong>NPPF:</strong><br>Select this option to pay your NPPF loan EMI and Rent. <br>" +
                    "<strong>RICB:</strong><br>Select this option to pay your RICB’s Loan, Life Insurance and Life Annuity. <br>" +
                    "<strong>TV Bill Payment:</strong><br>Select this option to pay your DrukCom,  Etho Metho and Norling TV bills.<br>" +
                    "<strong>Donation:</strong><br>Select this option to donate to registered organizations.<br>" +
                    "<strong>Miscellaneous:</strong><br>Select this option to make payments to registered merchants and organizations.<br>";
        }
        // Describes four payment options. Three of them get their own text in the blocks below.
        if (activity instanceof RicbDashBoard){
            header = "RICB Payments";
            help = "Click on <strong>Life Annuity</strong> to make payment for your RICB’s Life Annuity policy." +
                    " You can also make payments for others using this feature. <br>" +
                    "Click on <strong>Life Insurance</strong> to make payment for your RICB’s Life Insurance policy. " +
                    "You can also make payments for others using this feature. <br>" +
                    "Click on <strong>Loan Repayments</strong> to make payment for your RICB’s Loan. You can also make " +
                    "payments for others using this feature. <br>" +
                    "Click on <strong>RICB Rural Life Insurance</strong> to make payment for your RICB's Rural Life Insurance."+
                    "<br>";
        }
        // Shared body for the two policy-number screens. It is built on every call, even for
        // screens that never use it. Because it is one local, an edit here changes both screens at
        // once.
        String payment_info = "Enter your <strong>Policy Number</strong> and click on <strong>Submit" +
                ".</strong> <br><strong>Recent:</strong><br>Here you can view your recent payment " +
                "against the policy number. <br>Click on the recent policy number and the number " +
                "will be automatically filled. <br>";
        // Both policy screens use payment_info and differ only in header.
        if (activity instanceof LifeAnnuity){
            header = "Life Annuity";
            help = payment_info;
        }
        if (activity instanceof LifeInsurance){
            header = "Life Insurance";
            help = payment_info;
        }
        // Follows payment_info's wording but names a loan account, so it is a separate literal.
        // Keep their shared sentences aligned.
        if (activity instanceof CreditAndPayment){
            header = "Loan Repayments";
            help = "Enter your <strong>Loan Account Number</strong> and click on <strong>Submit." +
                    "</strong> <br><strong>Recent:</strong><br>Here you can view your recent " +
                    "payment against your loan. <br>Click on the recent loan account number and the number " +
                    "will be automatically filled. <br>";
        }
        // Another header with a trailing colon, sent as written.
        if (activity instanceof TaxPayment){
            header = "RRCO Tax Payment:";
            help = "Enter your Deposit Voucher Number and click on Submit to make your payment. <br>";
        }
        // Leads to the two flows matched below: a loan lookup and list, then a rent lookup and
        // list.
        if(activity instanceof NppfDashBoard){
            header = "NPPF";
            help = "Select <strong>Loan</strong> Payment to pay your NPPF loan EMI.<br>" +
                    "Select <strong>Rent</strong> Payment to pay your NPPF monthly rent(s).";
        }
        // Loan lookup step by identity card number. The class name is short, but the header reads
        // Loan Payment.
        if(activity instanceof Nppf){
            header = "Loan Payment";
            help = "<strong>Loan Payment:</strong><br>" +
                    "Enter your <strong>Citizenship ID</strong> card number to view your NPPF loan details." +
                    "<br>";
        }
        // Loan list. The field lines describe the columns of the list screen, in words only.
        if(activity instanceof NppLoanAccount){
            header = "Loan Account(s)";
            help = "<strong>Loan Account(s):</strong><br>" +
                    "Here you can view the details of your NPPF loan(s).<br>" +
                    "<strong>Loan A/C No:</strong> Displays your NPPF loan account number.<br>" +
                    "<strong>Loan Product:</strong> Displays the type of loan product you availed.<br>" +
                    "<strong>EMI Amount:</strong> Displays your Equated Monthly Installment (EMI) amount.<br>" +
                    "<strong>Due Date:</strong> Displays your EMI payment date.";
        }
        // Rent lookup, the rent counterpart of the loan lookup step.
        if(activity instanceof NppfRent){
            header = "Rent Payment";
            help = "<strong>Rent Payment:</strong><br>" +
                    "Enter your <strong>Citizenship ID</strong> card number to view your NPPF rental details.";
        }


        // Rent list. Its last sentence describes the arrow control used to pay one month. The
        // blank lines above have no effect.
        if(activity instanceof NppRentAccount){
            header = "Rental Detail(s)";
            help = "<strong>Rental Detail(s):</strong><br>" +
                    "Here you can view your NPPF rental details.<br>" +
                    "<strong>Month:</strong> Displays the month for which rent is due.<br>" +
                    "<strong>Year:</strong> Displays the year.<br>" +
                    "<strong>Rental Amount:</strong> Displays the rent amount due.<br>" +
                    "<strong>Due Date:</strong> Displays the rent payment due date.<br>" +
                    "Click on arrow to pay the rent for that month.";
        }
        // Bank loan hub, separate from the fund loan flow above. Both headers mention loans, so
        // check the class to tell them apart.
        if(activity instanceof Loan){
            header = "Loans";
            help = "<strong>View Loan:</strong><br>" +
                    "Click on View Loan to check your loan details. <br>" +
                    "<strong>Loan Payment:</strong><br>" +
                    "Click on Loan Payment to pay your monthly EMI.";
        }
        // First step of the loan view flow: choose a customer ID and submit.
        if(activity instanceof LoanDetail){
            header = "View Loan Details";
            help = "<strong>Customer Details:</strong><br>" +
                    "To view your loan details, select the customer ID from the drop down list and click on Submit.";
        }
        // Next step of the loan view flow: pick the loan source account.
        if(activity instanceof LoanAccount){
            header = "Loan Source Accounts";
            help = "Select your loan Source account to view the loan details.";
        }
        // Loan detail glossary. Totals such as Total Outstanding and EMI are defined in words
        // only; nothing here computes them.
        if(activity instanceof DisplayLoanDetail){
            header = "Loan Details";
            help = "This page will display your loan details.<br>" +
                    "<strong>Loan Account Number:</strong>  the account number of your loan.<br>" +
                    "<strong>Amount Financed:</strong> displays the total amount disbursed<br>" +
                    "<strong>Principle Outstanding:</strong> displays the total principle outstanding<br>" +
                    "<strong>Interest Outstanding:</strong> displays the total interest outstanding<br>" +
                    "<strong>Expected Interest:</strong> displays the total interest payable till maturity<br>" +
                    "<strong>Penalty Amount:</strong> displays the penalty amount overdue<br>" +
                    "<strong>Total Outstanding Amt:</strong> displays the total amount (principle amount + Interest amount + penalty amount)<br>" +
                    "<strong>Interest Rate:</strong> displays the rate at which the loan was taken<br>" +
                    "<strong>Loan Disbursement:</strong> displays the date when the loan was disbursed<br>" +
                    "<strong>Loan Maturity Date:</strong> displays the maturity date of the loan<br>" +
                    "<strong>EMI:</strong> displays the monthly installment amount (principle amount + interest amount)";
        }
        // The header is all capitals and sent verbatim. The body covers both the own-loan and
        // other-loan payment paths.
        if(activity instanceof LoanPaymentDetail){
            header = "LOAN PAY";
            help = "<strong>Customer Details:</strong><br>" +
                    "<strong>Select Payment Method:</strong><br>" +
                    "<strong>Own Loan Payment:</strong> to pay your own loan.<br>" +
                    "-Select Customer ID from the drop down list.<br>" +
                    "-Select the Loan Account for which you want to pay.<br>" +
                    "-Enter the Loan Amount you want to pay.<br>" +
                    "-Click Submit to pay your loan.<br>" +
                    "<strong>Other Loan Payment:</strong> to pay others loan.<br>" +
                    "-Enter the Loan Account for which you want to pay.<br>" +
                    "-Enter the Loan Amount you want to pay.";
        }
        // The longest body. The 1,000,000 cap and the mandatory or optional image notes are text
        // only; this class checks none of them.
        if(activity instanceof ChequeDeposit){
            header = "Cheque Deposit";
            help = "With this feature, you can deposit BNB cheques (account Payee only).<br><br>" +
                    "Click on the <strong>Camera Icon</strong> with <strong>Front of Cheque </strong>" +
                        "caption to capture the front image of the cheque. This is a mandatory field.<br><br>" +
                    "Click on the <strong>Camera Icon</strong> with <strong>Back of Cheque </strong>" +
                        "caption to capture the back image of the cheque. This is an optional field.<br><br>" +
                    "Select the account to which you want to deposit using the <strong>Deposit To Account" +
                        " </strong> option.<br><br>" +
                    "In the <strong>Enter Amount</strong> field, enter the amount reflected on the cheque. " +
                        "Cheques with amount more than 1,000,000/- will not be entertained via this feature.<br><br>" +
                    "Enter the cheque issuer account number in the <strong>Enter Cheque Account No</strong> " +
                        "field.<br><br>" +
                    "Enter a valid cheque number in the <strong>Enter Cheque No</strong> field.<br><br>" +
                    "Select the date of the cheque using the <strong>Select Cheque Date</strong> feature.<br><br>" +
                    "Enter <strong>Submit </strong>to deposit the cheque.<br>";
        }

        // TPIN reset using card details. The header matches the first option named on the reset
        // dashboard.
        if(activity instanceof ForgetMpin){
            header = "With ATM Card Details";
            help = "For this, you need to provide the following information for verification and security reasons.<br><br>" +
                    "<strong>Card Number:</strong> Enter your card number. It is the 16 digits number printed on your ATM card.<br><br>" +
                    "<strong>Expiry Date:</strong> Enter the expiry date of your ATM card.<br><br>" +
                    "<strong>ATM PIN:</strong> Enter your ATM PIN.<br><br>" +
                    "Enter <strong>Proceed</strong> to set new TPIN<br>";
        }

        // Names the two reset options by the same strings that the two reset blocks use as their
        // headers.
        if(activity instanceof ForgetMpinDashBoard){
            header = "Forgot TPIN";
            help = "<strong>With ATM Card Details</strong><br><br>" +
                    "<strong>With Account Details</strong><br><br>" +
                    "With these two options, you can easily reset your TPIN.<br>";
        }

        // Reset by account details. The 9- and 8-digit counts are text only.
        if(activity instanceof ForgetMpinWithoutAtmCard){
            header = "With Account Details";
            help = "For this, you need to provide the following information for " +
                    "verification and security reasons.<br><br>" +
                    "<strong>Account Number:</strong> Enter your 9 digits registered account number.<br><br>" +
                    "<strong>Mobile Number:</strong> Enter your 8 digits registered mobile number.<br><br>" +
                    "<strong>CID:</strong> Enter your registered citizenship identity card number.<br><br>" +
                    "Enter <strong>Proceed</strong> to set new TPIN<br>";
        }

        // This dashboard and the request screen below both use the header Request Money and differ
        // only in body. The dashboard body adds the block/unblock and history sections.
        if (activity instanceof RequestMoneyDashboard){
            header = "Request Money";
            help = "<strong>Request: </strong>With this option, you can request money from your friends and family who are using mPAY by entering their registered mobile number and amount. Once they approve your request, money will be transferred from their account to your account. They can also reject your request.<br><br>" +
                    "<strong>Block & Unblock Contact: </strong>With this option, you can block contact(s) from receiving money request from you. You can also unblock contact(s).<br><br>" +
                    "<strong>Transaction History:</strong> This will show you the last 10 recent request money transactions for both declined and approved.<br>";

        }

        // A single-paragraph body, reused in wording from the first section of the dashboard text
        // above.
        if(activity instanceof RequestMoney){
            header = "Request Money";
            help = "With this option, you can request money from your friends and family by entering their registered mobile number and amount. Once they approve your request, money will be transferred from their account to your account. They can also reject your request.<br>";
        }

        // Copy of the SelectBankAccount block, so keep both in step.
        if(activity instanceof RequestMoneySelectBankAccount){
            help = "All of your BNB accounts will be listed here. You can select the source account from which you want to do the transaction.";
            header = "Source Account";
        }


        // Short one-sentence body for the voting screen.
        if(activity instanceof VotingDetails){
            header = "Voting";
            help = "With this facility, you can vote for your favourite contestant.";
        }

        // Short body for PIN generation or reset.
        if(activity instanceof GreenPIN){
            header = "ATM Green PIN";
            help = "With this option, you can generate or reset your ATM PIN without having to visit ATM machine.";
        }

        // Lists three cheque options separated by blank lines.
        if(activity instanceof ChequeDashboard){
            header = "Cheque";
            help = "<strong>Cheque Deposit: </strong>With this option, you can deposit your Cheque online without having to visit bank.<br><br>" +
                    "<strong>Stop Cheque Payment: </strong>With this option, you can stop your cheque from making payment.<br><br>" +
                    "<strong>Release Cheque Payment: </strong>With this option, you can release cheque from stop payment.<br>";
        }


        // Runs once after all the tests, so exactly one header and body are sent: the last match
        // or the defaults. HelpActivity has to read the same help and header keys.
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("help", help);
        intent.putExtra("header", header);
        // Started from the current screen without finishing it, so closing help returns to that
        // screen.
        activity.startActivity(intent);
    }

    /**
     * Returns the eager instance that every screen shares.
     */
    public static GoBackButton getInstance(){
        return ourInstance;
    }
    /**
     * Attaches click listeners to up to four toolbar icons in the stored screen. It must run while
     * activity is set, which setActivityForBackButton ensures.
     */
    private void init(){
        // Copied into a final local because the field is cleared right after wiring. The listeners
        // use this copy, so each keeps pointing at its own screen.
        final Activity current = activity;
        // Any exception during lookup or wiring, including one from a null activity, is caught
        // below. The remaining steps are then skipped, leaving some icons without listeners.
        try {
            // The lookups use shared ids, so a screen opts in to a button just by including a view
            // with that id in its layout.
            ImageView back = activity.findViewById(R.id.iv_main_go_back);
            ImageView home = activity.findViewById(R.id.iv_main_home);
            ImageView logout = activity.findViewById(R.id.iv_logout);
            ImageView help = activity.findViewById(R.id.iv_help);

            // Missing views are skipped one by one, so a layout may contain any subset of the four
            // icons.
            if(back != null)
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back only finishes this screen, returning to whatever is below it in the
                    // task.
                    current.finish();
                }
            });
            if(home != null)
            home.setOnClickListener(view -> {
                // Opens the dashboard first and then finishes this screen. This screen is dropped,
                // but the Intent has no flags, so screens below it stay in the back stack.
                Intent intent  = new Intent(current, MainDashBoard.class);
                current.startActivity(intent);
                current.finish();
            });
            if(logout != null)
            logout.setOnClickListener(view -> {
                // Logout is handed to Utility.logoutUser together with the activity whose
                // buttons were wired here.
                Utility.logoutUser(current);
            });
            if(help != null)
            help.setOnClickListener(view -> {
                // createHelpText reads the field, not a parameter. By the time of the click the
                // field may hold null, so it is set back to this listener's screen first.
                activity = current;
                // The finally clears the field even if building or starting the help page throws.
                // Such an exception still propagates, because init's catch only covered the wiring
                // step.
                try {
                    createHelpText();
                } finally {
                    activity = null;
                }
            });

        }catch (Exception e){
            // Errors are only printed, and the caller gets no signal that wiring stopped early.
            e.printStackTrace();
        }
    }
    /**
     * Entry point for each screen. This stores the activity and wires its toolbar buttons. Call it
     * after the screen's layout has been inflated, because findViewById returns null for views
     * that are not in the layout yet, and such buttons are then left without listeners. The
     * singleton holds this activity only while wiring it; each button keeps its own screen.
     */
    public void setActivityForBackButton(Activity activity){
        // Stored only for init, which reads the field rather than a parameter.
        this.activity = activity;
        init();
        // Cleared so the shared instance holds no screen after wiring; the listeners already carry
        // their own reference.
        this.activity = null;
    }
}
