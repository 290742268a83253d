/*
 * Checks the order detail screen, which loads one order's lines from the stub server for the order
 * id in the "orderid" extra and the user saved as USER_DATA. open builds a new activity on each
 * call and waits for the expected number of lines, so a test can reopen an order to see what the
 * server now holds. Pressing a line's prod_action button sends a cancel or return request, or only
 * shows a message. The tests then poll until the rebound row shows the new label and read the
 * newest message dialog. Each order id selects a server order in a different state.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zensavan.uniformfashion.ShopStub.latestMessage;
import static zensavan.uniformfashion.ShopStub.row;
import static zensavan.uniformfashion.ShopStub.text;
import static zensavan.uniformfashion.ShopStub.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zensavan.uniformfashion.Utility.SharePreferenceUtils;
import zensavan.uniformfashion.myaccount.OrderHistory_ViewDetails;

/** Job 8: one order's lines, with cancel and return through the shop's server. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Before
    public void setUp() throws Exception {
        ShopStub.start();
    }

    @After
    public void tearDown() {
        ShopStub.stop();
    }

    private static RecyclerView open(String orderId, int lines) throws InterruptedException {
        // The user is saved before the activity is built so its request is made for user "7".
        SharePreferenceUtils.getInstance().saveString("USER_DATA", "7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderHistory_ViewDetails.class).putExtra("orderid", orderId);
        RecyclerView list = Robolectric.buildActivity(OrderHistory_ViewDetails.class, intent).setup().get().findViewById(R.id.recycler);
        // The count must match exactly, so callers pass the number of lines the order holds.
        waitFor(() -> list.getAdapter().getItemCount() == lines);
        return list;
    }

    private static String action(RecyclerView list, int position) {
        // Binds the row again on every call, so inside waitFor the label follows the adapter's
        // current data.
        return text(row(list, position), R.id.prod_action);
    }

    @Test
    public void cancellingAPlacedLineReloadsItAsCancelled() throws Exception {
        RecyclerView list = open("1592", 2);
        View line = row(list, 0);
        assertEquals("School Shirt", text(line, R.id.prod_name));
        assertEquals("Cancel", text(line, R.id.prod_action));
        // lay_1 stays GONE until the line is cancelled.
        assertEquals(View.GONE, line.findViewById(R.id.lay_1).getVisibility());

        line.findViewById(R.id.prod_action).performClick();
        // Cancelling reloads the list asynchronously, so the test polls until the rebound label
        // reads "Cancelled".
        waitFor(() -> action(list, 0).equals("Cancelled"));
        assertEquals("Item cancelled", latestMessage());
        View cancelled = row(list, 0);
        // A cancelled line keeps its button but disables it and shows lay_1.
        assertFalse(cancelled.findViewById(R.id.prod_action).isEnabled());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.lay_1).getVisibility());
        // Only the line that was pressed changes; the other line still offers Cancel.
        assertEquals("Cancel", action(list, 1));
    }

    @Test
    public void completedLinesOfferReturnAndAReturnStatusOverridesTheLabel() throws Exception {
        RecyclerView list = open("1593", 2);
        View refunded = row(list, 1);
        // A line with a return status shows that status as its label instead of "Return", along
        // with its refund, pickup and reason fields.
        assertEquals("Refund done", text(refunded, R.id.prod_action));
        assertEquals("150.00", text(refunded, R.id.prod_refund));
        assertEquals("12-07-2026", text(refunded, R.id.prod_pickup));
        assertEquals("Wrong size", text(refunded, R.id.prod_reason));
        for (int id : new int[]{R.id.lay_1, R.id.lay_2, R.id.lay_3, R.id.prod_reason}) {
            assertEquals(View.VISIBLE, refunded.findViewById(id).getVisibility());
        }
        View fresh = row(list, 0);
        // A completed line with no return keeps lay_2, lay_3 and the reason GONE.
        assertEquals(View.GONE, fresh.findViewById(R.id.lay_2).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.lay_3).getVisibility());
        assertEquals(View.GONE, fresh.findViewById(R.id.prod_reason).getVisibility());

        assertEquals("Return", text(fresh, R.id.prod_action));
        fresh.findViewById(R.id.prod_action).performClick();
        waitFor(() -> action(list, 0).equals("Return in process"));
        assertEquals("Return request sent", latestMessage());
    }

    @Test
    public void dispatchedLineOnlyExplainsCancelledOrderHidesTheActionAndOfflineSendsNothing() throws Exception {
        RecyclerView dispatched = open("1594", 1);
        assertEquals("Cancel", action(dispatched, 0));
        // On this order, pressing Cancel only shows the cancel_order_after_delivery message.
        row(dispatched, 0).findViewById(R.id.prod_action).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_order_after_delivery), latestMessage());

        RecyclerView cancelledOrder = open("1595", 1);
        // A cancelled order hides the action button completely.
        assertEquals(View.GONE, row(cancelledOrder, 0).findViewById(R.id.prod_action).getVisibility());

        RecyclerView placed = open("1592", 2);
        Context context = RuntimeEnvironment.getApplication();
        // The current network is captured before it is dropped so it can be restored.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        ShopStub.setNetwork(null);
        row(placed, 0).findViewById(R.id.prod_action).performClick();
        assertEquals(context.getString(R.string.network_not_connected), latestMessage());
        ShopStub.setNetwork(network);
        // Reopening the order after the offline click still shows Cancel, which shows that no
        // request reached the server.
        assertEquals("Cancel", action(open("1592", 2), 0));
    }
}
