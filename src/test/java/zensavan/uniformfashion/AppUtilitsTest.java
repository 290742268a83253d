/*
 * Checks the AppUtilits helpers on one activity, in order: the plain message dialog, the custom
 * dialog's three texts and its close button, the loading bar's visibility, and the screen width
 * under a fixed screen configuration.
 */
package zensavan.uniformfashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zensavan.uniformfashion.ShopStub.latestMessage;
import static zensavan.uniformfashion.ShopStub.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import zensavan.uniformfashion.Utility.AppUtilits;
import zensavan.uniformfashion.cart.CartDetails;

/** Job 10: the dialog, loading and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilitsTest {

    @Test
    @Config(qualifiers = "w411dp-h731dp-mdpi")
    public void dialogsLoadingAndScreenWidth() {
        // CartDetails has no content of its own, so here it only serves as a host with a window.
        Activity activity = Robolectric.buildActivity(CartDetails.class).setup().get();

        AppUtilits.displayMessage(activity, "Address saved");
        assertEquals("Address saved", latestMessage());

        AppUtilits.showCustomDialog(activity, "Delivery", "Orders ship in two days", "Got it");
        // The latest dialog is the custom one, because it was shown last.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        View content = info.getWindow().getDecorView();
        assertEquals("Delivery", text(content, R.id.title));
        assertEquals("Orders ship in two days", text(content, R.id.content));
        assertEquals("Got it", text(content, R.id.bt_close));
        // Clicking the close button must dismiss the dialog.
        content.findViewById(R.id.bt_close).performClick();
        assertFalse(info.isShowing());

        ProgressBar bar = new ProgressBar(activity);
        // The bar starts hidden, so showLoading makes a change the test can see.
        bar.setVisibility(View.GONE);
        AppUtilits.showLoading(activity, bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        AppUtilits.hideLoading(activity, bar);
        assertEquals(View.GONE, bar.getVisibility());

        assertEquals(411, AppUtilits.GetScreenWidth(activity));
    }
}
