/*
 * Opens the subscriptions screen from MainDashBoard against a fresh bank server and checks its
 * list. One customer has a single subscription whose row shows service, plan and validity, and the
 * request must carry that customer's id. Another customer has none, which leaves the list empty
 * and raises a toast. Each test signs in before calling subscriptions(), so the dashboard and its
 * request see that customer.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.subscription.Subscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's subscriptions tile lists what the customer subscribed to, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Subscription subscriptions() {
        MainDashBoard dashboard = Robolectric.buildActivity(MainDashBoard.class).setup().get();
        // The dashboard may start screens on its own during setup. This loop empties Robolectric's
        // queue of started intents so that openNext sees the one the tile opens.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // screens the dashboard opened by itself
        }
        dashboard.findViewById(R.id.iv_subscription).performClick();
        return AppRun.openNext(dashboard, Subscription.class);
    }

    @Test
    public void samuhaSubscriptionIsListed() {
        CredentialRun.signIn("77333444", "100200411", "100102", "U100102");
        RecyclerView list = subscriptions().findViewById(R.id.rv_subscription_menu);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // The row at position 0 is created and bound by hand so its text can be read without the
        // list being laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);

        String shown = ((TextView) row.itemView.findViewById(R.id.tv_detail)).getText().toString();
        assertTrue(shown, shown.contains("Service: Samuha") && shown.contains("Plan: Samuha Basic Yearly")
                && shown.contains("Valid until: 2027-06-01"));
        // lastRequest shows what the app sent; the customer id must match the one signed in.
        assertEquals("100102", server.state().lastRequest("GetSubcriptionDetails").optString("CustomerID"));
    }

    @Test
    public void customerWithoutSubscriptionsIsTold() {
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        RecyclerView list = subscriptions().findViewById(R.id.rv_subscription_menu);

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("No subscription found", ShadowToast.getTextOfLatestToast());
    }
}
