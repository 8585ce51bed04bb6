// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Start-up endpoints: GetKeys (hands a device its field-encryption key) and CheckForUpdate (the app version record).
package bankstandin;

import org.json.JSONArray;
import org.json.JSONObject;

final class Bootstrap {
    private Bootstrap() {
    }

    static void register(BankServer server) {
        server.register("GetKeys", Bootstrap::getKeys);
        server.register("CheckForUpdate", Bootstrap::checkForUpdate);
    }

    /** {ReferenceNumber, DeviceID} -> the device's EncryptionKey (kept per DeviceID), HexKey, HexIV, ISEncryption. */
    static JSONObject getKeys(Bank bank, JSONObject req) throws BankException {
        JSONObject keys = bank.issueKeys(Handler.need(req, "DeviceID"));
        return Handler.ok("Keys issued", "ReferenceNumber", req.optString("ReferenceNumber"),
                "EncryptionKey", keys.optString("EncryptionKey"), "HexKey", keys.optString("HexKey"),
                "HexIV", keys.optString("HexIV"), "ISEncryption", "1");
    }

    /** {ReferenceNumber} -> CheckUpdate[{ANDROIDVERSION, ANDROIDUPDATETYPE}] from the app version record. */
    static JSONObject checkForUpdate(Bank bank, JSONObject req) {
        JSONObject version = Bank.obj("ANDROIDVERSION", bank.appVersion(), "ANDROIDUPDATETYPE", bank.updateType());
        return Handler.ok("Latest version " + bank.appVersion(), "ReferenceNumber", req.optString("ReferenceNumber"),
                "CheckUpdate", new JSONArray().put(version));
    }
}
