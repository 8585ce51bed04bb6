// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// Registers the endpoint families of the transfer menu's other jobs: foreign-currency (tour) payments, wallet top-up,
// adding funds to an RSEBL account, beneficiaries, transfer limits, and the minimal lookups they rest on.
package bankstandin;

final class TransferServices {
    private TransferServices() {
    }

    static void register(BankServer server) {
        ForeignCurrencyPayments.register(server);
        WalletTopUp.register(server);
        RseblFunds.register(server);
        Beneficiaries.register(server);
        TransferLimits.register(server);
    }

    /** The customer a request names (CustomerID / CUSTOMERID), or a "25" refusal. */
    static org.json.JSONObject customer(Bank bank, org.json.JSONObject req) throws BankException {
        String id = Handler.needAny(req, "CustomerID", "CUSTOMERID");
        org.json.JSONObject customer = bank.customer(id);
        if (customer == null) {
            throw new BankException(BankException.NOT_FOUND, "No such customer: " + id);
        }
        return customer;
    }

    /** Date and Time of a ledger entry, for the result screens. */
    static void stamp(org.json.JSONObject reply, org.json.JSONObject entry) {
        Bank.set(reply, "Date", entry.optString("Date"));
        Bank.set(reply, "Time", entry.optString("Time"));
    }
}
