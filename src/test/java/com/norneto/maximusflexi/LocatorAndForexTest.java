/*
 * Opens the branch and ATM locator and the forex screen from the signed-in login screen through
 * SignedInLogin, each against a fresh BankServer, and checks what they show against the bank's
 * lists. Each test changes the bank's locations or forex rates, or registers a refusing handler,
 * before the screen is opened. MapProbe reads the markers placed on the Google map, and row()
 * renders a list row so its text views can be read.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import bankstandin.BankException;
import bankstandin.BankServer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapProbe;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** From the login screen: the branch and ATM map (GetBranchAtmLocation) and the forex rates (FxRate). */
@RunWith(RobolectricTestRunner.class)
public class LocatorAndForexTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The map of the locator screen, as its fragment hands it out. */
    private static GoogleMap mapOf(AtmAndBranchLocator locator) {
        // The map is handed out only through getMapAsync's callback. The AtomicReference holds the
        // map once the callback runs, and await polls until it is set.
        SupportMapFragment fragment = (SupportMapFragment) locator.getSupportFragmentManager()
                .findFragmentById(R.id.ft_google_map);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        fragment.getMapAsync(map::set);
        return AppRun.await(map::get);
    }

    @Test
    public void locatorMarksEveryBranchAndAtmTheBankLists() {
        // A branch the bank opens today shows with the others; a location of another type gets no marker.
        server.state().list("locations").put(location("BRANCH", "Bumthang Branch, Chamkhar", "27.5491", "90.7525"));
        // The KIOSK entry has coordinates near the others, so its absence from the markers comes
        // from its type alone.
        server.state().list("locations").put(location("KIOSK", "Mall Kiosk", "27.4700", "89.6400"));
        AtmAndBranchLocator locator = SignedInLogin.next(SignedInLogin.open(), R.id.iv_atm_branch_locator, AtmAndBranchLocator.class);
        GoogleMap map = mapOf(locator);

        // Waits for exactly six markers: the bank's five listed locations plus the new branch,
        // with the kiosk left out.
        List<Marker> markers = AppRun.await(() -> MapProbe.markers(map).size() == 6 ? MapProbe.markers(map) : null);
        assertNotNull(markers);
        List<String> shown = new ArrayList<>();
        for (Marker m : markers) {
            // Coordinates are cast to float so they print in their short form, such as 89.639,
            // matching the expected strings.
            shown.add(m.getTitle() + "|" + m.getSnippet() + "|" + (float) m.getPosition().latitude + "," + (float) m.getPosition().longitude);
        }
        // Title, snippet and position of each marker are compared in order, with the new branch
        // last.
        assertEquals(List.of(
                "BRANCH|Thimphu Main Branch, Norzin Lam|27.4728,89.639",
                "ATM|Clock Tower Square ATM|27.4722,89.6393",
                "BRANCH|Phuentsholing Branch, Zangdopelri|26.8516,89.3884",
                "BRANCH|Paro Branch, Town Square|27.4305,89.4133",
                "ATM|Paro Airport ATM|27.4032,89.4246",
                "BRANCH|Bumthang Branch, Chamkhar|27.5491,90.7525"), shown);
        // The camera target is checked within 1e-6, and its zoom must be exactly 13.
        CameraPosition camera = map.getCameraPosition();
        assertEquals(27.4728, camera.target.latitude, 1e-6);
        assertEquals(89.6393, camera.target.longitude, 1e-6);
        assertEquals(13f, camera.zoom, 0f);
        // The location request carries 100101, the customer ID of the signed-in customer.
        assertEquals("100101", server.state().lastRequest("GetBranchAtmLocation").optString("CustomerID"));
    }

    @Test
    public void forexShowsTheRatesTheBankHolds() throws Exception {
        // Today's USD rate, as the bank sets it before the screen asks.
        JSONObject usd = server.state().list("forexRates").getJSONObject(0);
        // The first rate object is changed in place before the screen opens, so the screen's first
        // row must show 83.55 and 84.75.
        usd.put("BUY", "83.55");
        usd.put("SELL", "84.75");
        Forex forex = SignedInLogin.next(SignedInLogin.open(), R.id.iv_forex, Forex.class);

        ListView list = forex.findViewById(R.id.lv_forex);
        ListAdapter rows = AppRun.await(list::getAdapter);
        assertNotNull(rows);
        // Five rows are expected. Each row string is the currency, buying, selling and tt_buying
        // views, separated by spaces.
        assertEquals(5, rows.getCount());
        assertEquals("USD 83.55 84.75 83.45", row(rows, 0, list));
        assertEquals("THB 2.35 2.52 2.40", row(rows, 4, list));
    }

    @Test
    public void forexRefusedShowsTheReasonAndCloses() {
        // Every FxRate request is refused with NOT_FOUND and this message; the screen must show
        // the message as a toast and finish.
        server.register("FxRate", (bank, req) -> {
            throw new BankException(BankException.NOT_FOUND, "Rates are not published yet today");
        });
        Forex forex = SignedInLogin.next(SignedInLogin.open(), R.id.iv_forex, Forex.class);

        assertNotNull(AppRun.await(() -> forex.isFinishing() ? true : null));
        assertEquals("Rates are not published yet today", ShadowToast.getTextOfLatestToast());
    }

    private static String row(ListAdapter rows, int i, ListView list) {
        // Renders row i with no view to reuse.
        View row = rows.getView(i, null, list);
        return text(row, R.id.tv_currency) + " " + text(row, R.id.tv_buying) + " " + text(row, R.id.tv_selling)
                + " " + text(row, R.id.tt_buying);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JSONObject location(String type, String place, String lat, String lng) {
        // Builds a location with the field names the bank uses, spelled exactly as they are.
        return bankstandin.Bank.obj("LOCATIONTYPE", type, "BRANCHLOCATION", place, "LATTITUDE", lat, "LANGITUTE", lng);
    }
}
