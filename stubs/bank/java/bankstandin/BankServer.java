// Part of the bank stand-in server (a small working replacement for the bank's server, which cannot be had here).
// The HTTP side: a JDK HttpServer on 127.0.0.1 that routes POST <baseUrl><Method> on the last path segment (ignoring
// case) to the handler registered under that name, and replies JSON. Also the field cipher the app's Utility.encrypt
// uses (AES/CBC/PKCS5Padding, key = UTF-8 bytes of the device's EncryptionKey, Base64 of IV + ciphertext), and main().
package bankstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

public class BankServer {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Bank bank;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public BankServer(Bank bank) {
        this.bank = bank;
        Bootstrap.register(this);
        OthersPayments.register(this);
        Rewards.register(this);
        LoansAndDeposits.register(this);
        Cards.register(this);
        TvSamuhaBil.register(this);
        BillPayments.register(this);
        Transfers.register(this);
        TransferServices.register(this);
        LinkedAccounts.register(this);
        Login.register(this);
        Credentials.register(this);
        Registration.register(this);
        Dashboard.register(this);
        BankInfo.register(this);
        AccountServices.register(this);
        TelecomBills.register(this);
        QrPayments.register(this);
        FeesAndDonations.register(this);
        RicbPayments.register(this);
        Cheques.register(this);
        MoneyRequests.register(this);
        // Later endpoint families register here, one line each, e.g. Accounts.register(this);
    }

    /** A server with a fresh copy of the seed, started on a free port of 127.0.0.1. */
    public static BankServer start() throws IOException {
        return start(0);
    }

    public static BankServer start(int port) throws IOException {
        BankServer server = new BankServer(Bank.fromSeed());
        server.listen(port);
        return server;
    }

    /** Adds (or replaces) the handler of an endpoint; names are matched ignoring case. */
    public void register(String name, Handler handler) {
        handlers.put(name.toLowerCase(Locale.ROOT), handler);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/api/MobileBanking/": the app posts to baseUrl() + method name. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/MobileBanking/";
    }

    public Bank state() {
        return bank;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = Cheques.isMultipart(type) ? Cheques.multipartToJson(type, raw) : new String(raw, StandardCharsets.UTF_8);
            Handler handler = handlers.get(name.toLowerCase(Locale.ROOT));
            if (handler == null) {
                send(ex, 404, fail(BankException.UNKNOWN_ENDPOINT, "Unknown endpoint: " + name));
            } else if (!ex.getRequestMethod().equalsIgnoreCase("POST")) {
                send(ex, 405, fail(BankException.MALFORMED, name + " takes POST, not " + ex.getRequestMethod()));
            } else {
                send(ex, 200, answer(name, handler, body));
            }
        } finally {
            ex.close();
        }
    }

    private JSONObject answer(String name, Handler handler, String body) {
        JSONObject req;
        try {
            req = new JSONObject(body);
        } catch (JSONException e) {
            return fail(BankException.MALFORMED, "Malformed request: "
                    + (body.trim().isEmpty() ? "empty body" : "the body is not a JSON object"));
        }
        synchronized (bank) {
            bank.log(name, req);
            try {
                return handler.handle(bank, req);
            } catch (BankException e) {
                return fail(e.code, e.getMessage());
            } catch (JSONException e) {
                return fail(BankException.MALFORMED, "Malformed request: " + e.getMessage());
            } catch (Exception e) {
                return fail(BankException.SYSTEM_ERROR, "System error: " + e);
            }
        }
    }

    private static JSONObject fail(String code, String desc) {
        return Bank.obj("ResponseCode", code, "ResponseDesc", desc);
    }

    private static void send(HttpExchange ex, int status, JSONObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- field cipher ----

    /** Base64(IV + AES/CBC/PKCS5Padding(plain)), key = the UTF-8 bytes of the EncryptionKey, IV random. */
    public static String encrypt(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + body.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot encrypt with this key: " + e.getMessage(), e);
        }
    }

    /** The plain text of an encrypted field, or null if it is not Base64 of IV + ciphertext under this key. */
    public static String decrypt(String field, String key) {
        try {
            byte[] all = Base64.getDecoder().decode(field.replaceAll("\\s", ""));
            if (all.length < 32 || all.length % 16 != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(all, 0, 16));
            byte[] plain = cipher.doFinal(all, 16, all.length - 16);
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain)).toString();
        } catch (GeneralSecurityException | IllegalArgumentException | CharacterCodingException | NullPointerException e) {
            return null;
        }
    }

    /** Starts a server on the port given (default: a free one), prints its baseUrl and runs until killed. */
    public static void main(String[] args) throws Exception {
        BankServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
