/*
 * Walks from the card dashboard's Manage Country option, through the account's card grid, to
 * CountryBlock, and checks the card's Countries list held by the BankServer. Each test starts its
 * own server and signs in as a different customer. The first adds Singapore with only its ATM
 * channel, confirms the dialog, then turns on POS from that country's row in the card's country
 * list. The second signs in a customer with no debit card and expects a toast from the dashboard
 * instead of a new screen.
 */
package com.norneto.maximusflexi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import bankstandin.BankServer;

import com.norneto.maximusflexi.CardController.AccountWiseCard;
import com.norneto.maximusflexi.CardController.CardManagementDashboard;
import com.norneto.maximusflexi.CardController.CountryBlock;
import com.norneto.maximusflexi.CardController.GetterSetter.CountryNameGS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Manage Country -> the account's cards -> CountryBlock; a country added with its ATM channel, then its POS
 * channel turned on in the card's country list. A customer without a card is told. */
@RunWith(RobolectricTestRunner.class)
public class CardCountryTest {

    /**
     * Each test starts the server itself, and the shared tearDown stops it.
     */
    private BankServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches the card's Countries array by CountryCode and returns null when no entry has that
     * code.
     */
    private JSONObject country(String code) throws Exception {
        JSONArray countries = server.state().find("cards", "CardNumber", "4169870012345678").getJSONArray("Countries");
        for (int i = 0; i < countries.length(); i++) {
            if (code.equals(countries.getJSONObject(i).optString("CountryCode"))) {
                return countries.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void aCountryIsAddedForAtmThenItsPosIsTurnedOnInTheList() throws Exception {
        server = AppRun.startServer();
        CredentialRun.signIn("17111222", "100200301", "100101", "U100101");
        CardManagementDashboard cards = Robolectric.buildActivity(CardManagementDashboard.class).setup().get();
        cards.findViewById(R.id.ll_manage_country).performClick();
        // The card list is fetched before the grid screen starts, so the intent is awaited rather
        // than read at once.
        Intent toCards = AppRun.awaitNextActivity(cards);
        assertEquals(AccountWiseCard.class.getName(), toCards.getComponent().getClassName());
        GridView grid = CredentialRun.open(AccountWiseCard.class, toCards).findViewById(R.id.gridview);
        // The grid's context is the AccountWiseCard activity, whose started intents are read next.
        AccountWiseCard accountCards = (AccountWiseCard) grid.getContext();
        // Clicking position 0 opens the first card in the grid for its countries.
        grid.performItemClick(null, 0, 0);
        Intent toCountries = shadowOf(accountCards).getNextStartedActivity();
        assertEquals(CountryBlock.class.getName(), toCountries.getComponent().getClassName());

        CountryBlock screen = CredentialRun.open(CountryBlock.class, toCountries);
        Spinner spinner = screen.findViewById(R.id.sp_country_list);
        ListView list = screen.findViewById(R.id.lv_card_list);
        // Polls until the country spinner has more than one entry and the card's country list has
        // an adapter.
        AppRun.await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1 && list.getAdapter() != null ? true : null);
        // The loop has no break, so if the name appeared twice the later entry would be selected.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((CountryNameGS) spinner.getAdapter().getItem(i)).getCountryName().equals("Singapore")) {
                spinner.setSelection(i);
            }
        }
        // Idling runs the spinner's selection listener before the channel switch is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((Switch) screen.findViewById(R.id.sw_atm_enable_disable)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The next icon sends the selected country with its channel choices to the server.
        screen.findViewById(R.id.iv_next).performClick();
        AlertDialog done = AppRun.awaitDialogSaying("Country channels of Singapore updated");
        // Singapore is stored with ATM on ("1") and POS off ("0"), as chosen on the screen.
        assertEquals("1", country("SG").optString("ATMStatus"));
        assertEquals("0", country("SG").optString("POSStatus"));

        // Confirming the dialog lets the screen refresh its country list.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each poll lays the list out again because its rows only exist after layout, and returns
        // the row naming Singapore once it is bound.
        View row = AppRun.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(R.id.tv_country_name)).getText().toString().contains("Singapore")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        // The reset lets the await below wait for the toast raised by this POS change.
        ShadowToast.reset();
        ((Switch) row.findViewById(R.id.sw_pos_enable_disable)).setChecked(true);
        AppRun.await(() -> ShadowToast.getLatestToast());
        assertEquals("1", country("SG").optString("POSStatus"));
        // Turning POS on leaves the ATM channel already set as it was.
        assertEquals("1", country("SG").optString("ATMStatus"));
    }

    @Test
    public void aCustomerWithoutACardIsTold() throws Exception {
        server = AppRun.startServer();
        // This customer's accounts have no debit card, so the dashboard answers with a toast.
        CredentialRun.signIn("17555666", "100200521", "100103", "U100103");
        CardManagementDashboard cards = Robolectric.buildActivity(CardManagementDashboard.class).setup().get();
        cards.findViewById(R.id.ll_manage_country).performClick();
        AppRun.await(() -> ShadowToast.getLatestToast() == null ? null : true);
        assertEquals("No debit card found for your accounts", ShadowToast.getTextOfLatestToast());
    }
}
