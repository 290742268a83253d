/*
 * Checks Order_Summery_Address, which shows the totals passed as intent extras, loads the user's
 * default address and the delivery slots from the stub server, and continues to PlaceOrderActivity
 * once a slot is chosen. open saves the user id, can attach the totals extras, and builds the
 * activity; shown reads a label from anywhere in its window. The tests cover the progress dialog,
 * the "AED" totals, the address block, the extras passed on, a user without an address, an unknown
 * user, and offline use.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zensavan.uniformfashion.ShopStub.latestMessage;
import static zensavan.uniformfashion.ShopStub.text;
import static zensavan.uniformfashion.ShopStub.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.cart.OrderAddress;
import zensavan.uniformfashion.cart.Order_Summery_Address;
import zensavan.uniformfashion.cart.PlaceOrderActivity;

/** Job 7: the order summary with the user's default address and delivery slots. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest {

    @Before
    public void setUp() throws Exception {
        ShopStub.start();
    }

    @After
    public void tearDown() {
        ShopStub.stop();
    }

    private static Order_Summery_Address open(String userId, boolean withTotals) {
        // The user id selects the server's fixture: "7" has a default address, "8" has none, and
        // "99" is unknown to the server.
        SharePreferenceUtils.getInstance().saveString("USER_DATA", userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_Summery_Address.class);
        if (withTotals) {
            // Every total is a string extra; PlaceOrderActivity receives them again as strings.
            intent.putExtra("amount", "345").putExtra("shipcharge", "15").putExtra("subtotal", "310")
                    .putExtra("extraship", "5").putExtra("cashon", "true").putExtra("tax", "15");
        }
        return Robolectric.buildActivity(Order_Summery_Address.class, intent).setup().get();
    }

    private static String shown(Order_Summery_Address summary, int id) {
        // Searches the whole window's view tree for the id.
        return text(summary.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTotalsDefaultAddressAndSlotsThenPlacesTheOrderWithAChosenSlot() throws Exception {
        Order_Summery_Address summary = open("7", true);
        Spinner slots = summary.findViewById(R.id.deliverytimespinner);
        // Four entries: the select_time prompt at position 0 followed by the slots from the
        // server.
        waitFor(() -> slots.getAdapter().getCount() == 4);
        // The newest dialog is the progress dialog. It must have been shown, must hold a
        // ProgressBar, and must be dismissed once the replies have arrived.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(progress));
        assertTrue(((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        assertFalse(progress.isShowing());

        assertEquals("AED 345", shown(summary, R.id.total_price));
        assertEquals("AED 345", shown(summary, R.id.amount_payable));
        assertEquals("AED 310", shown(summary, R.id.price_value));
        assertEquals("AED 15", shown(summary, R.id.delivery_value));
        assertEquals("AED 15", shown(summary, R.id.tax_value));
        assertEquals("Sara Khan\nOffice 210, Tower B Al Barsha\nDubai Dubai\n00000\n0501234567\nsara.work@mail.example",
                shown(summary, R.id.user_defaultaddress));
        assertEquals(summary.getString(R.string.change_delivery_address), shown(summary, R.id.change_address));
        assertEquals(summary.getString(R.string.select_time), slots.getAdapter().getItem(0));

        View continuebtn = summary.findViewById(R.id.continuebtn);
        continuebtn.performClick();
        // While the prompt at position 0 is still selected, continue shows select_delivery_time
        // and starts nothing.
        assertEquals(summary.getString(R.string.select_delivery_time), latestMessage());
        assertNull(shadowOf(summary).getNextStartedActivity());

        slots.setSelection(2);
        // Idling lets the spinner deliver its selection callback before continue is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        continuebtn.performClick();
        Intent placeOrder = shadowOf(summary).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), placeOrder.getComponent().getClassName());
        // deliveryid is the text of slot 2, and addressid and emailid come from the server's
        // default address. The loop passes each key as the assertion message so a failure names
        // the extra.
        String[][] extras = {{"amount", "345"}, {"shipcharge", "15"}, {"subtotal", "310"}, {"extraship", "5"},
                {"emailid", "sara.work@mail.example"}, {"addressid", "12"}, {"cashon", "true"},
                {"deliveryid", "12 PM - 3 PM"}, {"walletcoins", "0"}};
        for (String[] extra : extras) {
            assertEquals(extra[0], extra[1], placeOrder.getStringExtra(extra[0]));
        }

        summary.findViewById(R.id.change_address).performClick();
        assertEquals(OrderAddress.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutAddressGetsAddAddressAndAnUnknownUserGetsTheServersMessage() throws Exception {
        Order_Summery_Address noAddress = open("8", true);
        // The label switching to add_address marks the end of the load. The latest dialog has no
        // message view, so only the progress dialog was shown.
        waitFor(() -> shown(noAddress, R.id.change_address).equals(noAddress.getString(R.string.add_address)));
        assertEquals("", shown(noAddress, R.id.user_defaultaddress));
        assertNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));

        Order_Summery_Address unknown = open("99", true);
        // For an unknown user the test waits until a message dialog appears and shows the server's
        // text.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("User not found", latestMessage());
        assertEquals(unknown.getString(R.string.add_address), shown(unknown, R.id.change_address));
    }

    @Test
    public void offlineShowsTheNetworkMessageAndWithoutTotalsContinueDoesNothing() {
        ShopStub.setNetwork(null);
        Order_Summery_Address offline = open("7", true);
        // The offline message is shown during setup, so no polling is needed.
        assertEquals(offline.getString(R.string.network_not_connected), latestMessage());

        // Clears the recorded dialogs so the null check below only covers the second activity.
        ShadowDialog.reset();
        Order_Summery_Address noTotals = open("7", false);
        // With no amount extra the total shows "AED 0", and continue then opens no dialog and
        // starts no activity.
        assertEquals("AED 0", shown(noTotals, R.id.total_price));
        noTotals.findViewById(R.id.continuebtn).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(noTotals).getNextStartedActivity());
    }
}
