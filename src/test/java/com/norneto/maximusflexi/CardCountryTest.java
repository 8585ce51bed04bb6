package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;


import bankstandin.BankServer;

import com.norneto.maximusflexi.CardController.CardManagementDashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 74 (part): Manage Country refuses a customer without a card with the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class CardCountryTest {

    private BankServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCustomerWithoutACardIsTold() throws Exception {
        server = AppRun.startServer();
        CredentialRun.signIn("17555666", "100200521", "100103", "U100103");
        CardManagementDashboard cards = Robolectric.buildActivity(CardManagementDashboard.class).setup().get();
        cards.findViewById(R.id.ll_manage_country).performClick();
        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("No debit card found for your accounts", ShadowToast.getTextOfLatestToast());
    }
}
