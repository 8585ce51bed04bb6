/*
 * Checks two things every other flow relies on, against a freshly started bank server for each
 * test. One test encrypts a field with the key the app received and has the server decrypt it,
 * then encrypts it under a different key and expects a BankException. The other calls postRequest
 * for an unknown method, and again after the server has stopped, and expects an empty string both
 * times. setUp starts the server, and tearDown stops it unless a test has already done so.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bankstandin.BankException;
import bankstandin.BankServer;

import com.norneto.maximusflexi.utility.MakeServiceRequest;
import com.norneto.maximusflexi.utility.Utility;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What every job rests on: the field encryption both sides share, and a failed call reading as "". */
@RunWith(RobolectricTestRunner.class)
public class ServerContractTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so keys and state issued in one test are not seen by the
        // next.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // The second test stops the server itself and clears this field, so the null check keeps
        // tearDown from stopping it twice.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void fieldEncryptedByTheAppIsReadByTheServerAndAWrongKeyIsRefused() throws Exception {
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).get();
        // The key is read once up front and then polled. The lambda returns null while the key is
        // still empty, which keeps await waiting.
        Utility.getEncryptionKey(activity);
        String key = AppRun.await(() -> Utility.getEncryptionKey(activity).isEmpty() ? null : Utility.getEncryptionKey(activity));

        JSONObject request = new JSONObject()
                .put("DeviceID", Utility.getDeviceId(activity))
                .put("mPIN", Utility.encrypt("1357".getBytes(), key.getBytes()));
        assertEquals("1357", server.state().decryptField(request, "mPIN"));

        request.put("mPIN", Utility.encrypt("1357".getBytes(), "0123456789abcdef".getBytes()));
        try {
            server.state().decryptField(request, "mPIN");
            fail("a field under another key must be refused");
        } catch (BankException refused) {
            assertEquals("63", refused.code);
        }
    }

    @Test
    public void postRequestReadsEmptyWhenTheServerFails() throws Exception {
        JSONObject body = new JSONObject().put("ReferenceNumber", Utility.generateReferenceId());

        // A call the server cannot serve, and after stop a call nobody answers, both read as ""
        // rather than throwing.
        assertEquals("", MakeServiceRequest.postRequest("NoSuchMethod", body));
        server.stop();
        server = null;
        assertEquals("", MakeServiceRequest.postRequest("CheckForUpdate", body));
    }
}
