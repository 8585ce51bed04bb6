// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// QR payments: verifying a scanned merchant (NQRC) or wallet (MyPay) QR, paying it, the NQRC bank-id lookup, and the
// customer's own QR codes. A QR is EMV-style tag-length-value text; its merchant identifier (the first tag 02..51)
// is "975000" + a 2-digit NQRC bank id + the account number, bank id "01" for an account of this bank and "99" for a
// wallet (the app reads characters 6-8 of the identifier to tell the two apart).
package bankstandin;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

public final class QrPayments {
    public static final String PREFIX = "975000";
    public static final String THIS_BANK = "01";
    public static final String WALLET = "99";

    private QrPayments() {
    }

    static void register(BankServer server) {
        server.register("QRCodeVerification", QrPayments::verifyMerchant);
        server.register("NQRCIntraFundTransfer", QrPayments::payMerchant);
        server.register("GetNQRCBankCodeDetails", QrPayments::bankOfId);
        server.register("ValidateMyPayQR", QrPayments::verifyWallet);
        server.register("WalletQRFundTransfer", QrPayments::payWallet);
        server.register("SelfNQRCGeneration", QrPayments::selfQr);
        server.register("BHIMQRGeneration", QrPayments::bhimQr);
    }

    // ---- the QR text ----

    /** The merchant identifier of an account (bank id "01") or a wallet account (bank id "99"). */
    public static String merchantId(String nqrcBankId, String account) {
        return PREFIX + nqrcBankId + account;
    }

    /**
     * The QR text: payload format, point of initiation, merchant account (tag 26), category, currency (064), the
     * amount (tag 54) when one is given, country, name, city, additional data with the mobile (62/02), and a CRC.
     */
    public static String qr(String merchantId, String mcc, String amount, String name, String city, String mobile) {
        StringBuilder s = new StringBuilder().append(tlv("00", "01")).append(tlv("01", amount == null ? "11" : "12"))
                .append(tlv("26", merchantId)).append(tlv("52", mcc)).append(tlv("53", "064"));
        if (amount != null) {
            s.append(tlv("54", amount));
        }
        s.append(tlv("58", "BT")).append(tlv("59", name)).append(tlv("60", city)).append(tlv("62", tlv("02", mobile)));
        s.append("6304");
        return s.append(String.format("%04X", crc16(s.toString()))).toString();
    }

    /** The merchant identifier of a QR text (the first tag 02..51), or null if the text is not tag-length-value. */
    public static String merchantIdOf(String qr) {
        try {
            int i = 0;
            while (qr != null && i + 4 <= qr.length()) {
                int tag = Integer.parseInt(qr.substring(i, i + 2));
                int length = Integer.parseInt(qr.substring(i + 2, i + 4));
                String value = qr.substring(i + 4, i + 4 + length);
                if (tag >= 2 && tag <= 51) {
                    return value;
                }
                i += 4 + length;
            }
        } catch (RuntimeException e) {
            // not a QR of this format
        }
        return null;
    }

    private static String tlv(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    private static int crc16(String text) {
        int crc = 0xFFFF;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    // ---- merchants (accounts of this bank) ----

    /** {Merchantidentifier} -> the account holder's name, if the identifier names an active account of this bank. */
    static JSONObject verifyMerchant(Bank bank, JSONObject req) throws BankException {
        JSONObject account = merchantAccount(bank, Handler.need(req, "Merchantidentifier"));
        return Handler.ok("QR code verified", "REMITTERNAME", account.optString("Holder"),
                "BENFNAME", account.optString("Holder"));
    }

    /** {REMITTERACC, TXNAMT, mPIN (encrypted), QRValue, Remark} -> moves the amount to the QR's account of this bank. */
    static JSONObject payMerchant(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        String id = merchantIdOf(Handler.need(req, "QRValue"));
        if (id == null) {
            throw new BankException(BankException.MALFORMED, "Invalid QR code: QRValue is not readable");
        }
        JSONObject to = merchantAccount(bank, id);
        String tpin = bank.decryptField(req, "mPIN");
        JSONObject entry = bank.transfer(from, to.optString("AccountNumber"), amount, tpin,
                "NQRC payment to " + to.optString("Holder") + remark(req), null);
        Bank.set(entry, "TranType", "Scan & Pay");
        return receipt("Payment of Nu. " + Bank.money(amount) + " to " + to.optString("Holder") + " successful",
                entry, from, to.optString("AccountNumber"), amount);
    }

    /** {NQRCBANKID} -> BankName of that NQRC bank id. */
    static JSONObject bankOfId(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "NQRCBANKID");
        JSONArray ids = bank.list("nqrcBankIds");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject row = ids.optJSONObject(i);
            if (row != null && row.optString("NQRCBANKID").equals(id)) {
                String name = row.optString("BANKNAME");
                JSONArray banks = bank.list("banks");
                for (int j = 0; name.isEmpty() && j < banks.length(); j++) {
                    if (banks.optJSONObject(j).optString("BANKCODE").equals(row.optString("BANKCODE"))) {
                        name = banks.optJSONObject(j).optString("BANKNAME");
                    }
                }
                return Handler.ok("Bank found", "BankName", name, "BANKCODE", row.optString("BANKCODE"));
            }
        }
        throw new BankException(BankException.NOT_FOUND, "No bank with NQRC id " + id);
    }

    private static JSONObject merchantAccount(Bank bank, String id) throws BankException {
        if (id.length() < 9 || !id.startsWith(PREFIX)) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid QR code: " + id + " is not a merchant identifier");
        }
        String bankId = id.substring(6, 8);
        if (!bankId.equals(THIS_BANK)) {
            throw new BankException(BankException.NOT_PERMITTED, "Invalid QR code: the merchant " + id
                    + " does not bank with " + bank.settings().optString("BankName"));
        }
        JSONObject account = bank.account(id.substring(8));
        if (account == null || !account.optString("Status").equalsIgnoreCase("ACTIVE")) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid QR code: " + id.substring(8)
                    + " is not an active account of this bank");
        }
        return account;
    }

    // ---- wallets ----

    /** {Merchantidentifier} -> the wallet the identifier names. */
    static JSONObject verifyWallet(Bank bank, JSONObject req) throws BankException {
        String id = Handler.need(req, "Merchantidentifier");
        JSONObject wallet = id.length() > 8 && id.startsWith(PREFIX + WALLET)
                ? wallet(bank, "WalletAccountNumber", id.substring(8)) : null;
        if (wallet == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid QR code: " + id + " is not a MyPay wallet");
        }
        return Handler.ok("Wallet verified", "WalletHolderName", wallet.optString("WalletHolderName"),
                "WalletAccountNumber", wallet.optString("WalletAccountNumber"),
                "WalletMobileNumber", wallet.optString("WalletMobileNumber"), "WalletID", wallet.optString("WalletID"));
    }

    /** {REMITTERACC, TXNAMT, mPIN (encrypted), WalletID, Remark} -> debits the account and credits the wallet. */
    static JSONObject payWallet(Bank bank, JSONObject req) throws BankException {
        String from = Handler.need(req, "REMITTERACC");
        BigDecimal amount = Bank.amount(req.optString("TXNAMT"));
        JSONObject wallet = wallet(bank, "WalletID", Handler.need(req, "WalletID"));
        if (wallet == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid wallet: " + req.optString("WalletID"));
        }
        String tpin = bank.decryptField(req, "mPIN");
        String walletAccount = wallet.optString("WalletAccountNumber");
        String description = "MyPay QR payment to " + wallet.optString("WalletHolderName") + remark(req);
        JSONObject entry;
        synchronized (bank) {
            entry = bank.debit(from, amount, tpin, description, null);
            Bank.set(entry, "TranType", "Scan & Pay");
            Bank.set(wallet, "Balance", Bank.money(new BigDecimal(wallet.optString("Balance", "0")).add(amount)));
            bank.post(walletAccount, "CR", amount, description, entry.optString("Reference"));
        }
        return receipt("Payment of Nu. " + Bank.money(amount) + " to " + wallet.optString("WalletHolderName") + " successful",
                entry, from, walletAccount, amount);
    }

    private static JSONObject wallet(Bank bank, String field, String value) {
        JSONArray wallets = bank.list("wallets");
        for (int i = 0; i < wallets.length(); i++) {
            JSONObject w = wallets.optJSONObject(i);
            if (w != null && w.optString(field).equalsIgnoreCase(value.trim())) {
                return w;
            }
        }
        return null;
    }

    // ---- the customer's own QR codes ----

    /** {AccountNumber, MobileNumber, CustomerName} -> QRValue: the QR that pays this account, as the scan side reads it. */
    static JSONObject selfQr(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "AccountNumber");
        JSONObject account = bank.account(number);
        JSONObject owner = bank.customerOfAccount(number);
        if (account == null || owner == null) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number + " is not a customer account of this bank");
        }
        if (!owner.optString("MobileNumber").equals(req.optString("MobileNumber").trim())) {
            throw new BankException(BankException.NOT_PERMITTED, "Account " + number + " is not registered to mobile "
                    + req.optString("MobileNumber"));
        }
        String name = req.optString("CustomerName", "").trim();
        name = name.isEmpty() || name.equals("null") ? owner.optString("Name") : name;
        String city = account.optString("Branch").split(" ")[0];
        String value = qr(merchantId(THIS_BANK, number), "0000", null, name.toUpperCase(Locale.ROOT),
                city, owner.optString("MobileNumber"));
        return Handler.ok("QR generated", "QRValue", value);
    }

    /** {AccountNumber, MobileNumber, CustomerName} -> BHIMQRValue: a payment URI naming the account. */
    static JSONObject bhimQr(Bank bank, JSONObject req) throws BankException {
        String number = Handler.need(req, "AccountNumber");
        JSONObject owner = bank.customerOfAccount(number);
        if (owner == null || !owner.optString("MobileNumber").equals(req.optString("MobileNumber").trim())) {
            throw new BankException(BankException.INVALID_ACCOUNT, "Invalid account: " + number
                    + " is not an account of mobile " + req.optString("MobileNumber"));
        }
        String value = "upi://pay?pa=" + number + "@" + bank.settings().optString("BankCode").toLowerCase(Locale.ROOT)
                + "&pn=" + owner.optString("Name").replace(" ", "%20") + "&cu=INR";
        return Handler.ok("QR generated", "BHIMQRValue", value);
    }

    // ---- shared ----

    private static String remark(JSONObject req) {
        String remark = req.optString("Remark", "").trim();
        return remark.isEmpty() ? "" : " (" + remark + ")";
    }

    private static JSONObject receipt(String desc, JSONObject entry, String from, String to, BigDecimal amount) {
        String ref = entry.optString("Reference");
        return Handler.ok(desc, "TXNAMT", Bank.money(amount), "Date", entry.optString("Date"), "Time", entry.optString("Time"),
                "XREF", ref, "TXREFID", ref, "REMITTERACC", from, "BENIFICIARYACC", to);
    }
}
